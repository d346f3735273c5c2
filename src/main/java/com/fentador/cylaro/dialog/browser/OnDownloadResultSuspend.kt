/*
 * On success it clears every selection, dismisses the dialog, posts a DownloadEvent with code 1
 * and the cover URL, shows an ad and sets the operateDatabaseDB preference. On failure it only
 * restores the start button.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AdManager
import app.config.AppPreferences
import org.greenrobot.eventbus.EventBus
import event.DownloadEvent

internal suspend fun ImageAndVideoDownDialog.onDownloadResultSuspend(
    mAdaptDataBinding: Boolean
) {
    if (mAdaptDataBinding) {
        setAllSelected(false)
        updateSelectState()
        imageListAdapter.selectAll(false)
        dismiss()
        EventBus.getDefault().post(DownloadEvent(1, coverUrl))
        AdManager.getInstance().show(
            activity,
            "ad_insert_sniff_show"
        )
        AppPreferences.operateDatabaseDB = true
    } else {
        startLabel.text = activity.getString(R.string.start)
        startButton.isEnabled = true
    }
}
