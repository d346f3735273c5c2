/*
 * Adapts FloatNewAppMgr.resolveLayoutId to Kotlin's two-argument function type by casting its
 * arguments to AppItem and Integer.
 */
package com.fentador.cylaro.tool.lock;

import app.download.model.AppItem;

import kotlin.jvm.functions.Function2;

public final class IndexedItemInvoker implements Function2 {
   public IndexedItemInvoker() {}

   @Override
   public final Object invoke(Object item, Object i) {
      return FloatNewAppMgr.resolveLayoutId((AppItem) item, (Integer) i);
   }

   public IndexedItemInvoker(int i) {}
}
