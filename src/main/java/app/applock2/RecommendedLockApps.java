/*
 * Produces the package names to recommend for locking and caches them per instance.
 * loadRecommendList() starts from ConfigMMKV's white list and falls back to DEFAULT_RECOMMENDED
 * when that is empty. A non-empty string list saved in the config file overrides both, and each
 * package in the removed-apps map read by the constructor is then dropped. getRecommendList() runs
 * that load once and returns the same cached list afterwards.
 */
package app.applock2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.brirenor.ObjectFileReader;

import app.config.ConfigMMKV;

import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.LogUtils2;

import com.fentador.cylaro.tool.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RecommendedLockApps {

    /**
     * Built-in package names, used when the white list is empty.
     */
    public static final List<String> DEFAULT_RECOMMENDED = new ArrayList<String>();
    public static final String CONFIG_FILE_NAME = "boxmess_reco_lockapps.cfg";


    public static volatile RecommendedLockApps instance = null;


    /**
     * Keys are package names removed from the recommendations; only the key set is read here.
     */
    public HashMap<String, String> removedApps = null;


    public Context context;


    public List<String> cachedList;

    static {
        // Filled once when the class is loaded; the list object itself stays mutable.
        DEFAULT_RECOMMENDED.add("com.android.contacts");
        DEFAULT_RECOMMENDED.add("com.android.mms");
        DEFAULT_RECOMMENDED.add("com.android.settings");
        DEFAULT_RECOMMENDED.add("com.android.chrome");
        DEFAULT_RECOMMENDED.add("com.google.android.apps.plus");
        DEFAULT_RECOMMENDED.add("com.google.android.apps.photos");
        DEFAULT_RECOMMENDED.add("com.google.android.contacts");
        DEFAULT_RECOMMENDED.add("com.imo.android.imoim");
        DEFAULT_RECOMMENDED.add("com.zing.zalo");
        DEFAULT_RECOMMENDED.add("com.lenovo.anyshare.gps");
        DEFAULT_RECOMMENDED.add("com.google.android.apps.walletnfcrel");
        DEFAULT_RECOMMENDED.add("com.viber.voip");
        DEFAULT_RECOMMENDED.add("org.telegram.messenger");
        DEFAULT_RECOMMENDED.add("jp.naver.line.android");
        DEFAULT_RECOMMENDED.add("com.skype.raider");
        DEFAULT_RECOMMENDED.add("com.facebook.katana");
        DEFAULT_RECOMMENDED.add("com.facebook.lite");
        DEFAULT_RECOMMENDED.add("com.instagram.android");
        DEFAULT_RECOMMENDED.add("com.snapchat.android");
        DEFAULT_RECOMMENDED.add("com.google.android.apps.messaging");
        DEFAULT_RECOMMENDED.add("com.google.android.gm");
        DEFAULT_RECOMMENDED.add("com.microsoft.office.outlook");
        DEFAULT_RECOMMENDED.add("com.kakao.talk");
        DEFAULT_RECOMMENDED.add("com.twitter.android");
        DEFAULT_RECOMMENDED.add("com.paypal.android.p2pmpobile");
        DEFAULT_RECOMMENDED.add("com.whatsapp");
        DEFAULT_RECOMMENDED.add("com.facebook.orca");
        DEFAULT_RECOMMENDED.add("com.facebook.mlite");

    }


    public RecommendedLockApps() {
        context = AppContextHolder.appContext;
        removedApps = SpUtils.getMap("boxmess_remova_app_reco");
        // A missing stored map becomes an empty one, so loadRecommendList() can read its keys
        // without a null check.
        if (removedApps == null) {
            removedApps = new HashMap<String, String>();
        }
    }


    public static RecommendedLockApps getInstance() {
        if (instance == null) {
            synchronized (RecommendedLockApps.class) {
                if (instance == null) {
                    instance = new RecommendedLockApps();
                }
            }
        }
        return instance;
    }


    /**
     * Rejects null, any non-List, an empty list, and a list whose first element is not a String.
     * Only the first element's type is checked.
     */
    public final boolean isStringList(Object dataObj) {
        if (dataObj == null) {
            return false;
        }
        if (!(dataObj instanceof List)) {
            return false;
        }
        List data = (List<String>) dataObj;
        if (data.isEmpty()) {
            return false;
        }
        if (!(data.get(0) instanceof String)) {
            return false;
        }
        return true;
    }

    @NonNull
    public List<String> loadRecommendList() {
        List<String> results = ConfigMMKV.INSTANCE.getWhiteList();
        if (results.isEmpty()) {
            LogUtils2.logMessage("推荐列表为云端数据");
            results = DEFAULT_RECOMMENDED;
        } else {
            LogUtils2.logMessage("推荐列表为本地数据");
        }
        // A saved list that passes the check replaces whatever came from the white list or the
        // defaults.
        Object dataObj = ObjectFileReader.readObjectFromFile(context, CONFIG_FILE_NAME);
        if (isStringList(dataObj)) {
            List<String> savedList = (List<String>) dataObj;
            if (savedList != null && !savedList.isEmpty()) {
                results = savedList;
            }
        }

        Set<String> removedKeys = removedApps.keySet();
        if (!removedKeys.isEmpty()) {
            for (String pkgName : removedKeys) {
                // indexOf with remove(int) drops only the first occurrence; for example, removing
                // "b" from [a, b, b] leaves [a, b].
                int index = results.indexOf(pkgName);
                if (index != -1) {
                    results.remove(index);
                }
            }
        }
        return results;
    }

    @NonNull
    public synchronized List<String> getRecommendList() {
        // Once filled, the cache is returned as is, so changes to the removed-apps map after the
        // first call are not applied.
        if (cachedList != null) {
            return cachedList;
        } else {
            // The result is copied into a new ArrayList, so cachedList is a separate list object
            // from the one loadRecommendList() returned.
            cachedList = new ArrayList<>();
        }
        List<String> list = loadRecommendList();
        cachedList.addAll(list);

        return cachedList;
    }
}
