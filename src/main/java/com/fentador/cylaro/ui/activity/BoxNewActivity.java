/*
 * Shows a bottom dialog offering to lock one app, named by the package carried in the launching
 * intent. onCreate resolves that package's launcher entry to get its label and icon, and finishes
 * at once if no label is found. Otherwise createLockDialog builds the dialog and reports a show
 * event. Accepting locks the app through AppListManager, shows a toast and reports the choice;
 * declining only reports it. Every exit, a plain dismiss included, ends in onBackPressed, which
 * dismisses the dialog if it is still showing and finishes without a transition animation.
 */
package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import app.applock2.AppListManager;
import app.download.model.AppItem;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.ToastTool;

import java.util.HashMap;

public class BoxNewActivity extends Activity {
    /**
     * Set from the intent's package in onCreate. It names the app that the dialog offers to lock.
     */
    public String packageName;
    /**
     * Label and icon of the target app's launcher activity. appLabel stays null when resolution
     * fails, and onCreate then finishes.
     */
    public String appLabel;
    public Drawable appIcon;
    /**
     * Built once by createLockDialog and reused on later calls, so the listeners are attached only
     * the first time.
     */
    public ConformDialog dialog;

    /**
     * The target package travels in the intent's package field, which onCreate reads back with
     * getPackage(). NEW_TASK lets the intent be started from a non-Activity context such as the
     * application context it is built with.
     */
    public static Intent createIntent(String packName) {
        Intent intent = new Intent(AppContextHolder.appContext, BoxNewActivity.class);
        intent.setPackage(packName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public final void createLockDialog() {
        if (dialog == null) {
            ConformDialog.DialogBuilder builder = new ConformDialog.DialogBuilder(this);
            builder.params.title = appLabel;
            String summary = getString(R.string.app_not_lock_summary);
            builder.params.message = summary;
            builder.setNegativeButton(getString(R.string.app_not_lock_yes), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegativeClick(dialog, which);
                }
            });
            builder.setPositiveButton(getString(R.string.app_not_lock_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onPositiveClick(dialog, which);
                        }
                    });
            dialog = builder.create();
            dialog.setIcon(appIcon);
            dialog.setWindowGravity(Gravity.BOTTOM);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismiss(dialog);
                }
            });
        }

        dialog.show();
        EventHelp.INSTANCE.upload(this, "tips_lock_newapp_show", null);
    }

    public final void onNegativeClick(DialogInterface dialogInterface, int which) {
        HashMap params = EventParams.of("type", "no");
        EventHelp.INSTANCE.upload(this, "tips_lock_newapp_click", params);
        onBackPressed();
    }

    public final void onPositiveClick(DialogInterface dialogInterface, int which) {
        AppItem appInfo = new AppItem();
        appInfo.label = appLabel;
        appInfo.packageName = packageName;
        appInfo.type = 1;
        AppListManager.getInstance().lockAppAndNotify(appInfo, true);

        // The lock_success_tips text is formatted with the app label as its argument.
        String msg = String.format(getString(R.string.lock_success_tips), appLabel);
        ToastTool.showToastFromAnyThread(msg);

        HashMap params = new HashMap<>();
        params.put("type", "yes");
        EventHelp.INSTANCE.upload(this, "tips_lock_newapp_click", params);
        onBackPressed();
    }

    /**
     * Runs after either button closes the dialog as well as on a plain dismiss. Because the dialog
     * is no longer showing, onBackPressed goes straight to finish().
     */
    public final void onDialogDismiss(DialogInterface dialogInterface) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        finish();
        // 取消过渡动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the opening transition is suppressed, matching the zero
        // animation used on finish.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        try {
            packageName = getIntent().getPackage();
            Intent mainInfo = new Intent(Intent.ACTION_MAIN, null);
            mainInfo.addCategory(Intent.CATEGORY_LAUNCHER);
            mainInfo.setPackage(packageName);
            // resolveActivity returns null for a package with no launcher activity. The resulting
            // NullPointerException is caught below and leaves appLabel null.
            ResolveInfo info = getPackageManager().resolveActivity(mainInfo, 0);
            appLabel = info.loadLabel(getPackageManager()).toString();
            appIcon = info.loadIcon(getPackageManager());
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Example: an uninstalled package, or one without a launcher entry, leaves appLabel null,
        // so the activity finishes without showing anything.
        if (!TextUtils.isEmpty(appLabel)) {
            createLockDialog();
        } else {
            finish();
        }

        setFinishOnTouchOutside(true);
    }


}
