/*
 * Clears driveStore's location-change flag, then posts CalLockFolderDeletedEvent(false) on the
 * default EventBus.
 */
package com.fentador.cylaro.drive

import event.CalLockFolderDeletedEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun deleteCalLockFolderDoneFalse(driveStore: DriveStore) {
    driveStore.isLocationChange = false
    EventBus.getDefault().post(CalLockFolderDeletedEvent(false))
}
