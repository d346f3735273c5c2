package com.fentador.cylaro.tool.lock;

import hd.l_2;

/**
 * Maps a boxed Integer to its decimal string. Any other argument throws ClassCastException.
 */
public final class IntegerToStringMapper implements l_2 {
   public IntegerToStringMapper() {}

   @Override
   public final Object invoke(Object i) {
      return String.valueOf(((Integer) i).intValue());
   }

   /**
    * The int argument is ignored.
    */
   public IntegerToStringMapper(int i) {}
}
