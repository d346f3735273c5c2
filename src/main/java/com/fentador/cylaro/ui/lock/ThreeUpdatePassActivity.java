/*
 * Hosts the first step of password recovery: launch starts the activity with a lock-from-other
 * flag and a source tag, and initView reads both back, records whether the stored retrieval value
 * is empty, places FindPwdStepOneFragment in the frame layout and uploads a find_pwd_step1_show
 * event tagged with the source. Back navigation, from the system or the back arrow, asks for
 * confirmation while the fragment back stack is non-empty and otherwise finishes the activity.
 * Confirming leave pops one back-stack entry, and the negative button is handled by
 * ThreeUpdatePassClickListener.
 */
package com.fentador.cylaro.ui.lock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.applock.FindPwdStepOneFragment;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.tool.event.EventHelp;

import prefs.AppPrefs;

import java.util.HashMap;

/**
 * 忘记密码界面
 */
public class ThreeUpdatePassActivity extends BaseActivity {

    /**
     * Intent extra key for the lockFromOther flag; launch writes it and initView reads it back,
     * defaulting to false.
     */
    public static final String LOCK_FROM_OTHER_KEY = "key_lock_from_other";

    public boolean lockFromOther;

    public String title;

    public Boolean passwordEmpty = false;

    /**
     * initView overwrites this with the from_type extra, which is null when the intent lacks it,
     * so the empty default does not survive.
     */
    public String fromType = "";

    public static void launch(Context context, boolean lockFromOther, String fromType) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the Context passed in is not
        // an Activity.
        Intent intent = new Intent(context, ThreeUpdatePassActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LOCK_FROM_OTHER_KEY, lockFromOther);
        intent.putExtra("from_type", fromType);
        // CLEAR_TOP finishes any activities above an existing instance in the task; NEW_TASK is
        // OR-ed in a second time with no extra effect.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public boolean getLockFromOther() {
        return lockFromOther;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lockFromOther = getIntent().getBooleanExtra(LOCK_FROM_OTHER_KEY, false);
        fromType = getIntent().getStringExtra("from_type");
        findViewById(R.id.back_img).setOnClickListener(this::onBackClick);
        passwordEmpty = AppPrefs.getEncodedRetrievePm().isEmpty();
        showFirstStep();
        // A null fromType is stored under "from" as a null value, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("from", fromType);
        EventHelp.INSTANCE.upload(this, "find_pwd_step1_show", map);
    }

    private void showFirstStep() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace is used without addToBackStack, so this first step leaves the back-stack count
        // at zero and a back press finishes the activity directly.
        transaction.replace(R.id.frame_layout, new FindPwdStepOneFragment());
        transaction.commit();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Repeats the back-stack count test from onBackPressed, so pressing leave does nothing once that test
     * fails.
     */
    private void popBackStackOnConfirm(DialogInterface dialog, int which) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /**
     * Static click handler that only dismisses the dialog; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showExitConfirmDialog() {
        ConformDialog.DialogBuilder b = new ConformDialog.DialogBuilder(this);
        b.params.bodyCenter = true;
        b.params.title = getString(R.string.dialog_title_leave_update_password);
        b.params.message = getString(R.string.dialog_message_leave_update_password);
        // Each confirmed leave pops one fragment, so if entries remain, the next back press shows
        // this dialog again.
        b.setPositiveButton(getString(R.string.common_str_leave),
                        (dialog, which) -> popBackStackOnConfirm(dialog, which))
                .setNegativeListener(new ThreeUpdatePassClickListener(0)).create()
                .show();
    }

    /**
     * The back arrow also routes here, so both paths share one rule: a back stack above zero asks first,
     * otherwise the screen finishes at once.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            showExitConfirmDialog();
        } else {
            this.finish();
        }
    }
}
