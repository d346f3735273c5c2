package com.fentador.cylaro.cleaner.manage;

import hd.p_2;

/**
 * Passes both arguments as Long to CleanPushManage.handleLongPair; other types throw.
 */
public final class LongPairFunction implements p_2 {
  public LongPairFunction() {
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return CleanPushManage.handleLongPair((Long) obj, (Long) obj2);
  }

  public LongPairFunction(int unused) {
  }
}
