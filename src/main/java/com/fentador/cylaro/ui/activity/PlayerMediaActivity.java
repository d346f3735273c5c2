/*
 * Full-screen player for a list of Video entries that arrives inside a nested Bundle. start builds
 * that bundle. initView restores it from the saved state or the Intent, may show an interstitial
 * ad, and then either plays at once or shows a one-time Lottie guide whose tap starts playback. A
 * preference flag records that the guide was seen. A volume broadcast receiver, registered in
 * initView and unregistered in onDestroy, toggles the player's voice on each volume change.
 * onSaveInstanceState keeps the bundle so a recreated screen shows the same list and position.
 */
package com.fentador.cylaro.ui.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.proxy.VideoPlayController;
import com.fentador.cylaro.widget.CustomGSYVideoPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.SpUtils;

import com.fentador.cylaro.tool.event.EventHelp;

import com.fentador.cylaro.base.NoUsePresenter;

public class PlayerMediaActivity extends BaseActivity<NoUsePresenter> {

    /**
     * Key of the nested Bundle on the Intent. The play list, position and source keys below live
     * inside that bundle, not on the Intent itself.
     */
    public static final String EXTRA_VIDEO_BUNDLE = "video_bundle";
    public static final String EXTRA_VIDEO_PARAMS = "video_params";
    public static final String EXTRA_PLAY_POSITION = "play_position";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String SOURCE_SPACE = "space";
    public static final String SOURCE_DOWNLOADER = "downloader";
    /**
     * Preference key. Once it is true the guide is skipped; it is set both when the guide is
     * tapped and in onDestroy.
     */
    private static final String video_play_guide_0828 = "video_play_guide_0828";
    public VolumeChangeReceiver volumeReceiver;

    public CustomGSYVideoPlayerView playerView;
    public LottieAnimationView guideAnimation;

    /**
     * Taken from the Intent or from the saved state. playVideoOrGuide and the event upload in
     * initView read it without a null check, so it must be present.
     */
    public Bundle videoBundle;


    @Override
    public int getLayoutResId() {
        return R.layout.r6;
    }

    /**
     * position is stored as given and later passed with the list to the player's setVideoList;
     * source is reported as the "from" value of the show event.
     */
    public static void start(Context context, ArrayList<VideoPlayController.Video> videoList, int position, String source) {
        Intent starter = new Intent(context, PlayerMediaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_VIDEO_PARAMS, videoList);
        bundle.putInt(EXTRA_PLAY_POSITION, position);
        bundle.putString(EXTRA_SOURCE, source);
        starter.putExtra(EXTRA_VIDEO_BUNDLE, bundle);
        context.startActivity(starter);
    }


    @Override
    public NoUsePresenter initPresenter() {
        return new NoUsePresenter();
    }


    /**
     * Static and holding only a WeakReference, so the receiver does not keep the activity
     * reachable; a broadcast that arrives after the activity has been collected does nothing.
     */
    public static class VolumeChangeReceiver extends BroadcastReceiver {

        public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
        public WeakReference<PlayerMediaActivity> activity;

        public VolumeChangeReceiver(PlayerMediaActivity playerMediaActivity) {
            this.activity = new WeakReference<>(playerMediaActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                if (activity.get() != null) {
                    notifyVolumeChanged(activity.get());
                }
            }
        }
    }

    public static void notifyVolumeChanged(PlayerMediaActivity activity) {
        activity.updateVolume();
    }

    /**
     * Every volume broadcast leads here; it does nothing until initView has assigned playerView.
     */
    public final void updateVolume() {
        if (playerView != null) {
            playerView.toggleVoice();
        }

    }


    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Starts the same playback as the seen branch of playVideoOrGuide, then hides the guide and
     * stores the flag so the next launch plays directly.
     */
    private void onGuideClicked(View v) {
        //播放视频详情
        playerView.setVideoList(videoBundle.getParcelableArrayList(EXTRA_VIDEO_PARAMS), videoBundle.getInt(EXTRA_PLAY_POSITION));
        guideAnimation.cancelAnimation();
        guideAnimation.setVisibility(View.GONE);
        SpUtils.putBoolean(video_play_guide_0828, true);
    }

    /**
     * With the flag set, playback starts immediately. Otherwise the guide animates and playback
     * waits for a tap on it, because all four animator callbacks below are empty.
     */
    public final void playVideoOrGuide(String tag) {
        if (SpUtils.getBoolean(video_play_guide_0828, false)) {
            guideAnimation.setVisibility(View.GONE);
            //播放视频详情
            playerView.setVideoList(videoBundle.getParcelableArrayList(EXTRA_VIDEO_PARAMS), videoBundle.getInt(EXTRA_PLAY_POSITION));
        } else {
            guideAnimation.setVisibility(View.VISIBLE);
            guideAnimation.playAnimation();
            guideAnimation.setOnClickListener((v) -> PlayerMediaActivity.this.onGuideClicked(v));
            guideAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setupPlayer runs before getBackButton is used on the same view.
        playerView = (CustomGSYVideoPlayerView) findViewById(R.id.mg);
        playerView.setupPlayer(this);
        playerView.getBackButton().setOnClickListener((v) -> PlayerMediaActivity.this.onBackButtonClick(v));

        guideAnimation = (LottieAnimationView) findViewById(R.id.gd);

        setBackground();

        // savedInstanceState is null on first creation; after recreation it holds the copy stored
        // by onSaveInstanceState.
        if (savedInstanceState == null) {
            videoBundle = getIntent().getBundleExtra(EXTRA_VIDEO_BUNDLE);
        } else {
            videoBundle = savedInstanceState.getBundle(EXTRA_VIDEO_BUNDLE);
        }

        // The ad callback is empty and playVideoOrGuide is called right after the show request, so
        // playback setup does not wait for the ad to close.
        if (InterstitialAdManager.Companion.getInstance().canShow()) {
            InterstitialAdManager.Companion.getInstance().showAdWithCallback(this, "ad_insert_player_show", 1, new InterstitialAdManager.ResultCallback() {
                @Override
                public void onResult(int status) {
                }
            });
            playVideoOrGuide("onAdClosed");
        } else {
            playVideoOrGuide("initView");
        }

        // The null check keeps the receiver from being registered twice for this instance.
        if (volumeReceiver == null) {
            volumeReceiver = new VolumeChangeReceiver(PlayerMediaActivity.this);
            final IntentFilter filter = new IntentFilter(VolumeChangeReceiver.VOLUME_CHANGED_ACTION);
            registerReceiver(volumeReceiver, filter);
        }

        HashMap<String, String> mapEventTracker = new HashMap();
        // The source string from start is sent as "from"; it may be null if the bundle has no
        // source.
        mapEventTracker.put("from", videoBundle.getString(EXTRA_SOURCE));
        EventHelp.INSTANCE.upload(this, "vault_player_show", mapEventTracker);
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed only while the player needs locked full screen and the screen is
        // currently locked; in every other case it behaves normally.
        if (playerView != null && playerView.isNeedLockFull()) {
            if (playerView.getLockCurScreen()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != playerView) {
            playerView.onPortraitConfig(newConfig);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != volumeReceiver) {
            unregisterReceiver(volumeReceiver);
        }

        // Leaving the screen without tapping the guide also marks it as seen, so the guide appears
        // on at most one visit.
        SpUtils.putBoolean(video_play_guide_0828, true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bundle is not stored, and initView reads it back under the same key on
        // recreation.
        if (videoBundle != null) {
            outState.putBundle(EXTRA_VIDEO_BUNDLE, videoBundle);
        }
    }
}
