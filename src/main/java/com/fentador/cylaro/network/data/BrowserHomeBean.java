package com.fentador.cylaro.network.data;

/**
 * One hot or recommended entry of the browser home page from the config service. type "0" opens
 * url; any other type searches key.
 */
public class BrowserHomeBean {
    private String tit;
    private String url;
    private String key;
    private String img;
    private String type;

    public String getTit() {
        return tit;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
