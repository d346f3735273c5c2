/*
 * Completion handler that reports one path to the callback: the file recorded in the shared ref if
 * one is set, otherwise the first collected path.
 */
package com.fentador.cylaro.ui.activity

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DeleteJudgeSuspend(
    private val unexpectedFile: Ref.ObjectRef<File?>,
    private val callback: (String) -> Unit,
    private val allFileList: List<File>,
    private val pathList: List<String>
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        when {
            unexpectedFile.element != null -> {
                callback.invoke(unexpectedFile.element?.absolutePath ?: "")
            }

            else -> {
                (allFileList.map { it.absolutePath } + pathList).let { list ->
                    when {
                        list.isNotEmpty() -> callback.invoke(list.first())
                        else -> callback.invoke("")
                    }
                }
            }
        }
    }
}
