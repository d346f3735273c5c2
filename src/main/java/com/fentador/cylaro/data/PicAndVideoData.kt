/*
 * An IData entry marked as video or not; as a plain class, it compares by identity.
 */
package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData

class PicAndVideoData(
    val title: String? = null,
    val isVideo: Boolean,
    val actionType: String
) : IData
