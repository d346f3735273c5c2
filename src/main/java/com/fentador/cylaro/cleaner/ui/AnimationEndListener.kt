/*
 * When the animator this listener is attached to reaches its end, it asks the activity to fade out
 * its icon; the start, repeat and cancel callbacks do nothing.
 */
package com.fentador.cylaro.cleaner.ui

import android.animation.Animator

internal class AnimationEndListener(
    private val activity: CleanJunkActivity
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        activity.animateIconFadeOut()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
