/*
 * Walks the user through turning on notification-listener access, and for type 1 also exact-alarm
 * access, and then hands off to the message-box settings page. initView loads a chain of view
 * animations that all share one listener, onAnimationEnd, which starts each next one: the three
 * cards fade in, the frame and root animate in, and then cards 2 and 3 slide away while the step
 * title counts 1, 2, 3. The enable button either opens the next page at once or sends the user to
 * system settings. In the settings case it posts a hint overlay after 600 ms and starts a poller
 * that brings this activity back when access appears. On return, onResume reads pendingResult to
 * choose between the exact-alarm check, the next page and finishing.
 */
package com.fentador.cylaro.ui.activity;

import kotlin.Unit;

import app.notification.AccessPoller;
import app.notification.Callback;
import app.notification.NotifAccessPoller;
import app.notification.NotifListenerHelper;

import app.applock2.LockManager;
import app.config.ConfigMMKV;
import app.hider.ActivityTracker;
import model.LockParam;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.cleaner.ui.AppJunkActivity;
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity;
import com.fentador.cylaro.mvp.persenter.PlaceholderPresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.HashMap;

public class BoxMessGuideActivity extends BaseActivity implements android.view.animation.Animation.AnimationListener, View.OnClickListener {
    /**
     * Delay in milliseconds between a resume and the start of the guide animation, applied only
     * while guideShown is still false.
     */
    public static final int RESUME_DELAY_MS = 250;
    public RelativeLayout rootLayout;
    public FrameLayout frameLayout;
    public AnimationSet introAnim;
    public AnimationSet frameInAnim;
    public AnimationSet frameOutAnim;
    public AnimationSet rootInAnim;
    public TextView stepText;
    public LinearLayout introLayout;
    public View step1View;
    public View step2View;
    public View step3View;
    public LinearLayout card1Layout;
    public LinearLayout card2Layout;
    public LinearLayout card3Layout;
    public AnimationSet card1InAnim;
    public AnimationSet card2InAnim;
    public AnimationSet card2SlideAnim;
    public AnimationSet card3InAnim;
    public AnimationSet card3SlideAnim;
    public Button enableButton;
    /**
     * Bound to the looper of the thread that builds the activity; it carries the type-1
     * auto-click, the delayed guide start and both 600 ms hint launches.
     */
    public Handler handler = new Handler();
    public NotifAccessPoller notifPoller;
    public AccessPoller accessPoller;
    public String fromSource, pageName;
    /**
     * Stays -1 until the user is sent to a settings screen; 0 after notification-listener
     * settings, 1 after exact-alarm settings, and onResume branches on it.
     */
    public int pendingResult = -1;
    /**
     * Read from the "type" extra: 1 auto-clicks the enable button and routes through the
     * exact-alarm step, any other value uses the plain notification flow.
     */
    public int guideType = 0;
    /**
     * Set once the sequence has been started, so later resumes do not replay the animation chain.
     */
    public boolean guideShown;

    @Override
    public BasePresenter initPresenter() {
        return new PlaceholderPresenter(0);
    }

    /**
     * Every AnimationSet below registers this activity as its listener, and onAnimationEnd tells
     * them apart by reference, so each field must hold the very instance that gets started.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        guideType = getIntent().getIntExtra("type", 0);
        this.rootLayout = findViewById(R.id.fl_root);
        this.frameLayout = findViewById(R.id.fl_des_content);
        this.frameInAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.item_anim);
        this.frameInAnim.setAnimationListener(this);
        this.frameOutAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.app_anim);
        this.frameOutAnim.setAnimationListener(this);
        this.rootInAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.zion_anim);
        this.rootInAnim.setAnimationListener(this);
        this.stepText = findViewById(R.id.toolbar_title);
        this.step1View = findViewById(R.id.v_1);
        this.step2View = findViewById(R.id.v_2);
        this.step3View = findViewById(R.id.v_3);
        this.introLayout = findViewById(R.id.ll_intro);
        this.card1Layout = findViewById(R.id.ll_ins_l1);
        TextView title1 = this.card1Layout.findViewById(R.id.i_title);
        TextView desc1 = this.card1Layout.findViewById(R.id.tv_content);
        title1.setText(getString(R.string.messbox_set_tab_prompt));
        desc1.setText(getString(R.string.messbox_set_tab_title));
        ((ImageView) this.card1Layout.findViewById(R.id.i_icon)).setImageResource(R.drawable.bo_msg);
        this.card1InAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.item_anim_ins);
        this.card1InAnim.setAnimationListener(this);
        this.card2Layout = findViewById(R.id.ll_ins_l2);
        ((ImageView) this.card2Layout.findViewById(R.id.i_icon)).setImageResource(R.drawable.mess_ins_l2);
        TextView title2 = this.card2Layout.findViewById(R.id.i_title);
        TextView desc2 = this.card2Layout.findViewById(R.id.tv_content);
        title2.setText(getString(R.string.messbox_set_msg_content_prompt));
        desc2.setText(getString(R.string.mess_ins_l2));
        // Cards 2 and 3 each get a fade-in loaded from resources and a slide-out built in code,
        // and both sets wait 200 ms after being started before they run.
        this.card2SlideAnim = createCardSlideAnim(2);
        this.card2SlideAnim.setStartOffset(200);
        this.card2SlideAnim.setAnimationListener(this);
        this.card2InAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.app_anim_ins);
        this.card2InAnim.setStartOffset(200);
        this.card2InAnim.setAnimationListener(this);
        this.card3Layout = findViewById(R.id.ll_ins_l3);
        ((ImageView) this.card3Layout.findViewById(R.id.i_icon)).setImageResource(R.drawable.bs_intrude);
        TextView title3 = this.card3Layout.findViewById(R.id.i_title);
        TextView desc3 = this.card3Layout.findViewById(R.id.tv_content);
        title3.setText(getString(R.string.msgbox_l3_title));
        desc3.setText(getString(R.string.msgbox_l3_des));
        this.card3SlideAnim = createCardSlideAnim(3);
        this.card3SlideAnim.setStartOffset(200);
        this.card3SlideAnim.setAnimationListener(this);
        this.card3InAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.gumm_anim_ins);
        this.card3InAnim.setStartOffset(200);
        this.card3InAnim.setAnimationListener(this);
        this.introAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.app_anim_z);
        this.introAnim.setAnimationListener(this);
        setBackground();
        this.fromSource = getIntent().getStringExtra("from");
        this.pageName = getIntent().getStringExtra("page");
        this.enableButton = findViewById(R.id.btn_enable);
        this.enableButton.setOnClickListener(this);
        if (guideType == 1) {
            // Posted so the click runs after the first onResume.
            handler.post(() -> this.enableButton.performClick());
        }
        // A source of "from_main" is reported as "home", and any other value, null included, is
        // sent unchanged; the same mapping recurs in every event below.
        HashMap map = new HashMap();
        String source = "from_main".equals(this.fromSource) ? "home" : this.fromSource;
        map.put("from", source);
        EventHelp.INSTANCE.upload(getContext(), "msgbox_guide_show", map);
    }

    /**
     * Runs from the delayed onResume runnable; setting guideShown after the reset stops later
     * resumes from restarting the chain.
     */
    private void startGuideSequence() {
        resetGuideViews();
        this.guideShown = true;
    }

    /**
     * Returns every card and step marker to INVISIBLE with no animation attached, then starts
     * card1InAnim, whose end drives the rest through onAnimationEnd.
     */
    public final void resetGuideViews() {
        // Clear running animations and hide every step
        this.rootLayout.clearAnimation();
        this.frameLayout.clearAnimation();
        this.introLayout.clearAnimation();
        this.step1View.clearAnimation();
        this.step1View.setVisibility(View.INVISIBLE);
        this.step2View.clearAnimation();
        this.step2View.setVisibility(View.INVISIBLE);
        this.step3View.clearAnimation();
        this.step3View.setVisibility(View.INVISIBLE);
        this.card1Layout.clearAnimation();
        this.card1Layout.setVisibility(View.INVISIBLE);
        this.card2Layout.clearAnimation();
        this.card2Layout.setVisibility(View.INVISIBLE);
        this.card3Layout.clearAnimation();
        this.card3Layout.setVisibility(View.INVISIBLE);
        // Start the first card animation
        this.card1Layout.startAnimation(this.card1InAnim);
        this.card1Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.messbox_anim_ins;
    }

    /**
     * Works as a state machine keyed on which set ended: card 1, 2 and 3 fade-ins, then frameIn,
     * rootIn, the card 2 slide and the card 3 slide, which finally starts frameOutAnim. Any
     * animation that matches no branch, such as frameOutAnim or the unsaved app_anim_y instance,
     * ends the chain.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == this.card1InAnim) {
            this.card1Layout.clearAnimation();
            // Card 2 is shown only as its fade-in starts; until then it stays hidden from
            // resetGuideViews.
            this.card2Layout.setVisibility(View.VISIBLE);
            this.card2Layout.startAnimation(this.card2InAnim);
        } else if (animation == this.card2InAnim) {
            this.card2Layout.clearAnimation();
            this.card3Layout.setVisibility(View.VISIBLE);
            this.card3Layout.startAnimation(this.card3InAnim);
        } else if (animation == this.card3InAnim) {
            this.card3Layout.clearAnimation();
            this.frameLayout.startAnimation(this.frameInAnim);
        } else if (animation == this.frameInAnim) {
            // The fresh app_anim_y instance is not kept in a field, so its end falls through every
            // branch.
            this.card1Layout.clearAnimation();
            this.card1Layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.app_anim_y));
            // The step number goes into ds_dt_title_ins as a string, "1" here and "2" and "3" in
            // the slide branches.
            this.stepText.setText(String.format(getString(R.string.ds_dt_title_ins), new Object[]{"1"}));
            this.step1View.setVisibility(View.VISIBLE);
            this.rootLayout.setVisibility(View.VISIBLE);
            this.rootLayout.startAnimation(this.rootInAnim);
        } else if (animation == this.rootInAnim) {
            this.card2Layout.startAnimation(this.card2SlideAnim);
        } else if (animation == this.card2SlideAnim) {
            this.card2Layout.clearAnimation();
            // Once the slide is cleared, the card would reappear at its laid-out position, so it
            // is hidden and the step 2 marker is shown in its place.
            this.card2Layout.setVisibility(View.INVISIBLE);
            this.step2View.setVisibility(View.VISIBLE);
            this.stepText.setText(String.format(getString(R.string.ds_dt_title_ins), new Object[]{"2"}));
            this.card3Layout.startAnimation(this.card3SlideAnim);
        } else if (animation == this.card3SlideAnim) {
            this.card3Layout.clearAnimation();
            this.card3Layout.setVisibility(View.INVISIBLE);
            this.step3View.setVisibility(View.VISIBLE);
            this.stepText.setText(String.format(getString(R.string.ds_dt_title_ins), new Object[]{"3"}));
            // frameOutAnim matches no branch when it ends, so the sequence stops after step 3.
            this.frameLayout.startAnimation(this.frameOutAnim);
        }
    }

    /**
     * Only btn_enable is handled. With listener access already on, type 1 goes on to the
     * exact-alarm check and other types enable the message box and move on. Without it, the user
     * is sent to notification-listener settings, with a hint overlay and a poller that returns
     * here on success.
     */
    @Override
    public void onClick(View v) {
        if (R.id.btn_enable == v.getId()) {
            HashMap map = EventParams.of("type", "enable");
            String source = "from_main".equals(this.fromSource) ? "home" : this.fromSource;
            map.put("from", source);
            EventHelp.INSTANCE.upload(this, "msgbox_guide_click", map);
            if (NotifListenerHelper.isListenerEnabled()) {
                if (this.guideType == 1) {
                    // The status is acted on only below Android 14 (UPSIDE_DOWN_CAKE), where 0 or
                    // -1 sets pendingResult to 1 and opens exact-alarm settings. Any other status,
                    // or any status on Android 14 and later, opens the next page only if access is
                    // both enabled and running.
                    AlarmClockUtil.INSTANCE.checkExactAlarmPermission(this, new Function1<Integer, Unit>() {
                        public Unit invoke(Integer status) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (status == 0 || status == -1)) {
                                BoxMessGuideActivity.this.pendingResult = 1;
                                BoxMessGuideActivity.this.requestExactAlarmPermission();
                            } else {
                                if (NotifListenerHelper.isAccessEnabledAndRunning()) {
                                    BoxMessGuideActivity.this.openNextPage();
                                }
                            }
                            return null;
                        }
                    });
                } else {
                    // Marks the feature as manually enabled and broadcasts
                    // enable_boxmess_key=true, which reaches only receivers that hold the named
                    // permission.
                    BoxMessServiceManager.setSystemAppManuallyEnabled(true);
                    Intent intent = new Intent("enable_boxmsee_noti");
                    intent.putExtra("enable_boxmess_key", true);
                    BoxMessGuideActivity.this.sendBroadcast(intent, "com.fentador.cylaro.boxmess.permission.COMMON");
                    openNextPage();
                }
            } else {
                // Setting 0 makes the next onResume repeat the exact-alarm check once the user
                // comes back from settings.
                this.pendingResult = 0;
                NotifListenerHelper.openNotificationSettings(this);
                ConfigMMKV.INSTANCE.setAppPermissionSettings(true);
                // 600 ms after settings opens, the type-0 hint overlay is launched over it, and
                // the app-permission-settings flag set true just above is reset to false.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        BoxMessGuideSetActivity.start(BoxMessGuideActivity.this, 0);
                        ConfigMMKV.INSTANCE.setAppPermissionSettings(false);
                    }
                }, 600);
                // An existing poller is stopped and then started again with the new callback,
                // instead of a second one being created.
                if (this.notifPoller == null) {
                    this.notifPoller = new NotifAccessPoller();
                } else {
                    this.notifPoller.stop();
                }
                // The run callback does nothing; only success acts.
                this.notifPoller.start(new Callback() {
                    public void run() {
                    }

                    // On success the auto and manual flags are set only if auto was still off.
                    // CLEAR_TOP with SINGLE_TOP then brings the existing instance of this activity
                    // forward, and its onResume sees pendingResult 0.
                    public void success() {
                        HashMap<String, String> map = new HashMap<>();
                        String source = "from_main".equals(BoxMessGuideActivity.this.fromSource) ? "home" : BoxMessGuideActivity.this.fromSource;
                        map.put("from", source);
                        EventHelp.INSTANCE.upload(BoxMessGuideActivity.this.getContext(), "msgbox_permission_suc", map);
                        if (!BoxMessServiceManager.isAutoEnabled()) {
                            BoxMessServiceManager.setAutoEnabled(true);
                            BoxMessServiceManager.setSystemAppManuallyEnabled(true);
                        }
                        Intent intent = new Intent();
                        intent.setClass(BoxMessGuideActivity.this, BoxMessGuideActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        BoxMessGuideActivity.this.startActivity(intent);
                        // 通知已启用
                        Intent enableIntent = new Intent("enable_boxmsee_noti");
                        enableIntent.putExtra("enable_boxmess_key", true);
                        sendBroadcast(enableIntent, "com.fentador.cylaro.boxmess.permission.COMMON");
                    }
                });
            }
        }
    }

    /**
     * Both pollers are stopped and dropped so their callbacks cannot relaunch this activity after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.notifPoller != null) {
            this.notifPoller.stop();
            this.notifPoller = null;
        }
        if (this.accessPoller != null) {
            this.accessPoller.stop();
            this.accessPoller = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The close event is logged only for the back key, and every key is still passed on to the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HashMap map = EventParams.of("type", "close");
            String source = "from_main".equals(this.fromSource) ? "home" : this.fromSource;
            map.put("from", source);
            EventHelp.INSTANCE.upload(this, "msgbox_guide_click", map);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The guide starts 250 ms after the first resume. Pollers are stopped on every resume because
     * the state check that follows takes over. With pendingResult 1, type 1 finishes, and other
     * types open the next page if access is running. With 0 the exact-alarm check is repeated, and
     * with the initial -1 nothing more happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!guideShown) {
            handler.postDelayed(() -> {
                startGuideSequence();
            }, RESUME_DELAY_MS);
        }
        if (this.notifPoller != null) {
            this.notifPoller.stop();
            this.notifPoller = null;
        }
        if (this.accessPoller != null) {
            this.accessPoller.stop();
            this.accessPoller = null;
        }
        if (this.pendingResult != 0) {
            if (this.pendingResult == 1) {
                if (NotifListenerHelper.isAccessEnabledAndRunning() && guideType != 1) {
                    openNextPage();
                }
                if (guideType == 1) {
                    finishActivity();
                }
            }
        } else {
            // Uses the same rule as the type-1 branch of onClick but applies to every type: below
            // Android 14 a status of 0 or -1 leads to exact-alarm settings, otherwise the next
            // page opens when access is running.
            AlarmClockUtil.INSTANCE.checkExactAlarmPermission(this, new Function1<Integer, Unit>() {
                public Unit invoke(Integer status) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (status == 0 || status == -1)) {
                        BoxMessGuideActivity.this.pendingResult = 1;
                        BoxMessGuideActivity.this.requestExactAlarmPermission();
                    } else {
                        if (NotifListenerHelper.isAccessEnabledAndRunning()) {
                            BoxMessGuideActivity.this.openNextPage();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Callers set pendingResult to 1 first, so that when the poller reports success and brings
     * this activity back, onResume finds 1 and finishes or moves on.
     */
    public final void requestExactAlarmPermission() {
        ReceiverState.Companion.getInstance().setPermissionRequesting(true);
        // The package: URI opens the exact-alarm settings entry for this app only.
        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                Uri.parse("package:" + getPackageName()));
        startActivity(intent);

        if (this.accessPoller == null) {
            this.accessPoller = new AccessPoller();
        } else {
            this.accessPoller.stop();
        }
        // Launches the type-1 hint over the settings screen 600 ms later, mirroring the
        // notification flow in onClick.
        handler.postDelayed(new Runnable() {
            public void run() {
                BoxMessGuideSetActivity.start(BoxMessGuideActivity.this, 1);
                ConfigMMKV.INSTANCE.setAppPermissionSettings(false);
            }
        }, 600);
        this.accessPoller.start(new Callback() {
            public void success() {
                ReceiverState.Companion.getInstance().setPermissionRequesting(true);
                // Daily alarms are scheduled only once the poller reports that access was granted.
                AlarmClockUtil.INSTANCE.setDailyAlarms(BoxMessGuideActivity.this);
                Intent intent = new Intent();
                intent.setClass(BoxMessGuideActivity.this, BoxMessGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                BoxMessGuideActivity.this.startActivity(intent);
            }

            public void run() {
            }
        });
    }

    /**
     * Builds a 400 ms accelerating fade-out together with an upward slide, with one interpolator
     * shared by both parts. The type value 1 means RELATIVE_TO_SELF, so the Y delta is -(step - 1)
     * card heights: step 2 moves up one height, and step 3 moves up two.
     */
    public final AnimationSet createCardSlideAnim(int step) {
        AnimationSet anim = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation translate = new TranslateAnimation(1,
                0.0f, 1, 0.0f, 1, 0.0f, 1, -(step - 1));
        anim.addAnimation(alpha);
        anim.addAnimation(translate);
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(this);
        return anim;
    }

    /**
     * Opens the settings page, passing on a non-empty from value, and always finishes this
     * activity afterwards. For the clean_junk and clean_app sources, both cleaner screens are
     * closed first. The intent then goes through LockManager's lock screen when pageName contains
     * "fast", the source is clean_app, or pageName is "push".
     */
    public final void openNextPage() {
        Intent intent = new Intent(this, BoxMessSettingActivity.class);
        if (!TextUtils.isEmpty(this.fromSource)) {
            intent.putExtra("from", this.fromSource);
        }

        if ("clean_junk".equals(this.fromSource)
                || "clean_app".equals(this.fromSource)) {
            ActivityTracker.finishActivitiesNamed(AppJunkActivity.class.getName());
            ActivityTracker.finishActivitiesNamed(CleanJunkActivity.class.getName());
            if (this.pageName.contains("fast")
                    || "clean_app".equals(this.fromSource)
                    || "push".equals(this.pageName)) {
                LockParam param = LockParam.create(intent,
                        "com.photobox.nbexppll");
                param.setLockEventFlag("start_lock");
                param.setFromFlag("app");
                LockManager.getInstance().showLock(this, param);
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
        finishActivity();
    }
}
