/*
 * Holds a replaceable list of LocalFilesInfo records inside an Android Binder object.
 */
package com.fentador.cylaro.tool.picture

import android.os.Binder
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class BigBinder(var data: ArrayList<LocalFilesInfo>) : Binder()
