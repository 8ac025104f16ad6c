package app.sellatec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.channel.AppHelper;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZZhaoJuResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoreSellaTecDataTablesTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AppHelper.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void findMatchingJuFindsThePalaceOfTheStartChartFirstAndFiltersByPattern() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, 11, 16, 10, 0);
        List<CZZhaoJuResultEntity> plain = SellaTecDataTables.findMatchingJu(c.getTime(),
                CZJuShiConifgEntity.getDefaultConfig(), "艮8宫", "不限", "不限", "不限", "杜门", "天冲", "不限");
        assertEquals(c.getTime(), plain.get(0).date);
        assertEquals("艮8宫:天盘己 地盘癸 螣蛇 天冲 杜门", plain.get(0).label);
        // the pattern filter: 巽4 of 10:00 holds 壬 (六仪击刑); the matched title loses its last "、"
        CZJuDataEntity ju = SellaTecChart.buildChart(c.getTime(), CZJuShiConifgEntity.getDefaultConfig());
        String hit = SellaTecDataTables.matchGongFilter(ju.gongDatas.get(3), "六仪击刑", "壬", "不限", "不限", "不限", "不限", ju.baZi, ju);
        assertTrue(hit, hit.endsWith("六仪击刑"));
        assertNull(SellaTecDataTables.matchGongFilter(ju.gongDatas.get(0), "六仪击刑", "不限", "不限", "不限", "不限", "不限", ju.baZi, ju));
    }
}
