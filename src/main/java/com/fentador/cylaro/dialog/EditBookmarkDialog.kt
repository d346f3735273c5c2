/*
 * Lets the user edit a bookmark's title and URL in a bottom sheet, checks the input, saves it
 * through BookmarkRepository and passes the updated record back to the caller. initViews fills
 * both fields from itemData and connects the save button to onSaveClicked. onSaveClicked runs its
 * checks in order and stops at the first failure, showing a toast and logging an analytics event.
 */
package com.fentador.cylaro.dialog

import app.cylaro.adapter.Analytics
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import com.fentador.cylaro.R
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import app.context.setClickListenerWithInterval
import app.storage.BookmarkRepository

class EditBookmarkDialog(
    val activity: Activity,
    var itemData: BookmarkInfo,
    val successfullyModifiedCallBack: (bookmark: BookmarkInfo) -> Unit
) : Dialog(activity, R.style.SelectorDialogTheme) {

    init { initViews() }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onDismissClicked(v: View?) {
        dismiss()
    }

    /**
     * The checks run in a fixed order: empty title, empty URL, no change, then duplicate URL. An
     * unchanged entry closes the dialog without saving. The duplicate check ignores the bookmark's
     * own URL, so changing only the title still saves even though that URL already exists in the
     * repository.
     */
    private fun onSaveClicked(title: EditText, url: EditText, v: View) {
        if (title.text.isNullOrEmpty()) {
            ToastTool.showToastFromAnyThread(AppContextHolder.appContext.getString(R.string.edit_title_null))
            Analytics.logEvent("type", "fail_title is null", EventHelp, context, "browser_bookmark_edit_save")
            return
        }
        if (url.text.isNullOrEmpty()) {
            ToastTool.showToastFromAnyThread(AppContextHolder.appContext.getString(R.string.edit_url_null))
            Analytics.logEvent("type", "fail_url is null", EventHelp, context, "browser_bookmark_edit_save")
            return
        }

        if (title.text.toString() == itemData.bookmarkTitle &&
            url.text.toString() == itemData.bookmarkUrl
        ) {
            dismiss()
            Analytics.logEvent("type", "fail_nothing change", EventHelp, context, "browser_bookmark_edit_save")
            return
        }

        if (BookmarkRepository.existsByUrl(url.text.toString()) && url.text.toString() != itemData.bookmarkUrl) {
            ToastTool.showToastFromAnyThread(AppContextHolder.appContext.getString(R.string.edit_url_repeat))
            Analytics.logEvent("type", "fail_url already exists", EventHelp, context, "browser_bookmark_edit_save")
            return
        }

        Analytics.logEvent("type", "suc", EventHelp, context, "browser_bookmark_edit_save")

        // itemData is changed in place before saving. The object the dialog was built with
        // therefore already holds the new title and URL when the callback receives it.
        itemData.bookmarkTitle = title.text.toString()
        itemData.bookmarkUrl = url.text.toString()

        BookmarkRepository.save(itemData)

        successfullyModifiedCallBack(itemData)
        dismiss()
    }

    private fun initViews() {
        setContentView(R.layout.dialog_edit_bookmark_layout)

        val etBookmarkTitle = findViewById<EditText>(R.id.et_bookmark_title)
        etBookmarkTitle.setText(itemData.bookmarkTitle)
        val etBookmarkUrl = findViewById<EditText>(R.id.et_bookmark_url)
        etBookmarkUrl.setText(itemData.bookmarkUrl)

        findViewById<View>(R.id.tv_cancel).setClickListenerWithInterval(block = ::onCancelClicked)
        // The save handler gets the two EditText views found above, so it reads their text at the
        // moment of the click.
        findViewById<View>(R.id.tv_save).setClickListenerWithInterval {
            onSaveClicked(etBookmarkTitle, etBookmarkUrl, it)
        }

        // Sets full width and bottom gravity; the height stays as the theme defines it.
        window?.run {
            val attr: WindowManager.LayoutParams = attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            setGravity(Gravity.BOTTOM)
        }
    }
}
