/*
 * On the main thread, logs a scan-start event with pageName and dotFrom, then clears scanFinished
 * and scannedSize. It also makes topLAV and foundTv visible.
 */
package com.fentador.cylaro.cleaner.ui

import com.drake.net.utils.withMain
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setVisible

internal suspend fun StartScanCoroutine(receiver: CleanJunkActivity){
    withMain {
        EventHelp.uploadWithAppContext("clean_scan_start", mapOf("page" to receiver.pageName,"from" to receiver.dotFrom))
        receiver.scanFinished = false
        receiver.scannedSize = 0
        receiver.binding.topLAV.setVisible()
        receiver.binding.foundTv.setVisible()
    }
}
