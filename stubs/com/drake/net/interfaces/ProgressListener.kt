// Stand-in for drake Net (com.drake:net), which no registry serves: upload progress callback,
// written from its callers. Called at most once per interval (ms), and always at the end.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(val interval: Long = 500) {
    abstract fun onProgress(p: Progress)
}
