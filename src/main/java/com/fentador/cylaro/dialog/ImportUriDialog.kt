/*
 * A bottom sheet that summarises pending ImportUriTask items before they are imported. onCreate
 * fills in the count, title, icon and target folder. With exactly one task, the folder row opens a
 * SelectFolderDialog that writes the chosen path back into that task. With several tasks, it shows
 * the summed file count and a fixed "Default" folder label with no picker. Confirming calls
 * onConfirm and then dismisses.
 */
package com.fentador.cylaro.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.context.setClickListenerWithInterval
import app.ui.binding.ImportFolderItemBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.ImportUriTask
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.SelectFolderDialog
import com.fentador.cylaro.tool.Utils
import T9.PictureConstant
import java.io.File

class ImportUriDialog(
    val activity: AppCompatActivity,
    val tasks: List<ImportUriTask>,
    val onConfirm: () -> Unit
) :
    Dialog(activity, R.style.BottomDialog) {

    /**
     * The binding is created at construction, and the companion's showFolderPicker reaches it
     * through the dialog instance to update the folder label.
     */
    private val binding = ImportFolderItemBinding.inflate(layoutInflater, null, false)

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureWindow()

        // With no tasks, the dialog closes at once and nothing is bound.
        if (tasks.isEmpty()) {
            dismiss()
            return
        }

        binding.descText.setText(context.getString(R.string.move_desc))
        if (tasks.size == 1) {
            val task = tasks[0]
            val infoList = task.infoList
            binding.importCountButton.setText(context.getString(R.string.import_s) + "(${infoList.size})")
            // A single file shows its own name and the move_desc_1 text. Otherwise the title shows
            // the file count.
            if (infoList.size == 1) {
                val info = infoList[0]
                binding.titleText.setText(info.fileName)
                binding.descText.setText(context.getString(R.string.move_desc_1))
            } else {
                binding.titleText.setText("${infoList.size} ${context.getString(R.string.files)}")
            }
            // This produces one icon per entry, so icons.size equals infoList.size. Only a
            // single-file task gets its type-specific icon.
            val icons = infoList.map { info ->
                val resIc = Utils.getIconResByUri(info.uri, info.extension)
                resIc
            }.toList()
            // A single icon is shown as is, otherwise the generic file icon
            if (icons.size == 1) {
                binding.iconImage.setImageResource(icons[0])
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_file_hide)
            }
            // Folder name is the last segment of the target path
            binding.folderNameText.setText(
                task.targetDirectory.split("/").last()
            )
            // The picker is wired only in the single-task case. The right arrow drawable set below
            // marks the row as tappable.
            binding.importFolderLayout.setClickListenerWithInterval {
                showFolderPicker(
                    task,
                    this,
                    it
                )
            }
            binding.folderNameText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_album,
                0,
                R.drawable.ic_arrow_right,
                0
            )
        } else {
            // The counts are summed across tasks. For example, tasks holding 2 and 3 items give 5
            // on both the button and the title.
            var size = 0
            for (task in tasks) {
                size += task.infoList.size
            }
            binding.importCountButton.setText(context.getString(R.string.import_s) + "(${size})")
            binding.iconImage.setImageResource(R.drawable.ic_file_hide)
            binding.titleText.setText("${size} ${context.getString(R.string.files)}")
            // There is no right arrow and no click listener here, so the folder cannot be changed
            // when several tasks are pending.
            binding.folderNameText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_album,
                0,
                0,
                0
            )
            binding.folderNameText.setText("Default")
        }

        binding.importCountButton.setOnClickListener {
            // onConfirm runs before dismiss, by which point any folder picked for the task is
            // already stored in it.
            onConfirm()
            dismiss()
        }
    }

    /**
     * This is called from onCreate after setContentView. The transparent background lets the
     * layout's own shape show, and the window spans the full width at the bottom.
     */
    fun configureWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Task types other than IMAGE and VIDEO are collapsed to OTHER for both the picker and the
         * saved folder preference. On selection, the task's targetDirectory is changed in place,
         * the folder is saved for that type, and the label shows the folder's name. Anyone holding
         * the same task therefore sees the new directory.
         */
        fun showFolderPicker(task: ImportUriTask, dialog: ImportUriDialog, layout: FrameLayout) {
            val type =
                if (task.type == ImportType.IMAGE || task.type == ImportType.VIDEO) task.type else ImportType.OTHER

            SelectFolderDialog(File(task.targetDirectory), type) { file ->
                task.targetDirectory = file.absolutePath
                PictureConstant.saveImportFolder(type, file)
                dialog.binding.folderNameText.setText(file.name)
            }.show(dialog.activity.supportFragmentManager, "SelectFolderDialog")
        }


    }
}
