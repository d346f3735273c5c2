/*
 * Wraps the static ImageAndFileActivity.createFolderDialog call as a Kotlin no-argument function.
 * Each invoke makes the call again and returns its value as Object.
 */
package com.fentador.cylaro.ui.activity;

import kotlin.jvm.functions.Function0;

// 由 lambda 生成的实现：返回 ImageAndFileActivity.createFolderDialog() 的结果
public final class ImageActivityProvider implements Function0 {
   public ImageActivityProvider() {
   }

   @Override
   public final Object invoke() {
      return ImageAndFileActivity.createFolderDialog();
   }

   public ImageActivityProvider(int i) {
   }
}
