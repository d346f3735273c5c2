package com.fentador.cylaro.importfile.other

import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.importfile.ImportFromFileViewModel

/**
 * Helper for accessing ImportFromFileViewModel.isSelect(FileWrapper) from a bound method reference.
 */
class IsSelectRefA(
    private val viewModel: ImportFromFileViewModel
) : Function1<FileWrapper, Boolean> {

    /**
     * Asks the view model on each call, so file.isSelected is not consulted.
     */
    override fun invoke(file: FileWrapper): Boolean {
        return this.viewModel.isSelected(file)
    }

}
