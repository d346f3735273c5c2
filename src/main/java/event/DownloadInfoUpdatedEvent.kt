package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus when a running download task wrote its progress into its local_files row.
 */
data class DownloadInfoUpdatedEvent(val info: LocalFilesInfo)
