/*
 * Gives Gson the generic list type needed to parse LocalFilesInfo JSON arrays.
 */
package com.fentador.cylaro.protectapp.fileexport

import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class LocalFilesInfoListToken : TypeToken<List<LocalFilesInfo>>()
