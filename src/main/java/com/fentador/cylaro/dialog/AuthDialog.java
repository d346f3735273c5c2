/*
 * Shows a bottom-anchored dialog with one row for each permission that is still missing, and hides
 * the rows whose check already passes. The constructor runs a first check of every row. updatePage
 * sets the page, checks the rows again, logs a "show" event for each visible row, and closes the
 * dialog once no row is left. onConfirmClick logs an "enable" event and passes the click to the
 * listener. The pages "deep" and "fast" switch to clean mode, which hides the notification-access
 * and alarm rows, changes the title and renames the events. Call setListener before updatePage so
 * the auto-dismiss callback reaches the listener.
 */
package com.fentador.cylaro.dialog;

import app.notification.NotifListenerHelper;
import app.brirenor.FeatureChecker;
import device.DeviceChecker;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.HashMap;

public class AuthDialog extends Dialog {

    /**
     * A value of 0 enables the usage-access and overlay rows. Any other value hides both of them,
     * in the constructor and in updatePage alike.
     */
    public int type;
    /**
     * Stays null until updatePage receives a non-empty id. It is sent as the "page" event
     * parameter and decides clean mode.
     */
    public String page;

    public TextView titleView;
    public TextView usageView;
    public TextView floatView;
    public TextView notifAccessView;
    public TextView alarmView;
    public TextView notifMsgView;

    /**
     * Optional. When it is null, confirm clicks do nothing at all and send no event, while
     * auto-dismiss still closes the dialog without a callback.
     */
    public AuthListener listener;

    public static AuthDialog create(Context context, int type) {
        return new AuthDialog(context, type);
    }

    public AuthDialog(@NonNull Context context, int type) {
        super(context, R.style.BottomDialog);

        this.type = type;
        setContentView(R.layout.dialog_auth);

        // Confirm is the only button, because cancel is hidden. The dialog therefore closes
        // through whatever the listener does or through the auto-dismiss in updatePage.
        findViewById(R.id.btn_confirm).setOnClickListener((View v) -> onConfirmClick(v));
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);

        titleView = findViewById(R.id.txt_title);
        usageView = findViewById(R.id.item_usage_stats);
        floatView = findViewById(R.id.item_floating_window);
        notifAccessView = findViewById(R.id.item_notification_access);
        alarmView = findViewById(R.id.item_alarm);
        notifMsgView = findViewById(R.id.item_notification_msg);

        // This pass ignores clean mode, because page is still null here. The notification-access
        // and alarm rows follow their checks until updatePage hides them for the clean pages.
        if (type == 0) {
            if (!DeviceChecker.hasUsageAccess(BaseApp.getAppContext())) {
                usageView.setVisibility(View.VISIBLE);
            } else {
                usageView.setVisibility(View.GONE);
            }
            if (!FeatureChecker.hasOverlayPermission(BaseApp.instance.getApplicationContext())) {
                floatView.setVisibility(View.VISIBLE);
            } else {
                floatView.setVisibility(View.GONE);
            }
        } else {
            usageView.setVisibility(View.GONE);
            floatView.setVisibility(View.GONE);
        }
        if (!NotifListenerHelper.isListenerEnabled()) {
            notifAccessView.setVisibility(View.VISIBLE);
        } else {
            notifAccessView.setVisibility(View.GONE);
        }
        // The exact-alarm row can show only on API levels above R (30) and below UPSIDE_DOWN_CAKE
        // (34), which means 31 to 33. On every other level it is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!AlarmClockUtil.INSTANCE.hasExactAlarmPermission(getContext())) {
                alarmView.setVisibility(View.VISIBLE);
            } else {
                alarmView.setVisibility(View.GONE);
            }
        } else {
            alarmView.setVisibility(View.GONE);
        }
        // Any state other than PERMISSION_GRANTED, such as denied, shows the notification row.
        if (PermissionHelper.INSTANCE.getNotificationPermissionState(context) != PackageManager.PERMISSION_GRANTED) {
            notifMsgView.setVisibility(View.VISIBLE);
        } else {
            notifMsgView.setVisibility(View.GONE);
        }
        // Runs after setContentView so that the width and gravity apply to the inflated dialog
        // window.
        configureWindow();
    }

    /**
     * Returns true only for the exact strings "deep" or "fast". A null page gives false, because
     * "deep".equals(null) is false.
     */
    public final Boolean isCleanMode() {
        if ("deep".equals(page) || "fast".equals(page)) {
            return true;
        }
        return false;
    }

    /**
     * Logs clean_auth_nec_enable or applock_auth_nec_enable with the page, then calls onConfirm.
     * Requesting the permissions is left to the listener.
     */
    public final void onConfirmClick(View v) {
        if (listener != null) {
            HashMap param = new HashMap<>();
            param.put("page", page);
            if (isCleanMode()) {
                EventHelp.INSTANCE.uploadWithAppContext(
                        "clean_auth_nec_enable", param);
            } else {
                EventHelp.INSTANCE.uploadWithAppContext(
                        "applock_auth_nec_enable", param);
            }
            listener.onConfirm();
        }
    }

    /**
     * Returns this so calls can chain, as in create(ctx, 0).setListener(l).
     */
    public AuthDialog setListener(AuthListener l) {
        listener = l;
        return this;
    }

    /**
     * Makes the dialog window full width and pins it to the bottom of the screen.
     */
    public void configureWindow() {
         WindowManager.LayoutParams params = getWindow().getAttributes();
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         getWindow().setAttributes(params);
         getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Checks every row against the current state again, so a call made after the user grants
     * something hides that row. A null or empty pageId keeps the previous page.
     */
    public void updatePage(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            page = pageId;
        }

        if (type == 0) {
            if (!DeviceChecker.hasUsageAccess(BaseApp.getAppContext())) {
                usageView.setVisibility(View.VISIBLE);
            } else {
                usageView.setVisibility(View.GONE);
            }
            if (!FeatureChecker.hasOverlayPermission(BaseApp.instance.getApplicationContext())) {
                floatView.setVisibility(View.VISIBLE);
            } else {
                floatView.setVisibility(View.GONE);
            }
        } else {
            usageView.setVisibility(View.GONE);
            floatView.setVisibility(View.GONE);
        }
        if (PermissionHelper.INSTANCE.getNotificationPermissionState(getContext()) != PackageManager.PERMISSION_GRANTED) {
            notifMsgView.setVisibility(View.VISIBLE);
        } else {
            notifMsgView.setVisibility(View.GONE);
        }
        // Only this branch sets the title. Clean pages replace it with the clean-specific text and
        // hide the notification-access and alarm rows whatever their checks say.
        if (!isCleanMode()) {
            if (!NotifListenerHelper.isListenerEnabled()) {
                notifAccessView.setVisibility(View.VISIBLE);
            } else {
                notifAccessView.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (!AlarmClockUtil.INSTANCE.hasExactAlarmPermission(getContext())) {
                    alarmView.setVisibility(View.VISIBLE);
                } else {
                    alarmView.setVisibility(View.GONE);
                }
            } else {
                alarmView.setVisibility(View.GONE);
            }
        } else {
            notifAccessView.setVisibility(View.GONE);
            alarmView.setVisibility(View.GONE);
            titleView.setText(getContext().getString(R.string.auth_title_to_clean));
        }

        // Sends one event for each visible row, each with its own type. For example, page "fast"
        // with the usage and notif_msg rows visible sends two clean_auth_nec_show events, with
        // types app_usage and notif_msg.
        if (usageView.getVisibility() == View.VISIBLE) {
            HashMap param = EventParams.of("type", "app_usage");
            param.put("page", page);
            EventHelp.INSTANCE.uploadWithAppContext(
                    isCleanMode() ? "clean_auth_nec_show" : "applock_auth_nec_show", param);
        }
        if (floatView.getVisibility() == View.VISIBLE) {
            HashMap param = EventParams.of("type", "float");
            param.put("page", page);
            EventHelp.INSTANCE.uploadWithAppContext(
                    isCleanMode() ? "clean_auth_nec_show" : "applock_auth_nec_show", param);
        }
        if (notifAccessView.getVisibility() == View.VISIBLE) {
            HashMap param = EventParams.of("type", "notif_acc");
            param.put("page", page);
            EventHelp.INSTANCE.uploadWithAppContext(
                    isCleanMode() ? "clean_auth_nec_show" : "applock_auth_nec_show", param);
        }
        if (alarmView.getVisibility() == View.VISIBLE) {
            HashMap param = EventParams.of("type", "alarm");
            param.put("page", page);
            EventHelp.INSTANCE.uploadWithAppContext(
                    isCleanMode() ? "clean_auth_nec_show" : "applock_auth_nec_show", param);
        }
        if (notifMsgView.getVisibility() == View.VISIBLE) {
            HashMap param = EventParams.of("type", "notif_msg");
            param.put("page", page);
            EventHelp.INSTANCE.uploadWithAppContext(
                    isCleanMode() ? "clean_auth_nec_show" : "applock_auth_nec_show", param);
        }
        // Nothing left to grant: close the dialog.
        if (usageView.getVisibility() == View.GONE
            && floatView.getVisibility() == View.GONE
            && notifAccessView.getVisibility() == View.GONE
            && alarmView.getVisibility() == View.GONE
            && notifMsgView.getVisibility() == View.GONE
        ) {
            // onDismiss runs before dismiss(). Without a listener, the dialog still closes.
            if (listener != null) {
                listener.onDismiss();
            }
            dismiss();
        }
    }

    /**
     * onConfirm comes from the confirm button. onDismiss comes only from the auto-dismiss in
     * updatePage.
     */
    public interface AuthListener {
        void onConfirm();
        void onDismiss();
    }
}
