/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
 * serves. Only the members the app uses are here. It inflates getLayoutId(), finds the library's
 * view ids (start, thumb, layout_bottom, loading, lock_screen, bottom_progressbar,
 * surface_container) by name and plays the url with android.media.MediaPlayer on a TextureView.
 * Fullscreen and small-window modes are not built: those calls return this player.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends RelativeLayout implements View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected View mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected OrientationUtils mOrientationUtils;
    protected GestureDetector gestureDetector;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mShowVKey;
    protected boolean mHideKey = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mChangeVolume;
    protected boolean mChangePosition;
    protected boolean mBrightness;
    protected float mBrightnessData = -1f;
    protected float mDownX;
    protected float mDownY;

    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mThumbPlay;
    protected boolean mShowPauseCover;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mFullHideStatusBar = true;
    protected boolean mAutoFullWithSize;

    private GSYVideoProgressListener progressListener;
    private GSYStateUiListener stateUiListener;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissControl = this::hideAllWidget;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mBottomProgressBar != null && mCurrentState == CURRENT_STATE_PLAYING) {
                int duration = mediaPlayer.getDuration();
                if (duration > 0) mBottomProgressBar.setProgress(mediaPlayer.getCurrentPosition() * 100 / duration);
            }
            if (mediaPlayer != null && progressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
                long duration = mediaPlayer.getDuration();
                long position = mediaPlayer.getCurrentPosition();
                progressListener.onProgress(duration > 0 ? position * 100 / duration : 0, 0, position, duration);
            }
            handler.postDelayed(this, 300);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        mBottomContainer = (ViewGroup) find("layout_bottom");
        mLoadingProgressBar = find("loading");
        mLockScreen = find("lock_screen");
        View bottomProgress = find("bottom_progressbar");
        if (bottomProgress instanceof ProgressBar) mBottomProgressBar = (ProgressBar) bottomProgress;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }
        });
        View surfaceContainer = find("surface_container");
        if (surfaceContainer instanceof ViewGroup) {
            surfaceContainer.setOnTouchListener(this);
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                    surface = new Surface(st);
                    if (mediaPlayer != null) mediaPlayer.setSurface(surface);
                    onSurfaceAvailable(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    surface = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                    if (surface != null) onSurfaceUpdated(surface);
                }
            });
            ((ViewGroup) surfaceContainer).addView(textureView, 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
    }

    private static final int FULLSCREEN_ID = View.generateViewId();

    /** The id a fullscreen copy of the player would carry; the stand-in never builds one. */
    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setFullHideStatusBar(boolean fullHideStatusBar) {
        mFullHideStatusBar = fullHideStatusBar;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Pauses playback (GSYVideoManager.onPause). */
    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
            cancelProgressTimer();
            changeUiToPauseShow();
            updateStartImage();
        }
    }

    /** Resumes paused playback (GSYVideoManager.onResume). */
    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
            startProgressTimer();
            changeUiToPlayingShow();
            updateStartImage();
        }
    }

    /** Stops and frees the player and goes back to the normal state (GSYVideoManager.releaseAllVideos). */
    public void release() {
        cancelProgressTimer();
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
        changeUiToNormal();
        updateStartImage();
    }

    private void setState(int state) {
        mCurrentState = state;
        if (stateUiListener != null) stateUiListener.onStateChanged(state);
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    /** Duration in ms, 0 before the media is prepared. */
    public long getDuration() {
        return mediaPlayer == null || mCurrentState == CURRENT_STATE_PREPAREING ? 0 : mediaPlayer.getDuration();
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING) mediaPlayer.seekTo((int) position);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        setState(CURRENT_STATE_NORMAL);
        changeUiToNormal();
        return true;
    }

    public void startPlayLogic() {
        releasePlayer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setState(CURRENT_STATE_PREPAREING);
        changeUiToPreparingShow();
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setCurrentPlayer(this);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mOriginUrl);
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
                startAfterPrepared();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                cancelProgressTimer();
                changeUiToCompleteShow();
                updateStartImage();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayError();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        setState(CURRENT_STATE_ERROR);
        cancelProgressTimer();
        releasePlayer();
        changeUiToError();
        updateStartImage();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == -1) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
            cancelProgressTimer();
            changeUiToPauseShow();
            updateStartImage();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickPause(mOriginUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE && mediaPlayer != null) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
            startProgressTimer();
            changeUiToPlayingShow();
            updateStartImage();
        }
    }

    protected void startAfterPrepared() {
        if (mediaPlayer == null) return;
        mediaPlayer.start();
        setState(CURRENT_STATE_PLAYING);
        startProgressTimer();
        changeUiToPlayingShow();
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        handler.postDelayed(dismissControl, 2500);
    }

    protected void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControl);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        handler.post(progressTick);
    }

    protected void cancelProgressTimer() {
        handler.removeCallbacks(progressTick);
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void onClickUiToggle(MotionEvent e) {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (shown) {
            hideAllWidget();
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
            startDismissControlViewTimer();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelDismissControlViewTimer();
        cancelProgressTimer();
    }

    protected void onSurfaceAvailable(Surface surface) {
    }

    protected void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceUp() {
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, this);
        return this;
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    protected void backToNormal() {
        mIfCurrentIsFullscreen = false;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingClear() {
        hideAllWidget();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        hideAllWidget();
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToCompleteClear() {
        hideAllWidget();
    }

    protected void changeUiToError() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToClear() {
        hideAllWidget();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        releasePlayer();
    }
}
