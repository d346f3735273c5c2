/*
 * Builds the update for a Js row. Every column, id included, is overwritten in the row matched by
 * that same id, and OR ABORT makes a constraint failure stop the statement with an error.
 */
package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.Js

internal class JsUpdateAdapter : EntityDeleteOrUpdateAdapter<Js>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `browser_js` SET `id` = ?,`url_host` = ?,`js_flag` = ?,`img_js_flag` = ?,`delete` = ?,`js_file_path` = ?,`img_js_file_path` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Js) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    statement.bindText(2, entity.url_host)
    statement.bindText(3, entity.js_flag)
    statement.bindText(4, entity.img_js_flag)
    statement.bindLong(5, entity.delete.toLong())
    statement.bindText(6, entity.js_file_path)
    statement.bindText(7, entity.img_js_file_path)
    // Placeholder 8 is the WHERE id and reuses the entity's id, so this statement never changes a
    // row's id; a null id matches no row.
    val _tmpId_1: Long? = entity.id
    if (_tmpId_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpId_1)
    }
  }
}
