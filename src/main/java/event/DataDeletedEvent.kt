package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus when a record of local_files is deleted.
 */
data class DataDeletedEvent(val info: LocalFilesInfo)
