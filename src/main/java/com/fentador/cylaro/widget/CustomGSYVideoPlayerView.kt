/*
 * A video player view built on StandardGSYVideoPlayer plays entries from a list of
 * VideoPlayController.Video items and adds next and previous navigation, a mute toggle backed by
 * the system music stream, screen-size choices, a screen lock and fullscreen switching. A host
 * calls setupPlayer once with its activity to register the lifecycle observer, restore the mute
 * state and install the playback callback, then calls setVideoList to load the list and start the
 * chosen item. The list, index, mute and cover flags live in per-instance fields.
 * startWindowFullscreen copies them into the fullscreen instance and resolveNormalVideoShow copies
 * them back, while getCurPlay sends UI updates to whichever instance is on screen. The changeUiTo
 * overrides keep the side icons and the lock button in step with the library's show and clear
 * states.
 */
package com.fentador.cylaro.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fentador.cylaro.tool.event.EventHelp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fentador.cylaro.R
import com.fentador.cylaro.proxy.VideoPlayController
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ToastTool
import app.context.click
import app.context.gone
import app.context.invisible
import app.context.visible
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.util.Objects
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import moe.codeest.enviews.ENDownloadView
import app.config.ConfigMMKV

class CustomGSYVideoPlayerView : StandardGSYVideoPlayer, LifecycleEventObserver {

    /**
     * Set to true on the first onPrepared and never cleared in this class; together with
     * pausedFlag it decides whether onPortraitConfig reacts to a rotation.
     */
    private var fullscreenFlag: Boolean = false
    /**
     * When true the previous and next buttons are hidden, as setNavVisible shows; it is copied
     * between the normal and fullscreen instances.
     */
    private var navVisible: Boolean = false
    /**
     * Follows the host lifecycle: it is true after ON_PAUSE and false after ON_RESUME, so
     * rotations while the activity is in the background are ignored.
     */
    private var pausedFlag: Boolean = false

    /**
     * Position in videoList of the item being played; setVideoList clamps it at the top and the
     * next and previous handlers keep it within 0 to size-1.
     */
    private var currentIndex: Int = 0
    /**
     * startWindowFullscreen hands this same list object to the fullscreen instance, so edits made
     * through either instance reach both.
     */
    private var videoList: MutableList<VideoPlayController.Video> = ArrayList()

    /**
     * True while the first-frame cover from showThumbnail(true) should be up; the progress
     * listener clears it once the reported position passes 10.
     */
    private var thumbnailShown: Boolean = false
    /**
     * Mirrors ConfigMMKV.isClosedVideoVolume through setVoiceStatus; muting also zeroes the
     * stream, but the flag alone only drives the icon.
     */
    private var voiceMuted: Boolean = false
    /**
     * Created in setupPlayer; it stays disabled until onPrepared and is disabled again while the
     * screen is locked.
     */
    var controller: OrientationUtils? = null

    // Cached initially for volume toggle
    private var lastVolume: Int? = ConfigMMKV.lastVolume

    /**
     * onClickSeekbar sets this on the visible instance; the next changeUiToPlayingShow swallows
     * itself once and resets it, and while it is set, buffering shows do nothing.
     */
    private var skipPlayingShow: Boolean = false

    // 常用的控件
    private lateinit var voiceView: ImageView
    private lateinit var changeScreenView: ImageView
    private lateinit var pauseView: ImageView
    /**
     * Size picker panel; its group id holds the current choice and is carried across fullscreen
     * switches.
     */
    private lateinit var layoutSizeView: LayoutSizeView
    private lateinit var chooseScreenView: ImageView
    
    /**
     * Previous and next buttons, both hidden while navVisible is true.
     */
    private lateinit var lastView: ImageView
    private lateinit var nextView: ImageView


    /**
     * fullFlag must be non-null because of the !! before it is forwarded to the superclass.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Supplies the layout whose ids init looks up for the extra controls.
     */
    override fun getLayoutId(): Int {
        return R.layout.custom_video_player
    }

    /**
     * Returns the fullscreen instance while one exists, otherwise this, so handlers fired on the
     * normal view still update the flags and icons of the player on screen.
     */
    private fun getCurPlay(): CustomGSYVideoPlayerView {
        if (fullWindowPlayer != null) {
            return fullWindowPlayer as CustomGSYVideoPlayerView
        }
        return this
    }

    /**
     * 设置音量静音状态并更新UI
     * @param isVoiceMute 是否静音
     */
    private fun setVoiceStatus(isVoiceMute: Boolean) {
        // Writes the flag on the visible instance and persists it, so setupPlayer restores the
        // same mute state next time; it only swaps the icon and never touches the stream volume.
        val cur = getCurPlay()
        cur.voiceMuted = isVoiceMute
        ConfigMMKV.isClosedVideoVolume = cur.voiceMuted
        if (cur.voiceMuted) {
            cur.voiceView.setImageResource(R.drawable.ic_voice_mute)
        } else {
            cur.voiceView.setImageResource(R.drawable.ic_voice_on)
        }
    }

    /**
     * The library setup runs first, then the extra views are bound; the pause overlay starts
     * invisible and the lock button visible before listeners are attached.
     */
    override fun init(context: Context) {
        super.init(context)
        voiceView = findViewById(R.id.voice_control)
        changeScreenView = findViewById(R.id.change_screen)
        pauseView = findViewById(R.id.iv_pause)
        layoutSizeView = findViewById(R.id.choose_screen_layout)
        chooseScreenView = findViewById(R.id.change_size)
        lastView = findViewById(R.id.video_last)
        nextView = findViewById(R.id.video_next)

        pauseView.invisible()
        mLockScreen.visible()

        bindListeners()
    }

    fun bindListeners() {
        // 切换屏幕
        changeScreenView.click {
            if (isIfCurrentIsFullscreen) {
                exitFullscreen()
            } else {
                // When entering fullscreen, the orientation helper is asked to rotate before the
                // fullscreen copy is built.
                controller?.resolveByClick()
                startWindowFullscreen(mContext, true, true)
            }
            // The mode is read after the switch call, so the event reflects the state at that
            // moment rather than the state before the click.
            EventHelp.upload(mContext, "vault_player_click", mapOf("fuc" to if (isIfCurrentIsFullscreen) "screen_heng" else "screen_shu"))
        }
        // 锁屏
        setLockClickListener { _, lock ->
            controller?.isEnable = !lock
            // Touch gestures follow the same flag as rotation, so a locked screen ignores both.
            setIsTouchWiget(!lock)
            EventHelp.upload(mContext, "vault_player_click", mapOf("fuc" to if (lock) "lock" else "unlock"))
        }
        // 播放或暂停，非播放状态下先展示广告
        startButton.click {
            // While playing, a click only pauses; otherwise an interstitial is requested first and
            // playback starts at once, because the ad callback is empty.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                clickStartIcon() // pause
            } else {
                InterstitialAdManager.getInstance().showAdWithCallback(context as Activity, "ad_insert_player_use_show", 3) { }
                clickStartIcon() // play
            }
            // The title is refreshed from videoList on every click, which needs setVideoList to
            // have filled the list first.
            titleTextView.text = videoList[currentIndex].title
        }
        // Click pause icon to start.
        pauseView.click {
            // Delegates to the start button so the ad and play logic live in one place, then hides
            // the overlay.
            startButton.performClick()
            titleTextView.text = videoList[currentIndex].title
            updatePauseIcon(false)
        }
        // 画面尺寸选择
        chooseScreenView.click {
            // 显示尺寸选择面板
            layoutSizeView.visible()
            // Restarts the auto-hide countdown so the controls stay up while the panel is in use.
            resetDismissTimer()
        }
        // 下一集
        nextView.click {
            // The ad is requested even on the last item; playNextOrPrevious then returns on a
            // single-item list or shows a toast at the end.
            InterstitialAdManager.getInstance().showAdWithCallback(context as Activity, "ad_insert_player_use_show", 4) { }
            playNextOrPrevious(true)
        }
        // 上一集
        lastView.click {
            // Previous needs at least two items; on a single-item list nothing happens, not even
            // the ad.
            if (videoList.size <= 1) return@click

            InterstitialAdManager.getInstance().showAdWithCallback(context as Activity, "ad_insert_player_use_show", 5) { }
            // At index 0 a toast is shown instead; for example, with 3 items at index 2, two
            // clicks reach index 0 and a third shows the toast.
            if (currentIndex > 0) {
                currentIndex -= 1
                playVideo(videoList[currentIndex])
            } else {
                ToastTool.showToastFromAnyThread(mContext.getString(R.string.no_more_video))
            }
            EventHelp.upload(mContext, "vault_player_click", mapOf("play" to "pre"))
        }
        // 声音
        voiceView.click {
            setVoiceStatus(!voiceMuted)
            if (voiceMuted) {
                // Muting zeroes the music stream; unmuting restores lastVolume, using 1 when the
                // stored value is 0 so the unmute is audible.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            } else {
                setVolume(if (lastVolume == 0) 1 else lastVolume!!)
            }
            resetDismissTimer()
            EventHelp.upload(mContext, "vault_player_click", mapOf("fuc" to if (voiceMuted) "sound_no" else "sound_has"))
        }
        // 画面尺寸选择监听
        layoutSizeView.setChooseSizeListener { index ->
            val v = when (index) {
                // Indexes 0 to 3 map to the library show types default, full, 18:9 and 4:3; any
                // other index logs 1v1 and leaves the current show type unchanged.
                0 -> {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                    "1v1"
                }
                1 -> {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                    "full"
                }
                2 -> {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9)
                    "18:9"
                }
                3 -> {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
                    "4:3"
                }
                else -> {
                    "1v1"
                }
            }
            // The icon follows the panel's current choice, then changeTextureViewShowType applies
            // the show type just set on the GSYVideoType class to the render view.
            chooseScreenView.setImageResource(layoutSizeView.getCurrentScreenImage())
            changeTextureViewShowType()
            resetDismissTimer()
            EventHelp.upload(mContext, "vault_player_click", mapOf("size" to v))
        }
    }

    fun setNavVisible(show: Boolean) {
        // The flag is stored so startWindowFullscreen can reapply it to the fullscreen copy;
        // setVideoList passes true for a single-item list.
        this.navVisible = show

        // 为 true 时隐藏上一集/下一集按钮
        if (navVisible) {
            lastView.gone()
            nextView.gone()
        } else {
            lastView.visible()
            nextView.visible()
        }
    }

    /**
     * 初始化播放器设置
     */

    fun setupPlayer(activity: AppCompatActivity) {
        // With no saved baseline, the current music volume is read and persisted so a later unmute
        // has a level to return to.
        if (lastVolume == -1) {
            val volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            lastVolume = volume
            ConfigMMKV.lastVolume = volume
        }
        // The persisted mute flag wins: muted forces the stream to 0 but keeps lastVolume for a
        // later unmute.
        if (ConfigMMKV.isClosedVideoVolume) {
            voiceView.setImageResource(R.drawable.ic_voice_mute)
            voiceMuted = true
            setVolume(0)
        } else {
            voiceView.setImageResource(R.drawable.ic_voice_on)
            voiceMuted = false
            setVolume(lastVolume!!)
        }

        // Controls auto-hide after the 5000 set here; resetDismissTimer restarts this countdown.
        setDismissControlTime(5000)
        // Registering here lets onStateChanged pause, resume and finally release the player along
        // with the activity.
        activity.lifecycle.addObserver(this)
        // Thumbnail taps don't start playback, gestures are on, and rotation and size-driven
        // fullscreen are off; fullscreen opens without animation, offers a lock button and keeps
        // the pause cover.
        setThumbPlay(false)
        setIsTouchWiget(true)
        isLockLand = false
        isAutoFullWithSize = false
        setShowFullAnimation(false)
        setNeedLockFull(true)
        isRotateViewAuto = false
        setShowPauseCover(true)

        // A new OrientationUtils is created on each call. It stays inactive until onPrepared.
        controller = OrientationUtils((mContext as Activity), this)
        controller?.isEnable = false

        // Once the position passes 10 the cover flag is dropped, so a later fullscreen switch does
        // not reload the first-frame cover.
        setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (currentPosition > 10) {
                thumbnailShown = false
            }
        }


        // This replaces any earlier callback; only the resume, seekbar, prepared, start, stop,
        // auto-complete and quit-fullscreen handlers do work, and the rest are empty.
        mVideoAllCallBack = object : VideoAllCallBack {
            override fun onClickResume(url: String?, vararg objects: Any) {
                updatePauseIcon(false)
                EventHelp.upload(mContext, "vault_player_click", mapOf("play" to "continue"))
            }
            override fun onClickSeekbar(url: String?, vararg objects: Any) {
                getCurPlay().skipPlayingShow = true //Avoid the progress control indicator popping up.
            }
            override fun onPrepared(url: String?, vararg objects: Any) {
                // Marks the video as prepared and enables rotation; from here on onPortraitConfig
                // may act.
                fullscreenFlag = true
                controller?.isEnable = true
            }
            override fun onClickStartIcon(url: String?, vararg objects: Any) {
                showThumbnail(false)
                EventHelp.upload(mContext, "vault_player_click", mapOf("play" to "start"))
            }
            override fun onClickStop(url: String?, vararg objects: Any) {
                updatePauseIcon(true)
                EventHelp.upload(mContext, "vault_player_click", mapOf("play" to "pause"))
            }
            override fun onAutoComplete(url: String?, vararg objects: Any) {
                // At the end of a video the false branch resets it to its cover and pauses rather
                // than advancing.
                playNextOrPrevious(false)
            }
            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                // Leaving fullscreen also calls backToProtVideo on the orientation helper, as
                // exitFullscreen does.
                controller?.backToProtVideo()
            }
            override fun onStartPrepared(url: String?, vararg objects: Any) {
            }
            override fun onClickStartError(url: String?, vararg objects: Any) {
            }
            override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
            }
            override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {
            }
            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {
            }
            override fun onComplete(url: String?, vararg objects: Any) {
            }
            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
            }
            override fun onQuitSmallWidget(url: String?, vararg objects: Any) {
            }
            override fun onEnterSmallWidget(url: String?, vararg objects: Any) {
            }
            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {
            }
            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {
            }
            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {
            }
            override fun onPlayError(url: String?, vararg objects: Any) {
            }
            override fun onClickStartThumb(url: String?, vararg objects: Any) {
            }
            override fun onClickBlank(url: String?, vararg objects: Any) {
            }
            override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {
            }
        }
    }

    /**
     * 根据系统音量同步静音状态
     */
    fun toggleVoice() {
        // Mute follows the system stream rather than flipping: a volume of 0 shows muted, and any
        // positive level is kept as the new lastVolume and unmutes.
        val volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume > 0) {
            lastVolume = volume
            ConfigMMKV.lastVolume = volume
            setVoiceStatus(false)
        } else {
            setVoiceStatus(true)
        }
    }

    /**
     * 退出全屏
     */
    fun exitFullscreen(): Boolean {
        // Rotates back before asking the manager to drop the fullscreen window; the result is
        // whatever the manager returns.
        controller?.backToProtVideo()
        return GSYVideoManager.backFromWindowFull(mContext)
    }

    fun onConfigChanged(
        activity: Activity?,
        newConfig: Configuration,
        controller: OrientationUtils?,
        hideActionBar: Boolean,
        hideStatusBar: Boolean
    ) {
        // The controller parameter shadows the field, so the enable below acts on what the caller
        // passed; onPortraitConfig passes the field itself.
        super.onConfigurationChanged(newConfig)

        // Identify the direction the phone is rotating and switch the icon.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeScreenView.setImageResource(R.drawable.ic_exit_full_screen)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeScreenView.setImageResource(R.drawable.ic_full_screen)
        }

        // Landscape enters fullscreen once; a repeated landscape event while already fullscreen
        // returns early.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isIfCurrentIsFullscreen) return
            startWindowFullscreen(activity, hideActionBar, hideStatusBar)

        } else {
            // Portrait leaves fullscreen only when the video isn't a vertical one shown full
            // because of its size; rotation is enabled again either way.
            if (isIfCurrentIsFullscreen && !isVerticalFullByVideoSize()) {
                backFromFull(activity)
            }
            controller?.isEnable = true
        }
    }

    /**
     * 配置变化时处理横竖屏切换
     */
    fun onPortraitConfig(
        configuration: Configuration
    ) {
        // Rotations are handled only after the first onPrepared and while the activity is resumed;
        // config changes before that are ignored.
        if (fullscreenFlag && !pausedFlag) {
            onConfigChanged(mContext as Activity, configuration, controller, true, true)
        }
    }

    fun playVideo(video: VideoPlayController.Video) {
        video.url
        // Loads the url with caching off and the title as the label, adds headers only when some
        // are given, then starts and clears the pause overlay and the cover flag.
        setUp(video.url, false, video.title)
        video.url
        if (video.headers != null && video.headers.isNotEmpty()) {
            setMapHeadData(video.headers)
        }
        startPlayLogic()
        updatePauseIcon(false)
        thumbnailShown = false
    }

    /**
     * Manual playback via click.
     * @param isNext true 播放下一个；false 重置当前视频，显示封面并暂停
     * If the list has only one item, nothing happens.
     * If it's the last item, a toast is shown instead of playing the next one.
     */
    fun playNextOrPrevious(isNext: Boolean) {
        // Both directions need at least two items, so on a single-item list auto-completion
        // changes nothing here.
        if (this.videoList.size <= 1) return

        if (isNext) {
            if (currentIndex < videoList.size - 1) {
                currentIndex += 1
                playVideo(videoList[currentIndex])
            } else {
                ToastTool.showToastFromAnyThread(mContext.getString(R.string.no_more_video))
            }
        } else {
            // The false branch rewinds rather than going back: setUp reloads the same url, the
            // video is paused, the time label reads 00:00 and the bottom bar stays visible under
            // the first-frame cover.
            showThumbnail(true)
            setUp(videoList[currentIndex].url, false, videoList[currentIndex].title)
            onVideoPause()
            mCurrentTimeTextView.text = "00:00"
            mBottomContainer?.visible()
        }
        // Both branches log the same event value.
        EventHelp.upload(mContext, "vault_player_click", mapOf("play" to "next"))
    }

    /**
     * 重置视频的缩放参数
     */
    fun resetShowType() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }

    /**
     * 设置音量
     * @param volume 音量
     */
    fun setVolume(volume: Int) {
        // Sets the device's music stream directly, so it changes the volume for everything on that
        // stream, not only this player.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * 设置视频列表
     */
    fun setVideoList(urls: MutableList<VideoPlayController.Video>, currentIndex: Int) {
        // An empty list is ignored, leaving any current list and playback untouched.
        if (urls.isEmpty()) return

        // A single item hides previous and next; a longer list does not show them again here.
        if (urls.size == 1) {
            setNavVisible(true)
        }
        urls.size
        // The items are copied into the player's own list instead of adopting the caller's, so
        // later changes to urls don't reach the player.
        videoList.clear()
        videoList.addAll(urls)
        this.currentIndex = currentIndex
        // An index past the end is clamped to the last item; for example, index 5 with 3 items
        // plays index 2.
        if (currentIndex >= videoList.size) this.currentIndex = videoList.size - 1
        // The mute state is synced from the system volume before playback starts.
        toggleVoice()
        Objects.toString(videoList[this.currentIndex])
        playVideo(videoList[this.currentIndex])
    }

    fun resetDismissTimer() {
        // Cancel, then start, so the controls get a full countdown from now rather than whatever
        // remained.
        cancelDismissControlViewTimer()
        startDismissControlViewTimer()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resuming also hides the pause overlay outright.
                onVideoResume(false)
                pausedFlag = false
                pauseView.gone()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onVideoPause()
                // pausedFlag blocks onPortraitConfig until the next resume.
                pausedFlag = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Teardown order: drop the callback, reset the class-wide show type for the next
                // player, detach the orientation listener, then release playback.
                setVideoAllCallBack(null)

                resetShowType()
                controller?.releaseListener()
                release()
            }
            else -> {}
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For render types other than TEXTURE the cover is hidden as soon as a surface exists;
        // with TEXTURE it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null &&
                mThumbImageViewLayout.visibility == View.VISIBLE
            ) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // The cover is hidden by setting visibility directly because setViewShowState refuses to
        // hide the cover layout.
        if (mThumbImageViewLayout != null &&
            mThumbImageViewLayout.visibility == View.VISIBLE
        ) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun hideAllWidget() {
        // Adds the side icons, the size panel and the lock button to what the library hides;
        // lockTouchLogic uses this when locking.
        super.hideAllWidget()
        changeScreenView.invisible()
        voiceView.invisible()
        layoutSizeView.gone()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun updateStartImage() {
        // Only two looks exist: playing shows the pause drawable and every other state shows the
        // play drawable.
        val imageView = mStartButton
        if (imageView is ImageView) {
            imageView.setImageResource(
                if (mCurrentState == CURRENT_STATE_PLAYING) R.drawable.ic_video_pause else R.drawable.ic_video_play)
        }
    }

    override fun changeUiToPreparingShow() {
        // Unlike the other show states this skips super, so only the bottom bar is made visible
        // while preparing.
        setViewShowState(mBottomContainer, VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        // One playing-show after a seek-bar click is swallowed and the flag reset, so the controls
        // stay as they were.
        if (skipPlayingShow) {
            skipPlayingShow = false
            return
        }
        super.changeUiToPlayingShow()
        setViewShowState(mLockScreen, VISIBLE)
        updatePauseIcon(false)

        // Side icons appear unless the screen is locked in a player that needs the lock; the
        // pause, complete, error and normal shows use the same test.
        if (!mLockCurScreen || !mNeedLockFull) {
            changeScreenView.visible()
            voiceView.visible()
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        setViewShowState(mLockScreen, VISIBLE)
        updatePauseIcon(true)

        if (!mLockCurScreen || !mNeedLockFull) {
            changeScreenView.visible()
            voiceView.visible()
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        // While the skip flag is set, buffering changes nothing and leaves the flag for
        // changeUiToPlayingShow to reset.
        if (skipPlayingShow) return
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        // setViewShowState ignores this INVISIBLE request for the cover layout, so the cover keeps
        // its current visibility.
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mLockScreen, VISIBLE)

        mLoadingProgressBar?.let {
            if (it is ENDownloadView) {
                if (it.currentState == 0)
                    it.start()
            }
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()

        if (!mLockCurScreen || !mNeedLockFull) {
            changeScreenView.visible()
            voiceView.visible()
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // An error also brings up the lock button, as the playing and pause shows do.
        setViewShowState(mLockScreen, View.VISIBLE)

        if (!mLockCurScreen || !mNeedLockFull) {
            changeScreenView.visible()
            voiceView.visible()
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()

        if (!mLockCurScreen || !mNeedLockFull) {
            changeScreenView.visible()
            voiceView.visible()
        }
    }

    override fun changeUiToClear() {
        // Each clear variant adds the side icons and the lock button to what the library clears.
        super.changeUiToClear()
        //Hide left and right icons on the progress bar.
        changeScreenView.invisible()
        voiceView.invisible()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        //Hide left and right icons on the progress bar.
        changeScreenView.invisible()
        voiceView.invisible()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        //Hide left and right icons on the progress bar.
        changeScreenView.invisible()
        voiceView.invisible()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        //Hide left and right icons on the progress bar.
        changeScreenView.invisible()
        voiceView.invisible()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        //Hide left and right icons on the progress bar.
        changeScreenView.invisible()
        voiceView.invisible()
        setViewShowState(mLockScreen, View.INVISIBLE)
    }

    override fun onClickUiToggle(event: MotionEvent?) {
        // A tap on the video always closes the size panel first.
        layoutSizeView.gone()
        // When locked, a tap only reveals the lock button and shows a toast; no other control
        // changes.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            ToastTool.showToastFromAnyThread(mContext.getString(R.string.screen_locked))
            return
        }

        // Otherwise each listed state toggles on bottom bar visibility, clearing when visible and
        // showing when hidden; states not listed, such as normal or error, do nothing.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) {
                    changeUiToPrepareingClear()
                } else {
                    changeUiToPreparingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) {
                    changeUiToPlayingBufferingClear()
                } else {
                    changeUiToPlayingBufferingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) {
                    changeUiToCompleteClear()
                } else {
                    changeUiToCompleteShow()
                }
            }
        }
    }

    override fun lockTouchLogic() {
        // Flips the lock: unlocking brings back the controls of the current state (the pause
        // controls while paused, else the playing ones), and locking hides every widget including
        // the side icons.
        if (mLockCurScreen) { //Here, 'mlockCurScreen' still hasn't changed yet.
            mLockScreen.setImageResource(R.drawable.ic_unlock)
            mLockCurScreen = false
            if (mCurrentState == CURRENT_STATE_PAUSE) changeUiToPauseShow() else changeUiToPlayingShow()
        } else {
            mLockScreen.setImageResource(R.drawable.ic_lock)
            mLockCurScreen = true
            // hideAllWidget hides the lock button too; a later tap brings it back through
            // onClickUiToggle.
            hideAllWidget()
        }
    }

    /**
     * 显示暂停截图
     */
    fun showThumbnail(show: Boolean) {
        // With false only the flag, the overlay update and clearThumbImageView run, and the cover
        // layout keeps its visibility.
        thumbnailShown = show
        // updatePauseIcon shows the overlay only if the visible player is not playing.
        updatePauseIcon(show)

        clearThumbImageView()
        if (show) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility != View.VISIBLE) {
                mThumbImageViewLayout.visible()
            }
            thumbImageView?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visible()
                }
            }

            // 使用Glide库加载视频封面
            val imageView = ImageView(mContext)
            // A fresh ImageView is installed each time, and Glide loads the frame at time 0 of the
            // current item's url into it as the cover.
            setThumbImageView(imageView)
            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            RequestOptions()
                                    .frame(0)
                    )
                    .load(videoList[this.currentIndex].url)
                    .into(imageView)
        }
    }

    /**
     * 切换暂停图标
     * @param isPausing 是否暂停
     */
    fun updatePauseIcon(isPausing: Boolean) {
        // 获取当前正在播放的视频播放器
        val player = getCurPlay()
        // The overlay shows only when asked and the visible player isn't playing; for example,
        // updatePauseIcon(true) during playback leaves it hidden.
        val pauseViewVisible = isPausing && player.mCurrentState != CURRENT_STATE_PLAYING
        player.pauseView.visibility = if (pauseViewVisible) VISIBLE else INVISIBLE
    }

    // 封面布局不会被隐藏，只允许显示
    override fun setViewShowState(view: View, visibility: Int) {
        // Requests to hide the cover layout are refused here, so library state changes cannot hide
        // it; the surface callbacks hide it by setting visibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun touchDoubleUp(event: MotionEvent?) {
        // Same lock test as onClickUiToggle: a locked player that needs the lock ignores double
        // taps.
        if (mLockCurScreen && mNeedLockFull) return
        super.touchDoubleUp(event)
    }

    /**
     * 进入全屏时把当前状态同步到全屏播放器
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The superclass builds the fullscreen instance; each field is copied by value except
        // videoList, which becomes the same list object.
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as CustomGSYVideoPlayerView
        player.fullscreenFlag = fullscreenFlag
        player.navVisible = navVisible
        player.pausedFlag = pausedFlag
        player.currentIndex = currentIndex
        player.videoList = videoList
        player.thumbnailShown = thumbnailShown
        player.voiceMuted = voiceMuted
        // The size choice is carried over by group id so the copy's panel shows the same
        // selection.
        player.layoutSizeView.setGroupId(this.layoutSizeView.getGroupId())
        player.skipPlayingShow = skipPlayingShow

        player.chooseScreenView.setImageResource(this.layoutSizeView.getCurrentScreenImage())
        // The new fullscreen instance starts without the cover, so if it was already showing
        // it is loaded here.
        if (player.thumbnailShown) player.showThumbnail(true)
        // Assigning navVisible alone doesn't touch the buttons, so setNavVisible is called to
        // apply it.
        player.setNavVisible(navVisible)
        player.changeScreenView.setImageResource(R.drawable.ic_exit_full_screen)

        player.voiceView.setImageResource(if (player.voiceMuted) R.drawable.ic_voice_mute else R.drawable.ic_voice_on)
        // Both instances show the exit icon while fullscreen; resolveNormalVideoShow sets both
        // back.
        this.changeScreenView.setImageResource(R.drawable.ic_exit_full_screen)
        return player
    }

    fun getLockCurScreen(): Boolean {
        return mLockCurScreen
    }


    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // The passed player carries the state to copy back, mirroring startWindowFullscreen, so
        // index, mute and cover changes made there are kept.
        if (gsyVideoPlayer != null && gsyVideoPlayer is CustomGSYVideoPlayerView) {

            this.fullscreenFlag = gsyVideoPlayer.fullscreenFlag
            this.navVisible = gsyVideoPlayer.navVisible
            this.pausedFlag = gsyVideoPlayer.pausedFlag
            this.currentIndex = gsyVideoPlayer.currentIndex
            this.videoList = gsyVideoPlayer.videoList
            this.thumbnailShown = gsyVideoPlayer.thumbnailShown
            this.voiceMuted = gsyVideoPlayer.voiceMuted
            this.skipPlayingShow = gsyVideoPlayer.skipPlayingShow
            // Assigning voiceMuted doesn't redraw, so setVoiceStatus refreshes the icon and the
            // stored flag.
            setVoiceStatus(this.voiceMuted)

            this.layoutSizeView.setGroupId(gsyVideoPlayer.layoutSizeView.getGroupId())
            this.chooseScreenView.setImageResource(gsyVideoPlayer.layoutSizeView.getCurrentScreenImage())
            if (this.thumbnailShown) {
                this.showThumbnail(true)
            }

            // Both instances return to the enter-fullscreen icon.
            this.changeScreenView.setImageResource(R.drawable.ic_full_screen)
            gsyVideoPlayer.changeScreenView.setImageResource(R.drawable.ic_full_screen)
        }
    }
}
