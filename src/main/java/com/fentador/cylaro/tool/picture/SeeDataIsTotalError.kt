/*
 * Reads the throwable's message and returns Unit with no other effect.
 */
package com.fentador.cylaro.tool.picture

fun Throwable.reportSeeDataIsTotalError(){
    this.message
}
