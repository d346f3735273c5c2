/*
 * Marker interface for argument types that must be Parcelable; it adds no methods.
 */
package com.fentador.cylaro.tool;

import android.os.Parcelable;

public interface ParcelableArgs extends Parcelable {
}
