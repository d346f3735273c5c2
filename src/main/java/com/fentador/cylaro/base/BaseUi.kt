/*
 * Declares UI callbacks for refreshing with optional text and for confirming a click.
 */
package com.fentador.cylaro.base

interface BaseUi {
    /**
     * 刷新布局
     */
    fun refreshLayout(txt: String? = null)

    /**
     * 点击
     */
    fun onClickConform() //确定要做的事情
}
