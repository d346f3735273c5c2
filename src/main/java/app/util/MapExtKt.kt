@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly
import kotlin.jvm.internal.TypeIntrinsics

/**
 * Returns the value for the given [key] or [defaultValue] if the key was not in the map.
 */
@SinceKotlin("1.2")
@InlineOnly
@Suppress("UNCHECKED_CAST")
inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V =
    (this as Map<K, V>).getOrDefault(key, defaultValue)

/**
 * Removes a key/value pair from the mutable map for the given [key] only if [key] and [value] present in the map.
 *
 * @return `true` if the key/value pair was removed from the map, `false` otherwise.
 */
@SinceKotlin("1.2")
@InlineOnly
inline fun <K, V> MutableMap<out K, out V>.removeEntryIfMatches(key: K, value: V): Boolean =
    TypeIntrinsics.asMutableMap(this).remove(key, value)
