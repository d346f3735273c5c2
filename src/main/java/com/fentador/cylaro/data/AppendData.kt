/*
 * Holds a single folder string as an IData payload, with no behavior.
 */
package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData

class AppendData(val folder: String) : IData
