/*
 * Feedback screen that collects a message, a contact email and one of two feedback types, then
 * sends them to the server. initView fills the email field from the launch intent or from the
 * stored recent email, wires the controls and logs a show event. submitFeedback checks the content
 * and the email in turn, stopping at the first failure with a toast and an analytics event.
 * Otherwise it sends the request on an IO thread and handles the reply on the main thread. The
 * screen closes only when the reply code is "200".
 */
package com.fentador.cylaro.ui.lock

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.ui.binding.FeedbackBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import app.config2.ConfigClient
import app.context.setClickListener
import prefs.AppPrefs

import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.tool.EmailValidator
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.hideKeyboard
import com.fentador.cylaro.tool.showKeyboard

/**
 * ThreeFeedBackAc 反馈页面。
 * 用于提交反馈信息。
 */
class ThreeFeedBackAc : BaseActivity<NoUsePresenter>() {

    override fun getLayoutResId() = -1

    private lateinit var binding: FeedbackBinding
    /**
     * Launch source read from EXTRA_FROM_TYPE, or empty if that extra is absent; it is sent with
     * the submission and with the show event.
     */
    private var fromType: String = ""

    /**
     * initView and every handler read the lateinit binding, so it must be inflated here before
     * they use it.
     */
    override fun getRootView(): View? {
        binding = FeedbackBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initPresenter(): NoUsePresenter? = null

    override fun initView(savedInstanceState: Bundle?) {
        fromType = intent.getStringExtra(EXTRA_FROM_TYPE) ?: ""
        // When opened from the "find_pw" flow, the message box starts with the forgot-password
        // text, so the empty-content check passes unless the user clears it.
        if (fromType == "find_pw") {
            binding.etContent.setText(getString(R.string.forgot_password))
        }
        // An email passed in the intent takes precedence, then the stored recent email, and
        // otherwise the field stays blank. start always puts an "email" extra, and its default of
        // "" falls through to the stored value.
        val email = intent.getStringExtra("email").orEmpty()
        if (email.isEmpty()) {
            val recentEmail = AppPrefs.getRetrievePm()!!
            if (recentEmail.isNotEmpty()) {
                binding.autoEmailEt.setText(recentEmail)
            }
        } else {
            binding.autoEmailEt.setText(email)
        }
        // The default selection is index 0, which highlights typeSubText and is sent as type 1.
        selectFeedbackType(0)

        binding.backArrow.setClickListener {
            binding.etContent.hideKeyboard()
            binding.autoEmailEt.hideKeyboard()
            finish()
        }
        binding.typeSubText.setClickListener {
            selectFeedbackType(0)
        }
        binding.typeHintText.setClickListener {
            selectFeedbackType(1)
        }
        binding.confirmButton.setClickListener {
            submitFeedback()
        }
        binding.autoEmailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit to the email clears the error styling left by a failed format check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEmailInputState(false)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // 邮箱输入框焦点变化时滚动到底部
        binding.autoEmailEt.setOnFocusChangeListener { _, _ ->
            binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).height)
        }
        // Show event, tagged with the launch source.
        EventHelp.upload(this, "sets_feedback_show", mapOf("from" to fromType))
    }

    /**
     * 设置邮箱输入框样式。
     * @param error true 表示错误状态，false 表示正常状态。
     */
    private fun setEmailInputState(error: Boolean) {
        if (error) {
            binding.autoEmailEt.setBackgroundResource(R.drawable.phone_input_bg_err)
            binding.autoEmailEt.setTextColor(ContextCompat.getColor(this, R.color.error))
        } else {
            binding.autoEmailEt.setBackgroundResource(R.drawable.phone_input_bg)
            binding.autoEmailEt.setTextColor(ContextCompat.getColor(this, R.color.text_p))
        }
    }

    /**
     * 选择反馈类型。
     * @param index 0 表示第一种类型，其他值表示第二种类型。
     */
    private fun selectFeedbackType(index: Int) {
        // Both options are cleared before one is set, so exactly one stays selected, and
        // submitFeedback reads that flag to pick the type.
        binding.typeSubText.isSelected = false
        binding.typeHintText.isSelected = false
        binding.typeSubText.setTextColor(ContextCompat.getColor(this, R.color.text_s))
        binding.typeHintText.setTextColor(ContextCompat.getColor(this, R.color.text_s))
        if (index == 0) {
            binding.typeSubText.isSelected = true
            binding.typeSubText.setTextColor(ContextCompat.getColor(this, R.color.prima_on))
        } else {
            binding.typeHintText.isSelected = true
            binding.typeHintText.setTextColor(ContextCompat.getColor(this, R.color.prima_on))
        }
    }

    /**
     * 提交反馈信息。
     */
    private fun submitFeedback() {
        val content = binding.etContent.text
        // Only a truly empty message is rejected. There is no trim, so whitespace-only text
        // passes.
        if (content?.isEmpty() == true) {
            ToastTool.showToastOnMainThread(getString(R.string.write_feedback))
            EventHelp.upload(this, "sets_feedback_submit", mapOf("result" to "refuse:content is null"))
            return
        }
        val email = binding.autoEmailEt.text.toString().trim()
        if (email.isEmpty()) {
            ToastTool.showToastFromAnyThread(getString(R.string.unverified_email))
            EventHelp.upload(this, "sets_feedback_submit", mapOf("result" to "refuse:email is null"))
            return
        }
        // On a format failure the field is styled as an error and the keyboard is reopened on it
        // for correction.
        if (!EmailValidator().isValid(email)) {
            setEmailInputState(true)
            binding.autoEmailEt.showKeyboard()
            ToastTool.showToastFromAnyThread(getString(R.string.unverified_email))
            EventHelp.upload(this, "sets_feedback_submit", mapOf("result" to "refuse:email is error"))
            return
        }
        // typeSubText selected gives 1, and any other state gives 2.
        val type = if (binding.typeSubText.isSelected) 1 else 2
        // The email is Base64-encoded through AppPrefs, while the message is sent exactly as
        // typed. The request runs on the IO scheduler and the callbacks run on the main thread, so
        // the binding can be touched safely in them.
        ConfigClient.getInstance()
            .submitFeedback(this, type, fromType, AppPrefs.encodeBase64(email), binding.etContent.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppConfig<Any>> {
                override fun onNext(appConfig: AppConfig<Any>) {
                    // Success is the code string "200" only. Any other code shows a failure toast,
                    // logs "api_err:<code>" and leaves the page open for a retry.
                    if ("200" == appConfig.code) {
                        EventHelp.upload(this@ThreeFeedBackAc, "sets_feedback_submit", mapOf("result" to "suc"))
                        ToastTool.showToastFromAnyThread(getString(R.string.feedback_success))
                        binding.etContent.hideKeyboard()
                        binding.autoEmailEt.hideKeyboard()
                        finish()
                    } else {
                        ToastTool.showToastFromAnyThread(getString(R.string.feedback_fail))
                        EventHelp.upload(this@ThreeFeedBackAc, "sets_feedback_submit", mapOf("result" to "api_err:${appConfig.code}"))
                    }
                }

                // A transport or parsing error shows the failure toast, but no analytics event is
                // logged.
                override fun onError(e: Throwable) {
                    ToastTool.showToastFromAnyThread(getString(R.string.feedback_fail))
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }
            })
    }

    companion object {
        const val EXTRA_FROM_TYPE = "from_type"

        /**
         * Opens the feedback screen. NEW_TASK lets a non-activity context start it, and CLEAR_TOP
         * removes activities stacked above an existing instance in the task.
         */
        fun start(
            context: Context,
            from: String,
            email: String = ""
        ) {
            val intent = Intent(context, ThreeFeedBackAc::class.java)
            intent.putExtra(EXTRA_FROM_TYPE, from)
            // Put even when blank; initView treats an empty value as absent.
            intent.putExtra("email", email)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
