/*
 * Builds a full chart record from one moment. The date is turned into solar and lunar calendar
 * objects, and the surrounding solar terms and the four pillars are read from the lunar-calendar
 * library. The derived xun, kong, ma and san-yuan values are then written into a new
 * CZJuDataEntity. The three public build methods all end in buildChartFull, which fills baZi first
 * and then juData. It hands both, with the config, to JuCalculatorDispatcher, lays out palace
 * branches with GongDiZhiLayout and finishes with fillChartDetails. Each step reads fields set by
 * earlier ones, and ke-jia configurations overwrite several fields after they were first set, so
 * the order inside buildChartFull must be kept.
 */
package calendar;

import com.nlf.calendar.LunarYear;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJieQiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;

import app.sellatec.calc.JuCalculatorDispatcher;

import app.sellatec.chart.GongDiZhiLayout;
import app.sellatec.chart.SellaTecChartBuilder;
import app.sellatec.chart.SellaTecPalaceUtils;
import app.sellatec.chart.SellaTecDateUtil;

import java.util.Date;
import java.util.List;

/**
 * 奇门遁甲排盘入口类。
 *
 * <p>接收时刻（Date）与局配置（CZJuShiConifgEntity），
 * 返回完整的 {@link CZJuDataEntity} 盘数据。
 */
public class SellaTecChart {

    /**
     * 按时刻构建奇门盘（无显式太极点）。
     */
    public static CZJuDataEntity buildChart(Date dateTime, CZJuShiConifgEntity config) {
        // Same as buildChartFull with no tai ji point and no custom hour pillar, so the hour
        // pillar always comes from the moment itself.
        return buildChartWithTaiJi(dateTime, config, null);
    }

    /**
     * 构建奇门盘，可选显式太极点。
     *
     * @param dateTime 时刻
     * @param config   局配置
     * @param taiJiDian 显式太极点，null = 根据配置计算默认值
     */
    public static CZJuDataEntity buildChartWithTaiJi(Date dateTime, CZJuShiConifgEntity config,
                                                      cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity taiJiDian) {
        // Passing null for both custom hour parts makes buildChartFull use the computed hour
        // pillar.
        return buildChartFull(dateTime, config, taiJiDian, null, null);
    }

    /**
     * 构建奇门盘（完整版：支持自定义时柱 + 显式太极点）。
     *
     * @param dateTime  时刻
     * @param config    局配置
     * @param taiJiDian 显式太极点，null = 根据配置计算默认值
     * @param customShiGan 活时天干（用户自定义时柱干），null = 用时刻算出的干
     * @param customShiZhi 活时地支（用户自定义时柱支），null = 用时刻算出的支
     */
    public static CZJuDataEntity buildChartFull(Date dateTime, CZJuShiConifgEntity config,
                                                 cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity taiJiDian,
                                                 CZJuStaticDatas.CZTianGan customShiGan,
                                                 CZJuStaticDatas.CZDiZhi customShiZhi) {
        // A null moment yields null rather than an empty chart. config must be non-null, since it
        // is read unconditionally further down.
        if (dateTime == null) return null;

        CZBaZiEntity baZi = new CZBaZiEntity();
        baZi.date = dateTime;
        baZi.solar = Solar.fromDate(dateTime);
        baZi.lunar = baZi.solar.getLunar();

        // ── 节气信息 ──────────────────────────────────────
        baZi.preJieQi = new CZJieQiEntity();
        // preJieQiPair is in fact the term in force at the moment (wholeDay false compares exact
        // times), and it becomes curJieQi below.
        var preJieQiPair = baZi.lunar.getPrevJieQi(false);
        // Stepping two days back from the current term's own date moves the lookup before that
        // term begins, so getPrevJieQi there returns the term preceding the current one.
        var prevJieQiPair = preJieQiPair.getSolar().next(-2).getLunar().getPrevJieQi(false);
        baZi.preJieQi.date = prevJieQiPair.getSolar().getCalendar().getTime();
        baZi.preJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(prevJieQiPair.getSolar());
        baZi.preJieQi.jieQiName = prevJieQiPair.getName();
        baZi.preJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.preJieQi.jieQiName).getValue();

        baZi.curJieQi = new CZJieQiEntity();
        var curJieQiPair = preJieQiPair;
        baZi.curJieQi.date = curJieQiPair.getSolar().getCalendar().getTime();
        baZi.curJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(curJieQiPair.getSolar());
        baZi.curJieQi.jieQiName = curJieQiPair.getName();
        // Later logic is driven by this index, not the name: isYang and the yueJiang lookup both
        // key on curJieQi.jieQiIndex.
        baZi.curJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.curJieQi.jieQiName).getValue();

        baZi.nextJieQi = new CZJieQiEntity();
        var nextJieQiPair = baZi.lunar.getNextJieQi(false);
        baZi.nextJieQi.date = nextJieQiPair.getSolar().getCalendar().getTime();
        baZi.nextJieQi.dateStr = SellaTecDateUtil.formatSolarWithLunar(nextJieQiPair.getSolar());
        baZi.nextJieQi.jieQiName = nextJieQiPair.getName();
        baZi.nextJieQi.jieQiIndex = CZJuStaticDatas.CZJIEQI.fromName(baZi.nextJieQi.jieQiName).getValue();

        // ── 四柱干支 ──────────────────────────────────────
        EightChar eightChar = EightChar.fromLunar(baZi.lunar);
        // With sect 2 (useZaoWanZiShi) the day pillar stays on the current day during the late zi
        // hour (23:00–24:00); with sect 1 it moves to the next day.
        eightChar.setSect(config.useZaoWanZiShi ? 2 : 1);

        baZi.nianGan = CZJuStaticDatas.CZTianGan.getTypeByName(eightChar.getYearGan());
        baZi.nianZhi = CZJuStaticDatas.CZDiZhi.getTypeByName(eightChar.getYearZhi());
        // Each ...DunIndex concatenates the pillar's stem and branch names, maps the pair through
        // TianGanDunGanMap and turns the result back into a CZTianGan; month, day, hour and ke
        // repeat the pattern.
        baZi.nianGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(eightChar.getYearGan() + eightChar.getYearZhi()));

        baZi.yueGan = CZJuStaticDatas.CZTianGan.getTypeByName(eightChar.getMonthGan());
        baZi.yueZhi = CZJuStaticDatas.CZDiZhi.getTypeByName(eightChar.getMonthZhi());
        baZi.yueGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(eightChar.getMonthGan() + eightChar.getMonthZhi()));

        baZi.riGan = CZJuStaticDatas.CZTianGan.getTypeByName(eightChar.getDayGan());
        baZi.riZhi = CZJuStaticDatas.CZDiZhi.getTypeByName(eightChar.getDayZhi());
        baZi.riGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(eightChar.getDayGan() + eightChar.getDayZhi()));

        // 时柱：系统计算 vs 自定义活时
        boolean useCustomShi = (customShiGan != null && customShiZhi != null && !config.isKeJia());
        // A custom hour pillar needs both parts and is ignored whenever config.isKeJia() holds;
        // useHuoShi records which pillar was used.
        baZi.useHuoShi = useCustomShi;
        baZi.shiGan = useCustomShi ? customShiGan
                : CZJuStaticDatas.CZTianGan.getTypeByName(eightChar.getTimeGan());
        baZi.shiZhi = useCustomShi ? customShiZhi
                : CZJuStaticDatas.CZDiZhi.getTypeByName(eightChar.getTimeZhi());
        // Built from baZi.shiGan and shiZhi, so a custom hour pillar changes this index, unlike
        // the ke values below.
        baZi.shiGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(baZi.shiGan.name + baZi.shiZhi.name));

        // 客干客支（按时干五鼠遁推算）
        int keDecadeDelta = SellaTecDateUtil.decadeIndex(baZi.solar.getHour(), baZi.solar.getMinute());
        // The ke stem and branch come from the clock time and the computed hour stem
        // (eightChar.getTimeGan()), never from a custom hour pillar.
        Integer keGanIndexDelta = CZJuStaticDatas.CZTianGan.WuShuDun.get(eightChar.getTimeGan());
        // When the hour stem has no WuShuDun entry, the ke stem index becomes 0 rather than
        // keDecadeDelta.
        int keGanIndex = (keGanIndexDelta == null ? 0 : keDecadeDelta + keGanIndexDelta);
        // Subtracting 10 once wraps sums up to 19: decade index 7 with offset 6 gives 13, stored
        // as 3. keZhi below takes the raw decade index as its branch value.
        keGanIndex = (keGanIndex > 9) ? keGanIndex - 10 : keGanIndex;
        baZi.keGan = CZJuStaticDatas.CZTianGan.getTypeByValue(keGanIndex);
        baZi.keZhi = CZJuStaticDatas.CZDiZhi.getTypeByValue(keDecadeDelta);
        // Any failed lookup is swallowed, so keGanDunIndex keeps the value of the new CZBaZiEntity
        // and chart building goes on.
        try {
            baZi.keGanDunIndex = CZJuStaticDatas.CZTianGan.getTypeByName(
                    CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(baZi.keGan.name + baZi.keZhi.name));
        } catch (Exception ignored) {}

        // ── 三元九运 ──────────────────────────────────────
        var solarTermDay = LunarYear.fromYear(baZi.lunar.getYear());
        String sanYuanName = solarTermDay.getYuan();
        // Any yuan string containing neither 上 nor 中 falls through to SAN_YUAN_XIA.
        baZi.sanYuan = sanYuanName.contains("上") ? CZJuStaticDatas.CZSanYuan.SAN_YUAN_SHANG
                : sanYuanName.contains("中") ? CZJuStaticDatas.CZSanYuan.SAN_YUAN_ZHONG
                : CZJuStaticDatas.CZSanYuan.SAN_YUAN_XIA;
        baZi.jiuYun = CZJuStaticDatas.JIU_YUN.fromName(solarTermDay.getYun());
        // The year and month nine-star numbers get the suffix 运 so that they resolve through the
        // same JIU_YUN.fromName lookup used for getYun().
        baZi.zhiNianJiuXing = CZJuStaticDatas.JIU_YUN.fromName(solarTermDay.getNineStar().getNumber() + "运");
        baZi.zhiYueJiuXing = CZJuStaticDatas.JIU_YUN.fromName(baZi.lunar.getMonthNineStar().getNumber() + "运");

        // ── 填入 JuDataEntity ─────────────────────────────
        CZJuDataEntity juData = new CZJuDataEntity();
        juData.baZi = baZi;
        juData.jieQiCur = baZi.curJieQi;
        juData.jieQiPre = baZi.preJieQi;
        juData.jieQiNext = baZi.nextJieQi;
        // Term indices 0 to 11 give a yang chart and 12 upward give yin. The ke-jia block below
        // can overwrite isYang, and also the day-based fuTouDiArr set next.
        juData.isYang = juData.jieQiCur.jieQiIndex < 12;

        // 符头地支
        juData.fuTouDiArr = SellaTecPalaceUtils.stepBackward(baZi.riGan.value, baZi.riZhi.value);

        // 旬空
        List<Integer> xunArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.nianGan.value, baZi.nianZhi.value);
        if (xunArr.size() > 1) {
            // Element 1 of the stepped-back list is a branch value, and the two branches just
            // before it, wrapped mod 12, form the kong pair. A value of 1 gives kong1 = 11 and
            // kong2 = 0; a value of 0 gives 10 and 11.
            int kong1 = xunArr.get(1) - 2; kong1 = kong1 < 0 ? kong1 + 12 : kong1;
            int kong2 = xunArr.get(1) - 1; kong2 = kong2 < 0 ? kong2 + 12 : kong2;
            juData.kongNian1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong1);
            juData.kongNian2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong2);
        }
        xunArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.yueGan.value, baZi.yueZhi.value);
        if (xunArr.size() > 1) {
            int kong1 = xunArr.get(1) - 2; kong1 = kong1 < 0 ? kong1 + 12 : kong1;
            int kong2 = xunArr.get(1) - 1; kong2 = kong2 < 0 ? kong2 + 12 : kong2;
            juData.kongYue1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong1);
            juData.kongYue2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong2);
        }
        xunArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.riGan.value, baZi.riZhi.value);
        // The day xun pair is kept in xunDizRi for the DingMa lookup further down.
        List xunDizRi = SellaTecPalaceUtils.makeGanZhiPair(xunArr.get(0), xunArr.get(1));
        if (xunArr.size() > 1) {
            int kong1 = xunArr.get(1) - 2; kong1 = kong1 < 0 ? kong1 + 12 : kong1;
            int kong2 = xunArr.get(1) - 1; kong2 = kong2 < 0 ? kong2 + 12 : kong2;
            juData.kongRi1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong1);
            juData.kongRi2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong2);
        }
        xunArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.shiGan.value, baZi.shiZhi.value);
        if (xunArr.size() > 1) {
            int kong1 = xunArr.get(1) - 2; kong1 = kong1 < 0 ? kong1 + 12 : kong1;
            int kong2 = xunArr.get(1) - 1; kong2 = kong2 < 0 ? kong2 + 12 : kong2;
            juData.kongShi1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong1);
            juData.kongShi2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong2);
            // By default the hour pillar's xun sets xunTanDiArr and xunStr; xunStr later keys
            // xunLiuYi and FeiPanYiKongMap.
            juData.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(xunArr.get(0), xunArr.get(1));
            juData.xunStr = ((CZJuStaticDatas.CZTianGan) juData.xunTanDiArr.get(0)).name
                    + ((CZJuStaticDatas.CZDiZhi) juData.xunTanDiArr.get(1)).name;
        }

        // 客干旬空
        if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
            // isKeJiaPan tests qiJuType and is a separate check from config.isKeJia(). Here the ke
            // xun replaces the hour-based xunTanDiArr and xunStr.
            xunArr = SellaTecPalaceUtils.stepBackwardCopy(baZi.keGan.value, baZi.keZhi.value);
            if (xunArr.size() > 1) {
                int kong1 = xunArr.get(1) - 2; kong1 = kong1 < 0 ? kong1 + 12 : kong1;
                int kong2 = xunArr.get(1) - 1; kong2 = kong2 < 0 ? kong2 + 12 : kong2;
                juData.kongKe1 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong1);
                juData.kongKe2 = CZJuStaticDatas.CZDiZhi.getTypeByValue(kong2);
                juData.xunTanDiArr = SellaTecPalaceUtils.makeGanZhiPair(xunArr.get(0), xunArr.get(1));
                juData.xunStr = ((CZJuStaticDatas.CZTianGan) juData.xunTanDiArr.get(0)).name
                        + ((CZJuStaticDatas.CZDiZhi) juData.xunTanDiArr.get(1)).name;
            }
            // KEJIAYANGPAN：用时支判断，时支在午之前为阳
            if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYANGPAN) {
                juData.isYang = baZi.shiZhi.value < CZJuStaticDatas.CZDiZhi.DI_ZHI_WU.value;
            }
            // Replaces the day-based value, so in these configs juSanYuan uses the hour-based
            // fuTou. xunLiuYi, computed after this block, sees the final xunStr.
            juData.fuTouDiArr = SellaTecPalaceUtils.stepBackward(baZi.shiGan.value, baZi.shiZhi.value);
        }

        // 旬六仪
        juData.xunLiuYi = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.TianGanDunGanMap.get(juData.xunStr));

        // 驿马 / 天马 / 丁马
        juData.setShiMa(SellaTecPalaceUtils.getMaXingByDiZhi(baZi.shiZhi));
        juData.setRiMa(SellaTecPalaceUtils.getMaXingByDiZhi(baZi.riZhi));
        juData.setYueMa(SellaTecPalaceUtils.getMaXingByDiZhi(baZi.yueZhi));
        juData.setNianMa(SellaTecPalaceUtils.getMaXingByDiZhi(baZi.nianZhi));
        juData.setKeMa(SellaTecPalaceUtils.getMaXingByDiZhi(baZi.keZhi));
        // 具体马星使用：按流派与马空类型选择时驿马 / 日驿马 / 客马
        CZJuStaticDatas.CZMaXing horseUse;
        // Choice table: a ke-jia config with RI uses shiMa, otherwise keMa; any other config with
        // RI uses riMa, otherwise shiMa.
        if (config.isKeJia()) {
            horseUse = config.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI
                    ? juData.shiMa : juData.keMa;
        } else {
            horseUse = config.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI
                    ? juData.riMa : juData.shiMa;
        }
        juData.horseStarUse = horseUse;
        // TianMa is looked up by the month branch name; DingMa by the stem and branch names of the
        // day xun pair in xunDizRi.
        juData.setTianMa(CZJuStaticDatas.CZTianMa.getTypeByName(baZi.yueZhi.name));
        juData.setDingMa(CZJuStaticDatas.CZDingMa.getTypeByName(
                ((CZJuStaticDatas.CZTianGan) xunDizRi.get(0)).name + ((CZJuStaticDatas.CZDiZhi) xunDizRi.get(1)).name));

        // 节气名
        juData.setUseJieQiName(curJieQiPair.getName());

        // 具体三元：MAOSHAN 按当前节气与日期取三元，其余按符头取三元
        juData.juSanYuan = config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.MAOSHAN
                ? SellaTecPalaceUtils.getSanYuanByDays(baZi.curJieQi, baZi.date)
                : SellaTecPalaceUtils.getSanYuanByIndex(juData.fuTouDiArr);

        // ── 分发局数计算 ──────────────────────────────────
        JuCalculatorDispatcher juCalc = new JuCalculatorDispatcher();
        // Runs only after the pillar, xun, kong, horse and san-yuan fields are set, since it
        // receives the filled baZi and juData along with config.
        juCalc.dispatch(baZi, config, juData);

        // ── 月将 ──────────────────────────────────────────
        juData.yueJiang = CZJuStaticDatas.CZDiZhi.JIEQI_TO_DIZHI_YUE_JIANG.get(juData.jieQiCur.jieQiIndex);

        // ── 填充九宫基础信息 ──────────────────────────────
        GongDiZhiLayout.fillGongDiZhi(juData, baZi, config);

        // ── 填充显示符号（阴阳局、局名、飞盘仪空等）───────
        // 仅天干类太极点被采用，否则按配置与局数取默认太极点
        var effectiveTaiJi = taiJiDian;
        if (effectiveTaiJi == null || effectiveTaiJi.getCategory() != cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity.CZTaiJiCategory.STEM) {
            effectiveTaiJi = null;
        }
        fillChartDetails(juData, config, effectiveTaiJi);

        return juData;
    }

    /**
     * 填充显示用符号和结构。
     */
    public static void fillChartDetails(CZJuDataEntity juData, CZJuShiConifgEntity config,
                                          cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity taiJiDian) {
        // Callers outside buildChartFull must set isYang, juIndex and xunStr first, because the
        // display strings come from static maps keyed by them.
        juData.yinYangStr = juData.isYang ? "阳遁" : "阴遁";
        juData.juStr = CZJuStaticDatas.CZSanYuan.JUIndexStrMap.get(juData.juIndex);
        // A xunStr missing from FeiPanYiKongMap goes on to getTypeByName as whatever the map
        // returns.
        juData.feiPanYiKong = CZJuStaticDatas.CZTianGan.getTypeByName(
                CZJuStaticDatas.CZTianGan.FeiPanYiKongMap.get(juData.xunStr));

        // 组装九宫数据
        SellaTecChartBuilder.buildGongDatas(juData, config);

        // 按太极点计算，未指定时取默认太极点
        SellaTecChartBuilder.computeLiuQinShiShen(juData, config, taiJiDian == null
                ? cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity.getDefaultTaiJiDianForJu(config, juData)
                : taiJiDian);
    }
}
