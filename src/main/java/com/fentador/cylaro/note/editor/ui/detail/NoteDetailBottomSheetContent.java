/*
 * Captures a note, a bottom-sheet type, a visibility flag, nine callbacks and three ints. Each
 * time it is invoked with a Composer and a change value, it hands all of them to
 * NoteDetailBottomBarKt.renderBottomBar and returns that call's result. All fields are final, so
 * one instance always passes the same captured references, and new values need a new instance.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import com.fentador.cylaro.note.editor.model.entities.Note;
import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoteDetailBottomSheetContent
        implements Function2 {

    public final Note note;
    public final Function1 onBottomSheetAction;
    public final BottomSheetType bottomSheetType;
    public final boolean isVisible;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function1 onSelectNote;
    public final Function2 onFormatText;
    public final Function1 onParagraph;
    /**
     * firstFlags, secondFlags and changedFlags are stored and forwarded unchanged; nothing in this
     * class reads or combines them.
     */
    public final int firstFlags;
    public final int secondFlags;
    public final int changedFlags;

    /**
     * Stores each argument as given, with no null check or copy, so a null goes straight on to
     * renderBottomBar.
     */
    public NoteDetailBottomSheetContent(
            Note note,
            Function1 onBottomSheetAction,
            BottomSheetType bottomSheetType,
            boolean isVisible,
            Function1 onDismiss,
            Function1 onConfirm,
            Function0 onFirstAction,
            Function0 onSecondAction,
            Function0 onThirdAction,
            Function1 onSelectNote,
            Function2 onFormatText,
            Function1 onParagraph,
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

    /**
     * Five parameters are Function1, three are Function0 and three are int, so reordering
     * arguments here or in the constructor still compiles but wires callbacks or flags to the
     * wrong slots. The changed argument must be an Integer or null.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Captured values go out in constructor order, then the Composer and Integer from invoke;
        // a composer that is not a Composer throws ClassCastException.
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
                (androidx.compose.runtime.Composer) composer,
                (Integer) changed);
    }
}
