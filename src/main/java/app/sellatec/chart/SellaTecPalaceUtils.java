/*
 * Stateless helpers for the chart that work only on their arguments. They step between palaces
 * numbered 1 to 9 with wrap-around, map a palace to a fixed target for the horse star, and choose
 * the horse star for a branch. They also choose the three yuan from elapsed time or a branch
 * index, and walk gan/zhi indices back. In every stepping method a juIndex of 1 forces the forward
 * case whatever direction says.
 */
package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJieQiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Palace-navigation and calendar helpers for the sellatec chart
 * (forward = ascending palace index; backward = descending).
 */
public class SellaTecPalaceUtils {

    /**
     * Steps forward when direction is true or juIndex is 1. Example: 9 forward gives 1, and 1
     * backward gives 9.
     */
    public static int nextPalace(int palaceIndex, int juIndex, boolean direction){
        if (direction || juIndex == 1) {
            palaceIndex++;
            if (palaceIndex > 9) {
                palaceIndex = 1;
            }
        } else {
            palaceIndex--;
            if (palaceIndex < 1) {
                palaceIndex = 9;
            }
        }
        return  palaceIndex;
    }

    /** Step through all nine palaces, the center included, where the 中门 flies as a ninth gate. */
    public static int nextPalaceWithZhongMen(int palaceIndex, int juIndex, boolean direction){
        return nextPalace(palaceIndex, juIndex, direction);
    }

    /**
     * For inputs 1 to 9, palace 5 is never returned: forward from 4 gives 6 and backward from 6
     * gives 4. The wrap between 9 and 1 works as in nextPalace.
     */
    public static int nextPalaceSkipCenter(int palaceIndex, int juIndex, boolean direction){
        if (direction || juIndex == 1) {
            palaceIndex++;
            if(palaceIndex == 5){
                return 6;
            }
            if (palaceIndex > 9) {
                palaceIndex = 1;
            }
        } else {
            palaceIndex--;
            if(palaceIndex == 5){
                return 4;
            }
            if (palaceIndex < 1) {
                palaceIndex = 9;
            }
        }
        return  palaceIndex;
    }

    /**
     * A fixed table gives one target palace per palace for the forward case and one for the
     * backward case; for example palace 1 maps to 8 forward and 6 backward. Palace 5 maps to 4
     * when jiGongType is YANG8YIN2 and direction is true, and otherwise to 7 forward or 9
     * backward. Any value outside 1 to 8 is treated like palace 9.
     */
    public static int getHorseJiGong(int palaceIndex, int juIndex, boolean direction, CZJuShiConifgEntity.CZQMJiGongType jiGongType){
        if(palaceIndex == 1){
            if(direction || juIndex == 1){
                return  8;
            }
            return 6;
        }
        if(palaceIndex == 2){
            if(direction || juIndex == 1){
                return  7;
            }
            return 9;
        }
        if(palaceIndex == 5){
            if(jiGongType == CZJuShiConifgEntity.CZQMJiGongType.YANG8YIN2 &&
                    direction){
                if(direction || juIndex == 1){
                    return  4;
                }
                return 1;
            }
            if(direction || juIndex == 1){
                return  7;
            }
            return 9;
        }
        if(palaceIndex == 3){
            if(direction || juIndex == 1){
                return  4;
            }
            return 8;
        }
        if(palaceIndex == 4){
            if(direction || juIndex == 1){
                return  9;
            }
            return 3;
        }
        if(palaceIndex == 6){
            if(direction || juIndex == 1){
                return  1;
            }
            return 7;
        }
        if(palaceIndex == 7){
            if(direction || juIndex == 1){
                return  6;
            }
            return 2;
        }
        if(palaceIndex == 8){
            if(direction || juIndex == 1){
                return  3;
            }
            return 1;
        }
        // palaceIndex 9 and any other value
        if(direction || juIndex == 1){
            return  2;
        }
        return 4;
    }

    /**
     * Each group of three branches maps to one horse branch; for example SHEN, ZI and CHEN give
     * YIN. Any other value, null included, yields null.
     */
    public static CZJuStaticDatas.CZMaXing getMaXingByDiZhi(CZJuStaticDatas.CZDiZhi zhi){
        if(zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN ||
                zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI ||
                zhi ==  CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN){
            return CZJuStaticDatas.CZMaXing.MA_XING_YIN;
        }
        if(zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_SI ||
                zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU ||
                zhi ==  CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU){
            return CZJuStaticDatas.CZMaXing.MA_XING_HAI;
        }
        if(zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN ||
                zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_WU ||
                zhi ==  CZJuStaticDatas.CZDiZhi.DI_ZHI_XU){
            return CZJuStaticDatas.CZMaXing.MA_XING_SHEN;
        }
        if(zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI ||
                zhi == CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO ||
                zhi ==  CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI){
            return CZJuStaticDatas.CZMaXing.MA_XING_SI;
        }
        return null;
    }

    /**
     * days holds a difference in milliseconds. Under five days gives SHANG, under ten gives ZHONG,
     * and anything else gives XIA. A solarDate before the jie qi date gives a negative value and
     * so SHANG.
     */
    public static CZJuStaticDatas.CZSanYuan getSanYuanByDays(CZJieQiEntity jieQi, Date solarDate){
        long solarDateTimes = solarDate.getTime();
        long jieQiTimes = jieQi.date.getTime();
        long days = solarDateTimes - jieQiTimes;
        if(days < 5 * 24 * 3600 * 1000L){
            return CZJuStaticDatas.CZSanYuan.SAN_YUAN_SHANG;
        }
        if(days < 10 * 24 * 3600 * 1000L){
            return CZJuStaticDatas.CZSanYuan.SAN_YUAN_ZHONG;
        }
        return CZJuStaticDatas.CZSanYuan.SAN_YUAN_XIA;
    }

    /**
     * Reads the branch index at position 1 of the list. Indices 1, 4, 7 and 10, and any other
     * value, fall through to XIA.
     */
    public static CZJuStaticDatas.CZSanYuan getSanYuanByIndex(List<Integer>index ){
        int dizhi = index.get(1);
        if(dizhi == 0|| dizhi == 3|| dizhi == 6|| dizhi == 9){
            return CZJuStaticDatas.CZSanYuan.SAN_YUAN_SHANG;
        }
        if(dizhi == 2|| dizhi == 5|| dizhi == 8|| dizhi == 11){
            return CZJuStaticDatas.CZSanYuan.SAN_YUAN_ZHONG;
        }
        return CZJuStaticDatas.CZSanYuan.SAN_YUAN_XIA;
    }
    /** Step gan and zhi back together until the gan index is 0 or 5; returns [gan, zhi]. */
    public static List<Integer> stepBackward(int ganIndex, int zhiIndex){
        // For gan 0 to 9 this takes at most four steps, each moving zhi back one with a wrap from
        // 0 to 11. Example: gan 7, zhi 1 ends at gan 5, zhi 11.
        while (ganIndex != 0 && ganIndex != 5) {
            ganIndex--;
            zhiIndex--;
            if (zhiIndex < 0) {
                zhiIndex = 11;
            }
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        List<Integer> list = Arrays.asList(ganIndex, zhiIndex);
        return list;
    }

    /** Step gan and zhi back together until the gan index is 0; returns [gan, zhi]. */    public static List<Integer> stepBackwardCopy(int ganIndex, int zhiIndex){
        // Unlike stepBackward, this stops only at gan 0, taking up to nine steps for gan 0 to 9,
        // and returns a resizable ArrayList. Example: gan 3, zhi 2 ends at gan 0, zhi 11.
        while (ganIndex != 0) {
            ganIndex--;
            zhiIndex--;
            if (zhiIndex < 0) {
                zhiIndex = 11;
            }
        }
        List<Integer> list = new ArrayList<>(Arrays.asList(ganIndex, zhiIndex));
        return list;
    }
    public static boolean isKeJiaPan(CZJuShiConifgEntity.CZQMQiJuType qiJuType){

        return (qiJuType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYINPAN || qiJuType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYANGPAN);

    }
    /** Build a [tianGan, diZhi] pair from their indices. */
    public static List makeGanZhiPair(int ganIndex, int zhiIndex){
        // A raw list holding a CZTianGan followed by a CZDiZhi, so callers must cast when reading
        // it.
        List tmpPai = new ArrayList<>();
        tmpPai.add(CZJuStaticDatas.CZTianGan.getTypeByValue(ganIndex));
        tmpPai.add(CZJuStaticDatas.CZDiZhi.getTypeByValue(zhiIndex));
        return tmpPai;
    }
}
