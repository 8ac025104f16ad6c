/*
 * Robolectric test of the six-relations and taiji-point fragment. A chart is built for one fixed
 * moment and handed to the fragment through setData before the fragment is attached. The fragment
 * reports changes through its listener, which the test records in two lists. The test turns on the
 * ten-gods display, switches the taiji category to stems, and picks the hour stem. It then checks
 * that the reported point and the label show that stem.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;

@RunWith(RobolectricTestRunner.class)
public class HomescreensLiuQinTaiJiDianTest {
    /**
     * Filled by the listener in call order; the last element is the latest change.
     */
    private final List<CZJuShiConifgEntity> configs = new ArrayList<>();
    private final List<CZTaiJiDianEntity> points = new ArrayList<>();

    /** The user shows the ten gods and then picks the hour stem as the taiji point. */
    @Test
    public void pickShiShenAndTaiJiPoint() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 1, 10, 30, 0);
        CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();
        CZJuDataEntity ju = SellaTecChart.buildChart(c.getTime(), config);
        // The conversion callback is left empty because this test does not check it.
        CZLiuQinTaiJiDianFragment fragment = CZLiuQinTaiJiDianFragment.newInstance(new CZLiuQinTaiJiDianFragment.ConfigListener() {
            @Override
            public void onConfigChanged(CZJuShiConifgEntity object) {
                configs.add(object);
            }

            @Override
            public void onTaiJiDianSelected(CZTaiJiDianEntity object) {
                points.add(object);
            }

            @Override
            public void onConversionChanged(boolean flag) {
            }
        });
        // Data is set before the fragment is added, so its views are built from this chart; the
        // third argument is passed as null.
        fragment.setData(ju, config, null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is non-null right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();

        fragment.getView().findViewById(R.id.view_liuqin_showshishen).performClick();
        // Reads the latest reported config, since earlier callbacks may have fired during setup.
        assertEquals(CZJuShiConifgEntity.CZQMLiuQinType.SHOWSHISHEN, configs.get(configs.size() - 1).showLingQinType);

        LinearLayout categories = fragment.getView().findViewById(R.id.ll_taijidian_categories);
        // Category buttons are picked by enum ordinal, so the child order in this layout must
        // match the enum's declaration order. STAR is tapped before STEM, so the final tap on STEM
        // switches the category.
        categories.getChildAt(CZTaiJiDianEntity.CZTaiJiCategory.STAR.ordinal()).performClick();
        categories.getChildAt(CZTaiJiDianEntity.CZTaiJiCategory.STEM.ordinal()).performClick();
        // optionViews is indexed by the stem's value, so the hour stem's value selects its button.
        fragment.optionViews.get(ju.baZi.getShiGan().value).performClick();

        CZTaiJiDianEntity picked = points.get(points.size() - 1);
        // assertSame: the reported point must carry the chart's own stem instance.
        assertSame(ju.baZi.getShiGan(), picked.getTianGan());
        String current = ((TextView) fragment.getView().findViewById(R.id.tv_taijidian_current)).getText().toString();
        assertTrue(current, current.contains(picked.getGanZhiName()));
    }
}
