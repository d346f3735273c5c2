/*
 * Does nothing on failure. On success it clears checked and selected state, refreshes the adapter
 * and closes the dialog. It then posts DialogEvent(1, selectedFolder), shows an interstitial ad
 * and sets operateDatabaseDB.
 */
package com.fentador.cylaro.dialog.browser

import app.config.AppPreferences
import event.DialogEvent
import com.fentador.cylaro.tool.InterstitialAdManager
import org.greenrobot.eventbus.EventBus

suspend fun ImageDownDialog.imageDownFinishCoroutine(isSuccess: Boolean){
    if (isSuccess) {
        setAllChecked(false)
        updateCheckState()
        imageListAdapter.setAllSelected(false)
        imageListAdapter.resubmit()
        dismiss()
        // selectedFolder may hold an image's cache_url, which downloadImageCoroutine assigns when
        // no folder was chosen.
        EventBus.getDefault().post(DialogEvent(1,selectedFolder))
        InterstitialAdManager.getInstance().showAd(activity, "ad_insert_sniff_show")
        AppPreferences.operateDatabaseDB = true
    }
}
