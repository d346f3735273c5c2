/*
 * Runs a screen that sets a new lock as a pattern, a 4-digit PIN or a 6-digit PIN, with each
 * secret entered twice before it is stored. onCreate picks the starting style from the launch
 * extra or from LockSettings.lockType, registers the input listeners and then draws the matching
 * UI. The pattern and PIN callbacks share the first entry through passwordPatternOld and
 * enterPinListOld. savePasswordOf and saveStyleAndFinish write LockSettings.pattern or pinCode
 * plus lockType, and the screen then closes. refreshStyleUi wipes any half-finished entry whenever
 * the style changes or the user resets.
 */
package com.fentador.cylaro.ui.lock

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.config.ConfigMMKV
import app.context.setClickListenerWithInterval
import app.ui.binding.PinPatternSettingsBinding
import androidx.core.view.WindowInsetsCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ItemEnterPin
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.ThemeUtils
import com.fentador.cylaro.tool.VibrationHelper
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.widget.lock.PatternLockView
import event.DownloadEvent
import org.greenrobot.eventbus.EventBus
import settings.LockSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * styleViewLock must be set before refreshStyleUi runs, because it is lateinit and every branch
 * reads it.
 */
class ThreeModifyPasswordActivity : TopBaseActivity() {

    companion object {
        /**
         * Opened for a result under requestCodeStart. Pass styleViewLock as -1 to start from the
         * stored LockSettings.lockType.
         */
        fun start(
            context: Activity,
            styleViewLock: Int,
            source: String,
            isLock: Boolean = false,
            requestCodeStart: Int
        ) {
            val intent = Intent(context, ThreeModifyPasswordActivity::class.java)
            intent.putExtra("mStyleViewLock", styleViewLock)
            intent.putExtra("source", source)
            intent.putExtra("isLock", isLock)
            val requestCode = requestCodeStart
            // The caller learns the outcome only from LockSettings, since saveStyleAndFinish
            // finishes without calling setResult.
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Inflated on first access; setContentView in onCreate is the first use, so every later
     * binding call sees the same views.
     */
    val binding by lazy { PinPatternSettingsBinding.inflate(layoutInflater, null, false) }

    /**
     * Holds the first accepted pattern drawing; null means the next drawing is treated as the
     * first one, and refreshStyleUi resets it to null.
     */
    private var passwordPatternOld: PatternLockView.PatternPassword? = null

    /**
     * Always one of "pattern", "pin" or "pin6"; onCreate maps the numeric lock type to these
     * strings.
     */
    private lateinit var styleViewLock: String
    /**
     * Rebuilt on every PIN entry callback from the items flagged isEnterPin, so it holds the
     * digits from the latest callback.
     */
    private val enterPinList = mutableListOf<ItemEnterPin>()
    /**
     * Snapshot of the first PIN entry's items, compared against the confirmation entry in
     * savePasswordOf.
     */
    private val enterPinListOld: MutableList<ItemEnterPin> = mutableListOf()

    private val source: String? by lazy { intent.getStringExtra("source") }
    /**
     * -1 means no style was requested, which also changes how refreshStyleUi shows the bottom
     * style switcher.
     */
    private val mStyleViewLockStart: Int by lazy { intent.getIntExtra("mStyleViewLock", -1) }
    private val isLock: Boolean by lazy { intent.getBooleanExtra("isLock", false) }

    fun isLockMode(): Boolean = isLock

    private fun initClick() {
        // 注册手势输入监听
        binding.patternLock.let {
            // Any new touch puts the plain prompt back, replacing a mismatch or too-short message
            // left by the previous attempt.
            it.binding.patternLockView.setOnNodeTouchListener(object :
                PatternLockView.OnNodeTouchListener {
                override fun onNodeTouch(index: Int) {
                    binding.titleTv.text =
                        ContextCompat.getString(
                            this@ThreeModifyPasswordActivity,
                            R.string.please_draw_pattern_password
                        )
                }
            })
            it.binding.patternLockView.setCallBack(object : PatternLockView.PatternCompleteListener {
                // Returns 1 when the drawing is accepted as a first or matching second entry, and
                // 2 when it is rejected.
                override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                    val cont = password.nodes.size
                    var result: Int
                    // At least four nodes are required: a 3-node drawing falls through to the
                    // too-short branch, while a 4-node drawing is accepted.
                    if (cont > 3) {
                        // A first drawing hides the style switcher and shows reset, so the style
                        // cannot change while a confirmation is pending.
                        if (passwordPatternOld == null) {
                            binding.titleTv.text =
                                ContextCompat.getString(
                                    this@ThreeModifyPasswordActivity,
                                    R.string.draw_pattern_again
                                )
                            binding.bottom.setInvisible()
                            binding.resetTv.text =
                                ContextCompat.getString(
                                    this@ThreeModifyPasswordActivity,
                                    R.string.reset
                                )
                            binding.resetTv.setVisible()
                            passwordPatternOld = password
                            // The pattern view is cleared after 400 ms, so the first drawing stays
                            // visible briefly before the second one is drawn.
                            delayResetPatternView() // 清除上一次第一次画图显示的红点
                            result = 1
                        } else if (password == passwordPatternOld) {
                            // savePasswordOf stores passwordPatternOld; it was checked equal to
                            // this drawing, so either value gives the same nodes.
                            savePasswordOf()
                            result = 1
                        } else {
                            // 两次 不一致
                            LogUtils2.logMessage("两次 不一致")
                            binding.titleTv.text =
                                ContextCompat.getString(
                                    this@ThreeModifyPasswordActivity,
                                    R.string.password_not_consistent
                                )
                            // passwordPatternOld is kept, so the user can try the second drawing
                            // again; only reset or a style change discards it.
                            result = 2
                            VibrationHelper.vibrateLong(this@ThreeModifyPasswordActivity)
                        }
                    } else {
                        // Too-short drawings never touch passwordPatternOld, so the
                        // first-or-second step stays where it was.
                        result = 2
                        binding.titleTv.text =
                            ContextCompat.getString(
                                this@ThreeModifyPasswordActivity,
                                R.string.password_must_more_than_four
                            )
                        VibrationHelper.vibrateLong(this@ThreeModifyPasswordActivity)
                        delayResetPatternView()
                    }
                    return result
                }
            })
        }

        // 注册 数字输入视图 监听
        binding.pinLock.setListenerEnter { list ->
            enterPinList.clear()
            // Counts the entered items and copies them into enterPinList; for example, two typed
            // digits out of four give sizeNow 2.
            var sizeNow = 0
            list.forEach {
                if (it.isEnterPin) {
                    sizeNow++
                    enterPinList.add(it)
                }
            }
            LogUtils2.logMessage("size," + sizeNow)

            if (styleViewLock == "pin") {
                // The isPinAgain check keeps the confirmation entry from starting this step again
                // once it reaches four digits.
                if (sizeNow == 4 && !binding.pinLock.isPinAgain()) {
                    // pin 4
                    lifecycleScope.launch {
                        // The mask covers the keypad for 200 ms before it switches to
                        // confirmation; lifecycleScope cancels this if the activity is destroyed.
                        binding.pinMaskView.setVisible() // 显示mask图层
                        delay(200) // 延迟一段时间
                        binding.pinMaskView.setGone() // 隐藏mask图层
                        savePasswordOf()
                    }
                }
            } else {
                // Any style other than "pin" is handled here as the 6-digit case.
                if (sizeNow == 6 && !binding.pinLock.isPinAgain()) {
                    // pin 6
                    lifecycleScope.launch {
                        binding.pinMaskView.setVisible() // 显示mask图层
                        delay(200) // 延迟一段时间
                        binding.pinMaskView.setGone() // 隐藏mask图层
                        savePasswordOf()
                    }
                }
            }
        }

        binding.patternBtn.setClickListenerWithInterval {
            // Returns early for the current style so a tap on it does not wipe a half-finished
            // entry.
            if (styleViewLock == "pattern") return@setClickListenerWithInterval
            styleViewLock = "pattern"
            refreshStyleUi()
        }
        binding.fourPinBtn.setClickListenerWithInterval {
            if (styleViewLock == "pin") return@setClickListenerWithInterval
            styleViewLock = "pin"
            refreshStyleUi()
        }
        binding.sixPinBtn.setClickListenerWithInterval {
            if (styleViewLock == "pin6") return@setClickListenerWithInterval
            styleViewLock = "pin6"
            refreshStyleUi()
        }
        // Reset rebuilds the current style's UI, which drops the first pattern or first PIN entry.
        binding.resetTv.setClickListenerWithInterval {
            refreshStyleUi(true)
        }
    }

    private fun delayResetPatternView() {
        binding.patternLock.let {
            //重置
            it.postDelayed({
                it.binding.patternLockView.clearPattern()
            }, 400)
        }
    }

    /**
     * For a pattern this stores the secret and finishes; for a PIN it only switches the keypad
     * into confirmation mode, and storing happens later in the completion listener.
     */
    private fun savePasswordOf() {
        if (styleViewLock == "pattern") {
            LogUtils2.logMessage("savePassLock," + passwordPatternOld?.nodes?.size)
            // Each node's toString is concatenated with no separator; nodes printing as 0, 4 and 8
            // would be stored as "048".
            passwordPatternOld?.nodes?.let { nodes ->
                LockSettings.pattern = nodes.joinToString("") { node -> node.toString() }
            }
            saveStyleAndFinish()
        } else {
            binding.titleTv.text =
                ContextCompat.getString(this, R.string.input_again)
            binding.bottom.setInvisible()
            binding.resetTv.text =
                ContextCompat.getString(this, R.string.reset_password)
            binding.resetTv.setVisible()
            // Copied before the list is cleared below, so the first entry survives for the
            // comparison.
            enterPinListOld.clear()
            enterPinListOld.addAll(binding.pinLock.listEnterPin)
            // 按已输入的位数重新填充空白项
            binding.pinLock.listEnterPin.clear()
            // One blank item is added per entered digit, so a 4-digit first entry gives four empty
            // slots for the confirmation.
            enterPinList.forEach {
                if (it.isEnterPin) {
                    binding.pinLock.listEnterPin.add(ItemEnterPin())
                }
            }
            binding.pinLock.adapterPin.notifyDataSetChanged()
            binding.pinLock.setListenerEnterComplete {
                if (binding.pinLock.isPinAgain()) {
                    // On a match the digits stored are those in enterPinList, collected by the
                    // latest entry callback.
                    if (enterPinListOld == it) {
                        LogUtils2.logMessage("savePassLock," + it + ",," + enterPinList)
                        // Digit value 10 is written as "0"; for example, items 1, 2, 10 and 5 give
                        // pinCode "1205".
                        LockSettings.pinCode = enterPinList.joinToString("") { pin ->
                            if (pin.numberPin == 10) "0" else pin.numberPin.toString()
                        }
                        saveStyleAndFinish()
                    } else {
                        // On a mismatch the keypad clears but stays in confirmation mode with
                        // enterPinListOld kept, so only the second entry is retried.
                        binding.pinLock.clearInput()
                        VibrationHelper.vibrateLong(this)
                        binding.titleTv.text =
                            ContextCompat.getString(
                                this@ThreeModifyPasswordActivity,
                                R.string.password_not_consistent
                            )
                    }
                }
            }
            // Set after the completion listener is registered, so the next full entry is handled
            // as the confirmation.
            binding.pinLock.setPinAgain(true)
        }
    }

    /**
     * Resets the title, mask, reset link and confirmation flag, then shows the view for the
     * current style and highlights its tab.
     */
    private fun refreshStyleUi(clear: Boolean = false) {
        binding.resetTv.setInvisible()
        binding.bottom.setVisible()
        binding.titleTv.text =
            ContextCompat.getString(this, R.string.input)
        binding.pinMaskView.setGone() // 默认Pin 隐藏mask图层
        // Returns the keypad to first-entry mode, so the next full entry goes through
        // savePasswordOf again.
        binding.pinLock.setPinAgain(false)
        when (styleViewLock) {
            "pin6" -> {
                enterPinList.clear() // 重置集合
                enterPinListOld.clear()

                binding.pinLock.visibility = View.VISIBLE
                binding.patternLock.visibility = View.INVISIBLE
                // 添加默认的
                binding.pinLock.setSize(6)
                binding.pinLock.listEnterPin.clear()
                for (i in 0 until 6) {
                    binding.pinLock.listEnterPin.add(ItemEnterPin())
                }
                binding.pinLock.adapterPin.notifyDataSetChanged()

                binding.patternView.setInvisible()
                binding.fourPinView.setInvisible()
                binding.sixPinView.setVisible()
                // In color mode 1 the selected tab uses accent and the others c2; otherwise the
                // selected tab uses c3 and the others c1.
                binding.patternTv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                binding.pin4Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                binding.pin6Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.accent
                        } else {
                            R.color.c3
                        }
                    )
                )
                // The switcher stays visible only when no style was requested and the stored
                // pattern string is exactly 5 characters long, and then the pattern button is
                // removed.
                if (mStyleViewLockStart == -1) {
                    if (LockSettings.pattern.length == 5) {
                        binding.bottom.setVisible()
                        binding.patternBtn.setGone()
                    } else {
                        binding.bottom.setInvisible()
                    }
                } else {
                    binding.bottom.setInvisible()
                }
            }

            "pin" -> {
                enterPinList.clear() // 重置集合
                enterPinListOld.clear()

                binding.pinLock.visibility = View.VISIBLE
                binding.patternLock.visibility = View.INVISIBLE
                // 添加默认的
                binding.pinLock.setSize(4)
                binding.pinLock.listEnterPin.clear()
                for (i in 0 until 4) {
                    binding.pinLock.listEnterPin.add(ItemEnterPin())
                }
                binding.pinLock.adapterPin.notifyDataSetChanged()

                binding.patternView.setInvisible()
                binding.fourPinView.setVisible()
                binding.sixPinView.setInvisible()
                binding.patternTv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                binding.pin4Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.accent
                        } else {
                            R.color.c3
                        }
                    )
                )
                binding.pin6Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                if (mStyleViewLockStart == -1) {
                    if (LockSettings.pattern.length == 5) {
                        binding.bottom.setVisible()
                        binding.patternBtn.setGone()
                    } else {
                        binding.bottom.setInvisible()
                    }
                } else {
                    binding.bottom.setInvisible()
                }
            }

            "pattern" -> {
                // Clearing the first drawing makes the next pattern count as a first entry again.
                passwordPatternOld = null // 重置

                binding.patternLock.visibility = View.VISIBLE
                binding.pinLock.visibility = View.INVISIBLE
                binding.patternView.setVisible()
                binding.fourPinView.setInvisible()
                binding.sixPinView.setInvisible()
                binding.patternTv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.accent
                        } else {
                            R.color.c3
                        }
                    )
                )
                binding.pin4Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                binding.pin6Tv.setTextColor(
                    ContextCompat.getColor(
                        this, if (ConfigMMKV.colorMode == 1) {
                            R.color.c2
                        } else {
                            R.color.c1
                        }
                    )
                )
                // Unlike the PIN branches, the pattern style always hides the switcher after the
                // UI is rebuilt.
                binding.bottom.setInvisible()
            }
        }
    }

    /**
     * While a confirmation is pending, back discards the first entry instead of leaving the
     * screen.
     */
    override fun onBackPressed() {
        // 重置按钮可见时，返回键等同于点击重置
        if (binding.resetTv.visibility == View.VISIBLE) {
            binding.resetTv.performClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called only after a confirmed entry, once the matching pattern or pinCode has been written,
     * so lockType is updated last.
     */
    private fun saveStyleAndFinish() {
        when (styleViewLock) {
            "pin6" -> LockSettings.lockType = 4
            "pin" -> {
                LockSettings.lockType = 2
                // Only the 4-digit style posts a DownloadEvent carrying a default-constructed
                // ThemeBean through EventBus.
                val eventBus = EventBus.getDefault()
                val eventValue2 = ThemeBean()
                val downloadEvent2 = DownloadEvent(eventValue2)
                eventBus.post(downloadEvent2)
            }

            "pattern" -> LockSettings.lockType = 1
        }
        // finish() is reached without setResult, so the caller's onActivityResult gets
        // RESULT_CANCELED with no data. The new lock is read back from LockSettings.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, and the insets listener below pads the root
        // back inside them.
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val insets2 = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Returns the insets unconsumed so child views can still receive them.
            v.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom)
            insets
        }

        binding.main.background = ThemeUtils.getBackgroundDrawable(this)
        // Title and reset text use dark text in color mode 1 and white text otherwise.
        binding.titleTv.setTextColor(Color.parseColor(if (ConfigMMKV.colorMode == 1) "#333333" else "#ffffff"))

        binding.resetTv.setTextColor(Color.parseColor(if (ConfigMMKV.colorMode == 1) "#333333" else "#ffffff"))
        // An explicit extra overrides the stored type; with -1 and a stored lockType of 4, the
        // style becomes "pin6".
        val style = if (mStyleViewLockStart != -1) {
            mStyleViewLockStart
        } else {
            LockSettings.lockType
        }
        // Unknown values fall back to the 4-digit PIN; for example, a lockType of 3 opens as
        // "pin".
        styleViewLock = when (style) {
            1 -> "pattern"
            2 -> "pin"
            4 -> "pin6"
            else -> "pin"
        }

        LogUtils2.logMessage(LockSettings.lockType.toString() + ",,$styleViewLock")

        // Assigning flags replaces every existing paint flag, including anti-aliasing, which is
        // why the next line sets it again.
        binding.resetTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
        binding.resetTv.paint.isAntiAlias = true // 去齿

        // Listeners are registered after styleViewLock is assigned, because their callbacks read
        // it.
        initClick()

        // Draws the initial style UI; it must run after styleViewLock is set, or the lateinit read
        // throws.
        refreshStyleUi()

    }

}
