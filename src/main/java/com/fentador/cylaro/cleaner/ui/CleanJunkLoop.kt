/*
 * Runs the cleaning pass for the junk list. It snapshots the rows and cleans each JunkTypeInfo one
 * at a time by collecting its CleanManager flow. On each Complete it removes that type's row on
 * the main thread and adds its size to a running total. reportCleanResult gets that total and the
 * memory figure read before the pass, either on the last expected Complete or after every flow has
 * ended. A nonzero pending CleanConfig.sysTotalMem is moved aside and zeroed at the start, so a
 * later run reads 0.
 */
package com.fentador.cylaro.cleaner.ui

import app.ui.binding.CleanHomeBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.drake.net.utils.withMain
import com.fentador.cylaro.cleaner.manage.CleanManager
import com.fentador.cylaro.tool.LogUtils2
import app.junk.JunkTypeInfo
import kotlinx.coroutines.delay
import app.push.CleanConfig

internal class CleanJunkLoop(
    private val homeBinding: CleanHomeBinding,
    private val activity: CleanJunkActivity
) {

    suspend fun run() {
        // Waits 200 ms before taking the snapshot, so rows added after this point are not cleaned.
        delay(200)
        // Copies the rows so that removals from the live list during cleaning do not disturb this
        // iteration.
        val list = homeBinding.recyclerView.mutable.toList()
        val junkCount = list.count { it is JunkTypeInfo }

        var cleanTotalSize = 0L
        var cleanIndex = 0
        // This is read before the reset below, so the report still gets the original value even
        // though CleanConfig.sysTotalMem becomes 0.
        var sysSize = CleanConfig.sysTotalMem
        // Only a nonzero value is recorded: it stamps cleanTime and copies the value into
        // cleanSysTotalMem before clearing it.
        if (CleanConfig.sysTotalMem != 0L) {
            CleanConfig.cleanTime = System.currentTimeMillis()
            CleanConfig.cleanSysTotalMem = CleanConfig.sysTotalMem
            CleanConfig.sysTotalMem = 0L
        }

        list.forEach { item ->
            if (item is JunkTypeInfo) {
                // This suspends until the type's flow finishes, so types are cleaned strictly in
                // list order.
                CleanManager.clean(item).collect {
                    when (it) {
                        is CleanManager.CleanState.Start -> {
                            LogUtils2.logMessage("onCleanStart：type:${it.type}")
                        }
                        is CleanManager.CleanState.Complete -> {
                            LogUtils2.logMessage("onCleanComplete：type:${it.type}")
                            // Removing the row touches the adapter, so this block runs on the main
                            // thread.
                            withMain {
                                synchronized(this) {
                                    // Counts completed types; the report is sent here when this
                                    // equals the number of JunkTypeInfo rows.
                                    cleanIndex++
                                    val adapter = CleanJunkActivity.getAdapterOf(activity)
                                        ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
                                    var removePosition = 0
                                    var removeItem: Any? = null
                                    // Every live row of the completed type adds its selectedSize,
                                    // and the last matching row is the one removed.
                                    adapter.mutable.forEachIndexed { position, any ->
                                        if (any is JunkTypeInfo && any.type == it.type) {
                                            cleanTotalSize += any.selectedSize()
                                            removePosition = position
                                            removeItem = any
                                        }
                                    }
                                    activity.binding.recyclerView.mutable.remove(removeItem)
                                    activity.binding.recyclerView.bindingAdapter.notifyItemRemoved(removePosition)
                                    // For example, with 3 junk rows the third Complete makes
                                    // cleanIndex 3, and the report is sent here.
                                    if (cleanIndex == junkCount) {
                                        activity.reportCleanResult(cleanTotalSize, sysSize)
                                    }
                                }
                            }
                        }
                        is CleanManager.CleanState.Progress -> {
                            LogUtils2.logMessage("onCleanProgress：type:${it.type}, progress：${it.progress}, total：${it.total}")
                        }
                        is CleanManager.CleanState.Error -> {
                            LogUtils2.logMessage("onCleanError：type:${it.type}, error：${it.error}")
                        }
                    }
                }
                // Leaves a 300 ms gap after each type before the next one starts.
                delay(300)
            }
        }
        // Types whose flow ended without Complete are not counted; report once all flows have ended.
        withMain {
            synchronized(this) {
                // With 3 rows where one flow ends without a Complete, cleanIndex stays 2 and the
                // report goes out here. With no junk rows it reports a total of 0. If all 3
                // completed, the report was already sent, so this is skipped.
                if (cleanIndex < junkCount || junkCount == 0) {
                    activity.reportCleanResult(cleanTotalSize, sysSize)
                }
            }
        }
    }
}
