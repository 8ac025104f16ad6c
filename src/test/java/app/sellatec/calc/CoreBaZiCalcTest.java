/*
 * Checks BaZiCalc at one fixed moment, 2026-12-16 10:30 China time. It covers the five pillars
 * including the ten-minute 刻 pillar, the 三元 and 九运 values, the solar terms around the moment, the
 * late-子-hour sect switch, and a Java serialisation round trip. ShanghaiTimeRule makes at() build
 * the same instant on any machine.
 */
package app.sellatec.calc;

import static app.sellatec.ShanghaiTimeRule.at;
import static org.junit.Assert.assertEquals;

import app.sellatec.ShanghaiTimeRule;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import org.junit.Rule;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CoreBaZiCalcTest {
    /**
     * JUnit needs the rule as a public field; it sets the default zone before each test, so at()
     * and the calculators agree.
     */
    @Rule
    public ShanghaiTimeRule zone = new ShanghaiTimeRule();

    /**
     * Joins the ten names in the order year, month, day, hour, 刻, so one comparison checks every
     * pillar. Any null pillar throws here.
     */
    private static String pillars(CZBaZiEntity b) {
        return b.nianGan.name + b.nianZhi.name + b.yueGan.name + b.yueZhi.name + b.riGan.name + b.riZhi.name
                + b.shiGan.name + b.shiZhi.name + b.keGan.name + b.keZhi.name;
    }

    @Test
    public void baZiOf2026_12_16_1030() {
        CZBaZiEntity b = BaZiCalc.createBaZi(at(2026, 12, 16, 10, 30));
        // 2026 丙午; 大雪 (12-07) opens the 子 month, 丙 year → 庚子; 甲子 day; 甲日 巳时 → 己巳;
        // 10:30 is the 10th ten-minute 刻 of 巳时 → 酉, 五鼠遁 from 己 (甲子…) → 癸酉
        assertEquals("丙午庚子甲子己巳癸酉", pillars(b));
        // 下元九运 (2024-2043); 2026 一白 year; 午年 子月 七赤
        assertEquals(CZJuStaticDatas.CZSanYuan.SAN_YUAN_XIA, b.sanYuan);
        // 九运, the year star 一白 and the month star 七赤 are checked against the same JIU_YUN enum.
        assertEquals(CZJuStaticDatas.JIU_YUN.JIU_YUN, b.jiuYun);
        assertEquals(CZJuStaticDatas.JIU_YUN.YI_YUN, b.zhiNianJiuXing);
        assertEquals(CZJuStaticDatas.JIU_YUN.QI_YUN, b.zhiYueJiuXing);
    }

    @Test
    public void solarTermsAroundTheMomentAndTheLateZiHour() {
        CZBaZiEntity b = BaZiCalc.createBaZiWithJieQi(at(2026, 12, 16, 10, 30), false);
        assertEquals("小雪", b.preJieQi.jieQiName);
        assertEquals("大雪", b.curJieQi.jieQiName);
        assertEquals("冬至", b.nextJieQi.jieQiName);
        // dateStr is checked exactly: the term moment with the lunar day in brackets and the
        // minute.
        assertEquals("2026年12月22日(冬月十四)04:49", b.nextJieQi.dateStr);
        // 23:30: sect 1 takes the next day's pillar (乙丑), sect 2 keeps 甲子 with a 丙子 hour
        assertEquals("乙丑", pillars(BaZiCalc.createBaZiWithJieQi(at(2026, 12, 16, 23, 30), false)).substring(4, 6));
        // Each pillar is two characters, so substring(4, 8) takes the day and hour pillars and
        // substring(4, 6) the day alone.
        assertEquals("甲子丙子", pillars(BaZiCalc.createBaZiWithJieQi(at(2026, 12, 16, 23, 30), true)).substring(4, 8));
    }

    @Test
    public void baZiSurvivesSerialisationWithItsCalendar() throws Exception {
        CZBaZiEntity b = BaZiCalc.createBaZi(at(2026, 12, 16, 10, 30));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(b);
        // The deserialised copy must still answer lunar and solar queries, so those objects have
        // to survive serialisation with the entity.
        CZBaZiEntity back = (CZBaZiEntity) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(pillars(b), pillars(back));
        assertEquals("甲子", back.lunar.getDayInGanZhi());
        assertEquals(10, back.solar.getHour());
    }
}
