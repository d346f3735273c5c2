/*
 * OkHttp interceptor that copies each outgoing request, adds device, app, locale, time and channel
 * headers to the copy, and sends the copy on down the chain. If building the copy throws, it
 * reports an api_load_fail event through EventHelp with the URL and the error message, then sends
 * the untouched request, so a header problem never stops the call.
 */
package com.fentador.cylaro.network;

import android.content.Context;
import android.os.Build;

import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.apphelp.AppHelp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Headertor implements Interceptor {

    /**
     * Source for the device id, the channel id and the event upload; it is set once in the
     * constructor.
     */
    public Context context;

    public Headertor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        // Starts as the original, so a failure anywhere below still leaves a request to send.
        Request request = original;
        try {
            Locale locale = Locale.getDefault();
            long currentTimeMillis = System.currentTimeMillis();
            Request.Builder builder = original.newBuilder()
                    .method(original.method(), original.body());
            AppHelp appHelp = AppHelp.INSTANCE;
            // addHeader throws on a null value or on characters OkHttp rejects; the catch then
            // sends the request with none of these headers.
            builder.addHeader("devId", appHelp.getDeviceId(context));
            builder.addHeader("appVn", "2.5.0");
            builder.addHeader("appVc", String.valueOf(22250));
            builder.addHeader("appName", "com.photobox.nbexppll");
            builder.addHeader("devName", appHelp.getRandomId());
            builder.addHeader("osVn", Build.VERSION.RELEASE);
            builder.addHeader("country", locale.getCountry());
            builder.addHeader("language", appHelp.getLanguage3());
            builder.addHeader("ts", String.valueOf(currentTimeMillis));
            builder.addHeader("system", "android");
            builder.addHeader("channel", "gp");
            builder.addHeader("umId", appHelp.getChannelId(context));
            builder.addHeader("tz", String.valueOf(appHelp.getTimezoneOffsetMinutes()));
            builder.addHeader("nowTime", appHelp.formatDateTime());

            HttpUrl oldUrl = original.url();
            HttpUrl newUrl = oldUrl.newBuilder()
                    .scheme(oldUrl.scheme())
                    .host(oldUrl.host())
                    .port(oldUrl.port())
                    .build();
            request = builder.url(newUrl).build();
        } catch (Exception e) {
            HashMap params = new HashMap<>();
            params.put("error", "url:" + original.url() + " msg:" + e.getMessage());
            EventHelp.INSTANCE.upload(context, "api_load_fail", params);
            // 不中斷，改用原始請求繼續
            request = original;
        }
        // This sits outside the try, so an IOException from the network reaches the caller and is
        // not reported as an event.
        return chain.proceed(request);
    }
}
