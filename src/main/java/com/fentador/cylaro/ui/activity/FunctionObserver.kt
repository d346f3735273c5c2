/*
 * A lifecycle Observer that forwards every value to the wrapped lambda. Equality and hash follow
 * that lambda, so two wrappers of the same lambda count as one observer.
 */
package com.fentador.cylaro.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
