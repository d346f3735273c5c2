/*
 * An androidx ViewModel subclass that adds no state or behaviour of its own.
 */
package com.fentador.cylaro.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 1)
public final class StableViewModel extends ViewModel {
    public static final int $stable = 0;
}
