/*
 * Shows the entries of a zip archive as a browsable folder tree and asks for a password when the
 * archive needs one. The view model is built from the file at path. It publishes the current
 * DirectoryNode through result and its load progress through state, and onCreate observes both.
 * Tapping a folder row or the parent button writes a new node into result, which refills the
 * adapter, while submitting a password calls viewModel.load. Path validation in onCreate returns
 * before the observers are registered.
 */
package com.fentador.cylaro.ui.activity

import app.cylaro.adapter.ClickBinder
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumItemBinding
import app.ui.binding.PasswordListBinding
import org.greenrobot.eventbus.EventBus
import com.fentador.cylaro.R
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.dialog.FilePreviewPopupMenu
import com.fentador.cylaro.tool.DirectoryNode
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.PasswordRequiredException
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.WrongPasswordException
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.hideKeyboard
import com.fentador.cylaro.viewmodel.ZipPreviewViewModel
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zip.ZipEncryptionChecker

 class ZipPreviewActivity : SimplePreviewActivity() {
    private lateinit var binding: PasswordListBinding
    /**
     * Created lazily on first access, using a factory that takes File(path), so it is only touched
     * after onCreate has checked the path.
     */
    private val viewModel: ZipPreviewViewModel by viewModels(factoryProducer = {
        ZipPreviewViewModel.factory(File(path))
    })
    private val adapter by lazy {
        PreviewAdapter()
    }

    /**
     * Reports the select toggle's state, which starts from the "isSelected" extra and flips on
     * each tap. Since binding is lateinit, calling this before onCreate sets it would throw.
     */
    override fun isSelected(): Boolean = binding.select.isSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = PasswordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPagePadding(binding.root)
        // A null, empty, missing or directory path shows a failure toast and finishes. The return
        // keeps the rest of the setup and the view model observers from running.
        if (path.isNullOrEmpty() || !File(path).exists() || File(path).isDirectory) {
            this.showShortToastMessage(getString(R.string.title_open_file_fail))
            finish()
            return
        }
        binding.back.setOnClickListener(this::onBackClick)
        binding.backToParent.setOnClickListener(this::onParentClick)
        binding.title.text = fileName.ifEmpty { File(path).name }
        val selected: Boolean = intent.getBooleanExtra("showSelect", true)
        binding.select.visibility = if (selected) View.VISIBLE else View.GONE
        binding.select.isSelected = intent.getBooleanExtra("isSelected", false)
        // The menu appears only when the select toggle is hidden and showEdit is true. For
        // example, showSelect=false with showEdit=true gives a visible menu.
        binding.menu.visibility =
            if (binding.select.visibility == View.VISIBLE || !showEdit) View.GONE else View.VISIBLE
        binding.select.setOnClickListener(this::onSelectClick)
        binding.menu.setOnClickListener(this::onMenuClick)
        binding.recyclerView.adapter = adapter
        binding.password.setOnEditorActionListener(this::onEditorAction)
        binding.ok.setOnClickListener(this::onUnlockClick)
        // result drives the list contents, while state drives the spinner, the password prompt and
        // error handling.
        viewModel.result.observe(this, this::onFileListChanged)
        viewModel.state.observe(this, this::onStateChanged)
    }

    private fun onParentClick(v: View) {
        // At the root the parent is null, so nothing changes. Otherwise, setting result to the
        // parent refreshes the list through onFileListChanged.
        viewModel.result.value?.parent?.let {
            viewModel.result.value = it
        }
    }

    private fun onSelectClick(v: View) {
        v.isSelected = !v.isSelected
    }

    private fun onMenuClick(v: View) {
        EventHelp.uploadWithAppContext(
            "vault_browse_docs_self_click", mapOf(
                "fuc_type" to "more",
                "file_type" to "zip"
            )
        )
        // Without fileInfo no menu opens. The rename callback sets the title to the new base name
        // followed by fileInfo's suffix, and it reinstalls the click listener whether or not a
        // name was returned.
        fileInfo?.let { file ->
            FilePreviewPopupMenu(this, file, modifyDataListener = {
                if (null != it) {
                    binding.title.text = buildString {
                        append(it)
                        append(this@ZipPreviewActivity.fileInfo!!.suffix)
                    }
                }
                ClickBinder.installDefaultListener(EventBus.getDefault())
            }).showAtAnchor(binding.menu)

        }

    }

    /**
     * Loading only shows the spinner. Errors are handled by exception type: a missing password
     * opens the prompt, a wrong password flashes the input red, and any other error closes the
     * screen.
     */
    private fun onStateChanged(d: DataState<DirectoryNode>) { when (d) {
        DataState.Loading -> {
            binding.loading.visibility = View.VISIBLE
        }

        is DataState.Error -> {
            d.exception.printStackTrace()
            if (d.exception is PasswordRequiredException) {
                binding.loading.visibility = View.GONE
                binding.passwordContainer.visibility = View.VISIBLE
                binding.password.requestFocus()
                binding.password.performClick()
            } else if (d.exception is WrongPasswordException) {
                // Runs in lifecycleScope, so the 2500 ms delay does not block the main thread and
                // the highlight is restored afterwards unless the activity is destroyed first.
                lifecycleScope.launch {
                    this@ZipPreviewActivity.showShortToastMessage("Wrong password")
                    binding.loading.visibility = View.GONE
                    binding.passwordContainer.visibility = View.VISIBLE
                    binding.passwordInputContainer.isSelected = true
                    binding.password.setTextColor(resources.getColor(R.color.polar_red))
                    delay(2500)
                    binding.passwordInputContainer.isSelected = false
                    binding.password.setTextColor(resources.getColor(R.color.file_item_title))
                }
            } else {
                this.showShortToastMessage(getString(R.string.title_open_file_fail))
                finish()
            }
        }

        is DataState.Success -> {
            binding.passwordContainer.visibility = View.GONE
            binding.password.clearFocus()
            binding.password.hideKeyboard()
            binding.loading.visibility = View.GONE
            // A success carrying null data is treated like an unreadable archive.
            if (null == d.data) {
                this.showShortToastMessage(getString(R.string.title_open_file_fail))
                finish()
            }
        }
    } }

    /**
     * Replaces the whole list with the node's direct children and hides the parent button when the
     * node is the root.
     */
    private fun onFileListChanged(node: DirectoryNode) {
        LogUtils2.logMessage(node.toString())
        binding.backToParent.visibility =
            if (null == node.parent) View.GONE else View.VISIBLE
        adapter.data.clear()
        adapter.data.addAll(node.children)
        adapter.notifyDataSetChanged()
    }

    private fun onUnlockClick(ok: View) {
        // Empty input is rejected here, so load is only ever called with a non-empty password.
        if (binding.password.text.toString().isEmpty()) {
            this.showShortToastMessage(getString(R.string.file_operate_error_password_cannot_be_empty)
            )
            return
        }
        viewModel.load(binding.password.text.toString())
    }

    private fun onEditorAction(v: TextView, a: Int, e: KeyEvent?): Boolean {
        // 按下键盘的完成键时提交密码
        if (a == EditorInfo.IME_ACTION_DONE) {
            binding.ok.performClick()
        }
        // Returning true consumes every editor action, not just Done.
        return true
    }

    private fun onBackClick(unused: View) {
        this.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // If the encryption check throws, the file counts as not encrypted and the analytics event
        // is still sent.
        val hasPwd =
            (runCatching { ZipEncryptionChecker(path).isEncrypted() }.getOrDefault(false)

                    )
        var name = fileName
        // The event's file_type is the text after the last dot of fileName, or empty when it has
        // no dot. For example, "a.b.zip" gives "zip".
        name = name.substringAfterLast(".", "")
        EventHelp.uploadWithAppContext(
            "preview_zip_show", mapOf(
                "from" to fromType, "file_type" to name,
                "pwd" to if (hasPwd) "has" else "no"
            )
        )
    }

    /**
     * Rows are bound from data, which onFileListChanged clears and refills before calling
     * notifyDataSetChanged.
     */
    private inner class PreviewAdapter(
        val data: MutableList<DirectoryNode> = mutableListOf<DirectoryNode>()
    ) : RecyclerView.Adapter<PreviewAdapter.ViewHolder>() {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val node = data[position]
            if (node.isDirectory) {

                holder.binding.icNext.visibility = View.VISIBLE
                holder.binding.cover.setImageResource(
                    R.drawable.ic_file_dir
                )
                holder.binding.name.text = node.name
                // Counts direct children only, so a folder holding three entries shows "3 items".
                holder.binding.count.text =
                    node.children.size.toString() + " items"
                holder.binding.root.setOnClickListener { v: View ->
                    selectItem(
                        node,
                        v
                    )
                }
            } else {
                holder.binding.icNext.visibility = View.GONE
                holder.binding.cover.setImageResource(
                    Utils.getIconResByName(
                        node.name
                    )
                )
                holder.binding.name.text = node.name
                holder.binding.count.text = Utils.formatFileSize(node.size)

                // File rows get an empty listener, which replaces any folder listener left on a
                // recycled holder, so tapping a file does nothing.
                holder.binding.root.setOnClickListener {

                }
            }
            // The divider is hidden on the last row. With four rows, only position 3 has no
            // divider.
            holder.binding.divider.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val bindingce = AlbumItemBinding.inflate(
                layoutInflater, parent, false
            )
            return ViewHolder(bindingce)
        }

        // 进入所点击的目录
        private fun selectItem(node: DirectoryNode, v: View) {
            // Uses the same navigation path as the parent button: setting result makes the
            // observer rebuild the list for this folder.
            viewModel.result.value = node
        }

        inner class ViewHolder(val binding: AlbumItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
