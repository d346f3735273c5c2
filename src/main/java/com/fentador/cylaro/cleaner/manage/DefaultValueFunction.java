/*
 * Adapts CleanPushManage.createDefaultValue to a Kotlin no-argument function and returns its
 * result unchanged.
 */
package com.fentador.cylaro.cleaner.manage;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFunction implements Function0 {
  public DefaultValueFunction() {
  }

  @Override
  public final Object invoke() {
    return CleanPushManage.createDefaultValue();
  }

  public DefaultValueFunction(int unused) {
  }
}
