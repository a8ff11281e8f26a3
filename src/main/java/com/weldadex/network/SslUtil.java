/*
 * Supplies the TLS pieces an HTTP client needs: a socket factory that trusts the platform's
 * default certificate authorities, a socket factory that trusts one X.509 certificate read from a
 * stream, the platform's default hostname verifier, and a stream over a bundled certificate asset.
 * The two factory methods fail differently: the no-argument one throws an unchecked exception,
 * while the stream overload prints the error and returns null. The asset stream fits the stream
 * overload, which reads and then closes whatever stream it is given.
 */
package com.weldadex.network;

import com.winspread.base.app.App;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtil {
    // Trust managers backed by the platform's default trust store.
    private static TrustManager[] defaultTrustManagers() throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast picks the KeyStore overload of init over the ManagerFactoryParameters one, and
        // a null store makes the factory fall back to the platform's default trust store.
        trustManagerFactory.init((KeyStore) null);
        return trustManagerFactory.getTrustManagers();
    }

    public static HostnameVerifier getHostnameVerifier() {
        // Hands back the platform default, so hostname checking is the same as for a plain
        // HttpsURLConnection.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static InputStream getInputStream() {
        InputStream inputStream = null;
        try {
            // App.instance must already be set. The caller owns the returned stream and must close
            // it, and the result is null if the asset cannot be opened.
            inputStream = App.instance.getAssets().open("yunshun56.com.crt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is presented during the handshake.
            sc.init(null, defaultTrustManagers(), new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            // Checked failures are rethrown unchecked, unlike the overload below, which swallows
            // them.
            throw new RuntimeException(e);
        }
    }

    // Builds a socket factory that trusts only the given certificate; returns null on failure.
    public static SSLSocketFactory getSSLSocketFactory(InputStream certificates) {
        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate cert = null;
            try {
                cert = certificateFactory.generateCertificate(certificates);
            } finally {
                // The stream is always closed, even if parsing fails. A null stream throws a
                // NullPointerException here, which the outer catch absorbs, so the method returns
                // null.
                certificates.close();
            }

            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before entries can be added, and loading with nulls gives
            // an empty store.
            trustStore.load(null, null);
            trustStore.setCertificateEntry("ca", cert);


            TrustManagerFactory trustManagerFactory = null;
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);

            sslContext = SSLContext.getInstance("SSL");

            // A null SecureRandom lets the context use its default source of randomness.
            sslContext.init(null,
                    trustManagerFactory.getTrustManagers(),
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }
}
