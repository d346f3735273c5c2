/*
 * Holds one native ad and one native banner and puts them on screen. A caller passes a TPNative to
 * loadNativeAd, or a TPNativeBanner plus a unit id to loadNativeBanner, which stores it and starts
 * loading. The ready checks, reload, destroy and show methods then act on whatever was stored
 * last, and do nothing while nothing is stored. showNativeAd inflates one of two layouts, fills it
 * from the ad's assets, styles it from the i argument and the ConfigMMKV theme values, and
 * registers the filled views with the renderer. getInstance supplies one shared manager.
 */
package com.fentador.cylaro.tool

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fentador.cylaro.R
import com.noober.background.drawable.DrawableCreator
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender
import com.tradplus.ads.open.nativead.TPNativeBanner
import app.config.ConfigMMKV as ThemeSettings

class NativeAdManager {

    /**
     * The last ad passed to loadNativeAd. Outside code can read it, but only that method replaces
     * it, and it is still kept after destroyNativeAd.
     */
    var nativeAd: TPNative? = null
        private set
    /**
     * The last banner accepted by loadNativeBanner. A null banner or an empty unit id leaves it
     * unchanged.
     */
    private var nativeBanner: TPNativeBanner?= null

    fun isNativeAdReady(): Boolean {
        // Returns false until an ad has been stored, so callers can poll this before any load.
        return nativeAd?.isReady ?: false
    }

    fun isNativeBannerReady(): Boolean {
        return nativeBanner?.isReady ?: false
    }

    /**
     * A null argument keeps the previous ad. Otherwise the new ad replaces the stored one without
     * destroying it, and loading starts at once.
     */
    fun loadNativeAd(native: TPNative?) {
       native?.let{
           nativeAd = it
           it.loadAd()
        }
    }

    fun loadNativeBanner(native: TPNativeBanner?, unitId: String?) {
        native?.let{
            if( !unitId.isNullOrEmpty()){
                nativeBanner = it
                it.loadAd(unitId)
            }
        }
    }

    fun destroyNativeAd() {
        // Only tells the ad to destroy itself. The reference stays in nativeAd, so later ready,
        // reload and show calls still reach the same object.
        nativeAd?.onDestroy()
    }

    fun reloadNativeAd() {
        nativeAd?.reloadAd()
    }

    /**
     * i chooses the look: -1 (the default) gives the simple template with theme-driven colours,
     * and any other value gives the horizontal banner layout with fixed colours. Nothing happens
     * until loadNativeAd has stored an ad.
     */
    fun showNativeAd(ac: Activity, adContainer: ViewGroup, i: Int = -1) {
        nativeAd?.let {
            it.showAd(adContainer, object : TPNativeAdRender() {
                // Create a native ad layout
                override fun createAdLayoutView(): ViewGroup {
                    val li = ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                   // The layout is inflated without a parent, so nothing is attached here; the
                   // returned root is what renderAdView fills and returns.
                   return li.inflate(if (i==-1) R.layout.ad_template_native_simple else R.layout.ad_banner_horizontal, null) as ViewGroup
                }

                // Render a native ad view
                override fun renderAdView(view: TPNativeAdView): ViewGroup {
                    // Each render builds a fresh layout. Any findViewById below can return null
                    // when the chosen layout lacks that id, and each step checks for this.
                    val adLayoutView = createAdLayoutView() // Create an ad layout view

                    //  Render a media view
                    val imgMainView = adLayoutView.findViewById<ImageView>(R.id.ad_main_image)
                    if (imgMainView != null) {
                        // The main slot takes the media view first, then a drawable, then a URL. A
                        // media view takes the placeholder ImageView's place inside its parent,
                        // reuses its layout params and is added to clickViews, but it goes at the
                        // end of that parent, not at the placeholder's index.
                        if (view.mediaView != null) {
                            val relLayoutParams = imgMainView.layoutParams
                            val imgParent = imgMainView.parent
                            if (imgParent != null) {
                                val tempParent = imgParent as ViewGroup
                                tempParent.removeView(imgMainView)
                                tempParent.addView(view.mediaView, relLayoutParams)
                                clickViews.add(view.mediaView)
                            }
                        } else if (view.mainImage != null) { // Render a main image
                            imgMainView.setImageDrawable(view.mainImage)
                        } else if (view.mainImageUrl != null) { // Render a main image URL
                            TPImageLoader.getInstance()
                                .loadImage(imgMainView, view.mainImageUrl)
                        }
                    }

                    // Render an icon image
                    var imgIconView = adLayoutView.findViewById<ImageView>(R.id.ad_icon_image)
                    // Holds the view that setIconView registers: the placeholder by default, or
                    // the ad's own icon view when that replaces it.
                    var registeredIconView: View? = imgIconView
                    if (imgIconView != null) {
                        if (view.iconImage != null) {
                            imgIconView.setImageDrawable(view.iconImage)
                        } else if (view.iconImageUrl != null) { // Render an icon image URL
                            TPImageLoader.getInstance()
                                .loadImage(imgIconView, view.iconImageUrl)
                        } else if (view.iconView != null) {
                            val relLayoutParams = imgIconView.layoutParams
                            val imgParent = imgIconView.parent
                            // The ad's own icon view takes the place of the placeholder
                            val placeholder = imgIconView
                            // Reassigning means setIconView below registers the ad's view.
                            val adIconView: View = view.iconView
                            registeredIconView = adIconView
                            if (imgParent != null) {
                                val tempParent = imgParent as ViewGroup
                                // Keeping the child index and copying the placeholder's id and
                                // layout params keeps sibling order, and later lookups of
                                // ad_icon_image find the new view.
                                val childIndex = tempParent.indexOfChild(placeholder)
                                tempParent.removeView(placeholder)
                                adIconView.id = R.id.ad_icon_image
                                tempParent.addView(adIconView, childIndex, relLayoutParams)
                            }
                        }
                    }

                    // Render a title view
                    val titleText = adLayoutView.findViewById<TextView>(R.id.ad_title_text)
                    if (titleText != null && view.title != null) {
                        titleText.text = view.title
                        // With i == -1 the text colour depends on colorMode: one colour when it is
                        // 1, another for any other value. The subtitle below follows the same
                        // scheme.
                        if (i == -1) {
                            if(ThemeSettings.colorMode==1){
                                titleText.setTextColor(Color.parseColor("#333333"))
                            } else {
                                titleText.setTextColor(Color.parseColor("#ffffff"))
                            }
                        } else {
                            titleText.setTextColor(Color.parseColor("#333333"))
                        }
                    }

                    // Render a subtitle view
                    val detailText = adLayoutView.findViewById<TextView>(R.id.ad_describe_text)
                    if (detailText != null && view.subTitle != null) {
                        detailText.text = view.subTitle
                        if (i == -1) {
                            if(ThemeSettings.colorMode==1){
                                detailText.setTextColor(Color.parseColor("#FF666666"))
                            } else {
                                detailText.setTextColor(Color.parseColor("#FFB3B3B3"))
                            }
                        } else {
                            detailText.setTextColor(Color.parseColor("#808080"))
                        }
                    }

                    val groupLayout = adLayoutView.findViewById<LinearLayout>(R.id.ad_group_bg)
                    // For the simple template this sets a flat colour chosen by colorMode. For
                    // other layouts a 4dp rounded drawable replaces the background, translucent
                    // when i is 0 and opaque otherwise.
                    if (groupLayout != null ) {
                        if (i == -1) {
                            if(ThemeSettings.colorMode==1){
                                groupLayout.setBackgroundColor(Color.parseColor("#4DFFFFFF"))
                            } else {
                                groupLayout.setBackgroundColor(Color.parseColor("#1FFFFFFF"))
                            }
                        } else {
                            groupLayout.setBackground(DrawableCreator.Builder()
                                .setCornersRadius(dpToPx(4))
                                .setSolidColor(if(i==0) Color.parseColor("#99FFFFFF") else Color.parseColor("#FFFFFFFF"))
                                .build())
                        }
                    }

                    // Picks the first theme whose name equals the stored background name. If none
                    // matches, theme is null and the simple template leaves the badge and
                    // call-to-action backgrounds as the layout defines them.
                    val theme = ThemeSettings.themeBeans.firstOrNull {
                        it.name == ThemeSettings.themeBackground
                    }
                    // Render an AD text view
                    val adBadge = adLayoutView.findViewById<TextView>(R.id.ad_badge)
                    if (adBadge != null ) {
                        if (i == -1) {
                            // A null or empty adColorLeft falls back to the literal default. A
                            // non-empty but malformed value makes Color.parseColor throw
                            // IllegalArgumentException.
                            theme?.let {
                                adBadge.setBackground(DrawableCreator.Builder()
                                    .setCornersRadius(dpToPx(4))
                                    .setSolidColor(Color.parseColor(it.adColorLeft.takeUnless { color -> color.isNullOrEmpty() } ?: "#FFFF853B"))
                                    .build())
                            }
                        } else {
                            adBadge.setBackground(DrawableCreator.Builder()
                                .setCornersRadius(dpToPx(4))
                                .setSolidColor(Color.parseColor("#FFFFC563"))
                                .build())
                        }
                    }
                    
                    // Render a call to action
                    val callToAction = adLayoutView.findViewById<Button>(R.id.ad_call_to_action)
                    // The button is filled and styled only when the ad supplies call-to-action
                    // text. Its text is always white, and for the simple template its background
                    // colour comes from the theme's lineColorRight.
                    if (callToAction != null && view.callToAction != null) {
                        callToAction.text = view.callToAction
                        // Set btn TextColor
                        callToAction.setTextColor(Color.WHITE)
                        if (i == -1) {
                            theme?.let {
                                callToAction.setBackground(DrawableCreator.Builder()
                                    .setCornersRadius(dpToPx(15))
                                    .setSolidColor(Color.parseColor(it.lineColorRight.takeUnless { color -> color.isNullOrEmpty() } ?: "#ff2680ff"))
                                    .build())
                            }
                        } else {
                            callToAction.setBackground(DrawableCreator.Builder()
                                .setCornersRadius(dpToPx(15))
                                .setSolidColor(Color.parseColor("#FF2F80ED"))
                                .build())
                        }
                    }


                    // This is null when the inflated layout has no AdChoices container.
                    val adChoicesContainer = adLayoutView.findViewById<FrameLayout>(R.id.ad_choices_container)

                    // Registration runs after the replacements above, so the icon slot receives
                    // the ad's own icon view if it took the placeholder's place. Every view passes
                    // true except the AdChoices container.
                    setImageView(imgMainView, true)
                    setIconView(registeredIconView, true)
                    setTitleView(titleText, true)
                    setSubTitleView(detailText, true)
                    setCallToActionView(callToAction, true)
                    setAdChoicesContainer(adChoicesContainer, false)
                    return adLayoutView // Return the native ad layout view
                }
            }, "")
        }

    }

    /**
     * The banner is first removed from any previous parent, because Android throws
     * IllegalStateException when a view that already has a parent is added. This lets the same
     * banner move between containers. Nothing happens before loadNativeBanner has stored a banner.
     */
    fun showNativeBanner(adContainer: ViewGroup) {
       nativeBanner?.let {nativeBannerAd ->
           // Remove the parent view if it exists
           val parent = nativeBannerAd.parent
           if (parent is ViewGroup) {
               parent.removeView(nativeBannerAd)
           }
           // Show the ad in the specified container
           adContainer.addView(nativeBannerAd)
           nativeBannerAd.showAd()
       }
    }


    companion object {

        // 当前类的唯一实例
        @Volatile
        private var instance: NativeAdManager? = null

        @JvmStatic
        fun getInstance(): NativeAdManager {
            //如果唯一实例已经创建，就直接获取返回它
            instance?.let { return it }
            //如果唯一实例还未创建，先枷锁，避免多线程重复创建实例
            return synchronized(this) {
                //再次判断instance已被创建，防止在synchronized之前唯一实例已被创建，又新创建了一个
                instance ?: NativeAdManager().also { instance = it }
            }
        }

    }

}
