package app.network

import neterror.ErrorHandler

class StackTraceErrorHandler : ErrorHandler {
  override fun onError(e: Throwable) {
    e.printStackTrace()
  }
}
