package com.fentador.cylaro.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.tool.CompressUtil
import com.fentador.cylaro.tool.DirectoryNode
import com.fentador.cylaro.tool.PasswordRequiredException
import com.fentador.cylaro.tool.WrongPasswordException
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the entry tree of a zip file. An encrypted zip first reports PasswordRequiredException;
 * load(password) then checks the password on an encrypted entry (WrongPasswordException when it
 * does not open) before the tree is posted to result.
 */
class ZipPreviewViewModel(val file: File) : ViewModel() {

    companion object {
        fun factory(file: File): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ZipPreviewViewModel(file) as T
                }
            }
        }
    }

    /** The directory shown; the screen sets it to move into a folder or back to its parent. */
    val result = MutableLiveData<DirectoryNode>()

    val state = MutableLiveData<DataState<DirectoryNode>>()

    init {
        load(null)
    }

    fun load(password: String?) {
        state.value = DataState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                ZipFile(file, password?.toCharArray()).use { zip ->
                    if (zip.isEncrypted) {
                        if (password == null) throw PasswordRequiredException()
                        zip.fileHeaders.firstOrNull { !it.isDirectory && it.isEncrypted }?.let { header ->
                            try {
                                zip.getInputStream(header).use { it.read(ByteArray(1024)) }
                            } catch (e: ZipException) {
                                if (e.type == ZipException.Type.WRONG_PASSWORD) throw WrongPasswordException()
                                throw e
                            }
                        }
                    }
                }
                CompressUtil.getFileTree(file, password) ?: throw IllegalStateException("No entries in ${file.name}")
            }.onSuccess { root ->
                result.postValue(root)
                state.postValue(DataState.Success(root))
            }.onFailure { e ->
                state.postValue(DataState.Error(e))
            }
        }
    }
}
