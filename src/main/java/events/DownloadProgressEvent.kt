package events

import com.fentador.cylaro.data.ThemeBean

/**
 * Posted on EventBus while a lock theme downloads: its name, percent done and state.
 */
data class DownloadProgressEvent(val name: String, val progress: Int, val status: ThemeBean.DownloadStatus)
