/*
 * Assembles TLS settings for an HTTP client. createSettings loads optional client keys and trusted
 * certificates, picks one X509TrustManager and builds a TLS SSLContext, returning its socket
 * factory with that manager in SslSettings. The platform trust manager and hostname verifier are
 * captured once at class load, and defaultTrustManager and defaultHostnameVerifier forward every
 * call to them. Loading failures are logged and turned into null, which createSettings treats as
 * not supplied; missing algorithms and key-store errors become AssertionError.
 */
package ssl;

import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Create TrustManagerFactory from cert files
 */
public class SslUtils {
    /**
     * Initialized at class load, so an AssertionError from createPlatformTrustManager makes the
     * class fail to initialize.
     */
    private static final X509TrustManager platformTrustManager = createPlatformTrustManager();
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Forwards each check to the platform manager, so it accepts exactly what the system trust
     * store accepts.
     */
    public static X509TrustManager defaultTrustManager = new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            platformTrustManager.checkClientTrusted(x509Certificates, s);
        }

        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            platformTrustManager.checkServerTrusted(x509Certificates, s);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    };

    public static HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        public boolean verify(String s, SSLSession sslSession) {
            return platformHostnameVerifier.verify(s, sslSession);
        }
    };

    private static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            return findX509TrustManager(tmf.getTrustManagers());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Get 1st X509TrustManager from TrustManager array
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        // An array with no X509TrustManager, including an empty one, gives null.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }


    public static SslSettings createDefaultSettings() {
        // The three nulls fill the fixed parameters, so trustCerts is an empty array, no trust
        // managers load and the platform store is used.
        return createSettings(null, null, null);
    }

    /**
     * Creates SSLSocketFactory and X509TrustManager
     */
    public static SslSettings createSettings(X509TrustManager customTrustManager,
                                             InputStream keyCert, String keyPwd, InputStream... trustCerts) {
        SslSettings s = new SslSettings();
        try {
            KeyManager[] keyManagers = loadKeyManagers(keyCert, keyPwd);
            TrustManager[] trustManagers = loadTrustManagers(trustCerts);

            // When certificate loading failed, trustManagers is null, so the platform store is
            // used just as when no certificates were given.
            if (customTrustManager != null) {
                // custom
                s.trustManager = customTrustManager;
            } else if (trustManagers != null) {
                // load trustCerts
                s.trustManager = findX509TrustManager(trustManagers);
            } else {
                // platform default trust store
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                s.trustManager = findX509TrustManager(tmf.getTrustManagers());
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null keyManagers, meaning no client keys or a failed load, lets SSLContext fall back
            // to the default key manager factory; a null SecureRandom selects the default source.
            sslContext.init(keyManagers, new TrustManager[] { s.trustManager }, null);

            s.socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return s;
    }

    static public KeyManager[] loadKeyManagers(InputStream keyCertIs, String pwd) {
        // Both stream and password are needed, and the same password unlocks the BKS key store and
        // its keys. The stream is not closed here.
        if (keyCertIs == null || pwd == null) return null;

        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(keyCertIs, pwd.toCharArray());

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pwd.toCharArray());

            return kmf.getKeyManagers();
        } catch (Exception e) {
            // Any failure is logged and yields null, so createSettings proceeds without client
            // keys.
            OkLogger.printStackTrace(e);
        }
        return null;
    }

    static public TrustManager[] loadTrustManagers(InputStream... trustCerts) {
        if (trustCerts == null || trustCerts.length == 0) return null;

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty in-memory key store to hold the given certificates.
            keyStore.load(null);

            int index = 0;
            for (InputStream cert : trustCerts) {
                // Aliases are the position strings 0, 1, 2 and so on, and each stream is closed
                // after its certificate is parsed.
                keyStore.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(cert));

                if (cert != null) {
                    try {
                        cert.close();
                    } catch (IOException e) {
                        OkLogger.printStackTrace(e);
                    }
                }
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            return tmf.getTrustManagers();
        } catch (Exception e) {
            // One unreadable certificate discards them all: null is returned and createSettings
            // falls back to the platform store.
            OkLogger.printStackTrace(e);
        }
        return null;
    }

    /**
     * Result holder whose trustManager is the same instance the SSLContext behind socketFactory
     * was initialized with.
     */
    static public class SslSettings {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }
}
