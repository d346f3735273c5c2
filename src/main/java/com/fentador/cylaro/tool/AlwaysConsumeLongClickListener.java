package com.fentador.cylaro.tool;

import android.view.View;

/**
 * Returning true marks the long press as handled, so the view shows no context menu for it.
 */
public final class AlwaysConsumeLongClickListener implements View.OnLongClickListener {
    public AlwaysConsumeLongClickListener() {}

    /**
     * AlwaysConsumeLongClickListener always consumes long click events.
     *
     * @return Always returns true to consume the long click event.
     */
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }

    public AlwaysConsumeLongClickListener(int i) {}
}
