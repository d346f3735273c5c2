/*
 * Holds a linkage task id paired with an audio link URL.
 */
package com.fentador.cylaro.data

data class TaskExpandBean constructor(
    var linkageTaskId: String,
    var audioLinkUrl: String,
)
