/*
 * Final class with no members; it holds no state or behavior.
 */
package com.fentador.cylaro.base;

public final class MarkerHolder {
    // 无实际含义的占位
}
