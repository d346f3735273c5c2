/*
 * Shows note search results in a RecyclerView, diffed by LocalFilesInfo.DIFF_CALLBACK. Each row
 * renders its title, with the tag prefix removed, and its plain text through HtmlCompat. In both,
 * an excerpt around the first match of searchKeyword has its matches coloured. Each row also shows
 * the formatted update time, and tapping a row passes its item to onClickNoteItem.
 */
package com.fentador.cylaro.note

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationItemBinding
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.tag
import app.brirenor.TimeUtil

class NoteSearchAdapter(
    var searchKeyword: String,
    val onClickNoteItem: (LocalFilesInfo) -> Unit
) : ListAdapter<LocalFilesInfo, NoteSearchAdapter.NoteViewHolder>(LocalFilesInfo.DIFF_CALLBACK) {

    /**
     * The keyword is escaped, so it matches literally and ignores case. For a first match at
     * 50..54 with length 30, the excerpt is substring(20, 85). Every match inside that excerpt is
     * wrapped in a blue font tag, using the keyword as typed. With no match, the whole input is
     * returned unchanged.
     */
    private fun highlightKeyword(html: String, keyword: String,length: Int = 30, search: Boolean = false,updateTime: Long = 0): String {
        val pattern = Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE)

        // 查找第一个匹配项并获取前后上下文
        val matchResult = pattern.findAll(html).firstOrNull()

        var result = html

        if (matchResult != null) {
            val startIndex = (matchResult.range.first - length).coerceAtLeast(0)
            val endIndex = (matchResult.range.last + length + 1).coerceAtMost(html.length)

            // 截取上下文
            val context = html.substring(startIndex, endIndex)

            // 替换上下文中的keyword，加上颜色
            result = pattern.replace(context, "<font color='#2F80ED'>${Regex.escapeReplacement(keyword)}</font>")
        }

        return result
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding){
            title.text = HtmlCompat.fromHtml(highlightKeyword(item.fileName.removePrefix(tag), searchKeyword), HtmlCompat.FROM_HTML_MODE_LEGACY)
            content.text = HtmlCompat.fromHtml(highlightKeyword(item.plainText, searchKeyword,search = true,updateTime = item.updateTime), HtmlCompat.FROM_HTML_MODE_LEGACY)
            time.text = TimeUtil.formatDateTime(item.updateTime)
            root.setOnClickListener {
                onClickNoteItem(item)
            }
            // Hides the divider on the last row only.
            divider.isVisible = position != itemCount - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class NoteViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
