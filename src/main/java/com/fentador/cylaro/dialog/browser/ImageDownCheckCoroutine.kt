/*
 * Wraps checkDownloadState as a suspend call and returns its Boolean.
 */
package com.fentador.cylaro.dialog.browser

suspend fun ImageDownDialog.imageDownCheckCoroutine(): Boolean = checkDownloadState()
