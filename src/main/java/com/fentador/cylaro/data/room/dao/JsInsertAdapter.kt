/*
 * Binds a Js into an INSERT OR REPLACE on browser_js, so inserting an entity whose id already
 * exists replaces that row.
 */
package com.fentador.cylaro.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.Js

internal class JsInsertAdapter : EntityInsertAdapter<Js>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `browser_js` (`id`,`url_host`,`js_flag`,`img_js_flag`,`delete`,`js_file_path`,`img_js_file_path`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: Js) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // Placeholder positions follow the column list in createQuery: 1 is id, 2 to 4 are text, 5 is
    // delete and 6 to 7 are file paths.
    statement.bindText(2, entity.url_host)
    statement.bindText(3, entity.js_flag)
    statement.bindText(4, entity.img_js_flag)
    // delete is an Int widened to Long because integer binding takes 64-bit values.
    statement.bindLong(5, entity.delete.toLong())
    statement.bindText(6, entity.js_file_path)
    statement.bindText(7, entity.img_js_file_path)
  }
}
