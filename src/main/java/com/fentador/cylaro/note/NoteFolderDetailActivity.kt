/*
 * Lists the notes stored under one folder name, loaded from the Room DAO and split into month
 * sections inside a single ConcatAdapter. When not selecting, the adapter order is the search
 * entry at index 0, the pinned section at index 1 and then date sections ordered by update time.
 * The view model's loading flag is used as the selection-mode switch: observers swap toolbars,
 * remove or re-add the top two adapters, and toggle select mode on every section. Each reload goes
 * through refreshData, which queries the folder and hands the list to showNotes. Reloads also run
 * on resume, after sorting, and on EventBus FileRefreshEvent, while CloseEvent closes the screen.
 */
package com.fentador.cylaro.note

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.binding.FolderListBinding
import events.CloseEvent
import event.FileRefreshEvent
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.dialog.SortPopup.SortFileInfo
import com.fentador.cylaro.drive.GoogleDriveServiceHelper
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.addIfAbsent
import com.fentador.cylaro.tool.logMessage
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.event.EventHelp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class NoteFolderDetailActivity : TopBaseActivity() {

    private lateinit var binding: FolderListBinding
    /**
     * Size of the last loaded folder list, reported in the list-show analytics event on resume.
     */
    private var noteCount = 0

    private val driveManager by lazy {
        GoogleDriveServiceHelper.getInstance(this)
    }

    private var folderName = ""

    private val viewModel by viewModels<NoteSelectViewModel>()

    /**
     * Built lazily so adapters are only created once the activity exists and setupRecyclerView
     * attaches it.
     */
    private val concatAdapter by lazy { createAdapters() }

    /**
     * Header row that opens NoteSearchActivity for this folder; it sits at index 0 of the
     * ConcatAdapter only outside selection mode.
     */
    private val addFolderAdapter = AddFolderAdapter {
        openSearch()
    }

    /**
     * Keyed by section header text. It holds one date section per month label, plus at most one
     * collapsible pinned section keyed by its localized title.
     */
    private val sectionMap: MutableMap<String, NoteAdapter> = mutableMapOf()

    private fun createAdapters(): ConcatAdapter {
        // With isolateViewTypes off, sections built from the same adapter class share view types,
        // so the RecyclerView can recycle rows across sections.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        return with(config) {
            ConcatAdapter(this)
        }
    }

    override fun onBackPressed() {
        // While selecting, back leaves selection mode instead of closing the screen.
        if (viewModel.loading.value == true) {
            viewModel.loading.value = false
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFolderDetail(event: CloseEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (folderName == null) {
            finish()
            return
        }
        enableEdgeToEdge()
        binding = FolderListBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        setupPagePadding(binding.root)
        setupRecyclerView()

        bindClickListeners()
        observeState()
        handleIntent(intent)
        // Registered after handleIntent so FileRefreshEvent and CloseEvent subscribers only fire
        // once the binding and folder name are set.
        EventBus.getDefault().addIfAbsent(this)


        lifecycleScope.launch {
            // The sort button appears only while the DAO's note count flow reports at least one
            // note. distinctUntilChanged skips repeated emissions of the same count.
            appDb.localFilesInfoDao.queryAllNotesCountFlow()
                .distinctUntilChanged()
                .collect { count ->
                    binding.sortButton.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        EventHelp.uploadWithAppContext(
            "vault_notes_list_show",
            mapOf("page" to "last", "num_files" to noteCount)
        )
    }

    private fun bindClickListeners() {
        binding.sortButton.setOnClickListener {
            showSortDialog(ImportType.NOTE.toString(), viewModel.noteDir)
            EventPairSender.postEventPair("type", "sort_by", EventHelp, "vault_notes_list_click")
        }

        binding.backButton.setOnClickListener {
            onBackButtonClick()
        }

        binding.selectAllButton.setOnClickListener {
            // Toggles the button's own selected state first, then selects or clears using the new
            // value.
            binding.selectAllButton.apply { isSelected = !isSelected }
            applySelectAll(binding.selectAllButton.isSelected)
        }

        binding.newNoteButton.setOnClickListener {
            NoteEditorLauncher.startNoteEditor(
                context = this,
                folderName = folderName
            )
            EventPairSender.postEventPair("type", "add_notes", EventHelp, "vault_notes_list_click")
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = concatAdapter

        binding.deleteItems.setOnClickListener {
            // Nothing happens beyond a toast when no note is selected, so the dialogs never
            // receive an empty selection.
            if (viewModel.selectedNotes.isNotEmpty()) {
                EventHelp.uploadWithAppContext(
                    "vault_menu_delete_show1", mapOf(
                        "type" to "notes",
                        "num_check" to "no_${viewModel.selectedNotes.size}"
                    )
                )
                FileDeleteDialog(
                    this,
                    ImportType.NOTE.getActionType(),
                    viewModel.selectedNotes
                ) { first, becomeVip, error, toClose ->
                    showShortToastMessage(getString(R.string.cleas_file_deleted))
                    // After deletion, selection is emptied and loading set false, which ends
                    // selection mode through the observers. The FileRefreshEvent reaches this
                    // activity's own refresh subscriber too, so the folder is reloaded by both
                    // that event and the direct refreshData call.
                    viewModel.selectedNotes.clear()
                    viewModel.loading.value = false
                    viewModel.selectedCount.value = 0
                    EventBus.getDefault().post(FileRefreshEvent())
                    refreshData()
                    if (first) {
                        // The result dialog is shown only when the callback's first flag is true,
                        // with error passed as successCount and toClose as showSize.
                        VaultImportResultDialog(
                            this,
                            ImportType.NOTE.getActionType(),
                            null,
                            showSize = toClose,
                            successCount = error,
                            resultType = 1,
                            clickItemListener = {}
                        ).show()
                    }
                }.show()
            } else {
                showShortToastMessage(getString(R.string.dialog_cleas_no_selected))
            }
        }

        binding.transferItems.setOnClickListener {
            if (viewModel.selectedNotes.isNotEmpty()) {
                // Same cleanup as delete once the move dialog reports completion, so moved notes
                // leave this folder's list.
                MoveNoteDialog(this, viewModel.selectedNotes) {
                    EventBus.getDefault().post(FileRefreshEvent())
                    viewModel.selectedNotes.clear()
                    viewModel.loading.value = false
                    viewModel.selectedCount.value = 0
                    refreshData()
                }.show()
            } else {
                showShortToastMessage(getString(R.string.dialog_cleas_no_selected))
            }
        }
    }

    private fun observeState() {
        // Both observers react to the same flag. setSelectionMode changes the adapter layout, and
        // updateToolbars swaps the normal and selection toolbars.
        viewModel.loading.distinctUntilChanged().observe(this) {
            setSelectionMode(it)
        }

        viewModel.loading.distinctUntilChanged().observe(this) {
            updateToolbars(it)
        }

        viewModel.selectedCount.distinctUntilChanged().observe(this) {
            updateCountText(it)
        }
    }

    private fun updateToolbars(isEditing: Boolean) {
        binding.normalToolbar.isVisible = !isEditing
        binding.selectToolbar.isVisible = isEditing
        binding.newNoteButton.isVisible = !isEditing
    }

    private fun updateCountText(count: Int) {
        binding.selectCountText.text = getString(R.string.title_selected, count.toString())
        binding.selectAllButton.isSelected = isAllSelected()
    }

    /**
     * Counts only date sections. Pinned notes also appear in their month section, so including the
     * pinned section would count them twice and the total would never match.
     */
    private fun isAllSelected() =
        viewModel.selectedNotes.size == sectionMap.values.filter { !it.collapsible }
            .sumOf { it.currentList.size }

    private fun shouldInsertBefore(existing: NoteAdapter, newSection: NoteAdapter): Boolean {
        // With sortType 1 (newest first), a new section goes before the first existing section
        // whose last update time is older. For example, a new section at time 300 lands before
        // existing sections at 200 or 100. Every other sortType uses the reverse comparison.
        if (existing.collapsible) return false // 空系统Section不参与插入比较
        return when {
            viewModel.noteDir.sortType == 1 ->
                existing.getLastUpdateTime() < newSection.getLastUpdateTime()
            else -> existing.getLastUpdateTime() > newSection.getLastUpdateTime()
        }
    }

    private fun insertSection(section: NoteAdapter) {
        // The index is taken from the full adapter list, so the search entry and the pinned
        // section (never chosen because collapsible returns false) keep their slots ahead of any
        // inserted date section.
        val index =
            concatAdapter.adapters.indexOfFirst { it is NoteAdapter && shouldInsertBefore(it, section) }
        // -1 means no existing section should follow the new one, so it is appended at the end.
        if (index == -1) concatAdapter.addAdapter(section)
        else concatAdapter.addAdapter(index, section)
    }

    private fun removeStaleSections() {
        val currentHeaders = concatAdapter.adapters.filterIsInstance<NoteAdapter>()
            .map { it.header }
        sectionMap.keys.filter { it !in currentHeaders }.forEach {
            sectionMap.remove(it)?.let(concatAdapter::removeAdapter)
        }
    }

    private fun groupNotesByDate(notes: List<LocalFilesInfo>) {
        // Notes are bucketed by the month label NoteAdapter formats from updateTime, so the label
        // text also becomes the section key.
        val groupedNotes = notes.groupBy { NoteAdapter.formatMonthLabel(this, it.updateTime) }
        groupedNotes.forEach { (dateHeader, notes) ->
            addDateSection(dateHeader, notes)
        }

        // 清理过期日期Section
        concatAdapter.adapters
            .filterIsInstance<NoteAdapter>()
            .filter { !it.collapsible }
            .forEachIndexed { _, section ->
                if (!groupedNotes.keys.contains(section.header)) {
                    // The filter produces a separate list, so removing adapters from the
                    // ConcatAdapter here doesn't disturb the loop.
                    sectionMap.remove(section.header)
                    concatAdapter.removeAdapter(section)
                }
            }
    }

    private fun addDateSection(dateHeader: String, notes: List<LocalFilesInfo>) {
        // Only sortType 1 orders descending. The size sort types 2 and 3 still order by updateTime
        // ascending within a section.
        val sortedNotes = if (viewModel.noteDir.sortType == 1) {
            notes.sortedByDescending { it.updateTime }
        } else {
            notes.sortedBy { it.updateTime }
        }
        // 复用已存在的 NoteAdapter
        sectionMap[dateHeader]?.let { adapter ->
            // 仅更新数据，保留现有 Adapter
            adapter.currentList = sortedNotes.toMutableList()
            // A reused adapter keeps its position in the ConcatAdapter, which is why refreshData
            // clears all sections when the sort changes.
            return
        }
        // 初始化新 NoteAdapter
        val section = NoteAdapter(
            header = dateHeader,
            collapsible = false,
            showHeader = false,
            isSelected = { viewModel.isSelected(it) },
            onClickListener = { item -> onClickNoteItem(item) },
            onLongClickListener = { item -> onLongClickNoteItem(item) },
            googleDriveServiceHelper = driveManager,
        ).apply {
            currentList = sortedNotes.toMutableList()
        }
        sectionMap[dateHeader] = section
        insertSection(section)
    }

    /**
     * Despite the name, this manages the pinned section: it is created or refilled when pinned
     * notes exist and removed when there are none.
     */
    private fun updateEmptySection(list: MutableList<LocalFilesInfo>) {
        if (list.isNotEmpty()) {
            // 保留唯一系统Section
            val systemSection = sectionMap.values.find { it.collapsible }
                ?: NoteAdapter(
                    header = getString(R.string.section_title_pinned),
                    collapsible = true,
                    showHeader = true,
                    isSelected = { viewModel.isSelected(it) },
                    onClickListener = { item -> onClickNoteItem(item) },
                    onLongClickListener = { item -> onLongClickNoteItem(item) },
                    googleDriveServiceHelper = driveManager,
                ).also {
                    sectionMap[it.header] = it
                    // Index 1 places it right after the search entry, which showNotes adds at
                    // index 0 before submitNotes runs.
                    concatAdapter.addAdapter(1, it)
                }
            // 设置Pin数据
            systemSection.currentList = list
        } else {
            val systemSection = sectionMap.values.find { it.collapsible }
            systemSection?.let {
                sectionMap.remove(it.header)
                concatAdapter.removeAdapter(it)
            }
        }
    }

    // 切换选择模式
    fun setSelectionMode(isEditing: Boolean) {
        // Entering selection mode removes the search entry and pinned section, so only date
        // sections can be selected. Leaving puts them back at indexes 0 and 1 and empties the
        // selection.
        if (isEditing) clearSelectionAll() else deselectAllSections()
        sectionMap.values.forEach { it.isSelectMode = isEditing }

        binding.operationContainer.isGone = !isEditing
        animateOperationBar(isEditing)
    }

    private fun deselectAllSections() {
        concatAdapter.addAdapter(0, addFolderAdapter)
        val systemSection = sectionMap.values.find { it.collapsible }
        systemSection?.let {
            concatAdapter.addAdapter(1, it)
        }
        viewModel.selectedNotes.clear()
    }

    private fun clearSelectionAll() {
        concatAdapter.removeAdapter(addFolderAdapter)
        val systemSection = sectionMap.values.find { it.collapsible }
        systemSection?.let {
            concatAdapter.removeAdapter(it)
        }
    }

    private fun animateOperationBar(isEditing: Boolean) {
        // Slides the bar to its resting place when editing and down by its own height when
        // leaving. Because isGone is set just before, the bar disappears at once on exit.
        binding.operationContainer.animate()
            .translationY(if (isEditing) 0f else binding.operationContainer.height.toFloat())
            .setDuration(500)
            .start()
    }

    private fun clearSections() {
        // 从 ConcatAdapter 移除所有 Section
        sectionMap.values.forEach { adapter -> concatAdapter.removeAdapter(adapter) }
        // This also drops the pinned section, so the next load recreates both pinned and date
        // sections in the current order.
        sectionMap.clear()
    }

    private fun onClickNoteItem(item: LocalFilesInfo) {
        if (viewModel.loading.value == true) {
            // In selection mode a tap toggles selection; otherwise it opens the editor for that
            // note id.
            viewModel.toggleSelect(item)
        } else {
            NoteEditorLauncher.startNoteEditor(
                context = this,
                id = item.id
            )
        }
    }

    private fun onLongClickNoteItem(item: LocalFilesInfo): Boolean {
        if (viewModel.loading.value == true) {
            // Returning false leaves the long press unconsumed when already selecting.
            return false
        } else {
            viewModel.toggleSelect(item)
            // Setting loading true runs the observers synchronously, removing the top two adapters
            // before scrollToNote counts positions.
            viewModel.loading.value = true
            scrollToNote(item)
            return true
        }
    }

    private fun scrollToNote(noteInfo: LocalFilesInfo) {
        // Each date section adds one to the running position before its items, then each item adds
        // one. For a first section of 3 notes, the second note of the next section is at 1+3+1+1 =
        // 6. The loop keeps counting after a match.
        val pos = Ref.IntRef()
        concatAdapter.adapters.forEachIndexed { index, adapter ->
            if (adapter is NoteAdapter && !adapter.collapsible) {
                pos.element = pos.element + 1
                adapter.currentList.forEach { localNoteInfo ->
                    logMessage("pos ${pos.element}")
                    if (localNoteInfo.id == noteInfo.id) {
                        val target = pos.element
                        logMessage("scroll to $target")
                        binding.recyclerView.scrollToPosition(target)
                        // The immediate jump brings the row near the viewport, and the delayed
                        // smooth scroll settles on it after layout.
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.smoothScrollToPosition(target)
                        }, 50)
                    }
                    pos.element = pos.element + 1
                }
            }
        }
    }

    // 实现全选逻辑
    private fun applySelectAll(check: Boolean) {
        if (check) {
            selectAllItems()
        } else {
            clearSelection()
        }
        viewModel.selectedCount.value = viewModel.selectedNotes.size
        // Every row is rebound because each section reads selection state through the view model's
        // isSelected lambda.
        concatAdapter.notifyDataSetChanged()
    }

    private fun selectAllItems() {
        viewModel.selectedNotes.clear()
        sectionMap.forEach { (_, adapter) ->
            if (!adapter.collapsible) {
                // Pinned notes are skipped here since the same notes are already added through
                // their date section.
                viewModel.selectedNotes.addAll(adapter.currentList)
            }
        }
    }

    private fun clearSelection() {
        viewModel.selectedNotes.clear()
    }

    private fun openSearch() {
        val intent = Intent(this, NoteSearchActivity::class.java).apply {
            putExtra("folderName", folderName)
        }
        startActivity(intent)
    }

    private fun submitNotes(list: MutableList<LocalFilesInfo>) {
        // 分离 Pin 状态
        val pinned = list.filter { it.pinnedTime > 0L }.toMutableList()
        binding.emptyState.root.isGone = true
        // 更新 Adapter 数据
        sortPinnedNotes(pinned)
        updateEmptySection(pinned)
        groupNotesByDate(list)
    }

    private fun sortPinnedNotes(list: MutableList<LocalFilesInfo>) {
        if (viewModel.noteDir.sortType == 1) {
            list.sortByDescending { it.updateTime }
        } else {
            list.sortBy { it.updateTime }
        }
    }

    private fun showNotes(notes: MutableList<LocalFilesInfo>) {
        // An empty folder drops all sections and shows the empty state instead of leaving stale
        // rows.
        if (notes.isEmpty()) {
            clearSections()
            binding.emptyState.root.isVisible = true
            return
        }
        // 确保顶部入口 Adapter 只添加一次
        if (viewModel.loading.value != true && !concatAdapter.adapters.contains(addFolderAdapter)) {
            concatAdapter.addAdapter(0, addFolderAdapter)
        }
        submitNotes(notes)
    }

    private fun handleIntent(intent: Intent) {
        val tagName = intent.getStringExtra("folderName")
        // Without a folder name there is nothing to query, so the activity closes.
        if (tagName == null) {
            finish()
            return
        }
        this.folderName = tagName
        binding.folderNameText.text = NoteUtils.getLocalizedName(this, folderName)
        refreshData()
    }

    private fun onBackButtonClick() = run { onBackPressed() }

    fun showSortDialog(actionType: String, sortInfo: SortFileInfo?) {
        val sortMenu = SortPopup(
            context = this,
            sortInfo,
            actionType = actionType,
        ) { it: SortFileInfo ->
            onSortSelected(actionType, it)
        }
        sortMenu.togglePopup(binding.sortButton)
    }

    private fun onSortSelected(actionType: String, sortFileInfo: SortFileInfo) {
        // The new choice is applied in memory before it is saved. refreshData(true) then rebuilds
        // the sections in the new order without waiting for the save.
        viewModel.noteDir = sortFileInfo
        lifecycleScope.launch {
            SortPopup.saveSortInfo(actionType, sortFileInfo)
        }
        refreshData(true)
        EventHelp.uploadWithAppContext(
            "vault_sort_switch", hashMapOf(
                "type" to ImportType.NOTE.getEventName(),
                "sort" to when (viewModel.noteDir?.sortType) {
                    // The analytics label maps sortType 0 to 3 onto time or size order, and any
                    // other value is reported as time_asc.
                    0 -> "time_asc"
                    1 -> "time_desc"
                    2 -> "size_asc"
                    3 -> "size_desc"
                    else -> "time_asc"
                }
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshEvent: FileRefreshEvent) {
        refreshData()
    }

    /**
     * Returns the launched Job. With changeSort true, sections are cleared first so insertSection
     * places every section again under the new order.
     */
    private fun refreshData(changeSort: Boolean = false) = lifecycleScope.launch {
        if (changeSort) {
            clearSections()
        }
        val notes = appDb.localFilesInfoDao.queryNotesByFolder(folderName).toMutableList()
        // The count label shows the folder's note total followed by the lowercase localized word
        // for notes.
        binding.countText.text = "${notes.size} ${
            getString(R.string.notes).lowercase()
        }"
        noteCount = notes.size
        showNotes(notes)
    }

    companion object {

        fun start(
            context: Context,
            folderName: String,
        ) {
            // CloseEvent is posted before the new activity starts, so an open instance subscribed
            // to EventBus finishes first.
            EventBus.getDefault().post(CloseEvent)
            val intent = Intent(context, NoteFolderDetailActivity::class.java)
            intent.putExtra("folderName", folderName)
            context.startActivity(intent)
        }
    }
}
