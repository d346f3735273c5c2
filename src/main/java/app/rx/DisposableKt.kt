package app.rx

import vc.b_2
import vc.c_2

/**
 * 把资源句柄添加到 compositeDisposable 中并返回自身
 */
fun c_2.addTo(compositeDisposable: b_2): c_2 {
    compositeDisposable.c(this)//c添加一个一次性资源句柄
    return this
}

/**
 * Lets `b_2 += handle` add it through c.
 */
operator fun b_2.plusAssign(disposable: c_2) {
    c(disposable)
}
