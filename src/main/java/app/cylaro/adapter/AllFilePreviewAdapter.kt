/*
 * Shows vault files in a RecyclerView, either as a three-column picture grid or as a list of file
 * rows, and handles selection, opening, sharing and the per-row menu for them. Selection state is
 * held in selectedItems and matched by id. The owner fills fileList separately from the adapter's
 * items, and preview, playback and activity results look items up there by index, path or id.
 * isSingleChoice switches the whole list into select mode and reports each change through
 * onSelectModeChange. Payload rebinds redraw only the selection views, and every full bind posts a
 * load-more check.
 */
package app.cylaro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.AudioPreviewDialog
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.FileDetailsDialog
import com.fentador.cylaro.dialog.MaskFileDialog
import com.fentador.cylaro.dialog.OpenWithDialog
import com.fentador.cylaro.dialog.ProgressDialog
import com.fentador.cylaro.dialog.RenameFileDialog
import com.fentador.cylaro.dialog.ConfirmDialog
import com.fentador.cylaro.dialog.TransferDialog
import com.fentador.cylaro.dialog.UploadDocumentDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.dialog.browser.SniffHintDialog
import com.fentador.cylaro.mvp.persenter.PictureItemPresenter
import com.fentador.cylaro.note.editor.ui.NoteEditorActivity
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.DimenUtil
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.IntentHelper
import com.fentador.cylaro.tool.tag
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.TimeFormatter
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.setGone as beGone
import com.fentador.cylaro.tool.setVisible as beVisible
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.Md5Utils
import com.fentador.cylaro.tool.StringUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.putArgsToFragment
import com.fentador.cylaro.ui.activity.AudioPlayActivity
import com.fentador.cylaro.ui.activity.FileCategory
import com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2
import com.fentador.cylaro.ui.activity.PreviewActivity
import com.fentador.cylaro.ui.activity.SimplePreviewActivity

import T9.ThemeStorage
import T9.PictureConstant as Constants

import app.ui.binding.FolderDataBinding as ItemFileListBinding
import app.ui.binding.PictureDealBinding as ItemPictureGridBinding

import app.brirenor.TimeUtil

import app.context.gone
import app.context.invisible
import app.context.setClickListenerWithInterval
import app.context.visible

import app.config.ConfigMMKV

import transform.RotateTransform as RotateTransformation

import app.hider.AnalyticsHolder

import java.io.File

import kotlin.properties.Delegates

/**
 * actionType is compared with entries of Constants.ACTION_TYPES to choose the layout, the
 * analytics events and the open path for each page. getFilter is read only when building event
 * maps. clickItemListener receives the toggle's isEdit flag as canModifyFolder, along with the
 * item and its new selection state. The two result launchers are registered while the adapter is
 * constructed, so the adapter must be created before the activity reaches STARTED, as
 * registerForActivityResult requires.
 */
class AllFilePreviewAdapter constructor(
    /** 当前 Activity */
    val activity: androidx.appcompat.app.AppCompatActivity,
    /** 是否以列表样式展示 */
    val isListMode: Boolean,
    /** 就是控制ui/点击事件显示隐藏 */
    val actionType: String,
    /** 选择模式切换时通知外层 */
    private val onSelectModeChange: (Boolean) -> Unit = {  },
    private val getFilter: () -> FileCategory,
    /** 选中状态改变时通知外层 */
    private val clickItemListener: (canModifyFolder: Boolean, info: LocalFilesInfo?, isSelected: Boolean) -> Unit
) : BaseMultiItemAdapter<LocalFilesInfo>() {
    var isInitialized = false

    //每当这个变量被赋值时，就会自动把新值 newValue 回调给外层 onSelectModeChange。
    var isSingleChoice: Boolean by Delegates.observable(false) { _, _, newValue -> onSelectModeChange.invoke(newValue) }

    /**
     * 预览页返回后，按路径同步对应文件的选中状态
     */
    private val pathPickerLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The preview result carries the file's path and its new selection state. A result
            // without a path changes nothing.
            val path = result.data?.getStringExtra("path")
            // This is null only when the result has no data, and then path is null too. So below,
            // selected is effectively non-null and false is the default.
            val selected = result.data?.getBooleanExtra("isSelected", false)
            if (path != null) {
                // Every entry with a matching currentPath is updated, so duplicate paths in
                // fileList are all synced.
                fileList.forEachIndexed { index, info ->
                    if (info.currentPath == path) {
                        info.isSelected = selected ?: false
                        // Because the state is passed explicitly, onRecoveryClickItem sets it
                        // rather than toggling, and it also keeps selectedItems and the owner's
                        // listener in step.
                        onRecoveryClickItem(info, selected)
                        // A non-empty payload sends the rebind to the payload onBind overloads,
                        // which redraw only the selection views and keep the loaded thumbnail.
                        notifyItemChanged(index, info)
                    }
                }
            }
        }
    }

    // Kept so the copy and free-space paths can dismiss the open-with dialog after it has handed
    // back its result.
    private var currentDialog: OpenWithDialog? = null

    /**
     * 笔记页返回后，按 id 同步对应文件的选中状态
     */
    private val selectionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1L, and only an item whose id is -1 would then match.
            val id = result.data?.getLongExtra("id", -1L)
            val selected = result.data?.getBooleanExtra("isSelected", false)
            // This is null only when the result carried no data.
            if (id != null) {
                fileList.forEachIndexed { index, info ->
                    if (info.id == id) {
                        info.isSelected = selected ?: false
                        onRecoveryClickItem(info, selected)
                        // Item positions in fileList are used as adapter positions, so the two
                        // lists must share order for the right row to refresh.
                        notifyItemChanged(index, info)
                    }
                }
            }
        }
    }

    // This is the single source of truth for what is selected; isSelected compares ids, not object
    // identity. Every add path checks isSelected first, so each id appears at most once.
    val selectedItems: MutableList<LocalFilesInfo> = mutableListOf()

    /** 全部文件数据，预览和结果回传时在其中查找 */
    val fileList = ArrayList<LocalFilesInfo>()

    // Two view types are registered. The type chooser ignores position and item, so the whole list
    // uses one layout: file rows only when isListMode is set and actionType is not a
    // photo-or-video type. For example, isListMode true on a photo page still gives the picture
    // grid.
    init {
        addItemType(
            ITEM_TYPE_PICTURE,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocalFilesInfo, PictureViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PictureViewHolder =
                    PictureViewHolder(parent)

                // This full bind sets the thumbnail, the overlay text, the last-item footer, the
                // selector and the click listeners. Listeners are set again on every bind, because
                // holders are recycled between items.
                override fun onBind(holder: PictureViewHolder, position: Int, item: LocalFilesInfo?) {
                    // Posting runs the load-more check after the current layout pass. A callback
                    // that changes the adapter therefore does not do so while RecyclerView is
                    // binding, which it rejects.
                    holder.itemView.post { checkLoadMore(position) }
                    val binding = holder.viewBinding
                    // 一行三列，扣除间距后的宽高
                    val size = (DimenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 3.0f) * 2
                            - DensityUtils.dpToPx(context, 3.0f) * 3) / 3
                    // Worked example: on a 1080 px screen where 3 dp is 9 px, the cell is (1080 -
                    // 18 - 27) / 3 = 345 px square.
                    binding.maskView.layoutParams.height = size
                    binding.maskView.layoutParams.width = size
                    // Only image items load from currentPath here. Every other type prefers a
                    // cached thumbnail file.
                    if (item != null && item.fileType == ImportType.IMAGE) {
                        // Above 50,000,000 bytes, the image is decoded at 80×80 with no memory or
                        // disk caching and with a progress indicator. Smaller images get 180×180
                        // at high priority with Glide's default caching.
                        if (item.size > 50000000L) {
                            // 大图：显示进度条，加载完成或失败后隐藏
                            binding.progress.visible()
                            // Both callbacks return false, so Glide still places the resource or
                            // the error drawable on the view. The listener only hides the progress
                            // indicator.
                            val listener = object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.progress.gone()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.progress.gone()
                                    return false
                                }
                            }
                            // GIF mime types take the same request as below, but without the
                            // asDrawable call and the low priority.
                            if (item.mimeType.contains("gif")) {
                                Glide.with(context)
                                    .load(item.currentPath)
                                    .skipMemoryCache(true)
                                    .override(80, 80)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .transform(RotateTransformation(context, item.rotate))
                                    .error(R.drawable.image_thumb_error)
                                    .dontAnimate()
                                    .listener(listener)
                                    .into(binding.maskView)
                            } else {
                                Glide.with(context)
                                    .asDrawable()
                                    .load(item.currentPath)
                                    .skipMemoryCache(true)
                                    .override(80, 80)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .priority(Priority.LOW)
                                    .transform(RotateTransformation(context, item.rotate))
                                    .error(R.drawable.image_thumb_error)
                                    .dontAnimate()
                                    .listener(listener)
                                    .into(binding.maskView)
                            }
                        } else {
                            // A recycled holder may still show the progress indicator from an
                            // earlier large image, so it is hidden explicitly.
                            binding.progress.gone()
                            Glide.with(context)
                                .load(item.currentPath)
                                .override(180, 180)
                                .priority(Priority.HIGH)
                                .transform(RotateTransformation(context, item.rotate))
                                .error(R.drawable.image_thumb_error)
                                .dontAnimate()
                                .into(binding.maskView)
                        }
                    } else {
                        // The thumbnail file name is the MD5 of originalPath, followed by '+' and
                        // the EXTENSION_MAP entry for ".png", all under THUMBNAIL_CACHE_PATH.
                        binding.progress.gone()
                        // 优先使用已生成的缩略图
                        val thumbPath = Constants.THUMBNAIL_CACHE_PATH +
                                Md5Utils.md5(item?.originalPath ?: "") + '+' + Constants.EXTENSION_MAP[".png"]
                        // A generated thumbnail is used when present and gets the item's rotation.
                        // Otherwise the file itself is loaded without rotation.
                        if (File(thumbPath).exists()) {
                            Glide.with(context)
                                .load(thumbPath)
                                .override(180, 180)
                                .error(R.drawable.file_thumb_error)
                                .transform(RotateTransformation(context, item?.rotate ?: 0.0f))
                                .into(binding.maskView)
                        } else {
                            // Glide reports load failures asynchronously and shows
                            // file_thumb_error. The try covers only exceptions thrown while the
                            // request is built.
                            try {
                                Glide.with(context)
                                    .load(item?.currentPath)
                                    .override(180, 180)
                                    .error(R.drawable.file_thumb_error)
                                    .into(binding.maskView)
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                    // Images hide the overlay group. Other types show either a duration or a size
                    // in it.
                    if (item?.fileType == ImportType.IMAGE) {
                        binding.group.gone()
                    } else {
                        binding.group.visible()
                        // The duration is shown only when it is non-zero and does not format to
                        // "00:00". Otherwise the size is shown; for example, 5,242,880 bytes reads
                        // "5.0 MB".
                        if ((item?.duration ?: 0L) != 0L && StringUtils.formatDuration(item?.duration ?: 0L) != "00:00") {
                            binding.durationText.text = StringUtils.formatDuration(item?.duration ?: 0L)
                        } else {
                            binding.durationText.text = formatFileSize(item?.size ?: 0L)
                        }
                    }
                    // Only the last adapter item shows dealView. The index is compared with items,
                    // not with fileList.
                    if (position == items.size - 1) {
                        binding.dealView.visibility = View.VISIBLE
                    } else {
                        binding.dealView.visibility = View.GONE
                    }
                    // There are three selector states: selected in select mode, unselected in
                    // select mode, and hidden (INVISIBLE, so it keeps its space) outside select
                    // mode.
                    if (isSelected(item) && isSingleChoice) {
                        binding.selectorView.visible()
                        binding.selectorView.setImageResource(R.mipmap.ic_item_selected)
                    } else if (isSingleChoice) {
                        binding.selectorView.visible()
                        binding.selectorView.setImageResource(R.mipmap.ic_item_unselected)
                    } else {
                        binding.selectorView.invisible()
                    }
                    // Outside select mode, the adapter position is used as an index into the full
                    // fileList for PreviewActivity, which again relies on the two lists sharing
                    // order.
                    binding.root.setOnClickListener {
                        if (isSingleChoice) {
                            // isDelete is true, so deselecting keeps the selector visible with the
                            // unselected icon rather than hiding it.
                            toggleSelectPicture(item!!, false, true, binding)
                        } else {
                            PreviewActivity.start(context, actionType, fileList, position)
                        }
                    }
                    // Assigning isSingleChoice fires the observable, which tells the owner before
                    // the pressed item is selected with isEdit true.
                    binding.root.setOnLongClickListener {
                        if (!isSingleChoice) {
                            isSingleChoice = true
                            toggleSelectPicture(item!!, true, true, binding)
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire for the same touch.
                        true
                    }
                }

                // Payload rebinds reach here, for example from onRecoveryClickItem and the result
                // launchers. Only the selector is redrawn; the thumbnail, text and listeners stay
                // from the last full bind.
                override fun onBind(
                    holder: PictureViewHolder,
                    position: Int,
                    item: LocalFilesInfo?,
                    payloads: List<Any>
                ) {
                    val binding = holder.viewBinding
                    if (isSelected(item) && isSingleChoice) {
                        binding.selectorView.visible()
                        binding.selectorView.setImageResource(R.mipmap.ic_item_selected)
                    } else if (isSingleChoice) {
                        binding.selectorView.visible()
                        binding.selectorView.setImageResource(R.mipmap.ic_item_unselected)
                    } else {
                        binding.selectorView.invisible()
                    }
                }
            }
        ).addItemType(
            ITEM_TYPE_FILE,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocalFilesInfo, FileViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FileViewHolder =
                    FileViewHolder(parent)

                // This full bind for a file row sets the icon, name, size, date and the
                // select-mode controls, then reattaches the click listeners for the holder's
                // current item.
                override fun onBind(holder: FileViewHolder, position: Int, item: LocalFilesInfo?) {
                    holder.itemView.post { checkLoadMore(position) }
                    val binding = holder.viewBinding
                    // 文件页：隐藏单独的大小，改为“大小, 日期”，并显示更多按钮
                    val isFilesPage = actionType == Constants.ACTION_TYPES[7]
                    // File rows dereference the item without a null check, so this view type
                    // requires non-null items.
                    val fileType = item!!.fileType
                    // Non-media types get an icon from Utils.bindFileInfoIcon. Images and videos
                    // load a Glide preview of the file itself.
                    if (fileType != ImportType.IMAGE && fileType != ImportType.VIDEO) {
                        Utils.bindFileInfoIcon(item, binding.maskView)
                    } else {
                        Glide.with(context).load(item.currentPath).into(binding.maskView)
                    }
                    // The divider is hidden only under the last row, measured against itemCount.
                    binding.divider.isVisible = position != itemCount - 1
                    // On the files page, the separate size text is hidden and the content line
                    // reads "size, date" from createTimestamp. Other pages show the formatted
                    // updateTime.
                    if (isFilesPage) {
                        binding.maskSizeText.isVisible = false
                        binding.maskContentText.text = Utils.formatFileSize(item.size) + ", " +
                                TimeFormatter.formatDate(item.createTimestamp, activity)
                    } else {
                        binding.maskSizeText.isVisible = true
                        binding.maskContentText.text = TimeUtil.formatDateTime(item.updateTime)
                    }
                    // The video badge is shown for video rows only and is hidden again for reused
                    // holders.
                    if (item.fileType == ImportType.VIDEO) {
                        binding.videoImage.beVisible()
                    } else {
                        binding.videoImage.beGone()
                    }
                    // The length passed is that of the suffix without its dot. For example,
                    // ".docx" passes 4.
                    binding.maskTitleText.setEllipsizeEndLength(item.suffix.substringAfter(".").length)
                    // The displayed name is the part after tag. substringAfter
                    // returns the whole name when the separator is absent.
                    binding.maskTitleText.text = item.fileName.substringAfter(tag) + item.suffix
                    // Notes are sized from the stored size. Other files are sized from disk,
                    // and File.length() gives 0 when the file is missing.
                    binding.maskSizeText.text = if (fileType != ImportType.NOTE) {
                        formatFileSize(File(item.currentPath).length())
                    } else {
                        formatFileSize(item.size)
                    }
                    // In select mode the more button is hidden, and the preview button appears
                    // only off the files page. Its visibility comes from getItemMaskVisibility.
                    if (isSingleChoice) {
                        if (!isFilesPage) {
                            binding.previewImage.visibility = getItemMaskVisibility(item)
                            binding.previewContainer.beVisible()
                        }
                        binding.moreButton.beGone()
                        if (isSelected(item)) {
                            binding.selectorImage.setImageResource(R.drawable.ic_file_selected)
                        } else {
                            binding.selectorImage.setImageResource(R.drawable.ic_file_unselected)
                        }
                    } else {
                        binding.previewContainer.beGone()
                        binding.previewImage.beGone()
                        binding.selectorImage.gone()
                        if (isFilesPage) {
                            binding.moreButton.beVisible()
                        }
                    }

                    // ====== 交互点击事件 ======
                    binding.moreButton.setClickListenerWithInterval {
                        // The menu acts on the item bound at the time of this bind. Rebinding the
                        // holder replaces the listener.
                        showItemMenu(binding.moreButton, item)
                    }
                    // Tapping the preview container forwards to the preview image, so both open
                    // the item the same way.
                    binding.previewContainer.setOnClickListener { binding.previewImage.performClick() }
                    binding.previewImage.setOnClickListener { openItem(item, position) }
                    // In select mode a tap toggles selection. Otherwise it records an open event
                    // with the page filter and suffix, then opens the item.
                    binding.root.setOnClickListener {
                        if (isSingleChoice) {
                            // isEdit is false for taps and true for the long press below. The
                            // owner receives this flag as canModifyFolder.
                            toggleSelectFile(item, false, true, binding)
                        } else {
                            EventHelp.upload(
                                activity, "vault_others_list_click",
                                mapOf(
                                    "page" to getFilter().name,
                                    "type" to "open_files",
                                    "file_type" to item.suffix
                                )
                            )
                            openItem(item, position)
                        }
                    }
                    // Long press enters select mode and selects the pressed row. The recycle-list
                    // event is sent only when actionType equals ACTION_TYPES[5].
                    binding.root.setOnLongClickListener {
                        if (!isSingleChoice) {
                            if (actionType == Constants.ACTION_TYPES[5]) {
                                EventHelp.upload(
                                    context, "vault_recycle_list_click",
                                    hashMapOf("type" to "long_press")
                                )
                            }
                            isSingleChoice = true
                            toggleSelectFile(item, true, true, binding)
                            // Select mode changes every row's controls, so the whole list is
                            // rebound. Without this, other visible rows would keep showing the
                            // more button and no selector.
                            notifyDataSetChanged()
                        }
                        true
                    }

                    // This second visibility pass also makes selectorImage visible in select mode,
                    // which the block above leaves unchanged.
                    if (isSingleChoice) {
                        if (!isFilesPage) {
                            binding.previewContainer.beVisible()
                            binding.previewImage.visibility = getItemMaskVisibility(item)
                        }
                        binding.selectorImage.visible()
                    } else {
                        binding.previewContainer.beGone()
                        binding.previewImage.beGone()
                        binding.selectorImage.gone()
                        if (isFilesPage) {
                            binding.moreButton.beVisible()
                        }
                    }
                    // Video and audio rows get the play icon; every other type gets the view icon.
                    binding.previewImage.setImageResource(
                        if (fileType != ImportType.VIDEO && fileType != ImportType.AUDIO) R.drawable.ic_preview_view else R.drawable.ic_preview_play
                    )
                }

                // Payload rebinds for file rows redraw only the preview button, the selector icon
                // and the more button from isSingleChoice and selectedItems. The title, size, icon
                // and listeners stay from the last full bind.
                override fun onBind(
                    holder: FileViewHolder,
                    position: Int,
                    item: LocalFilesInfo?,
                    payloads: List<Any>
                ) {
                    val binding = holder.viewBinding
                    val isFilesPage = actionType == Constants.ACTION_TYPES[7]
                    if (isSingleChoice) {
                        binding.previewContainer.beVisible()
                        if (!isFilesPage) {
                            // When the item is null, the preview button is hidden instead of
                            // queried.
                            binding.previewImage.visibility = item?.let { getItemMaskVisibility(it) } ?: View.GONE
                        }
                        if (isSelected(item)) {
                            binding.selectorImage.setImageResource(R.drawable.ic_file_selected)
                        } else {
                            binding.selectorImage.setImageResource(R.drawable.ic_file_unselected)
                        }
                    } else {
                        binding.previewContainer.beGone()
                        binding.previewImage.beGone()
                        binding.selectorImage.gone()
                        if (isFilesPage) {
                            binding.moreButton.beVisible()
                        }
                    }
                }
            }
        ).onItemViewType { _, _ ->
            if (isListMode && !Constants.isPhotoOrVideo(actionType)) ITEM_TYPE_FILE else ITEM_TYPE_PICTURE
        }
    }

    // Adds a scroll listener that copies each new scroll state into scrollState. Each attach adds
    // another listener.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if ((newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) &&
                        recyclerView.context is AppCompatActivity
                    ) {
                        if (!(recyclerView.context as AppCompatActivity).isFinishing) {
                            (recyclerView.context as AppCompatActivity).isDestroyed
                        }
                    }
                } else if (recyclerView.context is AppCompatActivity) {
                    if (!(recyclerView.context as AppCompatActivity).isFinishing) {
                        (recyclerView.context as AppCompatActivity).isDestroyed
                    }
                }
            }
        })
    }
    /** 是否正在加载更多 */
    var isLoadingMore = false

    // Cleared before each open-with dialog is shown, and set when that dialog reports a non-zero
    // result.
    private var isPendingRefresh = false


    /** 滚动状态 */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /** 预加载数量 */
    var preloadOffset = 6

    /** 加载更多回调 */
    var loadMoreCallback: (() -> Unit)? = null

    /** 检查是否应该触发加载更多 */
    private fun checkLoadMore(position: Int) {
        // With no callback registered, nothing happens and isLoadingMore is never set.
        if (loadMoreCallback == null) return
        // Example: with 50 items and preloadOffset 6 the threshold is max(50 - 1 - 6, 0) = 43. A
        // load fires when position 43 itself is bound, while the list scrolls or is still.
        // isLoadingMore stays true until the owner clears it, and no further load fires before
        // then.
        val threshold = Math.max(itemCount - 1 - preloadOffset,0)

        // Only the exact threshold position triggers a load. For example, with 5 items and
        // preloadOffset 6 the threshold is max(5 - 1 - 6, 0) = 0, so binding the first row fires
        // it.
        if (position == threshold &&
            !isLoadingMore
        ) {
            // The flag is set before the callback runs, so a callback that rebinds rows
            // synchronously cannot start a second load.
            isLoadingMore = true
            loadMoreCallback?.invoke()
        }
    }

    /** 移除选择列表中的某一项 */
    private fun removeSelectedItem(item: LocalFilesInfo?) {
        // Only the first entry with the same id is removed. Because adds never duplicate an id,
        // this clears the item's selection.
        val index = selectedItems.indexOfFirst { it.id == item?.id }
        if (index != -1) {
            selectedItems.removeAt(index)
        }
    }

    /**
     * 显示某条 item 的菜单 + 设置回调
     */
    private fun showItemMenu(
        anchorView: View,
        info: LocalFilesInfo
    ) {
        // The listener is attached right after show() on the same main-thread call, so it is in
        // place before any menu item can be tapped.
        val popup = PopupMenu(anchorView.context, anchorView, 0).apply {
            menuInflater.inflate(R.menu.category_menu, menu)
            // Icons are forced through the PopupMenu's private "mPopup" field. If reflection
            // fails, the stack trace is printed and the menu shows without icons.
            forceShowIcons(activity, this)
            show()
        }

        // ===== 设置每个菜单点击回调 =====
        popup.setOnMenuItemClickListener { item ->
            handleMenuItem(info, item)
        }
    }

    /** 通过反射让菜单显示图标 */
    @SuppressLint("RestrictedApi")
    private fun forceShowIcons(context: Context, popupMenu: PopupMenu?) {
        try {
            // The non-null assertion sits inside the try, so a null popup ends as a caught
            // exception rather than a crash.
            val declaredField = popupMenu?.javaClass!!.getDeclaredField("mPopup")
            declaredField.isAccessible = true
            (declaredField.get(popupMenu) as MenuPopupHelper).setForceShowIcon(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 弹窗引用 */
    private val mDialog: ProgressDialog by lazy { ProgressDialog(activity, false) }

    /**
     * 选择图片和视频文件
     * @param pictureInfo 文件信息
     * @param isEdit 是否编辑模式
     * @param isDelete 取消选中时是否仍显示选择框
     * @param view 更新ui触发位置
     */
    fun toggleSelectPicture(
        pictureInfo: LocalFilesInfo,
        isEdit: Boolean,
        isDelete: Boolean = true,
        view: ItemPictureGridBinding
    ) {
        // Picture selection lives only in selectedItems, and pictureInfo.isSelected is left
        // unchanged. toggleSelectFile and onRecoveryClickItem do update that field.
        if (isSelected(pictureInfo)) {
            // 取消选中
            removeSelectedItem(pictureInfo)

            // When isDelete is true, a deselected cell keeps showing the unselected mark; when it
            // is false, the selector is hidden.
            if (isDelete) {
                view.selectorView.visible()
                view.selectorView.setImageResource(R.mipmap.ic_item_unselected)
            } else {
                view.selectorView.invisible()
            }
            clickItemListener(isEdit, pictureInfo, false)
        } else {
            if (!(isDelete || isEdit)) {
                Log.d(
                    PictureItemPresenter.getTag(),
                    "select picture ${PictureHandleTool.getTotalImageVideoCount()}${selectedItems.size}"
                )
                PictureHandleTool.getTotalImageVideoCount()
                selectedItems.size
            }

            // The selected icon is set before the owner is notified, so the cell already shows the
            // new state when clickItemListener runs.
            selectedItems += (pictureInfo)
            view.selectorView.setImageResource(R.mipmap.ic_item_selected)
            view.selectorView.visible()
            clickItemListener(isEdit, pictureInfo, true)
        }
    }

    /** 设置指定 item 的选中状态，并通知上层更新 UI */
    fun onRecoveryClickItem(pictureInfo: LocalFilesInfo, selected: Boolean? = null) {
        // A non-null selected sets the state; null toggles it. For example, selected = true on an
        // item already selected adds nothing, but the owner is still notified with true.
        if (selected != null) {
            // 明确指定选中状态
            pictureInfo.isSelected = selected
            if (selected) {
                if (!isSelected(pictureInfo)) selectedItems += pictureInfo
            } else {
                removeSelectedItem(pictureInfo)
            }
            // The owner is notified even when the state did not change, and always with
            // canModifyFolder false.
            clickItemListener(false, pictureInfo, selected)
        } else {
            // 未指定时：切换选中状态
            if (isSelected(pictureInfo)) {
                pictureInfo.isSelected = false
                removeSelectedItem(pictureInfo)
                clickItemListener(false, pictureInfo, false)
            } else {
                pictureInfo.isSelected = true
                selectedItems.add(pictureInfo)
                clickItemListener(false, pictureInfo, true)
            }
        }
        // 刷新 adapter 中对应 item 的视图
        val pos = fileList.indexOfFirst { it.id == pictureInfo.id }
        // The row is located in fileList by id and then notified with a payload. An item missing
        // from fileList gets no view refresh.
        if (pos != -1) notifyItemChanged(pos, pictureInfo)
    }

    /**
     * 选择文件
     * @param info 文件信息
     * @param isEdit 是否编辑状态
     * @param isDelete 删除
     * @param holder 更新ui触发位置
     */
    private fun toggleSelectFile(
        info: LocalFilesInfo,
        isEdit: Boolean,
        isDelete: Boolean = true,
        holder: ItemFileListBinding
    ) {
        // This updates both the item's isSelected field and selectedItems, then redraws only the
        // selector icon in this binding.
        if (isSelected(info)) {
            info.isSelected = false
            removeSelectedItem(info)

            holder.selectorImage.setImageResource(R.drawable.ic_file_unselected)
            clickItemListener(isEdit, info, false)
        } else {
            if (!(isDelete || isEdit)) {
                PictureHandleTool.getTotalImageVideoCount()
                selectedItems.size
            }

            // Setting the field as well as the list keeps the state that preview and note screens
            // receive, which is read from info.isSelected, in step with the row.
            info.isSelected = true

            selectedItems.add(info)
            holder.selectorImage.setImageResource(R.drawable.ic_file_selected)
            clickItemListener(isEdit, info, true)
        }
    }

    /** 打开文件函数 */
    private fun openItem(item: LocalFilesInfo, position: Int) {
        // The item's fileType picks the viewer. Images and videos open in a pager over all items
        // of that type, notes and some documents open through the result launchers, and other
        // files go through dialogs.
        when (item.fileType) {
            ImportType.IMAGE -> {
                // Example: if fileList holds [doc, image A, image B] and B is tapped, the images
                // are [A, B] and startIndex is 1. When no path matches, the adapter position is
                // used.
                val images = fileList.filter { it.fileType == ImportType.IMAGE }
                val startIndex = images.indexOfFirst { it.currentPath == (item.currentPath ?: 0) }
                    .takeIf { it != -1 } ?: position
                PreviewActivity.start(
                    context,
                    actionType,
                    ArrayList(images),
                    startIndex,
                    false,
                    isSingleChoice
                )
            }

            ImportType.VIDEO -> {
                val videos = fileList.filter { it.fileType == ImportType.VIDEO }
                val startIndex = videos.indexOfFirst { it.currentPath == (item.currentPath ?: 0) }
                    .takeIf { it != -1 } ?: position
                // Videos open the same way as images, with startIndex taken within the video-only
                // sublist.
                PlayerMediaActivityVer2.launch(context, ArrayList(videos), startIndex, "recycle", false, isSingleChoice)
            }
            ImportType.NOTE -> {
                // Notes open through selectionLauncher, so a selection change made in the editor
                // comes back and is matched by id.
                selectionLauncher.launch(
                    NoteEditorActivity.getIntent(activity, item.id, null, false, isSingleChoice, item.isSelected)
                )
            }

            ImportType.AUDIO -> {
                // When actionType equals ACTION_TYPES[5], audio plays in a dialog built from all
                // audio in fileList. Other pages launch AudioPlayActivity.
                if (actionType == Constants.ACTION_TYPES[5]) {
                    val currentList = fileList.filter { it.fileType == ImportType.AUDIO }.toMutableList()
                    // Each audio entry becomes a MediaItem. Its URI comes from FileUtilObject, its
                    // media id is the absolute path, and the LocalFilesInfo is attached as the
                    // tag.
                    val mediaItems = currentList.map { info ->
                        val file = File(info.currentPath)
                        MediaItem.Builder()
                            .setUri(FileUtilObject.getFileUri(file))
                            .setMediaId(file.absolutePath)
                            .setTag(info)
                            .build()
                    }
                    // indexOf gives -1 when the item is not found in the filtered list.
                    val currentIndex = currentList.indexOf(item)
                    // The dialog receives isSelected and onRecoveryClickItem, so it can read and
                    // change selection without a result callback.
                    AudioPreviewDialog(
                        activity,
                        false,
                        mediaItems,
                        currentIndex,
                        this::isSelected,
                        this::onRecoveryClickItem,
                        isSingleChoice
                    ).show()
                } else {
                    // 其他模式才跳转播放页
                    val currentList = fileList.filter { it.fileType == ImportType.AUDIO }
                    val currentIndex = currentList.indexOf(item)
                    AudioPlayActivity.launch(
                        context,
                        ArrayList(currentList),
                        currentIndex,
                        "vault"
                    )
                }
            }

            else -> {
                // The check is case-insensitive and looks at the end of the suffix, so ".PDF" and
                // ".zip" both match.
                val isArchiveOrDocument = item.suffix.endsWith("zip", true) ||
                        item.suffix.endsWith("txt", true) ||
                        item.suffix.endsWith("pdf", true)

                if (isArchiveOrDocument) {
                    // On this page the preview opens through pathPickerLauncher, so the returned
                    // selection is synced by path. A null intent opens nothing.
                    if (actionType == Constants.ACTION_TYPES[5]) {
                        val intent = SimplePreviewActivity.createIntent(
                            activity,
                            item.fileName + item.suffix,
                            item.currentPath,
                            item.fileMD5,
                            null,
                            isSingleChoice,
                            item.isSelected,
                            "vault",
                            false
                        )
                        intent?.let { pathPickerLauncher.launch(it) }
                    } else {
                        SimplePreviewActivity.startTxtFile(
                            context,
                            item.fileName + item.suffix,
                            item.currentPath,
                            item.fileMD5,
                            item.id,
                            false,
                            false,
                            "vault",
                            false
                        )
                    }
                } else {
                    // When actionType equals ACTION_TYPES[5], only office types open, through
                    // UploadDocumentDialog. Any other type does nothing when tapped.
                    if (actionType == Constants.ACTION_TYPES[5]) {
                        // The extension is taken after the first dot; for example, ".docx" gives
                        // "docx".
                        val fileType = FileTypes.getFileTypeForExtension(item.suffix.substringAfter("."))
                        if (FileTypes.isOfficeType(fileType)) {
                            UploadDocumentDialog(
                                "vault",
                                File(item.currentPath),
                                item.fileName,
                                item.suffix,
                                activity,
                                item
                            ) {}.show()
                        }
                    } else {
                        // Every other file is offered through the open-with dialog. That dialog's
                        // result is handled in onOpenWithResult.
                        isPendingRefresh = false

                        currentDialog = OpenWithDialog(
                            context,
                            item,
                            true
                        ) { resultCode -> onOpenWithResult(resultCode, item) }.also { it.show() }
                    }
                }
            }
        }
    }

    /** 打开方式弹窗的结果：0 时拷贝后打开，否则只记录标记 */
    private fun onOpenWithResult(resultCode: Int, item: LocalFilesInfo) {
        // Only result code 0 leads to copying and opening. Any other code just sets
        // isPendingRefresh.
        if (resultCode == 0) {
            checkStorageAndCopy(item)
        } else {
            isPendingRefresh = true
        }
    }

    // Checks free space in NO_MEDIA_PATH against the file size. It either stops with a warning or
    // copies the file on a worker thread.
    private fun checkStorageAndCopy(info: LocalFilesInfo) {
        // 确保目标目录存在
        val path = Constants.NO_MEDIA_PATH
        if (!File(path).exists()) {
            File(path).mkdirs()
        }

        // The free bytes are read after mkdirs, so the target directory exists when it is queried.
        val availableBytes = SdTool.getAvailableSizeByPath(path)

        // A missing file has length 0, so it passes this check and the copy then fails and shows
        // the not-found toast.
        val fileSize = File(info.currentPath).length()
        // The shortfall is formatted before the check; it matters only when the file is larger.
        // Example: a 300 MB file with 120 MB free shows about 180 MB needed.
        val needMoreSpaceStr =
            Constants.formatFileSize(fileSize - availableBytes)?.toString() ?: "0".toString()

        // On a shortfall the confirm dialog shows the needed amount, and its callback dismisses
        // the open-with dialog.
        if (fileSize > availableBytes) {
            ConfirmDialog(
                context,
                ("$needMoreSpaceStr/"),
                actionType,
                needMoreSpaceStr,
                true
            ) { currentDialog?.dismiss() }.show()

            // 图片、视频、文件页记录空间不足事件
            val actionTypes = Constants.ACTION_TYPES
            // Only ACTION_TYPES 0, 1 and 7 send the space event, as "photo", "video" and "files"
            // respectively. Other pages just show the dialog.
            if (actionType == actionTypes[0] ||
                actionType == actionTypes[1] ||
                actionType == actionTypes[7]
            ) {
                val type = when {
                    actionType == actionTypes[0] -> "photo"
                    actionType == actionTypes[1] -> "video"
                    else -> "files"
                }
                EventHelp.upload(context, "vault_tips_cache_space", hashMapOf("type" to type))
            }
            return
        }

        // Copying runs off the main thread; copyOrNotify posts back to the main thread for the
        // final UI work.
        ThreadUtils.execute { copyOrNotify(info) }
    }

    /** 拷贝到公共目录后用其他应用打开，拷贝失败时提示 */
    private fun copyOrNotify(info: LocalFilesInfo) {
        // The list only ever holds the one copied file, so files[0] below is that copy.
        val files = ArrayList<File>()
        for (target in listOf(info)) {
            copyOutOfVault(target)?.let { files.add(it) }
        }
        // A failed copy dismisses the open-with dialog and reports the file as not found.
        if (files.isEmpty()) {
            currentDialog?.dismiss()
            ToastTool.showToast(context.resources.getString(R.string.file_not_found))
            return
        }
        // Dismissing the dialog and starting the chooser happen on the main thread.
        ThreadUtils.runOnMainThread {
            currentDialog?.dismiss()
            // A suffix containing "apk" starts installation; any other file goes to a chooser with
            // its mime type.
            if (info.suffix.contains("apk")) {
                IntentHelper.installApk(context, files[0])
            } else {
                IntentHelper.shareFileChooser(context, files[0], info.mimeType, context.getString(R.string.open_with))
            }
        }
    }

    /** 分享文件：必要时先提示，再检查空间并拷贝 */
    private fun shareFile(info: LocalFilesInfo) {
        // Sharing is gated first by the download hint, then by free space, and finally by the copy
        // that copyAndShare makes.
        val downloadVideoPath =
            PictureHandleTool.getAppDownloadVideoPath(AppContextHolder.appContext.applicationContext)
        // Videos under the app's download path show a hint first until the hint count reaches
        // ThemeStorage.MAX_THEME_COUNT. Dismissing the hint re-enters shareFile, so it shows again
        // while the count stays below the limit.
        if (downloadVideoPath.isNotEmpty() && info.originalPath.contains(downloadVideoPath)) {
            if (ConfigMMKV.firstShareFileByDownload < ThemeStorage.MAX_THEME_COUNT) {
                val hintDialog = SniffHintDialog(activity, 2)
                hintDialog.setOnDismissListener { shareFile(info) }
                hintDialog.show()
                return
            }
        }
        // The progress dialog is shown before the space check. It is closed by the confirm
        // dialog's callback on a shortfall, or after the copy.
        AnalyticsHolder.showDialog(activity, mDialog)
        val path = Constants.NO_MEDIA_PATH
        if (!File(path).exists()) {
            File(path).mkdirs()
        }

        val availableBytes = SdTool.getAvailableSizeByPath(path)

        val fileSize = File(info.currentPath).length()
        val needMoreSpaceStr =
            Constants.formatFileSize(fileSize - availableBytes)?.toString() ?: "0"

        // On a shortfall the share stops, and the space event is always sent as "files", whatever
        // the page.
        if (fileSize > availableBytes) {
            ConfirmDialog(
                activity,
                "$needMoreSpaceStr/",
                ImportType.AUDIO.getActionType(),
                needMoreSpaceStr,
                true
            ) { AnalyticsHolder.dismissDialog(activity, mDialog) }.show()
            EventHelp.upload(activity, "vault_tips_cache_space", mapOf("type" to "files"))
            return
        }

        // The copy goes through copyOutOfVault, as open-with's does: the original name, then a
        // random name.
        ThreadUtils.execute { copyAndShare(info) }
    }

    /** 拷贝到公共目录后分享，拷贝失败时提示 */
    private fun copyAndShare(info: LocalFilesInfo) {
        // This mirrors copyOrNotify but shares the copy instead of opening it, and closes mDialog
        // rather than the open-with dialog.
        val files = ArrayList<File>()
        copyOutOfVault(info)?.let { files.add(it) }
        if (files.isEmpty()) {
            mDialog.dismiss()
            ToastTool.showToast(activity.getString(R.string.file_not_found))
            return
        }
        ThreadUtils.runOnMainThread {
            mDialog.dismiss()
            // The single copy is shared through the multiple-file share helper, with the item's
            // mime type and a localized title.
            IntentHelper.shareMultipleFiles(
                activity,
                ImportType.AUDIO,
                info.mimeType,
                activity.resources.getString(R.string.share),
                *files.toTypedArray()
            )
        }
    }

    /**
     * Copies the file out of the vault to NO_MEDIA_PATH for open-with and share. The copy replaces
     * a file left under the same target name, so the current file is handed on. Null when both
     * copies below fail.
     */
    private fun copyOutOfVault(info: LocalFilesInfo): File? {
        // The suffix is appended only when it does not already appear in the name. For example,
        // "report" with ".pdf" becomes "report.pdf", while "a.pdf.old" is kept as is.
        val fileName = if (info.fileName.contains(info.suffix)) {
            info.fileName
        } else {
            info.fileName + info.suffix
        }
        // If copying under the real name fails, a second attempt uses 8 random alphanumeric
        // characters plus the suffix. Null is returned only when both attempts fail.
        return FileUtilObject.copyFile(File(info.currentPath), Constants.NO_MEDIA_PATH, fileName, true)
            // 原名拷贝失败时改用随机文件名
            ?: FileUtilObject.copyFile(
                File(info.currentPath),
                Constants.NO_MEDIA_PATH,
                AppHelp.randomAlphanumeric(8) + info.suffix,
                true
            )
    }

    /**
     * 文件移动弹窗
     * @param item 文件信息
     */
    private fun showMoveDialog(item: LocalFilesInfo) {
        // Opens the move dialog for this single file. On completion it installs ClickBinder's
        // default listener on the default EventBus, then records a one-file move event.
        TransferDialog(
            activity,
            ImportType.OTHER.getActionType(),
            arrayListOf(item)
        ) { ClickBinder.installDefaultListener(EventBus.getDefault()) }
            .show()
        EventHelp.upload(
            context, "vault_menu_move_show1",
            mapOf(
                "type" to "files",
                "num_check" to "no_1"
            )
        )
    }

    /**
     * 预览按钮的可见性：可预览的类型返回 VISIBLE，否则 GONE
     * @param info 文件信息
     */
    private fun getItemMaskVisibility(info: LocalFilesInfo): Int {
        // The preview button is shown for images, videos, audio and notes, for the exact suffixes
        // .zip, .pdf and .txt in any case, and for office types. Anything else hides it.
        val fileType = info.fileType
        val type = FileTypes.getFileTypeForExtension(info.suffix.substringAfter("."))
        val shouldHide =
            fileType != ImportType.IMAGE &&
                    fileType != ImportType.VIDEO &&
                    fileType != ImportType.AUDIO &&
                    fileType != ImportType.NOTE &&
                    !info.suffix.equals(".zip", true) &&
                    !info.suffix.equals(".pdf", true) &&
                    !info.suffix.equals(".txt", true) &&
                    !FileTypes.isOfficeType(type)

        return if (shouldHide) View.GONE else View.VISIBLE
    }


    /**
     * 删除确认弹窗
     * @param info 文件信息
     */
    private fun showDeleteDialog(info: LocalFilesInfo) {
        // Deletes a single file through FileDeleteDialog. The done toast is shown on every
        // callback, and the result dialog appears only when showResult is true.
        FileDeleteDialog(
            activity,
            ImportType.AUDIO.getActionType(),
            listOf(info)
        ) { showResult, _, count, isEdit ->
            ToastTool.showToast(activity.getString(R.string.audio_delete_done))
            if (showResult) {
                // The delete count is passed as the status and the total is fixed at 1, because
                // this path deletes one file.
                showExportDialog(activity, ImportType.AUDIO.getActionType(), isEdit, count, 1) {
                    ClickBinder.installDefaultListener(EventBus.getDefault())
                }
            } else {
                ClickBinder.installDefaultListener(EventBus.getDefault())
            }
        }.show()

        // The delete-show event is recorded when the dialog opens, not when the deletion finishes.
        EventHelp.uploadWithAppContext(
            "vault_menu_delete_show1",
            mapOf(
                "type" to "files",
                "num_check" to "no_1"
            )
        )
    }



    /**
     * 显示操作结果弹窗
     * @param onDismiss 关闭弹窗回调
     */
    private fun showExportDialog(
        context: Context,
        threadName: String,
        isEdit: Boolean,
        status: Int,
        totalCount: Int,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Apart from the caller's arguments, everything is fixed: an empty message, two false
        // flags and a zero count. onDismiss runs from the dialog's callback when one was given.
        VaultImportResultDialog(
            context,
            threadName,
            "",
            isEdit,
            false,
            false,
            status,
            0,
            totalCount
        ) { onDismiss?.invoke() }.show()
    }

    /**
     * 导出弹窗
     * @param item 文件信息
     */
    private fun showExportMenu(item: LocalFilesInfo) {
        // Exports the single item through MaskFileDialog. Its success callback installs the
        // EventBus listener and records a successful export. The trailing lambda does nothing.
        MaskFileDialog(
            activity,
            ImportType.OTHER.getActionType(),
            false,
            listOf(item),
            {
                ClickBinder.installDefaultListener(EventBus.getDefault())
                EventHelp.uploadWithAppContext(
                    "vault_menu_export_result",
                    mapOf("type" to "files", "result" to "suc")
                )
            })
        {}.show()
        EventHelp.uploadWithAppContext(
            "vault_menu_export_show",
            mapOf(
                "type" to "files",
                "num_files" to "1"
            )
        )
    }

    /** 处理菜单点击逻辑 */
    private fun handleMenuItem(item: LocalFilesInfo, menuItem: MenuItem): Boolean {
        // Each menu action first records a "vault_others_list_click" event with the current
        // filter's name and the action, then runs that action on the row's item.
        when (menuItem.itemId) {
            R.id.action_delete -> {
                EventHelp.uploadWithAppContext(
                    "vault_others_list_click",
                    mapOf("page" to getFilter().name, "type" to "del")
                )
                showDeleteDialog(item)
            }

            R.id.item_properties -> {
                EventHelp.uploadWithAppContext(
                    "vault_others_list_click",
                    mapOf("page" to getFilter().name, "type" to "detail")
                )
                // The details dialog is a fragment, created with the item as arguments and shown
                // with the tag "detail".
                FileDetailsDialog().putArgsToFragment(FileDetailsDialog.Args(item))
                    .show(activity.supportFragmentManager, "detail")
            }

            R.id.action_export -> {
                EventHelp.uploadWithAppContext(
                    "vault_others_list_click",
                    mapOf("page" to getFilter().name, "type" to "export")
                )
                showExportMenu(item)
            }

            R.id.action_move -> {
                EventHelp.uploadWithAppContext(
                    "vault_others_list_click",
                    mapOf("page" to getFilter().name, "type" to "move")
                )
                showMoveDialog(item)
            }

            R.id.action_open_with -> {
                EventHelp.upload(
                    activity, "vault_others_list_click",
                    mapOf(
                        "page" to getFilter().name,
                        "type" to "open_with",
                        "file_type" to item.suffix
                    )
                )
                // This matches openItem's open-with path, except that the dialog's third argument
                // is false. Both share onOpenWithResult.
                isPendingRefresh = false
                currentDialog = OpenWithDialog(context, item, false) { resultCode ->
                    onOpenWithResult(resultCode, item)
                }.also { it.show() }
            }

            R.id.item_rename -> {
                EventHelp.uploadWithAppContext(
                    "vault_others_list_click",
                    mapOf("page" to getFilter().name, "type" to "rename")
                )
                // The rename dialog's callback installs the default EventBus listener, as the move
                // and delete paths do.
                RenameFileDialog(item) { ClickBinder.installDefaultListener(EventBus.getDefault()) }
                    .show(activity.supportFragmentManager, "rename")
            }

            R.id.item_share -> {
                EventHelp.upload(
                    activity, "vault_others_list_click",
                    mapOf(
                        "page" to getFilter().name,
                        "type" to "share",
                        "file_type" to item.suffix
                    )
                )
                shareFile(item)
            }
        }
        // Every menu tap is reported as handled, including ids that match no branch.
        return true
    }

    companion object {
        /**
         * These are the view type ids returned by the type chooser in init; every row in the list
         * uses one of them.
         */
        const val ITEM_TYPE_PICTURE = 0
        const val ITEM_TYPE_FILE = 1
    }

    // The binding is inflated with attachToParent false, as RecyclerView requires, because it
    // attaches holder views itself.
    class PictureViewHolder(
        parent: ViewGroup,
        val viewBinding: ItemPictureGridBinding =
            ItemPictureGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class FileViewHolder(
        parent: ViewGroup,
        val viewBinding: ItemFileListBinding =
            ItemFileListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * 判断 item 是否已选中（按 id 比对）
     * @param item 要判断的 LocalFilesInfo（可空）
     */
    private fun isSelected(item: LocalFilesInfo?): Boolean = selectedItems.any { it.id == item?.id }

    /** 是否全选 */
    fun isAllSelected(): Boolean = items.all { isSelected(it) }

    /** Whether every item is selected, as the owner last set it after select all / none. */
    var isSelectable = false

    /** 是否处于选择模式 (same as isSingleChoice) */
    fun isSelectMode(): Boolean = isSingleChoice

    // The assignment goes through the observable delegate, so onSelectModeChange fires even when
    // the mode does not change. No rows are rebound here, so the owner must refresh the list to
    // redraw them.
    fun setSelectMode(selectMode: Boolean) {
        isSingleChoice = selectMode
    }

    /** The items the list shows. */
    val displayList: List<LocalFilesInfo>
        get() = items


    /** 格式化文件大小 */
    private fun formatFileSize(size: Long): String = when {
        // Sizes use binary units. For example, 1,073,741,824 bytes gives "1.0 GB", and the number
        // formatting follows the default locale.
        size >= 1024 * 1024 * 1024 -> String.format(
            "%.1f GB",
            size / 1024f / 1024f / 1024f
        )

        size >= 1024 * 1024 -> {
            val sizeInMB = size / 1024f / 1024f
            // Above 100 the decimal is dropped. For example, 157,286,400 bytes gives "150 MB",
            // while 10,485,760 bytes gives "10.0 MB".
            if (sizeInMB > 100) {
                String.format("%.0f MB", sizeInMB)
            } else {
                String.format("%.1f MB", sizeInMB)
            }
        }

        // The comparison is strict, so exactly 1024 bytes falls through to "1024 B", while 153,600
        // bytes gives "150 KB".
        size > 1024 -> {
            val sizeInKB = size / 1024f
            if (sizeInKB > 100) {
                String.format("%.0f KB", sizeInKB)
            } else {
                String.format("%.1f KB", sizeInKB)
            }
        }

        else -> String.format("%d B", size)
    }
}
