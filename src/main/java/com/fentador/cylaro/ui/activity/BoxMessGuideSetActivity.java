/*
 * Shows a small hint screen in its own task over a system settings page. For type 1 it shows the
 * exact-alarm text, and for any other type the notification-access text. It closes itself on any
 * touch, and also when listener access is found on, either on a new intent or on resume for types
 * other than 1.
 */
package com.fentador.cylaro.ui.activity;

import app.config.ConfigMMKV;

import app.notification.NotifListenerHelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.LocaleStrings;
import com.zeugmasolutions.localehelper.LocaleHelper;

public class BoxMessGuideSetActivity extends Activity{
    public static final String EXTRA_TYPE = "key_type";
    public int guideType = 0;

    /**
     * Marks a permission request as in progress before launching; NEW_TASK lets this work from any
     * Context, including the non-activity ones.
     */
    public static void start(Context context, int type) {
        ReceiverState.Companion.getInstance().setPermissionRequesting(true);
        Intent intent = new Intent(context, BoxMessGuideSetActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked only below Android 8.0 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        guideType = this.getIntent().getIntExtra(EXTRA_TYPE, 0);

        setContentView(R.layout.activity_box_guide_set);
        TextView content = findViewById(R.id.tv_content);
        TextView title = findViewById(R.id.set_title);
        // Every text is resolved through LocaleStrings for the locale that LocaleHelper reports
        // for this context.
        title.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),
                R.string.mess_guide_set_dialog_title));
        if (guideType == 1) {
            content.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),
                    R.string.messbox_guide_pwd_set_dialog_content));
        } else {
            content.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),
                    R.string.mess_guide_set_dialog_content));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverState.Companion.getInstance().setPermissionRequesting(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NotifListenerHelper.isListenerEnabled()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 1 is the exact-alarm hint, so listener access alone does not close it on resume.
        if (NotifListenerHelper.isListenerEnabled() && guideType != 1) {
            finish();
        }
    }

    /**
     * Any touch sets the app-permission-settings flag to true, closes the hint and consumes the
     * event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ConfigMMKV.INSTANCE.setAppPermissionSettings(true);
        finish();
        return true;
    }

}
