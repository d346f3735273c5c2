/*
 * Lists saved bookmarks page by page and lets the user open, edit, pin, unpin, copy, delete or
 * clear them. Each change is written to BookmarkRepository first, then mirrored in
 * adapter.bookmarks, then announced with BookmarkChangedEvent so other screens can reload. Opening
 * a bookmark raises its click count and hands its URL to BrowserAc.startWithUrl before this screen
 * finishes. adapter is created only when the first page has data.
 */
package com.fentador.cylaro.ui.browser.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.cylaro.adapter.Analytics
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import app.storage.BookmarkRepository
import app.ui.binding.BookmarkListBinding
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.NoUsePresenter
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.dialog.ClearConfirmDialog
import com.fentador.cylaro.dialog.EditBookmarkDialog
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.ui.browser.BrowserAc
import ui.browser.adapter.BookmarkAdapter
import org.greenrobot.eventbus.EventBus as EventDispatcher
import events.BookmarkChangedEvent

class BookmarkActivity : BaseActivity<NoUsePresenter>(), BookmarkAdapter.OnBookmarkClickListener {
    /**
     * Index of the last page fetched; loadNextPage raises it and an empty first page resets it to
     * 0.
     */
    var page = 0
    lateinit var binding: BookmarkListBinding
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun initPresenter(): NoUsePresenter? {
        return null
    }

    /**
     * binding is assigned here, so this must run before initView touches any view.
     */
    override fun getRootView(): View? {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        binding = BookmarkListBinding.inflate(this.layoutInflater, null, false)
        return binding.rootView
    }

    lateinit var adapter: BookmarkAdapter
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.tvItemTitle.setText(getString(R.string.browser_bookmark))
        bindClickListeners()
        loadBookmarks()
        // Reports the total count as text, e.g. 7 as "7", and 0 or less as "sum_null".
        var countQuery = BookmarkRepository.count()
        if (countQuery <= 0) {
            "sum_null"
        } else{
            countQuery.toString()
        }.let {
        Analytics.logEvent("sum",it,EventHelp, context,"browser_bookmark_show")
        }
    }

    private var popupMenu: PopupMenu? = null

    /**
     * Binds the click listeners of the toolbar buttons.
     */
    private fun bindClickListeners() {
        binding.toolbar.commonAddImgBtn.setClickListenerWithInterval {
            onBackClicked()
        }
        binding.toolbar.commonMoreImgBtn.setClickListenerWithInterval {
            onClearAllClicked()
        }
    }

    /**
     * Handles a click on the back button.
     */
    private fun onBackClicked() {
        finish()
    }

    /**
     * Handles a click on the clear-all button.
     */
    private fun onClearAllClicked() {
        // Clearing happens only on confirm, while the clear_all click is logged whether or not the
        // user confirms.
        ClearConfirmDialog(
            this@BookmarkActivity,
            2,
            { clearAllBookmarks() },
            { cancelClearAll() })
            .show()
        Analytics.logEvent("type","clear_all",EventHelp, context,"browser_bookmark_click_fuc")

    }

    /**
     * Clears all bookmarks.
     */
    private fun clearAllBookmarks() {
        // The order is repository, then adapter list, then empty view and hidden clear button, so
        // screen and storage agree.
        BookmarkRepository.clearAll()
        adapter.bookmarks.clear()
        binding.bookmarkEmptyLayout.setVisible()
        binding.toolbar.commonMoreImgBtn.setGone()
        EventDispatcher.getDefault().post(BookmarkChangedEvent())
        Analytics.logEvent("type","clear",EventHelp, context,"browser_bookmark_clear_click")

    }

    /**
     * Called when clearing all bookmarks is cancelled.
     */
    private fun cancelClearAll() {
        Analytics.logEvent("type","cancel",EventHelp, context,"browser_bookmark_clear_click")
    }

    override fun onIconClick(position: Int, view: View) {
        val bookmark = adapter.bookmarks.get(position)
       // A null or 0 pin time means unpinned and picks the menu with the pin action; any other
       // value picks the pinned menu.
       val menuRes = if((bookmark.bookmarkToppingTime ?: 0L) ==0L) R.menu.menu_bookmark_long_click else R.menu.menu_bookmark_long_click_top
        showItemMenu(view,menuRes,bookmark,position)
    }

    private fun showItemMenu(view: View, menuId: Int, bookmark: BookmarkInfo, position: Int) {
        // A new menu is built on each tap, capturing this bookmark and position for the click
        // handler.
        popupMenu = PopupMenu(view.context, view, 0)
        popupMenu?.menuInflater?.let {
            it.inflate(menuId, popupMenu?.menu)
        }
        popupMenu?.show()
        popupMenu?.setOnMenuItemClickListener {
            onMenuItemClicked(bookmark, position, it)
        }

    }


    /**
     * Handles a click on an item of the bookmark popup menu.
     */
    private fun onMenuItemClicked(bookmark: BookmarkInfo, position: Int, it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.item_edit_bookmark -> {
                EditBookmarkDialog(this@BookmarkActivity, bookmark, {
                    onBookmarkEdited(position, it)
                }).show()
                Analytics.logEvent("type","edit",EventHelp, context,"browser_bookmark_click_fuc")
            }
            R.id.item_topping_bookmark->{
                // Pinning stores the current time and saves it before writing a time into the
                // adapter's item and updating it at position. Unpinning below does the same with
                // 0.
                bookmark.bookmarkToppingTime = System.currentTimeMillis()
                BookmarkRepository.save(bookmark)
                adapter.bookmarks.get(position).bookmarkToppingTime = System.currentTimeMillis()
                adapter.bookmarks.updateItemAt(position, adapter.bookmarks.get(position))
                EventDispatcher.getDefault().post(BookmarkChangedEvent())
                Analytics.logEvent("type","pin",EventHelp, context,"browser_bookmark_click_fuc")

            }

            R.id.item_unTopping_bookmark->{
                bookmark.bookmarkToppingTime = 0
                BookmarkRepository.save(bookmark)
                adapter.bookmarks.get(position).bookmarkToppingTime = 0
                adapter.bookmarks.updateItemAt(position, adapter.bookmarks.get(position))
                EventDispatcher.getDefault().post(BookmarkChangedEvent())
                Analytics.logEvent("type","unpin",EventHelp, context,"browser_bookmark_click_fuc")

            }

            R.id.item_delete_bookmark -> {
                // Deletion waits for confirmation, but the delete event with the URL is uploaded
                // at once.
                ClearConfirmDialog(this@BookmarkActivity, 1,
                    { deleteBookmark(bookmark) },
                    { })
                    .show()

                val pair = Pair("type","delete")
                val pair2 = Pair("url",bookmark.bookmarkUrl)
                EventHelp.upload(context,"browser_bookmark_click_fuc", mapOf(pair, pair2))
            }

            R.id.item_copy_link -> {
                AppHelp.copyToClipboard(context, bookmark.bookmarkUrl)
                ToastTool.showToastFromAnyThread(getString(R.string.copy_success))
                Analytics.logEvent("type","copy_link",EventHelp, context,"browser_bookmark_click_fuc")
            }
        }
        return true
    }

    /**
     * Updates the edited bookmark in the list.
     */
    private fun onBookmarkEdited(position: Int, bookmark: BookmarkInfo) {
        // The edited bookmark returned by the dialog replaces the item at position.
        adapter.bookmarks.updateItemAt(position, bookmark)
        EventDispatcher.getDefault().post(BookmarkChangedEvent())
    }

    /**
     * Deletes the bookmark and shows the empty view when no bookmark is left.
     *
     * @param bookmark
     */
    private fun deleteBookmark(bookmark: BookmarkInfo) {
        BookmarkRepository.delete(bookmark)
        adapter.bookmarks.remove(bookmark)
        // When the last bookmark is removed, the empty view shows and the clear button hides.
        if (adapter.bookmarks.size() == 0) {
            binding.bookmarkEmptyLayout.setVisible()
            binding.toolbar.commonMoreImgBtn.setGone()
        }
        EventDispatcher.getDefault().post(BookmarkChangedEvent())
    }

    override fun onItemClick(position: Int) {
        val bookmarkItem = adapter.bookmarks.get(position)
        // The raised click count is saved before leaving. Because the activity finishes after
        // starting the browser, back from the browser does not return here.
        bookmarkItem.bookmarkNumberOfClicks++
        BookmarkRepository.save(bookmarkItem)
        adapter.bookmarks.updateItemAt(position, bookmarkItem)
        EventDispatcher.getDefault().post(BookmarkChangedEvent())
        // Show the interstitial ad before opening the browser
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_browser_show")
        BrowserAc.startWithUrl(context, bookmarkItem.bookmarkUrl)
        finish()
        Analytics.logEvent("url",bookmarkItem.bookmarkUrl,EventHelp, context,"browser_bookmark_click")
    }

    /**
     * Loads the current page of bookmarks and sets up the adapter.
     */
    private fun loadBookmarks() {
        // Only a non-empty first page creates and attaches the adapter and wires loadMoreCallback;
        // otherwise the empty view shows.
        val bookmarks = BookmarkRepository.page(page)
        if (!bookmarks.isNullOrEmpty()){
            binding.toolbar.commonMoreImgBtn.setVisible()
            adapter = BookmarkAdapter(this, this@BookmarkActivity)
            binding.bookmarkList.setAdapter(adapter)
            adapter.setBookmarks(bookmarks)
            adapter.loadMoreCallback = {
                loadNextPage()
            }
        }else{
            binding.bookmarkEmptyLayout.setVisible()
            page = 0
        }
    }

    private fun loadNextPage() {
        // The page index always advances, but loadingMore is reset and the page is handed to
        // setBookmarks only when that page has data.
        page++
        val nextPageData = BookmarkRepository.page(page)
        if (nextPageData.isNotEmpty()) {
            adapter.loadingMore  = false
            adapter.setBookmarks(BookmarkRepository.page(page))
        }
    }

    companion object {
        /**
         * Starts BookmarkActivity.
         *
         * @param context the context used to start the activity
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BookmarkActivity::class.java))
        }
    }
}
