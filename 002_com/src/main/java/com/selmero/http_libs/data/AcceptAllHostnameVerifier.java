/*
 * Checks hostnames by delegating every call to the HttpsURLConnection default verifier.
 */
package com.selmero.http_libs.data;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier{
    private final HostnameVerifier platformVerifier;

    AcceptAllHostnameVerifier(HttpConfig supportProtocol) {
        // The default is captured once, so a default installed after construction is never used by
        // this instance.
        platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    @Override
    public final boolean verify(String s, SSLSession sslsession) {
        return platformVerifier.verify(s, sslsession);
    }
}
