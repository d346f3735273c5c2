/*
 * Mutable holder of display text, an integer type and a checked flag.
 */
package com.fentador.cylaro.data;

public class SelectorData {
    public String text;
    public int type;
    public boolean checked;
}
