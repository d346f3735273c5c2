/*
 * Shows a list of local files in a swipeable full-screen pager, opened at a chosen index. start()
 * packs the list, index and flags into an Intent, or sends video lists to another player activity.
 * initView unpacks them and fills the adapter in setupPreview, then setupPager wires page tracking
 * and the select and menu buttons. The visible page is mirrored in currentIndex and in the
 * one-element currentInfos list, which the presenter receives for its action bar. Rotations,
 * renames and removals set dataChanged so the launching activity gets RESULT_OK when this screen
 * closes.
 */
package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.cylaro.adapter.PictureAdapter
import app.context.setClickListenerWithInterval
import app.context.setGone
import app.context.setVisible
import app.ui.binding.PreviewIndexBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import contract.PictureManageContract
import com.fentador.cylaro.mvp.persenter.PictureManagePresenter
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.event.EventHelp
import event.FileRotationEvent
import event.RecycleBinSelectionEvent
import event.DataProcessingEvent
import com.fentador.cylaro.tool.picture.BigBinder
import T9.PictureConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreviewActivity : BaseActivity<PictureManagePresenter>(), PictureManageContract.View2,
    BaseUi {

    /**
     * Assigned in getRootView; every other method reaches the views through it.
     */
    private lateinit var binding: PreviewIndexBinding
    /**
     * Set by rotation and by refreshLayout; onBackPressed, refreshLayout and onClickConform read
     * it to decide whether to report RESULT_OK.
     */
    private var dataChanged = false
    /**
     * Written both during setup and from the pager's page-change callback.
     */
    @Volatile private var currentIndex: Int = 0
    /**
     * Holds at most one entry, the file on the visible page; it is cleared and refilled rather
     * than reassigned, so anyone given this list instance sees the current file.
     */
    private val currentInfos: MutableList<LocalFilesInfo> = mutableListOf()
    /**
     * Compared with PictureConstant.ACTION_TYPES[0] to decide whether analytics events are
     * uploaded; a missing extra gives an empty string.
     */
    private val actionType: String by lazy {
        intent.getStringExtra("action_type") ?: ""
    }
    private val checkMode: Boolean by lazy {
        intent.getBooleanExtra("isCheck", false)
    }
    /**
     * Defaults to true when the extra is absent; it gates the bottom bar, the rotate button and
     * the menu button.
     */
    private val showBottom: Boolean by lazy {
        intent.getBooleanExtra("showBottom", true)
    }
    /**
     * The mode string comes from the same showBottom extra: true gives "space", false gives
     * "downloader"; the listener forwards the adapter's bar requests to toggleBottomBar.
     */
    private val adapter: PictureAdapter by lazy {
        PictureAdapter(
            this, if (intent.getBooleanExtra("showBottom", true)) {
                "space"
            } else {
                "downloader"
            },
            object : PictureAdapter.ActionListener {
                override fun updateTitleBottomUI(hide: Boolean) {
                    toggleBottomBar(hide)
                }
            }
        )
    }
    // Whether the toolbar and the bottom bar are currently slid into view
    private var isBarShown = true

    override fun getRootView(): View? {
        binding = PreviewIndexBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initPresenter(): PictureManagePresenter = PictureManagePresenter()

    /**
     * If the bundle holds a binder that is not a BigBinder, the method returns before setupPager
     * and the ad call; with no bundle or binder, setupPreview is skipped but the pager is still
     * configured.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setBackground()
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val preview = bundle.getBinder(PREVIEW_CODE)
            if (preview != null) {
                val binder = preview as? BigBinder ?: return
                setupPreview(binder.data)
            }
        }
        setupPager()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_preview_show")
    }

    /**
     * An index of -1 means read PREVIEW_INDEX_CODE from the Intent, default 0. For example, idx 2
     * with 5 files titles the bar "3 / 5". An out-of-range idx makes the last file current, while
     * currentIndex keeps the raw value.
     */
    private fun setupPreview(infos: List<LocalFilesInfo>, index: Int = -1) {
        val idx = if (index != -1) index else intent.getIntExtra(PREVIEW_INDEX_CODE, 0)
        currentIndex = idx
        if (showBottom) {
        } else {
        }
        setGone(binding.indexContainer)
        whiteBar((idx + 1).toString() + " / " + infos.size)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = idx
        adapter.items.clear()
        adapter.items.addAll(infos)
        if (idx >= 0 && idx < infos.size) {
            setCurrentInfo(infos[idx])
        } else {
            setCurrentInfo(infos[infos.lastIndex])
        }
        updateControls(infos)
    }

    /**
     * Both branches leave exactly one element, the given file.
     */
    private fun setCurrentInfo(info: LocalFilesInfo) {
        if (currentInfos.isEmpty()) {
            currentInfos.add(info)
        } else {
            currentInfos.clear()
            currentInfos.add(info)
        }
    }

    /**
     * lastPage lives in this closure, so the interstitial is requested only when the selected
     * position differs from the previous one, not on reselection of the same page.
     */
    private fun setupPager() {
        var lastPage = currentIndex
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                initBar((position + 1).toString() + " / " + adapter.items.size, R.drawable.ic_preview_back)
                try {
                    // Failures such as a position past the end of the items are swallowed, leaving
                    // the select state unchanged.
                    binding.selectImage.isSelected = adapter.items[position].isSelected
                } catch (_: Exception) {
                }
                // The rotate button appears only for images, and currentInfos follows the page
                // only when the bottom bar is enabled.
                if (showBottom && position < adapter.items.size) {
                    if (adapter.items[position].fileType == ImportType.IMAGE) {
                        setVisible(binding.previewBottom.itemRotate)
                    } else {
                        setGone(binding.previewBottom.itemRotate)
                    }
                    setCurrentInfo(adapter.items[position])
                }
                if (lastPage != position) {
                    lastPage = position
                    InterstitialAdManager.getInstance().showAd(this@PreviewActivity, "ad_insert_preview_show")
                }
                // currentIndex follows the page only while its previous value is a valid index
                // into the adapter's items.
                if (currentIndex != position) {
                    if (currentIndex >= 0 && currentIndex < adapter.items.size) {
                        currentIndex = position
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // Jumps to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(currentIndex, false)
        binding.selectImage.visibility = if (checkMode) View.VISIBLE else View.GONE
        binding.menuImage.visibility = if (!checkMode && showBottom) View.VISIBLE else View.GONE
        // Flips the selection flag on the item in place and posts that same item in a
        // RecycleBinSelectionEvent.
        binding.selectImage.setClickListenerWithInterval {
            val item = adapter.items[binding.viewPager.currentItem]
            item.isSelected = !adapter.items[binding.viewPager.currentItem].isSelected
            binding.selectImage.isSelected = adapter.items[binding.viewPager.currentItem].isSelected
            EventBus.getDefault().post(RecycleBinSelectionEvent(adapter.items[binding.viewPager.currentItem]))
        }
        binding.menuImage.setClickListenerWithInterval {
            val item = adapter.items[binding.viewPager.currentItem]
            // The menu's callback passes "rename", so refreshLayout keeps the current item instead
            // of removing it.
            val menu = FilePreviewPopupMenu(this@PreviewActivity, item) {
                refreshLayout("rename")
            }
            menu.showAtAnchor(binding.menuImage)
        }
    }

    /**
     * The rotate handler is chosen once, from the file at currentIndex: if that file is a video
     * the button is hidden and no handler is attached.
     */
    private fun updateControls(infos: List<LocalFilesInfo>) {
        if (showBottom) {
            setVisible(binding.previewBottom.root)
        } else {
            setGone(binding.previewBottom.root)
        }
        if (infos[currentIndex].fileType == ImportType.VIDEO) {
            setGone(binding.previewBottom.itemRotate)
        } else {
            binding.previewBottom.itemRotate.setOnClickListener { v ->
                InterstitialAdManager.getInstance().showAd(this@PreviewActivity, "ad_insert_preview_edit_show")
                val pos = binding.viewPager.currentItem
                // Rotation cycles 0, 90, 180, 270; for example 270 + 90 = 360, and 360 % 360 gives
                // 0.
                adapter.items[pos].rotate = (adapter.items[pos].rotate + 90f) % 360f
                adapter.notifyItemChanged(pos)
                // A file without an id is written with id 0.
                appDb.localFilesInfoDao.updateRotate(
                    adapter.items[binding.viewPager.currentItem].id ?: 0L,
                    adapter.items[binding.viewPager.currentItem].rotate,
                    System.currentTimeMillis()
                )
                dataChanged = true
                EventBus.getDefault().post(FileRotationEvent(infos[binding.viewPager.currentItem]))
                if (actionType == PictureConstant.ACTION_TYPES[0]) {
                    EventHelp.upload(this@PreviewActivity, "vault_browse_img_click", mapOf("type" to "rotate"))
                }
            }
        }
        (presenter as PictureManagePresenter?)?.let { p ->
            p.showActionBar(binding.previewBottom.root, actionType, currentInfos, this)
        }
    }

    /**
     * Passing true always hides the bars; passing false toggles them. For example, with isBarShown
     * false and false passed, both bars slide back to 0; otherwise the bottom bar slides down by
     * its measured height and the toolbar up by its own.
     */
    fun toggleBottomBar(isHiddenBar: Boolean = false) {
        if (actionType == PictureConstant.ACTION_TYPES[0]) {
            EventHelp.upload(this, "vault_browse_img_click", mapOf("type" to "zoom"))
        }
        if (showBottom) {
            setVisible(binding.previewBottom.root)
            if (!isBarShown && !isHiddenBar) {
                isBarShown = true
                binding.previewBottom.root.animate().translationY(0f).setDuration(300)
                binding.toolbar.animate().translationY(0f).setDuration(300)
            } else {
                isBarShown = false
                binding.previewBottom.root.animate().translationY(binding.previewBottom.root.measuredHeight.toFloat()).setDuration(300)
                binding.toolbar.animate().translationY(-binding.toolbar.measuredHeight.toFloat()).setDuration(300)
            }
        } else {
            setGone(binding.previewBottom.root)
        }
    }

    /**
     * Any type other than "rename" removes the current item. On an empty list the result is set
     * and the screen finishes, unless the type is "un_hide_file_tag".
     */
    override fun refreshLayout(type: String?) {
        dataChanged = true
        var pos = binding.viewPager.currentItem
        if (type != "rename") {
            adapter.items.removeAt(pos)
        }
        adapter.notifyDataSetChanged()
        if (adapter.items.isEmpty()) {
            if (dataChanged) setResult(RESULT_OK)
            if (type != "un_hide_file_tag") finish()
            return
        }
        // For example, removing the last of 4 files at position 3 leaves 3 items, so pos 3 is
        // clamped to 2 and the title reads "3 / 3".
        if (pos < 0 || pos >= adapter.items.size) {
            pos = adapter.items.size - 1
        }
        currentIndex = pos
        setCurrentInfo(adapter.items[pos])
        initBar((pos + 1).toString() + " / " + adapter.items.size, R.drawable.ic_preview_back)
    }

    /**
     * Reports RESULT_OK before the default back handling closes the screen, so the caller can
     * reload.
     */
    override fun onBackPressed() {
        if (dataChanged) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * Closes the screen only once no files remain.
     */
    override fun onClickConform() {
        if (adapter.items.isEmpty()) {
            if (dataChanged) setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        InterstitialAdManager.getInstance().showAd(this, "ad_insert_preview_show")
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun previewDataProcessingEvent(eventBus: DataProcessingEvent) {
    }

    /**
     * Both keys are shared between start() and initView, which read the extras back.
     */
    companion object {
        const val PREVIEW_CODE = "PreviewCode"
        const val PREVIEW_INDEX_CODE = "PreviewIndexCode"

        fun start(
            context: Context,
            actionType: String,
            pictureInfo: ArrayList<LocalFilesInfo>,
            index: Int,
            showBottom: Boolean = true,
            isCheck: Boolean = false,
        ) {
            // Video lists never reach this screen; they go to PlayerMediaActivityVer2 in "space"
            // mode with the same index and showBottom flag.
            if (actionType == ImportType.VIDEO.getActionType()) {
                PlayerMediaActivityVer2.launch(context, pictureInfo, index, "space", showBottom)
                return
            }
            val intent = Intent(context, PreviewActivity::class.java)
            val bundle = Bundle()
            // The list travels as a BigBinder inside a nested bundle, which initView reads back
            // under PREVIEW_CODE.
            bundle.putBinder(PREVIEW_CODE, BigBinder(pictureInfo))
            intent.putExtra("bundle", bundle)
            intent.putExtra(PREVIEW_INDEX_CODE, index)
            intent.putExtra("showBottom", showBottom)
            intent.putExtra("action_type", actionType)
            intent.putExtra("isCheck", isCheck)
            (context as? Activity)?.startActivityForResult(intent, 110)
        }
    }

    override fun getLayoutResId(): Int = -1
}
