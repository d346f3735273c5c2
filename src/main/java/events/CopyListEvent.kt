package events

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/** Posted on EventBus after downloaded files were copied into the vault and recorded. */
class CopyListEvent(val list: List<LocalFilesInfo>)
