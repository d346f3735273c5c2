/*
 * Shows the media of the folder picked in an activity-scoped view model as a three-column grid and
 * lets the user select items singly, from a full-screen preview, or all at once, sending an
 * analytics event for each action. Selection is kept in two places that must stay in step: the
 * view model's state, read with containsMedia and changed with toggleSelection or updateSelection,
 * and each item's isSelect flag shown by the adapter. After every change the select-all icon is
 * recomputed from the adapter data, skipping entries whose id is -1. The folder observer reloads
 * the grid and rebinds the select-all click, while the total-count observer extends the list's
 * bottom padding.
 */
package com.fentador.cylaro.importfile.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.PhotoListBinding
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.ImagePreviewDialog
import com.fentador.cylaro.importfile.VideoPreviewDialog
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.event.EventHelp
import java.io.File

class ImportMediaFolderDetailFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: PhotoListBinding? = null
    /**
     * Scoped to the activity, so this fragment shares selection state with the activity and any
     * other fragment using the same view model.
     */
    private val viewModel: ImportMediaViewModel by activityViewModels()
    private var previewDialog: VideoPreviewDialog<MediaInfo>? = null

    private inline fun getBinding(): PhotoListBinding {
        return binding!!
    }

    /**
     * Lazy so that requireContext runs only when the adapter is first used in onViewCreated, after
     * the fragment is attached.
     */
    private val adapter: MediaFolderDetailAdapter by lazy {
        MediaFolderDetailAdapter(
            requireContext(),
            viewModel.isVideo,
            onSelected = { info ->
                if (!viewModel.toggleSelection(info)) {
                    // The recompute just below then decides the switch's final state from the
                    // adapter flags.
                    getBinding().selectAllIcon.isSelected = false// 全选总开关反选
                }
                getBinding().selectAllIcon.isSelected = adapter.data.let {
                    // With three real items all selected plus one id -1 entry the switch turns on;
                    // one unselected real item turns it off; an empty list turns it off, while a
                    // list holding only id -1 entries turns it on because all is true for an empty
                    // list.
                    if (it.isEmpty()) false else it.filter { it.id != -1L }
                        .all { info -> info.isSelect }
                }// 按情况决策 全选总开关
                val fileType = (if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE)
                EventHelp.uploadWithAppContext(
                    "vault_import_media_click_file", mapOf(
                        "type" to "check_files",
                        "page" to fileType.getEventName()
                    )
                )
            },
            openPreview = ::openPreview
        )
    }

    /**
     * The dialog gets the filtered list, so the index is looked up in that same list; indexOf
     * gives -1 when info is not in it.
     */
    private fun openPreview(info: MediaInfo) {
        // Placeholder items (mediaId == -1) are not previewable
        val current = adapter.data.toMutableList().also { it.removeAll { it.id == -1L } }
        if (viewModel.isVideo) {
            // Files are located from each item's path, and the dialog's selection marks and taps
            // go through the view model.
            previewDialog = VideoPreviewDialog(
                current.indexOf(info),
                current,
                { info -> File(info.path) },
                { info -> viewModel.containsMedia(info) },
                { info -> previewSelect(info) }
            ).also { it.show(childFragmentManager, "VideoPreviewDialog") }
            // Inside this branch isVideo is true, so the page is always the video event name.
            val fileType = (if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE)
            EventHelp.uploadWithAppContext(
                "vault_import_media_click_file", mapOf(
                    "type" to "preview_videos",
                    "page" to fileType.getEventName()
                )
            )
        } else {
            ImagePreviewDialog(
                data = current,
                initialIndex = current.indexOf(info),
                isSelect = { info -> viewModel.containsMedia(info) },
                onItemClick = { info -> previewSelect(info) },
                onBindView = { data -> loadImage(data.path) }
            ).show(childFragmentManager, "ImagePreviewDialog")
            // Inside this branch isVideo is false, so the page is always the image event name.
            val fileType = (if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE)
            EventHelp.uploadWithAppContext(
                "vault_import_media_click_file", mapOf(
                    "type" to "preview_pics",
                    "page" to fileType.getEventName()
                )
            )
        }
    }

    /**
     * Applies a selection tap made inside a preview dialog. The adapter item must be toggled
     * before the switch is recomputed, since the recompute reads the adapter's isSelect flags.
     */
    private fun previewSelect(info: MediaInfo) {
        if (!viewModel.toggleSelection(info)) {
            getBinding().selectAllIcon.isSelected = false
        }
        adapter.toggleItemSelection(info)
        getBinding().selectAllIcon.isSelected = adapter.data.let {
            if (it.isEmpty()) false else
                it.filter { it.id != -1L }.all { it.isSelect } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment attaches the returned view itself.
        this.binding = PhotoListBinding.inflateWithParent(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the observers below are tied to
        // viewLifecycleOwner and stop at the same time.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        val fileType = if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE
        // Sent on every resume, so returning from a preview dialog or another screen reports the
        // page again.
        EventPairSender.postEventPair(
            "page", fileType.getEventName(),
            EventHelp,
            "vault_import_media_show"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 返回列表
        getBinding().backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // 设置列表
        getBinding().contentList.adapter = adapter
        getBinding().contentList.layoutManager = GridLayoutManager(
            requireContext(),
            3
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 takes the whole three-column row; every other type fills one
                    // cell.
                    return if (adapter.getItemViewType(position) == 0) {
                        3
                    } else {
                        1
                    }
                }
            }
        }

        // 监听选中变化
        viewModel.selectedFolder.observe(viewLifecycleOwner) { folder ->
            folder?.let {
                getBinding().titleText.text = folder.name

                // Writes isSelect onto the folder's own MediaInfo objects from view-model state,
                // so selections made elsewhere show up when the folder is reloaded.
                val items = folder.list?.map {
                    it.isSelect = viewModel.containsMedia(it)
                    it
                } ?: emptyList()
                adapter.setData(items)

                // Rebound on each emission so the click acts on the folder currently shown.
                getBinding().selectAllIcon.setOnClickListener {
                    getBinding().selectAllIcon.isSelected =
                        !getBinding().selectAllIcon.isSelected
                    val selected = getBinding().selectAllIcon.isSelected
                    // Passes every item of folder.list, including any id -1 entries; a null list
                    // passes an empty array.
                    viewModel.updateSelection(selected, *(folder.list?.toTypedArray() ?: emptyArray<MediaInfo>()))
                    adapter.setAllSelected(getBinding().selectAllIcon.isSelected)
                    val fileType = (if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE)
                    EventHelp.uploadWithAppContext(
                        "vault_import_media_click_fuc", mapOf(
                            "type" to "check_all",
                            "page" to fileType.getEventName()
                        )
                    )
                }// 全选总开关-选中状态 点击监听

                getBinding().selectAllIcon.isSelected =
                    items.let {
                        // As in the click paths, placeholders are left out; an empty folder turns
                        // the switch off.
                        if (it.isEmpty()) false else it.filter { it.id != -1L }
                            .all { info -> info.isSelect }
                    }
            }
        }// 点击文件夹后 设置文件列表
        // Read once, so each update adds totalCount to the original padding: with 16 and a count
        // of 40 the padding becomes 56, and a later count of 0 restores 16.
        val initialBottom = getBinding().contentList.paddingBottom
        // The !! throws if the live data ever emits null.
        viewModel.totalCount.observe(viewLifecycleOwner) { totalCount ->
            getBinding().contentList.setPadding(
                getBinding().contentList.paddingLeft,
                getBinding().contentList.paddingTop,
                getBinding().contentList.paddingRight,
                totalCount!! + initialBottom
            )
        }
    }

}
