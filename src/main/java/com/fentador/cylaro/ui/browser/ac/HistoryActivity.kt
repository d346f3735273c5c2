/*
 * Shows browser history as date-grouped pages read from HistoryRepository, adding further pages
 * when the adapter asks for more. The presenter's selectedIndex acts as the page cursor:
 * loadHistory fetches the page it points at, and loadNextPage advances it before fetching.
 * appendItems merges an incoming first group into the last shown group when their titles match.
 * Deleting one entry or clearing everything changes the repository and the adapter's groups
 * together, then posts a HistoryChangedEvent.
 */
package com.fentador.cylaro.ui.browser.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.context.setClickListenerWithInterval
import app.context.gone
import app.context.visible
import app.cylaro.adapter.Analytics
import app.download.model.FatherGroupBean
import app.storage.HistoryRepository
import app.ui.binding.HistoryListBinding
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.dao.History
import com.fentador.cylaro.dialog.ClearConfirmDialog
import com.fentador.cylaro.mvp.persenter.HistoryPresenter
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.browser.BrowserAc
import ui.browser.adapter.HistoryAdapter
import events.HistoryChangedEvent
import org.greenrobot.eventbus.EventBus

class HistoryActivity : BaseActivity<BasePresenter<*>>(), HistoryAdapter.AdapterListener {
    lateinit var binding: HistoryListBinding

    lateinit var adapter: HistoryAdapter

    /**
     * No layout resource id is given here; getRootView inflates the view binding instead.
     */
    override fun getLayoutResId(): Int = -1

    override fun getRootView(): View? {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        binding = HistoryListBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    fun createPresenter(): HistoryPresenter {
        return HistoryPresenter()
    }

    override fun initPresenter(): BasePresenter<*>? {
        return HistoryPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) { // 初始化UI组件
        binding.toolbar.tvItemTitle.setText(R.string.text_history)
        setupClickListeners()

        loadHistory()

        // The count is tracked as "sum_null" when it is zero or less, otherwise as its digits,
        // e.g. 12 becomes "12".
        val total = HistoryRepository.count()

        val totalString = if (total <= 0) {
            "sum_null"
        } else {
            "$total"
        }
        Analytics.track("sum",totalString,EventHelp,context,"browser_history_show")
    }

    /**
     * Fetches the page at selectedIndex (0 when there is no presenter) grouped by date; an empty
     * result shows the empty layout, resets the cursor to 0 and returns before the adapter is
     * created.
     */
    private fun loadHistory() {
        val list = (presenter as HistoryPresenter?)?.groupByDate(
            HistoryRepository.page((presenter as HistoryPresenter?)?.selectedIndex ?: 0)
        )
        if (list.isNullOrEmpty()) {
            binding.historyEmptyCl.visible()
            (presenter as HistoryPresenter?)?.selectedIndex = 0
            return
        }

        binding.toolbar.commonMoreImgBtn.visible()

        adapter = HistoryAdapter(this, list, this)
        binding.historyList.adapter = adapter
        // The adapter invokes this callback when it wants more rows, which drives paging through
        // loadNextPage.
        adapter.loadMoreCallback = {
            loadNextPage()
        }
    }

    /**
     * Increments the cursor before fetching, so the first load-more after the initial page reads
     * page 1; a null grouping result becomes an empty list, which appendItems ignores.
     */
    private fun loadNextPage() {
        (presenter as HistoryPresenter?)?.selectedIndex =
            (presenter as HistoryPresenter?)?.selectedIndex!! + 1
        appendItems(
            (presenter as HistoryPresenter?)?.groupByDate(
                HistoryRepository.page(
                    (presenter as HistoryPresenter?)?.selectedIndex ?: 0
                )
            ) ?: mutableListOf()
        )
    }

    fun appendItems(items: List<FatherGroupBean<History?>>) {
        // Clamps the index so that an empty group list yields 0 rather than -1.
        val indexOfLastItem = if (adapter.groups.size - 1 < 0) {
            0
        } else {
            adapter.groups.size - 1
        }
        val lastGroup = adapter.groups[indexOfLastItem]

        if (items.isNotEmpty()) {
            // isLoadingMore is only cleared when a non-empty page arrives.
            adapter.isLoadingMore = false
            // A page that starts on the same date as the last shown group continues that group
            if (items[0].title == lastGroup.title) {
                // For example, if the last shown group is "Today" with 5 entries and the page is
                // [Today(3), Yesterday(2)], Today grows to 8 and Yesterday is added as a new
                // group.
                lastGroup.children.addAll(items[0].children)
                adapter.refreshData(adapter.groups, false)
                if (items.size >= 2) {
                    adapter.addItems(items.subList(1, items.size))
                }
            } else {
                adapter.addItems(items)
            }
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.commonAddImgBtn.setClickListenerWithInterval {
            finish()
        }
        binding.toolbar.commonMoreImgBtn.setClickListenerWithInterval {
            EventHelp.upload(context,"browser_history_click_fuc", mapOf(Pair("type","clear_all")))
            // On confirm, history is wiped from storage, the adapter gets an empty list, the empty
            // layout shows and the clear button hides; cancelling only records the choice.
            val confirmDialog = ClearConfirmDialog(this, 0, clearCallback = {
                HistoryRepository.clearAll()
                adapter.refreshData(mutableListOf<FatherGroupBean<History?>>(), false)
                binding.historyEmptyCl.visible()
                binding.toolbar.commonMoreImgBtn.gone()
                EventBus.getDefault().post(HistoryChangedEvent())

                Analytics.track("type","clear",EventHelp,context,"browser_history_clear_click")
            },
                cancelCallback = {
                    Analytics.track("type","cancel",EventHelp,context,"browser_history_clear_click")
                })
            confirmDialog.show()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the tapped URL in BrowserAc and closes this screen; the tracking call after finish()
     * still runs because finish() does not end the current method.
     */
    override fun onItemViewClick(data: History, position: Int, index: Int) {
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
        BrowserAc.startWithUrl(context, data.historyUrl)
        finish()

        Analytics.track("url",data.historyUrl,EventHelp,context,"browser_history_click")
    }
    /**
     * position selects the date group and index the entry inside it. Removing a group's only entry
     * also removes the group, e.g. a one-entry group at position 2 disappears. When no groups are
     * left, the empty layout shows and the clear button hides.
     */
    override fun onItemImageClick(data: History, position: Int, index: Int) {
        HistoryRepository.delete(data)
        val group = adapter.groups[position]
        group.children.removeAt(index)
        if (group.children.isNotEmpty()) {
            adapter.refreshData(adapter.groups, false)
        } else {
            adapter.groups.removeAt(position)
            adapter.refreshData(adapter.groups, false)
            if (adapter.groups.size == 0) {
                binding.historyEmptyCl.visible()
                binding.toolbar.commonMoreImgBtn.gone()
            }
        }
        EventBus.getDefault().post(HistoryChangedEvent())

        EventHelp.upload(context,"browser_history_click_fuc", mapOf(Pair("type","delete"),Pair("url",data.historyUrl)))
    }
}
