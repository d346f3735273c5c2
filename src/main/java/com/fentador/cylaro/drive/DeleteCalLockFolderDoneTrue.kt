/*
 * Clears driveStore's location-change flag, then posts CalLockFolderDeletedEvent(true) on the
 * default EventBus.
 */
package com.fentador.cylaro.drive

import event.CalLockFolderDeletedEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun deleteCalLockFolderDoneTrue(driveStore: DriveStore){
    driveStore.isLocationChange = false
    EventBus.getDefault().post(CalLockFolderDeletedEvent(true))

}
