/*
 * Pairs a WorkManager work state with its Data, flagged as a migration task by default.
 */
package com.fentador.cylaro.data

import androidx.work.Data
import androidx.work.WorkInfo

data class FileOperationScheduleBean(
    val state: WorkInfo.State,
    val data: Data,
    val isMigrationTask: Boolean = true
)
