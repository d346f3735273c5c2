/*
 * Callback interface taking one HibradFileParcel per call.
 */
package com.fentador.cylaro.tool.explore;

public interface OnFileFound {
	void onFileFound(HibradFileParcel file);
}
