/*
 * Builds a TLS context whose one trust manager passes every certificate check to the platform's
 * default X509 trust manager. It installs that context as the process-wide HttpsURLConnection
 * default, together with a host name verifier that passes each check to the verifier that was the
 * default before this call. If any step fails, the defaults already in place are left as they are.
 */
package com.weldadex.logisticsdriverszt.utils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Sets the HttpsURLConnection defaults at start-up (App.onCreate), checking every server certificate
 * and host name against the platform's trust store and host name verifier, for all
 * HttpsURLConnection traffic of the process. Retrofit's OkHttp client does not use these defaults.
 */
public class HandleSSLHandshake {

    public static void handleSSLHandshake() {
        try {
            // A null KeyStore makes the factory use the platform's default trust store.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            // A factory that yields no X509 trust manager ends the call here, with nothing
            // changed.
            if (found == null) {
                return;
            }
            // Copied into a final local so the anonymous trust manager below can capture it.
            final X509TrustManager platformTrust = found;
            // Read before setDefaultHostnameVerifier replaces it, so the new verifier calls the
            // previous default rather than itself.
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platformTrust.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platformTrust.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platformTrust.getAcceptedIssuers();
                }
            }};
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean that connections built from this context present no client
            // certificate.
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return platformVerifier.verify(hostname, session);
                }
            });
        } catch (Exception e) {
            // No TLS context: the platform defaults stay in force.
        }
    }
}
