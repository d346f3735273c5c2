/*
 * Kotlin one-argument function: casts its argument to BookmarkInfo and returns what
 * BookmarkUtils.Companion.getToppingKey() yields for it.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.dao.BookmarkInfo;

public final class BookmarkInfoMapper implements kotlin.jvm.functions.Function1 {
    public BookmarkInfoMapper() {}

    @Override
    public final Object invoke(Object bookmark) {
        return BookmarkUtils.Companion.getToppingKey().invoke((BookmarkInfo) bookmark);
    }

    public BookmarkInfoMapper(int i) {}
}
