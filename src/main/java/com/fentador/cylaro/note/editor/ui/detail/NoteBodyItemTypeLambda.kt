package com.fentador.cylaro.note.editor.ui.detail

import kotlin.jvm.internal.Lambda

class NoteBodyItemTypeLambda(
    private val items: List<Any>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
