package com.fentador.cylaro.dialog;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// 定义一个名为 WindowInsetsListener 的最终类，实现 OnApplyWindowInsetsListener 接口
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Delegates to UnlockDialog.applyWindowInsets; the insets it returns are what child views
     * still receive.
     */
    @Override
    // 重写 onApplyWindowInsets 方法
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 调用 UnlockDialog 的 applyWindowInsets 方法并返回结果
        return UnlockDialog.applyWindowInsets(view, insets);
    }
}
