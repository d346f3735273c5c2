/*
 * Lets a user create a screen-lock secret as a pattern, a four-digit PIN or a six-digit PIN,
 * asking for it twice and saving it only when both entries agree. The string field lockType
 * selects the mode; the three type buttons change it and call updateLockView, which resets the
 * title, the reset link and the input views for that mode. A pattern is held in firstPattern after
 * the first draw and compared with the second. A PIN is snapshotted in onSubmitLock, which then
 * puts the PIN view into its repeat stage and installs a completion listener for the comparison.
 * On a match the secret goes into LockSettings, and finishWithResult records the type, opens
 * MainActivity and returns RESULT_OK.
 */
package com.fentador.cylaro.ui.lock

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.ItemEnterPin
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.VibrationHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.ui.activity.MainActivity
import com.fentador.cylaro.widget.lock.PatternLockView
import app.ui.binding.PinPatternSettingsBinding
import app.context.setClickListenerWithInterval
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPrefs
import settings.LockSettings

class CreateLockActivity: TopBaseActivity() {
    /**
     * One of "pattern", "pin" or "pin6"; the mode checks below compare against these exact
     * strings, so a new mode needs a case in updateLockView and finishWithResult.
     */
    private var lockType = "pattern"
    /**
     * First accepted pattern; null means the user is still on the first draw. It is cleared when
     * pattern mode is shown again.
     */
    private var firstPattern: PatternLockView.PatternPassword? = null
    /**
     * PIN items the view marks as entered, rebuilt from scratch on each enter callback.
     */
    private val enteredPins = mutableListOf<ItemEnterPin>()
    /**
     * Snapshot of the PIN view's list, taken in onSubmitLock and compared with the repeat entry.
     */
    private val confirmPins = mutableListOf<ItemEnterPin>()
    /**
     * Inflated on first access, which happens at setContentView in onCreate, so the views exist
     * before initListeners runs.
     */
    val binding by lazy { PinPatternSettingsBinding.inflate(layoutInflater, null, false) }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CreateLockActivity::class.java)
            context.startActivity(intent)
        }
    }
    private fun initListeners() {
        // 绘制手势回调
        binding.patternLock.getBinding().patternLockView.setOnNodeTouchListener(object : PatternLockView.OnNodeTouchListener {
            // Any node touch sets the title to the pattern_correct string, replacing a mismatch or
            // too-short message from the previous attempt.
            override fun onNodeTouch(index: Int) {
                binding.titleTv.text = ContextCompat.getString(this@CreateLockActivity, R.string.pattern_correct)
            }
        })
        binding.patternLock.getBinding().patternLockView.setCallBack(object : PatternLockView.PatternCompleteListener {
            override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                // At least four nodes are required; a three-node draw takes the else branch, shows
                // a hint, vibrates and is cleared after 400 ms.
                if (password.nodes.size > 3) {
                    if (firstPattern == null) {
                        EventPairSender.postEventPair("page", "step2", EventHelp,"newuser_password_show")
                        binding.titleTv.text = ContextCompat.getString(this@CreateLockActivity, R.string.pattern_again)
                        binding.bottom.setInvisible()
                        binding.resetTv.text = ContextCompat.getString(this@CreateLockActivity, R.string.reset_pattern)
                        binding.resetTv.setVisible()
                        // Stored before the delayed clear so the next draw is compared with it.
                        firstPattern = password
                        resetPatternDelayed()
                    } else if (password == firstPattern) {
                        onSubmitLock()
                    } else if (password != firstPattern) {
                        LogUtils2.logMessage("两次 不一致")
                        binding.titleTv.text =
                            ContextCompat.getString(this@CreateLockActivity, R.string.pattern_not_match)
                        VibrationHelper.vibrateLong(this@CreateLockActivity)
                        // Returns 2 for a rejected draw and 1 for an accepted one; firstPattern
                        // stays set, so the user retries the confirmation, not the first draw.
                        return 2
                    }
                    return 1
                } else {
                    binding.titleTv.text =
                        ContextCompat.getString(this@CreateLockActivity, R.string.label_please_connect_more_points)
                    VibrationHelper.vibrateLong(this@CreateLockActivity)
                    resetPatternDelayed()
                    return 2
                }
            }
        })

        binding.pinLock.setListenerEnter { list ->
            enteredPins.clear()

            // Counts only items flagged as entered; with four slots and three digits typed, count
            // is 3 and nothing happens.
            var count = 0
            for (pin in list) {
                if (pin.isEnterPin) {
                    enteredPins.add(pin)
                    count++
                }
            }
            LogUtils2.logMessage("size,$count")

            // Four-digit mode submits at count 4; any other mode reaches the else branch and
            // submits at count 6. The isPinAgain check keeps these triggers from firing during the
            // repeat entry, which the listener set in onSubmitLock handles.
            if (lockType == "pin") {
                if (count == 4 && !binding.pinLock.isPinAgain) {
                    lifecycleScope.launch {
                        EventPairSender.postEventPair("page", "step2", EventHelp,"newuser_password_show")
                        binding.pinMaskView.setVisible()
                        // The mask stays visible for 200 ms before the PIN view moves to its
                        // repeat stage; lifecycleScope cancels this if the activity is destroyed.
                        delay(200)
                        binding.pinMaskView.setGone()
                        onSubmitLock()
                    }
                }
            } else if (count == 6 && !binding.pinLock.isPinAgain) {
                lifecycleScope.launch {
                    EventPairSender.postEventPair("page", "step2", EventHelp, "newuser_password_show")
                    binding.pinMaskView.setVisible()
                    delay(200)
                    binding.pinMaskView.setGone()
                    onSubmitLock()
                }
            }
        }

        binding.patternBtn.setClickListenerWithInterval {
            // Tapping the current mode does nothing, so partial input is not wiped.
            if (lockType == "pattern") return@setClickListenerWithInterval
            lockType = "pattern"
            EventPairSender.postEventPair("type", "switch_Pattern", EventHelp,"newuser_password_click")
            updateLockView()
        }
        binding.fourPinBtn.setClickListenerWithInterval {
            if (lockType == "pin") return@setClickListenerWithInterval
            lockType = "pin"
            EventPairSender.postEventPair("type", "switch_Pin4", EventHelp,"newuser_password_click")
            updateLockView()
        }
        binding.sixPinBtn.setClickListenerWithInterval {
            if (lockType == "pin6") return@setClickListenerWithInterval
            lockType = "pin6"
            EventPairSender.postEventPair("type", "switch_Pin6", EventHelp,"newuser_password_click")
            updateLockView()
        }
        binding.resetTv.setClickListenerWithInterval {
            // Reset rebuilds the current mode from its first step and, as a click, posts the step1
            // event.
            updateLockView(true)
        }
    }

    /**
     * Returns the screen to the first-entry state of lockType: hides reset, shows the type bar,
     * clears the repeat flag, then per mode clears stored input and shows the matching view and
     * highlight.
     */
    fun updateLockView(isClick: Boolean = false) {
        binding.resetTv.setInvisible()
        binding.bottom.setVisible()
        binding.titleTv.text = ContextCompat.getString(this, R.string.create_new_lock_type)
        binding.pinMaskView.setGone()
        binding.pinLock.setPinAgain(false)

        when (lockType) {
            "pattern" -> {
                // Dropping the first pattern makes the next draw count as a new first entry.
                firstPattern = null
                binding.patternLock.visibility = View.VISIBLE
                binding.pinLock.visibility = View.INVISIBLE

                binding.patternView.setVisible()
                binding.fourPinView.setInvisible()
                binding.sixPinView.setInvisible()

                binding.patternTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.pin4Tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.pin6Tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                if (isClick) {
                    EventPairSender.postEventPair("page", "step1", EventHelp,"newuser_password_show")
                }
            }

            "pin" -> {
                enteredPins.clear()
                confirmPins.clear()
                binding.pinLock.visibility = View.VISIBLE
                binding.patternLock.visibility = View.INVISIBLE
                binding.pinLock.setSize(4)
                // The view's list is refilled with four blank items so its slot count matches
                // setSize, then the adapter is told the whole list changed.
                binding.pinLock.getListEnterPin().clear()
                for (i in 0 until 4) {
                    binding.pinLock.getListEnterPin().add(ItemEnterPin())
                }
                binding.pinLock.getAdapterPin().notifyDataSetChanged()

                binding.patternView.setInvisible()
                binding.fourPinView.setVisible()
                binding.sixPinView.setInvisible()

                binding.patternTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.pin4Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.pin6Tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                if (isClick) {
                    EventPairSender.postEventPair("page", "step1", EventHelp,"newuser_password_show")
                }
            }

            "pin6" -> {
                enteredPins.clear()
                confirmPins.clear()
                binding.pinLock.visibility = View.VISIBLE
                binding.patternLock.visibility = View.INVISIBLE
                binding.pinLock.setSize(6)
                binding.pinLock.getListEnterPin().clear()
                for (i in 0 until 6) {
                    binding.pinLock.getListEnterPin().add(ItemEnterPin())
                }
                binding.pinLock.getAdapterPin().notifyDataSetChanged()

                binding.patternView.setInvisible()
                binding.fourPinView.setInvisible()
                binding.sixPinView.setVisible()

                binding.patternTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.pin4Tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.pin6Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                if (isClick) {
                    EventPairSender.postEventPair("page", "step1", EventHelp,"newuser_password_show")
                }
            }
        }
    }

    private fun finishWithResult() {
        // Stored codes are pattern 1, four-digit PIN 2 and six-digit PIN 4; for example "pin6"
        // saves 4, which is also returned as key_lock_pwd_type.
        when (lockType) {
            "pattern" -> LockSettings.lockType = 1
            "pin" -> LockSettings.lockType = 2
            "pin6" -> LockSettings.lockType = 4
        }
        // Marks first setup as done before opening MainActivity with KEY_FORM_INT set, then
        // returns RESULT_OK with operation type 1 and closes this screen.
        AppPrefs.setFirstInitFinished(true)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("KEY_FORM_INT", true)
        this.startActivity(intent)
        val data = Intent()
        data.putExtra("key_lock_pwd_type", LockSettings.lockType)
        data.putExtra("key_operation_type", 1)
        this.setResult(RESULT_OK, data)
        finish()
    }

    private fun refreshEnteredPins() {
        // Rebuilds the view's list with one blank item per entered pin, so four entered items give
        // four empty slots for the repeat entry.
        binding.pinLock.getListEnterPin().clear()
        for (pin in enteredPins) {
            if (pin.isEnterPin)
                binding.pinLock.getListEnterPin().add(ItemEnterPin())
        }
        binding.pinLock.getAdapterPin().notifyDataSetChanged()
    }

    private fun resetPatternDelayed() {
        val lockView = binding.patternLock.getBinding().patternLockView
        // Clears after 400 ms so the drawn pattern or error stays visible briefly; posting on the
        // view runs the clear on the main thread.
        binding.patternLock.postDelayed({ lockView.clearPattern() }, 400)
    }

    private fun onSubmitLock() {
        // Pattern mode saves at once because the two draws were already matched in the completion
        // callback.
        if (lockType == "pattern") {
            LogUtils2.logMessage("savePassLock,${firstPattern?.nodes?.size}")
            // Node values are joined with no separator; for example nodes 0, 4, 8, 5 give "0485".
            firstPattern?.nodes?.let {
                LockSettings.pattern =
                    it.joinToString(
                        ""
                    ) { num -> num.toString() }

            }
            finishWithResult()
        } else {
            binding.titleTv.text = ContextCompat.getString(this, R.string.pin_again)
            binding.bottom.setInvisible()
            binding.resetTv.text = ContextCompat.getString(this, R.string.reset)
            binding.resetTv.setVisible()
            confirmPins.clear()
            // Taken before refreshEnteredPins replaces the view's list, so it still holds the
            // first entry.
            confirmPins.addAll(binding.pinLock.getListEnterPin())
            refreshEnteredPins()
            // Installed before setPinAgain(true); the guard ignores completions outside the repeat
            // stage.
            binding.pinLock.setListenerEnterComplete { list ->
                if (!binding.pinLock.isPinAgain) return@setListenerEnterComplete
                // List equality compares element by element using ItemEnterPin's equals.
                if (confirmPins == list) {
                    LogUtils2.logMessage("savePassLock,$list,,$enteredPins")
                    // The saved PIN is the digits of enteredPins joined in order, so 1, 2, 3, 4
                    // gives "1234".
                    val pin = enteredPins.joinToString("") { it.numberPin.toString() }
                    LockSettings.pinCode = pin
                    finishWithResult()
                } else {
                    // On mismatch only the repeat input is cleared; the snapshot and repeat stage
                    // stay, so the user retries the confirmation.
                    binding.pinLock.clearInput()
                    VibrationHelper.vibrateLong(this)
                    binding.titleTv.text = ContextCompat.getString(this, R.string.pin_is_not_match)
                }
            }
            binding.pinLock.setPinAgain(true)
        }
    }

    override fun onBackPressed() {
        // A visible reset link means the confirm stage, so back returns to the first entry instead
        // of leaving.
        if (binding.resetTv.visibility == View.VISIBLE) {
            binding.resetTv.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content is not drawn under the bars after
            // enableEdgeToEdge.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.resetTv.apply {
            // Assigning flags replaces all paint flags, which is why anti-aliasing is set again
            // after it.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        initListeners()
        EventPairSender.postEventPair("page", "step1", EventHelp,"newuser_password_show")
    }
}
