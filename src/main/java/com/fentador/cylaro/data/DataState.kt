/*
 * Represents a load as Loading, Success with data, or Error; the Nothing-typed cases fit any
 * DataState<T>.
 */
package com.fentador.cylaro.data

sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error(val exception: Throwable) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
