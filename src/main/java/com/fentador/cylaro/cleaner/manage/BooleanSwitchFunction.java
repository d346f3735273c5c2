package com.fentador.cylaro.cleaner.manage;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument to CleanPushManage.handleSwitch; a non-Boolean argument throws
 * ClassCastException.
 */
public final class BooleanSwitchFunction implements Function1 {
  public BooleanSwitchFunction() {
  }

  @Override
  public final Object invoke(Object enabled) {
    return CleanPushManage.handleSwitch((Boolean) enabled);
  }

  public BooleanSwitchFunction(int unused) {
  }
}
