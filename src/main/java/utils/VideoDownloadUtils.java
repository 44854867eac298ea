/*
 * Static download helpers: opening and connecting an HTTP(S) URL with optional headers,
 * disconnecting it, hashing text to a fixed-width MD5 hex string, and logging stack traces. No
 * method here reads the static config field.
 */
package utils;

import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class VideoDownloadUtils {
    public static DownloadConfig config;

    /** Opens and connects with 60 s timeouts; with ignoreCertErrors an https connection trusts every certificate and host. */
    public static HttpURLConnection openConnection(String url, Map headers, boolean ignoreCertErrors) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (ignoreCertErrors && conn instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) conn;
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }}, null);
                https.setSSLSocketFactory(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            https.setHostnameVerifier((host, session) -> true);
        }
        // Set before connect() below, because a connect timeout set after the connection is open
        // has no effect.
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        // The map is raw, so each key and value is cast to String, and a non-String entry fails
        // with ClassCastException. Headers must also be set before connect(), since request
        // properties set later are rejected with IllegalStateException.
        if (headers != null) {
            for (Object key : headers.keySet()) {
                conn.setRequestProperty((String) key, (String) headers.get(key));
            }
        }
        conn.connect();
        return conn;
    }

    public static void closeConnection(HttpURLConnection conn) {
        // Accepts null, so a finally block can call it even when openConnection failed.
        if (conn != null) {
            conn.disconnect();
        }
    }

    public static String computeMd5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the 16 digest bytes non-negative, and %032x pads with leading zeros. A
        // digest beginning 0x00 0x0f would otherwise print as 29 hex digits instead of 32.
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static void printException(Exception e) {
        // Logs at warn level under one fixed tag and does not rethrow.
        Log.w("video_downloader", Log.getStackTraceString(e));
    }
}
