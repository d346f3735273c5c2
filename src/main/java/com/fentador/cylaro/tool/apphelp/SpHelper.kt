/*
 * Reads and writes integers in KvStore's storeRp. The first call sets up MMKV through
 * KvStore.getInstance, and a missing key returns defaultValue.
 */
package com.fentador.cylaro.tool.apphelp

object SpHelper {

    // <editor-fold desc="Sp help func">
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return KvStore.getInstance().storeRp.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        KvStore.getInstance().storeRp.putInt(key, value)
    }
    // </editor-fold>
}
