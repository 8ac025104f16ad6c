/*
 * Sends real requests through HttpClient to the server held by ServerRule and records in a Seen
 * object which JsonCallback hooks fired. Each test then checks the path a response took: a parsed
 * body on success, onError and handleErrorCode on a failure, or nothing once the request was
 * cancelled. requestUserInfo is shared by the failure and cancel tests. The success test builds
 * its own callback typed with CZUser so that the body is parsed into the user class.
 */
package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import http.HttpClient;
import http.ServerConfig;
import response.HttpResponse;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpJsonCallbackTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** What one request ended in. */
    static class Seen {
        /**
         * Stays null when onSuccess never ran.
         */
        CZEntityWapper<?> body;
        /**
         * Boxed so that null can show the hook was never called, which a default int of 0 could
         * not.
         */
        Integer errorCode;
        Integer handledCode;
        boolean finished;
    }

    /**
     * With await false the method returns at once, before any answer, so the caller can act on the
     * request while it is still pending.
     */
    private Seen requestUserInfo(String token, boolean await) {
        Seen seen = new Seen();
        // Tagging with the test instance ties the request to this object, and unregister(this)
        // later matches on that tag.
        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/userInfo").headers("token", token).tag(this)
                .execute(new JsonCallback<CZEntityWapper<Object>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<Object>> response) {
                        seen.body = response.body();
                    }

                    @Override
                    public void onError(CZEntityWapper wrapper) {
                        seen.errorCode = wrapper.getCode();
                        // Calling super keeps JsonCallback's own handling, which the tests expect
                        // to reach handleErrorCode with the same code.
                        super.onError(wrapper);
                    }

                    @Override
                    public void handleErrorCode(CZEntityWapper wrapper) {
                        seen.handledCode = wrapper.getCode();
                    }

                    @Override
                    public void onFinish() {
                        // Only onFinish sets finished here, so the wait ends once the request
                        // completes in any way.
                        seen.finished = true;
                    }
                });
        if (await) ServerRule.idleUntil("the user info answer", () -> seen.finished);
        return seen;
    }

    @Test
    public void userInfoIsParsedIntoTheUser() {
        String token = rule.server.login("13800001234");
        // The VIP window runs far into the future, and the test expects such a user to read as a
        // permanent VIP.
        rule.server.setVip("13800001234", true, "2024-01-01 00:00:00", "2125-01-01 00:00:00");
        Seen seen = new Seen();

        HttpClient.get(ServerConfig.BASE_URL + "/qmApp/user/userInfo").params("token", token).tag(this)
                .execute(new JsonCallback<CZEntityWapper<CZUser>>() {
                    @Override
                    public void onSuccess(HttpResponse<CZEntityWapper<CZUser>> response) {
                        seen.body = response.body();
                        // This callback has no onFinish, so finished is set on success only; only
                        // a successful answer ends the wait below.
                        seen.finished = true;
                    }
                });
        ServerRule.idleUntil("the user info answer", () -> seen.finished);

        assertTrue(seen.body.isSuccess());
        CZUser user = (CZUser) seen.body.getResult();
        assertEquals("13800001234", user.getPhone());
        assertTrue(user.isSelmeVik());
        assertTrue(user.isYongJiuVip());
    }

    @Test
    public void stoppedServerEndsInNetworkError() {
        String token = rule.server.login("13800001234");
        // Stopping the server after login leaves a valid token, so the only failure left is the
        // connection itself; the test expects code 1002 in both hooks.
        rule.server.stop();

        Seen seen = requestUserInfo(token, true);

        assertNull(seen.body);
        assertEquals(Integer.valueOf(1002), seen.errorCode);
        assertEquals(Integer.valueOf(1002), seen.handledCode);
    }

    @Test
    public void expiredSessionReachesHandleErrorCode() {
        String token = rule.server.login("13800001234");
        rule.server.expireToken(token);

        Seen seen = requestUserInfo(token, true);

        assertNull(seen.body);
        assertEquals(Integer.valueOf(1001), seen.handledCode);
    }

    @Test
    public void unregisterCancelsTheScreensRequests() {
        String token = rule.server.login("13800001234");
        Seen seen = requestUserInfo(token, false);
        HttpClient.getInstance().unregister(this);

        // No hook sets finished on this path, so the wait is on the client's pending requests
        // instead; both fields stay null because no hook ran.
        ServerRule.idleUntilRequestsDone();

        assertNull(seen.body);
        assertNull(seen.errorCode);
    }
}
