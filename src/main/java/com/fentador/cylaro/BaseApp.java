package com.fentador.cylaro;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.drake.statelayout.StateConfig;
import com.fentador.cylaro.cleaner.manage.CleanPushManage;
import com.fentador.cylaro.pattern.LockFloatLayout;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ProcessUtils2;

import com.fentador.cylaro.ui.activity.LockActivity;
import com.fentador.cylaro.ui.activity.LockCreateActivity;

import java.util.Locale;

import app.applock2.LockManager;
import app.brirenor.LockActivityConfig;
import config.LockConfig;

/** The app's Application: the one instance that tools reach for a Context; it also sets up WorkManager. */
public class BaseApp extends Application implements Configuration.Provider {

    public static BaseApp instance;
    /** The locale the app started in. */
    public static Locale locale = Locale.getDefault();

    /** When this process started, to tell a cold start from a return. */
    public long startTime;
    private boolean ready;

    /** The app went to the background: the next screen to get focus (TopBaseActivity) locks it again. */
    private static final ReceiverState.StateListener RELOCK_ON_RETURN = new ReceiverState.StateListener() {
        @Override
        public void onPaused() {
            ReceiverState.Companion.getInstance().setNeedLock(true);
        }

        @Override
        public void onResumed() {
        }
    };

    public static BaseApp getApplicationInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public boolean isReady() {
        return ready;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
        ProcessUtils2.checkProcess(this);
        startTime = System.currentTimeMillis();
        locale = getResources().getConfiguration().getLocales().get(0);
        registerActivityLifecycleCallbacks(ReceiverState.Companion.getInstance());
        ReceiverState.Companion.getInstance().addListener(RELOCK_ON_RETURN);
        // The app lock's screens; PINs of four digits, a wrong entry shown for a second.
        LockConfig lockConfig = new LockConfig();
        lockConfig.appLockConfig = new LockActivityConfig(LockActivity.class, LockCreateActivity.class, LockFloatLayout.class);
        lockConfig.passwordLength = 4;
        lockConfig.pinLength = 4;
        lockConfig.errorResetDelay = 1000;
        LockManager.getInstance().init(this, lockConfig);
        CleanPushManage.INSTANCE.initialize(this);
        // The empty state of the lists that use StateLayout: a message and a retry button.
        StateConfig.setEmptyLayout(R.layout.layout_empty);
    }
}
