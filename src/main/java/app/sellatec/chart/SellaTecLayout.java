/*
 * Places a rotating-plate or flying-plate layout onto the nine palace entries of a chart, writing
 * each palace's BaShen, earth-plate BaShen, JiuXing, ZhiFu flag and stem-match flags in place
 * through setters on juData's CZGongDataEntity objects. layoutPan picks one of the two layouts
 * from config.qiPanType. Each layout takes a starting stem from the baZi pillar chosen by
 * config.qiJuType and finds the palace whose diPanGan holds it. It then walks palaces from there
 * with SellaTecPalaceUtils, assigning entries of a fixed static list in order. Palace numbers run
 * 1 to 9 and index the 0-based gong list as number minus one.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import java.util.List;

public class SellaTecLayout {
    // A JIA stem hides under its dun index (or WU) when looking up the starting palace
    public static CZJuStaticDatas.CZTianGan resolveKeGan(CZJuShiConifgEntity config, CZJuStaticDatas.CZTianGan gan, CZJuStaticDatas.CZTianGan fallback) {
        // Any stem other than JIA passes through unchanged, and the fallback argument is used only
        // when feiPanZhiFuZhaoYi is set.
        if (gan != CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) return gan;
        return config.feiPanZhiFuZhaoYi ? fallback : CZJuStaticDatas.CZTianGan.TIAN_GAN_WU;
    }

    public static void layoutPan(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // Every qiPanType other than ZHUANPAN, KUONANG included, goes to layoutFeiPan, which reads
        // KUONANG itself to choose its star step.
        if (config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN) {
            layoutZhuanPan(juData, config);
        } else {
            layoutFeiPan(juData, config);
        }
    }

    public static void layoutZhuanPan(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        CZJuStaticDatas.CZTianGan startGan;
        // The starting stem comes from the pillar named by qiJuType, with the hour stem for any
        // other type; a JIA stem is replaced by that pillar's dun-index stem before the palace
        // search.
        if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
            startGan = juData.baZi.getKeGan();
            if (startGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) startGan = juData.baZi.getKeGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.NIANJIA) {
            startGan = juData.baZi.getNianGan();
            if (startGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) startGan = juData.baZi.getNianGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.YUEJIA) {
            startGan = juData.baZi.getYueGan();
            if (startGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) startGan = juData.baZi.getYueGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.RIJIA) {
            startGan = juData.baZi.getRiGan();
            if (startGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) startGan = juData.baZi.getRiGanDunIndex();
        } else {
            startGan = juData.baZi.getShiGan();
            if (startGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA) startGan = juData.baZi.getShiGanDunIndex();
        }

        // The scan never breaks, so the last palace whose diPanGan matches wins (matches in 3 and
        // 7 give 7); with no match starSrc stays 1.
        int starSrc = 1;
        for (int i = 1; i < 10; i++) {
            if (juData.getGongDatas().get(i - 1).diPanGan == startGan) starSrc = i;
        }
        // The centre palace (5) is lodged in palace 8 or 2
        int shenSrc = starSrc;
        if (shenSrc == 5) {
            // Palace 8 is used only for a yang chart under YANG8YIN2; a yin chart or any other
            // jiGongType lodges in 2.
            shenSrc = (juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) ? 8 : 2;
        }

        // getTianyiPalace is 0-based, so 1 is added to reach palace numbering; it gets the same
        // centre redirect.
        int godSrc = juData.getTianyiPalace() + 1;
        if (godSrc == 5) {
            godSrc = (juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) ? 8 : 2;
        }

        List<CZJuStaticDatas.CZBaShen> bashenList = CZJuStaticDatas.CZBaShen.zhuanPanBaShen;
        // Eight BaShen are placed, from shenSrc on the heaven plate and from godSrc on the earth
        // plate, both stepped by getHorseJiGong with count 0 so the two walks advance together.
        for (int i = 0; i < 8; i++) {
            CZJuStaticDatas.CZBaShen bashen = bashenList.get(i);
            CZGongDataEntity gong = juData.getGongDatas().get(shenSrc - 1);
            CZGongDataEntity diGong = juData.getGongDatas().get(godSrc - 1);
            gong.setBaShen(bashen);
            diGong.setBaShenDiPan(bashen);
            shenSrc = SellaTecPalaceUtils.getHorseJiGong(shenSrc, 0, juData.isYang(), config.jiGongType);
            godSrc = SellaTecPalaceUtils.getHorseJiGong(godSrc, 0, juData.isYang(), config.jiGongType);
        }

        List<CZJuStaticDatas.CZJiuXing> jiuxingList = CZJuStaticDatas.CZJiuXing.zhuanPanJiuXing;
        // The ZhiFu star must be in zhuanPanJiuXing; indexOf would give -1 and get would throw on
        // the first pass.
        int jiuxingIndex = jiuxingList.indexOf(juData.getZhiFu());
        if (starSrc == 5) {
            starSrc = (juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) ? 8 : 2;
        }
        // List position 5 is never placed; a ZhiFu there starts from position 1 under the same
        // yang and YANG8YIN2 test that chose palace 8, otherwise from position 6.
        if (jiuxingIndex == 5) jiuxingIndex = (juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2) ? 1 : 6;

        for (int i = 0; i < 8; i++) {
            CZJuStaticDatas.CZJiuXing jiuxing = jiuxingList.get(jiuxingIndex);
            CZGongDataEntity gong = juData.getGongDatas().get(starSrc - 1);
            gong.setJiuXing(jiuxing);
            gong.setZhiFu(gong.getJiuXing() == juData.getZhiFu());
            // If no palace matches directly and the ZhiFu is TIANQIN, the flag goes to the palace
            // holding TIANREN or TIANRUI, picked by the same yang and YANG8YIN2 test.
            if (!gong.isZhiFu() && juData.getZhiFu() == CZJuStaticDatas.CZJiuXing.TIANQIN) {
                gong.setZhiFu(juData.isYang() && config.jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2
                        ? gong.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANREN
                        : gong.getJiuXing() == CZJuStaticDatas.CZJiuXing.TIANRUI);
            }
            // Records the ZhiFu palace; if several palaces were flagged, the last one visited is
            // kept.
            if (gong.isZhiFu) juData.setZhiFuGongAt(gong.getGongType());
            gong.setZhiFuXing(juData.getZhiFu());

            // In ke-jia charts the flags shift one pillar down: the ShiGan flag compares the ke
            // stem and the RiGan flag the hour stem, each also matching that pillar's dun-index
            // stem.
            if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
                gong.setDiPanIsShiGan(gong.getDiPanGan() == juData.baZi.getKeGan() || gong.getDiPanGan() == juData.baZi.getKeGanDunIndex());
                gong.setDiPanIsRiGan(gong.getDiPanGan() == juData.baZi.getShiGan() || gong.getDiPanGan() == juData.baZi.getShiGanDunIndex());
            } else {
                gong.setDiPanIsRiGan(gong.getDiPanGan() == juData.baZi.getRiGan() || gong.getDiPanGan() == juData.baZi.getRiGanDunIndex());
                gong.setDiPanIsShiGan(gong.getDiPanGan() == juData.baZi.getShiGan() || gong.getDiPanGan() == juData.baZi.getShiGanDunIndex());
            }

            // Stars step with count 1 where the BaShen walk used 0; the index skips 5 and wraps
            // after 8, so a start of 7 visits 7, 8, 0, 1, 2, 3, 4, 6.
            starSrc = SellaTecPalaceUtils.getHorseJiGong(starSrc, 1, juData.isYang(), config.jiGongType);
            jiuxingIndex = jiuxingIndex + 1;
            if (jiuxingIndex == 5) jiuxingIndex = 6;
            if (jiuxingIndex > 8) jiuxingIndex = 0;
        }
    }

    public static void layoutFeiPan(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        CZJuStaticDatas.CZTianGan startGan;
        CZJuStaticDatas.CZTianGan startGanDunIndex;
        if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
            startGan = juData.baZi.getKeGan();
            startGanDunIndex = juData.baZi.getKeGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.NIANJIA) {
            startGan = juData.baZi.getNianGan();
            startGanDunIndex = juData.baZi.getNianGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.YUEJIA) {
            startGan = juData.baZi.getYueGan();
            startGanDunIndex = juData.baZi.getYueGanDunIndex();
        } else if (config.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.RIJIA) {
            startGan = juData.baZi.getRiGan();
            startGanDunIndex = juData.baZi.getRiGanDunIndex();
        } else {
            startGan = juData.baZi.getShiGan();
            startGanDunIndex = juData.baZi.getShiGanDunIndex();
        }
        // Unlike the rotating layout, a JIA stem goes through resolveKeGan, so it becomes WU
        // unless feiPanZhiFuZhaoYi is set.
        CZJuStaticDatas.CZTianGan gan = resolveKeGan(config, startGan, startGanDunIndex);

        // Same last-match search as the rotating layout, defaulting to palace 1.
        int starSrc = 1;
        for (int i = 1; i < 10; i++) {
            if (juData.getGongDatas().get(i - 1).diPanGan == gan) starSrc = i;
        }

        // No centre-palace redirect here, so palace 5 takes part in the nine-step walks.
        int godSrc = juData.getTianyiPalace() + 1;

        // Nine spirits come from the yang-dun or yin-dun list chosen by isYang, and both walks
        // step with nextPalace at count 0.
        List<CZJuStaticDatas.CZBaShen> bashenList = juData.isYang ? CZJuStaticDatas.CZBaShen.feiPanJiuShenYangDun : CZJuStaticDatas.CZBaShen.feiPanJiuShenYinDun;
        int shenSrc = starSrc;
        for (int i = 0; i < 9; i++) {
            CZJuStaticDatas.CZBaShen bashen = bashenList.get(i);
            CZGongDataEntity gong = juData.getGongDatas().get(shenSrc - 1);
            CZGongDataEntity diGong = juData.getGongDatas().get(godSrc - 1);
            gong.setBaShen(bashen);
            diGong.setBaShenDiPan(bashen);
            godSrc = SellaTecPalaceUtils.nextPalace(godSrc, 0, juData.isYang());
            shenSrc = SellaTecPalaceUtils.nextPalace(shenSrc, 0, juData.isYang());
        }

        List<CZJuStaticDatas.CZJiuXing> jiuxingList = CZJuStaticDatas.CZJiuXing.feiPanJiuXing;
        int jiuxingIndex = jiuxingList.indexOf(juData.getZhiFu());
        // All nine stars are placed and the index wraps from 8 to 0 with no skip, so a start of 7
        // visits 7, 8, 0 and on to 6.
        for (int i = 0; i < 9; i++) {
            CZJuStaticDatas.CZJiuXing jiuxing = jiuxingList.get(jiuxingIndex);
            CZGongDataEntity gong = juData.getGongDatas().get(starSrc - 1);
            gong.setJiuXing(jiuxing);
            // There is no TIANQIN fallback here, so only the palace holding the ZhiFu star itself
            // is flagged.
            gong.setZhiFu(gong.getJiuXing() == juData.getZhiFu());
            gong.setZhiFuXing(juData.getZhiFu());
            if (gong.isZhiFu) juData.setZhiFuGongAt(gong.gongType);

            if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
                gong.setDiPanIsShiGan(gong.getDiPanGan() == juData.baZi.getKeGan() || gong.getDiPanGan() == juData.baZi.getKeGanDunIndex());
                gong.setDiPanIsRiGan(gong.getDiPanGan() == juData.baZi.getShiGan() || gong.getDiPanGan() == juData.baZi.getShiGanDunIndex());
            } else {
                gong.setDiPanIsRiGan(gong.getDiPanGan() == juData.baZi.getRiGan() || gong.getDiPanGan() == juData.baZi.getRiGanDunIndex());
                gong.setDiPanIsShiGan(gong.getDiPanGan() == juData.baZi.getShiGan() || gong.getDiPanGan() == juData.baZi.getShiGanDunIndex());
            }

            // KUONANG steps stars with count 0, like the spirits; every other plate type uses 1.
            int count = config.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG ? 0 : 1;
            starSrc = SellaTecPalaceUtils.nextPalace(starSrc, count, juData.isYang());
            jiuxingIndex = jiuxingIndex + 1;
            if (jiuxingIndex > 8) jiuxingIndex = 0;
        }
    }
}
