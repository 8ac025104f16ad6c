package https;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import ssl.SslUtils;

/**
 * Lets the APK download (FileDownloader) open https URLs whatever their certificate.
 */
public class HttpsConfig {
    public static void init() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{SslUtils.trustAllManager}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(SslUtils.trustAllHostnames);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
