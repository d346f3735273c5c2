package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus when a record is added to local_files.
 */
data class DataInsertedEvent(val info: LocalFilesInfo)
