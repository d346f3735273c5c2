package com.fentador.cylaro.tool

import android.util.Patterns

/** Whether text is a well-formed e-mail address (Android's address pattern). */
class EmailValidator {
    fun isValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
