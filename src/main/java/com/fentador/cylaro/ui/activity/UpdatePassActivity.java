package com.fentador.cylaro.ui.activity;

import app.applock.FindPwdStepOneFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.tool.event.EventHelp;

import prefs.AppPrefs;

import java.util.HashMap;

public class UpdatePassActivity extends BaseActivity {

    public Boolean hasNoPassword = false;
    public boolean lockFromOtherApp;
    public String extraValue;
    public String fromType = "";
    public static final String LOCK_FROM_OTHER_KEY = "key_lock_from_other";

    /**
     * NEW_TASK lets callers start this screen from a non-Activity context, such as a service or
     * receiver.
     */
    public static void launch(Context context, boolean lockFromOtherApp, String fromType) {
        Intent intent = new Intent(context, UpdatePassActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LOCK_FROM_OTHER_KEY, lockFromOtherApp);
        intent.putExtra("from_type", fromType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void showPasswordFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace() runs without addToBackStack, so this first step adds no back-stack entry and
        // Back finishes at once.
        fragmentTransaction.replace(R.id.container, new FindPwdStepOneFragment());
        fragmentTransaction.commit();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ac_find_pwd;
    }

    public boolean isLockFromOtherApp() {
        return lockFromOtherApp;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lockFromOtherApp = getIntent().getBooleanExtra(LOCK_FROM_OTHER_KEY, false);
        // A missing from_type extra leaves fromType null, and that null is then sent as the
        // event's from value.
        fromType = getIntent().getStringExtra("from_type");
        findViewById(R.id.back_arrow).setOnClickListener(i -> onBackPressed());
        // True when no encoded retrieval value has been stored yet.
        hasNoPassword = AppPrefs.getEncodedRetrievePm().isEmpty();
        showPasswordFragment();
        HashMap<String, Object> pg = new HashMap<>();
        pg.put("from", fromType);
        EventHelp.INSTANCE.upload(this, "find_pwd_step1_show", pg);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Back with stacked steps asks for confirmation instead of popping; with zero entries it
     * finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        if (fragmentCount > 0) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    public final void showExitConfirmDialog() {
        ConformDialog.DialogBuilder builder = new ConformDialog.DialogBuilder(this)
                .setIsVerticalButtons(true)
                .setTitle(getString(R.string.exit_set_back_pwd_tips))
                .setMessage(getString(R.string.back_pwd_tips));
        // The negative button steps back one fragment; the positive one only dismisses, keeping
        // the current step.
        builder.setNegativeButton(getString(R.string.button_text_cancel),
                        (dialogInterface, i) -> popFragmentBackStack(dialogInterface, i))
                .setPositiveListener(new DialogDismissListener(0))
                .create()
                .show();
    }

    public static void dismissDialogQuietly(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void popFragmentBackStack(DialogInterface dialog, int which) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The guard skips the pop on an empty stack; popBackStack is asynchronous and applies
        // later.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    private void onBackArrowClicked(View view) {
        onBackPressed();
    }

}
