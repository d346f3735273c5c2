/*
 * Hosts the note editor: a Compose NoteDetailScreen backed by NoteDetailViewModel, which is loaded
 * from the launch intent in onCreate. The screen's callbacks come back here to open dialogs for
 * links, moving, deleting and image preview, and to start the camera. A photo is taken in two
 * steps: takePhoto() makes a timestamped file under the view model's mediaPath and keeps it in
 * photo. Then either the TakePicture launcher or onActivityResult (request 104) passes that file's
 * name to viewModel.addImage. The back callback decides whether leaving a new note also opens its
 * folder.
 */
package com.fentador.cylaro.note.editor.ui

import app.cylaro.adapter.ClickBinder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ht.calclock.note.NoteImagePreviewDialog
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.note.LinkInputDialog
import com.fentador.cylaro.note.MoveNoteDialog
import com.fentador.cylaro.note.NoteFolderDetailActivity
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.theme.NotePadTheme
import com.fentador.cylaro.note.editor.ui.detail.NoteDetailScreen
import com.fentador.cylaro.note.editor.ui.detail.NoteDetailViewModel
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.picture.takePhoto
import T9.PictureConstant
import java.io.File

class NoteEditorActivity : TopBaseActivity() {

    internal val viewModel: NoteDetailViewModel by viewModels()

    /**
     * Removed notes and saved notes (id not -1) just finish. A new note with no items, or with one
     * empty text item, finishes without navigating. Any other new note opens
     * NoteFolderDetailActivity for noteFile's currentDir first. Example: items [text ""] finishes
     * directly, while items [text "a"] opens the folder. noteFile must be non-null in that branch
     * because of the !!.
     */
    internal val onBackPressed = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isRemoved) {
                finish()
            } else if (viewModel.id == -1L) {
                val items = viewModel.note.items
                if (items.isEmpty()) {
                    LogUtils2.logMessage("items is empty")
                    finish()
                } else if (items.size == 1) {
                    val item = items.first()
                    if (item.isText && item.text.isEmpty()) {
                        LogUtils2.logMessage("only one text item and text is empty")
                        finish()
                    } else {
                        NoteFolderDetailActivity.start(
                            this@NoteEditorActivity, viewModel.noteFile?.currentDir!!
                        )
                        finish()
                    }
                } else {
                    NoteFolderDetailActivity.start(
                        this@NoteEditorActivity, viewModel.noteFile?.currentDir!!
                    )
                    finish()
                }
            } else {
                finish()
            }
        }

    }


    // Returns true when any permission was denied
    private fun checkPermission(grantResults: IntArray): Boolean {
        // An empty grantResults array never enters the loop, so it returns false and counts as
        // granted.
        for (`val` in grantResults) {
            if (`val` != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request 102, a denial shows the permission tip dialog and stops. Otherwise the
        // camera is launched with the file that takePhoto() already stored in photo.
        if (requestCode == 102) {
            if (checkPermission(grantResults)) {
                PermissionHelper.showPermissionTipDialog(
                    this, permissions, requestCode
                )
                return
            }
            takePhoto(this, photo)
        }
    }

    /**
     * Also called again from onCameraPermissionGranted, so an image request resumes once the
     * camera permission arrives.
     */
    internal fun addImage() {
        takePhoto()
    }

    internal fun addLink() {
        // The dialog's callback value goes to viewModel.addImage, the same entry point that
        // captured photo file names use.
        LinkInputDialog(this) {
            viewModel.addImage(it)
        }.show()
    }

    internal fun deleteNote() {
        // The analytics event is sent when the delete dialog opens, before the user confirms.
        EventHelp.uploadWithAppContext(
            "vault_menu_delete_show1", mapOf(
                "type" to "notes", "num_check" to "no_1"
            )
        )
        val importVaultBeans = listOf(viewModel.noteFile!!)
        FileDeleteDialog(
            this, ImportType.NOTE.getActionType(), importVaultBeans
        ) { isRemoved: Boolean, isShowSkipDialog: Boolean, skipSize: Int, firstImport: Boolean ->
            ToastTool.showToastFromAnyThread(getString(R.string.removed))
            // isRemoved is set before either branch, so a later back press takes the plain finish
            // path in onBackPressed.
            viewModel.isRemoved = true
            // When isRemoved is true, the result dialog is shown with result 1, and the activity
            // finishes only when that dialog's callback runs.
            if (isRemoved) {
                dialogPrompt(
                    this, ImportType.NOTE.getActionType(), firstImport, skipSize, 1
                ) {
                    finish()
                }
            } else {
                finish()
            }
        }.show()
    }

    /**
     * Wraps VaultImportResultDialog with fixed extra arguments. photos is invoked with ?., so a
     * null callback only closes the dialog.
     */
    private fun dialogPrompt(
        context: Context,
        actionType: String,
        firstImport: Boolean,
        skipSize: Int,
        result: Int,
        photos: (() -> Unit)? = null
    ) {
        VaultImportResultDialog(
            context, actionType, "", firstImport, false, false, skipSize, 0, result
        ) {
            photos?.invoke()
        }.show()
    }

    internal fun moveNote() {
        MoveNoteDialog(
            this, listOf(viewModel.noteFile!!)
        ) {
            // The EventBus default instance is handed to ClickBinder before the view model moves
            // the note to the chosen target.
            ClickBinder.installDefaultListener(org.greenrobot.eventbus.EventBus.getDefault())
            viewModel.moveNote(it)
        }.show()
    }

    /**
     * Holds the camera target between takePhoto() and the result. Both result paths read it with
     * !!, so they must only run after takePhoto() has set it.
     */
    private var photo: File? = null
    /**
     * skipLock is set whether or not capture succeeded. Only the file name is stored, because
     * viewImages later rebuilds the full path from mediaPath.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            ReceiverState.getInstance().skipLock = true
            if (success) {
                val fileName = photo!!.name
                viewModel.addImage(fileName)
                EventHelp.uploadWithAppContext("notes_edit_insert_pic")
            }
        }

    /**
     * isTakingPhoto and skipLock are set before the camera opens. The file name is the current
     * millis plus ".nm", so a call at 1234 ms gives "1234.nm" under mediaPath.
     */
    private fun takePhoto() {
        viewModel.isTakingPhoto = true
        val basePath = viewModel.mediaPath
        photo = File(basePath, "${System.currentTimeMillis()}.nm")
        ReceiverState.getInstance().skipLock = true
        takePhoto(this, photo)
    }

    /**
     * Non-image items are ignored. The start index comes from matching ids and is -1 if the item
     * is not in viewModel.images. Delete and the bottom bar appear only when the note is editable.
     */
    internal fun viewImages(item: NoteItem) {
        if (item.isImage) {
            val preview = NoteImagePreviewDialog(
                mediaPath = viewModel.mediaPath,
                list = viewModel.images,
                initialIndex = viewModel.images.indexOfFirst { it.id == item.id },
                showBottomBar = viewModel.editable,
                showDelete = viewModel.editable,
                onDelete = {
                    viewModel.deleteNoteItemField(it)
                    val media = it.media
                    if (null != media) {
                        // The item is removed from the view model first. Then the file at
                        // mediaPath/separator/path is deleted, and any exception becomes false,
                        // which is only logged.
                        val деленоImage = media.path
                        if (null != деленоImage) {
                            val path = viewModel.mediaPath + File.separator + деленоImage
                            val file = File(path)
                            val delete = runCatching {
                                file.delete()
                            }.getOrDefault(false)
                            LogUtils2.logMessage("preview delete image $деленоImage $delete")
                        }
                    }
                },
                onEdit = {
                    viewModel.updateNoteMediaItem(it)
                }
            )
            preview.show(supportFragmentManager, "NoteImagePreviewDialog")
        }
    }

    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        addImage()
    }

    /**
     * Handles the result-code path for request 104. skipLock is set for every result, including
     * cancelled ones and other request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ReceiverState.getInstance().skipLock = true
        if ((resultCode == RESULT_OK) && requestCode == 104) {
            val fileName = photo!!.name
            viewModel.addImage(fileName)
        }
    }

    companion object {
        fun getIntent(
            context: Context,
            id: Long? = null,
            folderName: String? = null,
            editable: Boolean = true,
            showSelect: Boolean = false,
            isSelected: Boolean = false
        ): Intent {
            // With no id and no folderName, PictureConstant.TYPE_CODE_A is used as the folder.
            // When id is given, folderName is passed through unchanged, even if it is null.
            val folderNameT = if (null == id) {
                if (null == folderName) {
                    PictureConstant.TYPE_CODE_A
                } else {
                    folderName
                }
            } else {
                folderName
            }
            return Intent(
                context, NoteEditorActivity::class.java
            ).apply {
                putExtra("id", id)
                putExtra("folderName", folderNameT)
                putExtra("editable", editable)
                putExtra("isSelected", isSelected)
                putExtra("showSelect", showSelect)
            }
        }

        /**
         * Builds the intent with the same defaults as getIntent and starts it on the given
         * context.
         */
        fun start(
            context: Context,
            id: Long? = null,
            folderName: String? = null,
            editable: Boolean = true,
            showSelect: Boolean = false,
            isSelected: Boolean = false
        ) {
            context.startActivity(
                getIntent(context, id, folderName, editable, showSelect, isSelected)
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A restored instance (bundle non-null) is asked to finish, yet the remaining setup still
        // runs for it.
        if (null != bundle) {
            finish()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressed)
        // manageNote reads the intent before setContent, so the id and editable values passed to
        // the screen reflect the launch extras.
        viewModel.manageNote(intent)
        setContent {
            NotePadTheme(false) {
                NoteDetailScreen(
                    onBack = onBackPressed::handleOnBackPressed,
                    id = viewModel.id,
                    editable = viewModel.editable,
                    addImage = ::addImage,
                    addLink = ::addLink,
                    moveNote = ::moveNote,
                    deleteNote = ::deleteNote,
                    viewImages = ::viewImages
                )
            }
        }
        // The new-note event is sent only when the intent loaded no existing note (id -1).
        if (viewModel.id == -1L) {
            EventHelp.uploadWithAppContext("notes_edit_new_show")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The interstitial ad is requested before super.onDestroy, while this activity is still
        // passed as the context.
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_show_prew_note")
        super.onDestroy()
    }

}
