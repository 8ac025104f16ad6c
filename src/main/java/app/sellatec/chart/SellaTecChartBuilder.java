/*
 * Builds the nine-palace chart into juData.gongDatas and derives each palace's markers from the
 * chart settings. buildGongDatas first creates nine palace entries with fixed data, horse-star and
 * void flags and a label. It then fills the layers in a fixed order: ground stems, the
 * rotating-plate lodged stem, the palace holding xunLiuYi, then the star, door, heaven-plate and
 * hidden-stem layouts. isKongWang and applyHorseStar pick the void pair and the horse star by the
 * same rule on isKeJia and maKongType, so applyHorseStar can refresh both flags in place.
 * computeLiuQinShiShen is a separate pass that relabels every palace against a given taiJiDian.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 奇门盘面组装器 - 将九宫各图层数据填充到 juData.gongDatas 中。
 */
public class SellaTecChartBuilder {

    /** 按配置选取空亡地支, 判断该宫是否空亡 */
    public static boolean isKongWang(CZJuDataEntity juData, CZJuShiConifgEntity configEntity, CZGongDataEntity data) {
        boolean isKongWang = false;
        CZJuStaticDatas.CZDiZhi kongWangA = null;
        CZJuStaticDatas.CZDiZhi kongWangB = null;
        // A ke-jia chart with a non-RI type uses the ke void pair, and ke-jia with RI uses the
        // hour pair. Otherwise non-RI uses the hour pair and RI the day pair. Example: not ke-jia
        // with maKongType RI gives kongRi1/kongRi2.
        if (configEntity.isKeJia()){
            if(configEntity.maKongType != CZJuShiConifgEntity.CZQMMaKongType.RI){
                kongWangA = juData.kongKe1;
                kongWangB = juData.kongKe2;
            } else {
                kongWangA = juData.kongShi1;
                kongWangB = juData.kongShi2;
            }
        } else {
            if(configEntity.maKongType != CZJuShiConifgEntity.CZQMMaKongType.RI){
                kongWangA = juData.kongShi1;
                kongWangB = juData.kongShi2;
            } else {
                kongWangA = juData.kongRi1;
                kongWangB = juData.kongRi2;
            }
        }
        isKongWang = matchesKongDiZhi(kongWangA, kongWangB, data);
        return isKongWang;
    }

    /**
     * True when any earthly branch of the palace's type is identical to either void branch, and
     * the loop stops at the first hit. A null branch array yields false.
     */
    public static boolean matchesKongDiZhi(CZJuStaticDatas.CZDiZhi kongWangA, CZJuStaticDatas.CZDiZhi kongWangB, CZGongDataEntity data) {
        boolean isKong = false;
        CZJuStaticDatas.CZDiZhi[] arrDiZhi = data.gongType.getArrDiZhi();
        if(arrDiZhi != null){
            for (CZJuStaticDatas.CZDiZhi zhi : arrDiZhi) {
                if(zhi == kongWangA || zhi == kongWangB){
                    isKong = true;
                    break;
                }
            }
        }
        return isKong;
    }
    /**
     * 填充九宫的基础数据, 再依次推演各图层。
     */
    public static void buildGongDatas(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // 初始化九宫
        List<CZGongDataEntity> gongDatas = new ArrayList<>();
        // Index i is the palace's position in gongDatas and also the value passed to
        // getTypeByValue and used to read the fei-pan ground star and gate tables, so those tables
        // are read in list order.
        for (int i = 0; i < 9; i++) {
            CZGongDataEntity data = new CZGongDataEntity();
            data.setJuType(config.qiJuType);
            data.setGongType(CZJuStaticDatas.CZJiuGong.getTypeByValue(i));
            data.setXunShouDunGan(juData.xunLiuYi);
            data.setYueZhiIndex(juData.baZi.yueZhi);
            data.setRiZhiIndex(juData.baZi.riZhi);
            data.setJiuXingDiPan(CZJuStaticDatas.CZJiuXing.feiPanJiuXing.get(i));
            data.setBaMenDiPan(CZJuStaticDatas.CZBaMen.feiPanPanJiuMen.get(i));
            // The flag is set where the horse star's palace value equals the loop index i, and a
            // null horse star leaves it false in every palace. The same test is repeated below for
            // each pillar's horse.
            data.setMaXing(juData.horseStarUse != null && i == juData.horseStarUse.getJiuGong().getValue());
            // setGongType must run before this call and the void calls below, since isKongWang and
            // matchesKongDiZhi read data.gongType.
            data.setKongWang(isKongWang(juData, config, data));
            data.setKongWangNian(matchesKongDiZhi(juData.kongNian1, juData.kongNian2, data));
            data.setKongWangYue(matchesKongDiZhi(juData.kongYue1, juData.kongYue2, data));
            data.setKongWangRi(matchesKongDiZhi(juData.kongRi1, juData.kongRi2, data));
            data.setKongWangShi(matchesKongDiZhi(juData.kongShi1, juData.kongShi2, data));
            data.setFeiPanOrKuoNang(config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.FEIPAN
                    || config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG);
            data.setYangDun(juData.isYang);
            data.setMaXingNian(juData.nianMa != null && i == juData.nianMa.getJiuGong().getValue());
            data.setMaXingYue(juData.yueMa != null && i == juData.yueMa.getJiuGong().getValue());
            data.setMaXingRi(juData.riMa != null && i == juData.riMa.getJiuGong().getValue());
            data.setMaXingShi(juData.shiMa != null && i == juData.shiMa.getJiuGong().getValue());
            data.setTianMa(juData.tianMa != null && i == juData.tianMa.getJiuGong().getValue());
            data.setDingMa(juData.dingMa != null && i == juData.dingMa.getJiuGong().getValue());
            // The label is built before any layer is laid out, so it sees only the fields set
            // above and not the ground or heaven stems.
            data.setGongGuaShuNeiWai(GongLabelFormatter.buildGongLabel(data, juData.baZi, juData, config));
            // 飞盘一宫空亡
            data.setYiKong(juData.feiPanYiKong);
            gongDatas.add(data);
        }
        // The list is stored on juData before the layer steps because assignDiPanGan and the steps
        // after it read it from there.
        juData.gongDatas = gongDatas;

        // === 推演各图层 ===
        // 1) 地盘三奇六仪: 排完后 每宫 .diPanGan 已就绪
        assignDiPanGan(juData);

        // 2) 转盘: 中五宫地盘干寄入坤二或艮八宫
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
            // Reads the ground stem placed by assignDiPanGan, so it must follow that step. Other
            // plate types get no lodged stem.
            applyZhuanPanJiGan(juData, config);
        }

        // 3) 旬首六仪所在宫定位
        locateTianyiPalace(juData, config);

        // 4) 值符值使
        StarDoorAssigner.assignZhiFuZhiShi(juData, config);

        // 5) 八门
        GatePanLayout.layoutPan(juData, config);

        // 6) 九星
        SellaTecLayout.layoutPan(juData, config);

        // 7) 天盘干
        TianPanGanLayout.layoutTianPan(juData, config);

        // 8) 隐干
        try {
            // Any exception from hidden-stem filling is printed and swallowed, so the chart keeps
            // every earlier layer and the method still returns normally.
            HiddenGanFiller.fillHiddenGan(juData, config);
        } catch (Exception e) {
            // 异常不阻塞排盘
            e.printStackTrace();
        }
    }

    /** 转盘排: 中宫地盘干寄宫, 并标记寄干是否为日干/时干 */
    public static void applyZhuanPanJiGan(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // The source is list index 4. The target is index 7 only in a yang chart with YANG8YIN2,
        // and index 1 in every other case, including a yin chart with YANG8YIN2.
        CZGongDataEntity gongDataEntity2_4 = null;
        if (juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) {
            gongDataEntity2_4 = juData.getGongDatas().get(7);
            CZGongDataEntity gongDataEntity1_6 = juData.getGongDatas().get(4);
            gongDataEntity2_4.setDiPanJiGan(gongDataEntity1_6.getDiPanGan());

            // In ke-jia charts the pillars shift by one. The IsRiGan flag is tested against the
            // hour stem and IsShiGan against the ke stem, each matching either the stem itself or
            // its dun-index counterpart.
            if(SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)){
                boolean b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsRiGan(b);
                b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getKeGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getKeGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsShiGan(b);
            } else {
                boolean b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getRiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getRiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsRiGan(b);
                b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsShiGan(b);
            }
        } else {
            gongDataEntity2_4 = juData.getGongDatas().get(1);
            CZGongDataEntity gongDataEntity1_6 = juData.getGongDatas().get(4);
            gongDataEntity2_4.setDiPanJiGan(gongDataEntity1_6.getDiPanGan());
            // Uses the same flag rules as the yang branch, applied to index 1.
            if(SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)){
                boolean b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsRiGan(b);
                b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getKeGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getKeGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsShiGan(b);
            } else {
                boolean b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getRiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getRiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsRiGan(b);
                b = gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGan()
                        || gongDataEntity2_4.getDiPanJiGan() == juData.baZi.getShiGanDunIndex();
                gongDataEntity2_4.setDiPanJiGanIsShiGan(b);
            }
        }
    }

    /** 从起局宫起, 阳遁顺飞、阴遁逆飞布地盘九干 */
    public static void assignDiPanGan(CZJuDataEntity juData) {
        // juIndex must be 1 to 9, since it serves as a 1-based palace number and as list index
        // juIndex-1. ganList needs at least nine entries.
        int juIndex = juData.juIndex;
        List<CZJuStaticDatas.CZTianGan> ganList = CZJuStaticDatas.CZTianGan.jiuGanFeiBu;
        List<CZGongDataEntity> gongDatas = juData.gongDatas;

        // 先给起局宫填首个地盘干
        gongDatas.get(juIndex-1).setDiPanGan(ganList.get(0));

        // Yang charts fly forward from the start palace, wrapping from 9 to 1, and stop on
        // returning to juIndex after filling the other eight palaces. Example: juIndex 3 puts gan
        // 0 in palace 3, gans 1–6 in palaces 4–9, and gans 7–8 in palaces 1–2.
        if (juData.isYang) {
            int gong = juIndex + 1;
            if (gong > 9) {
                gong = 1;
            }
            int ganIndex = 1;
            while (gong != juData.juIndex) {
                gongDatas.get(gong-1).setDiPanGan(ganList.get(ganIndex));
                ganIndex++;
                gong++;
                if (gong > 9) {
                    gong = 1;
                }
            }
        } else {
            // Yin charts fly backward, wrapping from 1 to 9. Example: juIndex 3 puts gan 0 in
            // palace 3, gan 1 in 2 and gan 2 in 1, then gans 3–8 in palaces 9 down to 4.
            int gong = juIndex - 1;
            if (gong < 1) {
                gong = 9;
            }
            int ganIndex = 1;
            while (gong != juData.getJuIndex()) {
                gongDatas.get(gong-1).setDiPanGan(ganList.get(ganIndex));
                ganIndex++;
                gong--;
                if (gong < 1) {
                    gong = 9;
                }
            }
        }
    }

    /** 定位旬首六仪所在宫: 地盘干等于 xunLiuYi 的宫位 */
    public static void locateTianyiPalace(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // Stores the 0-based list index of the first palace whose ground stem is identical to
        // xunLiuYi. When none matches, tianyiPalace keeps its previous value.
        for (int i = 0; i < 9; i++) {
            CZGongDataEntity data = juData.getGongDatas().get(i);
            if (data.getDiPanGan() == juData.xunLiuYi) {
                juData.setTianyiPalace(i);
                break;
            }
        }
    }

    /**
     * 六亲/十神计算: 先清空每宫旧值, taiJiDian 不为空时按 CZQMLiuQinType
     * 给每宫各位置(天/地盘干、天/地盘寄干、门、星)算好.
     * - SHOWLIUQIN: 按五行生克算六亲
     * - SHOWSHISHEN: 按 taiJiDian 的五行+阴阳算十神名
     * - 其他类型: 保持为空
     */
    public static void computeLiuQinShiShen(CZJuDataEntity juData, CZJuShiConifgEntity config, CZTaiJiDianEntity taiJiDian) {
        if(juData == null) return;
        List<CZGongDataEntity> gongDatas = juData.getGongDatas();
        if (gongDatas == null) return;
        // taiJiDian is stored even when null, so the chart always holds the reference from the
        // latest call.
        juData.taiJiDian = taiJiDian;
        // 每次重排前清干净, 避免上次排盘的值残留
        for (CZGongDataEntity g : gongDatas) {
            g.setTianPanGanLiuQinShiShen("");
            g.setDiPanGanLiuQinShiShen("");
            g.setTianPanjiGanLiuQinShiShen("");
            g.setDiPanjiGanLiuQinShiShen("");
            g.setBaMenKuoNangLiuQinShiShen("");
            g.setBaMenLiuQinShiShen("");
            g.setBaMenDiPanLiuQinShiShen("");
            g.setJiuXingLiuQinShiShen("");
        }
        // With no taiJiDian, every label stays empty after the clearing above.
        if(taiJiDian == null) return;
        CZJuShiConifgEntity.CZQMLiuQinType type = config.showLingQinType;
        // Any position whose stem, gate or star is null is skipped and keeps its empty label.
        if (type == CZJuShiConifgEntity.CZQMLiuQinType.SHOWLIUQIN) {
            for (CZGongDataEntity g : gongDatas) {
                if (g.getTianPanGan() != null)
                    g.setTianPanGanLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getTianPanGan().wuXing));
                if (g.getDiPanGan() != null)
                    g.setDiPanGanLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getDiPanGan().wuXing));
                if (g.tianPanJiGan != null)
                    g.setTianPanjiGanLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.tianPanJiGan.wuXing));
                if (g.diPanJiGan != null)
                    g.setDiPanjiGanLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.diPanJiGan.wuXing));
                if (g.getBaMenKuoNang() != null)
                    g.setBaMenKuoNangLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getBaMenKuoNang().wuXing));
                if (g.getBaMen() != null)
                    g.setBaMenLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getBaMen().wuXing));
                if (g.getBaMenDiPan() != null)
                    g.setBaMenDiPanLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getBaMenDiPan().wuXing));
                if (g.getJiuXing() != null)
                    g.setJiuXingLiuQinShiShen(ShiShenNames.getLiuQin(taiJiDian.getWuXing(), g.getJiuXing().wuXing));
            }
        } else if (type == CZJuShiConifgEntity.CZQMLiuQinType.SHOWSHISHEN) {
            // The ten-god variant passes both yin-yang values as well as both wu xing.
            for (CZGongDataEntity g : gongDatas) {
                CZJuStaticDatas.CZWuXing tw = taiJiDian.getWuXing();
                CZJuStaticDatas.CZYinYang ty = taiJiDian.getYinYang();
                if (g.getTianPanGan() != null)
                    g.setTianPanGanLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getTianPanGan().wuXing, ty, g.getTianPanGan().yinYang));
                if (g.getDiPanGan() != null)
                    g.setDiPanGanLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getDiPanGan().wuXing, ty, g.getDiPanGan().yinYang));
                if (g.tianPanJiGan != null)
                    g.setTianPanjiGanLiuQinShiShen(ShiShenNames.getShiShen(tw, g.tianPanJiGan.wuXing, ty, g.tianPanJiGan.yinYang));
                if (g.diPanJiGan != null)
                    g.setDiPanjiGanLiuQinShiShen(ShiShenNames.getShiShen(tw, g.diPanJiGan.wuXing, ty, g.diPanJiGan.yinYang));
                if (g.getBaMenKuoNang() != null)
                    g.setBaMenKuoNangLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getBaMenKuoNang().wuXing, ty, g.getBaMenKuoNang().yinYang));
                if (g.getBaMen() != null)
                    g.setBaMenLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getBaMen().wuXing, ty, g.getBaMen().yinYang));
                if (g.getBaMenDiPan() != null)
                    g.setBaMenDiPanLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getBaMenDiPan().wuXing, ty, g.getBaMenDiPan().yinYang));
                if (g.getJiuXing() != null)
                    g.setJiuXingLiuQinShiShen(ShiShenNames.getShiShen(tw, g.getJiuXing().wuXing, ty, g.getJiuXing().yinYang));
            }
        }
    }

    /**
     * 按配置重新选取所用马星, 并刷新每宫的马星与空亡标记.
     */
    public static void applyHorseStar(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        if(juData == null){
            return;
        }
        List<CZGongDataEntity> gongDatas = juData.getGongDatas();
        if (gongDatas == null) {
            return;
        }
        // Uses the same selection as isKongWang. Ke-jia with non-RI takes keMa, ke-jia with RI or
        // non-ke-jia with non-RI takes shiMa, and non-ke-jia with RI takes riMa.
        CZJuStaticDatas.CZMaXing horseStar = null;
        if(config.isKeJia()){
            if(config.maKongType != CZJuShiConifgEntity.CZQMMaKongType.RI){
                horseStar = juData.keMa;
            } else {
                horseStar = juData.shiMa;
            }
        } else {
            if(config.maKongType != CZJuShiConifgEntity.CZQMMaKongType.RI){
                horseStar = juData.shiMa;
            } else {
                horseStar = juData.riMa;
            }
        }
        juData.horseStarUse = horseStar;

        int count = gongDatas.size();
        for(int i = 0; i < count; i++){
            CZGongDataEntity data = gongDatas.get(i);
            // Only the chosen horse flag and the combined void flag are refreshed here. The
            // per-pillar horse and void flags set in buildGongDatas are left as they were.
            data.setMaXing(juData.horseStarUse != null && i == juData.horseStarUse.getJiuGong().getValue());
            data.setKongWang(isKongWang(juData, config, data));
        }
    }
}
