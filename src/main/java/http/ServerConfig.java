package http;

/**
 * Base URL of the app's server. Every request and server page is built from it. Taken from the
 * system property "server.base.url"; tests set BASE_URL to the stand-in server they start.
 */
public class ServerConfig {
    public static String BASE_URL = System.getProperty("server.base.url", "http://127.0.0.1:8931");
}
