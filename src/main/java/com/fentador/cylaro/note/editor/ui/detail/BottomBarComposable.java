/*
 * Stores one set of bottom bar inputs and replays them whenever it is invoked. The inputs are a
 * Note, a BottomSheetType, nine callbacks and three int values. The constructor fills every final
 * field once. Each invoke passes all of them, plus the Composer and Integer it receives, to
 * NoteDetailBottomBarKt.restartBottomBar and returns that call's result.
 */
package com.fentador.cylaro.note.editor.ui.detail;

import androidx.compose.runtime.Composer;

import com.fentador.cylaro.note.editor.model.entities.Note;
import com.fentador.cylaro.note.editor.model.enums.BottomSheetType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback for the note detail bottom bar.
public final class BottomBarComposable implements Function2 {
    /**
     * These three ints are kept exactly as the constructor received them and are only forwarded.
     * Nothing in this class reads or changes them.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final BottomSheetType bottomSheetType;
    public final Function0 onBottomBarAction;
    public final Function1 onCheckBoxAction;
    public final Function1 onColorAction;
    public final Function2 onFormatAction;
    public final Function1 onItemAction;
    public final Function1 onNoteAction;
    public final Function0 onPreviewAction;
    public final Function1 onParagraphAction;
    public final Function0 onTopBarAction;
    public final Note note;

    /**
     * All fields are final, so an instance always replays the same inputs; different inputs need a
     * new instance.
     */
    public BottomBarComposable(Note note, BottomSheetType bottomSheetType, Function1 onNoteAction, Function1 onColorAction, Function1 onCheckBoxAction, Function0 onTopBarAction, Function0 onBottomBarAction, Function0 onPreviewAction, Function1 onItemAction, Function2 onFormatAction, Function1 onParagraphAction, int changed, int changed1, int defaultMask) {
        this.note = note;
        this.bottomSheetType = bottomSheetType;
        this.onNoteAction = onNoteAction;
        this.onColorAction = onColorAction;
        this.onCheckBoxAction = onCheckBoxAction;
        this.onTopBarAction = onTopBarAction;
        this.onBottomBarAction = onBottomBarAction;
        this.onPreviewAction = onPreviewAction;
        this.onItemAction = onItemAction;
        this.onFormatAction = onFormatAction;
        this.onParagraphAction = onParagraphAction;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Arguments go by position, and several callbacks share Function0 or Function1. Reordering
        // them here without matching restartBottomBar would still compile but would route actions
        // to the wrong handler. A first argument that is not a Composer throws ClassCastException.
        return NoteDetailBottomBarKt.restartBottomBar(this.note, this.bottomSheetType, this.onNoteAction, this.onColorAction, this.onCheckBoxAction, this.onTopBarAction, this.onBottomBarAction, this.onPreviewAction, this.onItemAction, this.onFormatAction, this.onParagraphAction, this.$$changed, this.$$changed1, this.$$default, (Composer) composer, (Integer) changedFlags);
    }
}
