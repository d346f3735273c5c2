/*
 * Bottom-anchored, full-width dialog listing permission tips, with confirm and negative actions
 * forwarded to a PermissionLockListener; neither button closes the dialog, so the listener must.
 * Each show recomputes the first three tips from current device state (usage access, overlay
 * permission and notification listener access), so a tip disappears once its permission is granted
 * and the dialog is shown again.
 */
package com.fentador.cylaro.dialog;

import app.notification.NotifListenerHelper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.brirenor.FeatureChecker;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;

import device.DeviceChecker;

public class PermissionLockTwoDialog extends Dialog {
    public PermissionLockListener listener;

    public TextView firstTipView;

    public TextView secondTipView;

    public TextView thirdTipView;

    public TextView fourthTipView;

    public PermissionLockTwoDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.confirm_dialog3);

        // In this layout the confirm view id is btn_conform, and the negative action is the whole
        // layout_negative view.
        final View confirmButton = findViewById(R.id.btn_conform);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        findViewById(R.id.layout_negative).setOnClickListener(view -> onCancelClick(view));

        firstTipView = findViewById(R.id.permission_one);
        secondTipView = findViewById(R.id.permission_two);
        thirdTipView = findViewById(R.id.permission_three);
        fourthTipView = findViewById(R.id.permission_four);
        applyWindowLayout();
    }

    public static PermissionLockTwoDialog create(Context context) {
        PermissionLockTwoDialog dialog = new PermissionLockTwoDialog(context);
        return dialog;
    }

    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }
    public final void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public PermissionLockTwoDialog setListener(PermissionLockListener listener) {
        this.listener = listener;
        return this;
    }

    public void applyWindowLayout() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface PermissionLockListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public void show() {
        // Tips are updated after super.show, so every show re-reads permission state instead of
        // keeping the values from construction.
        super.show();

        // All three checks share one try block: an exception in one check leaves the tips after it
        // with their previous visibility.
        try {
            // A tip is VISIBLE while its permission is missing and GONE once granted; with usage
            // access granted but overlay denied, the first tip hides and the second shows.
            if (!DeviceChecker.hasUsageAccess(BaseApp.getAppContext())) {
                firstTipView.setVisibility(View.VISIBLE);
            } else {
                firstTipView.setVisibility(View.GONE);
            }

            if (!FeatureChecker.hasOverlayPermission(BaseApp.instance.getApplicationContext())) {
                secondTipView.setVisibility(View.VISIBLE);
            } else {
                secondTipView.setVisibility(View.GONE);
            }

            if (!NotifListenerHelper.isListenerEnabled()) {
                thirdTipView.setVisibility(View.VISIBLE);
            } else {
                thirdTipView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

}
