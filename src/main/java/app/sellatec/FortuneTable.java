package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

// Maps a pair of heavenly stems to the name of the pattern they form; null when the pair has none.
public class FortuneTable {

    /**
     * The lookup is ordered: swapping g1 and g2 usually gives a different name (乙 then 丙 is 奇仪顺遂,
     * 丙 then 乙 is 日月并行), so callers must pass the stems in a consistent order. Names are not
     * unique: 朱雀入狱 comes from both 丁 then 辛 and 己 then 丁, so a name cannot be traced back to a
     * single pair. A null g1 matches no branch and yields null. Once g1 matches a branch, a null
     * g2 makes that switch throw NullPointerException.
     */
    public static String describeStemPair(CZJuStaticDatas.CZTianGan g1, CZJuStaticDatas.CZTianGan g2) {
        // 乙 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_YI) {
            // A g2 that no case lists breaks out here. The later branches test g1 again and cannot
            // match, so the call ends at the final return null.
            switch (g2) {
                case TIAN_GAN_YI: return "日奇伏吟";
                case TIAN_GAN_BING: return "奇仪顺遂";
                case TIAN_GAN_DING: return "奇仪相佐";
                case TIAN_GAN_WU: return "阴害阳门";
                case TIAN_GAN_JI: return "日奇入墓";
                case TIAN_GAN_GENG: return "日奇被刑";
                case TIAN_GAN_XIN: return "青龙逃走";
                case TIAN_GAN_REN: return "日奇入天罗";
                case TIAN_GAN_GUI: return "日奇入地网";
                default: break;
            }
        }

        // 丙 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_BING) {
            switch (g2) {
                case TIAN_GAN_DING: return "星奇朱雀";
                case TIAN_GAN_WU: return "飞鸟跌穴";
                case TIAN_GAN_JI: return "火悖入刑";
                case TIAN_GAN_GENG: return "荧入太白";
                case TIAN_GAN_XIN: return "日月相会";
                case TIAN_GAN_REN: return "火入天罗";
                case TIAN_GAN_YI: return "日月并行";
                case TIAN_GAN_BING: return "月奇悖师";
                case TIAN_GAN_GUI: return "月奇地网";
                default: break;
            }
        }

        // 丁 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_DING) {
            switch (g2) {
                case TIAN_GAN_BING: return "星随月转";
                case TIAN_GAN_WU: return "青龙转光";
                case TIAN_GAN_JI: return "火入勾陈";
                case TIAN_GAN_GENG: return "星奇受阻";
                case TIAN_GAN_XIN: return "朱雀入狱";
                case TIAN_GAN_REN: return "奇仪相合";
                case TIAN_GAN_GUI: return "朱雀投江";
                case TIAN_GAN_DING: return "星奇入太阴";
                case TIAN_GAN_YI: return "玉女奇生";
                default: break;
            }
        }

        // 戊 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_WU) {
            // This switch has no default, but an unlisted g2 leaves it the same way as in the
            // other branches and ends at the final return null.
            switch (g2) {
                case TIAN_GAN_WU: return "青龙伏吟";
                case TIAN_GAN_JI: return "贵人入狱";
                case TIAN_GAN_GENG: return "值符飞宫";
                case TIAN_GAN_XIN: return "青龙折足";
                case TIAN_GAN_REN: return "青龙入天牢";
                case TIAN_GAN_GUI: return "青龙华盖";
                case TIAN_GAN_YI: return "青龙和会";
                case TIAN_GAN_BING: return "青龙返首";
                case TIAN_GAN_DING: return "青龙耀明";
            }
        }

        // 己 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_JI) {
            switch (g2) {
                case TIAN_GAN_WU: return "犬遇青龙";
                case TIAN_GAN_JI: return "地户逢鬼";
                case TIAN_GAN_GENG: return "刑格返名";
                case TIAN_GAN_XIN: return "游魂入墓";
                case TIAN_GAN_REN: return "地网高张";
                case TIAN_GAN_GUI: return "地刑玄武";
                case TIAN_GAN_YI: return "墓神不明";
                case TIAN_GAN_BING: return "火悖地户";
                case TIAN_GAN_DING: return "朱雀入狱";
                default: break;
            }
        }

        // 庚 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG) {
            switch (g2) {
                case TIAN_GAN_JI: return "官府刑格";
                case TIAN_GAN_GENG: return "太白同宫";
                case TIAN_GAN_XIN: return "白虎干格";
                case TIAN_GAN_REN: return "移荡格";
                case TIAN_GAN_GUI: return "大格";
                case TIAN_GAN_YI: return "太白逢星";
                case TIAN_GAN_BING: return "太白入荧";
                case TIAN_GAN_DING: return "亭亭之格";
                case TIAN_GAN_WU: return "天乙伏宫";
                default: break;
            }
        }

        // 辛 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN) {
            switch (g2) {
                case TIAN_GAN_XIN: return "伏吟天庭";
                case TIAN_GAN_REN: return "凶蛇入狱";
                case TIAN_GAN_GUI: return "天牢华盖";
                case TIAN_GAN_JI: return "入狱自刑";
                case TIAN_GAN_GENG: return "白虎出力";
                case TIAN_GAN_YI: return "白虎猖狂";
                case TIAN_GAN_BING: return "干合悖师";
                case TIAN_GAN_DING: return "狱神得奇";
                case TIAN_GAN_WU: return "困龙被伤";
                default: break;
            }
        }

        // 壬 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_REN) {
            switch (g2) {
                case TIAN_GAN_YI: return "小蛇得势";
                case TIAN_GAN_BING: return "水蛇入火";
                case TIAN_GAN_DING: return "干合蛇刑";
                case TIAN_GAN_WU: return "小蛇化龙";
                case TIAN_GAN_JI: return "反吟蛇刑";
                case TIAN_GAN_GENG: return "太白擒蛇";
                case TIAN_GAN_XIN: return "螣蛇相缠";
                case TIAN_GAN_REN: return "天狱自刑";
                case TIAN_GAN_GUI: return "幼女奸淫";
                default: break;
            }
        }

        // 癸 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI) {
            switch (g2) {
                case TIAN_GAN_YI: return "华盖逢星";
                case TIAN_GAN_BING: return "华盖悖师";
                case TIAN_GAN_DING: return "螣蛇夭矫";
                case TIAN_GAN_WU: return "天乙合会";
                case TIAN_GAN_JI: return "华盖地户";
                case TIAN_GAN_GENG: return "太白入网";
                case TIAN_GAN_XIN: return "网盖天牢";
                case TIAN_GAN_REN: return "复见螣蛇";
                case TIAN_GAN_GUI: return "天网四张";
                default: break;
            }
        }

        // Reached when g1 is none of the nine stems tested above, or when g2 has no case under its
        // g1.
        return null;
    }

}
