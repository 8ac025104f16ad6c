/*
 * Maps a pair of enum values from CZJuStaticDatas, a CZJiuXing star and a CZBaMen gate, to a fixed
 * Chinese verse through one static lookup. The method tests the star against nine constants in an
 * if/else chain, and each matched star has its own switch over eight gate constants. Each verse
 * ends with a rating after the full-width semicolon. The method keeps no state, so it can be
 * called in any order. Pairs without an entry yield null rather than an exception.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

/**
 * Holds only the static lookup and has no instance state.
 */
public class StarGateFortune {
    // Fortune verse for a star and gate combination; null when there is none.
    static public String getStarGateFortune(CZJuStaticDatas.CZJiuXing xing , CZJuStaticDatas.CZBaMen men){
        // Shared verse, returned for the XIU gate under both TIANPENG and TIANQIN, so changing it
        // changes both entries at once.
        String iMsg = "披枷戴锁，锒铛入狱；小凶。";
        // Star comparisons use reference equality, which works for enum constants. A null star
        // matches no branch and reaches the final null return without touching the gate.
        if(xing == CZJuStaticDatas.CZJiuXing.TIANRUI){
            // A null gate throws NullPointerException here, and in every later switch, once a star
            // has matched. Each case returns, so no break is needed; a gate constant without a
            // case leaves the switch and falls to the final return.
            switch (men) {
                case XIU:
                    return "一以当千，南争北战；大吉。";
                case SHENG:
                    return "力不从心，望尘莫及；小凶。";
                case SHANG:
                    return "七窍生烟，九世之仇；小凶。";
                case DU:    //天芮星，杜门，小凶。
                    return "安生而食，用钱如水；小凶。";
                case JING_LI:  //天芮星，景门，小吉。
                    return "才情卓越，大智若愚；小吉。";
                case SI:    //天芮星，死门，大凶。
                    return "日落西山，旦不保夕；大凶。";
                case JING_DUI:
                    return "风吹草动，一夕数惊；小凶。";
                case KAI:   //天芮星，开门，大吉。
                    return "堆金积玉，安富尊荣；大吉。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANCHONG){
            switch (men) {
                case XIU:
                    return "履险如夷，转危为安；大吉。";
                case SHENG:
                    return "塞翁失马，安之非福；大吉。";
                case SHANG:
                    return "遍体鳞伤，痛入骨髓；大凶。";
                case DU:
                    return "墨守成规，不知改变；小凶。";
                case JING_LI:
                    return "车载斗量，指不胜屈；小吉。";
                case SI:
                    return "刀光剑影，枕戈待旦；小凶。";
                case JING_DUI:
                    return "遇人不淑，劳燕分飞；大凶。";
                case KAI:
                    return "力行不怠，一日千重；大吉。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANXIN){
            switch (men) {
                case XIU:
                    return "官明如镜，吏清如水；大吉。";
                case SHENG: //天心星，生门，大吉。
                    return "六根清净，山林隐逸；大吉。";
                case SHANG:
                    return "飞来横祸，轩然大波；小凶。";
                case DU:
                    return "山穷水尽，千辛万苦；大凶。";
                case JING_LI:
                    return "相见恨晚，握手言欢；小吉。";
                case SI:
                    return "生死有命，回天乏术；小凶。";
                case JING_DUI:
                    return "千变万化，不可捉摸；小凶。";
                case KAI:
                    return "四海漂泊，何处是家；小凶。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANPENG){
            switch (men) {
                case XIU:
                    // Returns the shared verse declared at the top of the method.
                    return iMsg;
                case SHENG: //天蓬星，生门，大吉。
                    return "纵欲无度，尽兴不返；大吉。";
                case SHANG:
                    return "大难临头，六宅不安；小凶。";
                case DU:    //天蓬星，杜门，小凶。
                    return "十年寒窗，不得一举；小凶。";
                case JING_LI:
                    return "万事具备，只欠东风；小凶。";
                case SI:
                    return "夺戒口食，剥戒身衣；小凶。";
                case JING_DUI:
                    return "别生枝节，何所取义；小凶。";
                case KAI:   //天蓬星，开门，大吉。
                    return "三年不鸣，一鸣惊人；大吉。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANQIN){
            switch (men) {
                case XIU:
                    // This is the second use of the shared verse.
                    return iMsg;
                case SHENG:
                    return "前山后海，进退两难；小凶。";
                case SHANG:
                    return "遍体鳞伤，痛入骨髓；大凶。";
                case DU:
                    return "七颠八倒，自相矛盾；大凶。";
                case JING_LI:
                    return "春风一度，始乱终弃；小凶。";
                case SI:
                    return "日落西山，旦不保夕；大凶。";
                case JING_DUI:
                    return "投机取巧，惟利是图；大凶。";
                case KAI:
                    return "四海漂泊，何处是家；小凶。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANZHU){
            switch (men) {
                case XIU:
                    return "孤云野鹤，枕流漱石；大吉。";
                case SHENG:
                    return "怜我怜卿，鸾凤和鸣；大吉。";
                case SHANG:
                    return "上下其手，一手遮天；大凶。";
                case DU:
                    return "七颠八倒，自相矛盾；大凶。";
                case JING_LI:
                    return "先著祖鞭，长治久安；小吉。";
                case SI:
                    return "引狼入室，虎视耽耽；小凶。";
                case JING_DUI:
                    return "投机取巧，惟利是图；大凶。";
                case KAI:
                    return "有勇有谋，果决前进；大吉。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANFU){
            switch (men) {
                case XIU:
                    return "雾消云散，重见光明；大吉。";
                case SHENG:
                    return "心心相印，海誓山盟；大吉。";
                case SHANG:
                    return "先天不足，后天未补；小凶。";
                case DU:
                    return "七颠八倒，自相矛盾；大凶。";
                case JING_LI:
                    return "春风一度，始乱终弃；小吉。";
                case SI:
                    return "花天酒地，玩物丧志；小凶。";
                case JING_DUI:
                    return "天罗地网，插翅难飞；小凶。";
                case KAI:
                    return "字无分文，牛衣对泣；小凶。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANYING){
            switch (men) {
                case XIU:   //天英星，休门，小凶。
                    return "寸进尺退，一事无成；小凶。";
                case SHENG: //天英星，生门，大吉。
                    return "游山玩水，走遍天下；大吉。";
                case SHANG:
                    return "龙争虎斗，两败俱伤；小凶。";
                case DU:    //天英星，杜门，小凶。
                    return "倚官仗势，作威作福；小凶。";
                case JING_LI:
                    return "春风一度，始乱终弃；小凶。";
                case SI:
                    return "连年征战，劳民伤财；小凶。";
                case JING_DUI:
                    return "目瞪口呆，方寸已乱；小凶。";
                case KAI:   //天英星，开门，大吉。
                    return "金碧辉煌，前呼后拥；大吉。";
            }
        }else if(xing == CZJuStaticDatas.CZJiuXing.TIANREN){
            switch (men) {
                case XIU:
                    return "因材施教，青出于蓝；大吉。";
                case SHENG:
                    return "前山后海，进退两难；小凶。";
                case SHANG:
                    return "饥不择食，饮鸩止渴；小凶。";
                case DU:
                    return "积劳成疾，病入膏肓；小凶。";
                case JING_LI:
                    return "衣暖食饱，琼楼玉宇；小吉。";
                case SI:
                    return "明目张胆，坐地分赃；大凶。";
                case JING_DUI:
                    return "一无所得，人财两空；小凶。";
                case KAI:
                    return "仓斗库实，有备无患；大吉。";
            }
        }

        // Reached for a null or unlisted star, or for a listed star paired with a gate that has no
        // case.
        return null;
    }
}
