/*
 * Captures a title, an item list, a LazyListState, an enabled flag, eight item callbacks and three
 * ints. On each invoke with a Composer and a change value, it passes them all to
 * NoteDetailContentKt.renderNoteBody and returns that call's result. The fields are final, so the
 * references never change, but items points at the caller's list rather than a copy.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NoteDetailContentList
        implements Function2 {

    public final String title;
    /**
     * This raw List is held by reference, so any edits the caller makes to it are visible at the
     * next invoke.
     */
    public final List items;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final boolean isEnabled;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelect;
    public final Function1 onItemToggle;
    public final Function1 onItemMove;
    public final Function1 onItemDelete;
    public final Function1 onItemEdit;
    public final Function1 onItemRefresh;
    /**
     * These three ints are stored and forwarded untouched; no code in this class reads them.
     */
    public final int firstFlags;
    public final int secondFlags;
    public final int changedFlags;

    /**
     * Assigns every argument without null checks.
     */
    public NoteDetailContentList(
            String title,
            List items,
            androidx.compose.foundation.lazy.LazyListState listState,
            boolean isEnabled,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function1 onItemSelect,
            Function1 onItemToggle,
            Function1 onItemMove,
            Function1 onItemDelete,
            Function1 onItemEdit,
            Function1 onItemRefresh,
            int firstFlags,
            int secondFlags,
            int changedFlags) {
        this.title = title;
        this.items = items;
        this.listState = listState;
        this.isEnabled = isEnabled;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.onItemToggle = onItemToggle;
        this.onItemMove = onItemMove;
        this.onItemDelete = onItemDelete;
        this.onItemEdit = onItemEdit;
        this.onItemRefresh = onItemRefresh;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.changedFlags = changedFlags;
    }

    /**
     * All eight callbacks share the type Function1 and the three flags are int, so a reordered
     * argument still compiles yet hands renderNoteBody the wrong handler. The changed argument
     * must be an Integer or null.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Captured values go out in constructor order, then the Composer and Integer from invoke;
        // a composer that is not a Composer throws ClassCastException.
        return NoteDetailContentKt.renderNoteBody(
                title,
                items,
                listState,
                isEnabled,
                onItemClick,
                onItemLongClick,
                onItemSelect,
                onItemToggle,
                onItemMove,
                onItemDelete,
                onItemEdit,
                onItemRefresh,
                firstFlags,
                secondFlags,
                changedFlags,
                (androidx.compose.runtime.Composer) composer,
                (Integer) changed);
    }
}
