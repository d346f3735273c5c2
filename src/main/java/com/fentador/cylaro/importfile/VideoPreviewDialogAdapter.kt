/*
 * Binds each item of a list to a video player row, taking the video file from each item through
 * getFile. Every view holder gets its own OrientationUtils, created in the disabled state. On
 * bind, the row's cover image is sized for the activity's current orientation, the player options
 * are set, and the player is tagged with the row position before the file is loaded.
 */
package com.fentador.cylaro.importfile

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoItemBinding
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.io.File

class VideoPreviewDialogAdapter<T>(val activity: Activity,
                                   data: List<T>,
                                   val getFile: (T) -> File
): RecyclerView.Adapter<VideoPreviewDialogAdapter<T>.VideoViewHolder>() {

    /** The rows; VideoPreviewDialog.setData refills it in place. */
    val items: MutableList<T> = data.toMutableList()

    override fun getItemCount() = items.size

    inner class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns a separate OrientationUtils for its own player view, tied to the
         * adapter's activity.
         */
        internal val player = OrientationUtils(activity, binding.videoPlayer, null)

        init {
            player.isEnable = false
        }
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        with(holder.binding.videoPlayer) {
            val orientation = activity.resources.configuration.orientation
            // Any orientation other than portrait, including undefined, counts as landscape here.
            val isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT

            mCoverImage?.let {
                with(it.layoutParams as RelativeLayout.LayoutParams) {
                    // In landscape the cover fills the height and wraps its width; in portrait it
                    // fills the width and wraps its height.
                    if (isLandscape) {
                        width = RelativeLayout.LayoutParams.WRAP_CONTENT
                        height = RelativeLayout.LayoutParams.MATCH_PARENT
                    } else {
                        width = RelativeLayout.LayoutParams.MATCH_PARENT
                        height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    }
                    
                    // The layout params are assigned back so the view applies the changed sizes.
                    it.layoutParams = this
                }
            }

            from = "import"
            setThumbPlay(false)
            setIsTouchWiget(true)
            setLockLand(false)
            setAutoFullWithSize(false)
            setShowFullAnimation(false)
            setNeedLockFull(false)
            setRotateViewAuto(false)
            setShowPauseCover(true)
            setFullHideStatusBar(true)

            // The shared tag plus playPosition identify which row this player belongs to.
            playTag = PLAY_TAG
            playPosition = position

            // Reads items at bind time, so rows show the current contents after items is refilled
            // in place.
            setup(getFile(items[position]))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    companion object {
        private const val PLAY_TAG = "VideoPreviewDialogViewHolder"
    }
}
