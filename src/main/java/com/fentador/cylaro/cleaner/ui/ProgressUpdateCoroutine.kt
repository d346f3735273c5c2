package com.fentador.cylaro.cleaner.ui

import com.drake.net.utils.l_2

internal suspend fun ProgressUpdateCoroutine(receiver: CleanJunkActivity,it:Int){
    l_2.f {
        // Skipped once cleaning is done, so late scan progress cannot overwrite the bar.
        if(!receiver.isCleanDone){
            receiver.binding.progressBar.progress = it
        }
    }
}
