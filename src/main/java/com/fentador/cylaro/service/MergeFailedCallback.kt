/*
 * Reports a failed merge to a callback with false and a fixed message.
 */
package com.fentador.cylaro.service

private fun mergeFailedCallback(callback: (Boolean, String) -> Unit) {
    callback(false, "mergeTsFiles，audioPath non existent}")
}
