/*
 * An IData payload holding an optional FileElement, a flag defaulting to true, and a required
 * actionType.
 */
package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData
import com.fentador.cylaro.tool.explore.FileElement

class ExplorerData(val file: FileElement? = null, val isFileDirSelectActivity:Boolean = true, val actionType: String) : IData
