/*
 * Seeds the script rules once. It reads an encrypted asset, decrypts it and parses it into ILBean
 * items, then stores one Js row per item. The ConfigMMKV flag is set only after a successful
 * import. If the decrypted text fails the prefix check, nothing is stored and the next call tries
 * again.
 */
package com.fentador.cylaro.tool.picture

import android.content.Context
import app.config.ConfigMMKV
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.ILBean
import com.fentador.cylaro.data.room.JsDBHelp
import com.fentador.cylaro.data.room.bean.Js
import com.fentador.cylaro.tool.FileUtil
import T9.PictureConstant

fun insertJs(context: Context){
    if(!ConfigMMKV.isJs){
        val js1 = FileUtil.readAssetText(context,"ililil.txt")
        val source = PictureConstant.aesDecrypt(js1,"YOUR_AES_KEY")
        // The prefix check confirms that decryption produced the expected JSON array before it is
        // parsed.
        if(source.startsWith("[{\"host\":")){
            val list = Gson().fromJson<ArrayList<ILBean>?>(source,object : TypeToken<ArrayList<ILBean>>(){}.type)
            list!!.forEach {
                // "video" entries keep value in jsData. All others store it in imgJsData.
                if(it.type == "video"){
                    JsDBHelp.insertJs(Js(null, url_host = it.host,js_flag = it.flag, img_js_flag = it.flag, jsData = it.value, imgJsData = ""))
                }else{
                    JsDBHelp.insertJs(Js(null, url_host = it.host,js_flag = it.flag, img_js_flag = it.flag, jsData = "", imgJsData = it.value))
                }
            }
            // The flag is set only after every insert. An exception partway through leaves it
            // false, so a later call runs the whole import again.
            ConfigMMKV.isJs = true
        }
    }
}
