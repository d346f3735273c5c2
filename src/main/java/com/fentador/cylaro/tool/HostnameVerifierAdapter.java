/*
 * Implements HostnameVerifier by passing each hostname and TLS session to SslUtils.verifyHostname
 * and returning its result; the int constructor ignores its argument.
 */
package com.fentador.cylaro.tool;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HostnameVerifierAdapter implements HostnameVerifier {
    public HostnameVerifierAdapter() {}

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return SslUtils.verifyHostname(hostname, session);
    }

    public HostnameVerifierAdapter(int i) {}
}
