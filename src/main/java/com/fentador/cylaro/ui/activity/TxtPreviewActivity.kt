/*
 * Shows a text file as a scrolling list of line items that TxtPreviewViewModel loads page by page,
 * with buttons to change the font size, a percentage progress label, and a toolbar and side bar
 * that slide in and out. The view model's LiveData drive the screen: pages replaces the adapter
 * data, appendedPages adds to it, lineCount sets the total used for the progress label and for
 * ending paging, and loadingState shows a delayed spinner. Scrolling saves the first visible index
 * in SpHelper under the md5 key; when md5LiveData later yields a saved index above zero, it
 * becomes pendingScrollPosition, is requested from the view model, and is scrolled to once enough
 * lines are loaded. InfiniteScrollListener requests the next page as the list nears its end.
 */
package com.fentador.cylaro.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylaro.adapter.ClickBinder
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import com.fentador.cylaro.dialog.SliderDialog
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.cache.EndlessScrollListener
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.SpHelper
import com.fentador.cylaro.viewmodel.FileTooLargeException
import com.fentador.cylaro.viewmodel.TxtPreviewViewModel
import app.config.ConfigMMKV
import app.ui.binding.FontSizeBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.context.setClickListenerWithInterval
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TxtPreviewActivity : SimplePreviewActivity() {

    private lateinit var binding: FontSizeBinding
    /**
     * Holds the delayed spinner task so that a load finishing within 150 ms cancels it before the
     * spinner ever appears.
     */
    private var loadingJob: Job? = null

    /**
     * Tapping an item shows or hides the toolbar and the font size bar.
     */
    private val adapter by lazy { TextItemAdapter { toggleToolbar() } }

    /**
     * The File is built from path when the delegate is first read, which happens in setupObservers
     * during onCreate.
     */
    private val viewModel: TxtPreviewViewModel by viewModels { TxtPreviewViewModel.createFactory(File(path)) }

    /**
     * These bounds only set the enabled state of the size buttons; the adapter alone changes the
     * stored size in ConfigMMKV.
     */
    private val minFontSize = 8
    private val maxFontSize = 30

    // 分页相关
    private var totalCount = 0
    /**
     * Set to -1 when no jump is waiting; a value of 0 or more is a line index to scroll to once
     * that many lines are loaded, and it is reset to -1 once applied.
     */
    private var pendingScrollPosition = -1

    // 进度条显示
    fun refreshProgress() {
        // Posting defers the read until after the pending layout pass, so the visible positions
        // match the new content or font size.
        binding.recyclerView.post { updateProgress() }
    }

    private fun showLoading() {
        // Cancels any earlier delayed task so that only one can switch the spinner on.
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch {
            delay(150)
            binding.loading.visibility = View.VISIBLE
        }
    }

    private fun toggleToolbar() {
        if (binding.toolbar.visibility == View.VISIBLE) {
            hideBars()
        } else {
            //顶部显示
            binding.toolbar.visibility = View.VISIBLE
            // Slides in from one toolbar height above its place; if the view has not been laid
            // out, the height is 0 and it just appears.
            ObjectAnimator.ofFloat(binding.toolbar, "translationY",
                -binding.toolbar.height.toFloat(), 0f).apply {
                duration = 300
                start()
            }
            //右侧显示
            binding.fontSizeLayout.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(binding.fontSizeLayout, "translationX",
                binding.fontSizeLayout.width.toFloat(), 0f).apply {
                duration = 300
                start()
            }
        }
    }

    private fun hideBars() {
        // Returns early while the error layout is visible, which keeps the bars on screen for the
        // rest of an error state.
        if (binding.toolbar.visibility != View.VISIBLE || binding.errorLayout.visibility == View.VISIBLE)
            return
        //顶部隐藏
        val animator = ObjectAnimator.ofFloat(binding.toolbar, "translationY",
            0f, -binding.toolbar.height.toFloat())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.toolbar.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.duration = 300
        animator.start()
        //右侧隐藏
        ObjectAnimator.ofFloat(binding.fontSizeLayout, "translationX",
            0f, binding.fontSizeLayout.width.toFloat()+20.dpToPx()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.fontSizeLayout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = 300
            start()
        }
    }

    override fun isSelected(): Boolean {
        // Reports the selected state of the select button to the base class.
        return binding.select.isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = FontSizeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)

        setupPagePadding(binding.rootView)
        binding.title.text = fileName

        // 选择按钮
        val showSelect = intent.getBooleanExtra("showSelect", true)
        // The button shows in select mode or edit mode; in edit mode it gets the edit icon tinted
        // white and opens the rename menu instead of toggling.
        binding.select.visibility = if (showSelect || showEdit) View.VISIBLE else View.GONE
        binding.select.setImageResource(
            if (showSelect) R.drawable.app_ic_select_circle_sel_gray else R.drawable.app_ic_edit
        )
        binding.select.imageTintList =
            if (showSelect) null else ColorStateList.valueOf(resources.getColor(R.color.white))

        binding.select.setClickListenerWithInterval {
            if (showSelect) {
                binding.select.isSelected = !binding.select.isSelected
            } else {
                EventHelp.uploadWithAppContext("vault_browse_docs_self_click", mapOf(
                    "fuc_type" to "rename",
                    "file_type" to "txt"))

                fileInfo?.let {
                    val popupMenu = FilePreviewPopupMenu(this@TxtPreviewActivity, it) { name ->
                        name?.run {
                            // The menu returns the name without its suffix, so the file's suffix
                            // is added back for the title; a null name leaves the title unchanged.
                            val xname=this + fileInfo!!.suffix
                            binding.title.text = xname
                        }

                        ClickBinder.installDefaultListener(EventDispatcher.getDefault())
                    }
                    popupMenu.showAtAnchor(binding.select)
                }
            }
        }

        if (showSelect){
            // The starting selected state comes from the intent only in select mode.
            binding.select.isSelected = intent.getBooleanExtra("isSelected", false)
        }

        binding.back.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@TxtPreviewActivity)
        binding.recyclerView.adapter = adapter

        // RecyclerView滚动监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling hides the bars; the idle state leaves them as they are.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideBars()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) { // 只有真正有滚动才更新
                    refreshProgress()

                    //保存
                    val layoutManager =
                        binding.recyclerView.layoutManager as LinearLayoutManager
                    // This index is read back by the md5LiveData observer to restore the place
                    // when the file is opened again.
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()

                    md5LiveData?.value?.let {
                        SpHelper.putInt(it, currentPosition)
                    }
                }
            }
        })


        // Passes a threshold of 20 to EndlessScrollListener along with this activity, whose
        // loading state and counts it reads.
        binding.recyclerView.addOnScrollListener(InfiniteScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager,this))

        binding.fontSizeAdd.setOnClickListener {
            adapter.increaseTextSize()
            // The enabled states are worked out again from the stored size after each change; for
            // example, once the size reaches 30 the add button is disabled.
            binding.fontSizeAdd.isEnabled =
                ConfigMMKV.txtPreviewFontSize < maxFontSize
            binding.fontSizeMinus.isEnabled =
                ConfigMMKV.txtPreviewFontSize > minFontSize
            refreshProgress()
            EventHelp.uploadWithAppContext("vault_browse_docs_self_click", mapOf(
                "fuc_type" to "size_add",
                "file_type" to "txt"))
        }
        binding.fontSizeMinus.setOnClickListener {
            adapter.decreaseTextSize()
            binding.fontSizeAdd.isEnabled =
                ConfigMMKV.txtPreviewFontSize < maxFontSize
            binding.fontSizeMinus.isEnabled =
                ConfigMMKV.txtPreviewFontSize > minFontSize
            refreshProgress()
            EventHelp.uploadWithAppContext("vault_browse_docs_self_click", mapOf(
                "fuc_type" to "size_sub",
                "file_type" to "txt"))
        }

        setupObservers()

        // 展示广告
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_show_prew_doc")


        // The error is checked 100 ms after launch, so only an error set by then is reported as a
        // failure; any later failure is reported as a successful show.
        lifecycleScope.launch {
            delay(100)

            //上报展示成功
            if(viewModel.error.value==null){
                EventHelp.uploadWithAppContext("vault_browse_docs_self_show", mapOf(
                    "from" to fromType,
                    "file_type" to "txt",
                    "file_name" to fileName))
            }else{ //上报展示失败
                // The missing file is checked first, so a missing file is reported as lose even
                // when the error is FileTooLargeException.
                val errType=if(!File(path).exists()) "lose"
                else if(viewModel.error.value is FileTooLargeException) "large"
                else "other"

                EventHelp.uploadWithAppContext("vault_browse_docs_self_fail", mapOf(
                    "from" to fromType,
                    "file_type" to "txt",
                    "file_name" to fileName,
                    "err_type" to errType))
            }
        }
    }


    private fun setupObservers() {
        // 初始页加载
        viewModel.pages.observe(this) { js ->
            @Suppress("UNCHECKED_CAST")
            adapter.setData(js as List<String>)

            // Scrolls only once the list holds the target index; for example, with pending 500 and
            // 300 items loaded it waits for a later pages update.
            if (pendingScrollPosition >= 0 && adapter.items.size > pendingScrollPosition) {
                LogUtils2.logMessage("scroll to $pendingScrollPosition, total: ${adapter.items.size}, ${binding.recyclerView.isLayoutSuppressed}")

                // Posted so that the scroll runs after the new data is laid out; the reset to -1
                // stops later updates from jumping back.
                binding.recyclerView.post {
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(pendingScrollPosition, 0)
                    pendingScrollPosition = -1
                    refreshProgress()
                }
            }
        }

        // 后续页追加
        viewModel.appendedPages.observe(this) { js ->
            @Suppress("UNCHECKED_CAST")
            adapter.addData(js as List<String>)

            // New lines move the last visible index relative to the total, so the label is
            // refreshed.
            refreshProgress()
        }

        // 总数
        viewModel.lineCount.observe(this) { i ->
            totalCount = i as Int
            // A total of zero or below hides the label, and it also means paging never counts as
            // ended.
            refreshProgress()
        }

        // 加载状态
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading as Boolean) {
                // Hiding also cancels the delayed task, so a spinner that was never shown stays
                // hidden.
                showLoading()
            } else {
                loadingJob?.cancel()
                binding.loading.visibility = View.GONE
            }
        }

        // An empty md5 is ignored, and a saved index of 0 is not restored, since the list already
        // starts at the top.
        md5LiveData.observe(this) {
            (it as String).takeIf { it.isNotEmpty() }?.run {
                val position = SpHelper.getInt(this)
                if(position>0){
                    pendingScrollPosition = position
                    viewModel.scrollToLine(pendingScrollPosition)
                }
            }
        }

        // Any Throwable shows the error layout with a message for FileTooLargeException or a
        // general one.
        viewModel.error.observe(this) {
            if (it is Throwable) {
                binding.errorLayout.visibility = View.VISIBLE

                // 根据异常类型显示不同的错误信息
                val message = when (it) {
                    is FileTooLargeException -> getString(R.string.preview_file_too_large)
                    else -> getString(R.string.preview_unknown_error)
                }
                // If the toolbar is hidden, toggleToolbar shows it; if it is visible, hideBars
                // returns early now that the error layout is visible, so the toolbar stays either
                // way.
                binding.errorMsg.text = message
                // 出现错误时显示Toolbar，并在显示状态下不自动隐藏
                toggleToolbar()
            }
        }
    }

    /**
     * Links the generic endless scroll logic to this activity's view model and adapter through the
     * activity reference.
     */
    private class InfiniteScrollListener(
        layoutManager: LinearLayoutManager,
        private val activity: TxtPreviewActivity
    ) : EndlessScrollListener(layoutManager, 20) {

        /**
         * Counts as loading while the view model loads, which stops repeated page requests; a null
         * state counts as not loading.
         */
        override fun isLoading(): Boolean =
            activity.viewModel.loadingState.value ?: false

        /**
         * Paging ends only when the total is known and the adapter holds at least that many lines.
         */
        override fun isEnded(): Boolean =
            activity.totalCount > 0 && activity.adapter.items.size >= activity.totalCount

        /**
         * Earlier pages are never requested; the list only grows downward.
         */
        override fun loadPrevious() {}

        override fun loadNext() {
            activity.viewModel.readNextPage()
        }

    }

    private fun updateProgress() {
        if (totalCount <= 0) {
            binding.progress.visibility = View.GONE
        } else {
            binding.progress.visibility = View.VISIBLE
            val lm = binding.recyclerView.layoutManager as LinearLayoutManager
            val position = lm.findLastVisibleItemPosition()
            // Uses the last visible index; for example, index 49 with 200 lines gives 50 / 200 *
            // 100, shown as 25.00%.
            val percent = (position + 1).toFloat() / totalCount * 100
            val formatted = String.format(Locale.getDefault(), "%.2f%%", percent)
            binding.progress.text = formatted

            // The listener is set again on each update, so the dialog opens at the latest position
            // with the current total.
            binding.progress.setOnClickListener {
                SliderDialog(
                    this@TxtPreviewActivity,
                    position,
                    totalCount,
                    usePercent = true
                ) { progress ->
                    EventHelp.uploadWithAppContext("vault_browse_docs_self_click", mapOf(
                        "fuc_type" to "drag_schedule",
                        "file_type" to "txt"))

                    // The slider value is a line index; loaded lines are scrolled to at once, and
                    // others go through pendingScrollPosition until the pages observer can apply
                    // them.
                    if (progress < adapter.items.size) {
                        // 如果目标位置已经加载，直接滚动
                        val layoutManager =
                            binding.recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(progress, 0)
                        refreshProgress()
                    } else {
                        // 如果目标位置未加载，设置等待滚动位置
                        pendingScrollPosition = progress
                        viewModel.scrollToLine(pendingScrollPosition)
                    }
                }.show()

                EventHelp.uploadWithAppContext("vault_browse_docs_self_click", mapOf(
                    "fuc_type" to "click_schedule",
                    "file_type" to "txt"))
            }
        }
    }

    override fun onDestroy() {
        // Nothing is released here beyond the base class; the observers and the loading task are
        // tied to the lifecycle.
        super.onDestroy()

    }
}
