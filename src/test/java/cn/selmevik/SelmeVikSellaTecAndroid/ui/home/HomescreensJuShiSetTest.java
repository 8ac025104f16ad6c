/*
 * Robolectric tests of the chart options page. The page is opened through its start helper with a
 * config and a tag. Options are toggled by id. Confirming is expected to post one JuShiConfigPair
 * on EventBus under that tag and also to set a serializable config as the activity result. The
 * PostedEvents rule collects the posted pairs into the list both tests read. The second test
 * checks that a VIP-only option stays off for a user who is not VIP and that the VIP page opens.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.CZVipOpenActivity;
import sellatec.pairs.JuShiConfigPair;

@RunWith(RobolectricTestRunner.class)
public class HomescreensJuShiSetTest {
    /**
     * posted is initialised from this rule's list, so this field must stay declared above it;
     * otherwise posted would be read from a null rule.
     */
    @Rule
    public PostedEvents<JuShiConfigPair> events = new PostedEvents<>(JuShiConfigPair.class);
    private final List<JuShiConfigPair> posted = events.list;

    /** ButterKnife drops a second click until the main looper has run once. */
    private static void click(Activity act, int id) {
        // Idling before the click lets the click throttle from the previous tap reset; idling
        // after lets posted work from this click run.
        shadowOf(getMainLooper()).idle();
        act.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The tag passed here is what the confirm handler is expected to put on the posted pair as its
     * label.
     */
    private CZJuShiSetActivity open(CZJuShiConifgEntity cfg) {
        Activity panelHost = Robolectric.buildActivity(Activity.class).setup().get();
        CZJuShiSetActivity.start(panelHost, cfg, null, "HomeFragment_JUCONFIG");
        Intent intent = shadowOf(panelHost).getNextStartedActivity();
        return Robolectric.buildActivity(CZJuShiSetActivity.class, intent).setup().get();
    }

    /** Toggled options go back to the panel under its tag when the user confirms. */
    @Test
    public void confirmedOptionsReachThePanel() {
        CZJuShiConifgEntity cfg = new CZJuShiConifgEntity();
        // Nine days is set before opening so the page's preselection can be checked against the
        // incoming config.
        cfg.zhiRunTianShu = 9;
        CZJuShiSetActivity act = open(cfg);
        assertTrue(((CZJuShiSetItemView) act.findViewById(R.id.zhirun_9tian)).isSelected());

        click(act, R.id.zaowanziti);
        click(act, R.id.zhirun_8tian);
        click(act, R.id.agpf_feipangangzhi);
        // The toolbar's right button confirms; nothing is posted before it is tapped.
        click(act, R.id.id_toolbar_right);

        assertTrue(act.isFinishing());
        // Exactly one event: the toggles above must not post anything by themselves.
        assertEquals(1, posted.size());
        assertEquals("HomeFragment_JUCONFIG", posted.get(0).getLabel());
        CZJuShiConifgEntity out = posted.get(0).getConfig();
        assertTrue(out.useZaoWanZiShi);
        assertEquals(8, out.zhiRunTianShu);
        assertEquals(CZJuShiConifgEntity.CZQMAnGanPaiFa.FEIPANGANZHI, out.anGanPaiFa);
        // The same choices also come back as the activity result under the config key, for callers
        // that use results instead of events.
        CZJuShiConifgEntity result = (CZJuShiConifgEntity) shadowOf(act).getResultIntent().getSerializableExtra("config");
        assertTrue(result.useZaoWanZiShi);
    }

    /** A VIP option tapped by a user who is not VIP stays off and the VIP page opens. */
    @Test
    public void vipOptionNeedsVip() {
        CZJuShiSetActivity act = open(new CZJuShiConifgEntity());
        click(act, R.id.show_12zhangsheng);

        // The item staying unselected shows the VIP check refused the toggle.
        assertFalse(((CZJuShiSetItemView) act.findViewById(R.id.show_12zhangsheng)).isSelected());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(CZVipOpenActivity.class.getName(), next.getComponent().getClassName());
    }
}
