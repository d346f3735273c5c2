package com.fentador.cylaro.ui.download.ac

import android.os.Looper
import android.view.View
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

// The download manager lists running and finished downloads in their two sections, each
// under its title, and shows its empty state when there are none.
@RunWith(RobolectricTestRunner::class)
class DownloadManagementActivityTest {

    // A device has shared storage (the storage check reads it); the database outlives each test.
    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        appDb.clearAllTables()
    }

    // The lists are read on the IO dispatcher and handed back on the main thread.
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noDownloadsShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.binding.emptyGroup.visibility)
        assertEquals(View.GONE, activity.binding.recyclerList.visibility)
        assertEquals(activity.getString(R.string.how_to_download), activity.binding.howDownloadVideo.text.toString())
        // The guide picture, once loaded, fills its band above "How to download videos".
        val guide = activity.binding.gifImage
        idleUntil { guide.drawable != null }
        assertEquals(guide.height.toFloat(), android.graphics.RectF(guide.drawable.bounds).also { guide.imageMatrix.mapRect(it) }.height(), 1f)
        // The tab words read on the white screen, the picked tab in a colour of its own.
        val colors = (0..2).map { activity.binding.tabLayout.getTitleView(it).currentTextColor }
        org.junit.Assert.assertTrue(colors.all { android.graphics.Color.luminance(it) < 0.5f } && colors[0] != colors[1])
        // A finger on "Videos": the marker glides under it over the frames that follow.
        com.fentador.cylaro.testing.Finger.tap(activity.binding.tabLayout.getTitleView(1))
        val root = activity.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            root.draw(frame)
        }
        assertEquals(1, activity.binding.tabLayout.currentTab)
    }

    @Test
    fun runningAndFinishedDownloadsShowInTheirSections() {
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(source = 2, fileName = "done.mp4", fileType = ImportType.VIDEO, downloadStatus = 1,
                downloadLink = "https://x/done.mp4", linkageTaskId = "1_a"),
            LocalFilesInfo(source = 2, fileName = "half.mp4", fileType = ImportType.VIDEO, downloadStatus = 0,
                downloadLink = "https://x/half.mp4", linkageTaskId = "2_b")
        )
        val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
        idleUntil { activity.binding.recyclerList.adapter?.itemCount == 4 }

        assertEquals(listOf("half.mp4"), activity.downloadingAdapter.items.map { it.fileName })
        assertEquals(listOf("done.mp4"), activity.downloadCompletedAdapter.items.map { it.fileName })
        // A title row and a file row in each section.
        assertEquals(4, activity.binding.recyclerList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.recyclerList.visibility)
        assertEquals(View.GONE, activity.binding.emptyGroup.visibility)
        // Cancel, Select all and Delete show only in edit mode.
        assertEquals(View.GONE, activity.binding.bottomLayout.visibility)
    }

    // A finished download's line reads its size, its type without the dot, and its date.
    @Test
    fun finishedDownloadLineShowsItsTypeWithoutTheDot() {
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(source = 2, fileName = "done.mp4", fileType = ImportType.VIDEO, downloadStatus = 1,
                downloadLink = "https://x/done.mp4", linkageTaskId = "1_a", suffix = ".mp4", convertFileSize = "1.0MB")
        )
        val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
        idleUntil { activity.binding.recyclerList.findViewHolderForAdapterPosition(1) != null }

        val row = activity.binding.recyclerList.findViewHolderForAdapterPosition(1) as app.holders.DownloaderHolder
        assertEquals(listOf("1.0MB", "mp4"), row.infoView.text.split(" | ").take(2))
    }

    // A tap on a finished video opens it in the vault's player, on that file.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun tapOnAFinishedVideoOpensItInThePlayer() {
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "done.mp4").apply { writeBytes(ByteArray(16)) }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(source = 2, fileName = "done.mp4", fileType = ImportType.VIDEO, downloadStatus = 1,
                downloadLink = "https://x/done.mp4", linkageTaskId = "1_a", currentPath = file.path)
        )
        val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
        idleUntil { activity.binding.recyclerList.findViewHolderForAdapterPosition(1) != null }

        val row = activity.binding.recyclerList.findViewHolderForAdapterPosition(1) as app.holders.DownloaderHolder
        // The finished mark is a plain shape: no word on it.
        val art = (row.statusIcon.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(1, com.fentador.cylaro.testing.Art.opaqueColours(art).size)
        // A finger on the middle of the row: the row's views sit inside the container that takes taps.
        com.fentador.cylaro.testing.Finger.tap(row.itemView)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2::class.java.name, started.component?.className)
        val bundle = started.getBundleExtra(com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2.BUNDLE_KEY)!!
        val list = (bundle.getBinder(com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2.PARAMS_KEY) as com.fentador.cylaro.data.BigBinderFile).data
        assertEquals(listOf(file.path), list.map { it.currentPath })
        file.delete()
    }

    // A download that finishes while the list is open moves from "Downloading" to "Downloaded".
    @Test
    fun downloadFinishingWhileOpenMovesToDownloaded() {
        val app = allowDownloads()
        // Sent slowly, so the list opens while the file is still coming.
        com.fentador.cylaro.aria.m3u8download.LocalHttp(mapOf("/clip.mp4" to ByteArray(200_000) { it.toByte() }), pauseMs = 100).use { http ->
            val link = http.url("/clip.mp4")
            startClipDownload(app, link)
            val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
            val service = Robolectric.buildService(com.fentador.cylaro.service.DownloadService::class.java,
                shadowOf(app).nextStartedService).create().startCommand(0, 1)
            idleUntil { (appDb.localFilesInfoDao.queryDownloadLink(link)?.taskId ?: 0L) > 0L }
            // The Video tab reads the list again, with the download under way.
            activity.binding.downloadPager.currentItem = 1
            idleUntil { activity.downloadingAdapter.items.size == 1 }
            assertEquals(1, activity.downloadingAdapter.items.size)

            idleUntil { activity.downloadCompletedAdapter.items.size == 1 }
            assertEquals(listOf(link), activity.downloadCompletedAdapter.items.map { it.downloadLink })
            assertEquals(0, activity.downloadingAdapter.items.size)
            assertEquals(listOf(activity.getString(R.string.download_group_downloading) + " (0)"), activity.downloadingTitleAdapter.items)
            assertEquals(listOf(activity.getString(R.string.download_group_completed) + " (1)"), activity.downloadCompletedTitleAdapter.items)
            // Destroyed, the service leaves Aria's listeners; one left registered would also move later tests' downloads, and reset them to 0 on finding the file gone.
            service.destroy()
        }
        appDb.clearAllTables()
    }

    // Deleting a running download cancels its task; the service's cancel notice carries no record,
    // and must take no other row with it (a finished image has no task id).
    @Test
    fun deletingADownloadLeavesTheOtherRows() {
        val app = allowDownloads()
        appDb.localFilesInfoDao.insert(LocalFilesInfo(source = 2, fileName = "pic.jpg", fileType = ImportType.IMAGE,
            downloadStatus = 1, downloadLink = "https://x/pic.jpg", linkageTaskId = "1_a"),
            LocalFilesInfo(source = 2, fileName = "done.mp4", fileType = ImportType.VIDEO, downloadStatus = 1,
                downloadLink = "https://x/done.mp4", linkageTaskId = "1_b"))
        com.fentador.cylaro.aria.m3u8download.LocalHttp(mapOf("/clip.mp4" to ByteArray(200_000) { it.toByte() }), pauseMs = 100).use { http ->
            val link = http.url("/clip.mp4")
            startClipDownload(app, link)
            val service = Robolectric.buildService(com.fentador.cylaro.service.DownloadService::class.java,
                shadowOf(app).nextStartedService).create().startCommand(0, 1)
            idleUntil { (appDb.localFilesInfoDao.queryDownloadLink(link)?.taskId ?: 0L) > 0L }
            val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
            idleUntil { activity.downloadingAdapter.items.size == 1 && activity.downloadCompletedAdapter.items.size == 2 }
            val cancelled = object {
                @Volatile var seen = false
                @org.greenrobot.eventbus.Subscribe
                fun onStatus(event: events.DownloadStatusEvent) { if (event.state == 5) seen = true }
            }
            org.greenrobot.eventbus.EventBus.getDefault().register(cancelled)

            // Edit mode's Delete on the running download and the finished video, the sheet's box left
            // unticked: the service hides both and cancels their tasks.
            val selected = arrayListOf(activity.downloadingAdapter.items[0],
                activity.downloadCompletedAdapter.items.first { it.fileName == "done.mp4" })
            com.fentador.cylaro.service.DownloadService.deleteDownload(activity, android.os.Bundle().apply {
                putBinder("data", com.fentador.cylaro.tool.picture.BigBinder(selected))
            }, false)
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
            idleUntil { cancelled.seen }
            org.junit.Assert.assertTrue(cancelled.seen)
            org.greenrobot.eventbus.EventBus.getDefault().unregister(cancelled)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("pic.jpg"), activity.downloadCompletedAdapter.items.map { it.fileName })
            assertEquals(0, activity.downloadingAdapter.items.size)
            assertEquals(listOf(activity.getString(R.string.download_group_completed) + " (" +
                appDb.localFilesInfoDao.searchCompleteAndShowQuantity().size + ")"), activity.downloadCompletedTitleAdapter.items)
            service.destroy()
        }
        appDb.clearAllTables()
    }

    // Edit mode's Delete with "Delete file" ticked removes the record, its file and its row; the
    // header counts the records left.
    @Test
    fun editModeDeleteWithItsFileRemovesItsRow() {
        val dir = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "dl").apply { mkdirs() }
        val files = listOf("a.mp4", "b.mp4").map { java.io.File(dir, it).apply { writeBytes(ByteArray(16)) } }
        appDb.localFilesInfoDao.insert(*files.mapIndexed { i, f -> LocalFilesInfo(source = 2, fileName = f.name,
            fileType = ImportType.VIDEO, downloadStatus = 1, downloadLink = "https://x/${f.name}", linkageTaskId = "${i}_a",
            taskId = i + 1L, currentPath = f.path) }.toTypedArray())
        val activity = Robolectric.buildActivity(DownloadManagementActivity::class.java).setup().get()
        idleUntil { activity.downloadCompletedAdapter.items.size == 2 }

        activity.downloadCompletedAdapter.items.first { it.fileName == "a.mp4" }.isSelected = true
        activity.binding.deleteLayout.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_checkbox_tip).performClick()
        sheet.findViewById<View>(R.id.iv_confirm).performClick()
        idleUntil { !files[0].exists() && activity.downloadCompletedAdapter.items.size == 1 }

        assertEquals(false, files[0].exists())
        assertEquals(listOf("b.mp4"), activity.downloadCompletedAdapter.items.map { it.fileName })
        assertEquals(listOf(activity.getString(R.string.download_group_completed) + " (" +
            appDb.localFilesInfoDao.searchCompleteAndShowQuantity().size + ")"), activity.downloadCompletedTitleAdapter.items)
        assertEquals(1, appDb.localFilesInfoDao.searchCompleteAndShowQuantity().size)
    }

    // Downloads may run: any network, free space, storage mounted and all-files access.
    private fun allowDownloads(): android.app.Application {
        app.config.AppPreferences.isDownloadOnlyThroughWiFi = false
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED)
        return app
    }

    // Asks the service to download clip.mp4 from link into the download folder, as the sniff sheet does.
    private fun startClipDownload(app: android.app.Application, link: String) {
        val downloads = com.fentador.cylaro.tool.picture.PictureHandleTool.getAppDownloadVideoPath(app).also { java.io.File(it).mkdirs() }
        com.fentador.cylaro.service.DownloadService.startDownload(app, arrayListOf(LocalFilesInfo(source = 2,
            fileName = "clip.mp4", fileType = ImportType.VIDEO, downloadStatus = 3, downloadLink = link,
            linkageTaskId = "3_c", suffix = ".mp4", originalPath = downloads + "clip.mp4", originalDir = downloads,
            currentParentDir = T9.PictureConstant.VIDEO_PATH + "/Videos")))
    }
}
