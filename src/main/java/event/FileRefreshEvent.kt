package event

/**
 * Posted on EventBus when a file list must be reloaded.
 */
class FileRefreshEvent @JvmOverloads constructor(val type: Int = 0)
