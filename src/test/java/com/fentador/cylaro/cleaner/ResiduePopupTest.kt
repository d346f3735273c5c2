package com.fentador.cylaro.cleaner

import android.app.Application
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.storage.StorageManager
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.cleaner.ui.AppJunkActivity
import com.fentador.cylaro.cleaner.ui.CleanDialogActivity
import com.fentador.cylaro.tool.AppContextHolder
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStorageStatsManager

/**
 * The user leaves WhatsApp for the home screen; the background cache scan measures it,
 * and on the next leave the pop-up names its cache and its button opens the app cache page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ResiduePopupTest.StatsByUid::class])
class ResiduePopupTest {

    /** Robolectric keeps storage stats per package; the app's scan asks per uid. */
    @Implements(StorageStatsManager::class)
    class StatsByUid : ShadowStorageStatsManager() {
        @Implementation
        fun queryStatsForUid(uuid: UUID, uid: Int): StorageStats = queryStatsForPackage(
            uuid, RuntimeEnvironment.getApplication().packageManager.getNameForUid(uid)!!, Process.myUserHandle())
    }

    @Test
    fun leavingAppWithBigCacheShowsPopupThatOpensCachePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.setContext(app)
        ShadowSettings.setCanDrawOverlays(true)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; uid = 10321 }
        })
        pm.setNameForUid(10321, "com.whatsapp")
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(
            StorageManager.UUID_DEFAULT, "com.whatsapp", Process.myUserHandle(),
            StorageStats().apply { cacheBytes = 30L shl 20 })
        val left = ComponentName("com.whatsapp", "com.whatsapp.Main")
        val home = ComponentName("com.android.launcher3", "com.android.launcher3.Launcher")

        CleanPushManage.onForegroundChanged(left, home) // starts the background cache scan
        val until = System.currentTimeMillis() + 20_000
        while (CleanPushManage.residueCache["com.whatsapp"] == null && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(30L shl 20, CleanPushManage.residueCache["com.whatsapp"]!!.size)
        shadowOf(app).clearNextStartedActivities() // the scan may have won the race with the first leave

        CleanPushManage.onForegroundChanged(left, home)
        val popup = shadowOf(app).nextStartedActivity
        assertEquals(CleanDialogActivity::class.java.name, popup.component!!.className)
        assertEquals(0, popup.getIntExtra("type", -1))

        val dialogActivity = Robolectric.buildActivity(CleanDialogActivity::class.java, popup).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val card = dialogActivity.cleanDialog.binding
        fun y(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue("the question, then Clean now", y(card.descText) < y(card.cleanNowButton))
        dialogActivity.cleanDialog.binding.cleanNowButton.performClick()
        val page = shadowOf(dialogActivity).nextStartedActivity
        assertEquals(AppJunkActivity::class.java.name, page.component!!.className)
        assertEquals("com.whatsapp", page.getStringExtra("push_junk_pkg"))
    }
}
