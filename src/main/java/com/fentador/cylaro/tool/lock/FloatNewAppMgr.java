package com.fentador.cylaro.tool.lock;

import android.content.Context;

import com.fentador.cylaro.ui.activity.BoxNewActivity;

/**
 * Offers to lock a newly installed app.
 */
public class FloatNewAppMgr {

    public static void show(Context context, String packageName) {
        context.startActivity(BoxNewActivity.createIntent(packageName));
    }
}
