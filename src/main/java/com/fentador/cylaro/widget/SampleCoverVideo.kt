/*
 * Plays a local media file in a player view built on StandardGSYVideoPlayer and keeps a cover
 * image in step with playback, letting a PlayListener2 host own whether the cover is shown. One of
 * the setup overloads loads the cover, or an audio icon, and passes the path to the base setUp.
 * After that the base class drives the changeUiTo* overrides, and each one tells the listener to
 * show or hide the cover. The byStartedClick flag is set by taps and seek drags and cleared in
 * changeUiToNormal; it decides whether the playing and buffering states keep the bottom bar and
 * start button hidden. A callback installed in init logs analytics, may show interstitial ads, and
 * on a first playback error swaps the player core once before reportPlayFailure shows the error
 * container.
 */
package com.fentador.cylaro.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.loadResourceImage
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.io.File
import kotlin.math.absoluteValue
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

@SuppressLint("ViewConstructor")
class SampleCoverVideo : StandardGSYVideoPlayer {

    /**
     * Set only by setup(LocalFilesInfo); reportPlayFailure prefers its path, suffix and links over
     * mOriginUrl when it is non-null.
     */
    private var localFile: LocalFilesInfo? = null
    /**
     * When true, a tap on the cover also toggles the start button. setup(LocalFilesInfo) reads
     * this flag to choose the audio icon, so the caller must set it first; setup(File) only ever
     * sets it to true.
     */
    var audio = false

    // 标记是否由用户点击触发UI切换
    var byStartedClick = false

    /**
     * The cover source fields below are remembered so startWindowFullscreen can rebuild the same
     * cover on the fullscreen copy of this view.
     */
    var mCoverImage: ImageView? = null
    private var coverContainer: ViewGroup? = null
    var mCoverOriginUrl: String? = null
    var mCoverOriginId: Int = 0
    var mDefaultRes: Int = 0

    /**
     * The host owns the cover's visible state; this view only reads it through isCoverShown and
     * changes it through setCoverShown.
     */
    interface PlayListener2 {
        fun setCoverShown(isShow: Boolean)
        fun isCoverShown(): Boolean
    }

    private var playListener: PlayListener2? = null
    fun setOnPlayListener(listener: PlayListener2) {
        this.playListener = listener
    }

    /**
     * Allows one player-core switch per view instance; once set, every later error goes straight
     * to reportPlayFailure.
     */
    private var retried = false

    /**
     * Analytics tag sent with events; the value "import" also stops the interstitial ads on start,
     * pause and resume.
     */
    var from = ""
    override fun getLayoutId(): Int {
        return R.layout.layout_cover
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        mCoverImage = findViewById<View>(R.id.cover) as ImageView
        coverContainer = findViewById(R.id.cover_container)

        // mCurrentState is -1 before any state is set. In the idle, normal or error states the
        // thumb layout is made visible, and setViewShowState below refuses later requests to hide
        // it.
        if (mThumbImageViewLayout != null && (
                    mCurrentState == -1
                            || mCurrentState == CURRENT_STATE_NORMAL
                            || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = VISIBLE
        }

        coverContainer?.let {
            it.setOnClickListener {
                // Sends the negation of the current value, so a shown cover becomes hidden and a
                // hidden one becomes shown; with no listener nothing happens.
                playListener?.setCoverShown(playListener != null && (playListener?.isCoverShown() ?: false).not())
            }
        }

        mCoverImage?.let {
            it.setOnClickListener {
                playListener?.setCoverShown(playListener != null && (playListener?.isCoverShown() ?: false).not())

                // Audio has no picture, so the start button follows the cover here: it is shown
                // with the auto-hide timer when the cover has just appeared, and hidden otherwise.
                if (audio) {
                    if (playListener?.isCoverShown() == true) {
                        setViewShowState(mStartButton, VISIBLE)
                        startDismissControlViewTimer() // 手动触发后，再使用自动隐藏
                    } else {
                        setViewShowState(mStartButton, INVISIBLE)
                    }
                }
            }
        }
        setVideoAllCallBack(object : VideoAllCallBack {
            // Reached once the media is prepared, and logs a successful player show.
            override fun onPrepared(url: String?, vararg objects: Any?) {
                // 准备开始播放
                EventHelp.uploadWithAppContext(
                    "vault_player_show", mutableMapOf(
                        "from" to from, "result" to "suc"
                    )
                )
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                //开始加载播放资源
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                // 播放错误
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                // 点击开始预览按钮
            }

            // Start, pause and resume clicks each log the action and may show an interstitial. The
            // context is cast to Activity, so the view must be created with an Activity context or
            // the cast throws.
            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                // 点击开始按钮
                EventHelp.uploadWithAppContext(
                    "vault_player_click", mapOf(
                        "play" to "start"
                    )
                )

                if (from != "import")
                    InterstitialAdManager.getInstance()
                        .showAdWithCallback(context as Activity, "ad_insert_player_use_show", 3) { }
            }

            override fun onClickStartPrepared(url: String?, vararg objects: Any?) {
                // 点击播放按钮
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                // 空白区域
            }

            override fun onClickPause(url: String?, vararg objects: Any?) {
                // 播放中点击停止按钮
                EventHelp.uploadWithAppContext(
                    "vault_player_click", mapOf(
                        "play" to "pause"
                    )
                )

                if (from != "import")
                    InterstitialAdManager.getInstance()
                        .showAdWithCallback(context as Activity, "ad_insert_player_use_show", 3) { }
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                //空白区域全屏
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                //点击停止
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                // 点击继续播放按钮
                EventHelp.uploadWithAppContext(
                    "vault_player_click", mapOf(
                        "play" to "continue"
                    )
                )

                if (from != "import")
                    InterstitialAdManager.getInstance().showAdWithCallback(
                        context as Activity,
                        "ad_insert_player_use_show", 3
                    ) { }
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                //点击全屏下的停止
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                //点击全屏下的继续
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                // 点击进度条
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                //点击全屏下的进度条
            }

            override fun onClickStartThumbFullscreen(url: String?, vararg objects: Any?) {
                //点击全屏下的开始按钮
            }

            // The error is logged before any retry, so each failure, including the one that
            // triggers the core switch, appears in the log.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                // 播放出错
                LogUtils2.logMessageWithTag("onPlayError", "播放错误 url=$url")

                // 首次出错时切换播放内核重试一次
                if (retried.not()) {
                    // The first error switches between Exo2PlayerManager and IjkPlayerManager and replays once.
                    // retried is never cleared here, so every later error reports failure, as does
                    // any other manager.
                    val managerClass = PlayerFactory.getPlayManager()
                    // Exo2 fails, so the code switches to Ijk and replays. The same happens the
                    // other way round; the manager is set globally through PlayerFactory.
                    if (managerClass is Exo2PlayerManager) {
                        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                        retried = true
                        startPlayLogic()
                    } else if (managerClass is IjkPlayerManager) {
                        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                        retried = true
                        startPlayLogic()
                    } else {
                        reportPlayFailure()
                    }
                } else {
                    reportPlayFailure()
                }
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                //进入全屏
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                //播放完毕
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                //进入小窗口模式
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                //屏幕触摸进行声音调节
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                //屏幕触摸快进或者后退
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                //屏幕触摸调节亮度
            }
        })
    }

    /**
     * Hiding all widgets also tells the host to hide the cover.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        playListener?.setCoverShown(false)
    }


    /**
     * Glide uses the same default drawable as placeholder and as error image, so a path it cannot
     * decode still leaves a cover. For a local video file Glide decodes a frame to use as the
     * image.
     */
    fun loadCover(url: String?, defaultRes: Int) {
        mCoverOriginUrl = url
        this.mDefaultRes = defaultRes
        mCoverImage?.let { image ->
            Glide.with(context)
                .load(url)
                .error(R.drawable.video_cover_default)
                .placeholder(R.drawable.video_cover_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image)
        }

        mCoverImage?.setVisible()
    }

    /**
     * The !! requires init to have found the cover ImageView; an originId of 0 is treated by
     * startWindowFullscreen as "no cover".
     */
    fun loadDefaultImage(originId: Int, defaultRes: Int) {
        mCoverOriginId = originId
        this.mDefaultRes = defaultRes
        mCoverImage!!.setImageResource(originId)

        mCoverImage?.setVisible()
    }

    /**
     * A cover URL takes priority over a resource id. With neither set, the fullscreen copy keeps
     * its layout's own cover.
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar) as SampleCoverVideo

        // 将需要显示的图片传到全屏页面中
        mCoverOriginUrl?.let {
            sampleCoverVideo.loadCover(it, mDefaultRes)
        } ?: kotlin.run {
            if (mCoverOriginId != 0) {
                sampleCoverVideo.loadDefaultImage(mCoverOriginId, mDefaultRes)
            }
        }
        return sampleCoverVideo
    }

    /**
     * The small-window copy loses its start button, which is hidden first and then dropped from
     * the field.
     */
    override fun showSmallVideo(size: Point, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val sampleCoverVideo = super.showSmallVideo(size, actionBar, statusBar) as SampleCoverVideo
        sampleCoverVideo.mStartButton.visibility = View.GONE
        sampleCoverVideo.mStartButton = null
        return sampleCoverVideo
    }

    /**
     * Returns early while the enter-fullscreen animation is still running. The delay from
     * backToProtVideo lets the rotation back to portrait finish before backToNormal runs. When
     * mShowFullAnimation is false, the delay is forced to 0 and the restore is immediate.
     */
    override fun clearFullscreenLayout() {
        if (!mFullAnimEnd) {
            return
        }
        mIfCurrentIsFullscreen = false
        var delay = 0
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo()
            mOrientationUtils.isEnable = false
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener()
                mOrientationUtils = null
            }
        }
        if (!mShowFullAnimation) {
            delay = 0
        }
        // The fullscreen copy lives in the activity content view under fullId; it is marked as no
        // longer fullscreen before this view is restored.
        val vp = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        val oldF = vp.findViewById<View>(fullId)
        if (oldF != null) {
            (oldF as SampleCoverVideo).mIfCurrentIsFullscreen = false
        }
        if (delay == 0) {
            backToNormal()
        } else {
            postDelayed({ backToNormal() }, delay.toLong())
        }
    }

    override fun cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer()
    }

    override fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        return super.setUp(url, cacheWithPlay, title)
    }

    /**
     * Copies the animation flag so the fullscreen copy uses the same exit behaviour in
     * clearFullscreenLayout.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as SampleCoverVideo
        val st = to as SampleCoverVideo
        st.mShowFullAnimation = sf.mShowFullAnimation
    }

    /**
     * States whose names end in Clear hide the cover. Complete, error, pause and buffering "show"
     * states reveal it.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
        playListener?.setCoverShown(false)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        playListener?.setCoverShown(false)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        playListener?.setCoverShown(true)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        playListener?.setCoverShown(true)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        playListener?.setCoverShown(false)
    }

    /**
     * On top of the base preparing UI, the bottom bar and start button stay hidden.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        Debuger.printfLog("Sample changeUiToPreparingShow")

        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)

        // Re-sends the host's current value, so the host gets a call without any change of state.
        playListener?.setCoverShown(playListener?.isCoverShown() == true)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()

        // Reset so the next playback that was not started by a tap keeps the controls hidden
        // again.
        byStartedClick = false;
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Debuger.printfLog("Sample changeUiToPlayingShow")
        // Controls stay hidden unless the user caused this state. For example, playback that
        // starts on its own after prepare reaches this point with byStartedClick false, so the
        // bottom bar and start button remain invisible.
        if (byStartedClick.not()) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        playListener?.setCoverShown(false)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow")
        if (byStartedClick.not()) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
        playListener?.setCoverShown(true)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        playListener?.setCoverShown(false)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        playListener?.setCoverShown(true)
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        playListener?.setCoverShown(false)
    }

    /**
     * Drops every request to hide the thumb layout and every request to show the loading bar,
     * including requests from the base class. The thumb is hidden only through its visibility
     * field in the surface callbacks.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // 封面布局不隐藏，加载进度条不显示
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        } else if (view === mLoadingProgressBar && visibility == VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * Landscape fills the cover by height and portrait by width; the cast assumes the cover sits
     * in a RelativeLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 横屏时封面按高度铺满，竖屏时按宽度铺满

        val isLand = (newConfig?.orientation ?: 0) == Configuration.ORIENTATION_LANDSCAPE

        mCoverImage?.let {
            val params = it.layoutParams as RelativeLayout.LayoutParams
            if (isLand) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.layoutParams = params
        }
    }

    /**
     * In locked fullscreen a tap only reveals the lock button. Otherwise the tap is marked as a
     * user action before the base toggles the UI.
     */
    override fun onClickUiToggle(e: MotionEvent) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        byStartedClick = true;
        super.onClickUiToggle(e)
    }

    /**
     * Dragging the seek bar counts as user interaction, so the playing state that follows keeps
     * its controls.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        byStartedClick = true
        super.onStartTrackingTouch(seekBar)
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // For render types other than 0 the thumb is hidden as soon as a surface exists; with type
        // 0 it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
                mThumbImageViewLayout.visibility = INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = INVISIBLE
        }
    }

    /**
     * Returns false for events it does not consume, so only the locked case and the early returns
     * on UP or CANCEL report consumption.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 当添加该自定义控制器时，所有与 视频窗口 + 控制器触摸 的事件由此处理，不再执行父类处理
        LogUtils2.logMessageWithTag("onTouch", "Event: ${event.action}")

        val id = v.id
        val x = event.x
        val y = event.y

        //如果是全屏锁定屏幕状态，只响应关闭触屏加锁事件
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle(event)
            startDismissControlViewTimer()
            return true
        }

        when (id) {
            R.id.surface_container -> {
                LogUtils2.logMessageWithTag("onTouch", "surface_container")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchSurfaceDown(x, y)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = x - mDownX
                        val deltaY = y - mDownY
                        val absDeltaX = deltaX.absoluteValue
                        val absDeltaY = deltaY.absoluteValue
                        // Only before any of the seek, volume or brightness modes is chosen does
                        // touchSurfaceMoveFullLogic pick one from the absolute deltas. After that,
                        // touchSurfaceMove keeps applying the chosen mode.
                        if ((mIfCurrentIsFullscreen && mIsTouchWigetFull ||
                                    mIsTouchWiget && !mIfCurrentIsFullscreen) && !mChangePosition && !mChangeVolume && !mBrightness
                        ) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
                        }
                        touchSurfaceMove(deltaX, deltaY, y)
                    }

                    MotionEvent.ACTION_UP -> {
                        startDismissControlViewTimer()

                        // Inside the UP branch the check is false, so the cover is shown. The
                        // CANCEL branch passes true and leaves the cover alone.
                        finishSurfaceTouch(event.action == MotionEvent.ACTION_CANCEL)
                        Debuger.printfLog(this.hashCode().toString() + "------------------------------ surface_container ACTION_UP")
                        startProgressTimer()
                        // Consuming here skips the gesture detector for this event.
                        if (mHideKey && mShowVKey) return true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        startDismissControlViewTimer()

                        finishSurfaceTouch(event.action == MotionEvent.ACTION_CANCEL)
                        Debuger.printfLog(this.hashCode().toString() + "------------------------------ surface_container ACTION_UP")
                        startProgressTimer()
                        if (mHideKey && mShowVKey) return true
                    }
                }
                // The detector sees DOWN and MOVE events, and UP or CANCEL unless one of them
                // returned early above.
                gestureDetector.onTouchEvent(event)
            }

            R.id.progress -> {
                // Each branch walks from the direct parent up to the root, so no scrolling
                // ancestor steals the drag.
                var viewParent: ViewParent? = parent

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        super.cancelDismissControlViewTimer()
                        cancelProgressTimer()

                        // 拖动进度条时禁止父布局拦截事件
                        while (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(true)
                            viewParent = viewParent.parent
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        cancelProgressTimer()

                        // Keeps ancestors from intercepting for every move while the progress
                        // timer stays stopped.
                        while (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(true)
                            viewParent = viewParent.parent
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        startDismissControlViewTimer()

                        Debuger.printfLog(this.hashCode().toString() + "------------------------------ progress ACTION_UP")
                        startProgressTimer()

                        // 抬起后恢复父布局拦截事件
                        while (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(false)
                            viewParent = viewParent.parent
                        }
                        // Resets the stored brightness so the next brightness gesture starts from
                        // the window's current value.
                        mBrightnessData = -1f
                    }
                }
            }
        }
        return false
    }

    /**
     * Ends the base touch handling; only a touch that was not cancelled asks the host to show the
     * cover.
     */
    fun finishSurfaceTouch(isCancel: Boolean) {
        touchSurfaceUp()
        if (isCancel.not()) {
            playListener?.setCoverShown(true)
        }
    }

    /**
     * After prepare, the bottom bar and start button are hidden and only the thin bottom progress
     * bar stays visible.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample startAfterPrepared")

        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
    }

    /**
     * Hides the error container, so a view reused after reportPlayFailure no longer shows it.
     * Playback uses the file's current path without cache-while-playing.
     */
    fun setup(video: LocalFilesInfo) {
        localFile = video

        if (audio) {
            mCoverImage?.loadResourceImage(R.drawable.file_aaudio)
        } else {
            loadCover(video.currentPath, 0)
        }
        coverContainer?.setGone()

        super.setUp(video.currentPath, false, video.fileName)
    }

    /**
     * Decides audio from the file extension; it leaves localFile and the error container
     * unchanged.
     */
    fun setup(file: File) {
        if (FileTypes.isAudioExtension(file.extension)) {
            audio = true
            mCoverImage?.loadResourceImage(R.drawable.file_aaudio)
        } else {
            loadCover(file.absolutePath, 0)
        }
        super.setUp(file.absolutePath, false, file.name)
    }

    /**
     * Shows the error container, then hides the lock button and the cover.
     */
    fun reportPlayFailure() {
        coverContainer?.setVisible()
        mLockScreen.setGone()
        mCoverImage?.setGone()
        try {
            // Only setup(LocalFilesInfo) sets localFile. After setup(File) the original url is
            // checked instead.
            val file = File(localFile?.currentPath ?: mOriginUrl)
            // An existing file that failed to play is reported as "no_support", and a missing file
            // as "no_file". Any exception while checking is also reported as "no_file".
            if (file.exists()) {
                EventHelp.uploadWithAppContext(
                    "player_fail", mapOf(
                        "from" to from,
                        "play" to "no_support",
                        "fail_type" to (localFile?.suffix ?: mOriginUrl.split(".").last()),
                        "web_url" to localFile?.websiteLinks,
                    )
                )
            } else {
                EventHelp.uploadWithAppContext(
                    "player_fail", mapOf(
                        "from" to from,
                        "play" to "no_file",
                        "fail_type" to (localFile?.suffix ?: mOriginUrl.split(".").last()),
                        "web_url" to localFile?.websiteLinks,
                    )
                )
            }
        } catch (e: Exception) {
            EventHelp.uploadWithAppContext(
                "player_fail", mapOf(
                    "from" to from,
                    "play" to "no_file",
                    "fail_type" to (localFile?.suffix ?: mOriginUrl.split(".").last()),
                    "web_url" to localFile?.websiteLinks,
                )
            )
        }
    }

    /**
     * Replaces the base icons: the pause drawable is shown while playing, and the play drawable in
     * every other state.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView: ImageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.vd_pause2)
            } else {
                imageView.setImageResource(R.drawable.vd_play2)
            }
        }
    }
}
