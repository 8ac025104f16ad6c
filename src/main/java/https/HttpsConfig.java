package https;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import ssl.SslUtils;

/**
 * Lets the APK download (FileDownloader) open https URLs, each checked by the platform's trust
 * store and hostname verifier.
 */
public class HttpsConfig {
    public static void init() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{SslUtils.defaultTrustManager}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(SslUtils.defaultHostnameVerifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
