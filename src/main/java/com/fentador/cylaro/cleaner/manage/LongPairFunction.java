/*
 * Adapts CleanPushManage.handleLongPair to a two-argument Kotlin function; an argument that is not
 * a Long throws ClassCastException.
 */
package com.fentador.cylaro.cleaner.manage;

import kotlin.jvm.functions.Function2;

public final class LongPairFunction implements Function2 {
  public LongPairFunction() {
  }

  @Override
  public final Object invoke(Object first, Object second) {
    return CleanPushManage.handleLongPair((Long) first, (Long) second);
  }

  public LongPairFunction(int unused) {
  }
}
