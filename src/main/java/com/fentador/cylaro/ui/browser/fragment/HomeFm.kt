/*
 * A browser home panel showing a search box and titled sections (history, bookmarks, discover),
 * each a row of portal tiles. Data arrives by three paths. loadHistoryAndBookmarks reads up to six
 * history and six bookmark records off the main thread and puts them at the head of the adapter.
 * loadHomeData parses a JSON list from AppPreferences into the discover section. Item clicks load
 * a URL and rebuild the clicked section. EventBus events either reload at once or set
 * pendingRefresh, which onActivated consumes; binding and EventBus registration both last from
 * initView to onDestroyView.
 */
package com.fentador.cylaro.ui.browser.fragment

import android.util.Log
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import app.storage.BookmarkRepository
import app.storage.HistoryRepository
import app.ui.binding.SearchResultsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.R
import com.fentador.cylaro.dao.History
import com.fentador.cylaro.data.BrowserHomepageBean
import com.fentador.cylaro.data.BrowserWebPortalBean
import com.fentador.cylaro.network.data.BrowserHomeBean
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher as Coroutine
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.browser.ac.BookmarkActivity
import com.fentador.cylaro.ui.browser.ac.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.browser.adapter.BrowserHomepageAdapter
import events.BookmarkChangedEvent
import events.ConfigUpdatedEvent
import events.HistoryChangedEvent
import events.HistoryMarkEvent
import events.SearchTypeEvent

class HomeFm(

) : BrowserPanelFragment() {
    override val layoutId: Int = R.layout.search_results
    private val pageName = "home"
    /**
     * The panel is keyed by the fixed string "home", the same value held in pageName.
     */
    override val tabKey: String get() = pageName
    /**
     * Nullable because it exists only between initView and onDestroyView; every binding!! access
     * outside that span throws.
     */
    private var binding: SearchResultsBinding? = null
    /**
     * Set by change events so that reloads wait until onActivated instead of running while the
     * panel is hidden.
     */
    private var pendingRefresh = false

    /**
     * Assigned in setupRecyclerView, and both loaders use it, so neither loader may run before
     * initView.
     */
    private lateinit var adapter: BrowserHomepageAdapter

    override fun initView() {
        // The binding is created before registering for events, because the SearchTypeEvent
        // handler reads it through updateSearchIcon.
        binding = SearchResultsBinding.bind(rootView!!)
        // Balanced by unregister in onDestroyView; registering the same instance twice without
        // that makes EventBus throw.
        EventBus.getDefault().register(this)
        updateSearchIcon()
        binding!!.rlSearch.setClickListenerWithInterval {
            onSearchBoxClick(it)
        }
        setupRecyclerView()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView() {
        val context = requireContext()
        adapter = BrowserHomepageAdapter(context, object :
            BrowserHomepageAdapter.BrowserItemClickListener {
            // position is the section index in the adapter, position1 the tile index within that
            // section, and title picks which branch handles the click.
            override fun onItemClick(position: Int, title: String, position1: Int) {
                // The cast assumes every adapter entry is a BrowserHomepageBean whose list holds
                // BrowserWebPortalBean tiles.
                val bean =
                    (adapter.mDataList[position] as BrowserHomepageBean).list[position1] as BrowserWebPortalBean
                // 历史记录点击事件
                if (title == getString(R.string.text_history)) {
                    // The isMore tile is the extra last tile added when a page returned exactly
                    // six records; it opens the full list instead of a URL.
                    if (bean.isMore) {
                        HistoryActivity.start(requireContext())
                        return
                    }
                    InterstitialAdManager.getInstance()
                        .showAd(requireActivity(), "ad_insert_browser_show")
                    browser.loadUrl(bean.url)
                    // Updates the record's last-visit time to now; if the id no longer exists
                    // nothing is saved, but the section is still rebuilt below.
                    val historyInfo = HistoryRepository.findById(bean.id)
                    if (null != historyInfo) {
                        historyInfo.historyLastTime = System.currentTimeMillis()
                        HistoryRepository.save(
                            historyInfo
                        )
                    }
                    // The first page of six is re-read so the section reflects the order after the
                    // visit time changed.
                    val historys: List<History?>? =
                        HistoryRepository.page(0, 6)
                    // An empty page leaves the current section untouched rather than clearing it.
                    if (!historys.isNullOrEmpty()) {
                        val list: MutableList<BrowserWebPortalBean> =
                            java.util.ArrayList()
                        for (history in historys) {
                            val portalBean = BrowserWebPortalBean(
                                history?.id ?: 0,
                                history?.historyTitle ?: "", // 标题默认值
                                history?.historyUrl ?: "", // 链接默认值
                                history?.historyIcon ?: 0, // 图标默认值
                                false
                            )
                            list.add(portalBean)
                        }
                        // Exactly six results means more may exist, so a More tile is appended:
                        // six records give seven tiles, five records give five.
                        if (historys.size == 6) {
                            // 更多的点击事件
                            list.add(
                                BrowserWebPortalBean(
                                    0,
                                    "",
                                    "",
                                    "",
                                    true
                                )
                            )
                        }
                        val homepageBean =
                            BrowserHomepageBean(getString(R.string.text_history), list)
                        // The rebuilt section replaces the one that was clicked, at the same
                        // adapter position.
                        adapter.changeOneData(position, homepageBean)
                    }
                    EventHelp.upload(
                        this@HomeFm.context,
                        "browser_home_click_url",
                        mapOf(
                            "type" to "history",
                            "url" to bean.url,
                        ),
                    )
                    return
                }
                // Same flow as history, except the record's click count is raised instead of its
                // visit time.
                if (title == getString(R.string.text_bookmarks)) {
                    if (bean.isMore) {
                        BookmarkActivity.start(requireContext())
                        return
                    }
                    InterstitialAdManager.getInstance()
                        .showAd(requireActivity(), "ad_insert_browser_show")
                    browser.loadUrl(bean.url)

                    val bookmarkInfo = BookmarkRepository.findById(bean.id)
                    if (bookmarkInfo != null) {
                        bookmarkInfo.bookmarkNumberOfClicks += 1
                        BookmarkRepository.save(
                            bookmarkInfo
                        )
                    }
                    // Despite its name, this holds bookmark records; page is treated here as never
                    // returning null.
                    val historys = BookmarkRepository.page(0, 6)
                    if (historys.isNotEmpty()) {
                        val list: MutableList<BrowserWebPortalBean> =
                            java.util.ArrayList()
                        for (history in historys) {
                            val portalBean = BrowserWebPortalBean(
                                history.id.toLong(),
                                history.bookmarkTitle, // 标题默认值
                                history.bookmarkUrl, (history.bookmarkIcon), false
                            )
                            list.add(portalBean)
                        }
                        // Same rule as history: a full page of six gets a trailing More tile.
                        if (historys.size == 6) {
                            // 更多的点击事件
                            list.add(
                                BrowserWebPortalBean(
                                    0,
                                    "",
                                    "",
                                    "",
                                    true
                                )
                            )
                        }
                        val homepageBean = BrowserHomepageBean(
                            getString(R.string.text_bookmarks), list
                        )
                        adapter.changeOneData(position, homepageBean)
                    }
                    EventHelp.upload(
                        this@HomeFm.context,
                        "browser_home_click_url",
                        mapOf(
                            "type" to "bookmarks",
                            "url" to bean.url,
                        ),
                    )
                    return
                }
                if (title == getString(R.string.text_discover)) {
                    // Ids come from loadHomeData: type "0" entries get id 0 and carry a URL, other
                    // types get id 1 and carry a key in the url field.
                    val justOpen = bean.id == 0L
                    InterstitialAdManager.getInstance()
                        .showAd(requireActivity(), "ad_insert_browser_show")
                    // The second argument is 1 for id 0 tiles and 0 for every other id, including
                    // the -1 filler tiles.
                    browser.loadUrl(bean.url, if (justOpen) 1 else 0)
                    EventHelp.upload(
                        this@HomeFm.context,
                        "browser_home_click_url",
                        mapOf(
                            "type" to "discover",
                            "url" to bean.url,
                        ),
                    )
                    return
                }
            }
        })
        // The adapter is attached before either loader runs so their inserts show up directly.
        binding!!.rv.adapter = adapter

        // 加载推荐数据,这里根据实际需求获取数据并更新适配器
        loadHistoryAndBookmarks("first")
        // Discover is loaded independently of history and bookmarks; it is added with addData,
        // while the other two use head and middle inserts.
        loadHomeData()
    }

    private fun loadHomeData() {
        Log.d(TAG, "loadHomeData")
        // Parsing runs inside the Coroutine.async block and the result is handled in onSuccess; a
        // null stored string makes Gson return null, which onSuccess skips.
        Coroutine.async {
            val gson = Gson()
            gson.fromJson<List<BrowserHomeBean>>(
                AppPreferences.homeRecommend,
                object : TypeToken<List<BrowserHomeBean>>() {}.type
            )
        }.onSuccess { list ->
            if (list.isNullOrEmpty()) return@onSuccess
            // 发现页面数据
            val allList: MutableList<BrowserHomepageBean> = ArrayList()
            val listData: MutableList<BrowserWebPortalBean> = ArrayList()
            // Each recommendation becomes one tile, and type decides both the id (0 or 1) and
            // whether url or key is stored as the tile's URL.
            list.forEach {
                listData.add(
                    BrowserWebPortalBean(
                        if (it.type == "0") 0 else 1,
                        it.tit,
                        if (it.type == "0") it.url else it.key,
                        it.img,
                        false,
                    )
                )
            }
            // Four blank tiles with id -1 always follow the real ones; for example, five
            // recommendations give nine tiles.
            listData.add(
                BrowserWebPortalBean(-1, "", "", "", false),
            )
            listData.add(
                BrowserWebPortalBean(-1, "", "", "", false),
            )
            listData.add(
                BrowserWebPortalBean(-1, "", "", "", false),
            )
            listData.add(
                BrowserWebPortalBean(-1, "", "", "", false),
            )
            allList.add(
                BrowserHomepageBean(
                    getString(R.string.text_discover), listData
                )
            )
            // Replacing an existing discover section in place keeps repeated ConfigUpdatedEvent
            // reloads from adding duplicate sections.
            val oldIndex = adapter.indexOfTitle(getString(R.string.text_discover))
            if (oldIndex == -1) {
                adapter.addData(allList)
            } else {
                adapter.changeOneData(oldIndex, allList.first())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming goes through the same path as activation, so a pending refresh also runs on
        // onResume.
        onActivated()
    }

    override fun onActivated() {
        Log.d(TAG, "onActivated")
        if (pendingRefresh) {
            // The flag is cleared before reloading, so any number of change events since the last
            // activation lead to a single reload.
            pendingRefresh = false
            loadHistoryAndBookmarks("reShow")
        }
    }

    override fun onDeactivate() {
        // Nothing is released on deactivation; only onDestroyView tears down state.
        Log.d(TAG, "onDeactivate")
    }

    // 处理搜索框点击事件
    private fun onSearchBoxClick(view: RelativeLayout) {
        // Switches to the "search" panel and clears its text field, so each search starts empty.
        browser.switchFragment("search")
        browser.getSearchEditText().setText("")
        EventHelp.upload(
            context,
            "browser_home_click_fuc",
            mapOf("type" to "input"),
        )
    }

    fun updateSearchIcon() {
        // The icon follows the current search engine; it is set in initView and again on every
        // SearchTypeEvent.
        val searchEngineData = BrowserHelp.instance.getSearchEngine()
        binding!!.ivSearch.setImageResource(searchEngineData.icon)
    }

    /**
     * Throws if called before initView or after onDestroyView.
     */
    fun requireBinding(): SearchResultsBinding = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before clearing binding keeps main-thread event handlers from reaching a
        // null binding.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun browseBookmarkUpdateEvent(event: BookmarkChangedEvent) {
        // Only marks the lists stale; the reload waits for onActivated.
        pendingRefresh = true
    }

    /**
     * 移除一条数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeBrowseHistoryEvent(event: HistoryChangedEvent) {
        // Same deferral as bookmark changes: the history section is rebuilt on the next
        // activation.
        pendingRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeHisMarkUp(event: HistoryMarkEvent) {
        // reloadNow forces an immediate rebuild; without it the reload waits like the other change
        // events.
        if (event.reloadNow) {
            Log.d(TAG, "homeHisMarkUp")
            loadHistoryAndBookmarks("reShow")
            return
        }
        pendingRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeRecommend(event: ConfigUpdatedEvent) {
        // A config change re-parses the stored recommendations, replacing the discover section if
        // it exists.
        loadHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeSearchType(event: SearchTypeEvent) {
        updateSearchIcon()
    }

    /**
     * 加载历史和书签数据
     */
    fun loadHistoryAndBookmarks(msg: String) {
        // msg only labels the log line ("first" or "reShow") and does not change behaviour.
        Log.d(TAG, "loadHistoryAndBookmarks:$msg")
        // lifecycleScope follows the fragment, not its view, so this work can finish after
        // onDestroyView.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // Both sections are removed first, so a reload never duplicates them; they stay
                // absent until the reads below finish.
                adapter.removeByTitle(getString(R.string.text_history))
                adapter.removeByTitle(getString(R.string.text_bookmarks))
            }
            // 加载历史数据
            val historyData = loadHistoryData()
            // 加载书签数据
            val bookMarkerData = loadBookmarkData()
            withContext(Dispatchers.Main) {
                // Without history, the bookmark section becomes the head; otherwise history takes
                // the head and bookmarks go at index 1 right after it. An empty bookmark list adds
                // nothing.
                if (historyData.isEmpty()) {
                    adapter.addHeadData(bookMarkerData)
                } else {
                    adapter.addHeadData(historyData)
                    adapter.addMiddleData(1, bookMarkerData)
                }
            }
        }
    }

    /**
     * 加载历史记录
     */
    private suspend fun loadHistoryData(): MutableList<BrowserHomepageBean> =
        withContext(Dispatchers.IO) {
            // Returns either an empty list or a single history section, which matches the head
            // insert in loadHistoryAndBookmarks.
            val list: MutableList<BrowserHomepageBean> = ArrayList()
            val historys = HistoryRepository.page(0, 6)
            // 历史记录数据
            val history: MutableList<BrowserWebPortalBean> = java.util.ArrayList()
            // A null page and an empty page are handled alike; null entries become tiles with id 0
            // and empty text.
            if (!historys.isNullOrEmpty()) {
                for (value in historys) {
                    val bean = BrowserWebPortalBean(
                        value?.id ?: 0,
                        value?.historyTitle ?: "", // 标题默认值
                        value?.historyUrl ?: "", // 链接默认值
                        value?.historyIcon ?: 0, // 图标默认值
                        false
                    )
                    history.add(bean)
                }
                // A full page of six gets the trailing More tile that onItemClick routes to
                // HistoryActivity.
                if (historys.size == 6) {
                    // 更多的点击事件
                    history.add(
                        BrowserWebPortalBean(
                            0,
                            "",
                            "",
                            "",
                            true
                        )
                    )
                }
                list.add(
                    BrowserHomepageBean(
                        getString(R.string.text_history), history
                    )
                )
            }
            return@withContext list
        }

    /**
     * 加载书签数据
     */
    private suspend fun loadBookmarkData(): MutableList<BrowserHomepageBean> =
        withContext(Dispatchers.IO) {

            // Same shape as loadHistoryData, but entries are assumed non-null and the id is
            // widened with toLong.
            val list: MutableList<BrowserHomepageBean> = java.util.ArrayList()
            // 加载数据
            val historys = BookmarkRepository.page(0, 6)
            val bookMarks: MutableList<BrowserWebPortalBean> = java.util.ArrayList()
            if (historys.isNotEmpty()) {
                for (history in historys) {
                    val bean = BrowserWebPortalBean(
                        history.id.toLong(),
                        history.bookmarkTitle,
                        history.bookmarkUrl,
                        (history.bookmarkIcon),
                        false
                    )
                    bookMarks.add(bean)
                }
                // Six bookmarks add the More tile that opens BookmarkActivity when clicked.
                if (historys.size == 6) {
                    // 更多的点击事件
                    bookMarks.add(
                        BrowserWebPortalBean(
                            0,
                            "",
                            "",
                            "",
                            true
                        )
                    )
                }
                // The section is built only when at least one bookmark exists, so an empty result
                // yields an empty list.
                val bookmarkBean = BrowserHomepageBean(
                    getString(R.string.text_bookmarks), bookMarks
                )
                list.add(bookmarkBean)
            }
            return@withContext list
        }
}
