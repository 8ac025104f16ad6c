/*
 * Drives the about screen, the in-app update flow and the privacy link under Robolectric, against
 * the local HTTP server that ServerRule starts for each test. Each test builds CZAboutActivity and
 * then waits with ServerRule.idleUntil for its version check to settle before asserting, because
 * HTTP callbacks only land when the main looper runs. The update test chains three parts in order.
 * The about screen starts UpdateActivity, which binds DownLoadService, and that download must
 * finish before the saved file and the install intent can be checked.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import apk.ApkPathUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.dialog.UpdateActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.net.DownLoadService;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineAboutTest {
    /**
     * Each test gets a fresh server. The first test sets no latest version and relies on the
     * server's default answer, which offers no update.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aboutShowsTheVersionAndNoUpdateWhenTheServerHasNone() {
        CZAboutActivity about = Robolectric.buildActivity(CZAboutActivity.class).setup().get();
        // The check counts as done once tipDialog is null again. Asserting earlier could read the
        // texts before the reply has been applied.
        ServerRule.idleUntil("the version check", () -> about.tipDialog == null);

        assertEquals(about.getString(R.string.about_version, "2.9.3"), about.tv_tip.getText().toString());
        assertEquals(View.GONE, about.tv_update_tip.getVisibility());
    }

    @Test
    public void newerVersionIsDownloadedThroughTheDownloadService() throws Exception {
        // Version code 99 is meant to be newer than the installed build, so the about screen shows
        // its update tip with the given version name embedded.
        rule.server.setLatestVersion(99, "9.9");
        CZAboutActivity about = Robolectric.buildActivity(CZAboutActivity.class).setup().get();
        ServerRule.idleUntil("the update tip", () -> about.tv_update_tip.getVisibility() == View.VISIBLE);
        assertEquals(about.getString(R.string.about_update_tip, "9.9"), about.tv_update_tip.getText().toString());

        about.tv_update_tip.performClick();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind services on its own. The created service's binder is
        // registered under its ComponentName so that UpdateActivity's bindService call receives
        // it.
        DownLoadService service = Robolectric.setupService(DownLoadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class),
                service.onBind(null));
        // UpdateActivity is built from the very intent the about screen started, so it sees the
        // same extras.
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        screen.findViewById(R.id.btnUpdate).performClick();
        // The update screen finishing is the signal that the download has completed.
        ServerRule.idleUntil("the download to finish", screen::isFinishing);

        String url = screen.model.getDownloadUrl();
        // Both the saved path and the expected bytes come from the same download URL, so the file
        // on disk must match, byte for byte, what the server serves there.
        File saved = new File(ApkPathUtil.getInstallApkPath(app, url));
        assertArrayEquals(new URL(url).openStream().readAllBytes(), Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(screen).getNextStartedActivity();
        // The install step is an activity intent typed with the APK package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void privacyPageOpensInTheInAppBrowser() {
        CZAboutActivity about = Robolectric.buildActivity(CZAboutActivity.class).setup().get();
        ServerRule.idleUntil("the version check", () -> about.tipDialog == null);
        // The right-hand toolbar action leads to the in-app browser. It is checked by the
        // activity's class name and by the page path at the end of its url extra.
        about.titleBar.findViewById(R.id.id_toolbar_right).performClick();

        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals("cn.selmevik.SelmeVikSellaTecAndroid.third.ActivityBrowser", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/view/yinsibaohu.html"));
    }
}
