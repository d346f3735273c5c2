package com.fentador.cylaro.data.room;

import kotlin.jvm.functions.Function0;

// 定义一个名为 DatabaseProvider 的最终类，实现 Function0 接口
public final class DatabaseProvider implements Function0 {
    /**
     * Function0 wrapper, so the database is only built when a caller invokes it.
     */
    @Override
    // 重写 invoke 方法
    public final Object invoke() {
        // 调用 createAppDb() 方法并返回其结果
        return AppDatabaseKt.createAppDb();
    }
}
