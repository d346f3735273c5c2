/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentador.cylaro.tool;

public final class ReservedToolHolder {
}
