package com.fentador.cylaro.note

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerBinding
import com.fentador.cylaro.tool.NoteUtils

/**
 * The folders page of the notes screen: the "add folder" row and every notes folder with its
 * note count.
 */
class AllNoteFolderViewHelper(activity: AppCompatActivity) {
    val binding: RecyclerBinding = RecyclerBinding.inflate(activity.layoutInflater)
    private val adapter = AllNoteFolderAdapter(activity)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    fun refresh() {
        adapter.items = NoteUtils.getNotesByFolder()
    }
}
