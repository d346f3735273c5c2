/*
 * Function0 that returns Scroller.ScrollInfo.defaultScrollInfo() on every invoke; it holds no
 * state and ignores the int argument.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class ScrollInfoSupplier implements functions.Function0 {
    public ScrollInfoSupplier() {}

    @Override
    public final Object invoke() {
        return Scroller.ScrollInfo.defaultScrollInfo();
    }

    public ScrollInfoSupplier(int i) {}
}
