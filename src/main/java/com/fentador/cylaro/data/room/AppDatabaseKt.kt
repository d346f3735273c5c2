/*
 * Exposes one lazily built, process-wide AppDatabase, plus createAppDb for building a fresh one
 * from the application context.
 */
@file:JvmName("AppDatabaseKt")

package com.fentador.cylaro.data.room

import com.fentador.cylaro.tool.AppContextHolder

// 【项目单例】数据库 Room 实例
@get:JvmName("appDbLazy")
val appDb: AppDatabase by lazy(DatabaseProvider() as () -> AppDatabase)

fun getAppDb(): AppDatabase = appDb

fun createAppDb(): AppDatabase =
  AppDatabase.createDatabase(
    context = AppContextHolder.appContext.applicationContext
  )
