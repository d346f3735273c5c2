/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
 * serves. Only the members the app uses are here. It inflates getLayoutId(), finds the library's
 * view ids (start, thumb, layout_bottom, loading, lock_screen, bottom_progressbar,
 * surface_container) by name and plays the url with android.media.MediaPlayer on a TextureView.
 * Fullscreen and small-window modes are not built: those calls return this player (and
 * getFullWindowPlayer() is null). Double tap plays/pauses; the lock button locks the controls.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Map;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends RelativeLayout implements View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected ImageView mLockScreen;
    protected ViewGroup mTopContainer;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected View mThumbImageView;
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mDismissControlTime = 2500;
    protected LockClickListener mLockClickListener;
    protected Map<String, String> mMapHeadData;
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
    private TextureView textureView;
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
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        View.inflate(context, getLayoutId(), this);
        mTopContainer = (ViewGroup) find("layout_top");
        View title = find("title");
        if (title instanceof TextView) mTitleTextView = (TextView) title;
        View current = find("current");
        if (current instanceof TextView) mCurrentTimeTextView = (TextView) current;
        mStartButton = find("start");
        View back = find("back");
        if (back instanceof ImageView) mBackButton = (ImageView) back;
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        mBottomContainer = (ViewGroup) find("layout_bottom");
        mLoadingProgressBar = find("loading");
        View lock = find("lock_screen");
        if (lock instanceof ImageView) mLockScreen = (ImageView) lock;
        if (mLockScreen != null) mLockScreen.setOnClickListener(v -> {
            lockTouchLogic();
            if (mLockClickListener != null) mLockClickListener.onClick(v, mLockCurScreen);
        });
        View bottomProgress = find("bottom_progressbar");
        if (bottomProgress instanceof ProgressBar) mBottomProgressBar = (ProgressBar) bottomProgress;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchLongPress(e);
            }
        });
        View surfaceContainer = find("surface_container");
        if (surfaceContainer instanceof ViewGroup) {
            surfaceContainer.setOnTouchListener(this);
            textureView = new TextureView(context);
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

    public boolean isLockLand() {
        return mLockLand;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /** How long (ms) the controls stay up before they hide by themselves. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /** Headers sent with the next setUp url. */
    public void setMapHeadData(Map<String, String> headers) {
        mMapHeadData = headers;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** The fullscreen copy of this player; the stand-in builds none, so always null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** Puts the view in the cover layout, in place of the one set before. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        clearThumbImageView();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void clearThumbImageView() {
        if (mThumbImageViewLayout != null && mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = null;
    }

    /** True when fullscreen was entered because the video is taller than wide (auto full with size). */
    public boolean isVerticalFullByVideoSize() {
        return mAutoFullWithSize && mediaPlayer != null
                && mediaPlayer.getVideoHeight() > mediaPlayer.getVideoWidth();
    }

    /** Leaves fullscreen. */
    public void backFromFull(Context context) {
        clearFullscreenLayout();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Sizes the video view for GSYVideoType's show type inside its container. */
    protected void changeTextureViewShowType() {
        if (textureView == null || !(textureView.getParent() instanceof View)) return;
        View parent = (View) textureView.getParent();
        int pw = parent.getWidth();
        int ph = parent.getHeight();
        int vw = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        int vh = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        float ratio;
        switch (GSYVideoType.getShowType()) {
            case GSYVideoType.SCREEN_TYPE_FULL:
                ratio = 0f;
                break;
            case GSYVideoType.SCREEN_TYPE_18_9:
                ratio = 18f / 9f;
                break;
            case GSYVideoType.SCREEN_TYPE_4_3:
                ratio = 4f / 3f;
                break;
            default:
                ratio = vw > 0 && vh > 0 ? (float) vw / vh : 0f;
                break;
        }
        if (ratio > 0 && pw > 0 && ph > 0) {
            if (pw / (float) ph > ratio) {
                h = ph;
                w = Math.round(ph * ratio);
            } else {
                w = pw;
                h = Math.round(pw / ratio);
            }
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textureView.setLayoutParams(parent instanceof RelativeLayout ? lp : new ViewGroup.LayoutParams(w, h));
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

    /** Resumes paused playback; the stand-in keeps the position, so seek changes nothing. */
    public void onVideoResume(boolean seek) {
        onVideoResume();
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
            if (mMapHeadData != null && !mMapHeadData.isEmpty()) {
                mediaPlayer.setDataSource(getContext(), Uri.parse(mOriginUrl), mMapHeadData);
            } else {
                mediaPlayer.setDataSource(mOriginUrl);
            }
            mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> changeTextureViewShowType());
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
                startAfterPrepared();
            });
            mediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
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

    protected void clickStartIcon() {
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
        handler.postDelayed(dismissControl, mDismissControlTime);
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

    /** A double tap plays or pauses. */
    /** Playback reached the end of the video. */
    public void onAutoCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        cancelProgressTimer();
        changeUiToCompleteShow();
        updateStartImage();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    /** A long press on the video; the stand-in does nothing with it. */
    protected void touchLongPress(MotionEvent e) {
    }

    /** Clicks on the player's own views: the start button starts or pauses. */
    public void onClick(View v) {
        if (v == mStartButton) clickStartIcon();
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    /** Lock button: locks the controls (hides them) or unlocks them. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockCurScreen) {
            hideAllWidget();
        } else {
            changeUiToPlayingShow();
        }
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
        resolveNormalVideoShow(null, null, null);
    }

    /** Called when the normal player takes over again; gsyVideoPlayer is the fullscreen copy (none here). */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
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
