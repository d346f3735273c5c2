package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus after a download record in local_files was updated.
 */
data class DataUpdatedEvent(val info: LocalFilesInfo)
