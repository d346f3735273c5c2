/*
 * Search panel that switches between a history view and a list of input suggestions. The history
 * view shows the stored search history and a paged list of hot searches. As the user types,
 * showSuggestions resets the list with a typed-address item and a keyword item. loadCandidates
 * then runs a background job that appends matching bookmarks and history entries, posting them
 * only while the query is still current and this panel is in front. initView binds the view and
 * routes every list click to browser.loadUrl; onActivated shows the history and prefills the
 * search box, while onDeactivate and onDestroyView cancel the running job.
 */
package com.fentador.cylaro.ui.browser.fragment

import app.cylaro.adapter.Analytics
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.SearchCandidate
import com.fentador.cylaro.dialog.ClearConfirmDialog
import com.fentador.cylaro.network.data.BrowserHomeBean
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.ui.browser.adapter.SearchCandidateAdapter
import com.fentador.cylaro.ui.browser.adapter.SearchHisRvAdapter
import com.fentador.cylaro.ui.browser.adapter.SearchHotRvAdapter
import app.config.AppPreferences
import app.ui.binding.SearchBinding
import app.context.setClickListenerWithInterval
import app.storage.BookmarkRepository
import app.storage.HistoryRepository

/**
 * Search panel of the browser: input suggestions, hot searches and search history.
 */
@StabilityInferred(parameters = 0)
class SearchFragment : BrowserPanelFragment() {
    companion object {
        /**
         * Content shown by this panel.
         */
        @StabilityInferred(parameters = 1)
        object UiType {
            /**
             * Values passed to switchUi; any other value just hides both lists.
             */
            const val HISTORY: String = "history"
            const val WORDS: String = "words"
        }
    }

    /**
     * loadCandidates compares this key with the browser's current fragment to tell whether this
     * panel is in front.
     */
    override val tabKey: String = "search"

    private val layoutRes = R.layout.fragment_search
    /**
     * Set in initView and cleared in onDestroyView; code that uses binding!! outside that window
     * throws.
     */
    private var binding: SearchBinding? = null
    /**
     * Job of the latest loadCandidates call, cancelled on new input, on deactivation and when the
     * view is destroyed.
     */
    private var searchJob: CoroutineLauncher<Any?>? = null

    private val candidateAdapter: SearchCandidateAdapter by lazy { SearchCandidateAdapter(requireContext()) }
    private val historyAdapter: SearchHisRvAdapter by lazy { SearchHisRvAdapter(requireContext()) }
    private val hotAdapter: SearchHotRvAdapter by lazy { SearchHotRvAdapter(requireContext()) }

    /**
     * Latest input; the background job compares its captured copy with this field to drop results
     * of older input.
     */
    private var query: String = ""

    /**
     * Returns whether the input looked like an address. For "example.com" the list becomes a URL
     * item (type 1, scheme added) followed by a keyword item (type 0); bookmarks (type 2) and
     * history (type 3) follow later from loadCandidates.
     */
    fun showSuggestions(input: String): Boolean {
        query = input
        TAG
        candidateAdapter.clearAll()

        candidateAdapter.setKeyword(input)

        // The previous job is cancelled before a new one starts, so results for older input stop
        // arriving.
        searchJob?.cancel()
        // An input that looks like an address is offered as a URL before the keyword search
        val isUrl = BrowserHelp.instance.looksLikeUrl(input)
        if (isUrl) {
            val url = BrowserHelp.instance.addScheme(input, true)
            // URL item
            val candidate = SearchCandidate(1, "", url, url)

            candidateAdapter.addOneData(candidate)
        }
        // Keyword item
        val candidate = SearchCandidate(0, "", input, input)
        candidateAdapter.addOneData(candidate)

        // For empty input loadCandidates returns at once, leaving only the keyword item.
        loadCandidates()
        return isUrl
    }

    /**
     * Shows the search history and the hot searches.
     */
    fun showHistory() {
        // Uses binding!!, so this throws if the view is not bound.
        binding!!.historyLayout.setVisibility(View.VISIBLE)

        historyAdapter.clearAll()
        // Search history
        val list = BrowserHelp.instance.loadSearchHistory()
        if (list.isEmpty()) {
            binding!!.historyTitleLayout.setVisibility(View.GONE)
            binding!!.historyList.setVisibility(View.GONE)
        } else {
            binding!!.historyTitleLayout.setVisibility(View.VISIBLE)
            binding!!.historyList.setVisibility(View.VISIBLE)

            historyAdapter.addData(list)
        }
        val hot = AppPreferences.hotSearch
        if (!hot.isNullOrEmpty()) {
            binding!!.hotSearchTitle.setVisibility(View.VISIBLE)
            binding!!.hotSearchList.setVisibility(View.VISIBLE)

            hotAdapter.clearAll()
            // Hot searches are shown six per page; each call moves on to the next page
            val hotIndex = AppPreferences.hotSearchIndex
            val list = Gson().fromJson<List<BrowserHomeBean>>(AppPreferences.hotSearch, BrowserHomeListType().type)
            var pos = hotIndex
            // Page count check, for example: with 14 items, 14 / 6 = 2 with a remainder, so pages
            // 0 to 2 exist and only an index above 2 wraps to 0; with 12 items, an index of 2 or
            // more wraps. An empty parsed list gives subList(0, 0) and shows nothing.
            if (list.size % 6 == 0) {
                if ((list.size / 6) <= hotIndex) {
                    pos = 0
                    AppPreferences.hotSearchIndex = 0
                }
            } else {
                if ((list.size / 6) < hotIndex) {
                    pos = 0
                    AppPreferences.hotSearchIndex = 0
                }
            }
            // Index 2 with 14 items gives start 12 and end 18, clamped to 14, so two items are
            // shown.
            val start = pos * 6
            var end = start + 6
            if (end > list.size) {
                // The last page may hold fewer than six items
                end = list.size
            }

            hotAdapter.addData(list.subList(start, end))
            TAG
            val nextIndex = pos + 1

            // The stored index moves on by one, so the next call shows the following page; the
            // check above wraps it back to 0.
            AppPreferences.hotSearchIndex = nextIndex
        } else {
            binding!!.hotSearchTitle.setVisibility(View.GONE)
            binding!!.hotSearchList.setVisibility(View.GONE)
        }
    }

    /**
     * Searches bookmarks first, then history, and posts each batch to the suggestion list on its
     * own.
     */
    fun loadCandidates() {
        if (query.isEmpty()) {
            return
        }
        TAG
        // Captured so the job searches the input of this call even if query changes while it runs.
        val currentQuery = query
        // Bookmarks and history entries matching the query are appended to the suggestions
        searchJob = CoroutineLauncher.launch<Any?> {
            TAG
            query
            val bookmarks = BookmarkRepository.search(currentQuery)
            if (bookmarks.isNotEmpty()) {
                val result = ArrayList<SearchCandidate>()
                for (bean in bookmarks) {
                    val candidate = SearchCandidate(2, bean.getBookmarkIcon(), bean.getBookmarkTitle(), bean.getBookmarkUrl())

                    result.add(candidate)
                }
                // Results of an outdated query are dropped
                if (currentQuery == query) {
                    val topFragment = browser.getCurrentFragment()
                    // A null current fragment counts as this panel being in front.
                    if (topFragment == null || topFragment.tabKey == tabKey) {
                        TAG
                        result.size
                        browser.runOnUiThread({ if (currentQuery == query) candidateAdapter.addData(result) })
                    } else {
                        // Another panel is in front
                        TAG
                        // Returning here also skips the history lookup below.
                        return@launch Unit
                    }
                } else {
                    TAG
                }
            }

            // The history lookup runs whether or not any bookmark matched.
            val histories = HistoryRepository.search(currentQuery)
            if (histories.isNotEmpty()) {
                val candidates = ArrayList<SearchCandidate>()
                for (history in histories) {
                    val candidate = SearchCandidate(3, history.getHistoryIcon(), history.getHistoryTitle(), history.getHistoryUrl())
                    candidates.add(candidate)
                }
                TAG
                candidates.size

                if (currentQuery == query) {
                    val topFragment = browser.getCurrentFragment()
                    if (topFragment == null || topFragment.tabKey == tabKey) {
                        browser.runOnUiThread({ if (currentQuery == query) candidateAdapter.addData(candidates) })
                    } else {
                        TAG
                        return@launch Unit
                    }
                } else {
                    TAG
                }
            }
            Unit
        }
    }

    fun switchUi(ui: String) {
        if (binding == null) {
            return
        }
        // The event is uploaded only when the suggestion list becomes visible after being hidden.
        if (ui == UiType.WORDS && (binding!!.wordsList == null || binding!!.wordsList.getVisibility() != View.VISIBLE)) {
            EventHelp.upload(getContext(), "browser_input_suggest_show")
        }
        // Both lists are hidden first, so at most the chosen one is visible afterwards.
        if (binding!!.wordsList != null) {
            binding!!.wordsList.setVisibility(View.GONE)
        }
        if (binding!!.historyLayout != null) {
            binding!!.historyLayout.setVisibility(View.GONE)
        }
        if (ui == UiType.HISTORY) {
            showHistory()
        } else if (ui == UiType.WORDS) {
            if (binding!!.wordsList != null) {
                binding!!.wordsList.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Throws if the view is not bound.
     */
    fun getBinding(): SearchBinding {
        return binding!!
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun initView() {
        // Runs once rootView exists; every list setup below depends on this binding.
        binding = SearchBinding.bind(rootView!!)

        // Suggestions
        binding!!.wordsList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.wordsList.setAdapter(candidateAdapter)

        candidateAdapter.setOnItemClickListener(object : BaseRvAdapter.OnItemClickListener<SearchCandidate> {
            override fun baseRvItemClick(position: Int, data: SearchCandidate) {
                // Keyword items load with 0 and typed addresses with 1; bookmarks and history use
                // the one-argument loadUrl.
                when (data.type) {
                    0 -> {
                        // Keyword search
                        browser.loadUrl(data.url, 0)
                        Analytics.track("type", "search", EventHelp, getContext(), "browser_input_suggest_click")
                    }

                    3 -> {
                        // History entry
                        browser.loadUrl(data.url)
                        Analytics.track("type", "history", EventHelp, getContext(), "browser_input_suggest_click")
                    }

                    2 -> {
                        // Bookmark
                        browser.loadUrl(data.url)
                        Analytics.track("type", "marks", EventHelp, getContext(), "browser_input_suggest_click")
                    }

                    1 -> {
                        // Typed address
                        browser.loadUrl(data.url, 1)
                        Analytics.track("type", data.url.toString(), EventHelp, getContext(), "browser_input_suggest_click")
                    }
                }
            }
        })

        // Hot searches
        binding!!.hotSearchList.setLayoutManager(GridLayoutManager(requireContext(), 2))
        binding!!.hotSearchList.setAdapter(hotAdapter)

        hotAdapter.setOnItemClickListener(object : BaseRvAdapter.OnItemClickListener<BrowserHomeBean> {
            override fun baseRvItemClick(position: Int, data: BrowserHomeBean) {
                val url: String?
                val type: Int
                // An entry of type "0" loads its own URL as an address (1); any other entry
                // searches its key as a keyword (0).
                if (data.type == "0") {
                    // Entry with its own address
                    url = data.url
                    type = 1
                } else {
                    // Entry searched by its keyword
                    url = data.getKey()
                    type = 0
                }
                // The interstitial ad is requested before the page loads.
                InterstitialAdManager.getInstance().showAd(requireActivity(), "ad_insert_browser_show")
                browser.loadUrl(url, type)
                Analytics.track("url", "search_$url", EventHelp, getContext(), "browser_input_home_click")
            }
        })

        // Search history
        binding!!.historyList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.historyList.setAdapter(historyAdapter)

        historyAdapter.setListener(object : SearchHisRvAdapter.HistoryListener {
            override fun onHistorySelected(url: String) {
                browser.loadUrl(url)
                Analytics.track("url", "history_$url", EventHelp, getContext(), "browser_input_home_click")
            }

            override fun close(position: Int, url: String) {
                // The row leaves the adapter first, then the entry's URL goes to saveSearchHistory
                // with false.
                historyAdapter.clearOneData(position)
                BrowserHelp.instance.saveSearchHistory(url, false)

                // Refresh the panel once the last entry is gone
                if (historyAdapter.mDataList.isEmpty()) {
                    switchUi(UiType.HISTORY)
                }
                Analytics.track("clear", "clear", EventHelp, getContext(), "browser_input_home_click")
            }
        })
        // Clearing the whole history asks for confirmation first
        binding!!.historyClearIcon.setClickListenerWithInterval { v ->
            ClearConfirmDialog(browser, 3, {
                // The stored history is emptied, then the panel is rebuilt from it.
                AppPreferences.searchHistory = ""
                switchUi(UiType.HISTORY)
            }) { }.show()
            Analytics.track("clear", "清空记录", EventHelp, getContext(), "browser_input_home_click")
        }

        // Load the top-level domain list in the background
        CoroutineLauncher.launch(this@SearchFragment) { BrowserHelp.instance.getTldList(requireContext()) }
    }

    /**
     * Subclassing TypeToken keeps the generic list type at runtime, so Gson in showHistory can
     * build List<BrowserHomeBean>.
     */
    class BrowserHomeListType : TypeToken<List<BrowserHomeBean>>()

    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * The job is cancelled and the binding dropped, so later callbacks cannot reach the old
         * views through this fragment.
         */
        searchJob?.cancel()
        binding = null
    }

    override fun onActivated() {
        // The keyboard is shown and the panel starts on the history view.
        AppHelp.showKeyboard(browser, browser.getSearchEditText())
        switchUi(UiType.HISTORY)
        // Prefill the input with the address of the page below
        val topFragment = browser.getPreviousFragment()
        var currentUrl = ""
        // Only a BrowserFragment below with a WebView supplies an address; otherwise the box is
        // set to empty text. Both branches take nowUrl, but only an error page uploads the edit
        // event.
        if (topFragment is BrowserFragment) {
            val web = topFragment.getWebView()
            if (web != null) {
                if (web.isError) {
                    currentUrl = web.nowUrl
                    EventHelp.upload(getContext(), "browser_input_edit_show")
                } else {
                    currentUrl = web.nowUrl
                }
            }
        }
        browser.getSearchEditText().setText(currentUrl)
        EventHelp.upload(getContext(), "browser_input_home_show")
    }

    override fun onDeactivate() {
        // Cancelling stops further lookups; suggestions already posted stay in the list.
        searchJob?.cancel()
    }
}
