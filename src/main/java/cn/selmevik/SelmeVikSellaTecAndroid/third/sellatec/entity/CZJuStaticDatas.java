/*
 * Holds fixed reference data as nested enums, static maps and lists, and has no instance state.
 * Most enums pair a Chinese display name with an integer value, and many also carry a CZWuXing and
 * a CZYinYang. Their name or value lookups either throw IllegalArgumentException or return null on
 * a miss, depending on the enum. Several enums also expose ordered static lists whose positions
 * differ from the value field, so callers must index the right structure. Branch-bearing enums
 * point into CZJiuGong, and getWuXingGuanXi derives a five-phase relation from two CZWuXing
 * values.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CZJuStaticDatas {

    // 昼贵人：日干到地支的映射
    public static Map<CZTianGan, CZDiZhi> ZHOU_GUIREN_MAP = new HashMap<CZTianGan, CZDiZhi>() {{
        // Every one of the ten CZTianGan constants is a key, so get with any non-null stem returns
        // a branch. Together with YE_GUIREN_MAP, a stem's two branch values sum to 8 modulo 12 in
        // every case: JIA gives CHOU 1 here and WEI 7 there, 1+7 = 8; BING gives HAI 11 and YOU 9,
        // and 20 mod 12 = 8.
        put(CZTianGan.TIAN_GAN_JIA, CZDiZhi.DI_ZHI_CHOU);
        put(CZTianGan.TIAN_GAN_WU, CZDiZhi.DI_ZHI_CHOU);
        put(CZTianGan.TIAN_GAN_GENG, CZDiZhi.DI_ZHI_CHOU);
        put(CZTianGan.TIAN_GAN_YI, CZDiZhi.DI_ZHI_ZI);
        put(CZTianGan.TIAN_GAN_JI, CZDiZhi.DI_ZHI_ZI);
        put(CZTianGan.TIAN_GAN_BING, CZDiZhi.DI_ZHI_HAI);
        put(CZTianGan.TIAN_GAN_DING, CZDiZhi.DI_ZHI_HAI);
        put(CZTianGan.TIAN_GAN_REN, CZDiZhi.DI_ZHI_SI);
        put(CZTianGan.TIAN_GAN_GUI, CZDiZhi.DI_ZHI_SI);
        put(CZTianGan.TIAN_GAN_XIN, CZDiZhi.DI_ZHI_WU);
    }};

    // 夜贵人：日干到地支的映射
    public static Map<CZTianGan, CZDiZhi> YE_GUIREN_MAP = new HashMap<CZTianGan, CZDiZhi>() {{
        // Has the same ten keys as ZHOU_GUIREN_MAP, and stems that share a branch there share one
        // here too, e.g. YI and JI both map to SHEN (8).
        put(CZTianGan.TIAN_GAN_JIA, CZDiZhi.DI_ZHI_WEI);
        put(CZTianGan.TIAN_GAN_WU, CZDiZhi.DI_ZHI_WEI);
        put(CZTianGan.TIAN_GAN_GENG, CZDiZhi.DI_ZHI_WEI);
        put(CZTianGan.TIAN_GAN_YI, CZDiZhi.DI_ZHI_SHEN);
        put(CZTianGan.TIAN_GAN_JI, CZDiZhi.DI_ZHI_SHEN);
        put(CZTianGan.TIAN_GAN_BING, CZDiZhi.DI_ZHI_YOU);
        put(CZTianGan.TIAN_GAN_DING, CZDiZhi.DI_ZHI_YOU);
        put(CZTianGan.TIAN_GAN_REN, CZDiZhi.DI_ZHI_MAO);
        put(CZTianGan.TIAN_GAN_GUI, CZDiZhi.DI_ZHI_MAO);
        put(CZTianGan.TIAN_GAN_XIN, CZDiZhi.DI_ZHI_YIN);
    }};

    //九神
    public enum CZBaShen {
        /**
         * Eleven constants with values 0 to 10 in declaration order. wuXing is not unique per
         * constant: ZHIFU, JIUDI, GOUCHEN and TAICHANG are all TU, so a five-phase value cannot
         * identify a single constant.
         */
        ZHIFU("值符", CZWuXing.WU_XING_TU, 0, "符", "符", CZYinYang.YANG),
        TENGSHA("螣蛇", CZWuXing.WU_XING_HUO, 1, "蛇", "蛇", CZYinYang.Yin),
        TAIYIN("太阴", CZWuXing.WU_XING_JIN, 2, "阴", "阴", CZYinYang.Yin),
        LIUHE("六合", CZWuXing.WU_XING_MU, 3, "合", "六", CZYinYang.Yin),
        BAIHU("白虎", CZWuXing.WU_XING_JIN, 4, "虎", "白", CZYinYang.YANG),
        XUANWU("玄武", CZWuXing.WU_XING_SHUI, 5, "武", "玄", CZYinYang.Yin),
        JIUDI("九地", CZWuXing.WU_XING_TU, 6, "地", "地", CZYinYang.Yin),
        JIUTIAN("九天", CZWuXing.WU_XING_JIN, 7, "天", "天", CZYinYang.YANG),
        GOUCHEN("勾陈", CZWuXing.WU_XING_TU, 8, "陈", "陈", CZYinYang.YANG),
        TAICHANG("太常", CZWuXing.WU_XING_TU, 9, "常", "常", CZYinYang.Yin),
        ZHUQUE("朱雀", CZWuXing.WU_XING_HUO, 10, "雀", "雀", CZYinYang.YANG);

        // 静态的 Map
        public static final Map<String, CZBaShen> nameMap = new HashMap<>();
        public static final Map<Integer, CZBaShen> valueMap = new HashMap<>();
        // 静态块，初始化 Map
        static {
            // The maps are filled in a static block because an enum constructor may not read
            // non-constant static fields. The block runs after every constant is built and after
            // the two maps above are initialised, which is why the maps are declared first. A
            // duplicate name or value would let the later constant silently replace the earlier
            // one in its map.
            for (CZBaShen type : values()) {
                nameMap.put(type.name, type);
                valueMap.put(type.value, type);
            }
        }
        // 用来根据名称获取枚举
        public static CZBaShen fromName(String name) {
            // On a miss this throws instead of returning null. A null argument also fails
            // containsKey, because no null key is ever stored, so it ends in the same
            // IllegalArgumentException.
            if (nameMap.containsKey(name)) {
                return nameMap.get(name);
            } else {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
        }

        // 用来根据数值获取枚举
        public static CZBaShen fromValue(int value) {
            // Accepts only 0 to 10, and any other number, negatives included, throws. The int is
            // boxed to an Integer key, and HashMap matches keys by equals, so the boxed key finds
            // the stored entry.
            if (valueMap.containsKey(value)) {
                return valueMap.get(value);
            } else {
                throw new IllegalArgumentException("Invalid value: " + value);
            }
        }

        public final String name;
        public final int value;
        public final CZWuXing wuXing;
        public final String simpleName;
        /**
         * Equals simpleName except for LIUHE, BAIHU and XUANWU. For those three, this form is the
         * first character of the full name, while simpleName takes the second.
         */
        public final String yinPanSimpleName;
        public final CZYinYang yinYang;

        CZBaShen(String name, CZWuXing wuXing, int value, String simpleName, String yinPanSimpleName,CZYinYang yy) {
            this.yinYang = yy;
            this.name = name;
            this.value = value;
            this.wuXing = wuXing;
            this.simpleName = simpleName;
            this.yinPanSimpleName = yinPanSimpleName;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * Eight entries in value order 0 to 7, so position equals value in this list. GOUCHEN,
         * TAICHANG and ZHUQUE are left out. Like the other lists below, it is one mutable
         * ArrayList shared by every caller.
         */
        public static final List<CZBaShen> zhuanPanBaShen = new ArrayList<CZBaShen>() {{
            add(CZJuStaticDatas.CZBaShen.ZHIFU);
            add(CZJuStaticDatas.CZBaShen.TENGSHA);
            add(CZJuStaticDatas.CZBaShen.TAIYIN);
            add(CZJuStaticDatas.CZBaShen.LIUHE);
            add(CZJuStaticDatas.CZBaShen.BAIHU);
            add(CZJuStaticDatas.CZBaShen.XUANWU);
            add(CZJuStaticDatas.CZBaShen.JIUDI);
            add(CZJuStaticDatas.CZBaShen.JIUTIAN);
        }};

        /**
         * Nine entries. This list differs from feiPanJiuShenYinDun only at positions 4 and 6,
         * which hold GOUCHEN and ZHUQUE here and BAIHU and XUANWU there, while position 5 is
         * TAICHANG in both. Position does not match value: index 4 holds GOUCHEN, whose value is
         * 8.
         */
        public static final List<CZBaShen> feiPanJiuShenYangDun = new ArrayList<CZBaShen>() {{
            add(CZJuStaticDatas.CZBaShen.ZHIFU);
            add(CZJuStaticDatas.CZBaShen.TENGSHA);
            add(CZJuStaticDatas.CZBaShen.TAIYIN);
            add(CZJuStaticDatas.CZBaShen.LIUHE);
            add(CZJuStaticDatas.CZBaShen.GOUCHEN);
            add(CZJuStaticDatas.CZBaShen.TAICHANG);
            add(CZJuStaticDatas.CZBaShen.ZHUQUE);
            add(CZJuStaticDatas.CZBaShen.JIUDI);
            add(CZJuStaticDatas.CZBaShen.JIUTIAN);
        }};

        /**
         * Same length as feiPanJiuShenYangDun, so any position valid in one list is valid in the
         * other. The two lists give different constants at indexes 4 and 6.
         */
        public static final List<CZBaShen> feiPanJiuShenYinDun = new ArrayList<CZBaShen>() {{
            add(CZJuStaticDatas.CZBaShen.ZHIFU);
            add(CZJuStaticDatas.CZBaShen.TENGSHA);
            add(CZJuStaticDatas.CZBaShen.TAIYIN);
            add(CZJuStaticDatas.CZBaShen.LIUHE);
            add(CZJuStaticDatas.CZBaShen.BAIHU);
            add(CZJuStaticDatas.CZBaShen.TAICHANG);
            add(CZJuStaticDatas.CZBaShen.XUANWU);
            add(CZJuStaticDatas.CZBaShen.JIUDI);
            add(CZJuStaticDatas.CZBaShen.JIUTIAN);
        }};

        /**
         * Holds all eleven constants, but not in value order. GOUCHEN (value 8) sits at index 5
         * and XUANWU (value 5) at index 7, so get(5) here returns GOUCHEN while fromValue(5)
         * returns XUANWU.
         */
        public static final List<CZBaShen> feiPan11Shen = new ArrayList<CZBaShen>() {{
            add(CZJuStaticDatas.CZBaShen.ZHIFU);
            add(CZJuStaticDatas.CZBaShen.TENGSHA);
            add(CZJuStaticDatas.CZBaShen.TAIYIN);
            add(CZJuStaticDatas.CZBaShen.LIUHE);
            add(CZJuStaticDatas.CZBaShen.BAIHU);
            add(CZJuStaticDatas.CZBaShen.GOUCHEN);
            add(CZJuStaticDatas.CZBaShen.TAICHANG);
            add(CZJuStaticDatas.CZBaShen.XUANWU);
            add(CZJuStaticDatas.CZBaShen.ZHUQUE);
            add(CZJuStaticDatas.CZBaShen.JIUDI);
            add(CZJuStaticDatas.CZBaShen.JIUTIAN);
        }};
    }

    // 九星
    public enum CZJiuXing {
        /**
         * Values are a permutation of 0 to 8 that does not follow declaration order, so lookup by
         * value has to go through valueMap rather than values()[v]. Each star's value and wuXing
         * match the CZJiuGong constant with that value. For example, TIANXIN 5 and JIU_GONG_QIAN 5
         * are both JIN, and TIANQIN 4 pairs with the centre palace 4.
         */
        TIANPENG("天蓬", CZWuXing.WU_XING_SHUI, 0, "蓬", CZYinYang.YANG),
        TIANREN("天任", CZWuXing.WU_XING_TU, 7, "任", CZYinYang.YANG),
        TIANCHONG("天冲", CZWuXing.WU_XING_MU, 2, "冲", CZYinYang.YANG),
        TIANFU("天辅", CZWuXing.WU_XING_MU, 3, "辅", CZYinYang.Yin),
        TIANYING("天英", CZWuXing.WU_XING_HUO, 8, "英", CZYinYang.Yin),
        TIANQIN("天禽", CZWuXing.WU_XING_TU, 4, "禽", CZYinYang.YANG),
        TIANRUI("天芮", CZWuXing.WU_XING_TU, 1, "芮", CZYinYang.Yin),
        TIANZHU("天柱", CZWuXing.WU_XING_JIN, 6, "柱", CZYinYang.Yin),
        TIANXIN("天心", CZWuXing.WU_XING_JIN, 5, "心", CZYinYang.YANG);

        // 静态的 Map
        public static final Map<String, CZJiuXing> nameMap = new HashMap<>();
        public static final Map<Integer, CZJiuXing> valueMap = new HashMap<>();

        // 静态块，初始化 Map
        static {
            // Runs after all nine constants exist. Their values are distinct, so valueMap ends
            // with nine entries.
            for (CZJiuXing type : values()) {
                nameMap.put(type.name, type);
                valueMap.put(type.value, type);
            }
        }

        // 用来根据名称获取 JIU_XING 枚举
        public static CZJiuXing fromName(String name) {
            if (nameMap.containsKey(name)) {
                return nameMap.get(name);
            } else {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
        }

        // 用来根据数值获取 JIU_XING 枚举
        public static CZJiuXing fromValue(int value) {
            if (valueMap.containsKey(value)) {
                return valueMap.get(value);
            } else {
                throw new IllegalArgumentException("Invalid value: " + value);
            }
        }

        public final String name;
        public final int value;
        public final CZWuXing wuXing;
        public final String simpleName;
        public final CZYinYang yinYang;

        CZJiuXing(String name, CZWuXing wuXing, int value, String simpleName, CZYinYang yy) {
            this.name = name;
            this.value = value;
            this.wuXing = wuXing;
            this.simpleName = simpleName;
            this.yinYang = yy;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * Follows declaration order, not value order: index 1 is TIANREN (value 7), and TIANQIN
         * (value 4) sits at index 5.
         */
        public static final List<CZJiuXing> zhuanPanJiuXing = new ArrayList<CZJiuXing>() {{
            add(CZJuStaticDatas.CZJiuXing.TIANPENG);
            add(CZJuStaticDatas.CZJiuXing.TIANREN);
            add(CZJuStaticDatas.CZJiuXing.TIANCHONG);
            add(CZJuStaticDatas.CZJiuXing.TIANFU);
            add(CZJuStaticDatas.CZJiuXing.TIANYING);
            add(CZJuStaticDatas.CZJiuXing.TIANQIN);
            add(CZJuStaticDatas.CZJiuXing.TIANRUI);
            add(CZJuStaticDatas.CZJiuXing.TIANZHU);
            add(CZJuStaticDatas.CZJiuXing.TIANXIN);
        }};

        /**
         * Sorted by value, so feiPanJiuXing.get(v) returns the same constant as fromValue(v) for v
         * from 0 to 8. This holds only while the list order tracks the value fields.
         */
        public static final List<CZJiuXing> feiPanJiuXing = new ArrayList<CZJiuXing>() {{
            add(CZJuStaticDatas.CZJiuXing.TIANPENG);
            add(CZJuStaticDatas.CZJiuXing.TIANRUI);
            add(CZJuStaticDatas.CZJiuXing.TIANCHONG);
            add(CZJuStaticDatas.CZJiuXing.TIANFU);
            add(CZJuStaticDatas.CZJiuXing.TIANQIN);
            add(CZJuStaticDatas.CZJiuXing.TIANXIN);
            add(CZJuStaticDatas.CZJiuXing.TIANZHU);
            add(CZJuStaticDatas.CZJiuXing.TIANREN);
            add(CZJuStaticDatas.CZJiuXing.TIANYING);
        }};
    }

    //八门
    public enum CZBaMen {
        /**
         * Values are a permutation of 0 to 8 that matches the CZJiuGong values with the same
         * wuXing. For example, KAI 5 and JIU_GONG_QIAN 5 are both JIN, and ZHONG takes the centre
         * value 4.
         */
        XIU("休门", CZWuXing.WU_XING_SHUI, 0, "休",  CZYinYang.YANG),
        SHENG("生门", CZWuXing.WU_XING_TU, 7, "生", CZYinYang.YANG),
        SHANG("伤门", CZWuXing.WU_XING_MU, 2, "伤",  CZYinYang.YANG),
        DU("杜门", CZWuXing.WU_XING_MU, 3, "杜", CZYinYang.Yin),
        JING_LI("景门", CZWuXing.WU_XING_HUO, 8, "景",  CZYinYang.Yin),
        SI("死门", CZWuXing.WU_XING_TU, 1, "死", CZYinYang.Yin),
        JING_DUI("惊门", CZWuXing.WU_XING_JIN, 6, "惊", CZYinYang.Yin),
        KAI("开门", CZWuXing.WU_XING_JIN, 5, "开",  CZYinYang.YANG),
        ZHONG("中门", CZWuXing.WU_XING_TU, 4, "中",  CZYinYang.YANG);

        // 静态的 Map
        public static final Map<String, CZBaMen> nameMap = new HashMap<>();
        public static final Map<Integer, CZBaMen> valueMap = new HashMap<>();
        // 静态块，初始化 Map
        static {
            for (CZBaMen type : values()) {
                nameMap.put(type.name, type);
                valueMap.put(type.value, type);
            }
        }
        // 用来根据名称获取枚举
        public static CZBaMen fromName(String name) {
            if (nameMap.containsKey(name)) {
                return nameMap.get(name);
            } else {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
        }

        // 用来根据数值获取枚举
        public static CZBaMen fromValue(int value) {
            if (valueMap.containsKey(value)) {
                return valueMap.get(value);
            } else {
                throw new IllegalArgumentException("Invalid value: " + value);
            }
        }

        public final String name;
        public final int value;
        public final CZWuXing wuXing;
        public final String simpleName;
        public final CZYinYang yinYang;

        CZBaMen(String name, CZWuXing wuXing, int value, String simpleName, CZYinYang yy) {
            this.name = name;
            this.value = value;
            this.wuXing = wuXing;
            this.simpleName = simpleName;
            this.yinYang = yy;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * Eight doors without ZHONG, in declaration order. This is not value order: SHENG, value
         * 7, is at index 1.
         */
        public static final List<CZBaMen> zhuanPanBaMen = new ArrayList<CZBaMen>() {{
            add(CZJuStaticDatas.CZBaMen.XIU);
            add(CZJuStaticDatas.CZBaMen.SHENG);
            add(CZJuStaticDatas.CZBaMen.SHANG);
            add(CZJuStaticDatas.CZBaMen.DU);
            add(CZJuStaticDatas.CZBaMen.JING_LI);
            add(CZJuStaticDatas.CZBaMen.SI);
            add(CZJuStaticDatas.CZBaMen.JING_DUI);
            add(CZJuStaticDatas.CZBaMen.KAI);
        }};

        /**
         * The doors sorted by value, with ZHONG (4) removed. Indexes 0 to 3 therefore equal the
         * value, and indexes 4 to 7 equal value minus one: index 4 is KAI, value 5.
         */
        public static final List<CZBaMen> feiPanPanBaMen = new ArrayList<CZBaMen>() {{
            add(CZJuStaticDatas.CZBaMen.XIU);
            add(CZJuStaticDatas.CZBaMen.SI);
            add(CZJuStaticDatas.CZBaMen.SHANG);
            add(CZJuStaticDatas.CZBaMen.DU);
            add(CZJuStaticDatas.CZBaMen.KAI);
            add(CZJuStaticDatas.CZBaMen.JING_DUI);
            add(CZJuStaticDatas.CZBaMen.SHENG);
            add(CZJuStaticDatas.CZBaMen.JING_LI);
        }};

        /**
         * All nine doors sorted by value, so get(v) here returns the same constant as
         * fromValue(v). This list is feiPanPanBaMen with ZHONG inserted at index 4.
         */
        public static final List<CZBaMen> feiPanPanJiuMen = new ArrayList<CZBaMen>() {{
            add(CZJuStaticDatas.CZBaMen.XIU);
            add(CZJuStaticDatas.CZBaMen.SI);
            add(CZJuStaticDatas.CZBaMen.SHANG);
            add(CZJuStaticDatas.CZBaMen.DU);
            add(CZJuStaticDatas.CZBaMen.ZHONG);
            add(CZJuStaticDatas.CZBaMen.KAI);
            add(CZJuStaticDatas.CZBaMen.JING_DUI);
            add(CZJuStaticDatas.CZBaMen.SHENG);
            add(CZJuStaticDatas.CZBaMen.JING_LI);
        }};
    }

    public enum JIU_YUN {//这是大运

        /**
         * Values 0 to 8 follow declaration order. There is no map in this enum, so both lookups
         * scan values() linearly and throw IllegalArgumentException on a miss.
         */
        YI_YUN(0, "一运") ,
        ER_YUN(1,   "二运"),
        SAN_YUN(2, "三运"),
        SI_YUN(3, "四运"),
        WU_YUN(4, "五运"),
        LIU_YUN(5, "六运"),
        QI_YUN(6, "七运"),
        BA_YUN(7, "八运"),
        JIU_YUN(8, "九运");

        public final int value;
        public final String name;

        JIU_YUN(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public static JIU_YUN fromName(String name) {
            // The comparison is option.name.equals(name), so a null argument matches nothing and
            // ends in the IllegalArgumentException rather than a NullPointerException.
            for (JIU_YUN option : JIU_YUN.values()) {
                if (option.name.equals(name)) {
                    return option;
                }
            }
            throw new IllegalArgumentException("Invalid name: " + name);
        }

        public static JIU_YUN fromValue(int value) {
            for (JIU_YUN option : JIU_YUN.values()) {
                if (option.value == value) {
                    return option;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + value);
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    //节气 静态嵌套类
    public enum CZJIEQI {

        /**
         * Twenty-four terms with values 0 to 23 in declaration order, starting with DONGZHI at 0.
         * CZDiZhi.JIEQI_TO_DIZHI_YUE_JIANG is keyed by these same values.
         */
        DONGZHI("冬至", 0),
        XIAOHAN("小寒", 1),
        DAHAN("大寒", 2),
        LICHUN("立春", 3),
        YUSHUI("雨水", 4),
        JINGZHE("惊蛰", 5),
        CHUNFEN("春分", 6),
        QINGMING("清明", 7),
        GUYU("谷雨", 8),
        LIXIA("立夏", 9),
        XIAOMAN("小满", 10),
        MANGZHONG("芒种", 11),
        XIAZHI("夏至", 12),
        XIAOSHU("小暑", 13),
        DAESHU("大暑", 14),
        LIQIU("立秋", 15),
        CHUSHU("处暑", 16),
        BAILU("白露", 17),
        AUTUMNEQUINOX("秋分", 18),
        HANLU("寒露", 19),
        SHUANGJIANG("霜降", 20),
        LIDONG("立冬", 21),
        XIAOXUE("小雪", 22),
        DAXUE("大雪", 23);

        // 静态的 Map
        public static final Map<String, CZJIEQI> nameMap = new HashMap<>();
        public static final Map<Integer, CZJIEQI> valueMap = new HashMap<>();

        // 静态块，初始化 Map
        static {
            for (CZJIEQI type : values()) {
                nameMap.put(type.name, type);
                valueMap.put(type.value, type);
            }
        }

        // 用来根据名称获取枚举
        public static CZJIEQI fromName(String name) {
            if (nameMap.containsKey(name)) {
                return nameMap.get(name);
            } else {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
        }

        // 用来根据数值获取枚举
        public static CZJIEQI fromValue(int value) {
            // Throws for anything outside 0 to 23.
            if (valueMap.containsKey(value)) {
                return valueMap.get(value);
            } else {
                throw new IllegalArgumentException("Invalid value: " + value);
            }
        }

        public final String name;
        public final int value;

        CZJIEQI(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

    }

    // 天马
    public enum CZTianMa {
        /**
         * The name is the lookup key and is not the diZhi field: TIAN_MA_SI is named 巳 but points
         * to ZI. Names come in pairs that share one target, giving six targets for twelve names.
         * In every constant, diZhi appears in jiuGong.arrDiZhi, e.g. ZI in KAN and YIN in GEN.
         */
        TIAN_MA_SI("巳", CZDiZhi.DI_ZHI_ZI, CZJiuGong.JIU_GONG_KAN), // 对应地支：子，所在宫位：坎
        TIAN_MA_HAI("亥",  CZDiZhi.DI_ZHI_ZI, CZJiuGong.JIU_GONG_KAN),
        TIAN_MA_ZI("子", CZDiZhi.DI_ZHI_YIN, CZJiuGong.JIU_GONG_GEN),
        TIAN_MA_WU("午",  CZDiZhi.DI_ZHI_YIN, CZJiuGong.JIU_GONG_GEN),
        TIAN_MA_CHOU("丑", CZDiZhi.DI_ZHI_CHEN, CZJiuGong.JIU_GONG_XUN),
        TIAN_MA_WEI("未",  CZDiZhi.DI_ZHI_CHEN, CZJiuGong.JIU_GONG_XUN),
        TIAN_MA_MAO("卯", CZDiZhi.DI_ZHI_SHEN, CZJiuGong.JIU_GONG_KUN),
        TIAN_MA_YOU("酉",  CZDiZhi.DI_ZHI_SHEN, CZJiuGong.JIU_GONG_KUN),
        TIAN_MA_CHEN("辰", CZDiZhi.DI_ZHI_XU, CZJiuGong.JIU_GONG_QIAN),
        TIAN_MA_XU("戌",  CZDiZhi.DI_ZHI_XU, CZJiuGong.JIU_GONG_QIAN),
        TIAN_MA_YIN("寅", CZDiZhi.DI_ZHI_WU, CZJiuGong.JIU_GONG_LI),
        TIAN_MA_SHEN("申",  CZDiZhi.DI_ZHI_WU, CZJiuGong.JIU_GONG_LI);

        // 静态的 Map
        public static final Map<String, CZTianMa> nameMap = new HashMap<>();
        // 静态块，初始化 Map
        static {
            for (CZTianMa type : values()) {
                nameMap.put(type.name, type);
            }
        }
        // 用来根据名称获取 枚举
        public static CZTianMa getTypeByName(String name) {
            // Unlike fromName in the enums above, a miss returns null, so callers must check the
            // result.
            return nameMap.get(name);
        }

        public final CZDiZhi diZhi;//对应的地支
        public final CZJiuGong jiuGong;//所在宫位
        public final String name;

        CZTianMa(String name, CZDiZhi diZhi, CZJiuGong jiuGong) {
            this.name = name;
            this.diZhi = diZhi;
            this.jiuGong = jiuGong;
        }


        public CZDiZhi getDiZhi() {
            return diZhi;
        }

        public CZJiuGong getJiuGong() {
            return jiuGong;
        }
    }

    // 丁马
    public enum CZDingMa {

        /**
         * The six names are the same 甲-headed strings used as keys in CZTianGan.TianGanDunGanMap.
         * Each diZhi lies in its jiuGong's arrDiZhi, e.g. MAO in ZHEN and WEI in KUN.
         */
        DING_MA_MAO("甲子", CZDiZhi.DI_ZHI_MAO, CZJiuGong.JIU_GONG_ZHEN),
        DING_MA_CHOU("甲戌", CZDiZhi.DI_ZHI_CHOU, CZJiuGong.JIU_GONG_GEN),
        DING_MA_HAI("甲申", CZDiZhi.DI_ZHI_HAI, CZJiuGong.JIU_GONG_QIAN),
        DING_MA_YOU("甲午", CZDiZhi.DI_ZHI_YOU, CZJiuGong.JIU_GONG_DUI),
        DING_MA_WEI("甲辰", CZDiZhi.DI_ZHI_WEI, CZJiuGong.JIU_GONG_KUN),
        DING_MA_SI("甲寅", CZDiZhi.DI_ZHI_SI, CZJiuGong.JIU_GONG_XUN);

        // 静态的 Map
        public static final Map<String, CZDingMa> nameMap = new HashMap<>();
        // 静态块，初始化 Map
        static {
            for (CZDingMa type : values()) {
                nameMap.put(type.name, type);
            }
        }
        // 用来根据名称获取 枚举
        public static CZDingMa getTypeByName(String name) {
            // Returns null for any string outside the six names, including null itself.
            return nameMap.get(name);
        }

        public final CZDiZhi diZhi;//对应的地支
        public final CZJiuGong jiuGong;//所在宫位
        public final String name;

        CZDingMa(String name, CZDiZhi diZhi, CZJiuGong jiuGong) {
            this.name = name;
            this.diZhi = diZhi;
            this.jiuGong = jiuGong;
        }


        public CZDiZhi getDiZhi() {
            return diZhi;
        }

        public CZJiuGong getJiuGong() {
            return jiuGong;
        }
    }

    // 马星
    public enum CZMaXing {
        /**
         * This enum has no name field and no lookup method, so callers reach its constants
         * directly or through values(). As with CZTianMa, each diZhi belongs to its jiuGong, e.g.
         * SHEN in KUN.
         */
        MA_XING_YIN(CZDiZhi.DI_ZHI_YIN, CZJiuGong.JIU_GONG_GEN),
        MA_XING_SI(CZDiZhi.DI_ZHI_SI, CZJiuGong.JIU_GONG_XUN),
        MA_XING_HAI(CZDiZhi.DI_ZHI_HAI, CZJiuGong.JIU_GONG_QIAN),
        MA_XING_SHEN(CZDiZhi.DI_ZHI_SHEN, CZJiuGong.JIU_GONG_KUN);

        public final CZDiZhi diZhi;//对应的地支
        public final CZJiuGong jiuGong;//所在宫位

        CZMaXing(CZDiZhi diZhi, CZJiuGong jiuGong) {
            this.diZhi = diZhi;
            this.jiuGong = jiuGong;
        }

        public CZDiZhi getDiZhi() {
            return diZhi;
        }

        public CZJiuGong getJiuGong() {
            return jiuGong;
        }
    }

    //奇门遁甲-九宫 静态嵌套类
    public enum CZJiuGong {
        /**
         * Values 0 to 8 match declaration order. getTypeByValue relies on this when it indexes
         * values() directly, so reordering the constants would shift every lookup.
         */
        JIU_GONG_KAN(0, "坎", "北方", CZWuXing.WU_XING_SHUI, new CZDiZhi[] {CZDiZhi.DI_ZHI_ZI}),
        JIU_GONG_KUN(1, "坤", "西南", CZWuXing.WU_XING_TU, new CZDiZhi[] {CZDiZhi.DI_ZHI_WEI, CZDiZhi.DI_ZHI_SHEN}),
        JIU_GONG_ZHEN(2, "震", "东方", CZWuXing.WU_XING_MU, new CZDiZhi[] {CZDiZhi.DI_ZHI_MAO}),
        JIU_GONG_XUN(3, "巽", "东南", CZWuXing.WU_XING_MU, new CZDiZhi[] {CZDiZhi.DI_ZHI_CHEN, CZDiZhi.DI_ZHI_SI}),
        /**
         * The centre palace has no branches, so arrDiZhi is null here and getArrDiZhi returns
         * null. Any loop over arrDiZhi must guard against this constant.
         */
        JIU_GONG_ZHONG(4, "中", "中央", CZWuXing.WU_XING_TU, null),
        JIU_GONG_QIAN(5, "乾", "西北", CZWuXing.WU_XING_JIN, new CZDiZhi[] {CZDiZhi.DI_ZHI_XU, CZDiZhi.DI_ZHI_HAI}),
        JIU_GONG_DUI(6, "兑", "西方", CZWuXing.WU_XING_JIN, new CZDiZhi[] {CZDiZhi.DI_ZHI_YOU}),
        JIU_GONG_GEN(7, "艮", "东北", CZWuXing.WU_XING_TU, new CZDiZhi[] {CZDiZhi.DI_ZHI_CHOU, CZDiZhi.DI_ZHI_YIN}),
        JIU_GONG_LI(8, "离", "南方", CZWuXing.WU_XING_HUO, new CZDiZhi[] {CZDiZhi.DI_ZHI_WU});

        public final int value;
        public final String name;
        public final CZDiZhi[] arrDiZhi;
        public final CZWuXing wuXing;
        public final String fangWei;

        CZJiuGong(int value, String name, String fw, CZWuXing wx, CZDiZhi[] dizhi) {
            this.value = value;
            this.name = name;
            // The array is stored as given, and getArrDiZhi hands out the same reference. Writing
            // into it therefore changes the data for every user of the constant.
            this.arrDiZhi = dizhi;
            this.wuXing = wx;
            this.fangWei = fw;
        }

        public int getValue() {
            return value;
        }

        public CZDiZhi[] getArrDiZhi() {
            return arrDiZhi;
        }

        // 在 CZJiuGong 枚举中定义一个静态的 List
        public static final List<CZJiuGong> jiuGongIndexUIList = new ArrayList<CZJiuGong>() {{
            // Positions follow a fixed display order, not value. Index 0 holds XUN (value 3) and
            // index 7 holds KAN (value 0), so indexing this list by a palace's value gives the
            // wrong palace for every palace except the centre.
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN); //一宫位置==》巽
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_LI);  //二宫==》离
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHEN);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_DUI);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN);
            add(CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN);
        }};

        public String getGongHouTianNameStr() {
            // Joins the name, the value plus one and the palace suffix. KAN (value 0) gives 坎1宫,
            // ZHONG (value 4) gives 中5宫, and LI (value 8) gives 离9宫.
            return name + (value + 1) + "宫";
        }

        // 方法，根据名称获取枚举值
        public static CZJiuGong getTypeByName(String name) {
            for (CZJiuGong obj : CZJiuGong.values()) {
                // Each stored name is non-null, so a null argument does not throw here. A null or
                // unknown name falls through to the null return.
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null; // 如果没有找到，返回null
        }

        // 方法，根据值获取枚举值
        public static CZJiuGong getTypeByValue(int value) {
            try {
                // Indexes values() directly, so the result is correct only while value equals
                // declaration position. An argument of -1 or 9 raises
                // ArrayIndexOutOfBoundsException, which is caught, printed and turned into null.
                return CZJiuGong.values()[value];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    //三元-静态嵌套类
    public enum CZSanYuan {
        /**
         * Values start at 1, not 0, which is why getTypeByValue subtracts one.
         */
        SAN_YUAN_SHANG(1, "上元"),
        SAN_YUAN_ZHONG(2, "中元"),
        SAN_YUAN_XIA(3, "下元");

        public final int value;
        public final String name;
        public static  Map<Integer,String> JUIndexStrMap = new HashMap<Integer,String>(){{
            // Maps 1 to 9 to Chinese numeral characters. Any other key, 0 included, yields null
            // from get.
            put(1,"一");
            put(2,"二");
            put(3,"三");
            put(4,"四");
            put(5,"五");
            put(6,"六");
            put(7,"七");
            put(8,"八");
            put(9,"九");
        }};

        CZSanYuan(int value, String name) {
            this.value = value;
            this.name = name;
        }

        // 方法，根据名称获取枚举值
        public static CZSanYuan getTypeByName(String name) {
            for (CZSanYuan obj : CZSanYuan.values()) {
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null; // 如果没有找到，返回null
        }

        // 方法，根据值获取枚举值
        public static CZSanYuan getTypeByValue(int value) {
            try {
                // A value of 1 reads index 0 (SAN_YUAN_SHANG) and 3 reads index 2. A value of 0 or
                // 4 throws inside the try and comes back as null.
                return CZSanYuan.values()[value - 1];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        
    }

    //地支-静态嵌套类
    public enum CZDiZhi {
        /**
         * Values 0 to 11 follow declaration order, and both getDiZhiStr and getTypeByValue depend
         * on that.
         */
        DI_ZHI_ZI(0, "子", CZWuXing.WU_XING_SHUI),
        DI_ZHI_CHOU(1, "丑", CZWuXing.WU_XING_TU),
        DI_ZHI_YIN(2, "寅", CZWuXing.WU_XING_MU),
        DI_ZHI_MAO(3, "卯", CZWuXing.WU_XING_MU),
        DI_ZHI_CHEN(4, "辰", CZWuXing.WU_XING_TU),
        DI_ZHI_SI(5, "巳", CZWuXing.WU_XING_HUO),
        DI_ZHI_WU(6, "午", CZWuXing.WU_XING_HUO),
        DI_ZHI_WEI(7, "未", CZWuXing.WU_XING_TU),
        DI_ZHI_SHEN(8, "申", CZWuXing.WU_XING_JIN),
        DI_ZHI_YOU(9, "酉", CZWuXing.WU_XING_JIN),
        DI_ZHI_XU(10, "戌", CZWuXing.WU_XING_TU),
        DI_ZHI_HAI(11, "亥", CZWuXing.WU_XING_SHUI);

        public final int value;
        public final String name;
        public final CZWuXing wuXing;
        public static final String[] DI_ZHI_STRS = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申","酉", "戌", "亥"};
        public static String getDiZhiStr(CZDiZhi d){
            // DI_ZHI_STRS repeats each constant's name in value order, so this returns the same
            // text as d.name. A null d throws NullPointerException, which is not caught.
            return DI_ZHI_STRS[d.value];
        }

        CZDiZhi(int value, String name, CZWuXing wuXing) {
            this.value = value;
            this.name = name;
            this.wuXing = wuXing;
        }

        // 方法，根据名称获取枚举值
        public static CZDiZhi getTypeByName(String name) {
            for (CZDiZhi obj : CZDiZhi.values()) {
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null; // 如果没有找到，返回null
        }

        // 方法，根据值获取枚举值
        public static CZDiZhi getTypeByValue(int value) {
            try {
                // Out-of-range values, such as 12 or -1, are caught and return null.
                return CZDiZhi.values()[value];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public CZWuXing getWuXing() {
            return wuXing;
        }

        public static final Map<String,String> diZhiFangWei = new HashMap<String, String>(){{
            // Keyed by branch characters rather than constants, so callers pass the name string.
            // Any string outside the twelve keys gives null.
            put("子","北方");
            put("丑","东北偏北");
            put("寅","东北偏东");
            put("卯","东方");
            put("辰","东南偏东");
            put("巳","东南偏南");
            put("午","南方");
            put("未","西南偏南");
            put("申","西南偏西");
            put("酉","西方");
            put("戌","西北偏西");
            put("亥","西北偏北");
        }};

        public static Map<String,String> diZhiGongWei = new HashMap<String, String>(){{
            // A string form of CZJiuGong.arrDiZhi: each branch maps to the palace whose array
            // contains it, e.g. 丑 and 寅 map to 艮, matching JIU_GONG_GEN. The two must be changed
            // together.
            put("子","坎");
            put("丑","艮");
            put("寅","艮");
            put("卯","震");
            put("辰","巽");
            put("巳","巽");
            put("午","离");
            put("未","坤");
            put("申","坤");
            put("酉","兑");
            put("戌","乾");
            put("亥","乾");
        }};

        // 节气到月将地支的映射
        public static Map<Integer, CZDiZhi> JIEQI_TO_DIZHI_YUE_JIANG  = new HashMap<Integer, CZDiZhi>(){{
            // Keyed by CZJIEQI.value. Consecutive pairs of terms share a branch, and each pair
            // steps one branch back, so the branch value is (1 - key/2) mod 12 with integer
            // division. Key 4 gives 1-2 = -1, i.e. 11, HAI; key 22 gives 1-11 = -10, i.e. 2, YIN.
            // The constants can be named unqualified because this static initialiser runs after
            // all of them exist.
            put(0,DI_ZHI_CHOU);//冬至==》丑
            put(1,DI_ZHI_CHOU);//小寒==》丑

            put(2,DI_ZHI_ZI);//大寒==》子
            put(3,DI_ZHI_ZI);//立春==》子

            put(4,DI_ZHI_HAI);//雨水==》亥
            put(5,DI_ZHI_HAI);//惊蛰==》亥

            put(6,DI_ZHI_XU);//春分==》戌
            put(7,DI_ZHI_XU);//清明==》戌

            put(8,DI_ZHI_YOU);//谷雨==》酉
            put(9,DI_ZHI_YOU);//立夏==》酉

            put(10,DI_ZHI_SHEN);//小满==》申
            put(11,DI_ZHI_SHEN);//芒种==》申

            put(12,DI_ZHI_WEI);//夏至==》未
            put(13,DI_ZHI_WEI);//小暑==》未

            put(14,DI_ZHI_WU);//大暑==》午
            put(15,DI_ZHI_WU);//立秋==》午

            put(16,DI_ZHI_SI);//处暑==》巳
            put(17,DI_ZHI_SI);//白露==》巳

            put(18,DI_ZHI_CHEN);//秋分 ==》辰
            put(19,DI_ZHI_CHEN);//寒露==》辰

            put(20,DI_ZHI_MAO);//霜降==》卯
            put(21,DI_ZHI_MAO);//立冬==》卯

            put(22,DI_ZHI_YIN);//小雪 ==》寅
            put(23,DI_ZHI_YIN);//大雪==》寅
        }};
    }
    //12神将
    public enum CZChuanRen12ShenJiang {
        /**
         * Values 0 to 11 follow declaration order. Only fromValue is offered, and it scans
         * linearly.
         */
        GUI_REN("贵人", "贵", 0 , CZWuXing.WU_XING_TU),
        TENG_SHE("螣蛇", "蛇", 1 ,  CZWuXing.WU_XING_HUO),
        ZHU_QU("朱雀", "雀", 2 ,  CZWuXing.WU_XING_HUO),
        LIU_HE("六合", "合", 3 ,  CZWuXing.WU_XING_MU),
        GOU_CHEN("勾陈", "勾", 4 ,  CZWuXing.WU_XING_TU),
        QING_LONG("青龙", "龙", 5 ,  CZWuXing.WU_XING_MU),
        TIAN_KONG("天空", "空", 6 ,  CZWuXing.WU_XING_TU),
        BAI_HU("白虎", "虎", 7 ,  CZWuXing.WU_XING_JIN),
        TAI_CHANG("太常", "常", 8 ,  CZWuXing.WU_XING_TU),
        XUAN_WU("玄武", "玄", 9 ,  CZWuXing.WU_XING_SHUI),
        TAI_YIN("太阴", "阴", 10 ,  CZWuXing.WU_XING_JIN),
        TIAN_HOU("天后", "后",11 ,  CZWuXing.WU_XING_SHUI);

        public final String name;
        public final String simpleName;
        public final int value;
        public final CZWuXing wuXing;


        CZChuanRen12ShenJiang(String name,String simpleName, int value,CZWuXing wx) {
            this.name = name;
            this.simpleName = simpleName;
            this.value = value;
            this.wuXing  = wx;
        }

        public static CZChuanRen12ShenJiang fromValue(int value) {
            // Throws IllegalArgumentException for anything outside 0 to 11, unlike
            // CZDiZhi.getTypeByValue, which returns null.
            for (CZChuanRen12ShenJiang v : CZChuanRen12ShenJiang.values()) {
                if (v.value == value) {
                    return v;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + value);
        }

        public String getName() {
            return name;
        }
        public String getSimpleName() {
            return simpleName;
        }
        public int getValue() {
            return value;
        }

        public CZWuXing getWuXing() {
            return wuXing;
        }
    }

    //建除十二神
    public enum CZJianChu {
        /**
         * Twelve constants with values 0 to 11 in order. The wuXing values repeat, with TU
         * appearing four times, so they cannot identify a constant.
         */
        JIAN("建", 0, CZWuXing.WU_XING_MU),
        CHU("除", 1, CZWuXing.WU_XING_MU),
        MAN("满", 2, CZWuXing.WU_XING_TU),
        PING("平", 3, CZWuXing.WU_XING_HUO),
        DING("定", 4, CZWuXing.WU_XING_HUO),
        ZHI("执", 5, CZWuXing.WU_XING_TU),
        PO("破", 6, CZWuXing.WU_XING_JIN),
        WEI("危", 7, CZWuXing.WU_XING_JIN),
        CHENG("成", 8, CZWuXing.WU_XING_TU),
        SHOU("收", 9, CZWuXing.WU_XING_SHUI),
        KAI("开", 10, CZWuXing.WU_XING_SHUI),
        BI("闭", 11, CZWuXing.WU_XING_TU);

        public final String name;
        public final int value;
        public final CZWuXing wuXing;

        CZJianChu(String name, int value, CZWuXing wx) {
            this.name = name;
            this.value = value;
            this.wuXing = wx;
        }

        public static CZJianChu fromValue(int value) {
            // Scans all twelve constants linearly, and a miss throws.
            for (CZJianChu v : CZJianChu.values()) {
                if (v.value == value) {
                    return v;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + value);
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public CZWuXing getWuXing() {
            return wuXing;
        }
    }

    //月将
    public enum CZYueJiang {
        /**
         * Values 0 to 11 equal the CZDiZhi values in the same order.
         * CZDiZhi.getTypeByValue(j.value) therefore gives the branch at the same position, e.g.
         * TAI_CHONG 3 and DI_ZHI_MAO 3.
         */
        SHEN_HOU("神后", 0),
        DA_JI("大吉", 1),
        GONG_CAO("功曹", 2),
        TAI_CHONG("太冲", 3),
        TIAN_GANG("天罡", 4),
        TAI_YI("太乙", 5),
        SHENG_GUANG("胜光", 6),
        XIAO_JI("小吉", 7),
        CHUAN_SONG("传送", 8),
        CONG_KUI("从魁", 9),
        HE_KUI("河魁", 10),
        DENG_MING("登明", 11);

        public String name;
        public int value;

        CZYueJiang(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public static CZYueJiang fromName(String name) {
            for (CZYueJiang v : CZYueJiang.values()) {
                // Uses v.getName().equals(name), so a null argument ends in the
                // IllegalArgumentException, with the input in the message.
                if (v.getName().equals(name)) {
                    return v;
                }
            }
            throw new IllegalArgumentException("无效的月将名称: " + name);
        }

        public static CZYueJiang fromValue(int value) {
            for (CZYueJiang v : CZYueJiang.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            throw new IllegalArgumentException("无效的月将值: " + value);
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    //天干-静态嵌套类
    public enum CZTianGan {
        /**
         * Values 0 to 9 follow declaration order. yinYang alternates starting with YANG at 0, so
         * even values are YANG and odd values are Yin.
         */
        TIAN_GAN_JIA(0, "甲", CZWuXing.WU_XING_MU, CZYinYang.YANG),
        TIAN_GAN_YI(1, "乙", CZWuXing.WU_XING_MU, CZYinYang.Yin),
        TIAN_GAN_BING(2, "丙", CZWuXing.WU_XING_HUO, CZYinYang.YANG),
        TIAN_GAN_DING(3, "丁", CZWuXing.WU_XING_HUO, CZYinYang.Yin),
        TIAN_GAN_WU(4, "戊", CZWuXing.WU_XING_TU, CZYinYang.YANG),
        TIAN_GAN_JI(5, "己", CZWuXing.WU_XING_TU, CZYinYang.Yin),
        TIAN_GAN_GENG(6, "庚", CZWuXing.WU_XING_JIN, CZYinYang.YANG),
        TIAN_GAN_XIN(7, "辛", CZWuXing.WU_XING_JIN, CZYinYang.Yin),
        TIAN_GAN_REN(8, "壬", CZWuXing.WU_XING_SHUI, CZYinYang.YANG),
        TIAN_GAN_GUI(9, "癸", CZWuXing.WU_XING_SHUI, CZYinYang.Yin);

        public final int value;
        public final String name;
        public final CZWuXing wuXing;
        public final CZYinYang yinYang;

        CZTianGan(int value, String name, CZWuXing wuXing,CZYinYang yy) {
            this.value = value;
            this.name = name;
            this.wuXing = wuXing;
            this.yinYang = yy;
        }

        // 方法，根据名称获取枚举值
        public static CZTianGan getTypeByName(String name) {
            for (CZTianGan obj : CZTianGan.values()) {
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null; // 如果没有找到，返回null
        }

        // 方法，根据值获取枚举值
        public static CZTianGan getTypeByValue(int value) {
            try {
                // Same index-based lookup as CZDiZhi: an argument of 10 or -1 is caught and gives
                // null.
                return CZTianGan.values()[value];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        public static Map<String, String> TianGanDunGanMap = new HashMap<String, String>(){{
            // Keyed by six 甲-headed strings, the same strings that CZDingMa uses as names. A key
            // outside the six gives null.
            put("甲子", "戊");
            put("甲戌", "己");
            put("甲申", "庚");
            put("甲午", "辛");
            put("甲辰", "壬");
            put("甲寅", "癸");
        }};

        public static Map<String, String> FeiPanYiKongMap = new HashMap<String, String>(){{
            // Uses the same keys as TianGanDunGanMap. For each key, the value here is the stem
            // that follows that map's value in the run 戊 己 庚 辛 壬 癸, wrapping from 癸 back to 戊. For
            // example, 甲寅 gives 癸 there and 戊 here.
            put("甲子", "己");
            put("甲戌", "庚");
            put("甲申", "辛");
            put("甲午", "壬");
            put("甲辰", "癸");
            put("甲寅", "戊");
        }};

        // 天干索引映射
        public static final Map<String, Integer> WuShuDun  = new HashMap<String, Integer>(){{
            // Keyed by the stem character, and each value equals (stem value mod 5) times 2. Stems
            // five apart therefore share a value: 庚 (value 6) gives 1×2 = 2, the same as 乙 (value
            // 1).
            put("甲",0);
            put("乙",2);
            put("丙",4);
            put("丁",6);
            put("戊",8);
            put("己",0);
            put("庚",2);
            put("辛",4);
            put("壬",6);
            put("癸",8);
        }};

        public static final List<CZTianGan> jiuGanFeiBu = new ArrayList<CZTianGan>(){{
            // Nine stems, covering every stem except JIA: 戊 to 癸 in ascending value, then 丁, 丙 and
            // 乙 in descending value. Positions follow this order, not CZTianGan.value.
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_WU);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_JI);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_REN);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_DING);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_BING);
            add(CZJuStaticDatas.CZTianGan.TIAN_GAN_YI);
        }};

    }

    //阴阳-静态嵌套类
    public enum CZYinYang {
        /**
         * Yin is 0 and YANG is 1, and the other enums refer to these constants through their
         * yinYang fields.
         */
        Yin (0,"阴"),
        YANG (1,"阳");

        public final String name;
        public final int value;

        CZYinYang(int value,String name) {
            this.name = name;
            this.value = value;
        }
        public String getName() {
            return name;
        }
        public int getValue() {
            return value;
        }

    }

    //五行枚举-静态嵌套类
    public enum CZWuXing {
        // 第三个参数为颜色资源 id
        WU_XING_MU(0, "木", 2131099717),
        WU_XING_HUO(1, "火", 2131099715),
        WU_XING_TU(2, "土", 2131099720),
        WU_XING_JIN(3, "金", 2131099716),
        WU_XING_SHUI(4, "水", 2131099719);

        public static final String[] WU_XING_STRS = {"木", "火", "土", "金", "水"};
        public static String getWuXingStr(CZWuXing x){
            // WU_XING_STRS holds the names in value order, so this returns the same text as
            // x.name. A null x throws NullPointerException.
            return WU_XING_STRS[x.value];
        }

        public final int value;
        public final String name;
        public final int color;

        CZWuXing(int value, String name, int color) {
            this.value = value;
            this.name = name;
            this.color = color;
        }

        // 方法，根据名称获取枚举值
        public static CZWuXing getTypeByName(String name) {
            for (CZWuXing obj : CZWuXing.values()) {
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null; // 如果没有找到，返回null
        }

        // 方法，根据值获取枚举值
        public static CZWuXing getTypeByValue(int value) {

            try {
                // Indexes values() by value, and anything outside 0 to 4 is caught and returns
                // null.
                return CZWuXing.values()[value];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    //五行关系
    public enum CZWuXingGuanXi {
        /**
         * Names read from the first argument's side of getWuXingGuanXi: getWuXingGuanXi(MU, HUO)
         * returns WoSheng, and getWuXingGuanXi(MU, JIN) returns KeWo.
         */
        WoSheng(0),   // 我生
        WoKe(1),      // 我克
        ShengWo(2),   // 生我
        KeWo(3),      // 克我
        Tong(4);      // 同

        public final int value;

        CZWuXingGuanXi(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    //静态方法获取 侦测五行关系
    public static CZWuXingGuanXi getWuXingGuanXi(CZWuXing tuanGanWuXing, CZWuXing diZhiWuXing) {
        // 五行是从0到4的枚举，我们可以用简单的数字运算找到相生相克关系
        int diff = tuanGanWuXing.value - diZhiWuXing.value;

        // 调整差值确保在区间 [-4, 0] 内
        if (diff > 0) {
            // The five values form a cycle, so a positive difference is shifted by 5 to land in
            // -4..0. For example, SHUI (4) against MU (0) gives 4, which shifts to -1, the same
            // result as MU against HUO. A null argument has already thrown NullPointerException on
            // the .value read above.
            diff -= 5;
        }

        // After the shift, -1 means the second phase is one step after the first in the cycle MU,
        // HUO, TU, JIN, SHUI, and -2 means two steps. For example, TU (2) against SHUI (4) gives
        // -2, so WoKe, and HUO (1) against MU (0) gives 1, which shifts to -4, so ShengWo. Only
        // equal phases reach the final else, because every other difference becomes -1 to -4.
        if (diff == -1) {
            return CZWuXingGuanXi.WoSheng;  // 我生
        } else if (diff == -2) {
            return CZWuXingGuanXi.WoKe;  // 我克
        } else if (diff == -3) {
            return CZWuXingGuanXi.KeWo;  // 克我
        } else if (diff == -4) {
            return CZWuXingGuanXi.ShengWo;  // 生我
        } else {
            return CZWuXingGuanXi.Tong; // 同
        }
    }
}
