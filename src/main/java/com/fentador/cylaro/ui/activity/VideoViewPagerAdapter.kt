/*
 * Feeds a RecyclerView-based pager with one page per LocalFilesInfo in infoList.
 * onCreateViewHolder inflates the item binding into a ViewHolder, and onBindViewHolder configures
 * that page's video player from the entry at its position. Every holder shares the hosting
 * activity for resources and orientation helpers. Every player is stamped with the same source
 * string and the TAG constant. Item count is read straight from infoList, so changes to that list
 * need the usual RecyclerView notify calls.
 */
package com.fentador.cylaro.ui.activity

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoItemBinding
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * Pager adapter with one page per entry in infoList. Each page's player is set up from that entry and
 * tagged with the shared source.
 */
class VideoViewPagerAdapter(
    val activityVer2: PlayerMediaActivityVer2,
    val infoList: MutableList<LocalFilesInfo>,
    val source:String,
) : RecyclerView.Adapter<VideoViewPagerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = infoList[position]
        val player = holder.binding.videoPlayer
        val orientation = activityVer2.resources.configuration.orientation

        // Anything other than portrait counts as landscape, including an undefined orientation.
        val isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT

        // In landscape the cover fills the player height and wraps its width; in portrait it fills
        // the width and wraps its height. The cast expects the cover to sit in a RelativeLayout,
        // and a null mCoverImage skips the resize.
        player.mCoverImage?.let { imageView ->
            val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
            if (isLandscape){
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }else{
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            imageView.layoutParams = layoutParams
        }

        player.from = source
        player.setThumbPlay(false)
        player.setIsTouchWiget(true)
        player.setLockLand(false)
        player.setAutoFullWithSize(false)
        player.setShowFullAnimation(false)
        player.setNeedLockFull(false)
        player.setRotateViewAuto(false)
        player.setShowPauseCover(true)
        player.setFullHideStatusBar(true)
        // Tag plus position identify this player among the pages, so the position passed must be
        // the one being bound.
        player.setPlayTag(TAG)
        player.setPlayPosition(position)
        // The entry itself is passed last, after every option above has been applied.
        player.setup(bean)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: VideoItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
            /**
             * One OrientationUtils per holder, bound to this holder's player view and created once
             * when the holder is built, not on each bind.
             */
            val player: OrientationUtils = OrientationUtils(activityVer2, binding.videoPlayer, null)
            /**
             * Each holder creates its own OrientationUtils for the item's player view and starts it
             * disabled.
             */
            init {
                player.setEnable( false)
            }
    }

    companion object {
        val TAG = "ViewPagerAdapterItem"
    }
}
