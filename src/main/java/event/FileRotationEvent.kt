package event

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Posted on EventBus when the image viewer turns a file, so lists redraw that item.
 */
class FileRotationEvent(val fileInfo: LocalFilesInfo?)
