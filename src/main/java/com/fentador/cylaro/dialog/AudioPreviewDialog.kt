/*
 * Plays a list of audio MediaItems in a full-screen, bottom-aligned dialog backed by one
 * ExoPlayer, starting at startIndex, and mirrors the player's state onto the VideoPlayerBinding3
 * views. onCreate sets up the window, attaches the player listener and wires the controls before
 * loading the items, so the first transition callback finds the views ready. Listener callbacks
 * drive the UI: item changes update the title counter, navigation and select state, play-state
 * changes start or stop a 100 ms refresh loop, and errors swap the cover for an error view and
 * upload an event. Dismissing releases the player and cancels the coroutine scope.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.fentador.cylaro.R
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.StringUtils
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.event.EventHelp
import app.ui.binding.VideoPlayerBinding3
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.media3.common.util.Util

/**
 * T is the type expected in each item's localConfiguration tag; isSelect and onSelected receive
 * the current tag through an unchecked cast. fromImport only sets the "from" value of the show
 * event, and showSelect hides the select button when false.
 */
class AudioPreviewDialog<T>(
    context: Context,
    private val fromImport: Boolean = true,
    private var mediaItems: List<MediaItem> = emptyList(),
    private val startIndex: Int = 0,
    private val isSelect: (T) -> Boolean,
    private val onSelected: (T) -> Unit,
    private val showSelect: Boolean = true
) : AppCompatDialog(context, R.style.ThreeDViewerDialogTheme) {

    /**
     * Holds the one running refresh loop; refreshTime cancels it before launching another, so two
     * loops never write the same views.
     */
    private var refreshJob: Job? = null
    /**
     * Main dispatcher because the loop writes views; the scope is cancelled in the dismiss
     * listener.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Built on first use, which is attachPlayerListener in onCreate, and released on dismiss, so
     * it cannot be used after the dialog closes.
     */
    private val player by lazy { ExoPlayer.Builder(context).build() }
    private val binding: VideoPlayerBinding3 by lazy {
        VideoPlayerBinding3.inflate(layoutInflater, null, false)
    }

    /**
     * Compares the current item with the first and last entries of mediaItems by equality; a
     * selected button marks that moving in that direction is possible. With a single item both
     * buttons end up unselected.
     */
    private fun updateNavButtons() {
        val isFirst = player.currentMediaItem == mediaItems.first()
        val isLast = player.currentMediaItem == mediaItems.last()
        binding.pre.isSelected = !isFirst
        binding.next.isSelected = !isLast
    }

    /**
     * shouldShowPlayButton is true when playback is not under way (paused, ended or idle), so the
     * play icon shows then and the pause icon otherwise.
     */
    private fun updatePlayIcon() {
        val showPlay = Util.shouldShowPlayButton(player)
        binding.play.setImageResource(if (showPlay) R.drawable.ic_video_play else R.drawable.ic_video_pause)
    }


    /**
     * Every 100 ms until cancelled, converts duration and position from milliseconds to whole
     * seconds for the labels, e.g. 185400 ms becomes 185 before formatting, and updates the slider
     * in milliseconds.
     */
    private fun refreshTime() {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            while (isActive) {
                // Without this command, duration and position are not readable, so both labels
                // fall back to "00:00".
                val duration = if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                    val durationSeconds = (player.duration / 1000).coerceAtLeast(0L)
                    StringUtils.formatDuration(durationSeconds)
                } else {
                    "00:00"
                }
                binding.totalTime.text = duration
                binding.currentTime.text = if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                    val positionSeconds = (player.currentPosition / 1000).coerceAtLeast(0L)
                    StringUtils.formatDuration(positionSeconds)
                } else {
                    "00:00"
                }
                binding.progress.setValueFrom(0.0f)
                binding.progress.isEnabled = player.duration > 0
                // The slider needs valueTo above valueFrom, so an unknown or zero duration becomes
                // 1; the position is then clamped into 0..dur because the slider rejects values
                // outside its range. With an unknown duration the slider is disabled at 0 of 1.
                val dur = player.duration.coerceAtLeast(1L)
                binding.progress.setValueTo(dur.toFloat())
                val value = player.currentPosition.coerceIn(0, dur).toFloat()
                binding.progress.setValue(value)
                LogUtils2.logMessage("currentPosition: ${player.currentPosition}, duration: ${player.duration}")
                delay(100)
            }
        }
    }

    /**
     * Restores the placeholder cover and centre images; called on each item change and whenever
     * new metadata carries no artwork.
     */
    private fun resetArtwork(){
        binding.coverCenter.setImageResource(R.drawable.ic_favorites)
        binding.cover.setImageResource(R.drawable.ic_music_placeholder)
        when(player.currentMediaItem?.localConfiguration?.tag){
            is FileWrapper-> Utils.isRecordingPath((player.currentMediaItem?.localConfiguration?.tag as FileWrapper).absolutePath)
            is MediaInfo->Utils.isRecordingPath((player.currentMediaItem?.localConfiguration?.tag as MediaInfo).path)
            is LocalFilesInfo->Utils.isRecordingPath((player.currentMediaItem?.localConfiguration?.tag as LocalFilesInfo).originalPath)
        }
    }
    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        attachPlayerListener()
        bindViews()

        // With no items, the dialog closes at once; setupWindow has already registered the dismiss
        // listener, so the player is still released.
        if (mediaItems.isEmpty()) {
            dismiss()
            return
        }

        player.setMediaItems(mediaItems)
        // Selects startIndex as the first item, played from its default position.
        player.seekToDefaultPosition(startIndex)
        player.prepare()
        player.play()
    }

    /**
     * Pauses rather than releases, so audio stops while the dialog is hidden but the playlist and
     * position remain until dismiss.
     */
    override fun onStop() {
        super.onStop()
        player.pause()
    }
    override fun show() {
        super.show()
        EventPairSender.postEventPair("from", if (fromImport) "import" else "vault", EventHelp, "player_audio_show")
    }
    /**
     * requestWindowFeature has to run before setContentView, which is why the title feature is
     * removed first. Back closes the dialog, a touch outside does not.
     */
    fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        setContentView(binding.rootView)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setStatusBarColor(Color.WHITE)
        }
        setOnDismissListener {
            player.release()
            scope.cancel()
        }
    }

    /**
     * Keeps mediaItems in step with the player's playlist so the title counter and the first/last
     * checks see the new total; three items plus two gives titles such as "4/5".
     */
    fun appendMediaItems(mediaItems: List<MediaItem>) {
        this.mediaItems = this.mediaItems + mediaItems
        player.addMediaItems(mediaItems)
    }

    private fun attachPlayerListener() {
        player.addListener(object : Player.Listener {
            // Commands such as reading the current item change as media loads, so the loop
            // restarts to pick up a readable duration.
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                refreshTime()
            }

            // The title counter is 1-based: index 0 of 4 items shows "1/4 " plus the name, and
            // LocalFilesInfo joins fileName and suffix directly. Any earlier error view is hidden
            // for the new item.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                refreshTime()
                updateNavButtons()
                val tag = player.currentMediaItem?.localConfiguration?.tag
                val index = player.currentMediaItemIndex+1
                when(tag){
                    is FileWrapper->{
                        binding.title.text = "$index/${mediaItems.size} " + tag.name
                    }
                    is MediaInfo->{
                        binding.title.text = "$index/${mediaItems.size} " + tag.displayName
                    }
                    is LocalFilesInfo->{
                        binding.title.text = "$index/${mediaItems.size} " + tag.fileName + tag.suffix
                    }
                }
                binding.coverCenter.setImageResource(R.drawable.ic_favorites)
                // The cast is unchecked on an erased type, so whatever tag the item carries is
                // passed to isSelect.
                binding.select.isSelected = isSelect(tag as T)
                resetArtwork()
                binding.errorContainer.visibility = View.GONE
                binding.coverContainer.visibility = View.VISIBLE
            }

            // The refresh loop runs only while playing; pausing cancels it, so the labels and
            // slider keep their last values.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying){
                    refreshTime()
                } else{
                    refreshJob?.cancel()
                }
                updatePlayIcon()
            }

            // Also called with null when an error clears, which is why both views are toggled
            // either way before the early return.
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                error?.printStackTrace()
                LogUtils2.logMessage("onPlayerErrorChanged: $error")
                binding.errorContainer.visibility = if (error != null) View.VISIBLE else View.GONE
                binding.coverContainer.visibility = if (error == null) View.VISIBLE else View.GONE
                updatePlayIcon()
                if (error == null) return
                val currentWrapper = player.currentMediaItem?.localConfiguration?.tag
                val currentSourceFile = when(currentWrapper){
                    is FileWrapper -> {
                        currentWrapper.file
                    }
                    is MediaInfo ->{
                        File(currentWrapper.path)
                    }
                    is LocalFilesInfo ->{
                        File(currentWrapper.currentPath)
                    }
                    else -> {
                        null
                    }
                }
                // "no_file" only when a file was resolved and is missing; a null file or an
                // existing one reports "not_support". A missing MediaInfo path ending in .mp3
                // gives play=no_file and file_type=mp3.
                val parameters = mapOf(
                    "play" to if (currentSourceFile?.exists() == false) "no_file" else "not_support",
                    "file_type" to currentSourceFile?.extension
                )
                EventHelp.uploadWithAppContext("player_audio_fail",parameters)
            }

            // Embedded artwork is decoded and shown with a different centre icon; metadata without
            // artwork restores the placeholders.
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                mediaMetadata.artworkData?.let { data ->
                    val bitmap = BitmapFactory.decodeByteArray(data,0,data.size)
                    binding.coverImageContainer.visibility = View.VISIBLE
                    binding.cover.setImageBitmap(bitmap)
                    binding.coverCenter.setImageResource(R.drawable.audio_play)
                }?:run { resetArtwork() }
                LogUtils2.logMessage("""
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
                    """.trimIndent())
            }
        })
    }

    private fun bindViews() {
        binding.select.visibility = if (showSelect) View.VISIBLE else View.GONE
        binding.back.setOnClickListener { dismiss() }
        // Only user drags seek, because the refresh loop's setValue also fires this listener with
        // fromUser false. The value is in milliseconds, since valueTo is the duration in
        // milliseconds.
        binding.progress.setOnValueChangeListener { slider, value, fromUser ->
            if (fromUser){
                player.seekTo(value.toLong())
                refreshTime()
            }
        }
        // When not playing, for example paused or after an error or the end, prepare and play
        // resume playback on the new item.
        binding.next.setOnClickListener {
            if (player.hasNextMediaItem()) {
                player.seekToNext()
                if (!player.isPlaying) {
                    player.prepare()
                    player.play()
                }
            }
        }
        binding.pre.setOnClickListener {
            if (player.hasPreviousMediaItem()) {
                // seekToPrevious may restart the current item instead when the position is past
                // the player's maximum seek-to-previous position.
                player.seekToPrevious()
                if (!player.isPlaying) {
                    player.prepare()
                    player.play()
                }
            }
        }
        binding.play.setOnClickListener {
            // Plays or pauses; for an idle player it also prepares, and for an ended one it seeks
            // back to the start.
            Util.handlePlayPauseButtonAction(player)
        }
        // After onSelected runs, isSelect is read back so the button shows the resulting state
        // rather than a simple toggle.
        binding.select.setOnClickListener {
            val tag = player.currentMediaItem?.localConfiguration?.tag
            onSelected(tag as T)
            binding.select.isSelected = isSelect(tag as T)
        }
    }
}
