package com.fentador.cylaro.data.room

import com.fentador.cylaro.tool.AppContextHolder

// 【项目单例】数据库 Room 实例
val appDb by lazy {
  // Built once on first access, always from the application context.
  AppDatabase.createDatabase(
    context = AppContextHolder.appContext.applicationContext
  )
}
