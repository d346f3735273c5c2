/*
 * Activity with no layout of its own that walks the user through system settings screens in a
 * fixed order: usage access, notification listener, overlay, then the exact alarm step when
 * needAlarmClock is set, skipping any permission already granted. Each request opens a settings
 * page, records the step in permissionType and starts a monitor. The monitor's success brings this
 * activity back with CLEAR_TOP and SINGLE_TOP. onResume then reads permissionType, moves on to the
 * next step and uploads an event if the step just left was granted. When permissionType is 0,
 * onResume starts from the first missing permission, and finishToMain2 ends the flow, opening
 * MainActivity only on a first request.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.Unit;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.activity.MainActivity;

import kotlin.jvm.functions.Function1;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

import app.applock2.UsageSettingMonitor;
import app.applock2.UsageSettingMonitorAlt;
import app.applock2.UsageSettingMonitorB;

import app.lock.PermissionChecker;
import app.lock.PermissionListener;

import app.brirenor.FeatureChecker;

import device.DeviceChecker;
import com.fentador.cylaro.ui.activity.LockActivity;

import app.notification.NotifListenerHelper;

import app.hider.ActivityTracker;

public class ThreePermissionMiddleActivity extends BaseActivity {
    public static final String KEY_IS_FIRST_REQUEST = "key_is_first_request";
    public static final String KEY_PERMISSION_TYPE = "key_permission_type";
    public static final String TAG = "PermissionActivity";
    /**
     * These are the values of permissionType. Its initial 0 means no step has started yet, which
     * makes onResume begin with checkPermissionsStep.
     */
    public static final int TYPE_EXACT_ALARM = 4;
    public static final int TYPE_NOTIFICATION = 2;
    public static final int TYPE_OVERLAY = 3;
    public static final int TYPE_USAGE_ACCESS = 1;
    /**
     * Each monitor is created on its first request, stopped and reused on later requests, and
     * stopped and nulled in onDestroy.
     */
    public UsageSettingMonitor exactAlarmRequest;
    public boolean isFirstRequest;
    public UsageSettingMonitorAlt overlayRequest;
    public PermissionChecker notificationRequest;
    public boolean needAlarmClock;
    public UsageSettingMonitorB usageStatsRequest;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. It is used only for the 600 ms posts after a settings screen opens.
     */
    public Handler handler = new Handler();
    public int permissionType = 0;


    /**
     * Stores the step in permissionType and returns the same value.
     */
    public static int setStep(ThreePermissionMiddleActivity ob, int statusZero) {
        ob.permissionType = statusZero;
        return statusZero;
    }

    public static void startExactAlarmRequest(ThreePermissionMiddleActivity ob) {
        ob.requestExactAlarmPermission();
    }


    private void requestAlarmPermission() {
        // Without needAlarmClock the flow ends at once. Otherwise the callback value decides: any
        // value other than 0 or -1 ends the flow, while 0 or -1 sets step 4 and opens the exact
        // alarm settings.
        if (needAlarmClock) {
            AlarmClockUtil.INSTANCE.checkExactAlarmPermission(this, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    if (integer.intValue() != 0 && integer.intValue() != -1) {
                        goToMainStatic(ThreePermissionMiddleActivity.this);
                    } else {
                        setStep(ThreePermissionMiddleActivity.this, 4);
                        startExactAlarmRequest(ThreePermissionMiddleActivity.this);
                    }

                    return null;
                }
            });
        } else {
            finishToMain2();
        }
    }

    private void requestExactAlarmPermission() {
        ReceiverState.Companion.getInstance().setSkipLock(true);
        ReceiverState.Companion.getInstance().setPermissionRequesting(true);
        final Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        handler.postDelayed(new PermissionMiddleStartRunnable(0), 600);
        // A repeat request stops the running monitor before starting it again, so each monitor has
        // one active listener.
        if (exactAlarmRequest == null) {
            exactAlarmRequest = new UsageSettingMonitor();
        } else {
            exactAlarmRequest.stop();
        }
        // On success the daily alarms are scheduled and this activity is brought to the front
        // again. With CLEAR_TOP and SINGLE_TOP an instance already on top is reused, and its
        // onResume sees step 4 and ends the flow. onTimeout does nothing, so without success the
        // flow continues only when the user comes back on their own.
        exactAlarmRequest.start(new PermissionListener() {
            @Override
            public void success() {
                ReceiverState.Companion.getInstance().setSkipLock(true);
                AlarmClockUtil.INSTANCE.setDailyAlarms(ThreePermissionMiddleActivity.this);
                final Intent intent = new Intent();
                intent.setClass(ThreePermissionMiddleActivity.this, ThreePermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {

            }
        });
    }

    private void finishToMain2() {
        // The analytics event and the MainActivity launch happen only when the flow was started as
        // a first request. Otherwise the activity just closes.
        if (isFirstRequest) {
            HashMap param = EventParams.of("from", "app_lock");
            EventHelp.INSTANCE.upload(this, "applock_guide_suc", param);
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void finishToMain() {
        finishToMain2();
    }


    private void continueAlarmStep() {
        requestAlarmPermission();
    }


    private void requestOverlayPermission() {
        FeatureChecker.openOverlaySettings(this);
        handler.postDelayed(new PermissionMiddleStopRunnable(0), 600);
        // Follows the same stop-or-create pattern as the other monitors, so an overlay request
        // made again does not leave a second listener running.
        if (overlayRequest == null) {
            overlayRequest = new UsageSettingMonitorAlt();
        } else {
            overlayRequest.stop();
        }
        overlayRequest.start(new PermissionListener() {
            @Override
            public void success() {
                ReceiverState.Companion.getInstance().setSkipLock(true);
                final Intent intent = new Intent();
                intent.setClass(ThreePermissionMiddleActivity.this, ThreePermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {

            }
        });
    }


    /**
     * Runs after the notification step: asks for overlay if it is missing, otherwise goes on to
     * the alarm step.
     */
    private void continueOverlayStep() {
        if (!FeatureChecker.hasOverlayPermission(this)) {
            permissionType = TYPE_OVERLAY;
            requestOverlayPermission();
        } else {
            requestAlarmPermission();
        }
    }


    private void requestNotificationPermission2() {
        NotifListenerHelper.openNotificationSettings(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("boxpermission", "notification");
            }
        }, 600);
        if (notificationRequest == null) {
            notificationRequest = new PermissionChecker();
        } else {
            notificationRequest.stop();

        }
        notificationRequest.start(new PermissionListener() {
            @Override
            public void success() {
                // Besides coming back to this activity, a granted notification listener turns on
                // BoxMessServiceManager's auto mode when it is off.
                if (!BoxMessServiceManager.isAutoEnabled()) {
                    BoxMessServiceManager.setAutoEnabled(true);
                    BoxMessServiceManager.setSystemAppManuallyEnabled(true);
                }
                ReceiverState.Companion.getInstance().setSkipLock(true);
                final Intent intent = new Intent();
                intent.setClass(ThreePermissionMiddleActivity.this, ThreePermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {

            }
        });
    }


    /**
     * Runs after the usage step: asks for each later permission in order while one is missing, and
     * runs the alarm step once all are granted.
     */
    private void continueNotificationStep() {
        if (!NotifListenerHelper.isListenerEnabled()) {
            permissionType = TYPE_NOTIFICATION;
            requestNotificationPermission2(
            );
        } else if (!FeatureChecker.hasOverlayPermission(this)) {
            permissionType = TYPE_OVERLAY;
            requestOverlayPermission();
        } else {
            requestAlarmPermission();
        }
    }


    private void requestUsageStatsPermission() {
        DeviceChecker.openUsageAccessSettings(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("boxpermission", "usage");
            }
        }, 600);
        if (usageStatsRequest == null) {
            usageStatsRequest = new UsageSettingMonitorB();
        } else {
            usageStatsRequest.stop();
        }
        usageStatsRequest.start(new PermissionListener() {
            @Override
            public void success() {
                ReceiverState.Companion.getInstance().setSkipLock(true);
                final Intent intent = new Intent();
                intent.setClass(ThreePermissionMiddleActivity.this, ThreePermissionMiddleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {

            }
        });
    }

    /**
     * Used on a fresh start. For example, if usage access is granted but the notification listener
     * is off, permissionType becomes 2 and the listener settings open. On return, onResume takes
     * the TYPE_NOTIFICATION branch.
     */
    private void checkPermissionsStep() {
        if (!DeviceChecker.hasUsageAccess(this)) {
            permissionType = TYPE_USAGE_ACCESS;
            // On a device without usage stats support the activity finishes directly, so
            // MainActivity is not opened even on a first request.
            if (DeviceChecker.isSupported(this)) {
                requestUsageStatsPermission();
            } else {
                SentryLogcatAdapter.e(TAG, "device not support UsageStats");
                finish();
            }
        } else if (!NotifListenerHelper.isListenerEnabled()) {
            permissionType = TYPE_NOTIFICATION;
            requestNotificationPermission2(
            );
        } else if (!FeatureChecker.hasOverlayPermission(this)) {
            permissionType = TYPE_OVERLAY;
            requestOverlayPermission();
        } else {
            requestAlarmPermission();
        }
    }


    public static void logAccurateAlarm() {
        logAccurateAlarmClock();
    }

    private static void logAccurateAlarmClock() {
        Log.d("boxpermission", "accurateAlarmClock");
    }

    public static void logOverlays() {
        logOverlayPermission();
    }

    private static void logOverlayPermission() {
        Log.d("boxpermission", "overlays");
    }

    public static void goToMainStatic(ThreePermissionMiddleActivity ob) {
        ob.finishToMain2();
    }

    /**
     * Needs FLAG_ACTIVITY_NEW_TASK because the Context may not be an activity. The ReceiverState
     * flags are set before launch.
     */
    public static void startPermissionFlow(Context context, boolean isFirstRequest, boolean needAlarmClock) {
        ReceiverState.Companion.getInstance().setSkipLock(true);
        ReceiverState.Companion.getInstance().setPermissionRequesting(true);
        Intent intent = new Intent(context, ThreePermissionMiddleActivity.class);
        intent.putExtra(KEY_IS_FIRST_REQUEST, isFirstRequest);
        // The alarm flag uses a literal key that initView reads back under the same literal.
        intent.putExtra("needAlarmClock", needAlarmClock);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    @Nullable
    public BasePresenter<?> initPresenter() {
        return null;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Both extras default to false, so an Intent without them skips the alarm step and does
        // not open MainActivity at the end.
        isFirstRequest = getIntent().getBooleanExtra(KEY_IS_FIRST_REQUEST, false);
        needAlarmClock = getIntent().getBooleanExtra("needAlarmClock", false);
    }




    @Override
    public void onBackPressed() {
        // Back also closes a running LockActivity before this activity finishes.
        if (ActivityTracker.isActivityRunning(LockActivity.class.getName())) {
            ActivityTracker.finishActivitiesNamed(LockActivity.class.getName());
        }
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each monitor that exists is stopped and released. For a monitor that was never created,
        // the skip-lock flag is set instead.
        if (usageStatsRequest != null) {
            usageStatsRequest.stop();
            usageStatsRequest = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }

        if (overlayRequest != null) {
            overlayRequest.stop();
            overlayRequest = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }

        if (notificationRequest != null) {
            notificationRequest.stop();
            notificationRequest = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }

        if (exactAlarmRequest != null) {
            exactAlarmRequest.stop();
            exactAlarmRequest = null;
        } else {
            ReceiverState.Companion.getInstance().setSkipLock(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // permissionType names the step the user just came back from, so each branch goes on with
        // the next step. For example, after usage access (1), continueNotificationStep runs first,
        // and only then is the "access" event uploaded, provided access is now granted.
        if (permissionType != 0) {
            switch (permissionType) {
                case TYPE_USAGE_ACCESS:
                    continueNotificationStep();
                    if (DeviceChecker.hasUsageAccess(this)) {
                        HashMap param = EventParams.of("type", "access");
                        EventHelp.INSTANCE.upload(this, "applock_permission_suc", param);
                    }
                    break;
                case TYPE_OVERLAY:
                    // Returning from the overlay screen goes to the alarm step whether or not the
                    // permission was granted. Only the event depends on the grant.
                    requestAlarmPermission();
                    if (FeatureChecker.hasOverlayPermission(this)) {
                        HashMap param = EventParams.of("type", "overfloat");
                        EventHelp.INSTANCE.upload(this, "applock_permission_suc", param);
                    }
                    break;
                case TYPE_NOTIFICATION:
                    continueOverlayStep();
                    if (NotifListenerHelper.isListenerEnabled()) {
                        HashMap param = EventParams.of("type", "notification");
                        EventHelp.INSTANCE.upload(this, "applock_permission_suc", param);
                    }
                    break;
                case TYPE_EXACT_ALARM:
                    // Returning from the exact alarm screen always ends the flow, whatever the
                    // user chose.
                    finishToMain2();
                    break;
            }
        } else {
            checkPermissionsStep();
        }
    }

}
