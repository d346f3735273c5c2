package com.fentador.cylaro.cleaner.manage;

/**
 * Returns the result of CleanPushManage.createDefaultValue() on every invoke call.
 */
public final class DefaultValueFunction implements hd.a_2 {
  public DefaultValueFunction() {
  }

  @Override
  public final Object invoke() {
    return CleanPushManage.createDefaultValue();
  }

  public DefaultValueFunction(int unused) {
  }
}
