/*
 * Describes a file by URI, name and size; targetDir stays outside data-class equality.
 */
package com.fentador.cylaro.data

data class UriInfo(
    val uri: String,
    val fileName: String,
    val extension: String,
    val size: Long,
    val mimeType: String? = null,
) {
    var targetDir: String = ""
}
