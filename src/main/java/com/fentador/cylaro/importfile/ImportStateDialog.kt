package com.fentador.cylaro.importfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import app.ui.binding.ImportProgressBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.ImportType

/**
 * Shows an import while its worker runs (count done of total, with cancel), then how many files
 * were hidden and how many failed. OK closes it and reports whether any file was hidden.
 */
class ImportStateDialog(
    private val dataType: ImportType,
    private val totalCount: Int,
    private val onCancel: () -> Unit,
    private val onReset: () -> Unit,
    private val onFinished: (Boolean) -> Unit,
) : DialogFragment() {

    private var binding: ImportProgressBinding? = null
    private var lastSchedule: FileOperationScheduleBean? = null
    private var successCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImportProgressBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }
        binding.okButton.setOnClickListener {
            dismissAllowingStateLoss()
            onFinished(successCount > 0)
        }
        showImporting(0)
        lastSchedule?.let { addFileOperation(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        onReset()
    }

    /** Takes one progress report of the import work. */
    fun addFileOperation(schedule: FileOperationScheduleBean) {
        lastSchedule = schedule
        if (binding == null) return
        when (schedule.state) {
            WorkInfo.State.RUNNING -> showImporting(schedule.data.getInt("progress", 0))
            WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                successCount = schedule.data.getInt("successfulTasks", 0)
                showFinished(successCount, schedule.data.getInt("total", totalCount) - successCount)
            }
            else -> {}
        }
    }

    private fun showImporting(done: Int) {
        val binding = binding ?: return
        binding.importingLayout.visibility = View.VISIBLE
        binding.finishedLayout.visibility = View.GONE
        binding.stateLabel.text = getString(
            when (dataType) { ImportType.VIDEO -> R.string.import_page_title_video; ImportType.IMAGE -> R.string.import_page_title_photo; else -> R.string.external_file }
        )
        binding.countText.text = "$done/$totalCount"
    }

    private fun showFinished(success: Int, failed: Int) {
        val binding = binding ?: return
        binding.importingLayout.visibility = View.GONE
        binding.finishedLayout.visibility = View.VISIBLE
        binding.successCountText.text = success.toString()
        binding.successLayout.visibility = if (success > 0) View.VISIBLE else View.GONE
        binding.failCountText.text = failed.coerceAtLeast(0).toString()
        binding.failLayout.visibility = if (failed > 0) View.VISIBLE else View.GONE
    }
}
