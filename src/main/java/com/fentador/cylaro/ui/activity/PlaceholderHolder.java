/*
 * Empty final class with no members and no behaviour.
 */
package com.fentador.cylaro.ui.activity;

public final class PlaceholderHolder {
}
