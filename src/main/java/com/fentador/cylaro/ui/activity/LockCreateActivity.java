/*
 * Lock-password creation screen on top of ILockCreateActivity. The base class drives the steps and
 * calls onSelected as each step shows and onStep when one completes. This class logs the shown
 * step and, on completion, stores the chosen lock type and returns it to the caller with
 * RESULT_OK.
 */
package com.fentador.cylaro.ui.activity;

import androidx.core.content.res.ResourcesCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import settings.LockSettings;
import prefs.AppPrefs;

import java.util.HashMap;

@Deprecated
public class LockCreateActivity extends ILockCreateActivity {
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    @Nullable
    public Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.bg_backcolortheme_corner_pad57);
    }

    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(getResources(), R.color.backcolortheme1, null);
    }

    @Override
    public void onStep(int lock_status, int LockPwdType) {
        // Acts only when lock_status is 2. Lock types 1 and 2 each get their own success toast;
        // other types get none.
        if (lock_status == 2) {
            if (1 == lockType) {
                ToastTool.showToastFromAnyThread(getString(R.string.note_set_six_digit_code_ok));
            } else if (2 == lockType) {
                ToastTool.showToastFromAnyThread(getString(R.string.note_set_custom_digit_code_ok));
            }

            // Operation type 3 returns a result without changing the stored lock type.
            if (operationType != 3) {
                LockSettings.INSTANCE.setLockType(lockType);
            }
            // Operation type 1 also marks first setup finished and opens MainActivity with
            // KEY_FORM_INT set. Both branches return key_lock_pwd_type and key_operation_type.
            if (operationType == 1) {
                AppPrefs.setFirstInitFinished(true);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("KEY_FORM_INT", true);
                startActivity(intent);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("key_lock_pwd_type", lockType);
                resultIntent.putExtra("key_operation_type", operationType);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("key_lock_pwd_type", lockType);
                intent.putExtra("key_operation_type", operationType);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onSelected(int currStep) {
        // Uploads newuser_password_show with page step1 or step2; any other step sends nothing.
        if (currStep == 1) {
            HashMap<String, String> map = EventParams.of("page", "step1");
            EventHelp.INSTANCE.upload(this, "newuser_password_show", map);
        } else if (currStep == 2) {
            HashMap<String, String> map = EventParams.of("page", "step2");
            EventHelp.INSTANCE.upload(this, "newuser_password_show", map);
        }
    }

    @Override
    public int getLockType() {
        return lockType;
    }
}
