/*
 * Kotlin Function1 that maps a BookmarkInfo to the key produced by the last-time key function in
 * BookmarkUtils.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.dao.BookmarkInfo;

import kotlin.jvm.functions.Function1;

public final class BookmarkInfoMapper2 implements Function1 {
    public BookmarkInfoMapper2() {
    }

    @Override
    public final Object invoke(Object bookmark) {
        // An argument that is not a BookmarkInfo throws ClassCastException.
        return BookmarkUtils.Companion.getLastTimeKey().invoke((BookmarkInfo) bookmark);
    }

    /**
     * The int argument is ignored.
     */
    public BookmarkInfoMapper2(int i) {
    }
}
