package com.fentador.cylaro.network.data

/**
 * The config service's reply: a status code ("200" on success) and its payload.
 */
data class AppConfig<T>(
    val code: String,
    val data: T,
)
