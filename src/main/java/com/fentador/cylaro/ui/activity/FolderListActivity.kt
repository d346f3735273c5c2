/*
 * Shows the folders for one action type in a two-column grid, merging the directory under the
 * primary path with the matching directory under the SD card path when that path is set.
 * loadFolders builds FolderData entries from the file system plus a database lookup and gives them
 * to the adapter. It then calls onSortChanged, which reads them back, sorts them and appends empty
 * placeholder items. Menu, add-dialog and permission callbacks pass work to the presenter or the
 * picture tools, and the result comes back through onFolderChanged or refreshFolders.
 */
package com.fentador.cylaro.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import app.cylaro.adapter.FolderAdapter
import app.ui.binding.MainBinding2
import contract.DriveStore
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.EmptyModel
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.dialog.SortPopup.SortFileInfo
import com.fentador.cylaro.mvp.persenter.FolderListPresenter
import com.fentador.cylaro.tool.getExtendedDialogOptions
import com.fentador.cylaro.tool.getLabel
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.tool.isFileExists
import com.fentador.cylaro.tool.picture.importFile
import com.fentador.cylaro.tool.picture.startRecording
import com.fentador.cylaro.tool.picture.takePhoto
import com.fentador.cylaro.widget.addbutton.AddFloatDialog
import java.io.File

@Deprecated("不知道干嘛用的了")
class FolderListActivity : BaseActivity<FolderListPresenter>(),
    DriveStore.View2 {
    /**
     * Assigned in getRootView; initPresenter reads binding.toolbar, so it must run after
     * getRootView or the lateinit access throws.
     */
    private lateinit var binding: MainBinding2
    var adapter: FolderAdapter? = null
    var sortState: SortFileInfo? = null
    /**
     * Sorted folders from the latest onSortChanged pass, without placeholders; loadFolders reads
     * its first entry for the auto-select step.
     */
    var folders: List<com.fentador.cylaro.data.FolderData> = mutableListOf()
    /**
     * Falls back to an empty string when the extra is absent; the value is the key for SpUtils and
     * the path lookups below.
     */
    private val actionType: String by lazy {
        intent.getStringExtra("action_type") ?: ""
    }

    companion object {
        fun start(activity: Context, actionType: String?) {
            val intent = Intent(activity, FolderListActivity::class.java)
            intent.putExtra("action_type", actionType)
            activity.startActivity(intent)
        }
    }




    /**
     * Only FolderData items are passed, so the trailing EmptyModel placeholders never reach the
     * presenter's folder list.
     */
    private fun showFolderMenu(model: FolderData, madp: PopupMenu) {
        presenter?.showBuildDirDialog(
            adapter?.getData()?.mapNotNull { it as? FolderData } ?: mutableListOf(),
            model, actionType, madp
        )
    }

    private fun onFolderMenuClick(model: FolderData, madp: PopupMenu){
        presenter?.showConfirmDialog(model,actionType,madp)
    }

    private fun onAddClick(v: View) {
        val dialog = createAddDialog()
        dialog.click(this, supportFragmentManager, "dialogFragment")
    }

    override fun onFolderChanged(isUpdate: Boolean, info: FolderData) {
        loadFolders(isUpdate, info)
    }


    private fun createAddDialog(): AddFloatDialog {
        // The callback reloads the grid, so folders created from this dialog appear without
        // leaving the screen.
        val dialog = AddFloatDialog({
            refreshFolders()
        })
        val bundle = Bundle()
        bundle.putStringArrayList(
            "dialogActionList",
            ArrayList(getExtendedDialogOptions(actionType))
        )
        bundle.putString("action_type", actionType)
        dialog.arguments = bundle
        return dialog
    }

    override fun initPresenter(): FolderListPresenter {
        return FolderListPresenter(actionType, binding.toolbar.root)
    }

    /**
     * isUpdate and folder are only used for the auto-select step at the end; every other caller
     * passes false and null.
     */
    private fun loadFolders(isUpdate: Boolean, folder: FolderData?) {
        // 加载文件夹列表

        val dir = File(PictureConstant.getActionPath(actionType))
        val cdir = dir.listFiles()
        // A missing or unreadable primary directory leaves the adapter's current items untouched,
        // and the SD card directory is not checked either.
        if (cdir == null) {

            return
        }
        val folderList = cdir.toMutableList()

        if (PictureConstant.getSdCardPath().length > 0) {
            val sdir = File(PictureConstant.getActionPath(actionType, true)).listFiles()
            sdir?.let {
                folderList.addAll(it)
            }
        }
        // set.add returns false for a name already seen, so the primary path's entry wins. For
        // example, primary [Default] plus SD [Default, Trip] gives Default (primary) and Trip.
        val s = mutableSetOf<String>()
        // 去重
        val distinctList = folderList.filter { s.add(it.name) }

        val newFolders = distinctList.map { file ->
            val type = if(actionType == PictureConstant.ACTION_TYPES[0])ImportType.IMAGE else ImportType.VIDEO
            val data = appDb.localFilesInfoDao.queryFolder(file.absolutePath,type,sortState?.sortType ?: 0)
            com.fentador.cylaro.data.FolderData(
                file.name, file.absolutePath, file,
                actionType,
                data.getOrNull(0)
            )
        }
        adapter?.setData(newFolders)
        // onSortChanged reads the list just set back out of the adapter, sorts it and re-sets it
        // with placeholders. Because of this, folders is up to date for the check below.
        onSortChanged(sortState)
        // 自动选中
        if (isUpdate && folder != null) {
            val selected = SpUtils.getString(actionType, "Default")
            // When the changed folder is the stored selection, the stored value is replaced. It
            // becomes the first folder's name after sorting, or "Default", depending on whether
            // a sibling "Default" path exists.
            if (folder.folderName == selected && folders.size > 0) {
                val name = folders[0].folderName
                val new_path = folder.file.parentFile?.absolutePath + File.separator + "Default"
                if (!isFileExists(new_path)){
                    SpUtils.putString(actionType, name, null)
                }else{
                    SpUtils.putString(actionType, "Default", null)
                }
            }
        }
    }

    /**
     * Returns true when at least one result is not granted; an empty array returns false, which
     * the callers treat as granted.
     */
    fun checkPermission(grantResults: IntArray): Boolean {
        var mPermission = false
        grantResults.forEach { p ->
            if (p != PackageManager.PERMISSION_GRANTED) {
                mPermission = true
                return@forEach
            }
        }
        return mPermission
    }

    override fun onSortChanged(sortFileInfo: SortFileInfo?) {
        this.sortState = sortFileInfo // 保存当前排序状态
        // Filtering to FolderData drops the placeholders added by an earlier pass, so they are not
        // added twice.
        folders = adapter?.getData()?.mapNotNull { it as? FolderData } ?: mutableListOf()
        val sorted = when (sortFileInfo!!.sortType) {
            0 -> // 修改时间 升序
                folders.sortedWith(compareBy({ it.file.lastModified() }))
            1 -> // 修改时间 降序
                folders.sortedWith(compareByDescending({ it.file.lastModified() }))
            // Size means the summed length of the folder's direct children only; a folder whose
            // listing is null counts as 0.
            2 -> // 大小 升序
                folders.sortedWith(compareBy { folder -> folder.file.listFiles()?.sumOf { it.length() } ?: 0L })
            3 -> // 大小 降序
                folders.sortedWith(compareByDescending { folder -> folder.file.listFiles()?.sumOf { it.length() } ?: 0L })
            else -> { // 文件名
                folders.sortedWith(compareBy { it.file.name })
            }
        }
        folders = sorted
        val s = folders.size
        folders.forEach {
            val name = it.file.name
            val sizes = it.file.listFiles()?.map { it.length() }
            val new_size = sizes?.sum();

        }
        val list = mutableListOf<IData>()
        list.addAll(folders)
        // 末尾追加空占位项
        val count = 4;
        // With 3 folders the adapter receives 7 items: the 3 sorted folders followed by 4
        // EmptyModel entries.
        list.addAll((1..count).map { EmptyModel() })
        adapter?.setData(list)
    }

    override fun getRootView(): View {
        val inflater = layoutInflater
        binding = MainBinding2.inflate(
            inflater,
            null,
            false
        )
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackground()
        // Loaded before the first loadFolders call, because that call uses sortType both for the
        // database query and for sorting.
        sortState = SortPopup.loadSortInfo(actionType, true)
        // Long-press and click handlers open the presenter's dialogs; the last callback does
        // nothing.
        adapter = FolderAdapter(actionType, ::showFolderMenu,::onFolderMenuClick, {})
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.mainMenu.setOnClickListener(::onAddClick)
        whiteBar(getLabel(this@FolderListActivity, actionType))
        loadFolders(false,null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results continue. Request code 104 imports images and 105 imports videos
        // through the presenter.
        if (resultCode == RESULT_OK) {

            when (requestCode) {
                104 -> {
                    presenter?.importImage()
                }

                105 -> {
                    presenter?.importVideo()
                }
            }
        }
    }

    private fun refreshFolders() {
        loadFolders(false, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.top_search_orange, menu)
        // The search item keeps its id but shows the sort icon, so onOptionsItemSelected treats it
        // as the sort control.
        menu?.run {
            findItem(R.id.action_search)?.apply {
                setIcon(R.drawable.sort)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // The current sortState is passed so the picker can start from the active order.
                presenter?.showPathPicker(actionType, sortState)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For codes 101, 102 and 103, any denial shows the tip dialog with the same request code.
        // When all permissions are granted, the matching action runs: file import, photo or
        // recording.
        when (requestCode) {
            101 -> {
                if (checkPermission(grantResults)) {
                    PermissionHelper.showPermissionTipDialog(
                        this,
                        permissions as Array<String>,
                        requestCode
                    )
                } else {
                    importFile(this, actionType)
                }
            }
            102 -> {
                if (checkPermission(grantResults)) {
                    PermissionHelper.showPermissionTipDialog(
                        this,
                        permissions as Array<String>,
                        requestCode
                    )
                } else {
                    takePhoto(this)
                }
            }

            103 -> {
                if (checkPermission(grantResults)) {
                    PermissionHelper.showPermissionTipDialog(
                        this,
                        permissions as Array<String>,
                        requestCode
                    )
                } else {
                    startRecording(this)
                }
            }
        }
    }


    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground without the auto-select step, so folders
        // changed in other screens appear here.
        loadFolders(false, null)
    }
}
