/*
 * Shows a PDF in a full-screen viewer with a top toolbar that slides in and out, a select checkbox
 * or a more-options menu, and a page-jump slider. onCreate sets the viewer's scroll, tap,
 * page-change and error callbacks before loading the file, so a load failure sets loadError, shows
 * the error layout and keeps the toolbar shown. The current page is saved under the md5LiveData
 * value through SpHelper and restored when that value is observed. About 100 ms after setup, a
 * show or fail analytics event is sent depending on whether loadError was set by then.
 */
package com.fentador.cylaro.ui.activity

import app.cylaro.adapter.ClickBinder
import app.context.setClickListenerWithInterval
import app.ui.binding.PdfPreviewBinding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import com.fentador.cylaro.dialog.SliderDialog
import com.fentador.cylaro.tool.CustomMessageException
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.apphelp.SpHelper
import com.fentador.cylaro.tool.event.EventHelp

import io.sentry.Sentry

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus as EventHub
import com.rajat.pdfviewer.getPositionToUseForState
import com.rajat.pdfviewer.setOnErrorListener
import com.rajat.pdfviewer.setOnPageChangeListener
import com.rajat.pdfviewer.setOnPageClickListener
import com.rajat.pdfviewer.setOnPageNoClickListener
import com.rajat.pdfviewer.setOnScrollListener

class PdfPreviewActivity : SimplePreviewActivity() {

    private lateinit var binding: PdfPreviewBinding
    /**
     * Set only by the viewer's error listener; the delayed analytics block reads it to pick the
     * event, so an error reported after the 100 ms delay is counted as a show.
     */
    var loadError: Throwable? = null


    /**
     * The selected state lives only on the button view, starting from the "isSelected" extra and
     * flipped by taps on this screen.
     */
    override fun isSelected(): Boolean =
        binding.selectButton.isSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = PdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPagePadding(binding.root)
        binding.titleText.text = fileName
        // "showSelect" defaults to true; when false the button becomes a black-tinted more menu,
        // and it is hidden only when both showEnter and showEdit are false.
        val showEnter = intent.getBooleanExtra("showSelect", true)
        binding.selectButton.isVisible = showEnter||showEdit
        if (!showEnter) {
            binding.selectButton.setImageResource(R.drawable.ic_more_vertical)
            binding.selectButton.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.black))
        } else {
            binding.selectButton.setImageResource(R.drawable.ic_checkbox_unselect)
            binding.selectButton.imageTintList =
                null
        }
        if (showEnter)
            binding.selectButton.isSelected = intent.getBooleanExtra("isSelected", false)
        // In select mode a tap only flips isSelected; in menu mode it logs a rename click and
        // opens the popup only when fileInfo is non-null.
        binding.selectButton.setClickListenerWithInterval {
            if (showEnter) {
                binding.selectButton.isSelected = !binding.selectButton.isSelected
            } else {
                EventHelp.uploadWithAppContext("vault_browse_docs_self_click",
                    mapOf("fuc_type" to "rename", "file_type" to "pdf")
                )
                fileInfo?.let {
                    // When the popup reports a new name, the title becomes that name plus
                    // fileInfo's suffix, e.g. "report" and ".pdf" give "report.pdf"; a null name
                    // leaves the title unchanged.
                    FilePreviewPopupMenu(
                        context = this@PdfPreviewActivity,
                        file = it,
                        modifyDataListener = { path ->
                            path?.let { p ->
                                binding.titleText.text =
                                    "$p${fileInfo!!.suffix}"
                            }
                            ClickBinder.installDefaultListener(EventHub.getDefault())
                        }
                    ).showAtAnchor(binding.selectButton)
                }
            }
        }
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.pdfView.apply {
            setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) { // 拖动或惯性滑动时隐藏工具栏
                        // animateToolbarHide returns early when the toolbar is already hidden or
                        // the error layout is showing, so repeated scroll events start no extra
                        // animation.
                        animateToolbarHide()
                    }
                }
            })
            setOnPageClickListener { toggleToolbar(); }
            setOnPageNoClickListener { showPageJumpDialog() }
            // Each page change overwrites the page stored under the md5LiveData key; nothing is
            // saved while that value is null.
            setOnPageChangeListener { current, total ->
                md5LiveData.value?.let { path ->
                    SpHelper.putInt(path, current)
                }
            }
            setOnErrorListener {
                loadError = it
                Sentry.captureException(CustomMessageException(it, "打开pdf失败"))
                binding.errorLayout.isVisible = true
                // Only a SecurityException whose message contains "password", ignoring case, gets
                // the password message; any other error gets the generic failure text.
                if (it is SecurityException &&
                    it.message?.contains("password", true) == true
                ) {
                    binding.errorMessage.text = context.getString(R.string.load_pdf_password_error)
                } else {
                    binding.errorMessage.text = context.getString(R.string.failed_to_load_pdf)
                }
                // If the toolbar was hidden it slides in and then stays, because hiding is blocked
                // while the error layout is visible; if it was already visible this call does
                // nothing.
                toggleToolbar()
            }
            // Pdf-Viewer throws a broken or missing file's error here instead of reporting it.
            try { initWithFile(File(path)) } catch (e: Exception) { statusListener?.onError(e) }
        }

        // 恢复上次阅读的页码
        md5LiveData.observe(this, Observer {
            // An empty value is skipped, and only a stored page above 0 moves the viewer.
            if (it.isNotEmpty()) {
                val index = SpHelper.getInt(it)
                if(index>0)
                binding.pdfView.jumpToPage(index)
            }
        })

        InterstitialAdManager.getInstance().showAd(this, "ad_insert_show_prew_doc")
        lifecycleScope.launch {
            // The delay gives the viewer time to report a load error before the event is chosen.
            delay(100)
            if (loadError == null) {
                EventHelp.uploadWithAppContext("vault_browse_docs_self_show",
                    mapOf("from" to fromType, "file_type" to "pdf", "file_name" to fileName)
                )
            } else {
                // A missing file gives "lose" even for a password error; otherwise a password
                // SecurityException gives "need_pw" and anything else "other", since takeIf turns
                // a false match into null.
                val errType = if (!File(path).exists()) {
                    "lose"
                } else (loadError as? SecurityException)?.message?.contains("password", true)
                    ?.takeIf { it }?.let {
                        "need_pw"
                    } ?: "other"
                EventHelp.uploadWithAppContext("vault_browse_docs_self_fail",
                    mapOf(
                        "from" to fromType,
                        "file_type" to "pdf",
                        "file_name" to fileName,
                        "err_type" to errType
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // The renderer is closed before super.onDestroy while binding is still set.
        binding.pdfView.closePdfRender()
        super.onDestroy()
    }

    private fun toggleToolbar() {
        if (binding.toolbar.visibility != View.VISIBLE) {
            binding.toolbar.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(
                binding.toolbar,
                "translationY",
                -binding.toolbar.height.toFloat(),
                0f
            ).apply {
                duration = 300
            }.start()
        } else {
            animateToolbarHide()
        }
    }

    private fun animateToolbarHide() {
        if (binding.toolbar.visibility != View.VISIBLE || binding.errorLayout.isVisible) return
        ObjectAnimator.ofFloat(
            binding.toolbar,
            "translationY",
            0f,
            -binding.toolbar.height.toFloat()
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Only the end callback sets GONE, so a cancelled hide leaves the toolbar
                    // visible but shifted up.
                    binding.toolbar.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    private fun showPageJumpDialog() {
        // The slider starts at the viewer's current position and is bounded by totalPageCount; the
        // picked page goes straight to jumpToPage.
        val currentPage = binding.pdfView.getPositionToUseForState()
        val totalPages = binding.pdfView.totalPageCount
        SliderDialog(this, currentPage, totalPages) { targetPage ->
            EventHelp.uploadWithAppContext("vault_browse_docs_self_click",
                mapOf("fuc_type" to "drag_schedule", "file_type" to "pdf")
            )
            binding.pdfView.jumpToPage(targetPage)
        }.apply {
            show()
            // click_schedule is logged when the dialog opens; drag_schedule only once a page is
            // picked.
            EventHelp.uploadWithAppContext("vault_browse_docs_self_click",
                mapOf("fuc_type" to "click_schedule", "file_type" to "pdf")
            )
        }
    }
}
