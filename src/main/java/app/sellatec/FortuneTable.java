/*
 * Looks up fixed Chinese texts keyed by an ordered pair of CZTianGan stems. describeStemPair
 * returns a short pattern name, and describeCombination returns a longer reading. Both methods
 * test the first stem against nine constants and then switch on the second stem, so (乙, 丙) and (丙,
 * 乙) give different results. Neither method keeps state or calls the other, so they can be called
 * independently and in any order. A pair outside the nine-by-nine table yields null from both
 * methods, and callers must handle that.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;

// Maps a pair of heavenly stems to the name of the pattern they form (describeStemPair) and to
// its reading (describeCombination, 天干与天干之间的组合吉凶用语); null when the pair has none.
public class FortuneTable {

    /**
     * The result comes from a two-level lookup: the first stem picks one of nine if blocks, and
     * the second stem picks a case inside that block. The blocks are separate ifs rather than
     * else-if, but at most one can match because g1 equals only one constant. For example, (丙, 戊)
     * enters the 丙 block and returns 飞鸟跌穴, while (戊, 丙) enters the 戊 block and returns 青龙返首. A
     * null g1 fails every comparison and returns null. A null g2 that reaches a switch throws
     * NullPointerException, as any Java switch on a null enum does.
     */
    public static String describeStemPair(CZJuStaticDatas.CZTianGan g1, CZJuStaticDatas.CZTianGan g2) {
        // 乙 与 其他
        if (g1 == CZJuStaticDatas.CZTianGan.TIAN_GAN_YI) {
            // Each block lists all nine stems from 乙 through 癸, so any g2 among them returns here
            // and never reaches a later block. The case order differs from block to block and has
            // no effect on matching.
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
                // A g2 outside the nine listed stems breaks out of the switch. It then passes the
                // remaining if tests, which cannot match this g1, and ends at the final return
                // null.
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
            // This switch has no default, but an unlisted g2 falls out of it just as a default
            // break would, so the outcome is still null.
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
                // 朱雀入狱 is also returned for (丁, 辛), so a name returned here does not identify a
                // single pair. Code that maps names back to stems must keep the stems themselves.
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
                // Names in this table range from two characters, as here, to five, as with 日奇入天罗,
                // so display code should not assume a fixed width.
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

        // Reached when g1 is null or is none of the nine stems tested above, or when g2 is not
        // listed in the matching block.
        return null;
    }

    /**
     * 按两个天干的组合返回格局释义（前者为天盘干，后者为地盘干），没有对应组合时返回 null。
     */
    public static String describeCombination(CZTianGan gan, CZTianGan gan1) {
        // Uses the same two-level lookup as describeStemPair, but chained with else-if, so only
        // one comparison chain runs. gan selects the block and gan1 selects the case. For (乙, 癸),
        // the 乙 block is entered and the 癸 case returns the 日奇入地网 reading, which advises retreat
        // over advance.
        if (gan == CZTianGan.TIAN_GAN_YI) {
            // None of these switches has a default. An unlisted gan1 falls out of the switch,
            // skips the remaining else-if branches and reaches the final return null. A null gan1
            // that reaches a switch throws NullPointerException.
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "日奇伏吟，不宜见上级领导、贵人；求名求利及进取事不可求，只宜安分守己。";
                case TIAN_GAN_BING:
                    return "奇仪顺遂，吉星加官晋职，凶星夫妻反目离别。";
                case TIAN_GAN_DING:
                    return "奇仪相佐，最利文书、考试，百事可为。";
                case TIAN_GAN_WU:
                    return "阴害阳门，利于阴人阴事，不利于阳人阳事，就是说不利于公开的事情，利于女人/利于暗中行事。";
                case TIAN_GAN_JI:
                    return "日奇入墓，被土暗昧、门凶事必凶。";
                case TIAN_GAN_GENG:
                    return "日奇被刑，为争讼财产，夫妻各怀私意。";
                case TIAN_GAN_XIN:
                    return "青龙逃走，人亡财破，奴仆拐带，六畜皆伤。";
                case TIAN_GAN_REN:
                    return "日奇入天罗，尊婢悖乱，官讼是非，有人谋害之事。";
                case TIAN_GAN_GUI:
                    return "日奇入地网，宜退不宜进，隐匿藏形，躲灾避难为吉，此格局不利于进攻。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_BING) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "日月并行，公谋私为皆为吉。";
                case TIAN_GAN_BING:
                    return "月奇悖师，文书逼迫，破耗遗失，主单据、票证，不明遗失。";
                case TIAN_GAN_DING:
                    return "星奇朱雀，贵人文书吉利，常人平静安乐，得三吉门为天遁。";
                case TIAN_GAN_WU:
                    // Readings vary from a single clause to several sentences, as here, so any
                    // layout that shows them needs to wrap long text.
                    return "飞鸟跌穴，事业可为，可谋大事，对好事大吉大利，如求婚、求财、考试、求官等，不用费多大力气，就能成功。求财遇此格，财来了，到财库了。测病遇此格，麻烦了，病到内部去了，不好去根了。";
                case TIAN_GAN_JI:
                    return "火悖入刑，囚人刑杖，文书不行，吉门得吉，凶门转凶。";
                case TIAN_GAN_GENG:
                    return "荧入太白，賊必去。门户破败，盗贼耗失，事业亦凶。";
                case TIAN_GAN_XIN:
                    return "日月相会，谋事成就，病人不凶。";
                case TIAN_GAN_REN:
                    return "火入天罗，为客不利，是非颇多。";
                case TIAN_GAN_GUI:
                    return "月奇地网，阴人害事，灾祸频生，凡事暗昧不明。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_DING) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    // Readings usually open with the name describeStemPair gives for the same
                    // pair, but not always. For (丁, 乙), this text opens with 人遁吉格 while
                    // describeStemPair returns 玉女奇生, so a name should not be parsed out of a
                    // reading.
                    return "人遁吉格，贵人加官进爵，常人婚姻财帛有喜。”丁乙同宫，另续相亲”，乙主曲折变化，丁、乙都是阴干，此格表明事物会有新的变化或者转化。";
                case TIAN_GAN_BING:
                    return "星随月转，贵人越级高升，常人乐极生悲，要忍、不然因小的不忍，而引起大的不幸。";
                case TIAN_GAN_DING:
                    return "星奇入太阴，文书证件即至，喜事从心、万事如意。星星之火可以燎原，群星点缀天空。";
                case TIAN_GAN_WU:
                    return "青龙转光，官人升迁，常人威昌。无论遇到多大困难，将来都会出现转机。";
                case TIAN_GAN_JI:
                    return "火入勾陈，奸私仇怨，事因女人。";
                case TIAN_GAN_GENG:
                    return "星奇受阻，文书阻隔，行人必归。";
                case TIAN_GAN_XIN:
                    return "朱雀入狱，罪人失囚，官人失位。";
                case TIAN_GAN_REN:
                    return "奇仪相合，贵人恩诏，诉狱公平。";
                case TIAN_GAN_GUI:
                    return "朱雀投江，文书口舌是非，经官动府、词讼不利，音信沉溺不到。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_WU) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "青龙和会，门吉事吉，门凶事也凶。这是一个合格，必有他人他事牵连。遇到好的中间人（门），事情就吉，反之则凶。";
                case TIAN_GAN_BING:
                    return "青龙返首，动作大吉，但若逢门迫、入墓、击刑，则吉事成凶。";
                case TIAN_GAN_DING:
                    return "青龙耀明，宜见上级领导、贵人，求功名，为事吉利，若值墓迫，招惹是非。";
                // Here too the opening name differs: (戊, 戊) opens with 伏吟 in this reading, whereas
                // describeStemPair returns 青龙伏吟.
                case TIAN_GAN_WU:
                    return "伏吟，凡事不利，道路闭塞，以守为好。测投资，资本难以周转，要双倍的投。";
                case TIAN_GAN_JI:
                    return "贵人入狱，公私皆不利。";
                case TIAN_GAN_GENG:
                    return "值符飞宫，吉事不吉，凶事更凶，求财没利益，测病也主凶。";
                case TIAN_GAN_XIN:
                    return "青龙折足，吉门有生助，尚能谋事；若逢凶门，主招灾，失财或有足疾、折伤。";
                case TIAN_GAN_REN:
                    return "青龙入天牢，凡阴阳事皆不吉利。此格也主破财，主钱财收不回来，借出的钱,打水瓢了。";
                case TIAN_GAN_GUI:
                    return "青龙华盖，又戊癸相合，故逢吉门为吉，可招福临门；逢凶门，事多不利，为凶。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_JI) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "墓神不明，戌为乙木之墓，己又为地户，故名墓神不明，地户逢星，宜遁迹隐形为利。";
                case TIAN_GAN_BING:
                    return "火悖地户，男人遇此格，容易冤冤相害；女人则易被人奸污。测合作，双方合作不成功，反而遭一些麻烦事，不痛快的事。";
                case TIAN_GAN_DING:
                    return "朱雀入狱，主文书词讼，先曲后直，先凶后吉。";
                case TIAN_GAN_WU:
                    return "犬遇青龙，戌为犬，甲为龙，故名犬遇青龙。门吉为谋望遂意，上人见喜。若门凶，枉费心机。";
                case TIAN_GAN_JI:
                    return "地户逢鬼，病者发凶或必死，百事不遂，暂不谋为，谋为则凶。";
                case TIAN_GAN_GENG:
                    return "刑格返名，词讼先动者不利，如临阴星（凶星）则有谋害之情。";
                case TIAN_GAN_XIN:
                    return "游魂入墓，易招阴邪鬼魅作祟。己为地户，戌为午火之墓，辛主罪人，又主骸骨，坟墓里有骨头，主人鬼相亲，住宅易遭阴气。凡事需小心谨慎为妥，这就是两个坏蛋凑到一起了，相互捣鬼，被人捣鬼。";
                case TIAN_GAN_REN:
                    return "地网高张，狡童佚女，奸情伤杀，凡事不吉，谋为不利。";
                case TIAN_GAN_GUI:
                    return "地刑玄武，男女疾病垂危，有囚狱词讼之灾。己土克癸水，癸水又在北方玄武之位，故名地刑玄武凶格。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_GENG) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "太白逢星，退吉进凶，谋为不利。为合格，男测女帮，女测男爱。";
                case TIAN_GAN_BING:
                    return "太白入荧，贼必来，为客进利，为主破财。占贼贼必来，需防敌人来偷营，盗贼入室来抢劫，所以要固守为好。";
                case TIAN_GAN_DING:
                    return "亭亭之格，因私匿或男女关系起官司是非，门吉有救；门凶，事必凶。";
                case TIAN_GAN_WU:
                    return "天乙伏宫，百事不可谋，大凶。唯一出路，也是换地方、换人。古人云：庚+戊、戊+庚，多成多败，此地不比他地。";
                case TIAN_GAN_JI:
                    return "官府刑格，主有官司口舌，因官讼被判刑，住牢狱更凶，百事不利。";
                case TIAN_GAN_GENG:
                    return "太白同宫，又名战格，官灾横祸。兄弟或同辈朋友相冲撞，意见不一。";
                case TIAN_GAN_XIN:
                    return "白虎干格，不宜远行，远行车折马伤，求财更为大凶，诸事有灾殃，时间越长越凶。庚辛金都是虎，一山不容二虎。这个格局最怕动，一动就出事。但是，他很少能听进你的话，非动不可。";
                case TIAN_GAN_REN:
                    return "移荡格，上格又名小格。金化水流，主远行迷失道路，男女音信难通、变动、外出。";
                case TIAN_GAN_GUI:
                    return "大格，因寅申相冲，庚为道路，故多主车祸，行人不至，官司不止，生育母子具伤，婚姻易鳏寡孤独。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_XIN) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "白虎猖狂，家败人亡（分家、婚散、破产），出行有惊恐，远行多灾殃，尊长不喜，车船俱伤。测婚姻，离散，主因男人，是男人主动离婚，把家拆散。";
                case TIAN_GAN_BING:
                    return "干合悖师，荧惑出现，占雨无，占晴旱，占事必因财致讼。门吉则无事；门凶，则事凶。";
                case TIAN_GAN_DING:
                    return "狱神得奇，经商求财获利倍增，囚人逢天赦释免，办其他事，也会有意外的收获。";
                case TIAN_GAN_WU:
                    return "困龙被伤，主官司破财，屈抑守分尚可，妄动则带来祸殃。但是如果用神是天盘的辛，那就不仅不凶，反而为吉，也可以说为客无害了。";
                case TIAN_GAN_JI:
                    return "入狱自刑，辛为罪人，戌为午火之墓，故为入狱自刑，主奴仆背主，有苦诉讼难伸。";
                case TIAN_GAN_GENG:
                    return "白虎出力，刀刃相交，主客相残，逊让退步则安，强进血溅衣衫。";
                case TIAN_GAN_XIN:
                    return "伏吟天庭，公废私就，讼狱自罹罪名。此格主为事自破，进退不果，是一大堆错误在一起，这些错误都是自己造成的，怨不得别人。";
                case TIAN_GAN_REN:
                    return "凶蛇入狱，因为壬为凶蛇，辛为牢狱，故名。两男争女，一货售两家、讼狱不息，先动失理，利主不利客。";
                case TIAN_GAN_GUI:
                    return "天牢华盖，日月失明，误入天网，动止乖张。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_REN) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "小蛇得势，女人柔顺，男人通达。测孕育生子、禄马光华，出门有车坐。是在忧愁之中突然遇到了别人的帮助。";
                case TIAN_GAN_BING:
                    return "水蛇入火，因为壬丙相冲克，故主官灾刑禁，络绎不绝，主两败俱伤，为客不利。遇此格，主口舌是非麻烦一大堆，忙中出乱子，越急越出乱子。";
                case TIAN_GAN_DING:
                    return "干合蛇刑，文书牵连，贵人匆匆，男吉女凶。因天盘壬水为阳为男，遇丁奇相合，自然为吉。而地盘丁，为阴为女，上有天罗壬水盖头，毕竟不吉。此格为合格，利于合作、谈判。";
                case TIAN_GAN_WU:
                    return "小蛇化龙，男人发达，女产婴童，做事要防耗散。测企业，企业发展要上新台阶。测事业运气，要转运了。测前途，是提升之象。测疾病不吉，小病要变大病了。";
                case TIAN_GAN_JI:
                    return "反吟蛇刑，主官司败诉，大祸将至，顺守为吉，妄动必凶。己壬相遇斗讼场，壬丙相逢是非多。";
                case TIAN_GAN_GENG:
                    return "太白擒蛇，因庚为太白，壬为蛇，故名。主刑狱公平，立判邪正，这是对于词讼之类来讲的。但就有何作为来讲，难以进展，为做事有阻之象。测学习，遇此格，老师有水平，能分清是非。测事也是邪正分明。";
                case TIAN_GAN_XIN:
                    return "螣蛇相缠，纵得吉门，亦不能安。如有谋望，被人欺骗。";
                case TIAN_GAN_REN:
                    // This reading gives two names joined by 或, namely 天狱自刑 and 蛇入地罗, while
                    // describeStemPair returns only the first of them for (壬, 壬).
                    return "天狱自刑或蛇入地罗，壬为天罗又名天狱，辰辰自刑，故名。遇此格，主求谋无成，祸患起于内部，诸事主破败，外人缠绕，内事索索。如遇吉门吉星，尚可缓解困顿的处境。";
                case TIAN_GAN_GUI:
                    return "幼女奸淫，主有家丑外扬之事发生；门吉星凶，反福为祸。此格又叫天罗逢地网，诸事不利。";
            }
        } else if (gan == CZTianGan.TIAN_GAN_GUI) {
            switch (gan1) {
                case TIAN_GAN_YI:
                    return "华盖逢星，贵人禄位，常人平安。癸为地网，但高者可为华盖。癸水虽然多为凶的符号，但现在癸为用神又得日奇相助，故对癸水来说为吉。如果得吉门，则贵人禄位，常人平安。如果得凶门，自然就又凶了。";
                case TIAN_GAN_BING:
                    return "华盖悖师，贵贱逢之皆不利，唯上人见喜。只有修养高超，能屈能伸，善于因势利导的上等人物才能变不利为有利，反怒为喜。遇此格，易犯小人，忌讳女人参与。遇此格，利主不利客，一动就有乱子事。";
                case TIAN_GAN_DING:
                    return "螣蛇夭矫，文书官司，火焚也逃不掉，虚惊不宁。合作必散伙，主口舌官司、争斗。测出行、合作，有是非，非打架不可。乘船、坐车有船翻车毁之险。";
                case TIAN_GAN_WU:
                    return "天乙合会，吉门宜求财，婚姻喜美，吉人赞助成合。若门凶迫制，反祸官非。此格也是个合格，有投资、钱财方面的合作之事。";
                case TIAN_GAN_JI:
                    return "华盖地户，男女测之，音信皆阻，躲灾避难方为吉。";
                case TIAN_GAN_GENG:
                    return "太白入网，主以暴力争讼，自逞罪责。由于寅申相冲相刑，所以凡事无成，吉事也易成空。";
                case TIAN_GAN_XIN:
                    return "网盖天牢，主官司败诉，死罪难逃。测病，亦大凶。落巽宫，易出牢狱之灾。";
                case TIAN_GAN_REN:
                    return "复见螣蛇，癸水、壬水均为水蛇，主嫁娶重婚，后嫁无子，不保年华。遇此格，主此事一再不成功。";
                case TIAN_GAN_GUI:
                    return "天网四张，主行人失伴，病讼皆伤。天网四张不可谋事，只宜退避。";
            }
        }
        // Reached when gan is null or matches none of the nine constants tested, or when gan1 is
        // not listed under the matched gan. The result is null rather than an empty string, so
        // display code must check for it.
        return null;
    }
}
