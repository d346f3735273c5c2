package com.fentador.cylaro.dialog;

import app.calc.ItemCallback;

import com.fentador.cylaro.widget.caclute.CalcuItem;

/**
 * Casts item to CalcuItem, so any other type throws ClassCastException. The int constructor
 * argument is ignored.
 */
public final class CalcuItemConsumer implements ItemCallback {
    public CalcuItemConsumer() {
    }

    @Override // app.calc.ItemCallback
    public final void accept(Object item, int position) {
        CalcuLockDialog.onCalcuItemClick((CalcuItem) item, position);
    }

    public CalcuItemConsumer(int i) {
    }
}
