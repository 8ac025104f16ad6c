package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import http.ServerConfig;

/**
 * Test helper: starts the server stand-in on a free port, points ServerConfig.BASE_URL at it,
 * and stops it afterwards. Use as {@code @Rule public ServerRule server = new ServerRule();}.
 */
public class ServerRule extends ExternalResource {
    public final AppServer server = new AppServer();
    private String previousBaseUrl;

    @Override
    protected void before() throws Throwable {
        previousBaseUrl = ServerConfig.BASE_URL;
        ServerConfig.BASE_URL = server.start(0);
    }

    @Override
    protected void after() {
        server.stop();
        ServerConfig.BASE_URL = previousBaseUrl;
    }

    /** Runs the main looper (where HTTP callbacks arrive) until done is true, at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 10_000);
    }

    public static void idleUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
