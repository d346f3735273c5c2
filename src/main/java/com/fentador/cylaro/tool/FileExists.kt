package com.fentador.cylaro.tool

import java.io.File

/**
 * Whether a path names something on disk; a null or empty path never does.
 */
fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
