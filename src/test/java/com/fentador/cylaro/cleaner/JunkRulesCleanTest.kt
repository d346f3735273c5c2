package com.fentador.cylaro.cleaner

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.junk.JunkTypeInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import cleaner.rule.AlibabaSdkRule
import cleaner.rule.LargeFileRule
import cleaner.rule.LogRule
import cleaner.rule.TempRule
import cleaner.rule.WhatsAppRule
import cleaner.rule.XiaoMiADRule
import com.fentador.cylaro.cleaner.manage.CleanManager
import com.fentador.cylaro.cleaner.manage.ScanRuleManager
import com.fentador.cylaro.tool.AppContextHolder
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan's rule chain sorts files into junk kinds; CleanManager deletes only the ticked ones. */
@RunWith(RobolectricTestRunner::class)
class JunkRulesCleanTest {
    @Test
    fun rulesSortFilesAndCleanDeletesTicked() {
        AppContextHolder.setContext(ApplicationProvider.getApplicationContext())
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val log = File(dir, "app.LOG").apply { writeText("crash\n") }
        val temp = File(dir, "notes.txt~").apply { writeBytes(ByteArray(50)) }
        val big = File(dir, "movie.bin").also { RandomAccessFile(it, "rw").use { f -> f.setLength(11L shl 20) } }
        val photo = File(dir, "photo.jpg").apply { writeBytes(ByteArray(10)) }
        // In the order OverScanTask adds them.
        val rules = ScanRuleManager().apply { addRule(LogRule()); addRule(TempRule()); addRule(LargeFileRule()) }

        val items = listOf(log, temp, big).map { rules.matchResidue(it)!! }
        assertEquals(listOf(4, 3, 5), items.map { it.type })
        assertEquals(listOf(true, true, false), items.map { it.isCheck }) // large files start unticked
        assertNull(rules.matchResidue(photo))

        val row = JunkTypeInfo(type = 3, subItems = items.toMutableList())
        assertEquals(56L, row.selectedSize())
        val states = runBlocking { CleanManager.clean(row).toList() }

        assertFalse(log.exists() || temp.exists())
        assertTrue(big.exists() && photo.exists())
        assertEquals(CleanManager.CleanState.Complete(3), states.last())
    }

    @Test
    fun foldersNamedLikeAnAdFolderAreNotJunk() {
        AppContextHolder.setContext(ApplicationProvider.getApplicationContext())
        val rules = ScanRuleManager().apply { addRule(XiaoMiADRule()); addRule(AlibabaSdkRule()) }
        assertNull(rules.matchResidue(File("/storage/emulated/0/miad_photos/beach.jpg")))
        assertNull(rules.matchResidue(File("/storage/emulated/0/ucgamesdk_saves/level3.sav")))
        assertEquals(11, rules.matchResidue(File("/storage/emulated/0/miad/splash.dat"))!!.type)
    }

    @Test
    fun whatsAppFileIsCountedOnceAcrossRescans() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppContextHolder.setContext(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        val backup = File(app.cacheDir, "msgstore.crypt14").apply { writeBytes(ByteArray(100)) }
        // The rule reads WhatsApp's fixed media path; the bytes come from the file above.
        val inMedia = object : File(backup.path) {
            override fun getAbsolutePath() =
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Backups/msgstore.crypt14"
        }
        val rule = WhatsAppRule()

        rule.getChild(inMedia)
        val item = rule.getChild(inMedia)!! // a second scan with the same rule

        assertEquals(100L, item.size)
        assertEquals(1, item.children.size)
    }
}
