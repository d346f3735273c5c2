/*
 * Wraps one BannerData in its data field, which is null until assigned.
 */
package com.fentador.cylaro.network.data;

public class BannerRoot {
    public BannerData data;
}
