package calendar;

import static app.sellatec.ShanghaiTimeRule.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.channel.AppHelper;
import app.sellatec.ShanghaiTimeRule;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hour chart (时家转盘, 拆补) checked palace by palace against the rules worked by hand. */
@RunWith(RobolectricTestRunner.class)
public class CoreSellaTecChartTest {
    @Rule
    public ShanghaiTimeRule zone = new ShanghaiTimeRule();

    @Before
    public void setUp() {
        AppHelper.appContext = RuntimeEnvironment.getApplication();
    }

    static String palaces(CZJuDataEntity ju) {
        StringBuilder sb = new StringBuilder();
        for (CZGongDataEntity g : ju.gongDatas) {
            if (g.tianPanGan == null) continue;
            sb.append(g.gongType.name).append(g.getTianPanGanStr()).append(g.getDiPanGanStr())
                    .append(g.jiuXing.simpleName).append(g.getBaMenStr()).append(g.getBaShenStr()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void hourChartOf2026_12_16_1030IsYin4WithTheTurnedPalaces() {
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 12, 16, 10, 30), CZJuShiConifgEntity.getDefaultConfig());
        CZBaZiEntity b = ju.baZi;
        assertEquals("丙午庚子甲子己巳癸酉", b.nianGan.name + b.nianZhi.name + b.yueGan.name + b.yueZhi.name
                + b.riGan.name + b.riZhi.name + b.shiGan.name + b.shiZhi.name + b.keGan.name + b.keZhi.name);
        // 大雪 阴遁四七一; 甲子 day is 上元 → 阴遁四局, 旬首 甲子戊 in 巽4: 值符 天辅, 值使 杜门
        assertEquals("大雪", ju.jieQiCur.jieQiName);
        assertEquals(false, ju.isYang);
        assertEquals(4, ju.juIndex);
        assertEquals("甲子", ju.xunStr);
        assertEquals("TIANFU", ju.zhiFu.name());
        assertEquals("DU", ju.zhiShi.name());
        // 值符 follows the hour stem 己 to 震3; 杜门 walks five palaces back to 艮8; gods run anticlockwise
        assertEquals("坎癸辛任伤门太阴 坤丁庚柱开门玄武 震戊己辅景门值符 巽壬戊英死门九天 "
                + "乾辛丙蓬生门六合 兑丙丁心休门白虎 艮己癸冲杜门螣蛇 离庚壬芮惊门九地", palaces(ju));
        assertEquals("乙", ju.gongDatas.get(8).getTianPanJiGanStr());
    }

    @Test
    public void hourChartInSummerIsYangAndTurnsClockwise() {
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 6, 1, 14, 20), CZJuShiConifgEntity.getDefaultConfig());
        // 小满 阳遁五二八; 丙午 day → 符头 甲辰 下元 → 阳遁八局; 乙未 hour in 甲午旬 (辛 in 坤2)
        assertEquals(true, ju.isYang);
        assertEquals(8, ju.juIndex);
        assertEquals("甲午", ju.xunStr);
        assertEquals("坎丙庚心杜门太阴 坤己辛英休门九天 震戊壬任死门白虎 巽壬癸冲惊门玄武 "
                + "乾乙丙柱伤门螣蛇 兑辛乙芮生门值符 艮庚戊蓬景门六合 离癸己辅开门九地", palaces(ju));
    }

    @Test
    public void zhiRunTakesTheComingWinterSolsticeWhenTheFuTouIsEarly() {
        CZJuShiConifgEntity cfg = CZJuShiConifgEntity.getDefaultConfig();
        cfg.qiJuType = CZJuShiConifgEntity.CZQMQiJuType.ZHIRUN;
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 12, 16, 10, 30), cfg);
        // 符头 甲子 six days before 冬至 (12-22): 超神 → 冬至上元 阳遁一局
        assertEquals(1, ju.juIndex);
        assertEquals(true, ju.isYang);
        assertEquals("超接置闰：冬至", ju.useJieQiName);
    }

    @Test
    public void kuoNangFliesTheStemsAndMarksTheHourStemsPalace() {
        CZJuShiConifgEntity cfg = CZJuShiConifgEntity.getDefaultConfig();
        cfg.qiPanType = CZJuShiConifgEntity.CZQMQiPanType.KUONANG;
        CZJuDataEntity ju = SellaTecChart.buildChart(at(2026, 12, 16, 10, 30), cfg);
        // 己 hour: the palace that the flown 己 lands in carries the hour-stem mark
        CZGongDataEntity hour = ju.gongDatas.get(ju.shiGanTianPanInGongIndex);
        assertEquals("己", hour.getTianPanGanStr());
        assertTrue(hour.tianPanIsShiGan);
    }
}
