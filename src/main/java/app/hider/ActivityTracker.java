/*
 * Keeps a shared, insertion-ordered list of weak references to live activities and several fixed
 * lists of activity class names. Activities join through addActivity and leave through
 * removeActivity, finishAll or finishActivitiesNamed. Lookups scan the list from oldest to newest
 * and drop references whose activity has been garbage-collected as they pass them. The name lists
 * are filled once in the static block below, and the order of the copies there decides which names
 * each list ends up holding.
 */
package app.hider;

import android.app.Activity;
import android.text.TextUtils;

import com.fentador.cylaro.cleaner.ui.AppJunkActivity;
import com.fentador.cylaro.cleaner.ui.CleanDialogActivity;
import com.fentador.cylaro.importfile.media.ImportMediaActivity;
import com.fentador.cylaro.ui.activity.AggressorActivity;
import com.fentador.cylaro.ui.activity.CalcuActivity;
import com.fentador.cylaro.ui.activity.CalculSetActivity;
import com.fentador.cylaro.ui.activity.DeeplinkActivity;
import com.fentador.cylaro.ui.activity.EmailLocalizeActivity;
import com.fentador.cylaro.ui.activity.FeedBackAc;
import com.fentador.cylaro.ui.activity.MainActivity;
import com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2;
import com.fentador.cylaro.ui.activity.SettingActivity;
import com.fentador.cylaro.ui.activity.TransActivity;
import com.fentador.cylaro.ui.activity.UpdatePassActivity;
import com.fentador.cylaro.ui.browser.BrowserAc;
import com.fentador.cylaro.ui.browser.ac.BookmarkActivity;
import com.fentador.cylaro.ui.browser.ac.BrowserSettingsActivity;
import com.fentador.cylaro.ui.browser.ac.HistoryActivity;
import com.fentador.cylaro.ui.activity.LockActivity;
import com.fentador.cylaro.ui.lock.ThemeActivity;
import com.fentador.cylaro.ui.lock.ThemePreviewActivity;
import com.fentador.cylaro.ui.lock.ThemePreviewBigActivity;
import com.fentador.cylaro.ui.lock.ThreeFeedBackAc;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;
import com.fentador.cylaro.ui.lock.ThreePermissionMiddleActivity;
import com.fentador.cylaro.ui.lock.ThreeThemePreviewActivity;
import com.fentador.cylaro.ui.lock.ThreeThemePreviewBigActivity;
import com.fentador.cylaro.ui.lock.ThreeUpdatePassActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker {

	// 统一维护的活动Activity列表，使用弱引用防止内存泄漏
	public static final List<WeakReference<Activity>> activityRefs = Collections.synchronizedList(new ArrayList<>());
	public static void releaseLocks(){

	}
	public static void releaseTracking(){

	}
	/**
	 * Plain ArrayLists filled only by the static initializer; duplicates are kept, because
	 * List.add never rejects a repeated name.
	 */
	public static final List<String> vaultActivityNames = new ArrayList<String>();
	public static final List<String> lockedActivityNames = new ArrayList<String>();
	public static final List<String> browserActivityNames = new ArrayList<String>();
	public static final List<String> mediaActivityNames = new ArrayList<String>();
	public static final List<String> mainActivityNames = new ArrayList<String>();
	public static final List<String> calcActivityNames = new ArrayList<String>();

	
	static {
		vaultActivityNames.add(UpdatePassActivity.class.getName());
		vaultActivityNames.add(TransActivity.class.getName());
		vaultActivityNames.add(LockActivity.class.getName());
		vaultActivityNames.add(ThreePartyLockActivity.class.getName());
		vaultActivityNames.add(ThemeActivity.class.getName());
		vaultActivityNames.add(ThreeThemePreviewActivity.class.getName());
		vaultActivityNames.add(ThreeThemePreviewBigActivity.class.getName());
		vaultActivityNames.add(ThemeActivity.class.getName());
		vaultActivityNames.add(ThemePreviewActivity.class.getName());
		vaultActivityNames.add(ThemePreviewBigActivity.class.getName());
		vaultActivityNames.add(ThreeUpdatePassActivity.class.getName());
		vaultActivityNames.add(ThreeFeedBackAc.class.getName());
		vaultActivityNames.add(FeedBackAc.class.getName());
		vaultActivityNames.add(ThreePermissionMiddleActivity.class.getName());
		vaultActivityNames.add(DeeplinkActivity.class.getName());
		vaultActivityNames.add(CleanDialogActivity.class.getName());
		vaultActivityNames.add(AppJunkActivity.class.getName());
		// The locked list copies the vault list at this point, so the media and browser names
		// appended to the vault list afterwards never reach it.
		lockedActivityNames.addAll(vaultActivityNames);

		mediaActivityNames.add(PlayerMediaActivityVer2.class.getName());

		vaultActivityNames.addAll(mediaActivityNames);

		browserActivityNames.add(BrowserAc.class.getName());
		browserActivityNames.add(HistoryActivity.class.getName());
		browserActivityNames.add(BookmarkActivity.class.getName());
		browserActivityNames.add(BrowserSettingsActivity.class.getName());

		vaultActivityNames.addAll(browserActivityNames);

		calcActivityNames.add(LockActivity.class.getName());
		calcActivityNames.add(CalcuActivity.class.getName());

		// LockActivity is already in the locked list from the vault copy, so this adds a second
		// entry for it.
		lockedActivityNames.addAll(calcActivityNames);

		mainActivityNames.add(MainActivity.class.getName());
		mainActivityNames.add(SettingActivity.class.getName());
		mainActivityNames.add(CalculSetActivity.class.getName());
		mainActivityNames.add(AggressorActivity.class.getName());
		mainActivityNames.add(EmailLocalizeActivity.class.getName());
		mainActivityNames.add(ImportMediaActivity.class.getName());
	}

	/**
	 * 添加Activity到跟踪列表
	 * @param activity 要添加的Activity
	 */
	public static void addActivity(Activity activity) {
		// Null or already-finishing activities are skipped, and there is no duplicate check, so
		// adding the same activity twice stores two references.
		if (activity != null && !activity.isFinishing()) {
			// 创建弱引用
			WeakReference<Activity> ref = new WeakReference<>(activity);
			activityRefs.add(ref);
		}
	}
	
	/**
	 * 从跟踪列表中移除Activity
	 * @param activity 要移除的Activity
	 */
	public static void removeActivity(Activity activity) {
		// The loop does not stop at the first match, so every reference to this activity is
		// removed, together with any references whose activity was already collected.
		Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> ref = iterator.next();
			Activity act = ref.get();
			// 如果对象为null或者是要移除的Activity，则移除引用
			if (act == null || act == activity) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * 查找指定类名的Activity（如果正在运行）
	 * @param targetClassName 目标Activity类名
	 * @return 找到的Activity，未找到返回null
	 */
	public static Activity findActivity(String targetClassName) {
		// Returns the oldest matching instance because it scans in insertion order. Collected
		// references are pruned only up to the match, since the method returns early.
		Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> ref = iterator.next();
			Activity act = ref.get();
			
			// 如果对象已被回收，则移除引用并继续
			if (act == null) {
				iterator.remove();
				continue;
			}
			
			// 检查类名是否匹配
			if (TextUtils.equals(act.getClass().getName(), targetClassName) && !act.isFinishing()) {
				return act;
			}
		}
		
		return null;
	}
	
	/**
	 * 检查指定类名的Activity是否在运行
	 * @param targetClassName 目标Activity类名
	 * @return 是否存在Activity
	 */
	public static boolean isActivityRunning(String targetClassName) {
		return findActivity(targetClassName) != null;
	}
	
	/**
	 * 结束所有活动的Activity
	 */
	public static void finishAll() {
		// Nothing to do when the list is empty; otherwise every reference is removed, whether or
		// not its activity was still alive.
		if (activityRefs.isEmpty()) {
			return;
		}

		Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> ref = iterator.next();
			Activity act = ref.get();
			
			// 如果对象不为null，则结束它
			if (act != null) {
				act.finish();
			}
			
			// 无论对象是否为null，都移除引用
			iterator.remove();
		}
	}
	
	/**
	 * 结束指定类名的Activity（如果正在运行）
	 * @param targetClassName 目标Activity类名
	 */
	public static void finishActivitiesNamed(String targetClassName) {
		Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> ref = iterator.next();
			Activity act = ref.get();
			
			// 如果对象已被回收，则移除引用并继续
			if (act == null) {
				iterator.remove();
				continue;
			}

			// 检查类名是否匹配
			if (TextUtils.equals(act.getClass().getName(), targetClassName) && !act.isFinishing()) {
				act.finish();
				iterator.remove();
			}
		}
	}

	/**
	 * 获取最近加入跟踪列表的Activity实例
	 * @return 最近加入的Activity实例，如果列表为空或已被回收则返回null
	 */
	public static Activity getPreviousActivity() {
		if (activityRefs.isEmpty()) {
			return null;
		}

		// 获取列表中最后一个
		WeakReference<Activity> ref = activityRefs.get(activityRefs.size() - 1);
		return ref.get();
	}
}
