package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import app.config.AppPreferences
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.QuitDialog
import com.fentador.cylaro.dialog.RatingDialog
import com.fentador.cylaro.network.data.BannerData
import android.widget.TextView
import app.config2.ConfigClient
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.UpgradeTipsDialog
import com.fentador.cylaro.tool.apphelp.AppHelp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import android.view.View
import app.config.ConfigMMKV
import com.fentador.cylaro.dialog.AuthDialog
import com.fentador.cylaro.pattern.BrireNorProvider
import com.fentador.cylaro.testing.Finger

// The home screen after unlock: grid counts, banners, quit, rating, upgrade.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().packageName)
        appDb.clearAllTables()
    }

    // The app's stores outlive a test; later tests must not queue backups.
    @After
    fun tearDown() {
        AppPreferences.canBackupDB_NEW = false
        BrireNorProvider.setLockStatus(false)
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // The counts are read on a worker thread and handed back on the main thread.
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // A 1080x2340 screen.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun homeGridCountsTheVaultPhotosAndRecycleBin() {
        AppPreferences.canBackupDB_NEW = true
        // Recent records: the housekeeping that Home starts purges missing files after 60 days.
        val now = System.currentTimeMillis()
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(fileName = "a.jpg", fileType = ImportType.IMAGE, source = 1, updateTime = now),
            LocalFilesInfo(fileName = "b.jpg", fileType = ImportType.IMAGE, source = 1, updateTime = now),
            LocalFilesInfo(fileName = "c.jpg", fileType = ImportType.IMAGE, source = 1,
                updateTime = now, deleteTimestamp = now)
        )
        val activity = open()
        val home = activity.firstTabFragment

        idleUntil { home.mainDataList[5].count == 1 }
        assertEquals(2, home.mainDataList[0].count)
        assertEquals(1, home.mainDataList[5].count)
        // Every tile of the grid shows whole inside the window.
        val shown = android.graphics.Rect()
        assertTrue((0 until home.adapter.itemCount).all { i ->
            val tile = home.recyclerView.findViewHolderForAdapterPosition(i)?.itemView
            tile != null && tile.getGlobalVisibleRect(shown) && shown.height() == tile.height && shown.width() == tile.width
        })
        // Both tabs read dark or blue on the white strip, and a finger on "App Lock" opens its page.
        Finger.tapOnScreen(activity.tabLayout.getTitleView(1))
        assertTrue(activity.viewPager.currentItem == 1 && (0..1).all { android.graphics.Color.luminance(activity.tabLayout.getTitleView(it).currentTextColor) < 0.5f })
    }

    // Home's view made again on the same fragment (the pager detaches and attaches it)
    // shows each tile once.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun homeGridShowsEachTileOnceAfterItsViewIsMadeAgain() {
        val activity = open()
        val home = activity.firstTabFragment
        val tiles = home.adapter.itemCount
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tiles, home.adapter.itemCount)
    }

    // At the end of the first run: after the files dialog, the home guide's words stand just below the Browser row and just above "+", whole on screen,
    // and the guide's dim is cleared over the row and "+", so the white page behind them reads white.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun homeGuideWordsStandBesideWhatTheyShow() {
        ConfigMMKV.guideHome = 0
        ConfigMMKV.isEnterDialogShow = false
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_FORM_INT", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        fun words(id: Int) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, activity.getString(id), View.FIND_VIEWS_WITH_TEXT) }.single()
        fun box(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        val row = box(activity.firstTabFragment.browserLayout)
        val plus = box(activity.firstTabFragment.addButton)
        val below = words(R.string.guide_home_browser)
        val above = words(R.string.guide_home_add)
        assertTrue(box(below).top in row.bottom..row.bottom + 100 && box(above).bottom in plus.top - 100..plus.top
            && box(below).width() == below.width && box(above).width() == above.width && box(above).height() == above.height)
        val shot = com.fentador.cylaro.testing.Art.drawn(activity.window.decorView)
        assertTrue(listOf(row, plus).all { android.graphics.Color.luminance(shot.getPixel(it.centerX(), it.top + it.height() / 6)) > 0.9f })
    }

    // With app lock on and its permissions missing, the App Lock page asks for them: title, rows, then Allow.
    @Test
    fun appLockPermissionSheetReadsTitleThenRowsThenAllow() {
        BrireNorProvider.setLockStatus(true)
        open()
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<AuthDialog>().single()
        val order = listOf(R.id.txt_title, R.id.item_floating_window, R.id.btn_confirm).map {
            sheet.findViewById<View>(it).let { v -> (v.parent as android.view.ViewGroup).indexOfChild(v) } }
        assertEquals(order.sorted(), order)
    }

    // On the way into a vault job without all-files access: Home's storage sheet stands on its panel, and a finger on "Allow" opens the all-files access settings.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun storageSheetAllowOpensAllFilesAccessSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.strOpToOp(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE),
            android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ERRORED)
        val activity = open()
        val sheet = activity.permissionDialog
        assertTrue(sheet.isShowing)
        assertNotNull("on its own panel", sheet.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background)
        Finger.tap(sheet.findViewById(R.id.conform_view))
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun bannerOpensItsPageInsideOrOutside() {
        val activity = open()
        // No download is unfinished, so no count shows beside the downloader.
        assertEquals(android.view.View.GONE, activity.firstTabFragment.incompleteBadge.visibility)
        val inApp = BannerData().apply { jump = 1; url = "https://banner.example/in" }
        activity.firstTabFragment.onBannerClick(inApp, 0)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, page.component!!.className)
        assertEquals("https://banner.example/in", page.getStringExtra(PolicyActivity.KEY_LINK))

        val outside = BannerData().apply { jump = 2; url = "https://banner.example/out" }
        activity.firstTabFragment.onBannerClick(outside, 1)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://banner.example/out", view.dataString)
    }

    @Test
    fun backAsksBeforeQuittingAndConfirmFinishes() {
        val activity = open()
        activity.onBackPressed()
        val quit = ShadowDialog.getShownDialogs().filterIsInstance<QuitDialog>().single()
        assertTrue(quit.isShowing)
        assertNotNull("on its own panel", quit.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background)

        quit.findViewById<android.view.View>(com.fentador.cylaro.R.id.btn_confirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lessThanFiveStarsOpensFeedback() {
        val activity = open()
        val rating = RatingDialog.create(activity).setListener(activity)
        rating.show()
        // Submitted without stars, the bar shakes and the dialog stays.
        rating.titleView.performClick()
        assertTrue(rating.isShowing && rating.ratingBar.animation != null)
        rating.onRatingChanged(3f)
        rating.titleView.performClick()

        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedBackAc::class.java.name, feedback.component!!.className)
    }

    // A newer version in the server's config shows the upgrade dialog on the home screen.
    @Test
    fun newerVersionInTheConfigShowsTheUpgradeDialog() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val server = ServerSocket(0)
        thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                var length = 0
                while (true) {
                    val line = input.readLine() ?: break
                    if (line.isEmpty()) break
                    if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                }
                repeat(length) { input.read() }
                val body = """{"code":"200","data":{"app_info":{"up_code":99999,"up_type":2,"up_cont":"Version 2 is out","app_name":"com.other.app"}}}"""
                socket.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray()
                )
            }
        }
        ConfigClient.baseUrl = "http://127.0.0.1:${server.localPort}/"
        AppHelp.fetchFlagConfig(RuntimeEnvironment.getApplication())
        server.close()
        RxJavaPlugins.reset()
        ConfigClient.baseUrl = "http://127.0.0.1:1/"

        open()
        val upgrade = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeTipsDialog>().single()
        assertTrue(upgrade.isShowing)
        assertEquals("Version 2 is out", upgrade.findViewById<TextView>(R.id.textView6).text.toString())
        // Up type 2 may be closed: its close button shows an icon.
        assertNotNull(upgrade.findViewById<android.widget.ImageView>(R.id.ic_close).drawable)
    }
}
