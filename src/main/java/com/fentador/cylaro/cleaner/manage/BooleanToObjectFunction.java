package com.fentador.cylaro.cleaner.manage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets CleanPushManage.scanning to its argument; a non-Boolean argument throws
 * ClassCastException.
 */
public final class BooleanToObjectFunction implements Function1 {
  public BooleanToObjectFunction() {
  }

  @Override
  public final Object invoke(Object flag) {
    CleanPushManage.INSTANCE.setScanning((Boolean) flag);
    return Unit.INSTANCE;
  }

  public BooleanToObjectFunction(int unused) {
  }
}
