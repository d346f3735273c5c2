package com.fentador.cylaro.ui.activity;

import hd.a_2;

// 由 lambda 生成的实现：返回 ImageAndFileActivity.createFolderDialog() 的结果
public final class ImageActivityProvider implements a_2 {
   public ImageActivityProvider() {
   }

   @Override
   public final Object invoke() {
      return ImageAndFileActivity.createFolderDialog();
   }

   /**
    * The int argument is ignored; both constructors are the same.
    */
   public ImageActivityProvider(int i) {
   }
}
