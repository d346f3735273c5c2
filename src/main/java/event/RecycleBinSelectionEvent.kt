package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus when a file is selected or unselected in a viewer opened from a list.
 */
class RecycleBinSelectionEvent(val fileInfo: LocalFilesInfo)
