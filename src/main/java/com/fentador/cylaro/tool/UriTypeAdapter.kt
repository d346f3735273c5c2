/*
 * Lets Gson read and write android.net.Uri as a plain JSON string: deserialize parses the string
 * with Uri.parse, and serialize writes toString(), logging each value it writes.
 */
package com.fentador.cylaro.tool

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object UriTypeAdapter : JsonDeserializer<Uri>, JsonSerializer<Uri> {
    /**
     * json.asString throws for JSON objects and arrays, so only a primitive yields a Uri.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Uri = Uri.parse(json.asString)

    override fun serialize(
        src: Uri,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.toString().apply {
        LogUtils2.logMessageWithTag("UriTypeAdapter", this)
    })
}
