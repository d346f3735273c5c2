/*
 * Puts a recoverable auth exception's intent and an activity, chosen as in the failure handler,
 * into a RequestPermissionEvent (imported as GoogleAuthEvent). It posts that event on EventBus,
 * then sends progress code 6 to every listener.
 */
package com.fentador.cylaro.drive

import android.app.Activity
import app.hider.ActivityTracker
import com.fentador.cylaro.receiver.ReceiverState
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import org.greenrobot.eventbus.EventBus
import event.RequestPermissionEvent as GoogleAuthEvent

suspend fun getOrCreateAppDataFolderRecoverable(driveStore: GoogleDriveServiceHelper, e : UserRecoverableAuthIOException) {
    // Fall back to the helper's context when no tracked activity is available
    val activity = if (ReceiverState.getInstance() != null) {
        ActivityTracker.getPreviousActivity() ?: driveStore.context as Activity
    } else {
        driveStore.context as Activity
    }
    // This intent is what lets the user resolve the auth error; it travels with the event.
    val intent = e.intent
    EventBus.getDefault().post(GoogleAuthEvent(activity, intent))
    driveStore.listeners.forEach { listener ->
        listener.onProgress(6)
    }
}
