/*
 * Decides whether the app may start activities from the background, with a different check per
 * ROM. hasBackgroundPermission picks the path through RomChecker. One ROM gets a reflective
 * AppOpsManager.checkOpNoThrow call, another a system content-provider query, and every other ROM
 * counts as allowed. Each path writes its result to ConfigMMKV.hasBackgroundPermission before
 * returning it. logAllOpsFields stands apart and logs AppOpsManager's static int fields by
 * reflection.
 */
package com.fentador.cylaro.tool

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import app.brirenor.RomChecker
import app.config.ConfigMMKV

/**
 * 后台启动权限检测
 */
object BackgroundPermissionUtil {

    // 打印 AppOpsManager 中所有静态 int 字段
    @Throws(IllegalAccessException::class)
    fun logAllOpsFields(context: Context) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val clazz = appOps.javaClass

        // Only static int fields declared on the service's runtime class are logged; they are read
        // with get(null), and an IllegalAccessException propagates to the caller.
        for (field in clazz.declaredFields) {
            if (field.type == Int::class.java && java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                field.isAccessible = true
                val value = field.get(null)
                LogUtils2.logMessage("getAllOPSField,${field.name} = $value")
            }
        }
    }


    @SuppressLint("Range")
    fun queryVivoBgStartStatus(context: Context): Int {
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        try {
            // Asks the provider for the row whose pkgname equals this package, and reads
            // currentstate from the first matching row only.
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getInt(it.getColumnIndex("currentstate")) // 0 = 允许
                }
            }
        } catch (e: Exception) {
            LogUtils2.logWarning("getVivoBgStartPermissionStatus,${e.message}")
        }
        // A null cursor, no matching row and any exception all fall through to 0, which
        // isVivoBgStartAllowed reads as allowed.
        return 0 // 无法查询时默认返回 0
    }

    // 主方法
    fun hasBackgroundPermission(context: Context): Boolean {
        // The stored ConfigMMKV value always reflects the most recent check, whichever branch ran.
        if (RomChecker.isRom("MIUI")) {
            ConfigMMKV.hasBackgroundPermission = isBackgroundStartAllowed(context)
            return ConfigMMKV.hasBackgroundPermission
        } else if (RomChecker.isRom("VIVO")) {
            ConfigMMKV.hasBackgroundPermission = isVivoBgStartAllowed(context)
            return ConfigMMKV.hasBackgroundPermission
        } else {
            ConfigMMKV.hasBackgroundPermission = true
            return ConfigMMKV.hasBackgroundPermission
        }
    }

    // vivo 检测方法
    fun isVivoBgStartAllowed(context: Context): Boolean {
        return queryVivoBgStartStatus(context) == 0
    }

    // 尝试使用反射调用 AppOpsManager.checkOpNoThrow
    fun isBackgroundStartAllowed(context: Context): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val op = if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.M) 67
                    else 10021
            // checkOpNoThrow is found by reflection with (int, int, String) parameters. It is
            // called with the version-chosen op, this process's uid and the package name, and only
            // MODE_ALLOWED counts as allowed.
            val method = manager.javaClass.getMethod("checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java)
            val result = method.invoke(manager, op, Process.myUid(), context.packageName) as Int

            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any reflection or cast failure gives false, so this path defaults to denied, whereas
            // the provider query defaults to allowed.
            LogUtils2.logWarning("67,"+e.message)
            return false
        }
    }




}
