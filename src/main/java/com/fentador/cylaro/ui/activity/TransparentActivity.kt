package com.fentador.cylaro.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fentador.cylaro.R
import com.fentador.cylaro.receiver.ReceiverState
import kotlinx.coroutines.launch
import app.hider.ComponentManager

/**
 * 透明的Activity
 */
class TransparentActivity : AppCompatActivity() {
    /**
     * When true, component 1 is enabled and component 0 disabled; when false, the reverse happens.
     */
    val isOpen: Boolean by lazy { intent.getBooleanExtra("isOpen", false) }
    
    override fun finish() {
        super.finish()
        // Zero animations mean closing this screen shows no exit transition.
        overridePendingTransition(0, 0)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and the theme style are applied before super.onCreate, so the window is
        // built transparent.
        hideStatusBar()
        theme.applyStyle(R.style.ActivityTransStyle, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_right_in)
        val intent = Intent(this, TransparentActivity2::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        // With MULTIPLE_TASK and NEW_DOCUMENT, this always opens TransparentActivity2 in a fresh
        // task, even if one already exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        lifecycleScope.launch {
            // This is set before either component changes and is never reset in this class.
            ReceiverState.getInstance().isLockSuspended = true
            if (isOpen) {
                // OPEN
                ComponentManager.getInstance()
                    .enableComponent(ComponentManager.getInstance().getComponents()[1] as ComponentName)
                ComponentManager.getInstance()
                    .disableComponent(ComponentManager.getInstance().getComponents()[0] as ComponentName)
            } else {
                // CLOSE
                ComponentManager.getInstance()
                    .enableComponent(ComponentManager.getInstance().getComponents()[0] as ComponentName)
                ComponentManager.getInstance()
                    .disableComponent(ComponentManager.getInstance().getComponents()[1] as ComponentName)
            }
        }
    }
    
    private fun hideStatusBar() {
        // 状态栏透明，内容延伸到状态栏下
        val window: Window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
    
}
