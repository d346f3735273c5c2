package com.fentador.cylaro.ui.activity;

import android.app.ActivityManager;

public final class TaskDescriptionBuilderFactory {

    /**
     * TaskDescription.Builder exists only from API 33; callers must check the SDK level first.
     */
    public static ActivityManager.TaskDescription.Builder newTaskDescriptionBuilder() {
        return new ActivityManager.TaskDescription.Builder();
    }
}
