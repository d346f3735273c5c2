/*
 * Passes the permissions dialog's enable action on to the activity's battery-optimization request.
 */
package com.fentador.cylaro.cleaner.ui

import com.fentador.cylaro.dialog.EnhancePermissionsDialog

internal class ConfirmDialogCallback(
    private val activity: CleanJunkActivity
) : EnhancePermissionsDialog.EnableListener {

    override fun onEnable() {
        activity.requestBatteryOptimization()
    }
}
