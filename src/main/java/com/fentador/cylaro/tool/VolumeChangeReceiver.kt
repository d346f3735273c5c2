/*
 * Broadcast receiver that runs the callback given at construction each time an intent with the
 * volume-changed action arrives, and ignores other actions.
 */
package com.fentador.cylaro.tool

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 专门监听音量变化的BroadcastReceiver
 */
class VolumeChangeReceiver(
    /**
     * 回调函数，当收到音量变化广播时调用
     */
    val onCallVolumeChanged: () -> Unit
) : BroadcastReceiver() {
    
    companion object {
        const val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"
    }
    
    /**
     * 接收到广播时的操作
     * @param context 上下文
     * @param intent 意图
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, which never equals the constant, so the callback does
        // not run.
        val action = intent?.action
        if (action == ACTION_VOLUME_CHANGED) {
            // 收到音量变化广播，调用回调函数
            onCallVolumeChanged()
        }
    }
}
