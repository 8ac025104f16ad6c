/*
 * Corrects the current solar-term index by anchoring on a day whose stem-branch is 甲子, 甲午, 己卯 or
 * 己酉, found at or before a recent 冬至 or 夏至, then feeds that index into
 * ChaiBuJuCalculator.computeJuIndex. calculate calls computeHourIndex, which collects the two
 * latest solstices. It asks findMatchingDay how far back each anchor lies and keeps the first one
 * at least zhiRunDay days away. The days from that anchor to the chart date, divided by 15,
 * advance the index from a base of 11 after 夏至 or 23 after 冬至. Without such an anchor, the count
 * starts from the day found before the previous term and advances the current index instead.
 */
package app.sellatec.calc;

import com.nlf.calendar.JieQi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJieQiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 置闰法计算局数
 * 核心逻辑：通过冬至/夏至附近的符头（甲子、甲午、己卯、己酉日）推算实际使用的节气，再复用拆补法计算局数
 */
public class ZhiRunJuCalculator implements JuCalculator {

    @Override
    public boolean calculate(CZBaZiEntity baZi, CZJuShiConifgEntity config, CZJuDataEntity juData) {
        // config.zhiRunTianShu is the minimum distance in days between a solstice and its anchor,
        // passed in as zhiRunDay.
        int jieQiIndex = computeHourIndex(baZi.date, juData.jieQiCur, baZi,
                config.zhiRunTianShu);
        if (jieQiIndex < 0) {
            jieQiIndex = juData.jieQiCur.jieQiIndex;
        }

        // A different name is recorded only when the corrected term differs. If the static table
        // has no name for it, the current term's name is kept without the prefix.
        if (jieQiIndex != juData.jieQiCur.jieQiIndex) {
            juData.useJieQiName = CZJuStaticDatas.CZJIEQI.fromValue(jieQiIndex).getName();
            juData.useJieQiName = juData.useJieQiName == null ? juData.jieQiCur.jieQiName :
                    "超接置闰：" + juData.useJieQiName;
        }

        juData.juIndex = ChaiBuJuCalculator.computeJuIndex(jieQiIndex, juData.juSanYuan.value);
        // Indices 0 to 11 count as yang and 12 to 23 as yin, overwriting any earlier isYang.
        juData.isYang = jieQiIndex < 12;
        return true;
    }

    /**
     * 自给定日期起逐日查找（最多 16 天）日干支为甲子、甲午、己卯或己酉的日期
     *
     * @param day       日期
     * @param isForward 为 true 时向前（往早）查找，否则往后查找
     * @return 列表: [0] 找到的 Solar 日期, [1] 为找到该日期所经历过的天数；
     *         16 天内未找到时 [0] 为最后查到的日期, [1] 为 0
     */
    public List<Object> findMatchingDay(Solar day, boolean isForward) {
        Solar result = null;
        int i = 0;
        // The starting day is checked first, so a day that already matches returns with count 0.
        // With isForward true, each miss steps one day earlier.
        while (i < 16) {
            String gzDay = day.getLunar().getDayInGanZhi();
            if (!"甲子".equals(gzDay) && !"甲午".equals(gzDay) && !"己卯".equals(gzDay) && !"己酉".equals(gzDay)) {
                day = day.next(isForward ? -1 : 1);
                i++;
            }
            else {
                result = day;
                break;
            }
        }
        // After 16 misses the count is reset to 0. Because computeHourIndex raises zhiRunDay to at
        // least 8, such a result never passes its distance test.
        if (result == null) {
            result = day;
            i = 0;
        }
        return Arrays.asList(result, i);
    }

    /**
     * 计算经过置闰法校准后用于起局的节气序号
     *
     * @param date      起局时间
     * @param jieQi     当前节气
     * @param baZi      八字信息 (包含日柱)
     * @param zhiRunDay 置闰天数下限，小于 8 时按 9 处理
     * @return 校准后的节气序号 (0-23)
     */
    public int computeHourIndex(Date date, CZJieQiEntity jieQi, CZBaZiEntity baZi, int zhiRunDay) {
        // Values below 8 become 9, so 5 becomes 9 while 8 and 12 stay as they are.
        zhiRunDay = zhiRunDay < 8 ? 9 : zhiRunDay;
        Lunar targetLunar = new Lunar(date);
        Solar currentSolar = targetLunar.getSolar();
        List<JieQi> seasonTurns = new ArrayList<>();
        // prevJieQiSolar is used only by the fallback branch at the end.
        Solar prevJieQiSolar = targetLunar.getPrevJieQi(false).getSolar();
        Lunar nextLunar = targetLunar;
        // 从起局日起逐个向前回溯节气，收集最近的两个冬至/夏至
        for (int searchTimes = 0; searchTimes < 24; searchTimes++) {
            JieQi currentJieQi = nextLunar.getPrevJieQi(false);
            Solar nextSolar = currentJieQi.getSolar();
            if ("冬至".equals(currentJieQi.getName())) {
                seasonTurns.add(currentJieQi);
                if (seasonTurns.size() > 1) break;
            }
            else if ("夏至".equals(currentJieQi.getName())) {
                seasonTurns.add(currentJieQi);
                if (seasonTurns.size() > 1) break;
            }
            // Moving two days before the term just found makes the next getPrevJieQi return an
            // earlier term, and at most 24 terms are visited.
            nextLunar = nextSolar.next(-2).getLunar();
        }

        Solar validSolar = null;
        boolean isForward = false;

        // 1. 检查最近的转季
        JieQi s1 = seasonTurns.get(0);
        if (s1 != null) {
            List<Object> foundRes = findMatchingDay(s1.getSolar(), true);
            // The anchor counts only if it lies at least zhiRunDay days before the solstice.
            // isForward then records whether that solstice is 夏至.
            if ((int) foundRes.get(1) >= zhiRunDay) {
                validSolar = (Solar) foundRes.get(0);
                isForward = "夏至".equals(s1.getName());
            }
        }

        // 2. 检查更早的一个转季
        if (validSolar == null) {
            JieQi s2 = seasonTurns.get(1);
            if (s2 != null) {
                List<Object> foundRes = findMatchingDay(s2.getSolar(), true);
                if ((int) foundRes.get(1) >= zhiRunDay) {
                    validSolar = (Solar) foundRes.get(0);
                    isForward = "夏至".equals(s2.getName());
                }
            }
        }

        // 3. 备用推断
        if (validSolar == null && (jieQi.jieQiIndex == 11 || jieQi.jieQiIndex == 23)) {
            JieQi s3 = targetLunar.getNextJieQi(false);
            if (s3 != null && ("夏至".equals(s3.getName()) || "冬至".equals(s3.getName()))) {
                List<Object> foundRes = findMatchingDay(s3.getSolar(), true);
                if ((int) foundRes.get(1) >= zhiRunDay) {
                    validSolar = (Solar) foundRes.get(0);
                    isForward = "夏至".equals(s3.getName());
                }
            }
        }


        int specCount = 0;
        Solar specSolar;

        int start = 24;

        int targetY = currentSolar.getYear();
        int targetM = currentSolar.getMonth();
        int targetD = currentSolar.getDay();
        String _targetGZ = String.format("%s%s", baZi.riGan.name, baZi.riZhi.name);

        if (validSolar != null) {
            specSolar = validSolar;
            int dayIndex = 0;
            // Walks forward from the anchor for up to 385 days until it reaches the chart's
            // calendar date. The count is one more when baZi's day stem-branch differs from that
            // date's, and it stays 0 if the date is never reached.
            while (dayIndex < 385) {
                Lunar currentLunar = specSolar.getLunar();
                if (targetY == specSolar.getYear() && targetM == specSolar.getMonth() && targetD == specSolar.getDay()) {
                    specCount = _targetGZ.equals(currentLunar.getDayInGanZhi()) ? dayIndex : dayIndex + 1;
                    break;
                }
                specSolar = specSolar.next(1);
                dayIndex++;
            }

            // 每 15 天推进一个节气
            int addtionHours = (specCount / 15);
            // Example: an anchor at 夏至 with a count of 20 gives 11 + 20/15 = 12. A 冬至 anchor with
            // the same count gives 23 + 1 = 24, which is wrapped below to 0.
            int newHours = (isForward ? start - 13 : start - 1) + addtionHours;

            return newHours > 23 ? newHours % 24 : newHours;
        }
        else {
            // The fallback anchor is the matching day found at or before the previous term,
            // searching back up to 16 days; its day count is discarded.
            Solar start2 = (Solar) findMatchingDay(prevJieQiSolar, true).get(0);
            specSolar = start2;
            int dayIndex = 0;
            while (dayIndex < 45) {
                Lunar currentLunar = specSolar.getLunar();
                if (targetY == specSolar.getYear() && targetM == specSolar.getMonth() && targetD == specSolar.getDay()) {
                    specCount = _targetGZ.equals(currentLunar.getDayInGanZhi()) ? dayIndex : dayIndex + 1;
                    break;
                }
                specSolar = specSolar.next(1);
                dayIndex++;
            }
            int addtionHours = specCount / 15;
            // Example: a current index of 5 and a count of 16 give 5 + 1 = 6. The search window in
            // this branch is only 45 days.
            int newHours = jieQi.jieQiIndex + addtionHours;

            return newHours > 23 ? newHours % 24 : newHours;
        }
    }
}
