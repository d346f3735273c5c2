/*
 * Opens the guide screen with "from" and "page" extras. Before opening it, two of the entry points
 * queue the protect service's live worker, and one of them decides whether the guide is needed
 * from the init-finished flag.
 */
package app.brirenor;

import android.app.Activity;
import android.content.Intent;

import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.ui.activity.BrireNorGuideActivity;

public class GuideNavigator {
    public static final String SPLASH_START_FLAG_KEY = "splash_start_flag";

    public static void startGuideActivity(Activity activity, String referer, String nextPage) {
        activity.startActivity(new Intent(activity, BrireNorGuideActivity.class)
                .putExtra("from", referer)
                .putExtra("page", nextPage));
    }

    /**
     * Returns true only when it launched the guide, so the caller can stop its own flow. Once
     * setup has finished it does nothing and returns false.
     */
    public static boolean guideIfNotInitialized(Activity activity, String referer) {
        if (AppInitPrefs.isAppInitFinished()) {
            return false;
        }
        startGuideActivity(activity, referer, "BrireNorGuideActivity");
        return true;
    }

    /**
     * The worker is queued on every call, before the init check, whether or not the guide opens.
     */
    public static boolean checkServiceAndGuide(Activity activity, String referer) {
        BrireNorCheckService.enqueueLiveWorker(activity, SPLASH_START_FLAG_KEY);
        return guideIfNotInitialized(activity, referer);
    }

    public static void checkServiceAndStartPage(Activity activity, String referer, String pageName) {
        BrireNorCheckService.enqueueLiveWorker(activity, SPLASH_START_FLAG_KEY);
        startGuideActivity(activity, referer, pageName);
    }
}
