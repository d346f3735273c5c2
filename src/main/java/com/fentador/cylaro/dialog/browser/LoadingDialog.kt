/*
 * Tells the user that nothing playable was found and offers to report the page's address. The
 * report button dismisses this dialog and opens an InputTextDialog that shows the address
 * read-only. That dialog's validator calls submitUrl, which sends the address as feedback on an IO
 * thread and shows the result as a toast on the main thread. Call setUrl before show, because the
 * show event, both click events and the report all read the url field, which starts empty.
 */
package com.fentador.cylaro.dialog.browser

import android.app.Activity
import android.widget.TextView
import app.config2.ConfigClient
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import prefs.AppPrefs
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.context.setClickListenerWithInterval

class LoadingDialog(
    private val activity: Activity,
) : BaseDialog(activity, R.style.AppTheme_DarkDialog_NoTitle) {
    private val reportView: TextView
    private val messageView: TextView
    private val okView: TextView
    /**
     * Created on first use, which happens in init when its validator is attached, so it exists for
     * the dialog's whole life.
     */
    private val helper: InputTextDialog by lazy {
        InputTextDialog(activity)
    }
    /**
     * Empty until setUrl is called; an empty value makes submitUrl show the failure toast without
     * sending anything.
     */
    private var url = ""

    init {
        setContentView(R.layout.dialog_browser_loading_dialog)
        reportView = super.findViewById(R.id.tv_report)!!
        messageView = super.findViewById(R.id.tv_content)!!
        okView = super.findViewById(R.id.tv_ok)!!

        messageView.text = getContext().getString(R.string.browser_loading_null_desc_0)+"\n"+getContext().getString(R.string.browser_loading_null_desc_1)

        helper.setListener (object: InputTextDialog.InputValidator {
            // Ignores both the input and the flag and always returns true, so the report carries
            // the stored url, not the text held by the input dialog.
            override fun validate(input: String, flag: String): Boolean {
                submitUrl()
                return true
            }
        })
        reportView.setClickListenerWithInterval {
            dismiss()
            helper.showInput("", url, canEdit = false, title = getContext().getString(R.string.browser_not_playing_title), info = getContext().getString(R.string.browser_not_play_message))

            EventHelp.upload(context, "browser_sniff_tips_null_click", mapOf("type" to "report", "url" to url,
                "domain" to BrowserHelp.instance.getRegistrableDomain(url)))
        }
        okView.setClickListenerWithInterval {
            dismiss()

            EventHelp.upload(context, "browser_sniff_tips_null_click", mapOf("type" to "ok", "url" to url,
                "domain" to BrowserHelp.instance.getRegistrableDomain(url)))
        }
    }

    fun setUrl(l: String) {
        url = l
    }

    private fun submitUrl() {
        if (url.isEmpty()) {
            ToastTool.showToastFromAnyThread(activity.getString(R.string.submit_fail))
            return
        }
        // The !! requires a stored value here; if the preference returns null, this line throws
        // before any request is made.
        val retrievePm = AppPrefs.getEncodedRetrievePm()
        ConfigClient.getInstance().submitFeedback(
            activity,
            1,
            "browser",
            retrievePm!!,
            url
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppConfig<Any>> {
                override fun onNext(t: AppConfig<Any>) {
                    // Success means the code string equals "200"; any other code, such as "500",
                    // shows the failure toast and does not dismiss.
                    if (t.code == "200") {
                        t.toString()
                        ToastTool.showToastFromAnyThread(activity.getString(R.string.submit_suc))
                        dismiss()
                    } else {
                        t.toString()
                        ToastTool.showToastFromAnyThread(activity.getString(R.string.submit_fail))
                    }


                }

                // Network or parsing errors end here and show the same failure toast as a non-200
                // code.
                override fun onError(e: Throwable) {
                    ToastTool.showToastFromAnyThread(activity.getString(R.string.submit_fail))
                    e.message
                }

                override fun onComplete() {}
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
            })
    }

    override fun show() {
        super.show()

        EventHelp.upload(context, "browser_sniff_tips_null_show",
            mapOf("url" to url, "domain" to BrowserHelp.instance.getRegistrableDomain(url)))
    }

}
