/*
 * Saves the chosen folder's name as FileHelp's current directory and shows it in the dialog's
 * folder label. With a non-empty image list it calls setCurrentDirName; otherwise it assigns
 * sCurrentDirName directly.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.tool.apphelp.FileHelp
import java.io.File

internal class FileChooserCallback(
    private val images: List<WebsiteImageInfo>,
    private val dialog: ImageAndVideoDownDialog
) : ChoosePathDialog.OnPathChosenListener {
    override fun onFileChosen(file: File) {
        if (images.isNotEmpty()) {
            FileHelp.getInstance().setCurrentDirName(file.name)
        } else {
            FileHelp.getInstance().sCurrentDirName = file.name
        }
        dialog.folderLabel.text = file.name
    }
}
