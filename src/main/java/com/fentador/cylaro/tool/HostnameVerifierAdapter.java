package com.fentador.cylaro.tool;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Every hostname check goes to SslUtils.verifyHostname with the same arguments; the int
 * constructor ignores its argument.
 */
public final class HostnameVerifierAdapter implements HostnameVerifier {
    public HostnameVerifierAdapter() {}

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return SslUtils.verifyHostname(str, sSLSession);
    }

    public HostnameVerifierAdapter(int i) {}
}
