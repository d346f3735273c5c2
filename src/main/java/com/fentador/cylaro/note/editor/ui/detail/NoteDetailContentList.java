package com.fentador.cylaro.note.editor.ui.detail;

import hd.l_2;

import java.util.List;

/**
 * Captures every renderNoteBody argument except the Composer and the Integer, which arrive on each
 * invoke call.
 */
public final class NoteDetailContentList
        implements hd.p_2 {

    public final String title;
    /**
     * The list reference is stored as given with no copy, so later changes to that list show on
     * the next invoke.
     */
    public final List items;
    public final androidx.compose.foundation.lazy.G_2 listState;
    public final boolean isEnabled;
    public final l_2 onItemClick;
    public final l_2 onItemLongClick;
    public final l_2 onItemSelect;
    public final l_2 onItemToggle;
    public final l_2 onItemMove;
    public final l_2 onItemDelete;
    public final l_2 onItemEdit;
    public final l_2 onItemRefresh;
    /**
     * These three ints are passed to renderNoteBody unchanged; this class never reads or alters
     * them.
     */
    public final int firstFlags;
    public final int secondFlags;
    public final int changedFlags;

    public NoteDetailContentList(
            String title,
            List items,
            androidx.compose.foundation.lazy.G_2 listState,
            boolean isEnabled,
            l_2 onItemClick,
            l_2 onItemLongClick,
            l_2 onItemSelect,
            l_2 onItemToggle,
            l_2 onItemMove,
            l_2 onItemDelete,
            l_2 onItemEdit,
            l_2 onItemRefresh,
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

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Captured values go out in constructor order, then the Composer and Integer from invoke;
        // a non-Composer p0 throws ClassCastException.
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
                (androidx.compose.runtime.Composer) p0,
                (Integer) p1);
    }
}
