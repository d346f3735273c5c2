/*
 * Declares an empty final class with no members or behavior.
 */
package com.fentador.cylaro.tool;

public final class ColorResMarker {
}
