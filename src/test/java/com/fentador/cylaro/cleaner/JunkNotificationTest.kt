package com.fentador.cylaro.cleaner

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.tool.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The junk and residue notifications, and the clean screen their tap opens. */
@RunWith(RobolectricTestRunner::class)
class JunkNotificationTest {

    @Test
    fun fastCleanAndResidueNotificationsOpenTheCleaner() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        AppContextHolder.setContext(app)
        val nm = app.getSystemService(NotificationManager::class.java)

        CleanPushManage.fastClean(50L shl 20)
        val fast = shadowOf(shadowOf(nm).getNotification(9898).contentIntent).savedIntent
        assertEquals(CleanJunkActivity::class.java.name, fast.component!!.className)
        assertEquals("fast_clean", fast.getStringExtra("junk_type"))

        // No package given, so the residue goes to a notification rather than the pop-up.
        CleanPushManage.notifyResidue(8L shl 20, true)
        assertEquals(1, shadowOf(nm).allNotifications.size)
        val residue = shadowOf(shadowOf(nm).getNotification(9898).contentIntent).savedIntent
        assertEquals("uninstall_clean", residue.getStringExtra("junk_type"))
        assertEquals(true, residue.getBooleanExtra("isLightScan", false))
    }
}
