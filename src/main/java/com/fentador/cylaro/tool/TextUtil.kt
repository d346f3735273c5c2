/*
 * String helpers for MD5 hashing, Base64, URL and UUID checks, capitalising and masking e-mail
 * addresses; none keeps any state.
 */
package com.fentador.cylaro.tool

import android.util.Base64
import java.security.MessageDigest

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Each byte becomes two lowercase hex digits, so the 16-byte digest gives 32 characters.
    return bytes.joinToString("") { "%02x".format(it) }
}

fun String.encodeBase64(): String {
    // With the DEFAULT flag the output can contain newline characters.
    return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}

fun String.decodeBase64(): String {
    return String(Base64.decode(this, Base64.DEFAULT))
}

// Upper-cases the first character; null becomes an empty string
fun capitalizeFirst(text: String?): String {
    // Blank but non-null text, such as "  ", is returned unchanged.
    if (text != null && !text.isBlank()) {
        return if (text.length <= 1) {
            text.uppercase()
        } else {
            text.substring(0, 1).uppercase() + text.substring(1)
        }
    }
    return text ?: ""
}

fun String.isHttpUrl(): Boolean {
    return this.startsWith("http://") || this.startsWith("https://")
}

fun String.isUuid(): Boolean {
    val uuidPattern = "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"
    return Regex(uuidPattern).matches(this)
}

// Hides part of the local part of an e-mail address with '*'
fun maskEmail(email: String): String {
    if (email.isBlank()) {
        return email
    }
    val atIndex = email.indexOf("@")
    // With no '@', or with '@' as the first character, the address is returned unmasked.
    if (atIndex <= 0) {
        return email
    }
    val name = email.substring(0, atIndex)
    val domain = email.substring(atIndex)
    val length = name.length
    return when {
        length <= 2 -> name.substring(0, 1) + "*".repeat(length - 1) + domain
        length == 3 -> name.substring(0, 1) + "*".repeat(length - 1) + domain
        length == 4 -> name.substring(0, 1) + "*".repeat(length - 2) + name.substring(length - 1) + domain
        length in 5 until 7 -> name.substring(0, 1) + "***" + name.substring(length - 1) + domain
        else -> name.substring(0, 2) + "***" + name.substring(length - 2) + domain
    }
}
