package com.fentador.cylaro.tool

import of.c_2

/**
 * 尚未存在时才添加
 */
fun c_2.addIfAbsent(any: Any) {
    // The item is added through v only when o returns false for it.
    if (!this.o(any)) {
        this.v(any)
    }
}
