/*
 * Public mutable banner fields with no logic or checks.
 */
package com.fentador.cylaro.network.data;

public class BannerData {
    public boolean power;
    public String img;
    public String url;
    public int jump;
}
