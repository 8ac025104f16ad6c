/*
 * Checks SellaTecDataTables.findMatchingJu and matchGongFilter on the chart for 2026-12-16 10:00
 * in China time. The Robolectric application is installed as AppHelper.appContext first.
 */
package app.sellatec.util;

import static app.sellatec.ShanghaiTimeRule.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.channel.AppHelper;
import app.sellatec.ShanghaiTimeRule;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZZhaoJuResultEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreSellaTecDataTablesTest {
    @Rule
    public ShanghaiTimeRule zone = new ShanghaiTimeRule();

    @Before
    public void setUp() {
        // Set before each test so that code reading the static AppHelper.appContext finds an
        // application.
        AppHelper.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void findMatchingJuFindsThePalaceOfTheStartChartFirstAndFiltersByPattern() {
        Date t = at(2026, 12, 16, 10, 0);
        // Only 艮8宫, 杜门 and 天冲 are required; every other filter is 不限.
        List<CZZhaoJuResultEntity> plain = SellaTecDataTables.findMatchingJu(t,
                CZJuShiConifgEntity.getDefaultConfig(), "艮8宫", "不限", "不限", "不限", "杜门", "天冲", "不限");
        // The start moment itself already matches, so it comes first in the results, with its date
        // unchanged.
        assertEquals(t, plain.get(0).date);
        // The label lists the palace, then the heaven and earth stems, the god, the star and the
        // door.
        assertEquals("艮8宫:天盘己 地盘癸 螣蛇 天冲 杜门", plain.get(0).label);
        // the pattern filter: 巽4 of 10:00 holds 壬 (六仪击刑); the matched title loses its last "、"
        CZJuDataEntity ju = SellaTecChart.buildChart(t, CZJuShiConifgEntity.getDefaultConfig());
        // Index 3 is 巽4, which holds 壬 at 10:00; a match returns the matched title text.
        String hit = SellaTecDataTables.matchGongFilter(ju.gongDatas.get(3), "六仪击刑", "壬", "不限", "不限", "不限", "不限", ju.baZi, ju);
        assertTrue(hit, hit.endsWith("六仪击刑"));
        // Index 0 has no 六仪击刑, so the filter returns null rather than an empty string.
        assertNull(SellaTecDataTables.matchGongFilter(ju.gongDatas.get(0), "六仪击刑", "不限", "不限", "不限", "不限", "不限", ju.baZi, ju));
    }
}
