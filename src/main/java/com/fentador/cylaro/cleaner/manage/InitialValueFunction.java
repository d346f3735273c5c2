/*
 * Adapts CleanPushManage.createInitialValue to a Kotlin no-argument function and returns its
 * result unchanged.
 */
package com.fentador.cylaro.cleaner.manage;

import kotlin.jvm.functions.Function0;

public final class InitialValueFunction implements Function0 {
  public InitialValueFunction() {
  }

  @Override
  public final Object invoke() {
    return CleanPushManage.createInitialValue();
  }

  public InitialValueFunction(int unused) {
  }
}
