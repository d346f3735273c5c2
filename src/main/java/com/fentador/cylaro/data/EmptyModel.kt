package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData

/**
 * A blank cell that pads the folder grid after the real folders.
 */
class EmptyModel : IData
