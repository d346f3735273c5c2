/*
 * Generic callback interface that receives one value of type T and returns nothing.
 */
package com.fentador.cylaro.tool;

public interface ResultCallback<T> {
    void call(T t);
}
