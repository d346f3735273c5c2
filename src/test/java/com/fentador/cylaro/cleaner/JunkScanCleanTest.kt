package com.fentador.cylaro.cleaner

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.tool.AppContextHolder
import app.junk.JunkInfo
import app.junk.JunkTypeInfo
import app.push.CleanConfig
import com.fentador.cylaro.cleaner.manage.CleanManager
import com.fentador.cylaro.cleaner.manage.ScanManager
import app.junk.JunkGroup
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Junk files on the storage are found by ScanManager's scan (rule chain of OverScanTask),
 * grouped with their sizes, and CleanManager deletes the checked ones.
 */
@RunWith(RobolectricTestRunner::class)
class JunkScanCleanTest {

    @Test
    fun scansGroupsAndCleansJunkFiles() {
        AppContextHolder.setContext(ApplicationProvider.getApplicationContext())
        val root = Environment.getExternalStorageDirectory()
        val dir = File(root, "Download/junk").apply { mkdirs() }
        val apk = File(dir, "old.apk").apply { writeBytes(ByteArray(300)) }
        val log = File(dir, "app.LOG").apply { writeText("crash at line 1\n") }
        val temp = File(dir, "draft.tmp").apply { writeBytes(ByteArray(50)) }
        val big = File(dir, "movie.bin")
        RandomAccessFile(big, "rw").use { it.setLength(11L * 1024 * 1024) }
        CleanConfig.sysTotalMem = 1L // a known estimate: the scan does not guess one

        val done = CountDownLatch(1)
        var found: List<List<JunkInfo>> = emptyList()
        ScanManager.setScanListener(object : ScanManager.ScanCallback {
            override fun onScanStarted() {}
            override fun isOverScanFinish(
                sysJunk: List<JunkInfo>, residue: List<JunkInfo>, ad: List<JunkInfo>,
                app: List<JunkInfo>, apk: List<JunkInfo>, big: List<JunkInfo>
            ) {
                found = listOf(sysJunk.toList(), apk.toList(), big.toList())
                done.countDown()
            }
            override fun onItemFound(junkInfo: JunkInfo) {}
            override fun onChildrenFound(children: List<JunkInfo>) {}
            override fun onItemChecked(junkInfo: JunkInfo, checked: Boolean) {}
            override fun onProgressUpdate(progress: Int) {}
            override fun onSummaryReady(summary: JunkGroup) {}
        })
        ScanManager.startScanTask()
        assertTrue("scan finished", done.await(30, TimeUnit.SECONDS))
        ScanManager.cancelRunningScans()

        val (sysJunk, apkGroups, bigGroups) = found
        val sysFiles = sysJunk.flatMap { it.children }.map { it.path }
        assertTrue(sysFiles.contains(log.absolutePath))
        assertTrue(sysFiles.contains(temp.absolutePath))
        assertEquals(listOf(apk.absolutePath), apkGroups.flatMap { it.children }.map { it.path })
        assertEquals(big.length(), bigGroups.single().size)

        // As the clean screen builds its rows: system junk as groups, APKs and big files as files.
        val rows = listOf(
            JunkTypeInfo(type = 3, subItems = sysJunk.toMutableList()),
            JunkTypeInfo(type = 7, subItems = apkGroups[0].children),
            JunkTypeInfo(type = 8, subItems = bigGroups[0].children),
        )
        assertEquals(0L, rows[2].selectedSize()) // large files start unticked
        val states = runBlocking { rows.flatMap { CleanManager.clean(it).toList() } }

        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertFalse(temp.exists())
        assertTrue("unticked large file stays", big.exists())
        assertEquals(3, states.count { it is CleanManager.CleanState.Complete })
    }
}
