package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Test helper: a vault folder's file list opened as the app opens it. */
object VaultFolders {

    /** All-files access granted, as the vault needs, and no records left by earlier tests. */
    fun grantStorageAndClearRecords() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        appDb.clearAllTables()
    }

    /** A type's "Default" folder; it lives on the shared storage, which outlives each test. */
    fun defaultDir(actionType: String) = File(PictureConstant.getActionPath(actionType), "Default")

    /** The device has an app that takes shared files of [mimeType]. */
    fun addShareTarget(mimeType: String) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType(mimeType),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply {
                    packageName = "com.share.target"
                    name = "com.share.target.Send"
                    applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.share.target" }
                }
            })
    }

    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun open(actionType: String, dir: File): MaskPictureListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaskPictureListActivity::class.java)
            .putExtra(MaskPictureListActivity.EXTRA_HIDE_CODE, dir.absolutePath)
            .putExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE, dir.name)
            .putExtra("action_type", actionType)
        return Robolectric.buildActivity(MaskPictureListActivity::class.java, intent).setup().get()
    }

    /** The first view under [root] that [match] takes. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The folder list's row at [position], once it is loaded and laid out. */
    fun row(folder: MaskPictureListActivity, position: Int): View {
        val list = folder.findViewById<RecyclerView>(R.id.recycler_mask_handle)
        idleUntil {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
