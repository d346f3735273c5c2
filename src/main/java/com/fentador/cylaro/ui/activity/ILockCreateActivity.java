/*
 * Base screen for creating or changing a pattern or numeric lock. The two static helpers start it
 * with the lock type and operation type as extras. onCreate reads these, binds the title and
 * action views and mounts a PatternFragment (type 1) or NumberFragment (type 2) in
 * unlock_onekey_fragment. The fragment reports back through LockSelectionListener callbacks:
 * onProgress drives onStatusChanged, which swaps the title and action texts and calls onSelected.
 * During create or clear operations, the action text lets the user toggle between the two types,
 * rebuilding the fragment each time.
 */
package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.fragment.ILockFragment;
import com.fentador.cylaro.ui.fragment.NumberFragment;
import com.fentador.cylaro.ui.fragment.PatternFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import app.lock.LockSelectionListener;
import app.applock2.LockManager;

/**
 * As a click listener this class is attached only to the action text, and onClick checks that id
 * before acting.
 */
public abstract class ILockCreateActivity extends ILockActivity implements LockSelectionListener, View.OnClickListener {
    /**
     * Source-only marker that lists no allowed values, so lockType accepts any int, with -1
     * meaning no type was passed.
     */
    @Retention (RetentionPolicy.SOURCE)
    public @interface PwdTypeDef {
    }

    public static final int OP_TYPE_CREATE = 1;//创建类型
    public static final int OP_TYPE_CHANGE = 2;//修改类型
    public static final int OP_TYPE_RESET = 3;//重置类型
    public static final int OP_TYPE_CLEAR = 4;//清除旧手势，创建新的

    /**
     * readIntentExtras reads these keys back; IUnlockActivity uses the same string for its lock
     * type key.
     */
    public static final String EXTRA_LOCK_PWD_TYPE = "key_lock_pwd_type";
    public static final String EXTRA_OPERATION_TYPE = "key_operation_type";
    public static final String EXTRA_LOCK_OTHER_APP = "key_lock_other_app";


    /**
     * Filled from EXTRA_LOCK_OTHER_APP; startCreateActivityForResult does not set that extra, so
     * on that path this stays false.
     */
    public boolean fromLockOtherApp;//重置密码是否来自加锁
    public TextView titleText;
    public TextView actionText;
    /**
     * Rebuilt on each showFragment call and queried through getPassStatus, where 2 marks the
     * confirmation step.
     */
    public ILockFragment lockFragment;

    @PwdTypeDef
    public int lockType;//锁屏密码类型

    public int operationType;//启动模式类型

    public static void startCreateActivityForResult(Activity context, int type, int operationType, int
            requestCode) {
        // The target class comes from the LockManager configuration, so the concrete subclass that
        // opens is decided there.
        Intent intent = new Intent(context, LockManager.getInstance().getConfig().appLockConfig.createActivityClass);
        intent.putExtra(EXTRA_LOCK_PWD_TYPE, type);
        intent.putExtra(EXTRA_OPERATION_TYPE, operationType);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startCreateActivity(Activity context, int type, int operationType, boolean
            fromLockOtherApp) {
        Intent intent = new Intent(context, LockManager.getInstance().getConfig().appLockConfig.createActivityClass);
        intent.putExtra(EXTRA_LOCK_PWD_TYPE, type);
        intent.putExtra(EXTRA_OPERATION_TYPE, operationType);
        intent.putExtra(EXTRA_LOCK_OTHER_APP, fromLockOtherApp);
        context.startActivity(intent);
    }

    public final void setActionText(String text) {
        // Only create and clear operations show the action text (bindViews hides it otherwise), so
        // other operations skip the update.
        if (operationType == OP_TYPE_CREATE || operationType == OP_TYPE_CLEAR) {
            actionText.setText(text);
        }
    }

    /**
     * 根据状态更新标题与操作文字，并通知所选状态
     *
     * @param status 状态（1 或 2）
     */
    public final void onStatusChanged(int status) {
        // Only statuses 1 and 2 do anything. Within them, a lock type other than 1 or 2 leaves the
        // texts alone but still calls onSelected.
        if (status == 1) {
            if (lockType == 2) {
                titleText.setText(getString(R.string.lo));
                setActionText(getString(R.string.to_number));
                // Switches are recorded only at status 1. The first time any screen reaches it,
                // recordSwitchEvent just sets switchInitialized; after a later toggle to numbers,
                // switch_Pin is uploaded.
                recordSwitchEvent(true);
            } else if (lockType == 1) {
                titleText.setText(getString(R.string.rh));
                setActionText(getString(R.string.ms));
                recordSwitchEvent(false);
            }
            onSelected(1);
        } else if (status == 2) {
            if (lockType == 2) {
                titleText.setText(getString(R.string.s9));
                setActionText(getString(R.string.to_result));
            } else if (lockType == 1) {
                titleText.setText(getString(R.string.rj));
                setActionText(getString(R.string.oo));
            }
            onSelected(2);
        }
    }

    @Override
    public void onShown() {
        // Only the pattern screen gets a title here; the number screen keeps whatever title it
        // already has.
        int lockType = this.lockType;
        if (lockType == 1)
            titleText.setText(getString(R.string.rl));
    }

    @Override
    public void onEvent(int tag, int count, String message) {
        // Tags 1 and 2 both show the fragment's message as the title; any other tag is ignored.
        switch (tag) {
            case 1:
                titleText.setText(message);
                break;
            case 2:
                titleText.setText(message);
                break;
        }
    }

    @Override
    public void onProgress(int status) {
        onStatusChanged(status);
    }

    @Override
    public void onBackPressed() {
        // At pass status 2, back rebuilds the fragment for the same type so entry starts again,
        // instead of leaving the screen.
        if (lockFragment != null && lockFragment.getPassStatus() == 2) {
            showFragment();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_bar_action) {
            if (lockFragment.getPassStatus() == 2) {
                //取消确认
                showFragment();
                return;
            }

            // Pattern (1) becomes number (2) and the reverse, then the fragment is rebuilt; any
            // other type makes the click do nothing.
            switch (lockType) {
                case 1: {
                    lockType = 2;
                    showFragment();
                }
                break;
                case 2: {
                    lockType = 1;
                    showFragment();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before setBackground and bindViews look up views. readIntentExtras
        // must run before bindViews reads operationType and before showFragment reads lockType.
        setContentView(R.layout.ab);
        // Content is laid out behind the status bar with dark status bar icons; ILockActivity's
        // posted top margin is what offsets layout_container, if this layout has one.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setBackground();
        readIntentExtras();
        bindViews();
        showFragment();
    }

    /**
     * The first recordSwitchEvent call only sets this flag; uploads start from the second call.
     */
    public boolean switchInitialized = false;


    public final void recordSwitchEvent(boolean toPin) {
        if (!switchInitialized) {
            switchInitialized = true;
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("type", toPin ? "switch_Pin" : "switch_Pattern");
        EventHelp.INSTANCE.upload(this, "newuser_password_click", data);
    }


    public final void showFragment() {
        // -1 means no type arrived. Other unknown types fall through and re-commit the previous
        // fragment if there is one.
        if (this.lockType == -1) return;
        if (this.lockType == 1) {
            //添加或修改 图案
            lockFragment = new PatternFragment();
        } else if (this.lockType == 2) {
            //添加或修改 数字
            lockFragment = new NumberFragment();
        }
        if (lockFragment == null)
            return;
        // Pass mode 1 is used here for creation, while IUnlockActivity passes 3.
        lockFragment.setPassArguments(1, false);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // An existing fragment in the container is replaced so that toggling types swaps it;
        // otherwise the first one is added.
        Fragment fragmentByTag = fragmentManager.findFragmentById(R.id.unlock_onekey_fragment);
        if (fragmentByTag != null) {
            fragmentTransaction.replace(R.id.unlock_onekey_fragment, lockFragment);
        } else {
            fragmentTransaction.add(R.id.unlock_onekey_fragment, lockFragment);
        }
        // Allowing state loss lets the commit run even after the activity state was saved, at the
        // cost of the change not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // Missing extras give -1 for both types, which showFragment and setActionText treat as
        // nothing to show.
        lockType = intent.getIntExtra(ILockCreateActivity.EXTRA_LOCK_PWD_TYPE, -1);
        operationType = intent.getIntExtra(ILockCreateActivity.EXTRA_OPERATION_TYPE, -1);
        fromLockOtherApp = intent.getBooleanExtra(ILockCreateActivity.EXTRA_LOCK_OTHER_APP, false);
    }

    public final void bindViews() {
        titleText = findViewById(R.id.ik);
        actionText = findViewById(R.id.title_bar_action);
        actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        actionText.setOnClickListener(this);

        // The action text is hidden outside create and clear, which also keeps the type toggle in
        // onClick out of reach for those operations.
        if (operationType != OP_TYPE_CREATE
                && operationType != OP_TYPE_CLEAR)
            actionText.setVisibility(View.GONE);
    }

}
