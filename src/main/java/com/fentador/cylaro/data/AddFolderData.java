package com.fentador.cylaro.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fentador.cylaro.base.IData;

/**
 * Marker item with no state of its own; $stable 0 marks it as stable for Compose.
 */
@StabilityInferred(parameters = 1)
// 定义一个名为 AddFolderData 的最终类，实现 IData 接口
public final class AddFolderData implements IData {
    // 定义一个常量 $stable，值为 0
    public static final int $stable = 0;
}
