// Stand-in for drake Net (com.drake:net), which no registry serves: how far an upload has come,
// written from its callers.
package com.drake.net.component

class Progress(val currentByteCount: Long, val totalByteCount: Long) {
    /** Percent done, 0..100 (0 while the total is unknown). */
    fun progress(): Int =
        if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}
