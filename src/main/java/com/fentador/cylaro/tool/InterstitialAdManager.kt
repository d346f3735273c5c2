/*
 * Wraps a single TradPlus TPInterstitial so the app loads, gates and shows interstitial ads from
 * one shared instance. loadAd tags the user segment, builds the ad object once with its listeners,
 * and requests an ad. The listeners upload analytics events and drive the showing flag and the
 * stored timestamp. canShow combines that flag, a minimum interval and ad readiness. A show
 * request stores a request code and callback, which onAdClosed delivers and then clears.
 */
package com.fentador.cylaro.tool

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.fentador.cylaro.R
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.util.SegmentUtils
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.interstitial.TPInterstitial
import app.config.ConfigMMKV
import java.util.HashMap

/**
 * 插屏广告管理单例：统一管理 TradPlus 插屏广告加载、展示、频率限制与回调。
 */
class InterstitialAdManager {

    companion object {
        @Volatile
        private var instance: InterstitialAdManager? = null

        fun getInstance(): InterstitialAdManager {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdManager().also { instance = it }
            }
        }

        /** 判断是否非自然量渠道用户 */
        fun isNonNaturalChannel(): Boolean {
            val ctx = ConfigMMKV
            // Returns true only when a referrer time was recorded (greater than 0) and the
            // referrer is non-empty, not "no_source", and absent from adSources; otherwise the
            // user counts as natural.
            if (ctx.referrerTime > 0) {
                val ref = ctx.installReferrer
                if (!ref.isNullOrEmpty() && ctx.installReferrer != "no_source" && !ctx.adSources.contains(ctx.installReferrer)) {
                    return true
                }
            }
            return false
        }
    }

    private var interstitial: TPInterstitial? = null

    /** 回调接口 */
    fun interface ResultCallback {
        fun onResult(resultCode: Int)
    }

    private var callback: ResultCallback? = null
    /** 广告展示类型（用于 EventHelp 事件上报） */
    private var showType: String = ""
    /** 广告关闭后回传给回调的请求码 */
    private var showRequestCode: Int = -1

    /** 当前是否处于广告展示中 */
    private var showing = false

    private var pending = false

    // ==================== 状态查询 ====================

    val isPending: Boolean get() = pending

    fun getShowRequestCode(): Int = showRequestCode

    // ==================== 广告加载 ====================

    /**
     * 加载插屏广告。
     */
    fun loadAd(context: Context) {
        // Segment map passed to SegmentUtils before loading; the channel entry is added only when
        // both a referrer value and its time are stored.
        val userParams: HashMap<String, Any?> = hashMapOf(
            "user_id" to AppHelp.getDeviceId(context)
        )
        val ctx = ConfigMMKV
        val ref = ctx.installReferrer
        if (!TextUtils.isEmpty(ref) && ctx.referrerTime > 0) {
            userParams["channel"] = ref
        }
        SegmentUtils.initCustomMap(userParams)

        // The ad object and listeners are built only on the first call; later calls reuse them and
        // just request another load, and the listeners keep the context from that first call.
        if (interstitial == null) {
            interstitial = TPInterstitial(context, context.getString(R.string.ad_unit_id_interstitial)).apply {
                setAllAdLoadListener(object : LoadAdEveryLayerListener {
                    override fun onAdStartLoad(adUnitId: String?) {
                        EventHelp.uploadWithAppContext("ad_insert_load")
                    }

                    override fun onAdAllLoaded(isSuccess: Boolean) {}
                    override fun onAdIsLoading(adUnitId: String?) {}
                    override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {}
                    override fun onBiddingStart(info: TPAdInfo?) {}
                    override fun oneLayerLoadFailed(error: TPAdError?, info: TPAdInfo?) {}
                    override fun oneLayerLoadStart(info: TPAdInfo?) {}
                    override fun oneLayerLoaded(info: TPAdInfo?) {}
                })
            }
            // 上报插屏广告各生命周期事件并维护展示状态
            interstitial?.setAdListener(object : InterstitialAdListener {
                override fun onAdClicked(info: TPAdInfo?) {
                    ReceiverState.getInstance().adClicked = true
                    EventHelp.upload(context, "ad_insert_click",
                        mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId))
                }

                override fun onAdClosed(info: TPAdInfo?) {
                    // Stamping the close time restarts the interval, the next ad is requested, and
                    // showing is cleared before the callback runs, so the callback sees showing as
                    // false.
                    SpUtils.putLong("time_ad_interstitial_0803", System.currentTimeMillis())
                    interstitial?.loadAd()
                    showing = false
                    callback?.onResult(showRequestCode)
                    // Clearing the code after delivery means a later close without a new show
                    // request reports -1.
                    showRequestCode = -1
                }

                override fun onAdFailed(error: TPAdError?) {
                    EventHelp.upload(context, "ad_insert_load_fail",
                        mapOf("result" to "err-${error?.errorCode} msg:${error?.errorMsg}"))
                }

                override fun onAdImpression(info: TPAdInfo?) {
                    // Impression also stamps the time, so the interval counts from when the ad
                    // appeared as well as from when it closed.
                    SpUtils.putLong("time_ad_interstitial_0803", System.currentTimeMillis())
                    ReceiverState.getInstance().adClicked = false
                    showing = true
                    EventHelp.upload(context, showType,
                        mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId, "result" to "suc"))
                }

                override fun onAdLoaded(info: TPAdInfo?) {
                    EventHelp.upload(context, "ad_insert_load_suc",
                        mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId, "result" to "suc"))
                }

                override fun onAdVideoEnd(info: TPAdInfo?) {}
                override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {}
                override fun onAdVideoStart(info: TPAdInfo?) {}
            })
        }
        interstitial?.loadAd()
    }

    // ==================== 展示逻辑 ====================

    /** 当前是否可以展示插屏广告（未在展示中、已过间隔且广告已就绪或尚未创建） */
    fun canShow(): Boolean {
        if (showing) return false
        if (!isIntervalElapsed()) return false
        // When no ad object exists yet, the elvis yields true, so the check passes before loadAd
        // has ever run.
        return interstitial?.isReady ?: true
    }

    /** 当前插屏是否正在展示中 */
    fun isShowing(): Boolean = showing

    /**
     * 能展示时展示插屏广告，关闭后回调请求码；否则立即回调请求码。
     */
    fun tryShowAd(ac: Activity, showType: String, requestCode: Int, callback: (Int) -> Unit) {
        // Goes through getInstance() rather than this; the extra non-null check sends the
        // not-yet-created case to the immediate callback branch.
        if (getInstance().canShow() && getInstance().interstitial != null) {
            getInstance().showAdWithCallback(ac, showType, requestCode) { callback(it) }
        } else {
            callback(requestCode)
        }
    }

    /**
     * 展示插屏广告并注册结果回调。
     * 只有通过展示检查时才记录请求码与回调。
     */
    fun showAdWithCallback(ac: Activity, showType: String, requestCode: Int, l: ResultCallback) {
        // Code and callback are stored only after showAd passes, so a refused show leaves any
        // earlier callback in place.
        if (showAd(ac, showType)) {
            this.showRequestCode = requestCode
            this.callback = l
        }
    }

    /**
     * 展示插屏广告。
     * @return true 表示已通过展示检查（广告已发起展示或尚未创建）；false 表示无法展示
     */
    fun showAd(activity: Activity?, showType: String): Boolean {
        if (activity == null) return false
        if (!canShow()) {
            return false
        }
        interstitial?.let { ad ->
            this.showType = showType
            ad.showAd(activity, "")
        }
        return true
    }

    // ==================== 时间管理 ====================

    /** 记录广告展示时间 */
    fun recordShowTime() {
        SpUtils.putLong("time_ad_interstitial_0803", System.currentTimeMillis())
    }

    /**
     * 是否已超过广告间隔时间。
     */
    fun isIntervalElapsed(): Boolean {
        // A missing timestamp reads as 0, making diff the full epoch time, so the first show is
        // never blocked by the interval.
        val saveTime = SpUtils.getLong("time_ad_interstitial_0803", 0)
        val diff = System.currentTimeMillis() - saveTime
        val config = AppHelp.getCachedAppConfig()
        // Natural users wait gap_insert seconds (default 60), others gap_insert_not_natural
        // (default 30); with gap 60 and the last show 45 s ago, diff is 45000 < 60000, so this
        // returns false.
        val gap = if (!isNonNaturalChannel()) {
            config?.data?.gap_insert ?: 60L
        } else {
            config?.data?.gap_insert_not_natural ?: 30L
        }
        LogUtils2.logMessage("trad 广告展示时间差值是:${diff / 1000}s 间隔配置是:${gap}s, " +
                "referrer:${ConfigMMKV.installReferrer}, 自然量渠道有:${ConfigMMKV.adSources}")
        return diff >= gap * 1000L
    }

    /** 外部设置 pending 标志 */
    fun setPending(flag: Boolean) {
        pending = flag
    }

    /** 重置展示状态 */
    fun resetShowing() {
        showing = false
    }

    /** 设置广告展示请求码 */
    fun setShowRequestCode(code: Int) {
        this.showRequestCode = code
    }
}
