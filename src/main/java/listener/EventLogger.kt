package listener

/**
 * Told when a task's state or progress changes.
 */
interface EventLogger {
    fun onStateChanged(state: Int)
    fun onProgressChanged(progress: Int)
}
