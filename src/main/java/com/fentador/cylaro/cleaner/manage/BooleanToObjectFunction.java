package com.fentador.cylaro.cleaner.manage;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument to CleanPushManage.handleFlag; a non-Boolean argument throws
 * ClassCastException.
 */
public final class BooleanToObjectFunction implements Function1 {
  public BooleanToObjectFunction() {
  }

  @Override
  public final Object invoke(Object flag) {
    return CleanPushManage.handleFlag((Boolean) flag);
  }

  public BooleanToObjectFunction(int unused) {
  }
}
