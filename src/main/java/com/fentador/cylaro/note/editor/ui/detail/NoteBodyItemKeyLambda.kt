/*
 * Supplies the lazy list's item key by passing each index and its item to the key callback.
 */
package com.fentador.cylaro.note.editor.ui.detail

import kotlin.jvm.internal.Lambda

class NoteBodyItemKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
