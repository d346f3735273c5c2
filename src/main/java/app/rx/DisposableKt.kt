package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 把资源句柄添加到 compositeDisposable 中并返回自身
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)//add添加一个一次性资源句柄
    return this
}

/**
 * Lets `compositeDisposable += handle` add it through add.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
