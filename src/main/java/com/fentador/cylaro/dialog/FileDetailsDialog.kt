/*
 * Shows a file's name, type, size and readable path in a dialog that fills the screen width and
 * sits at the bottom edge. The file arrives through the Parcelable Args in the fragment arguments.
 * FileViewModel is built from it through a factory, and the view reads its data from that
 * ViewModel. onCreate applies the theme and onCreateView inflates the binding. onViewCreated then
 * fills the labels and values, places each label's colon for the layout direction, and sizes and
 * positions the window.
 */
package com.fentador.cylaro.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.ParcelableArgs
import com.fentador.cylaro.tool.isRtl
import com.fentador.cylaro.tool.logMessage
import com.fentador.cylaro.tool.argsFromFragment
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.getReadablePath
import com.fentador.cylaro.tool.stringId
import com.fentador.cylaro.viewmodel.FileViewModel
import app.ui.binding.FileInfoBinding
import app.context.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.os.Parcel

class FileDetailsDialog : DialogFragment() {
    companion object {
        private const val updateIntervalMs = 100L // 更新间隔

        /**
         * Reads args, so the ViewModel can only be created once the fragment arguments are set;
         * viewModels invokes this factory on the first access of viewModel, which happens in
         * setupUI.
         */
        private fun createFactory(dialog: FileDetailsDialog): ViewModelProvider.Factory {
            return FileViewModel.createFactory(dialog.args.file)
        }
    }
    /**
     * Carries the LocalFilesInfo through the fragment arguments; writeToParcel and
     * createFromParcel must write and read the same single parcelable in the same order.
     */
    class Args(val file: LocalFilesInfo) : ParcelableArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(file, flags)
        }

        companion object CREATOR : android.os.Parcelable.Creator<Args> {
            /**
             * The class-loader overload of readParcelable is deprecated on newer APIs; the !!
             * throws if a null file was written, so a created Args always holds a file.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): Args =
                Args(source.readParcelable(LocalFilesInfo::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    private val viewModel: FileViewModel by viewModels { createFactory(this) }
    private val args: Args by argsFromFragment()
    private var _binding: FileInfoBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FileInfoBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it is
        // here and not in onCreateView; STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, R.style.SliderDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setupUI()
        // By onViewCreated a DialogFragment shown as a dialog has already built its dialog; the
        // safe calls in setupDialogWindow skip the work when there is none.
        setupDialogWindow()
    }


    private fun FileInfoBinding.setupUI() {
        val file = viewModel.file
        // fileName and suffix are joined with no separator in between.
        titleValue.text = file.fileName + file.suffix
        typeValue.text = requireContext().getString(file.stringId)
        sizeValue.text = Utils.formatFileSize(file.size)
        pathValue.text = file.getReadablePath(requireContext())
        rightButton.setDebouncedClickListener {
            dismiss()
        }


        // In right-to-left layouts the colon is placed before the label string, otherwise after
        // it; the same rule is repeated for all four labels.
        titleLabel.text = if (root.isRtl()) {
            ":${getString(R.string.file_name)}"
        } else {
            "${getString(R.string.file_name)}:"
        }

        sizeLabel.text = if (root.isRtl()) {
            ":${getString(R.string.file_size)}"
        } else {
            "${getString(R.string.file_size)}:"
        }

        typeLabel.text = if (root.isRtl()) {
            ":${getString(R.string.file_type)}"
        } else {
            "${getString(R.string.file_type)}:"
        }

        pathLabel.text = if (root.isRtl()) {
            ":${getString(R.string.file_path)}"
        } else {
            "${getString(R.string.file_path)}:"
        }
    }

    private fun setupDialogWindow() {
        dialog?.run {
            window?.run {
                // Assigning the modified attributes back to the window makes it apply the
                // full-width layout.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                }
                setGravity(Gravity.BOTTOM)
            }
            // Unlike the migration and fingerprint dialogs, this one closes on a back press or a
            // touch outside.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun getDirectorySize(textView: TextView, path: File) {
        lifecycleScope.launch(Dispatchers.IO) {
            var size = 0L
            var count = 0
            var lastUpdateTime = System.currentTimeMillis()

            // 定义更新逻辑
            fun notifyChange() {
                runBlocking(Dispatchers.Main.immediate) {
                    if (this@launch.isActive) { // 检查协程是否已取消
                        textView.text = formatSize(size)
                    }
                    logMessage("Directory size: $size, count: $count")
                }
            }

            // 遍历目录
            path.walk().forEach { child ->
                count += 1
                size += child.length()

                logMessage("Directory size ==>: $size, count: $count")

                // 降低更新频率：每 100ms 最多更新一次
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastUpdateTime > updateIntervalMs) {
                    notifyChange()
                    lastUpdateTime = currentTime
                }
            }

            // 最后更新一次
            notifyChange()
        }
    }
}
