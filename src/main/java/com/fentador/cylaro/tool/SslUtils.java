package com.fentador.cylaro.tool;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * TLS checks of the HTTP clients.
 */
public final class SslUtils {
    private SslUtils() {}

    /** The platform's hostname check of the server certificate. */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
