/*
 * Robolectric test of the save-chart page. setUp logs a user into the fake server and stores its
 * token on the app's user. The page is opened through its start helper with a default config and
 * an unknown gender. Confirming with an empty note is expected to send nothing, keep the page open
 * and show exactly one toast.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomescreensSaveJuShiTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        CZUser user = new CZUser();
        // Gives the page a logged-in user with a token, so a refusal cannot come from a missing
        // login.
        user.setToken(server.server.login("13800000000"));
        App.getInstance().setUser(user);
    }

    private CZSaveJuShiActivity open() {
        android.app.Activity panelHost = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CZSaveJuShiActivity.start(panelHost, new CZJuShiConifgEntity(), "2026-12-16 10:30",
                null, new Date(), CZSaveJuShiActivity.genderUnknownCode);
        Intent intent = shadowOf(panelHost).getNextStartedActivity();
        return Robolectric.buildActivity(CZSaveJuShiActivity.class, intent).setup().get();
    }

    /** Without a note nothing is sent and the page stays open with a hint. */
    @Test
    public void emptyNoteIsRefused() {
        CZSaveJuShiActivity act = open();
        act.findViewById(R.id.id_toolbar_right).performClick();
        // Waits for any request the click might have started, so the server's case count below is
        // final.
        ServerRule.idleUntilRequestsDone();

        assertFalse(act.isFinishing());
        // Zero saved cases shows the refusal happened before any request reached the server.
        assertEquals(0, server.server.caseCount());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
