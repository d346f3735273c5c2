/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The parts of one native ad, handed to TPNativeAdRender.renderAdView. */
public class TPNativeAdView {
    public View mediaView;
    public Drawable mainImage;
    public String mainImageUrl;
    public Drawable iconImage;
    public String iconImageUrl;
    public View iconView;
    public String title;
    public String subTitle;
    public String callToAction;

    public View getMediaView() { return mediaView; }
    public Drawable getMainImage() { return mainImage; }
    public String getMainImageUrl() { return mainImageUrl; }
    public Drawable getIconImage() { return iconImage; }
    public String getIconImageUrl() { return iconImageUrl; }
    public View getIconView() { return iconView; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getCallToAction() { return callToAction; }
}
