/*
 * Decides whether to prompt the user for a rating, combining a cached remote app configuration
 * with usage counters kept in AppPrefs. getInstance lazily creates one shared helper under a class
 * lock. A true result records the current time as the rating day, so each call both checks and
 * consumes the prompt window.
 */
package com.fentador.cylaro.tool;

import android.content.Context;

import com.fentador.cylaro.network.data.AppConfig;
import com.fentador.cylaro.network.data.AppConfig2;
import com.fentador.cylaro.network.data.AppInfo;
import com.fentador.cylaro.tool.apphelp.AppHelp;
import prefs.AppPrefs;

public class RatingHelper {
    /**
     * One day is 86,400,000 ms, and the three-day value below is 259,200,000 ms.
     */
    public static final long ONE_DAY_MILLIS = 1000L * 60 * 60 * 24;
    public static final long THREE_DAY_MILLIS = 1000L * 60 * 60 * 24 * 3;
    public static RatingHelper instance;
    public static final String TAG = "RatingHelper";

    public RatingHelper() {
    }

    public static RatingHelper getInstance() {
        if (instance == null) {
            synchronized (RatingHelper.class) {
                if (instance == null) {
                    instance = new RatingHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Without a cached config the remote checks are skipped. Otherwise the prompt is refused when
     * switch_star is off or when app_info's up_code exceeds 22250. After that, it needs no prior
     * rating, at least one day since init time, and more than 3 opens, meaning 4 or more.
     */
    public boolean shouldShowRating(Context context) {
        AppConfig<AppConfig2> cachedConfig = AppHelp.INSTANCE.getCachedAppConfig();

        if (cachedConfig != null) {
            boolean isStarSwitchOn = cachedConfig.getData().getSwitch_star();
            if (!isStarSwitchOn) {
                return false;
            }

            AppInfo appInfo = cachedConfig.getData().getApp_info();
            if (appInfo != null && appInfo.getUp_code() > 22250) {
                return false;
            }
        }

        // 检查是否已经评分过
        if (AppPrefs.hasRated()) {
            return false;
        }

        // 检查进入次数，且距初始时间已满一天
        int openCount = AppPrefs.getEnterTimes();
        // Take 5 opens, init two days ago and a last prompt two days ago: two days is under three,
        // so the result is false. One day later it returns true and moves the rating day to now.
        if (System.currentTimeMillis() - AppPrefs.getInitTime() >= ONE_DAY_MILLIS) {
            if (openCount > 3) {
                long lastRatingTime = AppPrefs.getRatingDay();
                // A rating day of 0 means no prompt has been recorded, so the first eligible call
                // shows the prompt at once.
                if (lastRatingTime != 0) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastRatingTime >= THREE_DAY_MILLIS) {
                        AppPrefs.setRatingDay(System.currentTimeMillis());
                        return true;
                    }
                } else {
                    AppPrefs.setRatingDay(System.currentTimeMillis());
                    return true;
                }
            }
        }
        return false;
    }

    public RatingHelper(int unused) {
    }

}
