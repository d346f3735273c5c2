package encoding

import com.fentador.cylaro.tool.decodeBase64

/** The Base64 text decoded, or null when it is not valid Base64. */
fun decodeBase64Safe(text: String): String? = try {
    text.decodeBase64()
} catch (e: IllegalArgumentException) {
    null
}
