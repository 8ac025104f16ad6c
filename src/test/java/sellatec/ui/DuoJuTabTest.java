/*
 * Checks the DuoJu tab of MainActivity: it holds six pager pages of fixed types, and each of the
 * first three chart pages keeps its own settings. Settings are changed the way the settings screen
 * changes them, by posting a JuShiConfigPair on the default EventBus with the first page's key.
 * The tab is then opened in a new MainActivity to see that the change persisted. idle runs the
 * main looper after each step, so fragment transactions and event deliveries finish before the
 * assertions.
 */
package sellatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sellatec.pairs.JuShiConfigPair;

import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZJuShiFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZMingYunJuFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZMoreSellaTecFragment;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.CZTaoBaZiFragment;

@RunWith(RobolectricTestRunner.class)
public class DuoJuTabTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DuoJuTabFragment openTab() {
        // visible() is added so that the pager's pages get created and resumed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.selectTab(MainActivity.TAB_DUOJU);
        idle();
        return (DuoJuTabFragment) main.getTabFragment(MainActivity.TAB_DUOJU);
    }

    /** Settings saved on the first chart page (as the settings screen posts them) change that page only, and it opens with them again. */
    @Test
    public void eachChartPageKeepsItsOwnSettings() {
        DuoJuTabFragment tab = openTab();
        ViewPager2 pager = tab.getView().findViewById(R.id.fdj_view_pager);
        // Visiting each of the first three pages creates their fragments, so all three panels
        // exist before the change.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            idle();
        }
        CZJuShiConifgEntity changed = tab.firstJuShiFragment.panel.getJuShiConfig();
        // The first page starts on ZHUANPAN, so setting FEIPAN below is a real change.
        assertEquals(CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN, changed.qiPanType);
        changed.qiPanType = CZJuShiConifgEntity.CZQMQiPanType.FEIPAN;
        // The key names only the first page, so the second and third pages must keep ZHUANPAN.
        EventBus.getDefault().post(new JuShiConfigPair("DuoJuFragment_JUCONFIG1", changed));
        idle();

        assertEquals(CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN, tab.secondJuShiFragment.panel.getJuShiConfig().qiPanType);
        assertEquals(CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN, tab.thirdJuShiFragment.panel.getJuShiConfig().qiPanType);
        // A new tab in a new MainActivity reads the saved settings, so its first page must open
        // with FEIPAN.
        DuoJuTabFragment again = openTab();
        assertEquals(CZJuShiConifgEntity.CZQMQiPanType.FEIPAN, again.firstJuShiFragment.panel.getJuShiConfig().qiPanType);
    }

    /** The DuoJu tab opens on the first chart page; swiping shows each of the six pages in turn. */
    @Test
    public void switchingPagesShowsEachPage() {
        DuoJuTabFragment tab = openTab();
        ViewPager2 pager = tab.getView().findViewById(R.id.fdj_view_pager);
        // The pager holds six pages and opens on position 0.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        Class<?>[] pages = {CZJuShiFragment.class, CZJuShiFragment.class, CZJuShiFragment.class,
                CZMingYunJuFragment.class, CZTaoBaZiFragment.class, CZMoreSellaTecFragment.class};
        for (int i = 0; i < pages.length; i++) {
            pager.setCurrentItem(i, false);
            idle();
            // The pager adapter is built on the tab fragment, so its pages live in the tab's child fragment manager.
            Fragment page = tab.getChildFragmentManager().findFragmentByTag("f" + i);
            assertNotNull("page " + i, page);
            assertTrue(pages[i].isInstance(page));
            // With ViewPager2, only the current page is resumed, so this confirms the pager really
            // switched to page i.
            assertTrue(page.isResumed());
        }
    }
}
