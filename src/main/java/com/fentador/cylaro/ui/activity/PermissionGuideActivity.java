/*
 * Shows a full-screen hint naming the permission the user should grant, chosen by an int type
 * extra, and closes it on any touch. start() marks the shared ReceiverState as requesting a
 * permission before launching the screen in a new task, and onDestroy writes that same flag value
 * again.
 */
package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.LocaleStrings;
import com.zeugmasolutions.localehelper.LocaleHelper;

public class PermissionGuideActivity extends Activity {

	public static void start(Context context, int type) {
		ReceiverState.Companion.getInstance().setPermissionRequesting(true);
		Intent intent = new Intent(context, PermissionGuideActivity.class);
		intent.putExtra(EXTRA_TYPE_KEY, type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * onCreate gives titles to types 1, 2, 3 and 5; for type 4 or any other value, the title keeps
	 * the layout's own text.
	 */
	public static final String EXTRA_TYPE_KEY = "key_type";

	public static final int TYPE_OVERLAY = 1;

	public static final int TYPE_USAGE_STATS = 2;

	public static final int TYPE_AUTO_START = 3;

	public static final int TYPE_BATTERY = 4;
	public static final int TYPE_STORAGE = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}

		// When the extra is absent, the screen falls back to TYPE_OVERLAY.
		int type = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_OVERLAY);

        // Portrait orientation is forced only below Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_permission_guide);
		TextView mTextView = (TextView) findViewById(R.id.guide_title);
		TextView mTextViewEnterInfo = (TextView) findViewById(R.id.guid_enter_info);


		// The detail line is the auto-start description for every type; all strings are resolved
		// through LocaleStrings for LocaleHelper's current locale.
		mTextViewEnterInfo.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),R.string.bs_enable_auto_start_des));
		// Usage-stats and storage use the same title string.
		if (TYPE_USAGE_STATS == type) {
			mTextView.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),R.string.bs_select_la_permission));
		} else 	if (TYPE_AUTO_START == type) {
			mTextView.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),R.string.bs_auto_start_apps));
		} else 	if (TYPE_OVERLAY == type) {
			mTextView.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),R.string.bs_display_on_top));
		} else 	if (TYPE_STORAGE == type) {
            mTextView.setText(LocaleStrings.INSTANCE.getLocalizedString(this, LocaleHelper.INSTANCE.getLocale(this),R.string.bs_select_la_permission));
        }
	}

    @Override
	public void onDestroy() {
		ReceiverState.Companion.getInstance().setPermissionRequesting(true);
		super.onDestroy();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
