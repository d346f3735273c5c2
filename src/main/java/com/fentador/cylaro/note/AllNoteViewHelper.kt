/*
 * Builds and maintains a RecyclerView of notes through a ConcatAdapter holding a search header, a
 * pinned section and one NoteAdapter per month label. refreshData loads every note from appDb on
 * the activity's lifecycleScope, then either shows the empty state or rebuilds the pinned section
 * and the month groups. groupedAdapters maps each header to its NoteAdapter and is kept in step
 * with the adapters inside concatAdapter; the pinned section is the one adapter built with
 * collapsible = true. Selection mode follows viewModel.loading: a long press sets it true, the
 * observer hides the search header and pinned section, and the delete and move flows set it back
 * to false.
 */
package com.fentador.cylaro.note

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.binding.SelectionPanelBinding
import app.cylaro.adapter.ClickBinder
import com.fentador.cylaro.R
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.FileDeleteDialog
import com.fentador.cylaro.dialog.VaultImportResultDialog
import com.fentador.cylaro.drive.GoogleDriveServiceHelper
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.event.EventHelp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Responsible for:
 * * Adding grouped note lists
 * * Sorting and grouping notes
 * * Managing selection UI (checkboxes, operation buttons)
 * * Refreshing data from the database
 */
class AllNoteViewHelper(
    val activity: TopBaseActivity,
    val viewModel: NoteSelectViewModel,
    val googleDriveServiceHelper: GoogleDriveServiceHelper
) {
    /**
     * Inflated without a parent, so only the views reached through this binding are wired here.
     */
    val binding: SelectionPanelBinding =
        SelectionPanelBinding.inflate(activity.layoutInflater, null, false)
    /**
     * Created lazily on first access, which is setupListeners during init, before any group is
     * added.
     */
    private val concatAdapter: ConcatAdapter by lazy { createAdapter() }

    // Top‑level search header
    private val searchHeaderAdapter: AddFolderAdapter =
        AddFolderAdapter { openSearchActivity() }

    /**
     * Keys are month labels from NoteAdapter.formatMonthLabel, plus the pinned header string for
     * the pinned section.
     */
    private val groupedAdapters = mutableMapOf<String, NoteAdapter>()
    private val allNotes = mutableListOf<LocalFilesInfo>()

    /**
     * setupListeners must run first so the RecyclerView already holds concatAdapter when the
     * observer and the coroutine from refreshData start adding or removing adapters.
     */
    init {
        setupListeners()
        observeSelection()
        refreshData()
    }

    private fun openSearchActivity() {
        val intent = Intent(activity, NoteSearchActivity::class.java)
        activity.startActivity(intent)
    }

    private fun createAdapter(): ConcatAdapter {
        // No initial adapters – groups are added dynamically
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        return ConcatAdapter(config)
    }

    /**
     * distinctUntilChanged lets setSelectionMode run only when the value actually switches, so
     * setting true or false twice does not add or remove the search header and pinned section
     * again.
     */
    private fun observeSelection() {
        viewModel.loading
            .distinctUntilChanged()
            .observe(activity) { isSelectionMode ->
                setSelectionMode(isSelectionMode)
            }
    }

    private fun setupListeners() {
        binding.recyclerView.adapter = concatAdapter
        binding.deleteItems.setOnClickListener { onDeleteClick(it) }
        binding.transferItems.setOnClickListener { onMoveClick(it) }
    }

    // ---------- Public API ----------

    /**
     * Reloads all notes from the database, re‑sorts and regroups them.
     * @param changeSort if true, clears existing groups before rebuilding (used when sort order changes)
     */
    fun refreshData(changeSort: Boolean = false): Job {
        // The Job is returned so callers can wait for or cancel the reload. Without changeSort,
        // existing group adapters keep their positions and only get re-sorted lists; clearing them
        // makes every group go through addGroupAdapter again, which places it by the current sort
        // direction.
        return activity.lifecycleScope.launch {
            if (changeSort) clearGroups()
            val notes = appDb.localFilesInfoDao.queryAllNotes().toMutableList()
            storeNotes(notes)
            showNotes(notes)
        }
    }

    // ---------- Data loading & display ----------

    private fun storeNotes(notes: List<LocalFilesInfo>) {
        allNotes.clear()
        allNotes.addAll(notes)
    }

    private fun showNotes(notes: List<LocalFilesInfo>) {
        // clearGroups also drops the pinned section; the search header is not tracked in
        // groupedAdapters and stays if present.
        if (notes.isEmpty()) {
            clearGroups()
            binding.emptyState.root.visibility = View.VISIBLE
        } else {
            // In selection mode the search header is left out, because exitSelectionView puts it
            // back at index 0 when selection ends.
            if (viewModel.loading.value != true && !concatAdapter.adapters.contains(searchHeaderAdapter)) {
                concatAdapter.addAdapter(0, searchHeaderAdapter)
            }
            updateList(notes)
        }
    }

    private fun updateList(notes: List<LocalFilesInfo>) {
        // Pinned notes are not removed from notes, so each pinned note shows both in the pinned
        // section and in its month group.
        val pinned = notes.filter { it.pinnedTime > 0 }.toMutableList()
        binding.emptyState.root.visibility = View.GONE

        sortNotes(pinned)
        updateSelectionGroup(pinned)
        groupNotes(notes)
    }

    private fun sortNotes(notes: MutableList<LocalFilesInfo>) {
        // sortType 1 orders newest first; any other value orders oldest first.
        if (viewModel.noteDir.sortType == 1) {
            if (notes.size > 1) notes.sortByDescending { it.updateTime }
        } else {
            if (notes.size > 1) notes.sortBy { it.updateTime }
        }
    }

    // ---------- Grouping logic ----------

    private fun groupNotes(notes: List<LocalFilesInfo>) {
        // groupBy keeps labels in the order they first appear in notes, so groups are visited in
        // database order, not date order.
        val groups = notes.groupBy { note ->
            NoteAdapter.formatMonthLabel(activity, note.updateTime)
        }

        for ((name, groupNotes) in groups) {
            addOrUpdateGroup(name, groupNotes)
        }

        // Remove groups that no longer exist
        val collapsibleAdapters = concatAdapter.adapters.filterIsInstance<NoteAdapter>()
        for (adapter in collapsibleAdapters) {
            // The pinned adapter is skipped here because updateSelectionGroup alone adds and
            // removes it. Example: if the last note of a month moves to another month, that
            // month's label is missing from groups and its adapter is dropped from both the map
            // and concatAdapter.
            if (!adapter.collapsible && !groups.keys.any { name -> name == adapter.header }) {
                groupedAdapters.remove(adapter.header)
                concatAdapter.removeAdapter(adapter)
            }
        }
    }

    private fun addOrUpdateGroup(groupName: String, notes: List<LocalFilesInfo>) {
        // Notes inside a group follow the same direction as sortNotes.
        val sortedNotes = if (viewModel.noteDir.sortType == 1) {
            notes.sortedByDescending { it.updateTime }
        } else {
            notes.sortedBy { it.updateTime }
        }

        val existingAdapter = groupedAdapters[groupName]
        if (existingAdapter != null) {
            // An existing adapter keeps its place in concatAdapter; only newly created groups are
            // positioned by addGroupAdapter.
            existingAdapter.currentList = sortedNotes.toMutableList()
        } else {
            val newAdapter = NoteAdapter(
                header = groupName,
                showHeader = false,
                collapsible = false,
                isSelected = viewModel::isSelected,
                onClickListener = this::onClickNoteItem,
                onLongClickListener = this::onLongClickNoteItem,
                googleDriveServiceHelper = googleDriveServiceHelper
            )
            newAdapter.currentList = sortedNotes.toMutableList()
            groupedAdapters[groupName] = newAdapter
            addGroupAdapter(newAdapter)
        }
    }

    // ---------- Click interception ----------

    private fun onClickNoteItem(note: LocalFilesInfo) {
        // While selection mode is on, a tap toggles the note instead of opening the editor.
        if (viewModel.loading.value == true) {
            viewModel.toggleSelect(note)
        } else {
            NoteEditorLauncher.startNoteEditor(activity, note.id)
        }
    }

    private fun onLongClickNoteItem(note: LocalFilesInfo): Boolean {
        // Returning false leaves the long press unconsumed when selection mode is already on.
        if (viewModel.loading.value == true) return false
        viewModel.toggleSelect(note)
        // LiveData setValue notifies active observers at once, so the search header and pinned
        // section are already removed before scrollToCard counts positions.
        viewModel.loading.value = true
        scrollToCard(note)
        return true
    }

    private fun scrollToCard(note: LocalFilesInfo) {
        // Counts one header row per date group plus its items, and skips the pinned section.
        // Example: the second note of the first group gives pos 2.
        var pos = -1
        for (adapter in concatAdapter.adapters) {
            if (adapter !is NoteAdapter || adapter.collapsible) continue
            pos++ // group header
            for (item in adapter.currentList) {
                pos++
                LogUtils2.logMessage("pos $pos")
                if (item.id == note.id) {
                    LogUtils2.logMessage("scroll to $pos")
                    // The jump brings the row near the screen, and the smooth scroll 50 ms later
                    // settles it; if the note is in no counted group, nothing scrolls.
                    binding.recyclerView.scrollToPosition(pos)
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.smoothScrollToPosition(pos)
                    }, 50)
                    return
                }
            }
        }
    }

    private fun updateSelectionGroup(pinned: List<LocalFilesInfo>) {
        if (pinned.isNotEmpty()) {
            // The pinned section is found by its collapsible flag rather than by key.
            val pinnedAdapter = groupedAdapters.values.find { it.collapsible } ?: run {
                val header = activity.getString(R.string.recents_pinned)
                val newAdapter = NoteAdapter(
                    header = header,
                    showHeader = true,
                    collapsible = true,
                    isSelected = viewModel::isSelected,
                    onClickListener = this::onClickNoteItem,
                    onLongClickListener = this::onLongClickNoteItem,
                    googleDriveServiceHelper = googleDriveServiceHelper
                )
                groupedAdapters[newAdapter.header] = newAdapter
                // Index 1 puts the pinned section right after the search header at index 0.
                concatAdapter.addAdapter(1, newAdapter)
                newAdapter
            }
            pinnedAdapter.currentList = pinned
        } else {
            val existing = groupedAdapters.values.find { it.collapsible }
            if (existing != null) {
                groupedAdapters.remove(existing.header)
                concatAdapter.removeAdapter(existing)
            }
        }
    }

    private fun setSelectionMode(selectionMode: Boolean) {
        if (selectionMode) {
            enterSelectionView()
        } else {
            exitSelectionView()
        }

        // Every tracked adapter is flagged, including the pinned one while it is detached in
        // selection mode.
        groupedAdapters.values.forEach { it.isSelectMode = selectionMode }

        binding.operationContainer.visibility = if (selectionMode) View.VISIBLE else View.GONE
        animateOperationBar(selectionMode)
    }

    private fun animateOperationBar(show: Boolean) {
        // Shown, the bar slides to its resting place; hidden, it is moved down by its own height.
        binding.operationContainer.animate()
            .translationY(if (show) 0f else binding.operationContainer.height.toFloat())
            .setDuration(500)
            .start()
    }

    fun setAllSelected(all: Boolean) {
        if (all) selectAllNotes() else clearSelection()
        viewModel.selectedCount.value = viewModel.selectedNotes.size
        // A full rebind lets every row read viewModel::isSelected again and redraw its checkbox.
        concatAdapter.notifyDataSetChanged()
    }

    private fun selectAllNotes() {
        viewModel.selectedNotes.clear()
        for ((_, adapter) in groupedAdapters) {
            // Pinned notes are also present in their month groups, so skipping the pinned adapter
            // keeps each note from being added twice.
            if (adapter.collapsible) continue
            viewModel.selectedNotes.addAll(adapter.currentList)
        }
    }

    fun isAllSelected(): Boolean {
        val selectedCount = viewModel.selectedNotes.size
        var totalItems = 0
        for ((_, adapter) in groupedAdapters) {
            if (adapter.collapsible) continue
            totalItems += adapter.currentList.size
        }
        // Only month groups count toward the total. Example: groups with 3 and 2 notes and 5
        // selected give true.
        return selectedCount == totalItems
    }

    private fun clearSelection() {
        viewModel.selectedNotes.clear()
    }

    private fun removeStaleGroups() {
        val currentHeaders = concatAdapter.adapters
            .filterIsInstance<NoteAdapter>()
            .map { it.header }
        val staleKeys = groupedAdapters.keys.filter { it !in currentHeaders }
        for (key in staleKeys) {
            groupedAdapters.remove(key)?.let { concatAdapter.removeAdapter(it) }
        }
    }

    private fun clearGroups() {
        // Only tracked NoteAdapters are removed; the search header stays in concatAdapter.
        groupedAdapters.values.forEach { concatAdapter.removeAdapter(it) }
        groupedAdapters.clear()
    }

    /**
     * existing is an adapter already listed and added the new one. With direction 1, the new group goes before the
     * first older group. Example: groups at 300 and 100, new at 200, so it lands between them. The
     * pinned section never yields its place.
     */
    private fun isBefore(existing: NoteAdapter, added: NoteAdapter): Boolean {
        val sortType = viewModel.noteDir.sortType
        if (sortType == 1) {
            if (existing.collapsible) return false
            if (existing.getLastUpdateTime() < added.getLastUpdateTime()) return true
        } else {
            if (existing.collapsible) return false
            // Ascending order: an existing group whose last update is later than the new one's
            // yields its place. Example: existing 300, new 200, so the new group goes before it.
            if (existing.getLastUpdateTime() > added.getLastUpdateTime()) return true
        }
        return false
    }

    private fun addGroupAdapter(adapter: NoteAdapter) {
        val adapters = concatAdapter.adapters
        // The search header fails the NoteAdapter check and is never chosen; when no group yields,
        // -1 appends the new group at the end.
        val insertIndex = adapters.indexOfFirst { it is NoteAdapter && isBefore(it, adapter) }

        if (insertIndex == -1) {
            concatAdapter.addAdapter(adapter)
        } else {
            concatAdapter.addAdapter(insertIndex, adapter)
        }
    }

    private fun enterSelectionView() {
        // The pinned section is hidden in selection mode, matching selectAllNotes and
        // isAllSelected, which count only month groups.
        concatAdapter.removeAdapter(searchHeaderAdapter)
        val collapsibleAdapter = groupedAdapters.values.find { it.collapsible }
        collapsibleAdapter?.let { concatAdapter.removeAdapter(it) }
    }

    private fun exitSelectionView() {
        // Restores the layout that enterSelectionView changed: search header at 0, pinned section
        // at 1.
        concatAdapter.addAdapter(0, searchHeaderAdapter)
        val collapsibleAdapter = groupedAdapters.values.find { it.collapsible }
        collapsibleAdapter?.let { concatAdapter.addAdapter(1, it) }
        clearSelection()
    }

    private fun onDeleteClick(view: View) {
        if (viewModel.selectedNotes.isNullOrEmpty()) {
            showLongAppToastMessage(activity.getString(R.string.select_one))
            return
        }

        // Sent as "no_" plus the count, so 3 selected notes give "no_3".
        val selectedCount = "no_" + viewModel.selectedNotes.size
        EventHelp.uploadWithAppContext(
            "vault_menu_delete_show1",
            mapOf("type" to "notes", "num_check" to selectedCount)
        )

        val deleteDialog = FileDeleteDialog(
            activity,
            ImportType.NOTE.getActionType(),
            viewModel.selectedNotes
        ) { deleteOriginal, isRecycleBin, type, showResult ->
            onDeleteConfirmed(deleteOriginal, isRecycleBin, type, showResult)
        }
        deleteDialog.show()
    }

    private fun onDeleteConfirmed(
        deleteOriginal: Boolean,
        isRecycleBin: Boolean,
        selectNum: Int,
        showResult: Boolean
    ) {
        ToastTool.showToastFromAnyThread(activity.getString(R.string.delete_group_modal_start))
        // When the originals are deleted, selection is reset only once the result dialog calls
        // back; otherwise it is reset at once.
        if (deleteOriginal) {
            showNoteDialog(
                activity,
                ImportType.NOTE.getActionType(),
                isRecycleBin,
                selectNum,
                1
            ) { resetSelection() }
        } else {
            resetSelection()
        }
    }

    private fun resetSelection() {
        viewModel.selectedNotes.clear()
        // Setting loading to false makes the observer leave selection mode and restore the search
        // header and pinned section.
        viewModel.loading.value = false
        viewModel.selectedCount.value = 0
        // Puts the ClickBinder default listener back on the default EventBus once the selection is
        // over.
        ClickBinder.installDefaultListener(EventBus.getDefault())
    }

    private fun onMoveClick(view: View) {
        if (viewModel.selectedNotes.isNullOrEmpty()) {
            showLongAppToastMessage(activity.getString(R.string.select_one))
            return
        }
        val filesMoveDialog =
            MoveNoteDialog(activity, viewModel.selectedNotes) { onMoveTargetChosen(it) }
        filesMoveDialog.show()
    }

    private fun onMoveTargetChosen(selectedFolderName: String) {
        // Ends selection the same way resetSelection does once a folder has been picked.
        ClickBinder.installDefaultListener(EventBus.getDefault())
        viewModel.selectedNotes.clear()
        viewModel.loading.value = false
        viewModel.selectedCount.value = 0
    }

    private fun showNoteDialog(
        context: Context,
        actionType: String,
        isRecycleBin: Boolean,
        selectNum: Int,
        mode: Int,
        function: (() -> Unit)? = null,
    ) {
        // selectNum is passed as the success count and mode as the result type; a null function
        // leaves the dialog callback doing nothing.
        VaultImportResultDialog(
            context,
            actionType,
            "",
            isRecycleBin,
            successCount = selectNum,
            resultType = mode
        ) { function?.invoke() }.show()
    }
}
