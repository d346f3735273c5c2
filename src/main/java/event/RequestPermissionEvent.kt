package event

import android.app.Activity
import android.content.Intent

/**
 * Posted on EventBus when Drive needs the user's consent: the activity to ask from and, when the
 * error carried one, the consent screen's intent.
 */
class RequestPermissionEvent @JvmOverloads constructor(val activity: Activity, val intent: Intent? = null)
