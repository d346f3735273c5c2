/*
 * Posts a SignInEvent carrying loginAgain on the default EventBus.
 */
package com.fentador.cylaro.drive

import event.SignInEvent
import org.greenrobot.eventbus.EventBus

suspend fun handleExistingSignInCoroutine(loginAgain: Boolean) {
    EventBus.getDefault().post(SignInEvent(loginAgain))
}
