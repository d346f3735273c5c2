package com.fentador.cylaro.dialog;

import app.calc.ItemCallback;

import com.fentador.cylaro.widget.caclute.CalcuItem;

/**
 * Casts obj to CalcuItem, so any other type throws ClassCastException. The int constructor
 * argument is ignored.
 */
public final class CalcuItemConsumer implements ItemCallback {
    public CalcuItemConsumer() {
    }

    @Override // app.calc.ItemCallback
    public final void accept(Object obj, int i) {
        CalcuLockDialog.onCalcuItemClick((CalcuItem) obj, i);
    }

    public CalcuItemConsumer(int i) {
    }
}
