package com.fentador.cylaro.tool

import android.os.Build
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object LogUtil {
    /**
     * debugEnabled toggles whether any log messages are emitted.
     */
    private val debugEnabled: Boolean = false

    /** Fully qualified names of the classes that should never be reported. */
    private val IGNORED_CLASSES: List<String> = listOf(
        LogUtils::class.java.name,
        LogUtil::class.java.name
    )

    /**
     * Removes synthetic suffixes such as "\$1"
     * while keeping class names readable in the logcat output.
     */
    private val STACK_SUFFIX_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

    /** Maximum tag length on platforms prior to Android O. */
    private const val MAX_TAG_LENGTH_PRE_O = 23

    private const val MAX_MESSAGE_LENGTH = 4000

    private fun tagFromElement(element: StackTraceElement): String {
        // For example, "com.x.Foo$1$2" becomes "Foo" once the package and the synthetic suffixes
        // are removed.
        var className = element.className.substringAfterLast('.')
        val matcher = STACK_SUFFIX_PATTERN.matcher(className)

        if (matcher.find()) {
            className = matcher.replaceAll("")
        }

        // Before Android O, tags longer than 23 characters are cut to that length.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && className.length > MAX_TAG_LENGTH_PRE_O
        ) {
            className = className.substring(0, MAX_TAG_LENGTH_PRE_O)
        }

        return className
    }

    /**
     * Logs a debug message tagged with the calling class.
     */
    fun logDebug(msg: String?) {
        // Returns before formatting, so disabled logging skips the stack walk.
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)
        val tag = callerTag()

        Log.d(tag, saveMsg)
    }

    fun logForced(tag: String?, msg: String?) {
        // Logs even when debugEnabled is false.
        Log.d(tag, formatMessage(msg))
    }

    fun logDebugTagged(tag: String?, msg: String?) {
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)

        Log.d(tag, saveMsg)
    }

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) {
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)

        SentryLogcatAdapter.e(tag, saveMsg)
    }

    fun logInfo(msg: String?) {
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)
        val tag = callerTag()

        SentryLogcatAdapter.e(tag, saveMsg)
    }

    fun logError(msg: String, ex: Exception?) {
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)
        val tag = callerTag()

        SentryLogcatAdapter.e(tag, saveMsg, ex)
    }

    fun logErrorTagged(tag: String?, msg: String, ex: Exception?) {
        if (!debugEnabled) return

        val saveMsg = formatMessage(msg)

        SentryLogcatAdapter.e(tag, saveMsg, ex)
    }

    /**
     * first throws NoSuchElementException if every frame is in IGNORED_CLASSES.
     */
    private fun callerTag(): String {
        // Tag from the first stack frame outside the ignored classes
        return Throwable()
            .stackTrace
            .first { it.className !in IGNORED_CLASSES }
            .let(::tagFromElement) ?: "LogUtils"
    }

    /**
     * Prefixes the first frame that is not native, not Thread and not inside LogUtil. For example,
     * "hello" becomes "[(Main.kt:42)onCreate] -> hello".
     */
    private fun formatMessage(msg: String?): String {
        // A null message is logged as an empty string
        if (msg == null) return ""

        // Enrich log output info with information about caller class, method, and line number
        var saveMsg: String = msg
        // Step 1: Get the call stack and collect information
        for (traceElement in Thread.currentThread().stackTrace) {
            // Filter traceElement
            if (
                traceElement.isNativeMethod ||
                traceElement.className == Thread::class.java.name ||
                traceElement.className.contains(LogUtil::class.java.name)
            ) continue
            // Return message with trace info
            saveMsg = "[(" +
                    traceElement.fileName +
                    ":" +
                    traceElement.lineNumber +
                    ")" +
                    traceElement.methodName +
                    "] -> " +
                    saveMsg
            // Only top line of trace -> break!
            break
        }

        return saveMsg
    }
}
