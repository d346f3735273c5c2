/*
 * Plays a list of local audio files with a Media3 ExoPlayer and offers share, move, delete, export
 * and rename on the file that is playing. The Launcher companion packs the file list into a nested
 * Bundle, and readIntentBundle unpacks it (or its saved copy) into fileInfos and mediaItems before
 * onCreate hands the items to the player. Those two lists and the player's playlist stay
 * index-aligned, so currentMediaItemIndex picks the matching LocalFilesInfo everywhere. A
 * Player.Listener drives the title, cover, error view, play icon and the refreshTime progress
 * loop. Actions that take the file out of the list go through removeCurrentItem, which also sets
 * the modified flag that onDestroy checks.
 */
package com.fentador.cylaro.ui.activity

import app.cylaro.adapter.ClickBinder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding.VideoPlayerBinding2
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.BigBinderFile
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.dialog.MaskFileDialog
import com.fentador.cylaro.dialog.ConfirmDialog
import com.fentador.cylaro.dialog.ProgressDialog
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import com.fentador.cylaro.dialog.TransferDialog
import com.fentador.cylaro.dialog.RenameFileDialog
import com.fentador.cylaro.dialog.browser.SniffHintDialog
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.IntentHelper
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.StringUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import app.config.ConfigMMKV
import T9.PictureConstant
import T9.ThemeStorage
import app.hider.AnalyticsHolder
import org.greenrobot.eventbus.EventBus
import androidx.media3.common.util.Util
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AudioPlayActivity : TopBaseActivity() {

    /**
     * Holds the extra keys shared by launch, onSaveInstanceState and readIntentBundle, so the
     * three must keep using the same names.
     */
    companion object Launcher {
        const val AUDIO_BUNDLE_KEY = "audio_bundle"
        const val AUDIO_PARAMS_KEY = "audio_params"
        const val PLAY_POSITION_KEY = "play_position"
        const val EXTRA_SOURCE_KEY = "EXTRA_SOURCE"
        const val SOURCE_VAULT = "vault"
        const val SOURCE_DOWNLOADER = "downloader"

        /**
         * Builds a [Bundle] and launches [AudioPlayActivity] with the given files.
         *
         * @param context Activity or application context.
         * @param data Selected audio file list.
         * @param position Index to start playback from.
         * @param source Source tag passed as [EXTRA_SOURCE_KEY].
         * @param showBottom Flag stored as "showBottom" in the bundle. Default `true`.
         */
        fun launch(
            context: Context,
            data: List<LocalFilesInfo>,
            position: Int,
            source: String,
            showBottom: Boolean = true
        ) {
            // The file list is wrapped in a BigBinderFile and stored with putBinder, and
            // readIntentBundle casts the binder back to read its data.
            val intent = Intent(context, AudioPlayActivity::class.java)
            val bundle = Bundle().apply {
                putBinder(AUDIO_PARAMS_KEY, BigBinderFile(data))
                putInt(PLAY_POSITION_KEY, position)
                putBoolean("showBottom", showBottom)
                putString(EXTRA_SOURCE_KEY, source)
            }
            // Everything sits in one nested bundle under AUDIO_BUNDLE_KEY, so the same key reads
            // it from the intent or from saved state.
            intent.putExtra(AUDIO_BUNDLE_KEY, bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: VideoPlayerBinding2

    /**
     * Bundle read at start-up, kept so onSaveInstanceState can copy its other entries (showBottom,
     * source) into the saved state.
     */
    private var bundle: Bundle? = null
    /**
     * mediaItems and fileInfos hold the same files in the player's playlist order; index i in
     * either list refers to playlist item i.
     */
    private val mediaItems = mutableListOf<MediaItem>()
    private val fileInfos = mutableListOf<LocalFilesInfo>()
    /**
     * Playlist index to start from, read from PLAY_POSITION_KEY.
     */
    private var startPosition: Int = 0
    /**
     * Set when a file is removed or renamed on this screen; it is saved across recreation and
     * checked in onDestroy.
     */
    private var modified = false
    /**
     * Built on first use, which is attachPlayerListener in onCreate, and released in onDestroy.
     */
    private val player by lazy { ExoPlayer.Builder(this).build() }
    /**
     * The one running progress loop; refreshTime cancels it before starting a new one, so two
     * loops never update the views at once.
     */
    private var refreshJob: Job? = null
    /**
     * Shown while shareCurrent copies the file and dismissed when the copy finishes or fails.
     */
    private val progressDialog by lazy { ProgressDialog(this, false) }
    private var ready = false
    private var showBottom = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = VideoPlayerBinding2.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setupPagePadding(binding.root)
        // Must run before player.setMediaItems, since it fills mediaItems and startPosition.
        readIntentBundle(savedInstanceState)
        // The listener is attached before prepare so the first item transition and metadata
        // callbacks already update the title and cover.
        attachPlayerListener()
        setupListeners()
        player.setMediaItems(mediaItems)
        // Seeks to the start of playlist item startPosition, not to a time offset.
        player.seekToDefaultPosition(startPosition)
        player.prepare()
        player.play()
        InterstitialAdManager.getInstance().showAd(
            this,
            "ad_insert_show_player_audio"
        )
    }

    override fun onDestroy() {
        InterstitialAdManager.getInstance().showAd(
            this,
            "ad_insert_show_player_audio"
        )
        super.onDestroy()
        // The player is released only on destroy; onStop just pauses it.
        player.release()
        // Only when a file was removed or renamed here is the default EventBus passed to
        // ClickBinder.installDefaultListener.
        if (modified) {
            ClickBinder.installDefaultListener(EventBus.getDefault())
        }

    }

    override fun onResume() {
        super.onResume()
        // Reports "player_audio_show" with from set to SOURCE_VAULT each time the page resumes, so
        // a return from a dialog or another app counts again.
        EventPairSender.postEventPair(
            "from",
            SOURCE_VAULT,
            EventHelp,
            "player_audio_show"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the bundle, with the current list and position, across recreation, so
        // readIntentBundle can read it from savedInstanceState.
        bundle?.let {
            outState.putBundle(AUDIO_BUNDLE_KEY, Bundle(it).apply {
                putBinder(AUDIO_PARAMS_KEY, BigBinderFile(fileInfos.toList()))
                // Saves the index of the track, not the time inside it, so after recreation
                // playback restarts from the beginning of that track.
                putInt(PLAY_POSITION_KEY, player.currentMediaItemIndex)
            })
        }
        outState.putBoolean("modified", modified)
    }

    override fun onStop() {
        super.onStop()
        // Stopping pauses playback, which also cancels the progress loop through
        // onIsPlayingChanged; nothing resumes it on start.
        player.pause()
    }

    fun readIntentBundle(savedInstanceState: Bundle?) {
        // After recreation the bundle comes from onSaveInstanceState, which stores the current
        // list and position, so the list is rebuilt as it was left.
        bundle = if (savedInstanceState == null) {
            intent.getBundleExtra(AUDIO_BUNDLE_KEY)
        } else {
            modified = savedInstanceState.getBoolean("modified")
            savedInstanceState.getBundle(AUDIO_BUNDLE_KEY)
        }
        // getBoolean gives false when the key is missing, so the true default applies only when
        // there is no bundle at all.
        showBottom = bundle?.getBoolean("showBottom") ?: true
        val params = HashMap<String, String>()
        val from = bundle?.getString(EXTRA_SOURCE_KEY) ?: SOURCE_VAULT
        params["from"] = from
        // A binder of another type ends the setup without closing the page.
        val localFiles = bundle?.getBinder(AUDIO_PARAMS_KEY)
            ?.let { (it as? BigBinderFile ?: return).data }
        // A missing or empty list closes the screen; onCreate then continues with an empty
        // mediaItems list.
        if (localFiles.isNullOrEmpty()) {
            finish()
            return
        }
        fileInfos.addAll(localFiles)
        // getInt returns 0 when the key is missing, so playback then starts at the first file.
        startPosition = bundle?.getInt(PLAY_POSITION_KEY) ?: 0
        // Each file becomes a MediaItem pointing at its currentPath, with its id as the media id,
        // in the same order as fileInfos.
        mediaItems.addAll(
            fileInfos.map { info ->
                MediaItem.Builder().apply {
                    setUri(Uri.fromFile(File(info.currentPath)))
                    setMediaId(info.id.toString())
                }.build()
            }
        )
    }

    /**
     * Removes the file at the player's current index from both lists and the playlist in one step,
     * so the three stay aligned. For example, with three files and index 1 playing, all three
     * shrink to two entries, and the title is read from the index the player reports after the
     * removal. When the last file goes, the screen closes.
     */
    private fun removeCurrentItem() {
        modified = true
        val index = player.currentMediaItemIndex
        mediaItems.removeAt(index)
        fileInfos.removeAt(index)
        player.removeMediaItem(index)
        if (mediaItems.isEmpty()) {
            finish()
            return
        }
        binding.title.setText(
            fileInfos[player.currentMediaItemIndex].fileName + fileInfos[player.currentMediaItemIndex].suffix
        )
    }


    /**
     * Runs a loop on lifecycleScope every 100 ms, started on play, seek, item change and command
     * change, and stopped when playback stops.
     */
    private fun refreshTime() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                // When the player reports command 16 unavailable, both time labels show 00:00.
                val isDurationAvailable = player.isCommandAvailable(16)
                binding.totalTime.setText(
                    if (isDurationAvailable) {
                        // Durations are in milliseconds and the label gets whole seconds; 125400
                        // ms becomes 125. An unset or negative value is clamped to 0.
                        StringUtils.formatDuration((player.getDuration() / 1000).coerceAtLeast(0L))
                    } else {
                        "00:00"
                    }
                )
                binding.currentTime.setText(
                    if (isDurationAvailable) {
                        StringUtils.formatDuration((player.getCurrentPosition() / 1000).coerceAtLeast(0L))
                    } else {
                        "00:00"
                    }
                )
                binding.progress.valueFrom = 0f
                val duration = player.getDuration()
                // The slider only allows dragging when the duration is known and positive.
                binding.progress.setEnabled(duration > 0L)
                // valueTo is kept at 1 or more so the slider range is never empty. The position is
                // clamped into 0..valueTo, so an unknown duration gives a 0..1 range with the
                // thumb at 0 or 1.
                val vt = duration.coerceAtLeast(1L)
                binding.progress.valueTo = vt.toFloat()
                binding.progress.setValue(player.getCurrentPosition().coerceIn(0L, vt).toFloat())
                delay(100)
            }
        }
    }

    private fun setupListeners() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.progress.setOnValueChangeListener { _, value, fromUser ->
            if (fromUser) {
                player.seekTo(value.toLong())
                refreshTime()
            }
        }

        binding.next.setOnClickListener {
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("play" to "next")
            )
            // Does nothing at the last file. If the player is not playing, for example after an
            // error or the end, it is prepared and started again on the new item. The ad call runs
            // on every click either way.
            if (player.hasNextMediaItem()) {
                player.seekToNextMediaItem()
                if (!player.isPlaying) {
                    player.prepare()
                    player.play()
                }
            }
            InterstitialAdManager.getInstance().showAd(
                this,
                "ad_insert_show_player_audio"
            )
        }

        binding.pre.setOnClickListener {
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("play" to "pre")
            )
            // Mirrors the next button: no move at the first file, and a restart if playback had
            // stopped.
            if (player.hasPreviousMediaItem()) {
                player.seekToPreviousMediaItem()
                if (!player.isPlaying) {
                    player.prepare()
                    player.play()
                }
            }
            InterstitialAdManager.getInstance().showAd(
                this,
                "ad_insert_show_player_audio"
            )
        }


        binding.play.setOnClickListener {
            // Util.handlePlayPauseButtonAction toggles playback, and the event logs isPlaying read
            // just after the toggle.
            Util.handlePlayPauseButtonAction(player)
            EventPairSender.postEventPair(
                "play",
                if (player.isPlaying) "continue" else "pause",
                EventHelp,
                "player_audio_click"
            )
            InterstitialAdManager.getInstance().showAd(
                this,
                "ad_insert_show_player_audio"
            )
        }

        // Each file action opens its dialog first and then logs which operation was chosen.
        binding.shareItem.setOnClickListener {
            shareCurrent()
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("operate" to "share")
            )
        }

        binding.itemTransfer.setOnClickListener {
            showMoveDialog()
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("operate" to "move")
            )
        }

        binding.itemDelete.setOnClickListener {
            showDeleteDialog()
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("operate" to "del")
            )
        }

        binding.itemUnMask.setOnClickListener {
            showExportDialog()
            EventHelp.uploadWithAppContext(
                "player_audio_click",
                mapOf("operate" to "export")
            )
        }

        setupPopupMenuListener()
    }

    private fun setupPopupMenuListener() {
        binding.topRightButton.setOnClickListener {
            // The file is taken at click time; the callback marks the page modified even when no
            // new name comes back, but changes the title only for a non-null name.
            val info = fileInfos[player.currentMediaItemIndex]
            val popup = com.fentador.cylaro.dialog.FilePreviewPopupMenu(
                this,
                info
            ) { newName ->
                modified = true
                newName?.let {
                    binding.title.setText(newName + info.suffix)
                }
            }
            popup.showAtAnchor(binding.topRightButton)
        }
    }


    /**
     * Shows a VaultImportResultDialog for a finished operation with an empty second text argument;
     * callback runs when its item is clicked.
     */
    fun dialogPrompt(
        context: Context,
        name: String,
        isAllFileCheck: Boolean,
        fileSize: Int,
        operate: Int,
        callback: (() -> Unit)? = null,
    ) {
        val dialog =
            VaultImportResultDialog(
                context,
                name,
                "",
                showSize = isAllFileCheck,
                successCount = fileSize,
                resultType = operate,
                clickItemListener = {
                    callback?.invoke()
                }
            )
        dialog.show()
    }

    private fun showDeleteDialog() {
        // Acts only on the file that is playing.
        val info = fileInfos[player.currentMediaItemIndex]

        val dialog = FileDeleteDialog(
            context = this,
            actionType = ImportType.AUDIO.getActionType(),
            fileMaskInfoList = listOf(info),
            clickItemListener = { isAllChecked, isNoExplode, fileSize, isSuccess ->
                ToastTool.showToastFromAnyThread(
                    getString(com.fentador.cylaro.R.string.audio_deleted2)
                )
                if (isAllChecked) {
                    // When isAllChecked is true, the result dialog is shown first and the file
                    // leaves the playlist only after that dialog is clicked. Otherwise it is
                    // removed right away. The toast appears in both cases.
                    dialogPrompt(
                        this,
                        ImportType.AUDIO.getActionType(),
                        isSuccess,
                        fileSize,
                        operate = 1
                    ) { removeCurrentItem() }
                } else {
                    removeCurrentItem()
                }
            }
        )
        dialog.show()
        EventHelp.uploadWithAppContext(
            "vault_menu_delete_show1",
            mapOf(
                "type" to "files",
                "num_check" to "no_1"
            )
        )
    }

    private fun showExportDialog() {
        val info = fileInfos[player.currentMediaItemIndex]
        // A finished export takes the file out of the playlist and logs success; resultListener
        // does nothing here.
        val dialog = MaskFileDialog(
            context = this,
            actionType = ImportType.OTHER.getActionType(),
            fixedPath = false,
            fileMaskInfoList = listOf(info),
            clickItemListener = {
                removeCurrentItem()
                EventHelp.uploadWithAppContext(
                    "vault_menu_export_result",
                    mapOf(
                        "type" to "files",
                        "result" to "suc"
                    )
                )
            },
            resultListener = {}
        )
        dialog.show()
        EventHelp.uploadWithAppContext(
            "vault_menu_export_show",
            mapOf(
                "type" to "files",
                "num_files" to "1"
            )
        )
    }

    private fun showMoveDialog() {
        val info = fileInfos[player.currentMediaItemIndex]
        val dialog = TransferDialog(
            context = this,
            actionType = ImportType.OTHER.getActionType(),
            fileMaskInfoList = mutableListOf(info),
            // true reports a cancelled or stopped move, which leaves the item in place
            clickItemListener = { interrupted -> if (!interrupted) removeCurrentItem() }
        )
        dialog.show()
        EventHelp.uploadWithAppContext(
            "vault_menu_move_show1",
            mapOf(
                "type" to "files",
                "num_check" to "no_1"
            )
        )
    }

    fun showRenameDialog() {
        // The title shows the new name plus the old suffix, and modified is set so onDestroy
        // reacts to the rename.
        val info = fileInfos[player.currentMediaItemIndex]
        RenameFileDialog(info) { newName ->
            binding.title.setText(newName + info.suffix)
            modified = true
        }.show(supportFragmentManager, "rename")
    }

    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Shares the playing file by first copying it into the PictureConstant.NO_MEDIA_PATH folder.
     * Files from the app's download path first show a hint while ConfigMMKV.lastVolume is below
     * ThemeStorage.VOLUME_LIMIT. Next comes a free-space check, and only then a copy made through
     * ThreadUtils.execute.
     */
    fun shareCurrent() {
        val info = fileInfos[player.currentMediaItemIndex]
        val appDownloadVideoPath = PictureHandleTool.getAppDownloadVideoPath(
            AppContextHolder.appContext.applicationContext
        )
        // True when the download path is non-empty and the file's originalPath ends with it; the
        // isNotEmpty guard matters because every string ends with an empty one.
        val nndPath =
            appDownloadVideoPath.isNotEmpty() && info.originalPath.endsWith(appDownloadVideoPath)

        if (nndPath && ConfigMMKV.lastVolume < ThemeStorage.VOLUME_LIMIT) {
            val dialog = SniffHintDialog(
                this,
                2
            )
            // Dismissing the hint clicks the share button again, which runs this method anew and
            // logs another share event.
            dialog.setOnDismissListener { binding.shareItem.performClick() }
            dialog.show()
            return
        }

        // Show the progress dialog while the file is copied for sharing.
        AnalyticsHolder.showDialog(
            this,
            progressDialog
        )
        val appFileCache = PictureConstant.NO_MEDIA_PATH

        // The cache folder is created before its free space is read.
        if (!File(appFileCache).exists()) File(appFileCache).mkdirs()

        val available = SdTool.getAvailableSizeByPath(
            appFileCache
        )
        val currentPath = info.currentPath
        // Positive when the file is larger than the free space; a 50 MB file with 20 MB free gives
        // a shortfall of 30 MB.
        val outMemory =
            File(currentPath).length() - available

        // The formatted shortfall is the text shown in the confirm dialog.
        val memStr = (PictureConstant.formatFileSize(outMemory) ?: 0).toString()


        if (outMemory > 0) {
            val memSpace = memStr.toString() + "/"
            // Closing the confirm dialog also closes the progress dialog shown above, since the
            // copy never starts.
            val callback = {
                AnalyticsHolder.dismissDialog(this, progressDialog)
            }
            ConfirmDialog(
                context = this,
                ex2 = memSpace,
                actionType = ImportType.AUDIO.getActionType(),
                spaceSize = memStr,
                isFormatSpace = true,
                callback = callback
            )
                .show()

            EventHelp.upload(
                this,
                "vault_tips_cache_space",
                mapOf("type" to "files")
            )
            return
        }



        ThreadUtils.execute({
            val cachePaths = mutableListOf<File>()
            // The suffix is added only when the name lacks it: "song" with ".mp3" becomes
            // "song.mp3", while "song.mp3" stays as is.
            val shareFileName = if (info.fileName.endsWith(info.suffix)) {
                info.fileName
            } else {
                info.fileName + info.suffix
            }

            val cacheFile =
                File("$appFileCache${File.separator}$shareFileName")

            // A cache file left under the same name is deleted first, so the current file is
            // copied; it is reused only if it cannot be deleted.
            if (cacheFile.exists()) cacheFile.delete()
            // A file that is still there after the delete attempt is shared as it is, without
            // copying.
            if (cacheFile.exists()) {
                val cacheName =
                    "$appFileCache${File.separator}${shareFileName}"
                cachePaths.add(File(cacheName))
            } else {
                val currentPath = info.currentPath
                val file = File(currentPath)
                // A null result means the copy under the share name failed.
                val cacheFile2 = FileUtilObject.copyFile(
                    file,
                    appFileCache,
                    shareFileName,
                    true
                )
                cacheFile2?.let { cachePaths.add(it) }

                // After a failed copy, one more copy is tried under eight random characters plus
                // the suffix.
                if (cachePaths.isEmpty()) {
                    val randomNameCopy =
                        File(info.currentPath).let { input ->
                            FileUtilObject.copyFile(
                                input,
                                appFileCache,
                                AppHelp.randomAlphanumeric(8) + info.suffix,
                                true
                            )
                        }
                    randomNameCopy?.let { cachePaths.add(it) }
                }
            }
            // With no file to share, the progress dialog is closed and a toast shown, and no share
            // sheet opens.
            if (cachePaths.isEmpty()) {
                dismissProgressDialog()
                ToastTool.showToastFromAnyThread(
                    getString(com.fentador.cylaro.R.string.appinventor_title_10178)
                )
                return@execute
            }

            // The share intent is started on the main thread with every file gathered.
            ThreadUtils.runOnMainThread {
                dismissProgressDialog()
                IntentHelper.shareMultipleFiles(
                    this,
                    ImportType.AUDIO,
                    info.mimeType,
                    resources.getString(com.fentador.cylaro.R.string.multiple_choice_share),
                    *cachePaths.toTypedArray()
                )
            }
        })
    }

    private fun updatePlayPauseIcon() {
        // Util.shouldShowPlayButton decides from the player state; true shows the play icon, false
        // the pause icon.
        val showPlay = Util.shouldShowPlayButton(player)
        binding.play.setImageResource(
            if (showPlay) R.drawable.ic_media3_player_play
            else R.drawable.ic_media3_player_pause
        )
    }

    /**
     * Resets both cover images to the default drawables; does nothing once no files remain.
     */
    private fun updateCover() {
        if (fileInfos.isEmpty()) return
        binding.coverCenter.setImageResource(R.drawable.default_cover4)
        binding.cover.setImageResource(R.drawable.default_cover4_bg)
    }

    /**
     * Compares the current MediaItem with the first and last entries; with a single file both
     * buttons end up unselected. isSelected is false on the end the player cannot move past.
     */
    private fun updateSelectionState() {
        if (mediaItems.isEmpty()) return
        val isPreDisabled = player.currentMediaItem == mediaItems.first()
        val isNextDisabled =
            player.currentMediaItem == mediaItems.last()
        binding.pre.isSelected = !isPreDisabled
        binding.next.isSelected = !isNextDisabled
    }

    private fun attachPlayerListener() {
        player.addListener(
            object : Player.Listener {
                // Runs on every item change, including the one after removeCurrentItem. The empty
                // check keeps the title lookup from indexing an empty list after the last removal.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    refreshTime()
                    updateSelectionState()
                    if (fileInfos.isEmpty()) return
                    binding.title.setText(
                        fileInfos[player.currentMediaItemIndex].fileName + fileInfos[player.currentMediaItemIndex].suffix
                    )
                    binding.coverCenter.setImageResource(R.drawable.default_cover4)
                    updateCover()
                    // A new item starts with the error view hidden; onPlayerErrorChanged shows it
                    // again if that item fails.
                    binding.errorContainer.visibility = View.GONE
                    binding.coverContainer.visibility = View.VISIBLE
                }

                override fun onIsPlayingChanged(isPlay: Boolean) {
                    // The progress loop runs only while audio is playing, so a paused player
                    // leaves the last time and slider value on screen.
                    if (isPlay) {
                        refreshTime()
                    } else {
                        refreshJob?.cancel()
                    }
                    updatePlayPauseIcon()
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                    // Show the artwork embedded in the metadata.
                    mediaMetadata.artworkData
                        ?.let { data ->
                            val bitmap: Bitmap =
                                BitmapFactory.decodeByteArray(data, 0, data.size) ?: return@let updateCover()
                            // After a successful decode, the bitmap fills the background cover and
                            // the center image switches to the play variant. A null decode falls
                            // back to updateCover through return@let.
                            binding.coverImageContainer.visibility = View.VISIBLE
                            binding.cover.setImageBitmap(bitmap)
                            binding.coverCenter.setImageResource(R.drawable.default_cover4_play)
                        } ?: run {
                        // No album cover available, use the default.
                        updateCover()
                    }


                    // Log metadata for debugging purposes.
                    LogUtils2.logMessage(
                        """
                        onMediaMetadataChanged
                        artworkData: ${mediaMetadata.artworkData}
                        artworkDataType: ${mediaMetadata.artworkDataType}
                        title: ${mediaMetadata.title}
                        artist: ${mediaMetadata.artist}
                        albumTitle: ${mediaMetadata.albumTitle}
                        albumArtist: ${mediaMetadata.albumArtist}
                        genre: ${mediaMetadata.genre}
                        trackNumber: ${mediaMetadata.trackNumber}
                        discNumber: ${mediaMetadata.discNumber}
                        writer: ${mediaMetadata.writer}
                        composer: ${mediaMetadata.composer}
                        conductor: ${mediaMetadata.conductor}
                        compilation: ${mediaMetadata.compilation}
                    """.trimIndent()
                    )
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    LogUtils2.logMessage("onPlayerErrorChanged: $error")

                    // The error view and the cover view are shown one at a time, depending on
                    // whether an error is set.
                    binding.errorContainer.visibility =
                        if (error != null) View.VISIBLE else View.GONE
                    binding.coverContainer.visibility =
                        if (error == null) View.VISIBLE else View.GONE
                    updatePlayPauseIcon()
                    if (error == null) return
                    val info =
                        fileInfos[player.currentMediaItemIndex]
                    // A failure on a file that still exists is logged as "not_support", and one on
                    // a missing file as "no_file", together with the file's suffix.
                    val isFileExists =
                        File(info.currentPath).exists()
                    val fileType = info.suffix

                    EventHelp.uploadWithAppContext(
                        "player_audio_fail",
                        mapOf(
                            "play" to if (isFileExists) "not_support" else "no_file",
                            "file_type" to fileType
                        )
                    )
                }

                // The loop restarts when the commands change, so the time labels switch from 00:00
                // to real values as soon as command 16 becomes available.
                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                    refreshTime()
                }
            }
        )
    }
}
