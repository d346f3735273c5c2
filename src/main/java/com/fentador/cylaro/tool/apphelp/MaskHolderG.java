/*
 * Empty final class with only a no-argument constructor, and no fields or methods.
 */
package com.fentador.cylaro.tool.apphelp;

public final class MaskHolderG {
    public MaskHolderG() {
    }
}
