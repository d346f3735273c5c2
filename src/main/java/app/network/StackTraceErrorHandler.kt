/*
 * Net error handler that prints the stack trace of each error.
 */
package app.network

import com.drake.net.interfaces.NetErrorHandler as ErrorHandler

class StackTraceErrorHandler : ErrorHandler {
  override fun onError(e: Throwable) {
    e.printStackTrace()
  }
}
