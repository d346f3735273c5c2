/*
 * Declares ActivityUtils as a final class with no fields or methods.
 */
package com.fentador.cylaro.ui.activity;

public final class ActivityUtils {
}
