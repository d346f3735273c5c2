package event

import com.fentador.cylaro.data.ThemeBean

/**
 * Posted on EventBus when a lock theme was applied; the lock screens redraw with it.
 */
data class DownloadEvent(val theme: ThemeBean)
