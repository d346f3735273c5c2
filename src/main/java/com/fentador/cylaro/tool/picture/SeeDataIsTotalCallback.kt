/*
 * Invokes the callback only when the list is non-null and holds at least one recovered record.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

fun ArrayList<LocalFilesInfo>?.notifyIfSeeDataIsTotal(callBack:()->Unit) {
    if (this?.isEmpty() == false)  {
        // 有恢复的文件则回调
        callBack()
    }
}
