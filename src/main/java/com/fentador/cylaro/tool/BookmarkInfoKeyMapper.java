/*
 * Kotlin Function1 that maps a BookmarkInfo to the key produced by the clicks-key function in
 * BookmarkUtils.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.dao.BookmarkInfo;

import kotlin.jvm.functions.Function1;

public final class BookmarkInfoKeyMapper implements Function1 {
    public BookmarkInfoKeyMapper() {
    }

    @Override
    public final Object invoke(Object bookmark) {
        // An argument that is not a BookmarkInfo throws ClassCastException.
        return BookmarkUtils.Companion.getClicksKey().invoke((BookmarkInfo) bookmark);
    }

    /**
     * The int argument is ignored.
     */
    public BookmarkInfoKeyMapper(int i) {
    }
}
