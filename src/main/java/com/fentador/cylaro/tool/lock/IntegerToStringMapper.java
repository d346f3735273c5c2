/*
 * Kotlin one-argument function that turns an Integer into its decimal string; for example, 42
 * becomes "42".
 */
package com.fentador.cylaro.tool.lock;

import kotlin.jvm.functions.Function1;

public final class IntegerToStringMapper implements Function1 {
   public IntegerToStringMapper() {}

   @Override
   public final Object invoke(Object i) {
      return String.valueOf(((Integer) i).intValue());
   }

   public IntegerToStringMapper(int i) {}
}
