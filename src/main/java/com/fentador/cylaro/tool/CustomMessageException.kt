package com.fentador.cylaro.tool

/** Wraps a caught error with a message saying what the app was doing, for the crash report. */
class CustomMessageException(cause: Throwable, message: String) : Exception(message, cause)
