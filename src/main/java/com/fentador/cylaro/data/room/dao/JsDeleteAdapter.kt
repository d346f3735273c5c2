/*
 * Deletes a Js row from browser_js by id; the DAO's delete runs this statement once per entity.
 */
package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.Js

internal class JsDeleteAdapter : EntityDeleteOrUpdateAdapter<Js>() {
  public override fun createQuery(): String = "DELETE FROM `browser_js` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Js) {
    val _tmpId: Long? = entity.id
    // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
  }
}
