package com.fentador.cylaro.cleaner.manage;

import hd.l_2;

/**
 * Passes its argument to CleanPushManage.handleFlag; a non-Boolean argument throws
 * ClassCastException.
 */
public final class BooleanToObjectFunction implements l_2 {
  public BooleanToObjectFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return CleanPushManage.handleFlag((Boolean) obj);
  }

  public BooleanToObjectFunction(int unused) {
  }
}
