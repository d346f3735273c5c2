/*
 * Empties the image cache directory from a coroutine scope. Nothing is done if the scope is
 * inactive or the directory doesn't exist.
 */
package com.fentador.cylaro.tool.cache

import android.content.Context
import com.fentador.cylaro.tool.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun CoroutineScope.clearCacheCoroutine(context:Context) {
    if (this@clearCacheCoroutine.isActive){
        if( ImageLoader.cacheDirectory(context).exists()){
            FileUtil.clearDirectory(ImageLoader.cacheDirectory(context))
        }
    }
}
