/*
 * Provides one process-wide instance that turns app components on or off through PackageManager.
 * The Activity-based methods take a Context and use its packageManager, reading the current state
 * before changing it. The ComponentName methods use the packageManager cached from
 * AppContextHolder when the instance is built, so AppContextHolder must be ready before the first
 * getOrCreateInstance call. Every write passes DONT_KILL_APP, so changing a component's state does
 * not kill the app process.
 */
package com.fentador.cylaro.tool

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * The private constructor means the only way to get an instance is through getOrCreateInstance.
 */
class ComponentToggler private constructor() {
    private var packageManager: PackageManager?=null
    private val componentNames : ArrayList<ComponentName> = ArrayList()

    init {
        initPackageManager()
    }

    /**
     * Returns the backing list itself, not a copy; nothing shown here adds to it, so it starts
     * empty.
     */
    fun getComponentNames():List<ComponentName>{
        return componentNames
    }

    fun initPackageManager(){
        packageManager = AppContextHolder.getAppContext().applicationContext.packageManager
    }

    /**
     * Only an explicit COMPONENT_ENABLED_STATE_DISABLED returns false. DEFAULT, ENABLED and
     * DISABLED_USER all count as enabled.
     */
    fun isActivityEnabled(context: Context, activityClass: Class<*>): Boolean {
        val componentName = ComponentName(context, activityClass)
        val packageManager = context.packageManager
        val enabledSetting = packageManager.getComponentEnabledSetting(componentName)
        return enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }

    /**
     * Writes only when the state is DISABLED; a component still in its DEFAULT state is left
     * untouched.
     */
    fun enableActivity(context: Context, activityClass: Class<*>) {
        val componentName = ComponentName(context, activityClass)
        val packageManager = context.packageManager
        val currentSetting = packageManager.getComponentEnabledSetting(componentName)
        if (currentSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Does nothing when packageManager is null; a null name throws through the !! operator.
     */
    fun disableComponent(name: ComponentName?) {
        if (null != packageManager) {
            packageManager!!.setComponentEnabledSetting(
                name!!, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    fun enableComponent(name: ComponentName?) {
        if (null != packageManager) {
            packageManager!!.setComponentEnabledSetting(
                name!!, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    companion object {
        @Volatile
        private var instance: ComponentToggler? = null

        // Double-checked lazy creation of the shared instance
        @JvmStatic
        fun  getOrCreateInstance(): ComponentToggler? {
            // The first check skips locking once the instance exists. The second check, inside the
            // lock, stops two racing threads from each creating one, and @Volatile makes the
            // finished instance visible to other threads.
            if (instance == null) {
                synchronized(
                    ComponentToggler::class.java
                ) {
                    if (instance == null) instance =
                        ComponentToggler()
                }
            }
            return instance
        }
    }
}
