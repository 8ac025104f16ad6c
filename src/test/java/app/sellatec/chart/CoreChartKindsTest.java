package app.sellatec.chart;

import static app.sellatec.ShanghaiTimeRule.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.channel.AppHelper;
import app.sellatec.ShanghaiTimeRule;
import app.sellatec.SellaTecPatterns;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Day, month and year charts, the 太极点 rotation and the pattern analysis on real charts. */
@RunWith(RobolectricTestRunner.class)
public class CoreChartKindsTest {
    @Rule
    public ShanghaiTimeRule zone = new ShanghaiTimeRule();

    @Before
    public void setUp() {
        AppHelper.appContext = RuntimeEnvironment.getApplication();
    }

    private static CZGongDataEntity gong(CZJuDataEntity ju, CZJuStaticDatas.CZJiuGong g) {
        for (CZGongDataEntity e : ju.gongDatas) if (e.gongType == g) return e;
        throw new AssertionError(g);
    }

    @Test
    public void dayChartAfterSummerSolsticeIsYinXiaYuanSix() {
        CZJuDataEntity ju = SellaTecJuBuilder.buildJuData(at(2026, 12, 16, 10, 30), CZJuShiConifgEntity.getDefaultConfig(), false);
        // 180 days after the first 甲子 after 夏至 → 下元; 日家 阴遁 九三六 → 六局
        assertEquals(false, ju.isYang);
        assertEquals(6, ju.juIndex);
        // a 甲子 day keeps the 值符 star at home: 星伏吟 (the day's 值使 still moves)
        assertEquals("星伏吟", SellaTecPatterns.getFuYinAndFanYinList(ju.baZi, ju).get(0).title);
    }

    @Test
    public void monthChartTakesItsJuFromTheYearsFuTou() {
        CZJuDataEntity ju = JuDataFactory.createJuData(at(2026, 12, 16, 10, 30), CZJuShiConifgEntity.getDefaultConfig());
        // 丙午 year → 符头 甲辰 (下元) → 阴遁七局; 庚子 month in 甲午旬 (辛 in 巽4) → 值符 天辅 to 庚's palace (中5, lodged in 坤2)
        assertEquals(7, ju.juIndex);
        assertEquals("甲午", ju.xunStr);
        assertEquals(CZJuStaticDatas.CZJiuXing.TIANFU, gong(ju, CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN).jiuXing);
        // 己酉 year: 符头 on 酉 is 上元 → 一局 (not 七局)
        assertEquals(1, JuDataFactory.createJuData(at(2029, 6, 1, 10, 30), CZJuShiConifgEntity.getDefaultConfig()).juIndex);
        // 辛丑 year: 符头 己亥 is 中元 → 阴遁 counts back from 一局 to 四局
        assertEquals(4, JuDataFactory.createJuData(at(2021, 6, 1, 10, 30), CZJuShiConifgEntity.getDefaultConfig()).juIndex);
    }

    @Test
    public void yearChartOf2026IsXiaYuanYinSeven() {
        CZJuDataEntity ju = GanZhiYears.chartForYear(2026);
        assertEquals("丙午", GanZhiYears.ganZhiOfYear(2026));
        assertEquals(7, ju.juIndex);
        assertEquals(false, ju.isYang);
        // 丙午 in 甲辰旬 (壬 in 震3): 值符 天冲 goes to 丙's palace 离9
        assertEquals(CZJuStaticDatas.CZJiuXing.TIANCHONG, ju.zhiFu);
        assertEquals(CZJuStaticDatas.CZJiuXing.TIANCHONG, gong(ju, CZJuStaticDatas.CZJiuGong.JIU_GONG_LI).jiuXing);
    }

    @Test
    public void rotationByTaiJiStemSwapsGatesAndKeepsTheSource() {
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 12, 16, 10, 30), CZJuShiConifgEntity.getDefaultConfig());
        CZTaiJiDianEntity yi = CZTaiJiDianEntity.getArrTaiJis().get(0);
        assertEquals(CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, yi.getTianGan());
        CZJuDataEntity r = PanTransform.rotateChart(ju, CZJuShiConifgEntity.getDefaultConfig(), yi);
        CZGongDataEntity kan = gong(r, CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN);
        // 乙 row: 伤→生, 任→冲
        assertEquals(CZJuStaticDatas.CZBaMen.SHENG, kan.baMen);
        assertEquals(CZJuStaticDatas.CZJiuXing.TIANCHONG, kan.jiuXing);
        assertEquals(CZJuStaticDatas.CZBaMen.SHANG, gong(ju, CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN).baMen);
        assertEquals(CZJuStaticDatas.CZBaMen.SHANG, kan.gongBeforeMenXingConversion.baMen);
    }

    @Test
    public void patternsOfTheHourChart() {
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 12, 16, 10, 30), CZJuShiConifgEntity.getDefaultConfig());
        CZGongDataEntity xun = gong(ju, CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN);
        // 壬 on 戊 in 巽4: 六仪击刑 and the 壬+戊 stem pattern
        String title = SellaTecPatterns.buildTitleText(xun, ju.baZi, ju).toString();
        assertTrue(title, title.contains("六仪击刑"));
        assertTrue(title, title.startsWith(app.sellatec.FortuneTable.describeStemPair(
                CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU)));
        assertTrue(SellaTecPatterns.getFuYinAndFanYinList(ju.baZi, ju).isEmpty());
        // 甲 day, 庚午 hour: 庚 克 甲, both yang → 五不遇时; 己巳 is not
        CZJuDataEntity noon = SellaTecChart.buildChart(at(2026, 12, 16, 12, 0), CZJuShiConifgEntity.getDefaultConfig());
        assertTrue(SellaTecPatterns.buildBaZiReport(noon.baZi, noon).toString().contains("五不遇时"));
        assertNotEquals(true, SellaTecPatterns.buildBaZiReport(ju.baZi, ju).toString().contains("五不遇时"));
        for (CZShowMoreDataEntity e : SellaTecPatterns.collectEntries(xun, null, ju.baZi, ju, false)) {
            assertTrue(e.title != null && e.content != null && !e.content.isEmpty());
        }
    }
}
