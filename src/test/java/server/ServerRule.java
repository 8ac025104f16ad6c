package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import com.lzy.okgo.OkGo;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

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
        // A request still running must not call back into the next test's app.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server.stop();
        ServerConfig.BASE_URL = previousBaseUrl;
    }

    /**
     * Runs the main looper (where HTTP callbacks arrive) until done is true; after 10 s the test
     * fails, naming what it waited for.
     */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 10 s for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting for " + what);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request the app sent is answered and its callback has run on the main looper. */
    public static void idleUntilRequestsDone() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil("the app's requests to be answered",
                () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
