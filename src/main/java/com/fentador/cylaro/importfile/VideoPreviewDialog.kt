/*
 * Shows a full-screen dialog that pages through a list of video files in a ViewPager2 and plays
 * the current page through GSYVideoManager. The dialog owns one shared set of controls (title,
 * progress bar, time labels, mute and orientation buttons, selection icon), and each time a page
 * is selected it releases the old video, starts the new one (after an optional guide animation)
 * and, after a short delay, re-wires those controls to the new page's player. Volume and mute
 * state are kept in ConfigMMKV and synced both from the mute button and from system volume
 * broadcasts. The volume receiver is registered in onCreate and unregistered in onDestroy, and
 * binding is set in onCreateView, so any method that touches views must run after the view exists.
 */
package com.fentador.cylaro.importfile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.ComponentDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.VolumeChangeReceiver
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.isLandscape
import com.fentador.cylaro.tool.logMessage
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.widget.SampleCoverVideo
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import app.config.ConfigMMKV
import app.ui.binding.PlayerScreenBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

/**
 * Generic over the item type T: getFile maps an item to the file that is played and titled,
 * isSelect reads an item's selection state and onSelected acts on the current item. As a
 * PlayListener2 it lets the players query and toggle the shared controller overlay.
 */
class VideoPreviewDialog<T>(
    val startIndex: Int,
    val data: List<T>,
    val getFile: (T) -> File,
    val isSelect: (T) -> Boolean = { false },
    val onSelected: (T) -> Unit
) : DialogFragment(), SampleCoverVideo.PlayListener2 {
    // Set in onCreateView and dereferenced with !! everywhere else, so those calls throw if made
    // before the view exists; only setData checks it for null.
    private var binding: PlayerScreenBinding? = null

    // Lazy, so requireActivity runs on first use in onViewCreated, after attach; setData later
    // replaces the adapter's items in place.
    private val adapter by lazy {
        VideoPreviewDialogAdapter(
            requireActivity(),
            data,
            getFile
        )
    }

    private val audioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Captured from the host activity's decor view in onCreateDialog and written back to the
    // dialog window by restoreSystemUi.
    private var savedSystemUiVisibility = 0

    // Holds the orientation helper of the page whose orientation was last switched with the screen
    // button.
    private var currentPlayer: OrientationUtils? = null

    private lateinit var volumeChangeReceiver: VolumeChangeReceiver

    // The pending auto-hide coroutine; setCoverShown cancels it on every call, so only the latest
    // show starts a new 2500 ms countdown.
    private var controllerHideJob: Job? = null

    // Keeps the screen button's selected state equal to the orientation: landscape hides the
    // controller, drops the top padding and hides the system bars, while portrait shows them again
    // and restores the status-bar padding. handleBack reads that selected state to leave landscape
    // before closing.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding!!.changeScreenButton.isSelected = true
            setCoverShown(false)
            binding!!.statusBarLayout.apply {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            }
            ImmersionBar.with(this).titleBar(null).hideBar(BarHide.FLAG_HIDE_BAR).init()

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding!!.changeScreenButton.isSelected = false
            CommonUtil.showSupportActionBar(requireContext(), true, true)
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
            ImmersionBar.with(this).reset()
            binding!!.statusBarLayout.apply {
                val statusBarHeight = ImmersionBar.getStatusBarHeight(this@VideoPreviewDialog)
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog builds the dialog with this theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        // Sets the player engine globally for GSY players created after this call.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        volumeChangeReceiver = VolumeChangeReceiver {
            syncVolumeState()
        }
        // Paired with the unregister call in onDestroy, so the mute button follows volume changes
        // for the whole fragment lifetime.
        ContextCompat.registerReceiver(
            requireContext(),
            volumeChangeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FullscreenBackDialog(requireContext(), theme)
        // The !! throws if the host activity has no window or decor view.
        this.savedSystemUiVisibility =
            CommonUtil.getActivityNestWrapper(requireContext()).window?.decorView?.systemUiVisibility!!
        return dialog
    }

    // Sends back presses to handleBack and falls through to the default only when handleBack
    // returns false, that is when the fragment is not added, not visible, or its activity is
    // finishing.
    inner class FullscreenBackDialog(context: Context, theme: Int) : ComponentDialog(context, theme) {
        override fun onBackPressed() {
            if (handleBack()) {
                return
            }
            super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        this.binding = PlayerScreenBinding.inflateWithParent(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and frees every GSY player once the dialog is gone.
        GSYVideoManager.releaseAllVideos()
        requireContext().unregisterReceiver(volumeChangeReceiver)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).init()
        binding!!.statusBarLayout.apply {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this@VideoPreviewDialog)
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        binding!!.viewPager.adapter = adapter
        // Keeps the neighbouring pages bound, so preloadAdjacent can find view holders at position
        // ± 1.
        binding!!.viewPager.offscreenPageLimit = 1
        var lastPosition = 0
        // Selections before the initial page is shown are not swipes and send no events.
        var initialShown = false
        binding!!.viewPager.registerOnPageChangeCallback(
          object : ViewPager2.OnPageChangeCallback() {
              // Resets the shared progress UI, then swaps playback only when a video tagged by
              // this dialog's holder is playing at another page. Example: index 2 is playing and
              // the user swipes to 3, so 2 ≠ 3 releases all videos, runs setupGuide(3) and reports
              // "next".
              override fun onPageSelected(position: Int) {
                  binding!!.selectIcon.isSelected = isSelect(data[position])
                  val oldPlayPosition = GSYVideoManager.instance().getPlayPosition()
                  binding!!.currentTimeText.text = "00:00"
                  binding!!.progressBar.progress = 0
                  if (oldPlayPosition >= 0 && GSYVideoManager.instance().getPlayTag() == "VideoPreviewDialogViewHolder"
                        && position != oldPlayPosition
                    ) {
                        GSYVideoManager.releaseAllVideos()
                        setupGuide(position)
                    }
                    preloadAdjacent(position)
                    scheduleItemBind(position)
                    // With startIndex 4, the initial selection of page 0 and the programmatic jump
                    // to 4 both report nothing; initialShown turns true at 4, so a later move to 5
                    // sends "next".
                    if (initialShown && position > lastPosition) {
                        EventHelp.uploadWithAppContext("vault_player_click",
                            mapOf("play" to "next")
                        )
                        InterstitialAdManager.getInstance().showAd(
                            context as Activity,
                            "ad_insert_player_use_show"
                        )
                    } else if (initialShown && position < lastPosition) {
                        EventHelp.uploadWithAppContext("vault_player_click",
                            mapOf("play" to "pre")
                        )
                        InterstitialAdManager.getInstance().showAd(
                            context as Activity,
                            "ad_insert_player_use_show"
                        )
                    }
                    if (position == startIndex) initialShown = true
                    lastPosition = position
                }
            }
        )

        // Posted so setCurrentItem and view-holder lookups run after the pager has been laid out.
        binding!!.viewPager.post {
            selectInitialItem()
        }

        binding!!.backIcon.setOnClickListener {
            handleBack()
        }

        // Toggles mute and stores the state; unmuting uses the saved volume but at least 1, so a
        // saved 0 still gives audible sound.
        binding!!.transferItem.setOnClickListener {
            val newSelected = !binding!!.transferItem.isSelected
            binding!!.transferItem.isSelected = newSelected
            ConfigMMKV.isClosedVideoVolume = newSelected
            if (newSelected) {
                setVolume(0)
            } else {
                val lastVolume = ConfigMMKV.lastVolume
                setVolume(if (lastVolume < 1) 1 else lastVolume)
            }
            EventHelp.uploadWithAppContext("vault_player_click",
                mapOf("fuc" to if (newSelected) "sound_no" else "sound_has")
            )
        }

        // If the current player is already window-fullscreen, handleBack undoes it; otherwise it
        // remembers the player and switches orientation, reporting the orientation being switched
        // to, which is the opposite of the current one.
        binding!!.changeScreenButton.setOnClickListener {
            val currentViewHolder = getPlayerAt()
            if (currentViewHolder != null) {
                binding!!.changeScreenButton.isSelected = !binding!!.changeScreenButton.isSelected
                if (currentViewHolder.binding.videoPlayer.isIfCurrentIsFullscreen) {
                    handleBack()
                } else {
                    currentPlayer = currentViewHolder.player
                    val isLandscape = !requireContext().isLandscape
                    EventHelp.uploadWithAppContext("vault_player_click",
                        mapOf("fuc" to if (isLandscape) "screen_heng" else "screen_shu")
                    )
                    currentViewHolder.player.resolveByClick()
                }
            }
        }

        binding!!.selectIcon.isSelected = isSelect(data[startIndex])

        // Re-reads isSelect after the callback, so the icon shows whatever onSelected actually did
        // instead of assuming a toggle.
        binding!!.selectIcon.setOnClickListener {
            onSelected(data[binding!!.viewPager.currentItem])
            binding!!.selectIcon.isSelected = isSelect(data[binding!!.viewPager.currentItem])
        }

        initVolume()

    }

    // With no items nothing is selected or started; otherwise it jumps without animation and binds
    // and starts the start page.
    private fun selectInitialItem() {
        if (adapter.items.isEmpty()) {
            return
        }
        binding!!.viewPager.setCurrentItem(startIndex, false)
        scheduleItemBind(startIndex)
        setupGuide(startIndex)
    }

    // Back steps out in order: landscape first (by clicking the screen button), then GSY
    // window-fullscreen, and only then dismisses.
    private fun handleBack(): Boolean {
        if (!isAdded || !isVisible || activity?.isFinishing == true) {
            return false
        }
        if (binding!!.changeScreenButton.isSelected) {
            binding!!.changeScreenButton.performClick()
            return true
        }
        if (GSYVideoManager.backFromWindowFull(requireContext())) {
            return true
        }
        dismiss()
        return true
    }

    private fun disablePlayerLayout(position: Int) {
        // ViewPager2's first child is its internal RecyclerView; the holder is null when that page
        // is not laid out, and then nothing happens.
        val recyclerView = binding!!.viewPager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            val viewHolder = holder as VideoPreviewDialogAdapter<*>.VideoViewHolder
            viewHolder.player.setEnable(false)
            logMessage("disableLayoutUtil $position")
        }
    }

    // Disables the players on both neighbouring pages, skipping ends of the list; with 5 items at
    // position 4 only index 3 is touched.
    private fun preloadAdjacent(position: Int) {
        if (position > 0) {
            disablePlayerLayout(position - 1)
        }
        if (position < adapter.items.size - 1) {
            disablePlayerLayout(position + 1)
        }
    }

    // The 200 ms delay gives the pager time to lay out the new page; if its holder still is not
    // found, bindItem returns and no listeners are attached.
    private fun scheduleItemBind(position: Int) =
        binding!!.root.postDelayed({ bindItem(position) }, 200)

    // Points the dialog-wide controls at this page's player. Each call replaces the seek-bar
    // listener, so seeking always acts on the most recently bound player.
    private fun bindItem(position: Int) {
        val viewHolder = getPlayerAt(position) ?: return
        val videoPlayer = viewHolder.binding.videoPlayer
        videoPlayer.setOnPlayListener(this)
        val item = data[position]
        binding!!.titleText.text = getFile(item).name
        videoPlayer.setGSYVideoProgressListener { progress: Long, secProgress: Long, currentPosition: Long, duration: Long ->
            logMessage("progress: $progress, secProgress: $secProgress, currentPosition: $currentPosition, duration: $duration")
            binding!!.progressBar.progress = progress.toInt()
            binding!!.currentTimeText.text = CommonUtil.stringForTime(currentPosition)
            binding!!.totalTimeText.text = CommonUtil.stringForTime(duration)
        }
        videoPlayer.setGSYStateUiListener { playState: Int ->
          if (playState == 6) {
              binding!!.progressBar.progress = 100
              binding!!.currentTimeText.text = CommonUtil.stringForTime(videoPlayer.duration)
          }
        }
        binding!!.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    // The bar runs 0–100; with progress 50 and duration 120000 ms this seeks to
                    // 60000 ms.
                    val seekTo = seekBar!!.progress * videoPlayer.duration / 100
                    videoPlayer.seekTo(seekTo)
                    binding!!.currentTimeText.text = CommonUtil.stringForTime(seekTo)
                } catch (e: Exception) {
                    Debuger.printfWarning(e.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

        })
    }

    // On first use the guide animation is shown and playback waits for a tap on it; the tap sets
    // the stored flag, so later pages start straight away.
    private fun setupGuide(position: Int) {
        if (ConfigMMKV.isShowedVideoPlayGuide) {
            binding!!.guideAnimation.setInvisible()
            schedulePlayback(position)
        } else {
            binding!!.guideAnimation.setVisible()
            binding!!.guideAnimation.playAnimation()
            binding!!.guideAnimation.setOnClickListener {
                schedulePlayback(position)
                binding!!.guideAnimation.cancelAnimation()
                binding!!.guideAnimation.setInvisible()
                ConfigMMKV.isShowedVideoPlayGuide = true
            }
        }
    }

    private fun schedulePlayback(position: Int) {
        binding!!.viewPager.postDelayed(
            { startPlayback(position) }, 50
        )
    }

    private fun startPlayback(position: Int) {
        val viewHolder = getPlayerAt(position)
        if (viewHolder != null) {
            val videoPlayer = viewHolder.binding.videoPlayer
            videoPlayer.startPlayLogic()
        }
    }

    // A volume of 0 counts as muted; any positive volume is saved as lastVolume so unmuting
    // returns to it.
    private fun syncVolumeState() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            ConfigMMKV.lastVolume = currentVolume
            binding!!.transferItem.isSelected = false
        } else {
            binding!!.transferItem.isSelected = true
        }
        ConfigMMKV.isClosedVideoVolume = binding!!.transferItem.isSelected
    }

    override fun isCoverShown(): Boolean {
        return binding!!.controllerContainer.isVisible
    }

    // Showing the controller schedules it to hide after 2500 ms; hiding only cancels the pending
    // job. The job runs in the fragment's lifecycleScope, so it is cancelled with the fragment.
    override fun setCoverShown(show: Boolean) {
        binding!!.controllerContainer.isVisible = show

        controllerHideJob?.cancel()

        if (!show) return
        controllerHideJob = lifecycleScope.launch {
            delay(2500)
            binding!!.controllerContainer.isVisible = false
        }
    }

    /**
     * set play video volume
     */
    private fun setVolume(volume: Int) = runCatching {
        // Wrapped in runCatching, so an exception from setStreamVolume is caught into a Result
        // that callers ignore.
        val audioManager = audioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }


    // Defaults to the current page; returns null when that page has no laid-out holder or the
    // holder has another type.
    fun getPlayerAt(position: Int = binding!!.viewPager.currentItem): VideoPreviewDialogAdapter<T>.VideoViewHolder? {
        val recyclerView = binding!!.viewPager.getChildAt(0) as RecyclerView
        return recyclerView.findViewHolderForAdapterPosition(position) as? VideoPreviewDialogAdapter<T>.VideoViewHolder
    }

    /**
     * Restore the system UI visibility saved when the dialog was created
     */
    fun restoreSystemUi() {
        dialog?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
    }

    /**
     * Hide the status and navigation bars for full screen playback
     */
    fun setFullscreenUi() {
        // From Q on, only the sticky immersive flag is set; below Q both the immersive and the
        // sticky immersive flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialog?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


    // Does nothing unless the fragment is shown and its view exists; otherwise it refills the
    // adapter in place.
    fun setData(data: List<T>) {
        if (!isAdded || !isVisible || activity == null || requireActivity().isFinishing || binding == null) {
            return
        }
        adapter.items.clear()
        adapter.items.addAll(data)
        // The current page is read before notifying, then set again so the view stays on the same
        // position, or on the last item if the list got shorter.
        val currentItem = binding!!.viewPager.currentItem.coerceAtMost(data.size - 1)
        adapter.notifyDataSetChanged()
        if (currentItem < 0) return
        binding!!.viewPager.setCurrentItem(currentItem, false)
        binding!!.titleText.text = getFile(data[currentItem]).name
        binding!!.selectIcon.isSelected = isSelect(data[currentItem])
    }

    fun initVolume() {
        // A value of −1 means no volume has been stored yet, so the current music-stream volume is
        // captured first; then the stored mute state is applied to the button and the stream.
        if (ConfigMMKV.lastVolume == -1) {
            ConfigMMKV.lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        if (ConfigMMKV.isClosedVideoVolume) {
            binding!!.transferItem.isSelected = true
            setVolume(0)
        } else {
            binding!!.transferItem.isSelected = false
            setVolume(ConfigMMKV.lastVolume)
        }
    }
}
