/*
 * Handles a failure getting or creating the app data folder by posting a GoogleAuthEvent with an
 * activity, then passing failureType to every listener's onProgress. The activity is the tracked
 * previous one when ReceiverState reports a current state; otherwise it is the store's context,
 * which must be an Activity for the cast to succeed.
 */
package com.fentador.cylaro.drive

import android.app.Activity
import app.hider.ActivityTracker
import com.fentador.cylaro.receiver.ReceiverState
import org.greenrobot.eventbus.EventBus
import events.GoogleAuthEvent

suspend fun getOrCreateAppDataFolderFailure(isOne : Boolean, driveStore: DriveStore, failureType: Int) {
    if (isOne) {
        // Fall back to the helper's context when no tracked activity is available
        val activity = if (ReceiverState.current() != null) {
            ActivityTracker.getPreviousActivity() ?: driveStore.getContextOf() as Activity
        } else {
            driveStore.getContextOf() as Activity
        }
        EventBus.getDefault().post(GoogleAuthEvent(activity))
    } else {
        // The flag is set before posting, so this branch posts only while it is still false; later
        // calls just notify listeners.
        if (!driveStore.permissionRequested) {
            driveStore.permissionRequested = true
            val activity = if (ReceiverState.current() != null) {
                ActivityTracker.getPreviousActivity() ?: driveStore.context as Activity
            } else {
                driveStore.context as Activity
            }
            EventBus.getDefault().post(GoogleAuthEvent(activity))
        }
    }
    driveStore.listeners.forEach { listener ->
        listener.onProgress(failureType)
    }
}
