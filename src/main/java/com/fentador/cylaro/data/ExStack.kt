/*
 * Extends java.util.Stack so that pop and peek return null on an empty stack instead of throwing.
 * It also adds a look at the element under the top and a full-scan membership check.
 */
package com.fentador.cylaro.data

import java.util.Objects
import java.util.Stack

class ExStack<T> : Stack<T>() {
    override val size: Int
        get() = super.size
    private val TAG = "ExStack"

    override fun pop(): T? {
        return if (isEmpty) {
            null
        } else {
            super.pop()
        }
    }

    override fun peek(): T? {
        return if (isEmpty) {
            null
        } else {
            super.peek()
        }
    }

    /**
     * Returns the element just below the top, or null with fewer than two elements; for example,
     * after pushing a, b, c it returns b.
     */
    fun peekSecond(): T? {
        return if (isEmpty) {
            null
        } else {
            val count = elementCount
            return if (count >= 2) elementAt(count - 2) else null
        }
    }

    override fun push(item: T): T {
        return super.push(item)
    }

    override fun removeAt(location: Int): T {
        return super.removeAt(location)
    }

    fun showStackLog() {
        if (!isEmpty) {
            val stackSize = elementCount
            for (i in (stackSize - 1) downTo 0) {
                    Objects.toString(elementAt(i))
            }
        }
    }

    /**
     * Scans every element without stopping early and compares with ==, so a stored null matches a
     * null argument.
     */
    fun isContains(element: T):Boolean {
        var isContains = false
        for (item in this) {
            if (item == element) {
                isContains = true
            }

        }
        return isContains
    }
}
