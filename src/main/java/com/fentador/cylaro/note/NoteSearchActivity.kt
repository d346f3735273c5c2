/*
 * Searches notes by keyword, optionally limited to the folder named in the launching intent, and
 * shows the matches in a list. Three triggers feed launchSearch: typed text after a 300 ms
 * debounce, pressing the search key, and resuming with non-blank input. launchSearch cancels any
 * running query before starting a new one. A blank keyword or an empty result shows the empty view
 * instead of the list. Tapping a result hides the keyboard, opens the note editor and posts a
 * click event.
 */
package com.fentador.cylaro.note

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchActivityBinding
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.hideKeyboard
import com.fentador.cylaro.tool.showKeyboard
import com.fentador.cylaro.tool.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Activity to search for notes by keyword.
 */
class NoteSearchActivity : TopBaseActivity() {
    private lateinit var binding: SearchActivityBinding
    /**
     * Read once on first access; null when the intent has no "folderName" extra, and passed
     * unchanged to searchNote.
     */
    private val folderName: String? by lazy { intent.getStringExtra("folderName") }
    /**
     * Holds the latest search coroutine so the next search can cancel it; null until the first
     * search.
     */
    private var searchJob: Job? = null

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other editor actions to default handling; true marks the search
        // key as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val text = v.text.toString()
        // Whitespace-only text such as "   " shows the empty view without running a query.
        if (text.isBlank()) {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return true
        }
        launchSearch(text)
        return true
    }


    /*
     * UI click listeners.
     */

    private fun onBackClicked(view: View) = finish()

    /*
     * Input collector for debounced search.
     */

    private inner class SearchInputCollector : FlowCollector<String> {
        // Called by collect once for each text value that passes debounce and
        // distinctUntilChanged.
        override suspend fun emit(value: String) = onSearchText(value)

        private fun onSearchText(text: String) {
            if (text.isBlank()) {
                binding.emptyView.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else launchSearch(text)
        }
    }

    /*
     * Lifecycle callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPagePadding(binding.root)
        binding.back.setOnClickListener { onBackClicked(it) }
        // debounce(300) emits only after typing pauses for 300 ms, and distinctUntilChanged drops
        // a value equal to the last one. Example: with "ab" already emitted, typing "abc" and
        // deleting back to "ab" within 300 ms triggers no new search.
        lifecycleScope.launch { binding.input.flow().debounce(300).distinctUntilChanged().collect(SearchInputCollector()) }
        binding.input.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

        // Focus and keyboard are requested 200 ms after setup, once the content view is set.
        binding.root.postDelayed({ focusSearchInput() }, 200)
    }

    override fun onRestart() {
        super.onRestart()
        // Restores focus and the keyboard when returning to this screen, for example from the note
        // editor.
        binding.root.postDelayed({ refocusSearchInput() }, 100)
    }

    override fun onResume() {
        super.onResume()
        val text = binding.input.text.toString()
        // Re-queries with the current text on every resume, so the list reloads after returning
        // from the editor.
        if (text.isNotBlank()) launchSearch(text)
    }

    /*
     * Launches search coroutine based on keyword.
     */

    private fun launchSearch(text: String) {
        // Cancelling first stops an older query's results from replacing those of a newer keyword.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val resultList = appDb.localFilesInfoDao
                .searchNote(text, folderName)

            if (resultList.isEmpty()) {
                binding.emptyView.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                // Each search builds a fresh adapter with its own keyword.
                val adapter = NoteSearchAdapter(text) { item ->
                    binding.input.hideKeyboard()
                    NoteEditorLauncher.startNoteEditor(
                        context = this@NoteSearchActivity,
                        id = item.id
                    )
                    EventPairSender.postEventPair(
                        "keywords",
                        text,
                        EventHelp,
                        "vault_notes_search_click",
                    )
                }
                adapter.submitList(resultList)
                binding.recyclerView.adapter = adapter
                binding.emptyView.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            // Sent after every completed search, including empty ones, where num_search is 0.
            EventHelp.uploadWithAppContext(
                "vault_notes_search_show", mapOf(
                    "keywords" to text, "num_search" to resultList.size
                )
            )
        }
    }

    /*
     * Re-focuses the input and shows the keyboard.
     */

    private fun refocusSearchInput() {
        binding.input.requestFocus()
        binding.input.performClick()
        binding.input.showKeyboard()
    }

    private fun focusSearchInput() {
        binding.input.requestFocus()
        binding.input.performClick()
        binding.input.showKeyboard()
    }
}
