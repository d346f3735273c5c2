/*
 * Function0 that returns Scroller.defaultScroller() on each call; neither constructor stores
 * anything.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

public final class ScrollerSupplier implements functions.Function0 {
    public ScrollerSupplier() {}

    @Override
    public final Object invoke() {
        return Scroller.defaultScroller();
    }

    public ScrollerSupplier(int i) {}
}
