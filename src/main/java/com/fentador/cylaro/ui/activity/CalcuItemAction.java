package com.fentador.cylaro.ui.activity;

import app.calc.ItemCallback;

import com.fentador.cylaro.widget.caclute.CalcuItem;

/**
 * Forwards each clicked history item and its position to CalcuActivity.onHistoryItemClick.
 */
public final class CalcuItemAction implements ItemCallback {
    public CalcuItemAction() {
    }

    @Override
    public final void accept(Object item, int position) {
        CalcuActivity.onHistoryItemClick((CalcuItem) item, position);
    }

    /**
     * The int argument is ignored; both constructors build identical stateless instances.
     */
    public CalcuItemAction(int i) {
    }
}
