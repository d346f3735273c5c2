/*
 * Implements Lazy by building the typed arguments from the producer's Bundle on the first read of
 * value and caching them; isInitialized reports whether that has happened.
 */
package com.fentador.cylaro.tool

import android.os.Bundle

import kotlin.reflect.KClass

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ArgsLazy<Args : ParcelableArgs>(
    private val argsClass: KClass<Args>,
    private val argumentsProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            var args = cached
            if (args == null) {
                // A throw here leaves cached null, so the next read tries again.
                args = argumentsProducer().requireArgsOfClass(argsClass)
                cached = args
            }

            return args
        }

    override fun isInitialized() = cached != null
}
