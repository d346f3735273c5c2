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

fun MMKV.mmkvStringProperty(key: String? = null, defaultValue: String?): ReadWriteProperty<Any?, String?> =
    object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = decodeString(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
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
fun mmkvStringProperty(mmkv: MMKV, key: String, defaultValue: String?) = mmkv.mmkvStringProperty(key, defaultValue)
