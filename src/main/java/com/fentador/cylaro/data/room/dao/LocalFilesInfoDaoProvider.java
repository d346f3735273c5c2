package com.fentador.cylaro.data.room.dao;

import kotlin.jvm.functions.Function0;

// 定义一个名为 LocalFilesInfoDaoProvider 的最终类，实现 Function0 接口
public final class LocalFilesInfoDaoProvider implements Function0 {
    /**
     * Supplies the value of LocalFilesInfoDao.DefaultImpls.getUnitValue on each invoke, deferring
     * the call until needed.
     */
    @Override
    // 重写 invoke 方法
    public final Object invoke() {
        // 调用 LocalFilesInfoDao 的 getUnitValue 方法并返回结果
        return LocalFilesInfoDao.DefaultImpls.getUnitValue();
    }
}
