/*
 * Base fragment that inflates layoutId once and caches the view in rootView, so later onCreateView
 * calls return the same view instead of inflating again. initView runs from onViewCreated each
 * time that view is handed out. The fragment is also a main-thread coroutine scope cancelled only
 * in onDestroy, so it outlives view recreation.
 */
package com.fentador.cylaro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment : Fragment(), CoroutineScope by MainScope() {
    val TAG = this.javaClass.simpleName
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(layoutId, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 确保 rootView 不为 null 才初始化视图
        if (rootView != null) {
            initView()
        }
    }

    abstract val layoutId: Int
    abstract fun initView()

    override fun onLowMemory() {
        super.onLowMemory()
        System.gc() // 主动触发 GC
    }

    override fun onDestroy() {
        cancel() // Cancel the coroutine scope when the fragment is destroyed
        super.onDestroy()
    }
}
