/*
 * Maps an ordered pair of CZJuStaticDatas.CZBaMen values to one of two fixed Chinese texts: an
 * encounter omen or a fortune judgment. Each is held as a 64-entry table of string literals. Both
 * public static methods have the same shape: an if-else chain picks a row by the first value, then
 * a switch inside it picks the column by the second value and returns the literal directly. The
 * class keeps no state and needs no call order. Pairs outside the eight handled constants give
 * null, so callers must check the result.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

/// 八门两两组合的静态文本：8x8 = 64 种途中应兆 + 8x8 = 64 种吉凶判断。
public class OmenTexts {

    /// 按两门组合返回途中所逢之应兆；无匹配时返回 null。
    public static String getEncounterOmen(CZJuStaticDatas.CZBaMen first, CZJuStaticDatas.CZBaMen second) {
        // Rows are selected by reference comparison, which is exact for enum constants. A null
        // first matches no branch, and the method returns null without looking at second.
        if (first == CZJuStaticDatas.CZBaMen.XIU) {
            // Switching on an enum dereferences it, so a null second with a matching first throws
            // NullPointerException rather than returning null. Every case returns, so there is no
            // fall-through. There is also no default: a constant outside these eight leaves the
            // switch and reaches the final return null.
            switch (second) {
                // Trace: getEncounterOmen(XIU, XIU) passes the first row test, matches case XIU
                // and returns this literal without evaluating any later branch.
                case XIU:   return "一里或十一里，逢青衣夫妻歌唱为应。";
                // Across all eight rows the leading distance depends only on second: SHENG always
                // gives 八里 or 十八里, and XIU always gives 一里 or 十一里. Every text names a figure n and
                // n plus ten.
                case SHENG: return "八里或十八里，逢妇人下黑土黄土或皂衣公吏人。";
                case SHANG: return "三里或十三里，逢匠人拿木棍或皂衣公吏人。";
                case DU:    return "四里或十四里，逢青衣妇人拉或抱孩童边走边唱。";
                case JING_LI: return "九里或十九里，逢皂衣公吏人骑骡马或乘车。";
                case SI:    return "二里或十二里，逢孝服人哭泣，更有绿衣人相伴。";
                case JING_DUI: return "七里或十七里，逢皂衣人打足，妇人拉、抱孩童。";
                case KAI:   return "六里或十六里，逢人打架叹气，畜物争斗。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SHENG) {
            switch (second) {
                // Argument order matters: (SHENG, XIU) resolves here to the 打钱人 text, while (XIU,
                // SHENG) resolves in the first branch to the 黑土黄土 text, so the table is not
                // symmetric.
                case XIU:   return "一里或十一里，逢皂衣人及打钱人。";
                case SHENG: return "八里或十八里，逢朱衣贵人。";
                case SHANG: return "三里或十三里，逢公吏人持棍，或培土栽树。";
                case DU:    return "四里或十四里，逢人拿彩色物品边走边唱并长叹息人。";
                case JING_LI: return "九里或十九里，逢贵人车马多人相随。";
                case SI:    return "二里或十二里，逢孝服人哭泣。";
                case JING_DUI: return "七里或十七里，逢人赶畜，及有人讲诉讼事情。";
                case KAI:   return "六里或十六里，逢贵车马并有蛇咬猪者。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SHANG) {
            switch (second) {
                case XIU:   return "一里或十一里，逢老妇与少男同行。";
                case SHENG: return "八里或十八里，逢人伐树或培土。";
                case SHANG: return "三里或十三里，逢二车堵塞道路争行。";
                case DU:    return "四里或十四里，逢公吏人及木匠伐树，并有妇人抱小儿经过。";
                case JING_LI: return "九里或十九里，逢色衣人骑骡马坐车经过。";
                case SI:    return "二里或十二里，逢埋葬及孝服人哭泣。";
                case JING_DUI: return "七里或十七里，逢人争斗及赶牲畜，并有妇人与少女同行。";
                case KAI:   return "六里或十六里，逢人拆墙安门解板或二猪相咬。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.DU) {
            switch (second) {
                case XIU:   return "一里或十一里，逢唱戏或皂衣人抱孩童。";
                case SHENG: return "八里或十八里，逢人扛钱或手拿食物并唱歌。";
                case SHANG: return "三里或十三里，逢木匠拿着木棍。";
                case DU:    return "四里或十四里，逢妇人引孩子童着绿衣。";
                case JING_LI: return "九里或十九里，逢孕妇着色衣或公吏人骑赤马或开、坐红车。";
                case SI:    return "二里或十二里，逢丧服人哭泣。";
                case JING_DUI: return "七里或十七里，逢人唱歌、锣声或有人讲公讼事。";
                case KAI:   return "六里或十六里，逢人唱歌及狗咬猪。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.JING_LI) {
            switch (second) {
                case XIU:   return "一里或十一里，逢女人哭泣，与卖鱼人并行。";
                case SHENG: return "八里或十八里，逢小儿赶牛，人背钱以袋和箱装之。";
                case SHANG: return "三里或十三里，逢色衣女人坐车或乘骡马。";
                case DU:    return "四里或十四里，逢老少女领黑衣童孩行。";
                case JING_LI: return "九里或十九里，逢人抱文书，更有火光惊恐。";
                case SI:    return "二里或十二里，逢霄服人哭泣，色衣人骑马或开、坐车。";
                case JING_DUI: return "七里或十七里，逢争讼争斗，宜避之。";
                case KAI:   return "六里或十六里，逢人成队行走，官人骑马。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SI) {
            switch (second) {
                case XIU:   return "一里或十一里，逢青衣妇人哭泣。";
                case SHENG: return "八里或十八里，逢孝子拿生物大恸。";
                case SHANG: return "三里或十三里，逢人抬棺材。";
                case DU:    return "四里或十四里，逢埋葬及纸扎彩色物。";
                case JING_LI: return "九里或十九里，逢重孝人哭泣，退吉进凶。";
                // Unlike most entries, this one has no comma after the distance, and neither does
                // the KAI-KAI entry. Code that splits on the first comma would therefore not
                // isolate the distance.
                case SI:    return "二里或十二里逢妇人哭泣，凶。";
                case JING_DUI: return "七里或十七里，逢丧哭泣或死畜物类。";
                case KAI:   return "六里或十六里，逢开坟、哭泣或是见畜类争斗。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.JING_DUI) {
            switch (second) {
                case XIU:   return "一里或十一里，逢青衣妇人说官司。";
                case SHENG: return "八里或十八里，逢女人引孩童赶牛，小儿拿吃的东西。";
                case SHANG: return "三里或十三里，逢男女吵闹，打孩子，宜退不宜进，若强进有车折马死，凶。";
                case DU:    return "四里或十四里，逢僧道同行或男女相商。";
                case JING_LI: return "九里或十九里，逢色衣妇人说官司。";
                case SI:    return "二里或十二里，逢女人哭泣及丧亡事情。";
                case JING_DUI: return "七里或十七里，逢二女吵闹，傍人说打官司事。";
                case KAI:   return "六里或十六里，逢官吏役人争讼。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.KAI) {
            // This row joins the two distances with 、 instead of 或, so any parsing of the prefix
            // must accept both separators.
            switch (second) {
                case XIU:   return "一里、十一里，逢四足畜物相斗，妇人着皂衣及文人言功名事。";
                case SHENG: return "八里、十八里，逢阴人并四足物，或阳人言争产财帛事。";
                case SHANG: return "三里、十三里，逢妇人车马，随人弄火。";
                case DU:    return "四里、十四里，逢阳人急唱，或僧道为应。";
                case JING_LI: return "九里、十九里，逢贵人骑马坐车，或拿文书为应。";
                case SI:    return "二里、十二里，逢老人啼哭，或开土埋葬为应。";
                case JING_DUI: return "七里、十七里，逢兄妹同行为应。";
                case KAI:   return "六里、十六里见贵人及打斗者为应。";
            }
        }
        // Reached when first is null or is none of the eight handled constants, or when second is
        // a non-null constant that none of the cases name.
        return null;
    }

    /// 按两门组合返回吉凶判断；无匹配时返回 null。
    public static String getFortuneJudgment(CZJuStaticDatas.CZBaMen first, CZJuStaticDatas.CZBaMen second) {
        // Uses the same row-then-column lookup as getEncounterOmen, with the same null and
        // NullPointerException behaviour. A new constant needs a branch and cases in both methods,
        // or lookups with it return null in whichever method lacks them.
        if (first == CZJuStaticDatas.CZBaMen.XIU) {
            // Judgment texts carry no distance prefix and no common format; unlike the omen table,
            // no part of them depends on second alone.
            switch (second) {
                case XIU:   return "求才进人口，谒贵吉，朝见上官，修造大利。";
                case SHENG: return "得阴人财物；于贵谋望，虽迟应吉。";
                case SHANG: return "上官主喜庆；求财则不易得；其它分产、变动等事亦不吉。";
                case DU:    return "主破财、失物难寻。";
                case JING_LI: return "主谋望文书印信等事不成，反招口舌。";
                case SI:    return "主文印官事不吉，远行，僧道事不吉，占病凶。";
                case JING_DUI: return "主损财、招非并疾病惊恐事。";
                case KAI:   return "主开张店铺及见贵，求财等事大吉。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SHENG) {
            switch (second) {
                case XIU:   return "主阴人处，谋财利。";
                case SHENG: return "主远行，求财，吉。";
                case SHANG: return "主亲友变动，道路不吉。";
                case DU:    return "主阴谋、阴人损财，不利。";
                case JING_LI: return "主阴人、小口不宁及文书事。";
                case SI:    return "主田宅官司，病则主难救。";
                case JING_DUI: return "主尊长财产、词讼，病迟愈，吉。";
                case KAI:   return "主见贵人，求财大发。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SHANG) {
            switch (second) {
                case XIU:   return "主男人变动或托人谋事，财名不利。";
                case SHENG: return "主房产、种植业等变动。";
                case SHANG: return "主变动、远行皆主折伤。";
                case DU:    return "主变动、失聪、官司、刑狱、百事凶。";
                case JING_LI: return "主文书、印信、口舌、惹是生非。";
                case SI:    return "主官司、印信凶，出行大忌，占病凶。";
                case JING_DUI: return "主亲人疾病、惊忧，谋为不利，凶。";
                case KAI:   return "主见贵人、开张、走失、变动等事不利。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.DU) {
            switch (second) {
                case XIU:   return "主求财小益。";
                case SHENG: return "主阳人小口破财，田宅求财不利。";
                case SHANG: return "主兄弟田产破财。";
                case DU:    return "主因父母疾病、田宅出脱事，凶。";
                case JING_LI: return "主文书、印信阻隔，阳人小口疾病。";
                case SI:    return "主田宅、文书失落，官司破财小凶。";
                case JING_DUI: return "主门户内忧疑、惊恐、词讼事。";
                case KAI:   return "主见贵人、官长谋事，先破财后吉。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.JING_LI) {
            switch (second) {
                // Example: getFortuneJudgment(JING_LI, XIU) takes the fifth branch and returns
                // this line, while (XIU, JING_LI) returns the 文书印信 text from the first branch.
                case XIU:   return "主文书遗失，争讼不休。";
                case SHENG: return "主阴人生产大喜，更主求财旺利，行人大吉。";
                case SHANG: return "主亲眷口舌，败财后平。";
                case DU:    return "主失脱文书，败财后平。";
                case JING_LI: return "主文状未动，有预先见之意，内有阳人、小口忧患。";
                case SI:    return "主官讼，争田宅事，多啾唧。";
                case JING_DUI: return "主官讼，女人小口疾病，凶。";
                case KAI:   return "官人升迁，求文印事皆吉。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.SI) {
            switch (second) {
                case XIU:   return "主求财物事不吉，向僧道求方吉。";
                case SHENG: return "主丧事，求财则得，占病死者复生。";
                case SHANG: return "官司变动遭刑杖凶。";
                case DU:    return "破财，妇人风疾，腹肿。";
                case JING_LI: return "因文信、书契、财产事见官，先怒后喜不凶。";
                case SI:    return "主官事，无气、凶。";
                case JING_DUI: return "因官司事不结，忧疑患病凶。";
                case KAI:   return "见贵人求文书、印信事利。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.JING_DUI) {
            switch (second) {
                case XIU:   return "求财事或口舌事，迟吉。";
                case SHENG: return "主因妇人生产或求财而生惊忧，皆吉。";
                case SHANG: return "主因商议同谋害人事泄，惹讼凶。";
                case DU:    return "失脱破财事，惊恐，不凶。";
                case JING_LI: return "主讼词不息，小口疾病，凶。";
                case SI:    return "因田宅中怪异而生是非，凶。";
                case JING_DUI: return "主疾病、忧虑、惊疑、惊恐。";
                case KAI:   return "主忧疑，官事惊恐，见喜贵则不凶。";
            }
        } else if (first == CZJuStaticDatas.CZBaMen.KAI) {
            switch (second) {
                case XIU:   return "主见贵人、财喜、开张店铺、贸易大利。";
                case SHENG: return "见贵人，谋望所求遂意。";
                case SHANG: return "主变动、更改、移徙等事，皆不吉。";
                case DU:    return "主失脱文印、书契等，小凶。";
                case JING_LI: return "见贵人，因文书事不利。";
                case SI:    return "官司、惊忧、恶事，先忧后喜。";
                case JING_DUI: return "词讼、惊疑之事。";
                case KAI:   return "主贵人、宝物、财喜、官运、事业皆吉。";
            }
        }
        // Unmatched pairs end here. Null is the only signal of a missing entry, since neither
        // method throws for an unhandled non-null constant.
        return null;
    }
}
