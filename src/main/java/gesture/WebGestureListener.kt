package gesture

import android.view.GestureDetector

/**
 * Gesture listener of the browser's nested web view; it keeps the platform's default answers.
 */
class WebGestureListener : GestureDetector.SimpleOnGestureListener()
