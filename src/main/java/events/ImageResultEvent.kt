package events

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/** Posted on EventBus when one downloaded image was copied (or failed); [isLast] marks the end url. */
class ImageResultEvent(val info: LocalFilesInfo, val isLast: Boolean)
