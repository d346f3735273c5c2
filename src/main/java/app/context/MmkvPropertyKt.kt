package app.context

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over one MMKV store: each read decodes the key (or returns the default),
 * each write encodes it. Without a key, the property's name is the key.
 */
fun MMKV.mmkvBooleanProperty(key: String? = null, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = decodeBool(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            encode(key ?: property.name, value)
        }
    }

fun MMKV.mmkvIntProperty(key: String? = null, defaultValue: Int): ReadWriteProperty<Any?, Int> =
    object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = decodeInt(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            encode(key ?: property.name, value)
        }
    }

fun MMKV.mmkvLongProperty(key: String? = null, defaultValue: Long): ReadWriteProperty<Any?, Long> =
    object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = decodeLong(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            encode(key ?: property.name, value)
        }
    }

/** Typed as the default is: a non-null default gives a String property, a nullable one a String?. */
@Suppress("UNCHECKED_CAST")
fun <T : String?> MMKV.mmkvStringProperty(key: String? = null, defaultValue: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = (decodeString(key ?: property.name, defaultValue) ?: defaultValue) as T
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            encode(key ?: property.name, value)
        }
    }

@JvmName("mmkvBooleanPropertyOf")
fun mmkvBooleanProperty(mmkv: MMKV, key: String, defaultValue: Boolean) = mmkv.mmkvBooleanProperty(key, defaultValue)

@JvmName("mmkvIntPropertyOf")
fun mmkvIntProperty(mmkv: MMKV, key: String, defaultValue: Int) = mmkv.mmkvIntProperty(key, defaultValue)

@JvmName("mmkvLongPropertyOf")
fun mmkvLongProperty(mmkv: MMKV, key: String, defaultValue: Long) = mmkv.mmkvLongProperty(key, defaultValue)

@JvmName("mmkvStringPropertyOf")
fun <T : String?> mmkvStringProperty(mmkv: MMKV, key: String, defaultValue: T) = mmkv.mmkvStringProperty(key, defaultValue)
