package callback

/**
 * Results of the file, camera and notification permission requests that PermissionActivity makes.
 * A denied camera request keeps the pending action unless clearAction is true.
 */
interface PermissionCallback {
    fun onFilePermissionGranted() {}

    fun onFilePermissionDenied() {}

    fun onCameraPermissionGranted() {}

    fun onCameraPermissionDenied(clearAction: Boolean = false) {}

    fun onNotificationPermissionGranted() {}

    fun onNotificationPermissionDenied() {}
}
