/*
 * Saves and loads per-host JS records. insertJs writes a Js's two script bodies to files named by
 * the SHA-256 hex of their flags, and keeps only those paths in the browser_js row. selectByHost
 * reads the files back into the records and deletes any row whose files are missing. Every call
 * goes synchronously through the shared appDb.
 */
package com.fentador.cylaro.data.room

import com.google.gson.Gson
import com.fentador.cylaro.data.room.bean.Js
import com.fentador.cylaro.tool.explore.FileTool
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import java.io.File

object JsDBHelp {

  private val TAG = JsDBHelp::class.java.simpleName

  fun delete(js: Js) {
    // 删除该条 JS 记录
    appDb.jsDao.delete(js)
  }

  fun insertJs(js: Js) {
    //判断 JS 数据都不为空才存入数据
    if (js.js_flag.isEmpty() || js.url_host.isEmpty() ||
      js.img_js_flag.isEmpty()) {
      Gson().toJson(js)
      return
    }
    val jsByUrlHost: Js? = appDb.jsDao.getJsByUrlHost(js.url_host)
    if (jsByUrlHost != null ) {
      if (jsByUrlHost.js_flag == js.js_flag && jsByUrlHost.img_js_flag == js.img_js_flag) {
        // 已注册过相同的 JS，无需再次写入
        return
      }
    }
    //需要存储的文件夹
    //1、创建对应新的存储地址
    val browser_js_file_path = FileUtils.browser_js_file_path
    FileUtils.folder(browser_js_file_path)

    val appHelp = AppHelp
    //2、得到源文件
    //存储需要使用此名称
    val jsFile = File(
      browser_js_file_path +
        appHelp.sha256Hex(js.js_flag) + ".jaaj"
    )

    //3、写入内容到对应文件---->内容为 JS js_data
    val writeResult = FileTool.writeToFile(js.jsData, jsFile)
    //返回 false 表示写入失败
    //4、得到图片 JS 对应文件
    val imgJsFile = File(
      browser_js_file_path +
        appHelp.sha256Hex(js.img_js_flag) + ".xqqx"
    )
    //5、写入内容到对应文件---->内容为 imgJsData
    val imgWriteResult = FileTool.writeToFile(js.imgJsData, imgJsFile)
    // Both files are written before either result is checked, so a failed write returns without
    // touching the database. A flag always hashes to the same name, so the same flag gives the
    // same path.
    if (!writeResult) {
      return
    }
    if (!imgWriteResult) {
      return
    }

    // A new host inserts the incoming Js. An existing host keeps its row and other fields, and
    // only its paths and flags are replaced.
    if (jsByUrlHost == null) {
      js.js_file_path = jsFile.path
      js.img_js_file_path = imgJsFile.path
      //数据库添加一条新数据
      appDb.jsDao.insert(js)
    } else {
      jsByUrlHost.js_file_path = jsFile.path
      jsByUrlHost.img_js_file_path = imgJsFile.path
      jsByUrlHost.js_flag = js.js_flag
      jsByUrlHost.img_js_flag = js.img_js_flag
      appDb.jsDao.update(jsByUrlHost)
    }
    return
  }

  fun selectByHost(host: String): List<Js>? {
    val listJs = appDb.jsDao.selectByHost(host)
    // No rows gives null, not an empty list. If every row lost its files, the result is an empty
    // list instead.
    if (listJs == null || listJs.isEmpty()) {
      return null
    }
    val listData = mutableListOf<Js>()
    listJs.forEachIndexed { index, js ->
      val file = File(js.js_file_path)
      val imgFile = File(js.img_js_file_path)
      // A row is returned only when both of its files exist; otherwise it is deleted, so reading
      // can shrink the table. An empty file leaves the matching data field as it came from the
      // database.
      if (imgFile.exists() && file.exists()) {
        if (file.exists()) {
          val readFromFile = FileTool.readFromFile(file)
          if (!readFromFile!!.isEmpty()) {
            js.jsData = readFromFile!!
          }
        }
        if (imgFile.exists()) {
          val imgReadFromFile = FileTool.readFromFile(imgFile)
          if (!imgReadFromFile!!.isEmpty()) {
            js.imgJsData = imgReadFromFile!!
          }
        }

        listData.add(js)
      } else {
        appDb.jsDao.delete(js)
      }
    }
    return listData
  }
}
