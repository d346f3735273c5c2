/*
 * An immutable pairing of a numeric id with a path, where equality compares both.
 */
package com.fentador.cylaro.data

data class CompensateBean(val id: Long, val path: String)
