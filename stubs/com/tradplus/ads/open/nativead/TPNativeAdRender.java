/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;

/** Builds the view of one native ad; called only for a loaded ad, which the stand-in never has. */
public abstract class TPNativeAdRender {
    protected final ArrayList<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView view);

    public void setTitleView(View view, boolean clickable) { if (clickable) clickViews.add(view); }
    public void setSubTitleView(View view, boolean clickable) { if (clickable) clickViews.add(view); }
    public void setCallToActionView(View view, boolean clickable) { if (clickable) clickViews.add(view); }
    public void setIconView(View view, boolean clickable) { if (clickable) clickViews.add(view); }
    public void setImageView(View view, boolean clickable) { if (clickable) clickViews.add(view); }
    public void setAdChoicesContainer(ViewGroup view, boolean clickable) { if (clickable) clickViews.add(view); }
}
