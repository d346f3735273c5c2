package com.fentador.cylaro.note.editor.model.utils

import java.security.SecureRandom
import java.util.UUID

private val random = SecureRandom()
private const val NANO_ALPHABET = "_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

/**
 * A 21-character URL-safe random id, used for notes and their items.
 */
fun getNanoId(): String {
    val chars = CharArray(21)
    for (i in chars.indices) {
        chars[i] = NANO_ALPHABET[random.nextInt(NANO_ALPHABET.length)]
    }
    return String(chars)
}

fun getUUId(): String = UUID.randomUUID().toString()

fun Boolean?.orFalse(): Boolean = this ?: false
