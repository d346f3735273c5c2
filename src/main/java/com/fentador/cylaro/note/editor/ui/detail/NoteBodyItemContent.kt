/*
 * Renders one row of the note body's lazy list. It looks up the row's item, may call N0_2.a before
 * it, then picks a composable by item type and, for media, by media type. It computes change bits
 * for the scope and index arguments and returns early when neither changed. Each branch sits in
 * its own replaceable group so slot positions stay consistent when an item's type changes. Editing
 * callbacks are handed to the row composables unchanged.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.X4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.j_2
import androidx.compose.ui.unit.Dp
import com.fentador.cylaro.note.editor.model.entities.Media
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.model.enums.MediaType
import com.fentador.cylaro.note.editor.model.enums.NoteItemType
import com.fentador.cylaro.note.editor.model.utils.orFalse
import kotlin.jvm.internal.Lambda

/**
 * items decides which row is composed, while noteItems is read only for the previous row's flags.
 */
class NoteBodyItemContent(
    private val items: List<Any>,
    private val noteItems: List<NoteItem>,
    private val isDarkTheme: Boolean,
    private val updateNoteItem: (NoteItem) -> Unit,
    private val changeFocusIn: (NoteItem) -> Unit,
    private val deleteTextField: (NoteItem) -> Unit,
    private val addCheckBox: (FormatCheckBoxType) -> Unit,
    private val deleteNoteItemField: (NoteItem) -> Unit,
    private val mediaPath: String,
    private val addTextField: (NoteItem) -> Unit,
    private val viewMedia: (Media) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int,
    ) {
        // Recompute the change bits for the scope and index arguments.
        var dirty = changed
        // A zero slot in changed means the caller did not know whether scope changed, so the
        // composer is asked; 4 marks it changed and 2 marks it the same.
        if ((changed and 14) == 0) {
            dirty = changed or if (composer!!.changed(scope)) 4 else 2
        }
        // Same check for index in the next bit slot: 32 for changed, 16 for same.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer!!.changed(index)) 32 else 16
        }
        // Skips only when the masked bits equal 146, for example scope same (2), index same (16)
        // and bit 128 set in changed. A changed scope adds 4 instead of 2 and forces
        // recomposition.
        if ((dirty and 731) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                )
            }
            // The cast throws if items holds anything other than a NoteItem at this index.
            val item = items[index] as NoteItem
            // Every composer.startReplaceableGroup below is closed by a composer.endReplaceableGroup
            // on the same path; keep them paired when adding a branch.
            composer!!.startReplaceableGroup(-2121211604)
            // Read from noteItems rather than items. At index 0, getOrNull yields null, so the
            // flag comes from orFalse on null.
            val isPrevTable =
                noteItems.getOrNull(index - 1)?.isTable.orFalse()
            val isPrevCheckBox =
                noteItems.getOrNull(index - 1)?.isCheckBox.orFalse()
            composer.startReplaceableGroup(-206969911)
            // Consecutive table rows are drawn without a gap.
            if ((!item.isTable || !isPrevTable) && index != 0) {
                // Reached for every row except the first and except a table right after a table:
                // index 4 as text after a table calls it, while index 4 as a table after a table
                // does not.
                N0_2.a(
                    K0_2.i(
                        K0_2.h(Modifier, 0.0f, 1, null),
                        Dp(10f)
                    ),
                    composer,
                    6
                )
            }
            composer.endReplaceableGroup()

            // A type matching none of these branches composes nothing beyond the group above.
            when (item.type) {
                NoteItemType.TEXT -> {
                    composer.startReplaceableGroup(-206960081)
                    TextFieldItem(
                        item,
                        isDarkTheme,
                        updateNoteItem,
                        changeFocusIn,
                        deleteTextField,
                        composer,
                        0, 0
                    )
                    composer.endReplaceableGroup()
                }
                NoteItemType.CHECK_BOX -> {
                    composer.startReplaceableGroup(-206949851)
                    CheckBoxItem(
                        item,
                        isDarkTheme,
                        addCheckBox,
                        updateNoteItem,
                        changeFocusIn,
                        deleteNoteItemField,
                        composer
                        , 0, 0
                    )
                    composer.endReplaceableGroup()
                }
                NoteItemType.TABLE -> {
                    composer.startReplaceableGroup(-206938062)
                    // Only the table branch is given isPrevTable.
                    TableItem(
                        item,
                        isDarkTheme,
                        isPrevTable,
                        updateNoteItem,
                        changeFocusIn,
                        deleteNoteItemField,
                        composer, 0, 0
                    )
                    composer.endReplaceableGroup()
                }
                NoteItemType.Media -> {
                    composer.startReplaceableGroup(-2119712879)
                    // A null media falls into the else branch along with every non-image type.
                    when (item.media?.type) {
                        MediaType.IMAGE -> {
                            composer.startReplaceableGroup(-2119637084)
                            ImageItem(
                                mediaPath,
                                item,
                                isDarkTheme,
                                updateNoteItem,
                                changeFocusIn,
                                addTextField,
                                deleteNoteItemField,
                                viewMedia,
                                composer, 0, 0
                            )
                            composer.endReplaceableGroup()
                        }
                        else -> {
                            composer.startReplaceableGroup(-2119040458)
                            val textAlign = j_2.a()
                            // String concatenation turns a null media into the text null, so the
                            // message still renders.
                            X4_2.c(
                                "Unsupported media\n" + item.media,
                                p0_2.k(
                                    K0_2.h(Modifier, 0.0f, 1, null),
                                    Dp(10f)
                                ),
                                0L, 0L, null, null, null, 0L, null, j_2(textAlign), 0L, 0, false,
                                0, 0, null, null,
                                composer, 48, 0, 130556
                            )
                            composer.endReplaceableGroup()
                        }
                    }
                    composer.endReplaceableGroup()
                }
            }
            // Closes the outer group opened before the previous-row lookups, and must run on every
            // path that opened it.
            composer.endReplaceableGroup()
            // Guarded the same way as traceEventStart so start and end stay balanced while
            // tracing.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
