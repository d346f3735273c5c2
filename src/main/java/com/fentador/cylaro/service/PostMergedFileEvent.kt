/*
 * Wraps the given file in a TransformProgressEvent and posts it on the default EventBus.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.greenrobot.eventbus.EventBus
import events.TransformProgressEvent

private fun postMergedFileEvent(f: LocalFilesInfo) {
    EventBus.getDefault().post(TransformProgressEvent(f))
}
