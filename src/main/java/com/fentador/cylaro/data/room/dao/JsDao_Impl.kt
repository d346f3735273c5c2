/*
 * Room DAO for the browser_js table that maps its rows to Js objects. Inserts, deletes and updates
 * hand their vararg entities to a prebuilt adapter inside performBlocking with a write
 * transaction, so each batch commits or rolls back as a whole. The three queries run read-only
 * without a transaction. Each one prepares its SQL, binds host (and flag) to 1-based placeholders,
 * looks up column indexes by name, steps through the rows copying columns into new Js instances,
 * and closes the statement in a finally block.
 */
package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.Js

class JsDao_Impl(
  private val __db: RoomDatabase,
) : JsDao {
  /**
   * Its SQL is INSERT OR REPLACE, so inserting a Js whose id already exists replaces that row
   * instead of failing.
   */
  private val __insertAdapterOfJs: EntityInsertAdapter<Js> = JsInsertAdapter()

  /**
   * The delete and update adapters both find rows by id; handleMultiple binds and runs the
   * statement once per entity.
   */
  private val __deleteAdapterOfJs: EntityDeleteOrUpdateAdapter<Js> = JsDeleteAdapter()

  private val __updateAdapterOfJs: EntityDeleteOrUpdateAdapter<Js> = JsUpdateAdapter()

  /**
   * The performBlocking arguments are readOnly = false and inTransaction = true, so an exception
   * partway through rolls back every row of this call.
   */
  override fun insert(vararg js: Js) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfJs.insert(_connection, js)
    }
  }

  override fun delete(vararg js: Js) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfJs.handleMultiple(_connection, js)
    }
  }

  /**
   * Uses UPDATE OR ABORT, so a constraint violation on any entity throws and the whole transaction
   * is undone.
   */
  override fun update(vararg js: Js) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfJs.handleMultiple(_connection, js)
    }
  }

  override fun selectByHost(host: String): List<Js> {
    val _sql: String = """
        |
        |            select * from browser_js where url_host = ?
        |        
        """.trimMargin()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, host)
        // Column indexes are resolved by name once, before stepping; a missing column throws
        // instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrlHost: Int = getColumnIndexOrThrow(_stmt, "url_host")
        val _columnIndexOfJsFlag: Int = getColumnIndexOrThrow(_stmt, "js_flag")
        val _columnIndexOfImgJsFlag: Int = getColumnIndexOrThrow(_stmt, "img_js_flag")
        val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "delete")
        val _columnIndexOfJsFilePath: Int = getColumnIndexOrThrow(_stmt, "js_file_path")
        val _columnIndexOfImgJsFilePath: Int = getColumnIndexOrThrow(_stmt, "img_js_file_path")
        val _result: MutableList<Js> = mutableListOf()
        // There is no ORDER BY, so rows come back in whatever order SQLite yields; an unknown host
        // gives an empty list.
        while (_stmt.step()) {
          val _item: Js
          _item = Js()
          // id is nullable in Js, so SQL NULL stays null rather than being read as 0 by getLong.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            _item.id = _stmt.getLong(_columnIndexOfId)
          }
          _item.url_host = _stmt.getText(_columnIndexOfUrlHost)
          _item.js_flag = _stmt.getText(_columnIndexOfJsFlag)
          _item.img_js_flag = _stmt.getText(_columnIndexOfImgJsFlag)
          // delete is read as a 64-bit integer and narrowed with toInt, which keeps only the low
          // 32 bits of larger values.
          _item.delete = _stmt.getLong(_columnIndexOfDelete).toInt()
          _item.js_file_path = _stmt.getText(_columnIndexOfJsFilePath)
          _item.img_js_file_path = _stmt.getText(_columnIndexOfImgJsFilePath)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  override fun getJsByUrlHost(urlHost: String): Js? {
    // Picks the row with the highest id: if the same host has rows with ids 3 and 7, only id 7 is
    // returned.
    val _sql: String = "SELECT * FROM browser_js WHERE url_host = ? ORDER BY id DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, urlHost)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrlHost: Int = getColumnIndexOrThrow(_stmt, "url_host")
        val _columnIndexOfJsFlag: Int = getColumnIndexOrThrow(_stmt, "js_flag")
        val _columnIndexOfImgJsFlag: Int = getColumnIndexOrThrow(_stmt, "img_js_flag")
        val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "delete")
        val _columnIndexOfJsFilePath: Int = getColumnIndexOrThrow(_stmt, "js_file_path")
        val _columnIndexOfImgJsFilePath: Int = getColumnIndexOrThrow(_stmt, "img_js_file_path")
        val _result: Js?
        if (_stmt.step()) {
          _result = Js()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result.id = null
          } else {
            _result.id = _stmt.getLong(_columnIndexOfId)
          }
          _result.url_host = _stmt.getText(_columnIndexOfUrlHost)
          _result.js_flag = _stmt.getText(_columnIndexOfJsFlag)
          _result.img_js_flag = _stmt.getText(_columnIndexOfImgJsFlag)
          _result.delete = _stmt.getLong(_columnIndexOfDelete).toInt()
          _result.js_file_path = _stmt.getText(_columnIndexOfJsFilePath)
          _result.img_js_file_path = _stmt.getText(_columnIndexOfImgJsFilePath)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun selectByHostAndFlag(host: String, flag: String): Js? {
    // There is neither ORDER BY nor LIMIT: when several rows share host and flag, the first row
    // stepped is returned and the rest are ignored.
    val _sql: String = """
        |
        |            select * from browser_js where url_host = ? and js_flag = ? 
        |        
        """.trimMargin()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, host)
        // Placeholders are numbered from 1 in query order: host binds to 1 and flag to 2.
        _argIndex = 2
        _stmt.bindText(_argIndex, flag)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrlHost: Int = getColumnIndexOrThrow(_stmt, "url_host")
        val _columnIndexOfJsFlag: Int = getColumnIndexOrThrow(_stmt, "js_flag")
        val _columnIndexOfImgJsFlag: Int = getColumnIndexOrThrow(_stmt, "img_js_flag")
        val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "delete")
        val _columnIndexOfJsFilePath: Int = getColumnIndexOrThrow(_stmt, "js_file_path")
        val _columnIndexOfImgJsFilePath: Int = getColumnIndexOrThrow(_stmt, "img_js_file_path")
        val _result: Js?
        if (_stmt.step()) {
          _result = Js()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result.id = null
          } else {
            _result.id = _stmt.getLong(_columnIndexOfId)
          }
          _result.url_host = _stmt.getText(_columnIndexOfUrlHost)
          _result.js_flag = _stmt.getText(_columnIndexOfJsFlag)
          _result.img_js_flag = _stmt.getText(_columnIndexOfImgJsFlag)
          _result.delete = _stmt.getLong(_columnIndexOfDelete).toInt()
          _result.js_file_path = _stmt.getText(_columnIndexOfJsFilePath)
          _result.img_js_file_path = _stmt.getText(_columnIndexOfImgJsFilePath)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    /**
     * Empty because the Js columns here are bound as plain text and integers, which need no
     * TypeConverter.
     */
    public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
