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
