/*
 * Deletes a LocalFilesInfo row from local_files by its id, binding the one placeholder in the
 * query.
 */
package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

internal class LocalFilesInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<LocalFilesInfo>() {
  public override fun createQuery(): String = "DELETE FROM `local_files` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
    val _tmpId: Long? = entity.id
    // A null id binds NULL; id = NULL is never true in SQL, so no row is deleted.
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
  }
}
