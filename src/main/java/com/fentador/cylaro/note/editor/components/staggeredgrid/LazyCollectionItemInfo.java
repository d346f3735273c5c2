/*
 * Describes one item of a lazy collection through its index, key, data, and packed offset, size
 * and center longs. DefaultImpls derives the center from the offset and size getters.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid;

import org.jetbrains.annotations.NotNull;

import androidx.compose.ui.unit.IntOffsetKt;

import x0.t_2;

public interface LazyCollectionItemInfo<T> {

    long getCenter_nOcc_ac();

    T getData();

    int getIndex();

    @NotNull
    Object getKey();

    long getOffset_nOcc_ac();

    long getSize_YbymL2g();

    public static final class DefaultImpls {
        // Center point: offset plus half of the size on each axis
        public static <T> long getCenter_nOcc_ac(@NotNull LazyCollectionItemInfo<? extends T> $this) {
            // The second coordinate comes from the low 32 bits of each long. For example, 100 in
            // the offset and 50 in the size give 100 + 50 / 2 = 125. Integer division rounds down,
            // so a size of 51 also adds 25.
            return IntOffsetKt.IntOffset(t_2.m($this.getOffset_nOcc_ac()) + (x0.x_2.m($this.getSize_YbymL2g()) / 2), ((int) ($this.getOffset_nOcc_ac() & 4294967295L)) + (((int) ($this.getSize_YbymL2g() & 4294967295L)) / 2));
        }
    }
}
