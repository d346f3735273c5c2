/*
 * Reads Parcelable values from a Bundle after pointing the bundle's class loader at the loader of
 * BaseApp, so the app's own Parcelable classes can be rebuilt. appClassLoader looks the loader up
 * on each access, while cachedClassLoader, which every reader here uses, returns a value resolved
 * once.
 */
package com.fentador.cylaro.tool

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import com.fentador.cylaro.BaseApp

/**
 * Kotlin's default lazy is synchronized, so the loader is fetched only once even with concurrent
 * first reads.
 */
private val appClassLoaderLazy = lazy { BaseApp::class.java.classLoader }

val appClassLoader: ClassLoader
    get() = BaseApp::class.java.classLoader

val cachedClassLoader: ClassLoader
    get() = appClassLoaderLazy.value

// The bundle needs the app's class loader to unparcel the app's own Parcelable types
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListExt(key: String?): ArrayList<T>? {
    // This changes the Bundle itself, so later reads on the same bundle also use this loader.
    classLoader = cachedClassLoader
    return getParcelableArrayList(key)
}

fun Bundle.getParcelableArrayExt(key: String?): Array<out Parcelable?>? {
    classLoader = cachedClassLoader
    return getParcelableArray(key)
}

inline fun <reified T : Parcelable> Bundle.getParcelableExt(key: String?): T? {
    classLoader = cachedClassLoader
    return getParcelable(key)
}

inline fun <reified T : Parcelable> Bundle.getSparseParcelableArrayExt(key: String?): SparseArray<T>? {
    classLoader = cachedClassLoader
    return getSparseParcelableArray(key)
}
