/*
 * Walks the user through a chain of system permission screens (usage access, notification listener
 * access, overlay and exact alarm) one screen at a time, and records the last one requested in
 * requestStep. Each request opens the system settings page, posts a guide screen 600 ms later and
 * starts a monitor. The monitor's success callback relaunches this activity with
 * SINGLE_TOP|CLEAR_TOP, so onResume runs again and moves the chain on from requestStep. onResume
 * also reports a success event for whichever waiting flag was set. The chain ends in finishFlow,
 * which may open the main screen or a lock screen and then finishes this activity.
 */
package com.fentador.cylaro.ui.activity;

import kotlin.Unit;

import app.notification.NotifListenerHelper;

import events.PermissionCheckEvent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.applock2.UsageSettingMonitor;
import app.applock2.UsageSettingMonitorAlt;
import app.applock2.UsageSettingMonitorB;
import app.brirenor.FeatureChecker;
import app.hider.ActivityTracker;
import app.lock.PermissionChecker;
import app.lock.PermissionListener;

import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.cleaner.ui.AppJunkActivity;
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.event.EventHelp;

import kotlin.jvm.functions.Function1;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import model.LockParam;

import app.applock2.LockManager;

import device.DeviceChecker;

public class PermissionMiddleActivity extends BaseActivity {
    public static final String TAG = "PermissionActivity";
    public static final String KEY_PERMISSION_TYPE = "key_permission_type";
    public static final String KEY_IS_FIRST_REQUEST = "key_is_first_request";

    /**
     * Step markers held in requestStep; its initial value 0 matches none of them, so the first
     * onResume takes the default branch and checks from the start.
     */
    public static final int STEP_ACCESS = 1;
    public static final int STEP_NOTIFICATION = 2;
    public static final int STEP_OVERLAY = 3;
    public static final int STEP_ALARM = 4;

    public Handler handler = new Handler();
    public int requestStep = 0;
    public UsageSettingMonitorB usageStatsHelper;
    public UsageSettingMonitorAlt overlayHelper;
    public PermissionChecker notificationHelper;
    public UsageSettingMonitor alarmHelper;
    public boolean isFirstRequest;
    /**
     * Each waiting flag is set when a settings page is opened and cleared in onResume when the
     * flag is checked, so one return reports at most once.
     */
    public boolean waitingAlarmReturn = false;
    public boolean waitingNotificationReturn = false;
    public boolean waitingOverlayReturn = false;
    public boolean waitingUsageReturn = false;
    /**
     * Gates the exact alarm step in requestScheduleAlarm; false skips straight to finishFlow.
     */
    public boolean needAlarmClock;
    public String page;
    public String from;

    /**
     * skipLock is set on the shared ReceiverState before launching. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start this screen.
     */
    public static void start(Context context, boolean isFirstRequest,boolean needAlarmClock,String page,String from) {
        ReceiverState.Companion.getInstance().setSkipLock(true);
        Intent intent = new Intent(context, PermissionMiddleActivity.class);
        intent.putExtra(KEY_IS_FIRST_REQUEST, isFirstRequest);
        intent.putExtra("needAlarmClock", needAlarmClock);
        intent.putExtra("page", page);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 instead of a layout resource, and initView inflates nothing.
        return 0;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The orientation is fixed to portrait only below Android O; from O upward the requested
        // orientation is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Missing extras default to false for both booleans; page and from stay null when they are
        // not supplied.
        isFirstRequest = getIntent().getBooleanExtra(KEY_IS_FIRST_REQUEST, false);
        needAlarmClock = getIntent().getBooleanExtra("needAlarmClock", false);
        page = getIntent().getStringExtra("page");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public BasePresenter<?> initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of the four monitors is stopped and released if it exists. If one was never
        // created, skipLock is set instead, so skipLock ends up set unless all four monitors were
        // started.
        if (usageStatsHelper != null) {
            usageStatsHelper.stop();
            usageStatsHelper = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }
        if (overlayHelper != null) {
            overlayHelper.stop();
            overlayHelper = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }
        if (notificationHelper != null) {
            notificationHelper.stop();
            notificationHelper = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }
        if (alarmHelper != null) {
            alarmHelper.stop();
            alarmHelper = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Continue the permission chain from the step that was last requested
        switch (requestStep) {
            // The chain moves on to overlay and alarm whether or not the user granted notification
            // access; the event is uploaded only if the listener is now enabled.
            case STEP_NOTIFICATION: {
                checkOverlayThenAlarm();
                if (NotifListenerHelper.isListenerEnabled()) {
                    HashMap<String,Object> params= new HashMap<>();
                    params.put("type", "notification");
                    EventHelp.INSTANCE.upload(this,"applock_permission_suc", params);
                }
                break;
            }
            // This runs after returning from usage access. The next steps are chosen even if
            // access was not granted, and the success event is sent only when it was.
            case STEP_ACCESS: {

                checkPermissionsAfterAccess();
                if (DeviceChecker.hasUsageAccess(this)) {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("type", "access");
                    EventHelp.INSTANCE.upload(this,"applock_permission_suc", params);
                }
                break;
            }
            // After the overlay step the alarm step follows; the float event is sent only when
            // overlay permission is now held.
            case STEP_OVERLAY: {
                requestScheduleAlarm();
                if(FeatureChecker.hasOverlayPermission(this)){
                    HashMap<String,Object> params= new HashMap<>();
                    params.put("type", "overfloat");
                    EventHelp.INSTANCE.upload(this,"applock_permission_suc", params);
                }

                break;
            }
            // Returning from the exact alarm screen ends the flow without checking the result
            // here; the waitingAlarmReturn block below does the reporting.
            case STEP_ALARM:
                finishFlow();
                break;
            // requestStep is still 0 on the first resume, so the whole chain is checked from the
            // start.
            default: {
                checkAllPermissions();

                break;
            }
        }
        if(waitingUsageReturn){
            waitingUsageReturn=false;
            if (DeviceChecker.hasUsageAccess(this)) {
                HashMap<String,Object> params=new HashMap<>();
                // For page "deep" or "fast" the page goes under key "from" and the event is
                // clean_auth_nec_suc. For any other page it goes under "page" with
                // applock_auth_nec_suc. For example, page="fast" uploads {from:"fast",
                // type:"app_usage"} as clean_auth_nec_suc.
                params.put(isFromDeepOrFast()?"from":"page",page);
                params.put("type","app_usage");
                EventHelp.INSTANCE.uploadWithAppContext(isFromDeepOrFast()?"clean_auth_nec_suc":"applock_auth_nec_suc", params);
            }
        }
        if(waitingOverlayReturn){
            waitingOverlayReturn=false;
            if(FeatureChecker.hasOverlayPermission(this)){
               HashMap<String,Object> params= new HashMap<>();
               params.put(isFromDeepOrFast()?"from":"page",page);
               params.put("type","float");
                EventHelp.INSTANCE.uploadWithAppContext(isFromDeepOrFast()?"clean_auth_nec_suc":"applock_auth_nec_suc",params);
            }

        }
        // Notification and alarm results are reported under the applock event with a "page" key,
        // whatever the page value.
        if(waitingNotificationReturn){
            waitingNotificationReturn=false;
            if(NotifListenerHelper.isListenerEnabled()){
                HashMap<String,Object> params= new HashMap<>();
                params.put("page",page);
                params.put("type","notif_acc");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", params);
            }
        }

        if(waitingAlarmReturn){
            waitingAlarmReturn=false;
            int result=AlarmClockUtil.INSTANCE.getExactAlarmPermissionStatus(this);
            // Only a status of exactly 1 is reported as granted.
            if(result==1){
                HashMap<String,Object> params= new HashMap<>();
                params.put("page",page);
                params.put("type","alarm");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", params);
            }

        }

    }

    /**
     * Usage access comes first. If the device does not support it, the activity finishes and no
     * later step runs. Once access is held, notification access is requested only when the page is
     * not deep or fast, this is not a first request and the listener is off. Example:
     * isFirstRequest=false, page="push", listener off gives STEP_NOTIFICATION; otherwise the chain
     * goes to overlay, then alarm.
     */
    public final void checkAllPermissions() {
        if (!DeviceChecker.hasUsageAccess(this)) {
            requestStep = STEP_ACCESS;
            if (DeviceChecker.isSupported(this)) {
                requestUsageStats();
            } else {
                SentryLogcatAdapter.e(TAG, "device not support UsageStats");
                finish();
            }
        } else {
            if(isFromDeepOrFast()||(isFirstRequest||NotifListenerHelper.isListenerEnabled())){
                if (!FeatureChecker.hasOverlayPermission(this)) {
                    requestStep = STEP_OVERLAY;
                    requestOverlayPermission();
                } else {
                    // requestScheduleAlarm sets requestStep only when it actually opens the alarm
                    // screen; otherwise it finishes the flow directly.
                    requestScheduleAlarm();
                }
            }else {
                requestStep = STEP_NOTIFICATION;
                requestNotificationAccess();
            }
        }
    }

    /**
     * Repeats the post-usage-access branch of checkAllPermissions without checking usage access
     * again, for use after the user returns from that screen.
     */
    public final void checkPermissionsAfterAccess() {
        if(isFromDeepOrFast()||(isFirstRequest||NotifListenerHelper.isListenerEnabled())){
            if (!FeatureChecker.hasOverlayPermission(this)) {
                requestStep = STEP_OVERLAY;
                requestOverlayPermission();
            } else {
                requestScheduleAlarm();
            }
        }else {
            requestStep = STEP_NOTIFICATION;
            requestNotificationAccess();
        }

    }

    /**
     * Used after the notification step so that notification access is not requested a second time.
     */
    public final void checkOverlayThenAlarm() {
        if (!FeatureChecker.hasOverlayPermission(this)) {
            requestStep = STEP_OVERLAY;
            requestOverlayPermission();
        } else {
            requestScheduleAlarm();
        }
    }

    /**
     * The order is: mark the return as waiting, open the settings page, post guide type 1 after
     * 600 ms, then (re)start the monitor. A reused monitor is stopped before start so only one
     * listener is active.
     */
    public final void requestUsageStats() {
        waitingUsageReturn = true;
        DeviceChecker.openUsageAccessSettings(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionGuideActivity.start(PermissionMiddleActivity.this, 1);
            }
        }, 600);

        if (usageStatsHelper == null) {
            usageStatsHelper = new UsageSettingMonitorB();
        } else {
            usageStatsHelper.stop();
        }
        usageStatsHelper.start(new PermissionListener() {
            @Override
            public void success() {
                // Analytics are sent only when a page was supplied; the relaunch below happens
                // either way.
                if (!TextUtils.isEmpty(page)) {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put(isFromDeepOrFast()?"from":"page",page);
                    params.put("type","app_usage");
                    EventHelp.INSTANCE.uploadWithAppContext(isFromDeepOrFast()?"clean_auth_nec_suc":"applock_auth_nec_suc", params);

                }
                // skipLock is set before every activity launch in this flow.
                ReceiverState.Companion.getInstance().setSkipLock(true);
                Intent intent = new Intent();
                intent.setClass(PermissionMiddleActivity.this, PermissionMiddleActivity.class);
                // SINGLE_TOP with CLEAR_TOP brings back the existing instance and removes anything
                // above it, so onResume continues the chain from requestStep.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            // A timeout does nothing; the user coming back to this screen still drives onResume.
            @Override
            public void onTimeout() {
            }
        });
    }
    /**
     * Same pattern as requestUsageStats, using the overlay settings page, guide type 2 and the
     * overlay monitor.
     */
    public final void requestOverlayPermission() {
        waitingOverlayReturn=true;
        FeatureChecker.openOverlaySettings(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openOverlayGuide();
            }
        }, 600);

        if (overlayHelper == null) {
            overlayHelper = new UsageSettingMonitorAlt();
        } else {
            overlayHelper.stop();
        }
        overlayHelper.start(new PermissionListener() {
            @Override
            public void success() {
                if (!TextUtils.isEmpty(page)) {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put(isFromDeepOrFast()?"from":"page",page);
                    params.put("type","float");
                    EventHelp.INSTANCE.uploadWithAppContext(isFromDeepOrFast()?"clean_auth_nec_suc":"applock_auth_nec_suc",params);
                }
                ReceiverState.Companion.getInstance().setSkipLock(true);
                Intent intent = new Intent();
                intent.setClass(PermissionMiddleActivity.this, PermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {
            }
        });
    }

    /**
     * Same pattern with guide type 3. On success it also turns on the BoxMess auto settings when
     * auto is not already enabled.
     */
    public final void requestNotificationAccess() {
        waitingNotificationReturn=true;
        NotifListenerHelper.openNotificationSettings(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("boxpermission", "notification");
                PermissionGuideActivity.start(PermissionMiddleActivity.this, 3);
            }
        }, 600);
        if (notificationHelper == null) {
            notificationHelper = new PermissionChecker();
        } else {
            notificationHelper.stop();
        }
        notificationHelper.start(new PermissionListener() {
            @Override
            public void success() {
                if (!TextUtils.isEmpty(page)) {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("page",page);
                    params.put("type","notif_acc");
                    EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", params);

                }
                // Both flags are written only if auto is off, so an existing auto setting leaves
                // the manual flag untouched.
                if(!BoxMessServiceManager.isAutoEnabled()){
                    BoxMessServiceManager.setAutoEnabled(true);
                    BoxMessServiceManager.setSystemAppManuallyEnabled(true);
                }
                ReceiverState.Companion.getInstance().setSkipLock(true);
                Intent intent = new Intent();
                intent.setClass(PermissionMiddleActivity.this, PermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {
            }
        });

    }

    public final void requestScheduleAlarm() {
        // The exact alarm step runs only on API levels above R and below UPSIDE_DOWN_CAKE (31 to
        // 33) and only when needAlarmClock is set. Any other case finishes the flow.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE&&needAlarmClock) {
            AlarmClockUtil.INSTANCE.checkExactAlarmPermission(this, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // A status of 0 or -1 means the permission is still needed, so STEP_ALARM is
                    // recorded and the settings page opened. Any other value finishes the flow.
                    // null is returned to satisfy the Kotlin Unit return type.
                    if (integer != 0 && integer != -1) {
                        finishFlow();
                    } else {
                        requestStep = STEP_ALARM;
                        requestExactAlarm();
                    }
                    return null;
                }
            });
        } else {
            finishFlow();
        }
    }

    /**
     * Public wrapper that ends the flow without the alarm check.
     */
    public final void finishFlowFromAlarm() {
        finishFlow();
    }


    /**
     * Public wrapper that runs the alarm check again from the top.
     */
    public final void retryScheduleAlarm() {
        requestScheduleAlarm();
    }

    /**
     * Opens the exact alarm settings page for this package directly, so skipLock is set here
     * before the launch; guide type 5 follows after 600 ms.
     */
    private void requestExactAlarm() {
        waitingAlarmReturn = true;
        ReceiverState.Companion.getInstance().setSkipLock(true);
        startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openAccurateAlarmGuide();
            }
        }, 600);
        if (alarmHelper == null) {
            alarmHelper = new UsageSettingMonitor();
        } else {
            alarmHelper.stop();
        }
        alarmHelper.start(new PermissionListener() {
            @Override
            public void onTimeout() {

            }

            @Override
            public void success() {
                if (!TextUtils.isEmpty(page)) {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("page",page);
                    params.put("type","alarm");
                    EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", params);

                }
                ReceiverState.Companion.getInstance().setSkipLock(true);
                // Daily alarms are scheduled once the permission is granted, before the relaunch
                // moves the chain on.
                AlarmClockUtil.INSTANCE.setDailyAlarms(PermissionMiddleActivity.this);
                Intent intent = new Intent();
                intent.setClass(PermissionMiddleActivity.this, PermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }
        });

    }

    /**
     * On a first request this logs guide success, then either starts MainActivity or, if
     * MainActivity is already running, posts PermissionCheckEvent(0) to it.
     */
    public final void finishFlow() {
        if (isFirstRequest) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("from", from);
            EventHelp.INSTANCE.upload(this,"applock_guide_suc", params);
            if (!ActivityTracker.isActivityRunning(MainActivity.class.getName())) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                EventBus.getDefault().post(new PermissionCheckEvent(0));
            }
        }
        // Cleaner entry points with both overlay and usage access granted close the two junk
        // screens. Example: from="clean_junk", page="deep" starts MainActivity; page "fast" or
        // "push", or from="clean_app", shows the lock screen instead.
        if(("clean_junk".equals(from)||"clean_app".equals(from))&&FeatureChecker.hasOverlayPermission(this)&& DeviceChecker.hasUsageAccess(this)){
            Intent intent=new Intent(this,MainActivity.class);
            ActivityTracker.finishActivitiesNamed(AppJunkActivity.class.getName());
            ActivityTracker.finishActivitiesNamed(CleanJunkActivity.class.getName());
            if(!page.contains("fast")&&!"clean_app".equals(from)&&!"push".equals(page)){
                startActivity(intent);
            }else {
                // The lock screen wraps the MainActivity intent and is flagged as a start_lock
                // event coming from the app.
                LockParam  param = LockParam.create(intent,"com.photobox.nbexppll");
                param.setLockEventFlag("start_lock");
                param.setFromFlag("app");
                LockManager.getInstance().showLock(this, param);
            }
        }
        // Reached on every path through this method, so the activity always closes once the flow
        // ends.
        finish();
    }

    public final Boolean isFromDeepOrFast(){
        // A null page yields false, because equals is called on the literals.
        return "deep".equals(page)||"fast".equals(page);
    }

    /**
     * Guide type 5 is used for the exact alarm screen.
     */
    public final void openAccurateAlarmGuide() {
        Log.d("boxpermission", "accurateAlarmClock");
        PermissionGuideActivity.start(this, 5);
    }

    /**
     * Guide type 2 is used for the overlay screen; it runs from the delayed post in
     * requestOverlayPermission.
     */
    public final void openOverlayGuide() {
        Log.d("boxpermission", "overlays");
        PermissionGuideActivity.start(this, 2);
    }

}
