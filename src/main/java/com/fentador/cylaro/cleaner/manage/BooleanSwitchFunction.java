package com.fentador.cylaro.cleaner.manage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets CleanPushManage.scanning to its argument; a non-Boolean argument throws
 * ClassCastException.
 */
public final class BooleanSwitchFunction implements Function1 {
  public BooleanSwitchFunction() {
  }

  @Override
  public final Object invoke(Object enabled) {
    CleanPushManage.INSTANCE.setScanning((Boolean) enabled);
    return Unit.INSTANCE;
  }

  public BooleanSwitchFunction(int unused) {
  }
}
