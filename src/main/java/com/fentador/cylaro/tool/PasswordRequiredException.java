/*
 * Checked exception that signals a zip file needs a password, and always carries the same fixed
 * message.
 */
package com.fentador.cylaro.tool;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PasswordRequiredException extends Exception {
    public static final int $stable = 0;
    public PasswordRequiredException() {
        super("Need password to open the zip file");
    }
}
