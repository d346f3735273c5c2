/*
 * Extends the library's standard video player with a mute toggle, an aspect-ratio picker,
 * orientation-driven fullscreen and next/close/back buttons whose taps are passed on to a
 * ControlListener. Mute state and the last non-zero volume are kept in AppPrefs and applied to the
 * system STREAM_MUSIC volume, so they carry over to later player instances. Each base changeUiTo*
 * state hook is overridden to show or hide the extra screen, sound and lock buttons along with the
 * library's own controls. When fullscreen starts, the library creates a second instance of this
 * class, and startWindowFullscreen copies the listeners and the hidden-widget flag onto it.
 */
package com.fentador.cylaro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fentador.cylaro.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.fentador.cylaro.tool.ToastTool;

import com.fentador.cylaro.tool.event.EventHelp;

import prefs.AppPrefs;

public class GsyVideoPlayerView extends StandardGSYVideoPlayer implements View.OnClickListener {

    /**
     * Callbacks for the host; onCompletionChanged gets false from natural playback completion and
     * true from the close button, and onBackClicked is only ever called with false here.
     */
    public interface ControlListener {
        void onBackClicked(boolean autoExit);
        void onCompletionChanged(boolean endCompletion);
        void onNextClicked();
    }

    /**
     * Invoked when the screen button is tapped; startWindowFullscreen copies it onto the
     * fullscreen instance.
     */
    public View.OnClickListener changeScreenListener;
    public ControlListener controlListener;

    public ImageView soundButton;

    public ImageView screenButton;

    public ImageView backButton;

    public LayoutSizeView sizeView;

    public ImageView sizeButton;

    public ImageView nextButton;

    public ImageView closeButton;

    /**
     * 静音标记
     */
    public boolean muted;

    /**
     * 静音前音量
     */
    public int savedVolume;

    /**
     * Remembered so startWindowFullscreen can apply the same next/close visibility to the
     * fullscreen copy.
     */
    public boolean widgetsHidden = false;

    /**
     * fullFlag is passed straight to the base constructor.
     */
    public GsyVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GsyVideoPlayerView(Context context) {
        super(context);
    }

    public GsyVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The inflated layout must contain every id looked up in init, or the setter calls there fail
     * on a null view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.e6;
    }


    @Override
    public void init(Context context) {
        // The base init runs first because the lookups and mAudioManager/mLockScreen below depend
        // on what it sets up.
        super.init(context);

        soundButton = findViewById(R.id.mq);
        screenButton = findViewById(R.id.b4);
        backButton = findViewById(R.id.Qb);

        sizeView = findViewById(R.id.j4);
        sizeButton = findViewById(R.id.c4);

        nextButton = findViewById(R.id.Mp);
        closeButton = findViewById(R.id.Np);


        // The size button has its own handler, so onClick's switch never sees its id.
        sizeButton.setOnClickListener(v -> onSizeButtonClick(v));

        // Starts hidden and nothing in this class shows it again, so back clicks only arrive if a
        // caller makes it visible.
        backButton.setVisibility(INVISIBLE);
        backButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // -1 means no volume was stored yet; the current music volume is then used and persisted,
        // so a later unmute has a real level to return to.
        savedVolume = AppPrefs.getVideoLastVolume().intValue();
        if (savedVolume == -1) {
            savedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            AppPrefs.setVideoLastVolume(savedVolume);
        }

        soundButton.setOnClickListener((v) -> onSoundButtonClick(v));
        // The stored flag decides the starting state: muted forces the stream to 0, otherwise
        // savedVolume is re-applied.
        if (AppPrefs.isVideoColumnClosed()) {
            soundButton.setImageResource(R.drawable.ec);
            muted = true;
            setVolume(0);
        } else {
            soundButton.setImageResource(R.drawable.gc);
            muted = false;
            setVolume(savedVolume);
        }


        // Each choice in the size picker goes to onSizeSelected with an index from 0 to 3.
        sizeView.setChooseSizeListener(i -> onSizeSelected(i));

        mLockScreen.setVisibility(VISIBLE);
    }


    /**
     * Restarting the auto-hide timer keeps the controls from disappearing while the picker is
     * open.
     */
    private void onSizeButtonClick(View view) {
        sizeView.setVisibility(VISIBLE);
        resetDismissTimer();
    }

    /**
     * Flips the mute flag first, then acts on the new value: muting sets the stream to 0 but
     * leaves savedVolume alone so unmute can restore it, and unmuting with savedVolume 0 uses 1,
     * so an unmute is never silent. The analytics event records the resulting state.
     */
    private void onSoundButtonClick(View view) {
        setVoiceStatus(!muted);
        if (muted) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            setVolume(savedVolume != 0 ? savedVolume : 1);
        }
        resetDismissTimer();


        HashMap<String, String> map = new HashMap<>();
        map.put("fuc", muted ? "sound_no" : "sound_has");
        EventHelp.INSTANCE.upload(mContext, "vault_player_click", map);

    }

    /**
     * @param size 0 1v1 、1 full 、2 18:9 、3 4:3
     */
    private void onSizeSelected(int size) {
        // "1v1" is the fallback label, so an index outside 0..3 reports "1v1" and leaves the show
        // type unchanged; for example 2 selects SCREEN_TYPE_18_9 and reports "18:9".
        String sizeString ="1v1";
        if (size == 0) {
            sizeString ="1v1";
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        } else if (size == 2) {
            sizeString ="18:9";
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9);
        } else if (size == 1) {
            sizeString ="full";
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (size == 3) {
            sizeString ="4:3";
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        }

        // The icon comes from the picker's own current choice, and changeTextureViewShowType
        // re-lays out the video surface with the type just set.
        sizeButton.setImageResource(sizeView.getCurrentScreenImage());
        changeTextureViewShowType();
        resetDismissTimer();
        HashMap<String, String> map = new HashMap<>();
        map.put("size", sizeString);
        EventHelp.INSTANCE.upload(mContext, "vault_player_click", map);

    }

    /**
     * Forwards the configuration change to the base, then makes fullscreen follow orientation:
     * landscape enters fullscreen if not already in it, and any other orientation leaves it.
     */
    public void onOrientationChanged(Activity activity, Configuration newConfig, OrientationUtils layoutUtils, boolean isShowActionBar, boolean isShowStatusBar) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenButton.setImageResource(R.drawable.l6);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenButton.setImageResource(R.drawable.n6);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen()) {
                startWindowFullscreen(activity, isShowActionBar, isShowStatusBar);
            }
        } else {
            if (isIfCurrentIsFullscreen()) {
                // Fullscreen is kept in portrait when the base decides the video itself is
                // vertical.
                if (!isVerticalFullByVideoSize()) {
                    backFromFull(activity);
                }
            }

            // layoutUtils may be null; when present it is re-enabled after returning to portrait.
            if (layoutUtils != null) {
                layoutUtils.setEnable(true);
            }
        }
    }

    /**
     * 重置为默认适应屏幕模式
     */
    public void resetShowType() {
        // Only sets the static show type; the surface and the size button icon are not refreshed
        // here.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }



    /**
     * 处理静音
     */
    private void setVoiceStatus(boolean voiceStatus) {
        // Stores the flag, persists it and swaps the icon; changing the actual volume is left to
        // the caller.
        this.muted = voiceStatus;
        AppPrefs.setVideoColumnLastState(voiceStatus);
        if (muted) {
            soundButton.setImageResource(R.drawable.ec);
        } else {
            soundButton.setImageResource(R.drawable.gc);
        }

    }

    /**
     * Flags 0 changes the music stream without showing the system volume panel; muted and
     * savedVolume are not touched.
     */
    public void setVolume(int volume) {

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0 /* flags */);
    }


    @Override
    public void changeUiToClear() {
        // The clear variants hide the extra buttons and the lock icon together with the base
        // controls; the show variants below restore them, except buffering and preparing, which
        // keep them hidden.
        super.changeUiToClear();

        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);

        setViewShowState(mLockScreen, View.INVISIBLE);

    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        screenButton.setVisibility(VISIBLE);
        soundButton.setVisibility(VISIBLE);
        setViewShowState(mLockScreen, View.VISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        screenButton.setVisibility(VISIBLE);
        soundButton.setVisibility(VISIBLE);
        setViewShowState(mLockScreen, View.VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        screenButton.setVisibility(VISIBLE);
        soundButton.setVisibility(VISIBLE);
        setViewShowState(mLockScreen, View.VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        screenButton.setVisibility(VISIBLE);
        soundButton.setVisibility(VISIBLE);
        setViewShowState(mLockScreen, View.VISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        screenButton.setVisibility(VISIBLE);
        soundButton.setVisibility(VISIBLE);
        setViewShowState(mLockScreen, View.VISIBLE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
     */
    public void setWidgetsHidden(boolean widgetsHidden) {
        this.widgetsHidden = widgetsHidden;
        if (widgetsHidden) {
            nextButton.setVisibility(GONE);
            closeButton.setVisibility(GONE);
        } else {
            nextButton.setVisibility(VISIBLE);
            closeButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Reconciles the UI with a volume changed outside the player, for example with hardware keys:
     * raising it to 5 while muted stores 5 and clears mute, and dropping it to 0 shows the muted
     * state. The stream volume itself is not changed.
     */
    public void syncVolumeState() {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume > 0) {
            savedVolume = currentVolume;
            AppPrefs.setVideoLastVolume(currentVolume);
            if (muted) {
                setVoiceStatus(false);
            }
        } else if (!muted) {
            setVoiceStatus(true);
        }
    }

    @Override
    public void hideAllWidget() {
        // Also collapses the size picker, which the base knows nothing about.
        super.hideAllWidget();
        screenButton.setVisibility(INVISIBLE);
        soundButton.setVisibility(INVISIBLE);
        sizeView.setVisibility(GONE);
        setViewShowState(mLockScreen, View.INVISIBLE);
    }

    /**
     * Cancel then start restarts the countdown from the beginning instead of keeping the old
     * deadline.
     */
    public void resetDismissTimer() {
        cancelDismissControlViewTimer();
        startDismissControlViewTimer();
    }

    @Override
    public void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.cc);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.drawable.N7);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    @Override
    public void touchLongPress(MotionEvent e) {
        super.touchLongPress(e);

    }


    @Override
    public void onAutoCompletion() {
        // false separates natural completion from the close button, which reports true.
        super.onAutoCompletion();
        if (controlListener != null) {
            controlListener.onCompletionChanged(false);
        }

    }

    @Override
    public void onClick(View v) {
        // The base handles its own views first; only the extra button ids are routed here, each a
        // no-op when no listener is set.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.b4:
                if (changeScreenListener != null) {
                    changeScreenListener.onClick(v);
                }
                break;
            case R.id.Qb:
                if (controlListener != null) {
                    controlListener.onBackClicked(false);
                }
                break;
            case R.id.Mp:
                if (controlListener != null) {
                    controlListener.onNextClicked();
                }
                break;
            case R.id.Np:
                if (controlListener != null) {
                    controlListener.onCompletionChanged(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // Any tap closes the size picker. While locked with mNeedLockFull, the tap only reveals
        // the lock icon and shows a toast. Otherwise the current state and the bottom bar's
        // visibility pick the hide or show variant. States not listed, such as error or normal,
        // change nothing.
        sizeView.setVisibility(GONE);

        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            ToastTool.showToastFromAnyThread(mContext.getString(R.string.oi));
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    public void setChangeScreenListener(View.OnClickListener changeScreenListener) {
        this.changeScreenListener = changeScreenListener;
    }

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast expects the base to build the fullscreen player as this same class. That new
        // instance runs its own init, so without the copies below it would have null listeners and
        // visible next/close buttons.
        GsyVideoPlayerView playerView = (GsyVideoPlayerView) super.startWindowFullscreen(context, actionBar, statusBar);

        playerView.setChangeScreenListener(changeScreenListener);
        playerView.setControlListener(controlListener);

        playerView.setWidgetsHidden(widgetsHidden);

        return playerView;
    }

    @Override
    public void updateStartImage() {
        // Replaces the base icon logic: only the playing state gets the sb image, and every other
        // state, error included, gets tb.
        if (mStartButton != null && mStartButton instanceof ImageView) {
            ImageView imageView = ((ImageView) mStartButton);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.sb);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.tb);
            } else {
                imageView.setImageResource(R.drawable.tb);
            }
        }
    }
}
