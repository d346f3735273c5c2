/*
 * Holds two static lists of fully qualified activity class names, both filled once by the static
 * initializer when the class is first used. The lists are public, mutable ArrayLists, so callers
 * can read them with get or contains.
 */
package app.applock2;

import java.util.ArrayList;
import java.util.List;

public class ExcludedActivities {
    public static final List<String> adActivities;
    public static final List<String> splashActivities;

    static {
        // The capacities passed here only size the first backing array; each list grows as entries
        // are added beyond it.
        splashActivities = new ArrayList(1);
        adActivities = new ArrayList(3);

        // Names here refer to splash, launch-screen, loading or dispatch activities.
        splashActivities.add("com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity");
        splashActivities.add("com.twitter.app.onboarding.loading.OcfStartFlowActivity");
        splashActivities.add("com.whatsapp.Main");
        splashActivities.add("com.kakao.talk.activity.SplashActivity");
        splashActivities.add("jp.naver.line.android.activity.SplashActivity");
        splashActivities.add("com.facebook.messaging.auth.LaunchScreenActivity");
        splashActivities.add("com.facebook.messenger.splashscreen.MessengerSplashScreenActivity");
        splashActivities.add("com.facebook.katana.app.FacebookSplashScreenActivity");
        splashActivities.add("com.twitter.android.DispatchActivity");

        // Activity classes from advertising libraries.
        adActivities.add("com.google.android.gms.ads.AdActivity");
        adActivities.add("com.appnext.ads.interstitial.InterstitialActivity");
        adActivities.add("com.facebook.ads.AudienceNetworkActivity");
        adActivities.add("com.mbridge.msdk.reward.player.MBRewardVideoActivity");
        adActivities.add("com.mbridge.msdk.interstitial.activity.MBridgeInterstitialActivity");
        adActivities.add("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity");
        adActivities.add("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity");
        adActivities.add("com.bytedance.sdk.openadsdk.core.video.renderview.TTAdRenderViewActivity");
    }
}
