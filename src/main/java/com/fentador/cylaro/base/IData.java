package com.fentador.cylaro.base;

/**
 * Model层标记类型
 */
public interface IData {
}
