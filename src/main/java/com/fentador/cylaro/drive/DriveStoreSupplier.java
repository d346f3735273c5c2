/*
 * Hands the result of DriveStore.getInstance() to Kotlin code as a no-argument function, calling
 * it again on each invoke.
 */
package com.fentador.cylaro.drive;

import kotlin.jvm.functions.Function0;

public final class DriveStoreSupplier implements Function0 {
    public DriveStoreSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DriveStore.getInstance();
    }

    // The argument is not used.
    public DriveStoreSupplier(int i) {
    }
}
