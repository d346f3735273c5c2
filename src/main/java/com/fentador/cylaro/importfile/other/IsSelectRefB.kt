package com.fentador.cylaro.importfile.other

import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.importfile.ImportFromFileViewModel

/**
 * Second helper for accessing ImportFromFileViewModel.isSelect(FileWrapper) from a bound method reference.
 */
class IsSelectRefB(
    private val viewModel: ImportFromFileViewModel
) : Function1<FileWrapper, Boolean> {

    /**
     * Same lookup as IsSelectRefA; returns whatever the view model currently holds.
     */
    override fun invoke(file: FileWrapper): Boolean {
        return this.viewModel.isSelected(file)
    }

}
