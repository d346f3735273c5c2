/*
 * Lists frequently asked questions with styled answers and a feedback entry point. getRootView
 * inflates the binding. initView then sets the toolbar, the list and the click handlers before
 * loadFaqData builds three question-and-answer items and hands them to the adapter in one call.
 * Answers are built as spannable text with highlighted substrings and a colored tail. Depending on
 * the battery optimization state, an answer can also get a tappable link that asks to ignore
 * battery optimization.
 */
package com.fentador.cylaro.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.data.SettingData
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.BatteryHelper
import com.fentador.cylaro.tool.apphelp.SpanHelper
import com.fentador.cylaro.ui.activity.FeedBackAc
import com.fentador.cylaro.ui.setting.adapter.FAQRvAdapter
import T9.ThemeStorage
import app.ui.binding.ToolbarListBinding
import app.context.setClickListener

class FAQAc : BaseActivity<NoUsePresenter>() {
    companion object {
        fun start(context: Context) {
            Intent(context, FAQAc::class.java).also { context.startActivity(it) }
        }
    }

    /**
     * Assigned only in getRootView, so initView relies on getRootView having run first; otherwise
     * the lateinit read throws.
     */
    private lateinit var binding: ToolbarListBinding
    private val adapter: FAQRvAdapter by lazy {
        FAQRvAdapter(this@FAQAc)
    }

    /**
     * Returns -1 in place of a layout id; the content view is built by getRootView.
     */
    override fun getLayoutResId(): Int = -1

    override fun getRootView(): View? {
        binding = ToolbarListBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    private fun onBackIconClick(view: ImageView) {
        finish()
    }

    private fun onFeedbackClick(view: TextView) {
        // Opens feedback tagged with the source "faq" and an empty email.
        FeedBackAc.start(context = this@FAQAc, from = "faq", email = "")
    }

    /**
     * Builds every item in a local list and passes them to the adapter once, so the list shows q1,
     * q2, q3 in that order.
     */
    private fun loadFaqData() {
        val dataList = ArrayList<SettingData>()

        val q1 = SettingData().apply {
            // Only the first item sets select.
            select = true
            q = getString(R.string.pbstoolbox_faq_q5)
            val spannableBuilder = SpannableStringBuilder()

            val prefix = getString(R.string.mt_feature_faq_how_to_access_hide_album)
            spannableBuilder.append(prefix + ThemeStorage.STORE_SEPARATOR)

            val textPart = context.getString(R.string.pbstoolbox_album_access_text1)
            // Highlights the literal ".imghider" inside the first access text via SpanHelper.
            spannableBuilder.append(SpanHelper.highlightSubstring(textPart, ".imghider"))
            spannableBuilder.append(ThemeStorage.STORE_SEPARATOR)

            val text2Part = context.getString(R.string.pbstoolbox_album_access_text2)
            // Highlights two dotted substrings, each built by concatenation, inside the second
            // access text.
            val spannableText = SpanHelper.highlightTwoSubstrings(
                text2Part,
                "." + "xY" + "z",
                "." + "yB" + "S",
            )
            spannableBuilder.append(spannableText)
            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.faq_highlight))
            // Start offset of the colored tail. With 120 characters before it and a 30-character
            // tail, the span covers 120 to 150.
            val currentLength = spannableBuilder.length
            spannableBuilder.append(context.getString(R.string.pbstoolbox_album_access_text))

            // Inclusive-exclusive means text inserted at the start offset would take the color and
            // text added after the end would not.
            spannableBuilder.setSpan(
                colorSpan,
                currentLength,
                spannableBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            // SpannedString copies the text with its spans, so the item holds a fixed snapshot
            // that later builder edits cannot change.
            a = SpannedString(spannableBuilder)
        }
        dataList.add(q1)

        val q2 = SettingData().apply {
            q = getString(R.string.mt_feature_faq_why_no_gallery_cover)
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(getString(R.string.mt_feature_faq_why_no_gallery_cover_answer))
            a = SpannedString(spannableBuilder)
        }
        dataList.add(q2)

        val q3 = SettingData().apply {
            q = getString(R.string.mt_feature_faq_why_not_notify)
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(getString(R.string.mt_feature_faq_why_not_notify_answer1) + ThemeStorage.STORE_SEPARATOR)
            spannableBuilder.append(getString(R.string.mt_feature_faq_why_not_notify_answer2))

            // Append a tappable entry that opens the battery optimization request
            if (BatteryHelper.getInstance().getBatteryOptimizationState(this@FAQAc) == 2) {
                // Reached only when the battery state equals 2; otherwise the answer ends after
                // the second part, with no link.
                spannableBuilder.append(ThemeStorage.STORE_SEPARATOR)

                // The span starts before "[ " and ends after " ]", so the brackets are tappable
                // too.
                val start = spannableBuilder.length
                spannableBuilder.append("[ ")
                    .append(context.getString(R.string.mt_setting_battery_optimization))
                    .append(" ]")
                val end = spannableBuilder.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Every tap asks again through BatteryHelper. The text is built once, so
                        // the link stays even if the state changes while the screen is open.
                        BatteryHelper.getInstance().requestIgnoreBatteryOptimization(
                            this@FAQAc,
                        )
                    }
                }
                // Exclusive on both ends: text inserted at either boundary does not become part of
                // the link.
                spannableBuilder.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            a = SpannedString(spannableBuilder)
        }
        dataList.add(q3)

        adapter.addData(dataList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.tvTitle.text = getString(R.string.mt_setting_FAQ)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.toolbar.ivToolBack.setClickListener { onBackIconClick(it) }
        binding.tvOk.setClickListener { onFeedbackClick(it) }

        loadFaqData()
        // Logged after the data loads, once per initView call.
        EventHelp.upload(this, "sets_faq_show")
    }

    /**
     * No presenter is created for this screen.
     */
    override fun initPresenter(): NoUsePresenter? = null
}
