package com.fentador.cylaro.cleaner.manage;

/**
 * Returns the result of CleanPushManage.createInitialValue() on every invoke call.
 */
public final class InitialValueFunction implements hd.a_2 {
  public InitialValueFunction() {
  }

  @Override
  public final Object invoke() {
    return CleanPushManage.createInitialValue();
  }

  public InitialValueFunction(int unused) {
  }
}
