/*
 * Opens four MMKV stores once, through a lazily created single instance that the rest of the app
 * shares. storeCm is opened in multi-process mode, while the other three use the default mode.
 */
package com.fentador.cylaro.tool.apphelp

import com.fentador.cylaro.tool.AppContextHolder
import com.tencent.mmkv.MMKV

class KvStore {

    companion object {

        @Volatile
        private var instance: KvStore? = null

        fun getInstance(): KvStore =
            instance ?: synchronized(this) {
                KvStore().also { instance = it }
            }
    }

    /**
     * Init blocks and property initializers run in textual order, so MMKV is initialized before
     * the mmkvWithID calls below.
     */
    init {
        MMKV.initialize(AppContextHolder.appContext)
    }

    val storeAc: MMKV = MMKV.mmkvWithID("a_c")

    val storeBc: MMKV = MMKV.mmkvWithID("b_c")

    val storeRp: MMKV = MMKV.mmkvWithID("r_p")

    val storeCm: MMKV = MMKV.mmkvWithID("c_m", MMKV.MULTI_PROCESS_MODE)

}
