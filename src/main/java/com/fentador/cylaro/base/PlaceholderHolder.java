/*
 * Final class with no members, state or behavior.
 */
package com.fentador.cylaro.base;

public final class PlaceholderHolder {
}
