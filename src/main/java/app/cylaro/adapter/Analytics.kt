package app.cylaro.adapter

import android.content.Context
import com.fentador.cylaro.tool.event.EventHelp

/**
 * One-property analytics events: [eventName] is sent through [eventHelp] with the single
 * property [property] = [value].
 */
object Analytics {
    fun trackEvent(property: String, value: Any?, eventHelp: EventHelp, context: Context?, eventName: String) {
        eventHelp.upload(context, eventName, mapOf(property to value))
    }

    fun track(property: String, value: Any?, eventHelp: EventHelp, context: Context?, eventName: String) =
        trackEvent(property, value, eventHelp, context, eventName)

    fun log(property: String, value: Any?, eventHelp: EventHelp, context: Context?, eventName: String) =
        trackEvent(property, value, eventHelp, context, eventName)

    fun logEvent(property: String, value: Any?, eventHelp: EventHelp, context: Context?, eventName: String) =
        trackEvent(property, value, eventHelp, context, eventName)

    fun reportEvent(property: String, value: Any?, eventHelp: EventHelp, context: Context?, eventName: String) =
        trackEvent(property, value, eventHelp, context, eventName)
}
