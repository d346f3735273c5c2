/*
 * Wraps a list of LocalFilesInfo in a Binder, so the list can be passed wherever a Binder is
 * accepted.
 */
package com.fentador.cylaro.data

import android.os.Binder
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class BigBinderFile(data: List<LocalFilesInfo>) : Binder() {
    var data: List<LocalFilesInfo>

    init {
        this.data = data
    }
}
