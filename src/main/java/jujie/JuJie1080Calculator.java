package jujie;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;

/**
 * The 1080 ju: yin or yang dun, ju 1-9, and the 60 hour gan-zhi. The hour stem follows from the
 * day stem and the hour branch (五鼠遁). The project holds no reading texts for the 1080 ju, so
 * only the 断曰 line is filled, naming the ju; the other readings stay empty.
 */
public class JuJie1080Calculator {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * @param juIndex0 ju number minus one (0..8)
     * @return null when a value is missing or out of range
     */
    public static DivinationData get1080JuJie(CZTianGan riGan, CZDiZhi shiZhi, boolean yang, int juIndex0) {
        if (riGan == null || shiZhi == null || juIndex0 < 0 || juIndex0 >= NUM.length) {
            return null;
        }
        DivinationData data = new DivinationData();
        data.duanyue = "断曰：" + (yang ? "阳遁" : "阴遁") + NUM[juIndex0] + "局 " + hourGanZhi(riGan, shiZhi) + "时";
        return data;
    }

    /**
     * 五鼠遁: the 子 hour of a 甲/己 day is 甲子, of 乙/庚 丙子, of 丙/辛 戊子, of 丁/壬 庚子, of 戊/癸 壬子.
     */
    public static String hourGanZhi(CZTianGan riGan, CZDiZhi shiZhi) {
        int ziGan = (riGan.value % 5) * 2;
        return GAN[(ziGan + shiZhi.value) % 10] + ZHI[shiZhi.value];
    }
}
