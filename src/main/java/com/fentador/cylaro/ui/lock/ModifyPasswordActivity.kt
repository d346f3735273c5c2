package com.fentador.cylaro.ui.lock

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import settings.LockSettings
import app.context.setClickListenerWithInterval
import app.ui.binding.PinPatternSettingsBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.ItemEnterPin
import com.fentador.cylaro.tool.VibrationHelper
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.widget.lock.PatternLockView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sets a new master lock of a given style (1 pattern, 2 PIN4, 4 PIN6; -1 keeps the stored
 * style), entered twice: from password settings, or in mode "find_psw" after the security-email
 * code was accepted. Returns RESULT_OK once the new lock is stored.
 */
class ModifyPasswordActivity : TopBaseActivity() {

    companion object {
        fun start(
            context: Activity,
            styleViewLock: Int,
            source: String,
            isLock: Boolean = false,
            requestCodeStart: Int
        ) {
            val intent = Intent(context, ModifyPasswordActivity::class.java)
            intent.putExtra("mStyleViewLock", styleViewLock)
            intent.putExtra("source", source)
            intent.putExtra("isLock", isLock)
            context.startActivityForResult(intent, requestCodeStart)
        }

        @JvmStatic
        fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }

        @JvmStatic
        fun nodeToText(node: Int): String = node.toString()

        @JvmStatic
        fun pinToText(pin: ItemEnterPin): String = pin.numberPin.toString()
    }

    val binding by lazy { PinPatternSettingsBinding.inflate(layoutInflater, null, false) }

    private var firstPattern: PatternLockView.PatternPassword? = null
    private val enteredPins = mutableListOf<ItemEnterPin>()
    private val firstPins = mutableListOf<ItemEnterPin>()
    private var lockType = "pin"
    private val styleStart: Int by lazy { intent.getIntExtra("mStyleViewLock", -1) }

    private fun initListeners() {
        binding.patternLock.getBinding().patternLockView.setOnNodeTouchListener(object : PatternLockView.OnNodeTouchListener {
            override fun onNodeTouch(index: Int) {
                binding.titleTv.text = ContextCompat.getString(this@ModifyPasswordActivity, R.string.pattern_correct)
            }
        })
        binding.patternLock.getBinding().patternLockView.setCallBack(object : PatternLockView.PatternCompleteListener {
            override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                if (password.nodes.size <= 3) {
                    binding.titleTv.text = ContextCompat.getString(this@ModifyPasswordActivity, R.string.label_please_connect_more_points)
                    VibrationHelper.vibrateLong(this@ModifyPasswordActivity)
                    resetPatternDelayed()
                    return 2
                }
                if (firstPattern == null) {
                    firstPattern = password
                    binding.titleTv.text = ContextCompat.getString(this@ModifyPasswordActivity, R.string.pattern_again)
                    binding.resetTv.text = ContextCompat.getString(this@ModifyPasswordActivity, R.string.reset_pattern)
                    binding.resetTv.setVisible()
                    resetPatternDelayed()
                    return 1
                }
                if (password == firstPattern) {
                    LockSettings.pattern = password.nodes.joinToString("") { nodeToText(it) }
                    saveTypeAndFinish()
                    return 1
                }
                binding.titleTv.text = ContextCompat.getString(this@ModifyPasswordActivity, R.string.pattern_not_match)
                VibrationHelper.vibrateLong(this@ModifyPasswordActivity)
                return 2
            }
        })

        binding.pinLock.setListenerEnter { list ->
            enteredPins.clear()
            list.filterTo(enteredPins) { it.isEnterPin }
            val length = if (lockType == "pin") 4 else 6
            if (enteredPins.size == length && !binding.pinLock.isPinAgain) {
                lifecycleScope.launch {
                    binding.pinMaskView.setVisible()
                    delay(200)
                    binding.pinMaskView.setGone()
                    askPinAgain()
                }
            }
        }
        binding.resetTv.setClickListenerWithInterval { updateLockView() }
    }

    private fun askPinAgain() {
        binding.titleTv.text = ContextCompat.getString(this, R.string.pin_again)
        binding.resetTv.text = ContextCompat.getString(this, R.string.reset)
        binding.resetTv.setVisible()
        firstPins.clear()
        firstPins.addAll(binding.pinLock.getListEnterPin())
        binding.pinLock.clearInput()
        binding.pinLock.setListenerEnterComplete { list ->
            if (!binding.pinLock.isPinAgain) return@setListenerEnterComplete
            if (firstPins == list) {
                LockSettings.pinCode = firstPins.joinToString("") { pinToText(it) }
                saveTypeAndFinish()
            } else {
                binding.pinLock.clearInput()
                VibrationHelper.vibrateLong(this)
                binding.titleTv.text = ContextCompat.getString(this, R.string.pin_is_not_match)
            }
        }
        binding.pinLock.setPinAgain(true)
    }

    private fun resetPatternDelayed() {
        val lockView = binding.patternLock.getBinding().patternLockView
        binding.patternLock.postDelayed({ lockView.clearPattern() }, 400)
    }

    private fun updateLockView() {
        binding.resetTv.setInvisible()
        binding.bottom.setInvisible()
        binding.pinMaskView.setGone()
        binding.pinLock.setPinAgain(false)
        firstPattern = null
        firstPins.clear()
        enteredPins.clear()
        if (lockType == "pattern") {
            binding.titleTv.text = ContextCompat.getString(this, R.string.please_draw_pattern_password)
            binding.patternLock.visibility = View.VISIBLE
            binding.pinLock.visibility = View.INVISIBLE
            binding.patternLock.getBinding().patternLockView.clearPattern()
        } else {
            val length = if (lockType == "pin") 4 else 6
            binding.titleTv.text = ContextCompat.getString(this, R.string.input)
            binding.pinLock.visibility = View.VISIBLE
            binding.patternLock.visibility = View.INVISIBLE
            binding.pinLock.setSize(length)
            binding.pinLock.getListEnterPin().clear()
            for (i in 0 until length) {
                binding.pinLock.getListEnterPin().add(ItemEnterPin())
            }
            binding.pinLock.getAdapterPin().notifyDataSetChanged()
        }
    }

    private fun saveTypeAndFinish() {
        when (lockType) {
            "pattern" -> LockSettings.lockType = 1
            "pin" -> LockSettings.lockType = 2
            "pin6" -> LockSettings.lockType = 4
        }
        val data = Intent()
        data.putExtra("key_lock_pwd_type", LockSettings.lockType)
        data.putExtra("key_operation_type", 2)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // While the second entry is asked for, back starts the entry over instead of leaving.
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
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets -> applyWindowInsets(v, insets) }
        binding.resetTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.resetTv.paint.isAntiAlias = true
        val style = if (styleStart != -1) styleStart else LockSettings.lockType
        lockType = when (style) {
            1 -> "pattern"
            4 -> "pin6"
            else -> "pin"
        }
        initListeners()
        updateLockView()
    }
}
