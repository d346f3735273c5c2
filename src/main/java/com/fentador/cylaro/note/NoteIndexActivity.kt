/*
 * Shows the notes vault as a two-page pager, a note list and a folder view, each supplied as a
 * view by its own controller. A shared view model's loading flag acts as the selection mode: its
 * observers swap toolbars and lock paging, and the back key clears it before leaving. The note
 * count from the database drives the sort button and the page-show analytics events, while
 * onResume and FileRefreshEvent posts both make the two controllers reload. Two helpers split
 * local notes into lists by the configured single-file size limit.
 */
package com.fentador.cylaro.note

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.pager.ViewPagerAdapter
import app.ui.binding.HomeBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.DriveThreeBean
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.drive.GoogleDriveServiceHelper
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.addIfAbsent
import com.fentador.cylaro.tool.event.EventHelp
import app.config.ConfigMMKV
import event.FileRefreshEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteIndexActivity : TopBaseActivity() {

    private val viewModel by viewModels<NoteSelectViewModel>()

    private lateinit var binding: HomeBinding

    private val driveManager by lazy { GoogleDriveServiceHelper.getInstance(this) }

    /**
     * Filled only by loadNotesBySize, which clears both lists before each split.
     */
    private var notesBelowLimit: MutableList<LocalFilesInfo> = mutableListOf()
    private var notesAboveLimit: MutableList<LocalFilesInfo> = mutableListOf()
    /**
     * Appends to the given lists and never clears them. Notes whose driveMD5 matches a drive file
     * are dropped first, and with note sync off every remaining note counts as above the limit.
     */
    fun splitNotesBySize(
        allLocalNotes: List<LocalFilesInfo>,
        driveFiles: List<DriveThreeBean>,
        belowLimit: MutableList<LocalFilesInfo>,
        aboveLimit: MutableList<LocalFilesInfo>
    ) {
        val driveMd5 = driveFiles.map { it.md5 }.toSet()
        val localNotes = allLocalNotes.filter { it.driveMD5 !in driveMd5 }

        if (!ConfigMMKV.driveNoteSync) {
            aboveLimit.addAll(localNotes)
            return
        }

        val sizeOption = ConfigMMKV.singleFileSize
        // Option 2, for example, gives 200 * 1024 * 1024 = 209715200 bytes, so a 150 MB note goes
        // below and a 250 MB note goes above; options outside 0..5 map to null.
        val maxSize = when (sizeOption) {
            1 -> 100 * 1024 * 1024L // 100M
            2 -> 200 * 1024 * 1024L // 200M
            3 -> 300 * 1024 * 1024L // 300M
            4 -> 500 * 1024 * 1024L // 500M
            5 -> 1000 * 1024 * 1024L // 1G
            else -> null
        }

        // Option 0 puts every note below the limit, while an unknown option adds nothing to either
        // list.
        if (sizeOption == 0) {
            belowLimit.addAll(localNotes)
        } else if (maxSize != null) {
            for (note in localNotes) {
                // A note exactly at maxSize stays below the limit, since only a strictly larger
                // size moves it above.
                if (note.size > maxSize) {
                    aboveLimit.add(note)
                } else {
                    belowLimit.add(note)
                }
            }
        }
    }

    /**
     * onLoaded receives how many notes have a non-empty driveMD5 and how many notes exist in
     * total.
     */
    fun loadNotesBySize(onLoaded: (syncedCount: Int, allCount: Int) -> Unit) {
        notesBelowLimit.clear()
        notesAboveLimit.clear()

        val allNotes = appDb.localFilesInfoDao.getMediaTypeItems(ImportType.NOTE, 0)
        // Only notes without a driveMD5 are split; because an empty drive list is passed below,
        // the MD5 filter inside splitNotesBySize keeps all of them.
        val localNotes = allNotes.filter { it.driveMD5.isNullOrEmpty() }

        splitNotesBySize(
            localNotes,
            ArrayList(),
            notesBelowLimit,
            notesAboveLimit
        )

        onLoaded(
            allNotes.filter { it.driveMD5.isNotEmpty() }.size,
            allNotes.size
        )
    }


    /**
     * Both controllers are created lazily on first use, which is the pager setup in onCreate; the
     * list controller shares the view model and the drive helper.
     */
    val noteListController by lazy { AllNoteViewHelper(this, viewModel, driveManager) }
    val folderController by lazy { AllNoteFolderViewHelper(this) }

    /**
     * Stays -1 until the count flow or onResume sets it, so a page event sent earlier reports -1.
     */
    private var noteCount = -1

    fun showSortDialog(actionType: String, sortInfo: SortPopup.SortFileInfo?) {
        // The callback receives the chosen sort info, stores it on the view model, persists it in
        // a coroutine without waiting for it, and reloads the list with true; the popup is
        // anchored to the toolbar.
        SortPopup(this, sortInfo, actionType) {
            viewModel.noteDir = it

            // 在协程中保存 SortInfo
            lifecycleScope.launch {
                SortPopup.saveSortInfo(actionType, it)
            }

            // 重新加载数据
            noteListController.refreshData(true)

            val params = HashMap<String, String>()
            params["type"] = ImportType.NOTE.getEventName()
            params["sort"] = when (viewModel.noteDir?.sortType) {
                0 -> "time_asc"
                1 -> "time_desc"
                2 -> "size_asc"
                3 -> "size_desc"
                else -> "time_asc"
            }
        }.togglePopup(binding.toolbar)
    }

    fun showSortOptions() {
        showSortDialog(ImportType.NOTE.toString(), viewModel.noteDir)
        EventPairSender.postEventPair(
            "type",
            "sort_by",
            EventHelp,
            "vault_notes_list_click"
        )
    }

    override fun onBackPressed() {
        // While select mode is on, back only leaves it and keeps the activity open.
        if (viewModel.loading.value == true) {
            viewModel.loading.value = false
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, so it completes before the view model, controllers and
        // pager are set up.
        NoteUtils.ensureDefaultDir()

        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy; refresh below only receives events while
        // registered.
        EventBus.getDefault().addIfAbsent(this)

        enableEdgeToEdge()

        binding = HomeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        setupPagePadding(binding.root)

        binding.backButton.setOnClickListener { onBackPressed() }

        // Page order matters: index 0 is the note list and index 1 the folder view, matching the
        // page names sent in onPageSelected and onResume.
        val valueList = listOf(noteListController.binding.root, folderController.binding.root)
        val tabList = listOf(getString(R.string.noteName), getString(R.string.folder))
        binding.viewPager.adapter = ViewPagerAdapter(valueList, tabList)
        binding.tabView.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val page = if (position == 0) "all" else "folder"
                val numFiles = noteCount
                EventHelp.uploadWithAppContext(
                    "vault_notes_list_show",
                    mapOf("page" to page, "num_files" to numFiles)
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // distinctUntilChanged keeps the toolbar swap from rerunning when the flag is set to the
        // same value; in select mode, swiping and tab switching are disabled.
        viewModel.loading.distinctUntilChanged().observe(this) { isSelectMode ->
            binding.viewPager.pagingEnabled = !isSelectMode
            binding.tabView.isEnabled = !isSelectMode
            binding.normalToolbar.visibility = if (isSelectMode) View.GONE else View.VISIBLE
            binding.selectToolbar.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            binding.newNoteButton.visibility = if (isSelectMode) View.GONE else View.VISIBLE
        }

        viewModel.selectedCount.distinctUntilChanged().observe(this) {
            binding.selectCountText.text = getString(R.string.selected_info, it.toString())
            // The select-all state follows the controller after each count change, so selecting
            // the last item by hand also marks the button as selected.
            binding.selectAllButton.isSelected = noteListController.isAllSelected()
        }

        binding.selectAllButton.setOnClickListener {
            // Flips the button first, then applies its new state to every item through the
            // controller.
            binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
            noteListController.setAllSelected(binding.selectAllButton.isSelected)
        }

        binding.moreButton.setOnClickListener { showSortOptions() }

        binding.newNoteButton.setOnClickListener {
            NoteEditorLauncher.startNoteEditor(this)
            EventPairSender.postEventPair(
                "type",
                "add_notes",
                EventHelp,
                "vault_notes_list_click"
            )

        }
        viewModel.loading.observe(this) {
            binding.newNoteButton.visibility = if (it) View.GONE else View.VISIBLE
        }

        // Collects within the activity's lifecycle scope; the sort button is hidden while there
        // are no notes, and each new count also updates noteCount for page events.
        lifecycleScope.launch {
            appDb.localFilesInfoDao.queryAllNotesCountFlow().distinctUntilChanged().collect { count ->
                noteCount = count
                binding.moreButton.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        noteListController.refreshData()
        folderController.refresh()
        // Read directly here as well, so the page event sent just below has a current count even
        // before the flow emits.
        noteCount = appDb.localFilesInfoDao.queryAllNotesCount()
        val page = if (binding.viewPager.currentItem == 0) "all" else "folder"
        EventHelp.uploadWithAppContext(
            "vault_notes_list_show",
            mapOf("page" to page, "num_files" to noteCount)
        )
    }

    /**
     * Delivered on the main thread, so the controllers can update their views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(r: FileRefreshEvent) {
        noteListController.refreshData()
        folderController.refresh()
    }

}
