/*
 * Holds one LocalFilesInfo in a ViewModel. Its companion builds a ViewModelProvider.Factory that
 * passes the file to the constructor, which the default factory cannot do.
 */
package com.fentador.cylaro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class FileViewModel(val file: LocalFilesInfo) : ViewModel() {

    companion object {
        fun createFactory(file: LocalFilesInfo): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(FileViewModel::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        return FileViewModel(file) as T
                    }
                    // Requests for any class that FileViewModel cannot be assigned to are rejected
                    // here.
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }

}
