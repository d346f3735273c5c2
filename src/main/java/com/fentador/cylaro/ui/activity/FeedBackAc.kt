/*
 * Collects a feedback message and a contact e-mail, lets the user pick one of two feedback
 * categories, and sends them to the config server. initView reads the launch extras, pre-fills the
 * fields, wires the click and text listeners, and logs a show event. submitFeedback checks
 * content, then whether an e-mail is present, then its format, and only after all three pass makes
 * the network call. The chosen category is held only in the isSelected state of the two type
 * views: selectFeedbackType writes it and submitFeedback reads it. Each refusal and outcome is
 * logged under one event name with a result tag.
 */
package com.fentador.cylaro.ui.activity

import app.ui.binding.FeedbackBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.ConfigClient
import app.context.setClickListenerWithInterval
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
import prefs.AppPrefs
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FeedBackAc : BaseActivity<NoUsePresenter>()  {

    private lateinit var binding: FeedbackBinding

    /**
     * Read from EXTRA_FROM_TYPE in initView and empty when the extra is absent; compared with
     * "start_lock" and "find_pw", and sent with the submission and the events.
     */
    private var fromType: String = ""

    companion object {
        const val EXTRA_FROM_TYPE = "from_type"

        /**
         * Starting an activity from a non-Activity context such as a service needs
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun start(context: Context, from: String, email: String = "") {
            val intent = Intent(context, FeedBackAc::class.java).apply {
                putExtra(EXTRA_FROM_TYPE, from)
                putExtra("email", email)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): NoUsePresenter? {
        return null
    }

    /**
     * True only for a launch with from set to "start_lock", and only after initView has stored
     * fromType.
     */
    fun isFromStartLock(): Boolean {
        return fromType == "start_lock"
    }

    /**
     * binding is lateinit and assigned only here, so every use of binding, including initView,
     * depends on this having run first.
     */
    override fun getRootView(): View? {
        binding = FeedbackBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        fromType = intent.getStringExtra(EXTRA_FROM_TYPE) ?: ""

        // A "find_pw" launch pre-fills the message with the find-password template text.
        val isFind = fromType == "find_pw"
        if (isFind) {
            binding.etContent.setText(getString(R.string.feedback_find_password_text))
        }

        // Prefer the e-mail passed in; otherwise fall back to the stored one
        val mail = intent.getStringExtra("email") ?: ""
        if (mail.isEmpty()) {
            // The stored address is used only when non-empty; the !! turns a null from AppPrefs
            // into an exception.
            val fromPm = AppPrefs.getRetrievePm()!!
            if (fromPm.isNotEmpty()) {
                binding.autoEmailEt.setText(fromPm)
            }
        } else {
            binding.autoEmailEt.setText(mail)
        }

        // Starts with the first category selected so that exactly one type view is selected before
        // any submit.
        selectFeedbackType(0)

        binding.backArrow.setClickListenerWithInterval {
            binding.etContent.hideKeyboard()
            binding.autoEmailEt.hideKeyboard()
            finish()
        }

        binding.typeSubText.setClickListenerWithInterval {
            selectFeedbackType(0)
        }

        binding.typeHintText.setClickListenerWithInterval {
            selectFeedbackType(1)
        }

        binding.confirmButton.setClickListenerWithInterval {
            submitFeedback()
        }

        binding.autoEmailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error look that a failed format check sets, so the red state
                // lasts only until the user types.
                setEmailHighlight(false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Scroll to the bottom of the content when the e-mail field's focus changes
        binding.autoEmailEt.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).height);
        }

        EventHelp.upload(this, "sets_feedback_show", mapOf("from" to fromType))
    }
    private fun setEmailHighlight(invalid: Boolean) {
        if (invalid) {
            binding.autoEmailEt.setBackgroundResource(R.drawable.bg_feedback_email_error)
            binding.autoEmailEt.setTextColor(ContextCompat.getColor(this, R.color.feedback_email_invalid_text))
        } else {
            binding.autoEmailEt.setBackgroundResource(R.drawable.bg_feedback_email)
            binding.autoEmailEt.setTextColor(ContextCompat.getColor(this, R.color.feedback_email_text))
        }
    }

    /**
     * Clears both views and then selects one, so exactly one is always selected; index 0 picks
     * typeSubText and any other value, e.g. 1, picks typeHintText.
     */
    private fun selectFeedbackType(index: Int) {
        binding.typeSubText.isSelected = false
        binding.typeHintText.isSelected = false
        binding.typeSubText.setTextColor(ContextCompat.getColor(this, R.color.feedback_type_text))
        binding.typeHintText.setTextColor(ContextCompat.getColor(this, R.color.feedback_type_text))

        if (index == 0) {
            binding.typeSubText.isSelected = true
            binding.typeSubText.setTextColor(ContextCompat.getColor(this, R.color.feedback_type_selected_text))
        } else {
            binding.typeHintText.isSelected = true
            binding.typeHintText.setTextColor(ContextCompat.getColor(this, R.color.feedback_type_selected_text))
        }
    }

    /**
     * At the first failed check the method shows a toast, logs the refusal reason and returns, so
     * no request is sent.
     */
    private fun submitFeedback() {

        val content = binding.etContent.text
        if (content != null && content.isEmpty()) {
            ToastTool.showToastOnMainThread(getString(R.string.feedback_content_empty))
            EventHelp.upload(this,"sets_feedback_submit",
                mapOf("result" to "refuse:content is null"))
            return
        }

        // Trimmed before the checks, so an input of only spaces counts as empty.
        val curKey = binding.autoEmailEt.text.trim().toString()
        if (curKey.isEmpty()) {
            ToastTool.showToastFromAnyThread(getString(R.string.feedback_email_empty))
            EventHelp.upload(this, "sets_feedback_submit",
                mapOf("result" to "refuse:email is null"))
            return
        }

        val validator = EmailValidator()
        // A bad format also turns the field red and reopens the keyboard so the user can correct
        // it.
        if (!validator.isValid(curKey)) {
            setEmailHighlight(true)
            binding.autoEmailEt.showKeyboard()
            ToastTool.showToastFromAnyThread(getString(R.string.feedback_email_empty))
            EventHelp.upload(this, "sets_feedback_submit",
                mapOf("result" to "refuse:email is error"))
            return
        }

        // Category maps to 1 when typeSubText is selected and to 2 otherwise.
        val type = if (binding.typeSubText.isSelected) {
            1
        } else {
            2
        }

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // toasts, keyboard calls and finish run. The e-mail goes Base64-encoded through
        // AppPrefs.encodeBase64, while the message goes untrimmed.
        ConfigClient.getInstance()
            .submitFeedback(
                this,
                type,
                fromType,
                AppPrefs.encodeBase64(curKey),
                binding.etContent.text.toString()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppConfig<Any>> {
                override fun onNext(baseResult: AppConfig<Any>) {
                    // Only the code "200" counts as success and closes the screen; any other code
                    // keeps it open and logs, e.g., "api_err:500" for code "500".
                    if (baseResult.code == "200") {
                        EventHelp.upload(this@FeedBackAc, "sets_feedback_submit",
                            mapOf("result" to "suc"))
                        ToastTool.showToastFromAnyThread(getString(R.string.feedback_submit_success))
                        binding.etContent.hideKeyboard()
                        binding.autoEmailEt.hideKeyboard()
                        finish()
                    } else {
                        baseResult.toString()
                        ToastTool.showToastFromAnyThread(getString(R.string.feedback_submit_failed))
                        EventHelp.upload(this@FeedBackAc, "sets_feedback_submit",
                            mapOf("result" to "api_err:${baseResult.code}"))
                    }
                }

                // A stream error shows the same failure toast but logs no event.
                override fun onError(e: Throwable) {
                    ToastTool.showToastFromAnyThread(getString(R.string.feedback_submit_failed))
                    e.message
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}
            })
    }

    /**
     * -1 instead of a layout id; the view comes from the binding that getRootView inflates.
     */
    override fun getLayoutResId(): Int {
        return -1
    }
}
