/*
 * Checked exception with one fixed Chinese message saying the file is too large to be opened.
 */
package com.fentador.cylaro.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FileTooLargeException extends Exception {
    public static final int $stable = 0;

    public FileTooLargeException() {
        super("文件过大，不支持打开");
    }
}
