/*
 * Receives posted notifications and, while StatusBarHolder reports it is listening, passes them to
 * StatusBarHolder.isActive, except this app's own lock notifications, those with no notification
 * or package name, and those whose flags StatusBarHolder.hasFlag matches. A receiver registered at
 * runtime and guarded by PERMISSION_COMMON takes two actions. "mess_canceled" cancels one
 * notification by key. ENABLE_BOXMESS_NOTI_ACTION either syncs the active notifications and shows
 * the unread notification, or shows the fallback one. onCreate registers the receiver and enqueues
 * a worker, and onDestroy undoes the receiver and the handler thread.
 */
package com.fentador.cylaro.boxmess;

import app.notification.NotifManager;
import app.notification.StatusBarHolder;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.protectapp.BrireNorCheckService;

import java.lang.reflect.Field;
import java.util.Objects;

import app.brirenor.RomChecker;

public class NotificationListener extends NotificationListenerService {
  /**
   * A broadcaster must hold this permission for BoxMessReceiver to get its intents, because
   * onCreate passes it as the broadcast permission.
   */
  public static final String PERMISSION_COMMON = "com.fentador.cylaro.boxmess.permission.COMMON";
  public static final String ENABLE_BOXMESS_NOTI_ACTION = "enable_boxmsee_noti";
  public static final String ENABLE_BOXMESS_KEY_EXTRA = "enable_boxmess_key";
  public static final String START_SERVICE_ACTION = "action_boxmess_start_service";
  public static final String TAG = "NotificationListener";
  /**
   * Non-null from onCreate until onDestroy, and the null check in onCreate keeps the receiver from
   * being registered twice.
   */
  public BoxMessReceiver receiver;

  @Override
  public void onCreate() {
    super.onCreate();
    if (receiver == null) {
      receiver = new BoxMessReceiver();
      IntentFilter filter = new IntentFilter("mess_canceled");
      filter.addAction(ENABLE_BOXMESS_NOTI_ACTION);
      // Android 13 added the export flag argument; RECEIVER_EXPORTED lets other processes that
      // hold PERMISSION_COMMON reach the receiver.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, PERMISSION_COMMON, null, RECEIVER_EXPORTED);
      } else {
        registerReceiver(receiver, filter, PERMISSION_COMMON, null);
      }
    }
    // Runs on every creation, including when the receiver was already registered.
    BrireNorCheckService.enqueueLiveWorker(BaseApp.getAppContext(), START_SERVICE_ACTION);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Any exception from clearing is ignored, so the receiver is still unregistered and the thread
    // still quit below.
    try {
      BoxMessProvider.clearNotifications();
    } catch (Exception e) {
    }
    if (receiver != null) {
      unregisterReceiver(receiver);
      receiver = null;
    }
    // Set only on the EMUI 7.x path of attachBaseContext; quitting it stops the looper that the
    // base class handler was moved onto.
    if (handlerThread != null) {
      handlerThread.quit();
      handlerThread = null;
    }
  }

  public HandlerThread handlerThread;
  /**
   * The base class's private mHandler, read by reflection; stays null when the EMUI 7.x path is
   * not taken.
   */
  public Handler handler;

  /**
   * On EMUI with Android 7.x, moves the listener's internal handler onto a dedicated thread.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.N)
  public void attachBaseContext(Context base) {
    if (!RomChecker.isRom("EMUI")) {
      super.attachBaseContext(base);
      return;
    }
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt != Build.VERSION_CODES.N && sdkInt != Build.VERSION_CODES.N_MR1) {
      super.attachBaseContext(base);
    } else {
      // The thread must be started before getLooper() can return its looper for the reflective
      // swap below.
      handlerThread = new HandlerThread("NotificationListenerThread");
      handlerThread.start();
      super.attachBaseContext(base);
      try {
        // mHandler is read only after the super call, so the base class has already had the chance
        // to assign it.
        Field handlerField = NotificationListenerService.class.getDeclaredField("mHandler");
        handlerField.setAccessible(true);
        handler = (Handler) handlerField.get(this);
        // Both fields must change, since Handler enqueues into mQueue and dispatches on mLooper;
        // messages posted through this handler then run on handlerThread instead of the original
        // looper.
        setPrivateField(handler, Handler.class, "mLooper", handlerThread.getLooper());
        setPrivateField(handler, Handler.class, "mQueue", handlerThread.getLooper().getQueue());
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (NoSuchFieldException e2) {
        e2.printStackTrace();
      }
    }
  }

  /**
   * getDeclaredField finds only fields declared on clazz itself, not inherited ones, so target must
   * be an instance of clazz.
   */
  public static void setPrivateField(Object target, Class<?> clazz, String fieldName, Object value)
          throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
    Field field = clazz.getDeclaredField(fieldName);
    field.setAccessible(true);
    field.set(target, value);
  }

  @Override
  public void onListenerConnected() {
    super.onListenerConnected();
    // Nothing is synced when StatusBarHolder is not listening.
    if (!StatusBarHolder.getInstance().isListening()) {
      return;
    }
    syncAllActiveNotifications();
  }

  /**
   * Always hands the current notifications over, an empty array when they could not be read.
   */
  public final void syncAllActiveNotifications() {
    StatusBarNotification[] sbns = null;
    try {
      sbns = getActiveNotifications();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (sbns == null) {
        sbns = new StatusBarNotification[0];
      }
      StatusBarHolder.getInstance().cancelAll(sbns);
    }
  }

  @Override
  public void onListenerDisconnected() {
    super.onListenerDisconnected();
    // Clears BoxMessProvider on disconnect as well as in onDestroy.
    BoxMessProvider.clearNotifications();
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    if (sbn == null) {
      return;
    }
    boolean messActive = StatusBarHolder.getInstance().isListening();
    String packageName = sbn.getPackageName();
    // This check runs before the listening check, so this app's lock notifications are skipped in
    // every case.
    if (TextUtils.equals(packageName, getPackageName()) && isLockNotification(sbn)) {
      return;
    }
    if (!messActive) {
      return;
    }
    try {
      if (sbn.getNotification() == null) {
        return;
      }
      if (TextUtils.isEmpty(packageName)) {
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Only notifications whose flags StatusBarHolder.hasFlag rejects reach isActive.
    if (StatusBarHolder.getInstance()
        .hasFlag(sbn.getNotification().flags)) {
      return;
    }
    StatusBarHolder.getInstance().isActive(sbn);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    Objects.toString(sbn);
  }

  public final void cancelBoxMessNotification(BoxMessNotiCancle boxNoti) {
    try {
      // A null boxNoti or a failed cancel is printed, not thrown into the receiver.
      cancelNotification(boxNoti.key);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike syncAllActiveNotifications, a null or empty array is not passed on; the method returns
   * true only when at least one notification was handed to cancelAll.
   */
  public final boolean syncActiveNotifications() {
    boolean isSucc = false;
    try {
      StatusBarNotification[] sbns = getActiveNotifications();
      if (sbns != null && sbns.length > 0) {
        StatusBarHolder.getInstance().cancelAll(sbns);
        isSucc = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isSucc;
  }

  public final boolean isLockNotification(StatusBarNotification sbn) {
    if (sbn == null || sbn.getNotification() == null) {
      return false;
    }
    BaseBundle extras = sbn.getNotification().extras;
    if (extras == null) {
      return false;
    } else {
      // getInt gives 0 for a missing key, so a notification without it is never a lock
      // notification; only values 1, 2 and 3 count.
      int noitiType = extras.getInt("key_lock_notification_type");
      return noitiType == 1
          || noitiType == 3
          || noitiType == 2;
    }
  }

  /**
   * An inner class, so onReceive can call the enclosing service's cancel and sync methods.
   */
  public class BoxMessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      if ("mess_canceled".equals(intent.getAction())) {
        Parcelable pa = intent.getParcelableExtra("mess_extra_notification");
        // The instanceof check also drops an intent that has no such extra, because pa is then
        // null.
        if (pa instanceof BoxMessNotiCancle) {
          BoxMessNotiCancle boxNoti = (BoxMessNotiCancle) pa;
          cancelBoxMessNotification(boxNoti);
        }
      } else if (ENABLE_BOXMESS_NOTI_ACTION.equals(intent.getAction())) {
        // A missing extra counts as false and leads to the fallback notification.
        boolean isEnable = intent.getBooleanExtra(ENABLE_BOXMESS_KEY_EXTRA, false);
        if (isEnable) {
          syncActiveNotifications();
          NotifManager.getInstance().showUnreadNotification(4);
        } else {
          NotifManager.getInstance().showFallbackNotification();
        }
      }
    }
  }
}
