package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.Note;
import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import hd.l_2;

/**
 * Captures every renderBottomBar argument except the Composer and the Integer, which arrive on
 * each invoke call.
 */
public final class NoteDetailBottomSheetContent
        implements hd.p_2 {

    public final Note note;
    public final l_2 onBottomSheetAction;
    public final BottomSheetType bottomSheetType;
    public final boolean isVisible;
    public final l_2 onDismiss;
    public final l_2 onConfirm;
    public final hd.a_2 onFirstAction;
    public final hd.a_2 onSecondAction;
    public final hd.a_2 onThirdAction;
    public final l_2 onSelectNote;
    public final hd.p_2 onFormatText;
    public final l_2 onParagraph;
    /**
     * These three ints are passed to renderBottomBar unchanged; this class never reads or alters
     * them.
     */
    public final int firstFlags;
    public final int secondFlags;
    public final int changedFlags;

    /**
     * All fields are final, so every invoke on one instance renders with the same note, sheet type
     * and callbacks.
     */
    public NoteDetailBottomSheetContent(
            Note note,
            l_2 onBottomSheetAction,
            BottomSheetType bottomSheetType,
            boolean isVisible,
            l_2 onDismiss,
            l_2 onConfirm,
            hd.a_2 onFirstAction,
            hd.a_2 onSecondAction,
            hd.a_2 onThirdAction,
            l_2 onSelectNote,
            hd.p_2 onFormatText,
            l_2 onParagraph,
            int firstFlags,
            int secondFlags,
            int changedFlags) {
        this.note = note;
        this.onBottomSheetAction = onBottomSheetAction;
        this.bottomSheetType = bottomSheetType;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onSelectNote = onSelectNote;
        this.onFormatText = onFormatText;
        this.onParagraph = onParagraph;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Captured values go out in constructor order, then the Composer and Integer from invoke;
        // a non-Composer p0 throws ClassCastException.
        return NoteDetailBottomBarKt.renderBottomBar(
                note,
                onBottomSheetAction,
                bottomSheetType,
                isVisible,
                onDismiss,
                onConfirm,
                onFirstAction,
                onSecondAction,
                onThirdAction,
                onSelectNote,
                onFormatText,
                onParagraph,
                firstFlags,
                secondFlags,
                changedFlags,
                (androidx.compose.runtime.Composer) p0,
                (Integer) p1);
    }
}
