/*
 * Shows an import list for the action type given in the launch intent. It fills the list from the
 * shared Selection store, or asks the presenter to load it behind a progress dialog. It redraws
 * the list when the presenter calls onImportDone or when a local broadcast reports that loading
 * finished. One second after data setup it loads a native banner ad into the adBanner container. A
 * RESULT_OK for request code 106 is passed back to the caller with its hide count, and onDestroy
 * unregisters the receiver, clears the shared list and releases the ads.
 */
package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import explorer.ActionTypes
import explorer.ImportAdapter
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.data.ExplorerData
import com.fentador.cylaro.dialog.ProgressDialog
import com.fentador.cylaro.tool.picture.startRecording
import com.fentador.cylaro.tool.picture.takePhoto
import com.fentador.cylaro.widget.NiceLinearManager
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.banner.TPBanner
import com.tradplus.ads.open.nativead.TPNativeBanner
import constant.ActionKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import helper.AdManager
import helper.NativeAdHelper
import helper.PermissionRequester
import com.fentador.cylaro.tool.event.EventHelp
import extension.hide
import extension.show
import store.Selection
import contract.ImportContract
import mvp.ImportPresenter

class ImportActivity : BaseActivity<ImportPresenter>(), ImportContract.ImportDoneListener {

    private var banner: TPBanner? = null
    private var nativeBanner: TPNativeBanner? = null
    private var nativeAdHelper: NativeAdHelper? = null
    /**
     * Read from the launch intent on first use, which is when initView builds the adapter; a
     * missing extra becomes the empty string, and every later type check compares against this
     * value.
     */
    private val actionType by lazy { intent.getStringExtra(ACTION_TYPE_KEY) ?: "" }
    var adapter: ImportAdapter? = null

    // Refreshes the list once the selection data has finished loading
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The dialog is dismissed on every broadcast, but the list is redrawn only when the
            // shared list has entries, so an empty result leaves the current list on screen.
            progressDialog.dismiss()
            if (!Selection.getExplorerList().isNullOrEmpty()) {
                onImportDone()
            }
        }
    }

    override fun onClickConform() {

    }

    /**
     * Built lazily on first show or dismiss, after the activity has its context, and reused for
     * the activity's lifetime.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context,false)
    }


    override fun onImportDone() {
        progressDialog.dismiss()
        refreshList()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 103 is handled here; results for other codes stop after the super
        // call.
        if (requestCode != 103) return
        // Any non-granted entry leaves recording unstarted, so recording starts only once
        // every permission is granted. An empty grantResults counts as no denial and starts
        // recording.
        if (!hasDeniedPermission(grantResults)) {
            startRecording(this)
        }
    }

    /**
     * Returns true at the first entry that is not PERMISSION_GRANTED; for example, [GRANTED,
     * DENIED] returns true at the second entry, and an empty array returns false.
     */
    private fun hasDeniedPermission(grantResults: IntArray): Boolean {
        for (res in grantResults) if (res != PackageManager.PERMISSION_GRANTED) return true
        return false
    }

    override fun refreshLayout(e: String?) {
    }

    private fun loadBanner() {
        if (isFinishing || isDestroyed) return
        val adUnitId = getString(R.string.ad_banner)
        banner = TPBanner(this)
        findViewById<FrameLayout>(R.id.adBanner).removeAllViews()
        findViewById<FrameLayout>(R.id.adBanner).addView(banner)

        banner?.setAdListener(object : BannerAdListener() {
            override fun onAdLoaded(tpAdInfo: TPAdInfo) {
                super.onAdLoaded(tpAdInfo)
                if (isFinishing || isDestroyed) return
                EventHelp.upload(
                    this@ImportActivity,
                    "ad_banner_load",
                    mapOf(
                        "unit_type" to tpAdInfo.adSourceName,
                        "unit_id" to tpAdInfo.adSourceId,
                        "result" to "suc"
                        )
                )
                getTAG()
                banner?.visibility = View.VISIBLE
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
                super.onAdImpression(tpAdInfo)
                getTAG()
                val adSourceName = tpAdInfo.adSourceName
                EventHelp.upload(
                    this@ImportActivity,
                    "ad_banner_import_show",
                    mapOf(
                        "unit_type" to adSourceName,
                        "unit_id" to tpAdInfo.adSourceId,
                        "result" to "suc"

                        )
                )
            }

            override fun onAdLoadFailed(tpAdError: TPAdError) {
                super.onAdLoadFailed(tpAdError)
                findViewById<FrameLayout>(R.id.adBanner).let { container ->
                    container.hide()
                }
                val code = tpAdError.errorCode
                val msg = tpAdError.errorMsg
                EventHelp.upload(
                    this@ImportActivity,
                    "ad_banner_load",
                    mapOf("result" to "err-$code msg:$msg")
                )
                getTAG()
                tpAdError.errorMsg
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {
                super.onAdClicked(tpAdInfo)
                EventHelp.upload(
                    this@ImportActivity,
                    "ad_banner_click",
                    mapOf(
                        "unit_type" to tpAdInfo.adSourceName,
                        "unit_id" to tpAdInfo.adSourceId
                        )
                )
                getTAG()
                AdManager.getInstance().setAdClicked(true)
                AdManager.getInstance().recordAdClick()
            }
        })
        banner?.loadAd(adUnitId)
        getTAG()
    }

    private fun loadData() {
        // Only action types that match DEFAULT at index 0 or 1 read the shared Selection list; any
        // other type shows just the leading entry that refreshList always adds.
        if (ActionTypes.matches(ActionKind.DEFAULT,0,actionType) || ActionTypes.matches(ActionKind.DEFAULT,1,actionType)) {
            // A load starts only when the list is empty and no load is running, so a second load
            // is not started. If a load is already running, the else branch draws what exists, and
            // the broadcast redraws the list when that load ends.
            if (Selection.getExplorerList().isNullOrEmpty() && !Selection.isLoading()) {
                progressDialog.show()
                presenter?.load(actionType, this)
            } else {
                progressDialog.dismiss()
                refreshList()
            }
            // The index 0 match is reported as "photo", and anything else that reached this branch
            // (the index 1 match) is reported as "video".
            val type = if (ActionTypes.matches(ActionKind.DEFAULT, 0, actionType)) "photo" else "video"
            EventHelp.upload(context, "vault_import_index_show", mapOf("type" to type))


            // The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // within the second.
            lifecycleScope.launch {
                delay(1000)
                loadNativeBanner()
            }
        } else {
            refreshList()
        }
    }

    private fun loadNativeBanner() {
        // This runs after the delay, so the activity may be finishing or may have lost its window
        // by now.
        if (isFinishing || isDestroyed || window == null) return
        val adUnitId = getString(R.string.ad_banner_native)
        nativeBanner = TPNativeBanner(this)
        nativeAdHelper = NativeAdHelper.create()
        nativeBanner?.setAdListener( object : com.tradplus.ads.open.banner.BannerAdListener() {
            override fun onAdLoaded(tpAdInfo: com.tradplus.ads.base.bean.TPAdInfo) {
                if (isFinishing || isDestroyed) return
                EventHelp.upload(this@ImportActivity, "ad_banner_load", mapOf(
                    "unit_type" to tpAdInfo.adSourceName,
                    "unit_id" to tpAdInfo.adSourceId,
                    "result" to "suc"
                ))
                getTAG()
                nativeBanner?.visibility = View.VISIBLE
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
                EventHelp.upload(this@ImportActivity, "ad_banner_import_show",
                    mapOf(
                        "unit_type" to tpAdInfo.adSourceName,
                        "unit_id" to tpAdInfo.adSourceId,
                        "result" to "suc"
                    ))
            }

            override fun onAdLoadFailed(tpAdInfo: com.tradplus.ads.base.bean.TPAdError) {
                // A failed load hides the whole adBanner container, which is the same container
                // that show fills later.
                findViewById<FrameLayout>(R.id.adBanner).hide()
                EventHelp.upload(this@ImportActivity, "ad_banner_load", mapOf(
                    "result" to "err-${tpAdInfo.errorCode} msg:${tpAdInfo.errorMsg}"
                ))
                tpAdInfo.errorCode
                tpAdInfo.errorMsg
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {
                EventHelp.upload(
                    this@ImportActivity, "ad_banner_click",
                    mapOf(
                        "unit_type" to tpAdInfo.adSourceName,
                        "unit_id" to tpAdInfo.adSourceId
                    ))
                getTAG()
                AdManager.getInstance().setAdClicked(true)
                AdManager.getInstance().recordAdClick()

            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {
                val adSourceName: String? = tpAdInfo.adSourceName
            }
        } )
        // The state is checked again before each step that attaches to the activity, because it
        // can change while the listener is being set up.
        if (isFinishing|| isDestroyed || window== null) return
        nativeAdHelper?.load(nativeBanner, adUnitId)

        if (isFinishing || isDestroyed || window == null) return
        // Show the native ad only once it has loaded
        if (nativeAdHelper?.isLoaded() == false) return

        nativeAdHelper?.show( findViewById<FrameLayout>(R.id.adBanner))
    }

    companion object {


        private const val ACTION_TYPE_KEY = "action_type"
        private const val CURRENT_SELECT_DIR_NAME = "currentSelectDirName"

        /**
         * currentSelectDirName may be null and is passed through to ImportAdapter in initView. The
         * request code 106 is the same code that onActivityResult here treats as a result to pass
         * back.
         */
        fun start(activity: Activity, actionType: String, currentSelectDirName: String? = null) {
            val intent = Intent(activity, ImportActivity::class.java).apply {
                putExtra(ACTION_TYPE_KEY, actionType)
                putExtra(CURRENT_SELECT_DIR_NAME, currentSelectDirName)
            }
            activity.startActivityForResult(intent, 106)
        }
    }

    override fun initPresenter() = ImportPresenter()

    override fun getLayoutResId() = R.layout.activity_import

    /**
     * The list always starts with an entry built only from actionType, and the shared entries
     * follow it for the two DEFAULT types. The empty mask shows when the adapter is null or its
     * data is empty after setData.
     */
    private fun refreshList() {
        val list = mutableListOf<ExplorerData>()
        list.add(ExplorerData(actionType = actionType))
        if (ActionTypes.matches(ActionKind.DEFAULT, 0,actionType) || ActionTypes.matches(ActionKind.DEFAULT,1,actionType)) {
            list.addAll(Selection.getExplorerList())
        }
        adapter?.setData(list)
        if (adapter?.data.isNullOrEmpty()) {
            findViewById<View>(R.id.emptyMask).show()
        } else {
            findViewById<View>(R.id.emptyMask).hide()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackground()
        // The receiver is registered before loadData runs, so a broadcast from a load that
        // loadData starts is not missed.
        registerImportReceiver()
        // The adapter's callback picks the capture path: true starts recording, and false takes a
        // photo.
        adapter = ImportAdapter(actionType, intent.getStringExtra(CURRENT_SELECT_DIR_NAME)) { isVideo ->
            if (isVideo) startRecording(this) else takePhoto(this)
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // NiceLinearManager is given the activity's context and lays out the list in the
            // RecyclerView.
            layoutManager = NiceLinearManager(this@ImportActivity.context)
            adapter = this@ImportActivity.adapter
        }


        whiteBar(getString(R.string.import_title))
        loadData()
    }

    private fun registerImportReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("action.language.load.Succeed")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only for RESULT_OK on request code 106. selectHideCount is 0
        // when the extra is missing and null when data is null, and the activity then finishes
        // with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 106) {
            val selectHideCount = data?.getIntExtra("selectHideCount", 0)
            val intent = Intent().apply {
                putExtra("selectHideCount", selectHideCount)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        // The shared list is cleared so that the next time the screen opens it starts a fresh load
        // in loadData instead of reusing these entries.
        Selection.getExplorerList().clear()
        if (banner != null) {
            banner?.onDestroy()
            banner = null
        }
        // The native banner is destroyed and its views are removed from the container before the
        // reference is dropped; both fields are set to null so they are not used after destroy.
        if (nativeBanner != null) {
            nativeBanner?.onDestroy()
            findViewById<FrameLayout>(R.id.adBanner).removeAllViews()
            nativeBanner = null
        }
        super.onDestroy()
    }

}
