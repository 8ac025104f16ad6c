/*
 * Robolectric tests of screenshot export and watermark settings. The first test launches the
 * export page with a blank bitmap. It checks that watermarking changed the pixels, then exports
 * into a stream registered with the shadow content resolver and waits for the background export to
 * finish. The second test checks that a user who is not VIP cannot pick the no-watermark option
 * and that the saved preference stays at the default.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.CZVipOpenActivity;
import server.ServerRule;
import storage.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class HomescreensJieTuTest {

    /** The panel's screenshot gets the default watermark (drawn, under native graphics) and is written to the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotIsExportedWithWatermark() {
        Activity panelHost = Robolectric.buildActivity(Activity.class).setup().get();
        // A blank 300 by 200 bitmap; any pixel drawn by the watermark makes it differ from the
        // source.
        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        CZJuShiJieTuActivity.launch(panelHost, shot, 180f);
        Intent intent = shadowOf(panelHost).getNextStartedActivity();
        CZJuShiJieTuActivity act = Robolectric.buildActivity(CZJuShiJieTuActivity.class, intent).setup().get();
        // sameAs compares pixels, which only differ when drawing really happens; that is why this
        // test runs in native graphics mode.
        assertFalse(act.watermarkedBitmap.sameAs(act.sourceBitmap));

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered under the image URI with row id 1, which the export's first
        // insert is expected to yield, so the bytes written there can be counted.
        shadowOf(act.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        shadowOf(getMainLooper()).idle();
        act.findViewById(R.id.cz_jushi_export).performClick();
        // The export clears the exporting flag when done, so the test polls on it instead of a
        // fixed wait.
        ServerRule.idleUntil("the export to finish", () -> !act.exporting);

        assertTrue(written.size() > 0);
        // Exactly one insert: a second export or retry would show up here.
        assertEquals(1, shadowOf(act.getContentResolver()).getInsertStatements().size());
    }

    /** A user who is not VIP cannot switch the watermark off; the default stays saved. */
    @Test
    public void noWatermarkNeedsVip() {
        CZJieTuShuiYinActivity act = Robolectric.buildActivity(CZJieTuShuiYinActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        act.findViewById(R.id.set_watermark_none).performClick();
        shadowOf(getMainLooper()).idle();

        // Tapping the none option leaves the default option selected.
        assertTrue(((CZJuShiSetItemView) act.findViewById(R.id.set_watermark_default)).isSelected());
        assertEquals(CZVipOpenActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.id_toolbar_right).performClick();
        assertTrue(act.isFinishing());
        // -1 is the fallback, so reading 0 proves a value was saved under the key rather than the
        // key being absent.
        assertEquals(0, PrefsUtils.getPrefs(act).getInt("cz_jietu_watermark_type", -1));
    }
}
