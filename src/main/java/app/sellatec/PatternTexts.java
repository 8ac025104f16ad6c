/*
 * Maps an ordered pair of stems, host then guest, to a block of text by picking phrases from a
 * fixed table of string constants and joining them with newlines. Apart from its null checks,
 * describe looks its result up in a nested switch and computes nothing. It builds the result from
 * the public static fields at call time. Those fields are not final, so a caller that reassigns
 * one changes every later result that uses it. No other state is kept, so calls need no particular
 * order.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

public class PatternTexts {
    /**
     * powerRidingText and powerLeaningText appear only in the eight-step back-gap branches; the
     * first is used for hosts JIA, BING, WU, GENG and REN, the second for YI, DING, JI, XIN and
     * GUI.
     */
    public static String powerRidingText = "乘权格：假势兴隆大吉昌；为同阴之干而下来生上者，主他人尽力帮助于我，而获其资助、增我神气。";
    public static String powerLeaningText = "倚势格：赖恃他人我得扬；为同阳之干而下来生上者，主他人尽力帮助于我，而获其资助、增我神气。";
    /**
     * In describe, overcomingText directly follows every curb, harm, chaos and intrusion text;
     * only branchBreakText is ever placed after it.
     */
    public static String overcomingText = "克格：以上克下、下克上、阳克阴、阴克阳之法分为四类八格。其中阳克阴为侵，阴克阳为害，阳克阳为制，阴克阴为乱。分别为内侵外侵、内乱外乱、内害外害、内制外制。凡上克下者，主事从外入，须防外人欺凌;为有人主动来找我。下克上者，主事从内起，须防内人刑害。为我主动去找人。金木相加，主官事、口舌斗争;水火相乘，主惊恐、妇女不安;土水相克，主遗财患病、争竞家园;木土相犯，主牢狱口舌、争财夺利;火金相见，主怪异血光，突发灾难。";
    public static String outerIntrusionText = "外侵：外人欺我要提防；上阳克下阴者即是。";
    public static String innerIntrusionText = "内侵：家中欺我意不良；下阳克上阴者即是。";
    public static String outerHarmText = "外害：灾殃陡起在他乡；上阴克下阳者即是。";
    public static String innerHarmText = "内害：是非口舌家淫猖；下阴克上阳者即是。";
    public static String outerCurbText = "外制：他人欺辖隐钩错；上阳克下阳者即是。";
    public static String innerCurbText = "内制：家里翻腾欲寻殃；下阳克上阳者即是。";
    public static String outerChaosText = "外乱：外国来兵要侵疆；上阴克下阴者即是。";
    public static String innerChaosText = "内乱：家里纷纷无主张；下阴克上阴者即是。";
    /**
     * describe appends branchBreakText, always as the last line, only for WU with XIN, JI with REN
     * and GENG with GUI, in both orders.
     */
    public static String branchBreakText = "支破格：庚+癸，癸+庚，壬+己，己+壬，戊+辛，辛+戊，为支破格。源于六仪地支相冲，如甲申庚+甲寅癸，寅申两支相冲，所以为支破。口诀说:支破无成灾祸息，谋为不就事虚然。主国亡家破、物损人离之象，并主败事伤财、小人谗害、谋求艰辛、事无始终之应。诸事难成。只有占口舌官讼疾病等事情，则不久便可消散。";
    public static String advanceText = "进茹格：凡谋为等事，不论吉凶，以进步为吉；欲穷千里目，要更上一层楼。但如测病反而不利。再如进茹但是逢空，为进空，所以不宜前进，反而应该抽身退守。";
    public static String retreatText = "退茹格：凡谋为等事，无论吉凶，以退步为美。退一步海阔天空，不宜争先斗狠。但如果退茹遇到空亡，为退空，则应该积极进取为好。这是需要注意的一点。";
    public static String frontGapText = "前间格，主我欲前进，而中途有人阻隔，欲进不能之象。阻隔之人事，可以看中间所间隔之干及其落宫，察其具体状态及原因。";
    public static String backGapText = "后间格，主我欲后退，而当中有人催促于我，欲退不能之象。阻隔之人事也可看中间所间隔之干及它的落宫，察其具体状态及原因。";
    public static String concordText = "凡是遇到合格，谋事多成，适合合作和谈联合等。只有占疾病词讼等事情，则多不爽利，难以了却。规矩是上下相合看上下尊卑，五行相合看五行宜忌。";
    public static String upperUnionText = "上合格：上亲于下下人欢；为以上亲下之象，领导、长辈关心下属、小辈，女人、卑幼为吉。";
    public static String lowerUnionText = "下合格：下恭于上上保安；为以下敬上之象，在下者主动向在上者表示敬意、献殷勤，长辈、领导、男人为吉。 ";
    public static String earthUnionText = "合土格：合土耕种宜农圃；主宜农业田土耕种等事情。";
    public static String metalUnionText = "合金格：合金钱财宜兵权；主宜钱财威武等事。";
    public static String waterUnionText = "合水格：合水漂泊宜淫私；主宜飘荡淫邪等事。";
    public static String woodUnionText = "合木格：合木发生宜市贾；主宜经营动作等事。";
    public static String fireUnionText = "合火格：合火文书策功名；主宜文谋筹策消息等事。";
    public static String clashText = "冲格：凡是遇到冲格，谋事难成。适合散伙、分手、退休等分离的事情。占疾病词讼等事，一般就比较好。";
    public static String directClashText = "正冲格：正冲庚上忽加甲，对面冲锋毋拘牵；就是天盘冲克地盘，适合对面理论、冲锋比武、态度要主动，不可退缩畏惧。";
    public static String backClashText = "背冲格：背冲甲上庚相见，背地攻击可凯旋；就是地盘冲克天盘，所以利主，适合背地攻伐偷劫，要私下筹划、暗渡陈仓为好。";
    public static String metalClashText = "金冲格：金冲先要扬威武；宜扬威振武，演阵将兵，争战斗杀之事。";
    public static String woodClashText = "木冲格：木冲须宜用义宣；宜用义宣扬，行谦下士，以及丛林作伏、滚木作攻之事。";
    public static String fireClashText = "火冲格：火冲用文及用火；宜行文招士，立词安民，运筹谋划，欺诈火攻之事。";
    public static String waterClashText = "水冲格：水冲行智并行船；宜用智行诱，酒食宴乐，调河开渠，水战水攻之事。";
    /**
     * generateText accompanies every gap, power, drain, seize, mix, gainFather and gainMother
     * text; advanceText and retreatText carry it only when paired with yangMixText or
     * gainMotherText.
     */
    public static String generateText = "生格：以上生下、下生上、阳生阴、阴生阳之法分为四类八格。";
    public static String seizePowerText = "夺权格：我之权衡被人夺，又为前间格；为同阴之干而上去生下，主我帮助他人。夺权格也可与前间格合称夺权前间格。";
    public static String drainQiText = "耗气格：我之财物不周全，又为前间格；为同阳之干而上去生下，主我帮助他人，而伤了我的骨血，脱耗我的精华。耗气格与前间格是一样的，可称为耗气前间格。";
    public static String yangMixText = "交阳格：脱我精神我有伤，又为进茹格；为上阴下阳而上去生下者，有叔嫂交淫之象，主有尊卑失礼的阴谋有损害于我。";
    public static String yinMixText = "交阴格：隐匿阴私利伏藏；为上阳下阴而上去生下者，有叔嫂交淫之象，主有尊卑失礼的阴谋有损害于我。";
    public static String gainFatherText = "获父格：福德贵人在身旁；为上阴下阳而下来生上者，有椿萱并茂之象，主有长上之人恩重于我。";
    public static String gainMotherText = "得母格：家中喜悦庆嘉祥，又为退茹格；为上阳下阴而下来生上者，有椿萱并茂之象，主有长上之人恩重于我。";

    // Builds the pattern descriptions for a pair of stems; a stem paired with itself yields null.
    public static String describe(CZJuStaticDatas.CZTianGan host, CZJuStaticDatas.CZTianGan guest) {
        // Returning here matters because a switch on a null enum reference throws
        // NullPointerException.
        if (host == null) {
            return null;
        }
        switch (host) {
            case TIAN_GAN_JIA:
                // guest has no null check, so a null guest with a non-null host throws
                // NullPointerException at this switch; callers must supply both stems.
                switch (guest) {
                    case TIAN_GAN_JIA:return null;
                    // The branch depends on how many steps guest lies after host in the case order
                    // JIA, YI, BING, DING, WU, JI, GENG, XIN, REN, GUI, wrapping round, and on
                    // whether host sits at an even position (JIA, BING, WU, GENG, REN) or an odd
                    // one. One step on gives advanceText alone for an even host, as JIA to YI
                    // here; an odd host one step on, such as YI to BING, also gets yangMixText and
                    // generateText.
                    case TIAN_GAN_YI:return advanceText;
                    // Two steps on gives the front-gap group, with drainQiText for an even host as
                    // here and seizePowerText for an odd one, such as YI to DING.
                    case TIAN_GAN_BING:return String.format("%s\n%s\n%s",frontGapText,drainQiText,generateText);
                    // Three steps on gives yinMixText for an even host; for an odd host the same
                    // distance gives outerHarmText, as YI to WU.
                    case TIAN_GAN_DING:return String.format("%s\n%s",yinMixText,generateText);
                    // Four steps on gives outerCurbText for an even host and outerChaosText for an
                    // odd one, such as YI to JI.
                    case TIAN_GAN_WU:return String.format("%s\n%s",outerCurbText,overcomingText);
                    // Five steps on gives the union group. upperUnionText is chosen when host
                    // comes before guest in the case order, as JIA to JI, and lowerUnionText when
                    // it comes after, as JI to JIA or GENG to YI. The element union text depends
                    // on the pair. outerIntrusionText goes with an even host and
                    // innerIntrusionText with an odd one.
                    case TIAN_GAN_JI:return String.format("%s\n%s\n%s\n%s\n%s",upperUnionText,earthUnionText,concordText,outerIntrusionText,overcomingText);
                    // Six steps on gives innerCurbText for an even host and innerChaosText for an
                    // odd one, such as YI to XIN. Only hosts JIA, YI, BING and DING also get
                    // backClashText, an element clash text and clashText in front.
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s\n%s\n%s",backClashText,woodClashText,clashText,innerCurbText,overcomingText);
                    // Seven steps on gives innerHarmText for an even host; an odd host at that
                    // distance gets gainFatherText with generateText instead, as YI to REN.
                    case TIAN_GAN_XIN:return String.format("%s\n%s",innerHarmText,overcomingText);
                    // Eight steps on, that is two back, gives the back-gap group.
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s",backGapText,powerRidingText,generateText);
                    // Nine steps on, that is one back, gives retreatText with gainMotherText and
                    // generateText for an even host, but retreatText alone for an odd host, as YI
                    // to JIA.
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s",retreatText,gainMotherText,generateText);
                }
                // Each inner switch lists all ten stems and returns from every case, so this break
                // is reached only by a guest constant none of them names.
                break;
            case TIAN_GAN_YI:
                switch (guest) {
                    case TIAN_GAN_JIA:return retreatText;
                    case TIAN_GAN_YI:return null;
                    case TIAN_GAN_BING:return String.format("%s\n%s\n%s",advanceText,yangMixText,generateText);
                    case TIAN_GAN_DING:return String.format("%s\n%s\n%s",frontGapText,seizePowerText,generateText);
                    case TIAN_GAN_WU:return String.format("%s\n%s",outerHarmText,overcomingText);
                    case TIAN_GAN_JI:return String.format("%s\n%s",outerChaosText,overcomingText);
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s\n%s\n%s",upperUnionText,metalUnionText, concordText,innerIntrusionText,overcomingText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s\n%s\n%s",backClashText,woodClashText,clashText,innerChaosText,overcomingText);
                    case TIAN_GAN_REN:return String.format("%s\n%s",gainFatherText,generateText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s",backGapText,powerLeaningText,generateText);
                }
                break;
            case TIAN_GAN_BING:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s\n%s",backGapText,powerRidingText,generateText);
                    case TIAN_GAN_YI:return String.format("%s\n%s\n%s",retreatText,gainMotherText,generateText);
                    case TIAN_GAN_BING:return null;
                    case TIAN_GAN_DING:return advanceText;
                    case TIAN_GAN_WU:return String.format("%s\n%s\n%s",frontGapText,drainQiText,generateText);
                    case TIAN_GAN_JI:return String.format("%s\n%s",yinMixText,generateText);
                    case TIAN_GAN_GENG:return String.format("%s\n%s",outerCurbText,overcomingText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s\n%s\n%s",upperUnionText,waterUnionText, concordText,outerIntrusionText,overcomingText);
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s\n%s\n%s",backClashText,fireClashText,clashText,innerCurbText,overcomingText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s",innerHarmText,overcomingText);
                }
                break;
            case TIAN_GAN_DING:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s",gainFatherText,generateText);
                    case TIAN_GAN_YI:return String.format("%s\n%s\n%s",backGapText,powerLeaningText,generateText);
                    case TIAN_GAN_BING:return retreatText;
                    case TIAN_GAN_DING:return null;
                    case TIAN_GAN_WU:return String.format("%s\n%s\n%s",advanceText,yangMixText,generateText);
                    case TIAN_GAN_JI:return String.format("%s\n%s\n%s",frontGapText,seizePowerText,generateText);
                    case TIAN_GAN_GENG:return String.format("%s\n%s",outerHarmText,overcomingText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s",outerChaosText,overcomingText);
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s\n%s\n%s",upperUnionText,woodUnionText, concordText,innerIntrusionText,overcomingText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s\n%s\n%s",backClashText,fireClashText,clashText,innerChaosText,overcomingText);
                }
                break;
            case TIAN_GAN_WU:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s",innerCurbText,overcomingText);
                    case TIAN_GAN_YI:return String.format("%s\n%s",innerHarmText,overcomingText);
                    case TIAN_GAN_BING:return String.format("%s\n%s\n%s",backGapText,powerRidingText,generateText);
                    case TIAN_GAN_DING:return String.format("%s\n%s\n%s",retreatText,gainMotherText,generateText);
                    case TIAN_GAN_WU:return null;
                    case TIAN_GAN_JI:return advanceText;
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s",frontGapText,drainQiText,generateText);
                    // WU to XIN is three steps on from an even host, so it takes the usual
                    // yinMixText and generateText, with branchBreakText added last.
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s",yinMixText,generateText,branchBreakText);
                    case TIAN_GAN_REN:return String.format("%s\n%s",outerCurbText,overcomingText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s\n%s\n%s",upperUnionText,fireUnionText, concordText,outerIntrusionText,overcomingText);
                }
                break;
            case TIAN_GAN_JI:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s\n%s\n%s\n%s",lowerUnionText,earthUnionText, concordText,innerIntrusionText,overcomingText);
                    case TIAN_GAN_YI:return String.format("%s\n%s",innerChaosText,overcomingText);
                    case TIAN_GAN_BING:return String.format("%s\n%s",gainFatherText,generateText);
                    case TIAN_GAN_DING:return String.format("%s\n%s\n%s",backGapText,powerLeaningText,generateText);
                    case TIAN_GAN_WU:return retreatText;
                    case TIAN_GAN_JI:return null;
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s",advanceText,yangMixText,generateText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s",frontGapText,seizePowerText,generateText);
                    // JI to REN is three steps on from an odd host, so it takes the usual
                    // outerHarmText and overcomingText, followed by branchBreakText.
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s",outerHarmText,overcomingText,branchBreakText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s",outerChaosText,overcomingText);
                }
                break;
            case TIAN_GAN_GENG:
                switch (guest) {
                    // GENG to JIA is four steps on, so outerCurbText applies. Hosts GENG, XIN, REN
                    // and GUI at this distance also get directClashText, an element clash text and
                    // clashText in front. This mirrors backClashText, which the six-step cases add
                    // for hosts JIA to DING.
                    case TIAN_GAN_JIA:return String.format("%s\n%s\n%s\n%s\n%s",directClashText,metalClashText, clashText,outerCurbText,overcomingText);
                    case TIAN_GAN_YI:return String.format("%s\n%s\n%s\n%s\n%s",lowerUnionText,metalUnionText, concordText,outerIntrusionText,overcomingText);
                    case TIAN_GAN_BING:return String.format("%s\n%s",innerCurbText,overcomingText);
                    case TIAN_GAN_DING:return String.format("%s\n%s",innerHarmText,overcomingText);
                    case TIAN_GAN_WU:return String.format("%s\n%s\n%s",backGapText,powerRidingText,generateText);
                    case TIAN_GAN_JI:return String.format("%s\n%s\n%s",retreatText,gainMotherText,generateText);
                    case TIAN_GAN_GENG:return null;
                    case TIAN_GAN_XIN:return advanceText;
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s",frontGapText,drainQiText,generateText);
                    // GENG to GUI is three steps on from an even host, so it takes yinMixText and
                    // generateText, followed by branchBreakText.
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s",yinMixText,generateText,branchBreakText);
                }
                break;
            case TIAN_GAN_XIN:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s",outerHarmText,overcomingText);
                    case TIAN_GAN_YI:return String.format("%s\n%s\n%s\n%s\n%s",directClashText,metalClashText, clashText,outerChaosText,overcomingText);
                    case TIAN_GAN_BING:return String.format("%s\n%s\n%s\n%s\n%s",lowerUnionText,waterUnionText, concordText,innerIntrusionText,overcomingText);
                    case TIAN_GAN_DING:return String.format("%s\n%s",innerChaosText,overcomingText);
                    // XIN to WU is seven steps on from an odd host, so it takes gainFatherText and
                    // generateText, followed by branchBreakText.
                    case TIAN_GAN_WU:return String.format("%s\n%s\n%s",gainFatherText,generateText,branchBreakText);
                    case TIAN_GAN_JI:return String.format("%s\n%s\n%s",backGapText,powerLeaningText,generateText);
                    case TIAN_GAN_GENG:return retreatText;
                    case TIAN_GAN_XIN:return null;
                    case TIAN_GAN_REN:return String.format("%s\n%s\n%s",advanceText,yangMixText,generateText);
                    case TIAN_GAN_GUI:return String.format("%s\n%s\n%s",frontGapText,seizePowerText,generateText);
                }
                break;
            case TIAN_GAN_REN:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s\n%s",frontGapText,drainQiText,generateText);
                    case TIAN_GAN_YI:return String.format("%s\n%s",yinMixText,generateText);
                    case TIAN_GAN_BING:return String.format("%s\n%s\n%s\n%s\n%s",directClashText,waterClashText, clashText,outerCurbText,overcomingText);
                    case TIAN_GAN_DING:return String.format("%s\n%s\n%s\n%s\n%s",lowerUnionText,woodUnionText, concordText,outerIntrusionText,overcomingText);
                    case TIAN_GAN_WU:return String.format("%s\n%s",innerCurbText,overcomingText);
                    case TIAN_GAN_JI:return String.format("%s\n%s\n%s",innerHarmText,overcomingText,branchBreakText);
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s",backGapText,powerRidingText,generateText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s",retreatText,gainMotherText,generateText);
                    case TIAN_GAN_REN:return null;
                    case TIAN_GAN_GUI:return advanceText;
                }
                break;
            case TIAN_GAN_GUI:
                switch (guest) {
                    case TIAN_GAN_JIA:return String.format("%s\n%s\n%s",advanceText,yangMixText,generateText);
                    case TIAN_GAN_YI:return String.format("%s\n%s\n%s",frontGapText,seizePowerText,generateText);
                    case TIAN_GAN_BING:return String.format("%s\n%s",outerHarmText,overcomingText);
                    case TIAN_GAN_DING:return String.format("%s\n%s\n%s\n%s\n%s",directClashText,waterClashText, clashText,outerChaosText,overcomingText);
                    case TIAN_GAN_WU:return String.format("%s\n%s\n%s\n%s\n%s",lowerUnionText,fireUnionText, concordText,innerIntrusionText,overcomingText);
                    case TIAN_GAN_JI:return String.format("%s\n%s",innerChaosText,overcomingText);
                    case TIAN_GAN_GENG:return String.format("%s\n%s\n%s",gainFatherText,generateText,branchBreakText);
                    case TIAN_GAN_XIN:return String.format("%s\n%s\n%s",backGapText,powerLeaningText,generateText);
                    case TIAN_GAN_REN:return retreatText;
                    case TIAN_GAN_GUI:return null;
                }
                break;
        }
        // Reached only when host is a constant no outer case lists, or after one of the breaks
        // above.
        return null;
    }
}
