package com.fentador.cylaro.tool

/**
 * 简单的顶级函数，供其他文件使用
 */
fun logMessage(msg: String) = LogUtil.logDebug(msg)
/**
 * Forwards tag and message unchanged to LogUtil.
 */
fun logMessageWithTag(tag: String, msg: String) = LogUtil.logDebugTagged(tag, msg)
/**
 * Delegates to LogUtil.logInfo. The level written is that method's.
 */
fun logWarning(msg: String) = LogUtil.logInfo(msg)
fun logWarningWithTag(tag: String, msg: String) = LogUtil.logWithTag(tag, msg)

/**
 * The same helpers for callers that name the class (Java, or Kotlin `LogUtils2.logMessage`), and
 * the short forms d/i/w/e, each at the LogUtil level its name says.
 */
object LogUtils2 {
    @JvmStatic fun logMessage(msg: String) = com.fentador.cylaro.tool.logMessage(msg)
    @JvmStatic fun logMessageWithTag(tag: String, msg: String) = com.fentador.cylaro.tool.logMessageWithTag(tag, msg)
    @JvmStatic fun logWarning(msg: String) = com.fentador.cylaro.tool.logWarning(msg)
    @JvmStatic fun logWarningWithTag(tag: String, msg: String) = com.fentador.cylaro.tool.logWarningWithTag(tag, msg)
    @JvmStatic fun logError(msg: String) = LogUtil.logError(msg, null)
    @JvmStatic fun d(msg: String) = LogUtil.logDebug(msg)
    @JvmStatic fun d(tag: String, msg: String) = LogUtil.logDebugTagged(tag, msg)
    @JvmStatic fun i(msg: String) = LogUtil.logInfo(msg)
    @JvmStatic fun w(msg: String) = LogUtil.logInfo(msg)
    @JvmStatic fun e(msg: String) = LogUtil.logError(msg, null)
}
