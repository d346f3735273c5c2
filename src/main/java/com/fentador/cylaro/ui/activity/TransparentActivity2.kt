package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fentador.cylaro.R
import com.fentador.cylaro.ui.activity.LockActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.hider.ActivityTracker

class TransparentActivity2 : AppCompatActivity() {
    
    override fun finish() {
        super.finish()
        // Zero animations mean closing this screen shows no transition.
        overridePendingTransition(0, 0)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        hideStatusBar()
        theme.applyStyle(R.style.ActivityTransStyle, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_right_in)
        lifecycleScope.launch {
            // 关闭其它的Activity
            ActivityTracker.finishActivitiesNamed(MainActivity::class.java.name)
            // 跳转到主页
            val intent = Intent(
                this@TransparentActivity2,
                MainActivity::class.java
            )
            startActivity(intent)
            // This keeps the window alive for one second after launching MainActivity before it
            // closes.
            delay(1000)
            finish()
            // 关闭其它的Activity
            ActivityTracker.finishActivitiesNamed(CalcuActivity::class.java.name)
            // MainActivity is not in this list, so the instance just started survives.
            ActivityTracker.finishActivitiesNamed(TransparentActivity::class.java.name)
            ActivityTracker.finishActivitiesNamed(CalculSetActivity::class.java.name)
            ActivityTracker.finishActivitiesNamed(LockActivity::class.java.name)
        }
    }
    
    fun hideStatusBar() {
        // 状态栏透明，内容延伸到状态栏下
        val window: Window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
    
    
}
