/*
 * CancellationException subclass with no message or cause; $stable is the Compose stability flag
 * that goes with StabilityInferred.
 */
package com.fentador.cylaro.tool.apphelp;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.CancellationException;

@StabilityInferred(parameters = 1)
public final class TaskCancelledException extends CancellationException {

    public static final int $stable = 0;

    public TaskCancelledException() {
    }
}
