/*
 * On the main thread, sets the activity's progress bar to the given value unless cleanDone is
 * already set.
 */
package com.fentador.cylaro.cleaner.ui

import com.drake.net.utils.withMain

internal suspend fun ProgressUpdateCoroutine(receiver: CleanJunkActivity,it:Int){
    withMain {
        if(!receiver.cleanDone){
            receiver.binding.progressBar.progress = it
        }
    }
}
