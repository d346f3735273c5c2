/*
 * An EventLogger whose state and progress callbacks do nothing.
 */
package com.fentador.cylaro.ui.download.ac

import listener.EventLogger

class NoOpListener : EventLogger {
    override fun onStateChanged(state: Int) {
    }
    override fun onProgressChanged(progress: Int) {
    }
}
