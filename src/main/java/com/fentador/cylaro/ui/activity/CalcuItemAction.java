package com.fentador.cylaro.ui.activity;

import app.calc.ItemCallback;

import com.fentador.cylaro.widget.caclute.CalcuItem;

/**
 * Forwards each bound calculator item and its position to CalcuActivity.onItemBound.
 */
public final class CalcuItemAction implements ItemCallback {
    public CalcuItemAction() {
    }

    @Override
    public final void accept(Object obj, int i2) {
        CalcuActivity.onItemBound((CalcuItem) obj, i2);
    }

    /**
     * The int argument is ignored; both constructors build identical stateless instances.
     */
    public CalcuItemAction(int i) {
    }
}
