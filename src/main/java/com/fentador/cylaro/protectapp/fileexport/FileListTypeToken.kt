/*
 * Carries the generic List<LocalFilesInfo> type to Gson, which type erasure would otherwise lose.
 */
package com.fentador.cylaro.protectapp.fileexport

import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class FileListTypeToken : TypeToken<List<LocalFilesInfo>>()
