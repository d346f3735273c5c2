/*
 * Plays a list of vault video files in a swipeable pager, with one player per page and one shared
 * overlay for progress, sound, rotation and file actions. The list and the start position arrive
 * in a Bundle under BUNDLE_KEY, with the list carried by a BigBinderFile binder. onCreate builds
 * the adapter and registers a page callback that stops a player left on another page, disables the
 * neighbouring pages' players and, after a delay, wires the current page's player to the overlay.
 * Share, move, export, delete and rename all act on the item at the pager's current index, and
 * move, export and delete end in removeItemAt. Mute state and the last saved volume live in
 * ConfigMMKV and are applied again on every launch.
 */
package com.fentador.cylaro.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.ConfigMMKV
import app.cylaro.adapter.ClickBinder
import app.context.setClickListenerWithInterval
import app.hider.AnalyticsHolder
import app.ui.binding.PlayerControllerBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.BigBinderFile
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.ConfirmDialog
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.MaskFileDialog
import com.fentador.cylaro.dialog.ProgressDialog
import com.fentador.cylaro.dialog.RenameFileDialog
import com.fentador.cylaro.dialog.TransferDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import com.fentador.cylaro.dialog.browser.SniffHintDialog
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.isActivityPortrait
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.IntentHelper
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.VolumeChangeReceiver
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import app.context.setGone
import app.context.setVisible
import com.fentador.cylaro.widget.SampleCoverVideo
import com.noober.background.view.BLImageView
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import T9.PictureConstant
import T9.ThemeStorage
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import event.RecycleBinSelectionEvent

/**
 * The video view on each page gets this activity as its PlayListener2 in setupPlayerAt, and
 * reaches the shared overlay through isCoverShown and setCoverShown.
 */
class PlayerMediaActivityVer2 : TopBaseActivity(),

    SampleCoverVideo.PlayListener2{
    /**
     * Public because SeekListener writes the current time through it.
     */
    val binding: PlayerControllerBinding by lazy { PlayerControllerBinding.inflate(layoutInflater) }

    private lateinit var adapter: VideoViewPagerAdapter
    /**
     * OrientationUtils of the page whose rotate button was last used. onScreenRotateClick sets it,
     * and onBackClick uses it to return to portrait.
     */
    private var currentPlayer: OrientationUtils? = null
    /**
     * Captured in onCreate before edge-to-edge is enabled, and handed back to showNavKey when the
     * screen returns to portrait.
     */
    private  var systemUiVisibility = 0

    /**
     * Set after a removal or rename. onDestroy then installs ClickBinder's default listener on the
     * default EventBus.
     */
    var modified = false
    private var bundle: Bundle? = null

    /**
     * Pending auto-hide of the overlay. setCoverShown cancels it before starting another, so at
     * most one runs at a time.
     */
    private var hideJob: Job? = null
    /**
     * -1 means no volume has been stored yet. onCreate then replaces it with the current
     * music-stream volume.
     */
    private var savedVolume = ConfigMMKV.lastVolume

    private lateinit var volumeReceiver: VolumeChangeReceiver

    val audioManager by lazy { applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private val progressDialog by lazy { ProgressDialog(this, false) }

    /**
     * The 50 ms delay gives the pager time to bind the page. startPlayAt silently does nothing if
     * the holder is not there yet.
     */
    fun postPlay(index: Int) {
        binding.viewPager.postDelayed({ startPlayAt(index) }, 50)
    }

    private fun startPlayAt(index: Int) {
        // ViewPager2's first child is its internal RecyclerView. The holder lookup returns null
        // for pages that are not laid out, so the safe cast and safe call skip them.
        val rv = binding.viewPager.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(index) as? VideoViewPagerAdapter.ViewHolder
        holder?.binding?.videoPlayer?.startPlayLogic()
    }

    /**
     * Until the guide has been seen once, playback waits for a tap on the guide animation.
     * onGuideClick then starts playback and records the flag.
     */
    fun playAt(index: Int) {
        if (ConfigMMKV.isShowedVideoPlayGuide) {
            setGone(binding.lotGuide)
            postPlay(index)
        }else{
            setVisible(binding.lotGuide)
            binding.lotGuide.playAnimation()
            binding.lotGuide.setOnClickListener { onGuideClick(index, it) }
        }

    }

    override fun isCoverShown(): Boolean {
        return binding.controllerContainer.visibility == View.VISIBLE
    }

    /**
     * Removing the only item closes the screen and leaves the list as it is. Otherwise all videos
     * are released first, so the removed page's player stops. After the list changes, setup is
     * rescheduled for the page the pager now shows.
     */
    fun removeItemAt(index: Int) {
        val items = adapter.infoList
        modified = true
        if (items.size == 1) {
            finish()
            return
        }
        GSYVideoManager.releaseAllVideos()
        items.removeAt(index)
        adapter.notifyItemRemoved(index)
        adapter.notifyDataSetChanged()
        scheduleSetup(binding.viewPager.currentItem)
    }

    /**
     * Any exception from setStreamVolume is caught in the returned Result, and no caller reads
     * that Result.
     */
    fun setVolume(volume: Int) = runCatching{
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * The 200 ms delay lets the pager bind the page before setupPlayerAt looks up its holder.
     * Repeated calls each queue their own setup.
     */
    fun scheduleSetup(index: Int) = binding.root.postDelayed({ setupPlayerAt(index) }, 200L)

    /**
     * playAt runs in both branches. The ad callback is empty, so playback does not wait for the ad
     * to close.
     */
    fun showAdThenPlay(index: Int) {
        if (InterstitialAdManager.getInstance().canShow()) {
            InterstitialAdManager.getInstance().showAdWithCallback(this, "ad_insert_player_show", 1, object : InterstitialAdManager.ResultCallback { override fun onResult(resultCode: Int) {} })
            playAt(index)
        } else {
            playAt(index)
        }
    }

    /**
     * Showing the overlay restarts a 2.5 s hide timer, and hiding it cancels any pending timer.
     * For example, shown at 0 s and shown again at 1 s, the overlay hides at 3.5 s.
     */
    override fun setCoverShown(shown: Boolean) {
        val container = binding.controllerContainer
        container.visibility = if (shown) View.VISIBLE else View.GONE
        hideJob?.cancel()
        if (!shown) return
        hideJob = lifecycleScope.launch { delay(2500); binding.controllerContainer.visibility = View.GONE }
    }

    /**
     * Back first leaves landscape through the rotate button. After that, GSYVideoManager may
     * consume it, and only then does the activity close.
     */
    override fun onBackPressed() {
        if (binding.changeScreen.isSelected) {
            binding.changeScreen.performClick()
            return
        }
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    /**
     * changeScreen.isSelected mirrors landscape, and onBackPressed and onBackClick read it.
     * Landscape hides the action bar, the nav keys and the overlay. Portrait restores the saved
     * system UI flags and enables edge-to-edge again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.changeScreen.isSelected = true
            CommonUtil.hideSupportActionBar(this, true, true)
            CommonUtil.hideNavKey(this)
            setCoverShown(false)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.changeScreen.isSelected = false
            CommonUtil.showSupportActionBar(this, true, true)
            CommonUtil.showNavKey(this, systemUiVisibility)
            enableEdgeToEdge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen before the layout and pages are created, so every page's player uses the IJK
        // manager.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        ReceiverState.getInstance().isInPlayer = true
        systemUiVisibility = CommonUtil.getActivityNestWrapper(this).window.decorView.systemUiVisibility
        setContentView(binding.root)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsets)

        // On first launch the bundle comes from the intent. After recreation it comes from
        // onSaveInstanceState, so the same list and start position return.
        bundle = if (savedInstanceState == null) intent.getBundleExtra(BUNDLE_KEY) else savedInstanceState.getBundle(BUNDLE_KEY)
        val source = bundle?.getString(SOURCE_KEY) ?: ""
        // The recycle source hides the rename button. It shows the select toggle only when the
        // caller passed isCheck.
        when (source) { RECYCLE_TYPE -> {
            setGone(binding.topRightBtn)
            binding.select.visibility = if (bundle?.getBoolean("isCheck", false) == true) View.VISIBLE else View.GONE
        }}

        volumeReceiver = VolumeChangeReceiver { onVolumeChanged() }
        // Registered as exported so the system volume broadcast can reach it. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION_NAME), Context.RECEIVER_EXPORTED)

        val parcelable = bundle?.getBinder(PARAMS_KEY)
        // A binder of another type carries no usable file list
        if (parcelable != null && parcelable !is BigBinderFile) return
        // A missing binder gives an empty list, and restorePlayPosition then returns without
        // selecting or playing anything.
        val infoList = ((parcelable as? BigBinderFile)?.data as Collection<LocalFilesInfo>?)?.toMutableList() ?: ArrayList()
        adapter = VideoViewPagerAdapter(this, infoList, source)
        binding.viewPager.adapter = adapter
        // Keeps the pages on either side bound, which is what lets disableNeighborLayouts find
        // holders at index-1 and index+1.
        binding.viewPager.offscreenPageLimit = 1

        // Previous page, used to tell forward from backward swipes. The post below seeds it with
        // the start position before setCurrentItem runs. So with a start of 3, the first selection
        // sees 3 == 3 and sends no next/pre event.
        var lastPos = 0
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the select toggle in step with the newly shown item.
                binding.select.isSelected = adapter.infoList[position].isSelected

                // A non-negative play position means some player is active. It is released only
                // when it belongs to this adapter's TAG and sits on a different page.
                val playerPos = GSYVideoManager.instance().playPosition
                binding.currentTime.text = "00:00"
                binding.progress.progress = 0

                if (playerPos >= 0) {
                    val curTag = GSYVideoManager.instance().playTag
                    if (curTag == VideoViewPagerAdapter.TAG && position != playerPos) {
                        GSYVideoManager.releaseAllVideos(); playAt(position)
                    }
                }

                disableNeighborLayouts(position)
                scheduleSetup(position)

                // A higher index counts as "next" and a lower one as "pre". Both also ask for an
                // interstitial.
                if (position > lastPos) {
                    EventHelp.uploadWithAppContext("vault_player_click", mapOf("play" to "next"))
                    InterstitialAdManager.getInstance().showAd(this@PlayerMediaActivityVer2, "ad_insert_player_use_show")
                } else if (position < lastPos) {
                    EventHelp.uploadWithAppContext("vault_player_click", mapOf("play" to "pre"))
                    InterstitialAdManager.getInstance().showAd(this@PlayerMediaActivityVer2, "ad_insert_player_use_show")
                }
                lastPos = position
            }
        })

        // Posted so it runs after the pager's first layout, when page holders can exist.
        binding.viewPager.post { lastPos = bundle?.getInt(POSITION_KEY) ?: 0; restorePlayPosition() }

        binding.back.setOnClickListener(::onBackClick)
        binding.shareItem.setOnClickListener(::onShareClick)
        binding.itemTransfer.setOnClickListener(::onMoveClick)
        binding.itemDelete.setOnClickListener(::onDeleteClick)
        binding.itemUnMask.setOnClickListener(::onExportClick)
        binding.topRightBtn.setOnClickListener(::onRenameClick)
        binding.select.setClickListenerWithInterval { onSelectToggle(it) }
        binding.voiceControl.setOnClickListener(::onSoundToggle)
        binding.changeScreen.setOnClickListener(::onScreenRotateClick)
        // The bottom bar is hidden only when the caller explicitly passed false. A missing key or
        // a missing bundle keeps it visible.
        binding.bottomContainer.visibility = if (bundle?.getBoolean("showBottom", true) != false) View.VISIBLE else View.GONE

        // The first run stores the current stream volume as the volume to restore.
        if (savedVolume == -1) { savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); ConfigMMKV.lastVolume = savedVolume }
        // The stored mute flag wins over the saved volume. Muting means setting the music stream
        // to 0.
        if (ConfigMMKV.isClosedVideoVolume) { binding.voiceControl.isSelected = true; setVolume(0) }
        else { binding.voiceControl.isSelected = false; setVolume(savedVolume) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(volumeReceiver)
        if (modified) { ClickBinder.installDefaultListener(EventBus.getDefault()) }
        GSYVideoManager.releaseAllVideos()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_player_show")

    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (bundle != null) {
            outState.putBundle(BUNDLE_KEY, bundle)
        }
    }

    /**
     * Pads the status-bar and navigation-bar spacer views by the system-bar insets. The insets are
     * returned unconsumed.
     */
    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.statusBar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        binding.navigationBar.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        return insets
    }

    /**
     * In landscape the back button rotates back to portrait instead of leaving the screen.
     */
    private fun onBackClick(v: View) {
        if (binding.changeScreen.isSelected) { currentPlayer?.backToProtVideo() } else onBackPressed()
    }

    private fun onMoveClick(v: View) {
        val item = adapter.infoList[binding.viewPager.currentItem]
        // The move dialog gets only the current item, and its result goes to onMoveResult.
        TransferDialog(this, ImportType.VIDEO.getActionType(), listOf(item)) { interrupted -> onMoveResult(interrupted) }.show()
        EventHelp.uploadWithAppContext("vault_menu_move_show1", mapOf("type" to "files", "num_check" to "no_1"))
        EventHelp.uploadWithAppContext("vault_browse_video_click", mapOf("type" to "move"))
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_player_edit_show")
        EventHelp.uploadWithAppContext("vault_player_click", mapOf("operate" to "move"))
    }

    /**
     * The dialog passes false after a finished move and true after a cancelled or stopped one, so
     * the current item is removed only when the move finished.
     */
    private fun onMoveResult(interrupted: Boolean) { if (!interrupted) removeItemAt(binding.viewPager.currentItem) }

    /**
     * Shares the current file, then asks for an interstitial and logs the action.
     */
    private fun onShareClick(v: View) {
        shareCurrentFile()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_player_edit_show")
        EventHelp.uploadWithAppContext("vault_player_click", mapOf("operate" to "share"))
    }

    /**
     * Files whose original path lies under the app's download video folder first show a hint. This
     * happens while the stored share count is below ThemeStorage.maxTipCount. Dismissing the hint
     * clicks share again, which reruns this method.
     */
    private fun shareCurrentFile() {
        val info = adapter.infoList[binding.viewPager.currentItem]
        val ctx = AppContextHolder.appContext.applicationContext
        val shareDir = PictureHandleTool.getAppDownloadVideoPath(ctx)
        val fromDownload = shareDir.isNotEmpty() && info.originalPath.contains(shareDir)

        if (fromDownload && ConfigMMKV.firstShareFileByDownload < ThemeStorage.maxTipCount) {
            val hintDialog = SniffHintDialog(this, 2)
            hintDialog.setOnDismissListener { onHintDismissed(it) }; hintDialog.show(); return
        }

        AnalyticsHolder.showDialog(this, progressDialog)

        // The copy to share goes into NO_MEDIA_PATH. The folder is created first so the free-space
        // query has an existing path.
        val noMediaDir = PictureConstant.NO_MEDIA_PATH
        if (!File(noMediaDir).exists()) File(noMediaDir).mkdirs()
        val freeSpace = SdTool.getAvailableSizeByPath(noMediaDir)
        val fileSize = File(info.currentPath).length()
        // Formatted shortfall, only shown when the file is larger than the free space. For
        // example, a 500 MB file with 200 MB free formats 300 MB.
        val countStr = (PictureConstant.formatFileSize(fileSize - freeSpace) ?: 0).toString()

        if (fileSize > freeSpace) {
            val type = ImportType.VIDEO.getActionType()
            // The space dialog gets dismissLoading, so closing it also closes the progress dialog.
            ConfirmDialog(this, countStr + "/", type, countStr, true, this::dismissLoading).show()
            EventHelp.upload(this, "vault_tips_cache_space", mapOf("type" to "files"))
        } else {
            // Copying runs off the main thread, and prepareShareFiles switches back to it for the
            // share intent.
            ThreadUtils.execute { prepareShareFiles(info) }
        }
    }

    private fun dismissLoading() { AnalyticsHolder.dismissDialog(this, progressDialog) }

    private fun onHintDismissed(dialog: DialogInterface) { binding.shareItem.performClick() }

    /**
     * Runs on a worker thread. If the copy under the file's own name returns null, it tries once
     * more under a random 8-character name with the same suffix. If both copies fail, the user
     * gets an error toast.
     */
    private fun prepareShareFiles(info: LocalFilesInfo) {
        val shareFiles = ArrayList<File>()
        // Adds the suffix only when the name lacks it. "clip" with ".mp4" becomes "clip.mp4", and
        // "clip.mp4" stays as it is.
        val fileName = if (info.fileName.contains(info.suffix)) info.fileName else info.fileName + info.suffix
        val noMediaDir = PictureConstant.NO_MEDIA_PATH

        // The copy replaces a file left under this name, so the current file's content is shared.
        val copied = FileUtilObject.copyFile(File(info.currentPath), noMediaDir, fileName, true)
        if (copied != null) shareFiles.add(copied)
        if (shareFiles.isEmpty()) {
            val altCopy = FileUtilObject.copyFile(File(info.currentPath), noMediaDir, AppHelp.randomAlphanumeric(8) + info.suffix, true)
            if (altCopy != null) shareFiles.add(altCopy)
        }
        if (shareFiles.isEmpty()) { progressDialog.dismiss(); ToastTool.showToastFromAnyThread(getString(R.string.share_error)); return }
        // The share intent and dialog dismissal happen on the main thread.
        ThreadUtils.runOnMainThread { shareFiles(shareFiles, info) }
    }

    private fun shareFiles(files: List<File>, info: LocalFilesInfo) {
        progressDialog.dismiss()
        // The MIME type comes from the item, and the chooser title comes from share_type_choose.
        IntentHelper.shareFileListWithAction(this, ImportType.VIDEO.getActionType(), files, resources.getString(R.string.share_type_choose), IntentHelper.resolveMimeType(info))
        EventHelp.upload(this, "vault_browse_video_click", mapOf("type" to "share"))
    }

    private fun onExportClick(v: View) {
        showExportDialog()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_player_edit_show")
        EventHelp.uploadWithAppContext("vault_player_click", mapOf("operate" to "export"))
    }

    /**
     * The export dialog's second callback is a no-op.
     */
    private fun showExportDialog() {
        val item = adapter.infoList[binding.viewPager.currentItem]
        MaskFileDialog(this, ImportType.VIDEO.getActionType(), false, listOf(item),
            { code -> onExportConfirmed(code) },
            { }
        ).show()
        EventHelp.uploadWithAppContext("vault_menu_export_show", mapOf("type" to "files", "num_files" to "1"))
        EventHelp.uploadWithAppContext("vault_browse_video_click", mapOf("type" to "export"))
    }

    /**
     * The result code is not read, so any confirmed export removes the current item.
     */
    private fun onExportConfirmed(result: Int) {
        removeItemAt(binding.viewPager.currentItem)
        EventHelp.uploadWithAppContext("vault_menu_export_result", mapOf("type" to "files", "result" to "suc"))
    }

    private fun onDeleteClick(v: View) {
        showDeleteDialog()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_player_edit_show")
        EventHelp.uploadWithAppContext("vault_player_click", mapOf("operate" to "del"))
    }

    private fun showDeleteDialog() {
        val info = adapter.infoList[binding.viewPager.currentItem]
        // The delete dialog gets only the current item, and all four callback values are passed to
        // onDeleteConfirmed.
        FileDeleteDialog(this, ImportType.VIDEO.getActionType(), listOf(info)) { confirmed, isAll, deleted, isFull -> onDeleteConfirmed(confirmed, isAll, deleted, isFull) }.show()
        EventHelp.uploadWithAppContext("vault_menu_delete_show1", mapOf("type" to "files", "num_check" to "no_1"))
        EventHelp.uploadWithAppContext("vault_browse_video_click", mapOf("type" to "del"))
    }

    /**
     * When confirmed is true, a result dialog shows the deleted count, with isFull passed as
     * isPartial. The item is removed only after that dialog closes. Otherwise the item is removed
     * at once.
     */
    private fun onDeleteConfirmed(confirmed: Boolean, isAll: Boolean, deletedCount: Int, isFull: Boolean) {
        ToastTool.showToastFromAnyThread(getString(R.string.delete_suc))
        if (confirmed) {
            dialogPrompt(this, ImportType.VIDEO.getActionType(), isFull, deletedCount, 1, this::refreshAfterDelete)
        } else { removeItemAt(binding.viewPager.currentItem) }
    }

    private fun refreshAfterDelete() { removeItemAt(binding.viewPager.currentItem) }

    private fun onRenameClick(v: View) {
        val item = adapter.infoList[binding.viewPager.currentItem]
        // The popup menu is anchored to the rename button. A name it returns goes to applyRename.
        FilePreviewPopupMenu(this, item, true) { applyRename(item, it) }.showAtAnchor(binding.topRightBtn)
    }

    /**
     * A null name leaves the title unchanged but still marks the list as modified.
     */
    private fun applyRename(item: LocalFilesInfo, newName: String?) {
        modified = true
        newName?.let { binding.title.text = newName + item.suffix }
    }

    /**
     * Flips the current item's selection and mirrors it on the toggle. It then posts the same bean
     * in a RecycleBinSelectionEvent for subscribers on the default EventBus.
     */
    private fun onSelectToggle(view: BLImageView) {
        val index = binding.viewPager.currentItem
        val current = !adapter.infoList[index].isSelected
        adapter.infoList[index].isSelected = current
        binding.select.isSelected = adapter.infoList[index].isSelected
        val bean = adapter.infoList[index]
        EventBus.getDefault().post(RecycleBinSelectionEvent(bean))
    }

    /**
     * Unmuting restores savedVolume, with 0 raised to 1, so unmuting never leaves the stream
     * silent. For example, a saved 0 becomes 1 and a saved 7 stays 7.
     */
    private fun onSoundToggle(view: View) {
        val muted = !binding.voiceControl.isSelected
        binding.voiceControl.isSelected = muted
        ConfigMMKV.isClosedVideoVolume = muted
        if (muted) { setVolume(0) } else { setVolume(savedVolume.takeIf { it != 0 } ?: 1) }
        val actionName = if (muted) "sound_no" else "sound_has"
        EventHelp.uploadWithAppContext("vault_player_click", mapOf("fuc" to actionName))
    }

    /**
     * Does nothing if the current page is not bound. A player already in full screen leaves
     * through onBackPressed. Otherwise the page's OrientationUtils rotates the screen and becomes
     * currentPlayer.
     */
    private fun onScreenRotateClick(view: View) {
        val rv = binding.viewPager.getChildAt(0) as RecyclerView
        val item = rv.findViewHolderForAdapterPosition(binding.viewPager.currentItem) ?: return
        binding.changeScreen.isSelected = !binding.changeScreen.isSelected
        val holder = item as VideoViewPagerAdapter.ViewHolder
        if (holder.binding.videoPlayer.isIfCurrentIsFullscreen) { onBackPressed() }
        else {
            currentPlayer = holder.player; currentPlayer?.resolveByClick()
            val isLandscape = !isActivityPortrait
            EventHelp.uploadWithAppContext("vault_player_click", mapOf("fuc" to if (isLandscape) "screen_heng" else "screen_shu"))
        }
    }

    /**
     * Selects the start page without animation, then schedules its setup and starts playback,
     * possibly behind an interstitial. An empty list stops here.
     */
    private fun restorePlayPosition() {
        val position = bundle?.getInt(POSITION_KEY) ?: 0
        if (adapter.infoList.size <= 0) return
        binding.viewPager.setCurrentItem(position, false)
        scheduleSetup(position)
        showAdThenPlay(position)
    }

    /**
     * Only a non-zero volume is saved, so unmuting never restores 0. A volume of 0 marks the
     * player as muted, and the mute flag is stored in either case.
     */
    fun onVolumeLoaded() {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume > 0) {
            savedVolume = volume
            ConfigMMKV.lastVolume = volume
            binding.voiceControl.isSelected = false
        } else {
            binding.voiceControl.isSelected = true
        }
        ConfigMMKV.isClosedVideoVolume = binding.voiceControl.isSelected
    }

    /**
     * Starts the delayed playback, stops and hides the animation, and records that the guide was
     * seen so playAt skips it next time.
     */
    private fun onGuideClick(index: Int, view: View) {
        postPlay(index); binding.lotGuide.cancelAnimation(); setGone(binding.lotGuide)
        ConfigMMKV.isShowedVideoPlayGuide = true
    }

    private fun onVolumeChanged() { onVolumeLoaded() }

    /**
     * Unlike the popup path, this dialog always hands back a non-null name.
     */
    private fun showRenameDialog() {
        val item = adapter.infoList[binding.viewPager.currentItem]
        RenameFileDialog(item) { newName -> applyRenameResult(item, newName) }.show(supportFragmentManager, null)
    }

    private fun applyRenameResult(item: LocalFilesInfo, newName: String) {
        binding.title.text = newName + item.suffix
        modified = true
    }

    /**
     * Skips neighbours outside the list. For example, index 0 in a 3-item list disables only index
     * 1, and index 2 disables only index 1.
     */
    fun disableNeighborLayouts(index: Int) {
        if (index > 0) disableLayoutAt(index - 1)
        if (index < adapter.infoList.size - 1) disableLayoutAt(index + 1)
    }

    /**
     * Pages that are not bound are skipped. The log line runs only when a holder was found.
     */
    private fun disableLayoutAt(index: Int) {
        val rv = binding.viewPager.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(index) as? VideoViewPagerAdapter.ViewHolder
        holder?.let { it.player.setEnable(false); LogUtils2.logMessage("disableLayoutUtil $index") }
    }

    /**
     * Returns if the page is not bound yet. Otherwise it enables the player and makes this
     * activity its play listener. It then shows the file name and routes the player's progress and
     * state to the shared bar. A new SeekListener is set each time, so seeking always targets the
     * page set up last.
     */
    private fun setupPlayerAt(index: Int) {
        val rv = binding.viewPager.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(index) as? VideoViewPagerAdapter.ViewHolder ?: return
        holder.player.setEnable(true)

        val video = holder.binding.videoPlayer
        video.setOnPlayListener(this)
        val info = adapter.infoList[index]
        binding.title.text = info.fileName + info.suffix

        video.setGSYVideoProgressListener { pct, secProgress, pos, dur -> updateProgress(pct, secProgress, pos, dur) }
        video.setGSYStateUiListener { state -> onPlayerStateChanged(video, state) }
        binding.progress.setOnSeekBarChangeListener(SeekListener(video, this))
    }

    /**
     * pct is a 0–100 percentage, matching the bar's range. The times are formatted with
     * stringForTime.
     */
    private fun updateProgress(pct: Long, secProgress: Long, currentPos: Long, duration: Long) {
        binding.progress.progress = pct.toInt()
        binding.currentTime.text = CommonUtil.stringForTime(currentPos)
        binding.totalTime.text = CommonUtil.stringForTime(duration)
    }

    private fun onPlayerStateChanged(video: SampleCoverVideo, state: Int) {
        // Playback reached the end: show a full bar and the total time
        if (state == 6) {
            binding.progress.progress = 100; binding.currentTime.text = CommonUtil.stringForTime(video.duration.toLong())
        }
    }

    /**
     * Shows the result dialog with the given count and type. onDismiss runs from the dialog's
     * callback.
     */
    private fun dialogPrompt(context: Context, action: String, isPartial: Boolean, count: Int, type: Int, onDismiss: (() -> Unit)? = null) {
        VaultImportResultDialog(context, action, "", isPartial, false, false, count, 0, type) { onDismiss?.invoke() }.show()
    }

    companion object {

        const val VOLUME_CHANGED_ACTION_NAME = "android.media.VOLUME_CHANGED_ACTION"
        const val BUNDLE_KEY = "video_bundle"
        const val PARAMS_KEY = "video_params"
        const val POSITION_KEY = "play_position"
        const val SOURCE_KEY = "EXTRA_SOURCE"
        const val SPACE_TYPE = "space"
        const val DOWNLOADER_TYPE = "downloader"
        const val RECYCLE_TYPE = "recycle"

        /**
         * The list travels as a BigBinderFile binder under PARAMS_KEY, and onCreate reads it back
         * with the position, source and flags. The "showBottom" and "isCheck" keys are plain
         * strings that onCreate reads with the same literals.
         */
        fun launch(context: Context, pictureInfo: List<LocalFilesInfo>, position: Int, source: String, showBottom: Boolean = true, isCheck: Boolean = false) {
            val intent = Intent(context, PlayerMediaActivityVer2::class.java)
            val bundle = Bundle()
            bundle.putBinder(PARAMS_KEY, BigBinderFile(pictureInfo))
            bundle.putInt(POSITION_KEY, position)
            bundle.putBoolean("showBottom", showBottom)
            bundle.putBoolean("isCheck", isCheck)
            bundle.putString(SOURCE_KEY, source)
            intent.putExtra(BUNDLE_KEY, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Seeks only when the user releases the bar. Progress changes during the drag do nothing.
     */
    class SeekListener(private val video: SampleCoverVideo, private val activity: PlayerMediaActivityVer2) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            try {
                // Maps the 0–100 bar back onto the duration. For example, progress 25 with a
                // duration of 200000 gives 50000. Any exception from seeking is logged and the
                // time label keeps its old text.
                val pos = (seekBar.progress * video.duration / 100).toLong()
                video.seekTo(pos)
                activity.binding.currentTime.text = CommonUtil.stringForTime(pos)
            } catch (e: Exception) { Debuger.printfWarning(e.toString()) }
        }
    }
}
