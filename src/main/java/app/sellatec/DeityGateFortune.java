/*
 * Looks up a fixed verse reading for a pairing of a deity and a gate, both enum constants from
 * CZJuStaticDatas. The lookup first tests the deity against eight constants with a chain of
 * identity checks. It then switches on the gate inside the matching branch, so each string literal
 * belongs to exactly one deity and gate pair. Nothing is computed, cached or shared, so calls need
 * no setup and can come in any order.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

/**
 * Holds only the static lookup method and declares no fields, so there is no object to create or
 * state to reset before calling getFortuneText.
 */
public class DeityGateFortune {
    /**
     * 获取八神与八门组合对应的断语
     * @param shen 八神
     * @param men 八门
     * @return 对应的断语文本，无匹配组合时返回 null
     */
    public static String getFortuneText(CZJuStaticDatas.CZBaShen shen, CZJuStaticDatas.CZBaMen men) {
        // 八神和八门组合的运势文字内容
        if (shen == CZJuStaticDatas.CZBaShen.ZHIFU) {
            // Switching on the gate throws NullPointerException when men is null, but only after a
            // deity branch has matched. For example getFortuneText(ZHIFU, null) throws, while
            // getFortuneText(null, null) skips every branch and returns null.
            switch (men) {
                // Every case returns its text directly, so no break is needed and no case falls
                // through into the next one.
                case XIU:
                    return "符会休兮昼见晴，时有财帛到门庭。壮汉携妇并见齐，虚情假意辩详情。";
                case SHENG:
                    return "符会生门两相宜，兄弟二人悦财喜。文书应侯逢酒色，禄马相逢定不移。";
                case SHANG:
                    return "值符伤门卦象阴，险途不测莫寻人。如问居家多不利，换庄移家须急论。";
                case DU:
                    return "值符杜门艳阳天，主客相交两不欢。往来只为酒食事，相见不曾露良言。";
                // JING_LI carries the verse for the gate written 景, and JING_DUI below carries the
                // one written 惊, as the texts show. Swapping the two labels would compile but
                // return the other gate's reading.
                case JING_LI:
                    return "符景相会云雨收，谋望多依小人筹。文章异彩衣丝缕，君子嘉爵亦封侯。";
                case SI:
                    return "符死相见阴雨加，秋风习习路难拔。来问只为灾祸事，为谋多被小人辖。";
                case JING_DUI:
                    return "符惊相会两难晴，天盘逢英利出行。惊虚多因子女起，交易败于露言行。";
                case KAI:
                    return "值符开门两相排，相约不见有人来。空谈几多虚空事，捕贼需求术士猜。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.TENGSHA) {
            // The deity is compared with ==, which works for enum constants because each constant
            // is a single instance; a null deity simply fails every comparison.
            switch (men) {
                case XIU:
                    return "蛇会休兮晴见少，妇人有灾是非忧。问病多是眼目疾，近水河边难匿逃。";
                case SHENG:
                    return "蛇会生兮两相刑，来人必定有威名。遇奇方知贤人至，见英可断讼事兴。";
                case SHANG:
                    return "蛇遇伤兮飓风狂，门上不安有纷张。阴人于家多邪事，盗心不息恶名扬。";
                case DU:
                    return "蛇遇杜兮莫捕贼，贼已远去不可追。仪见戊己官司起，不见天蓬不息宁。";
                case JING_LI:
                    return "蛇遇景兮远信来，火光惊忧惧官灾。路遇矮人并雀叫，少报喜来多报灾。";
                case SI:
                    return "蛇会死兮病面容，居家有人外逃行。灶上炊烟断已久，铁器时时自发声。";
                case JING_DUI:
                    return "蛇会惊兮阴私多，遇己方才凑三合。不然多生暧昧事，桃花从中起风波。";
                case KAI:
                    return "蛇遇开兮祀神坛，路遇常是妄论仙。不然多遭小人戏，时结冤仇夜难眠。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.TAIYIN) {
            // Each deity branch repeats the same eight gate labels in the same order, which keeps
            // the texts easy to check against one another.
            switch (men) {
                case XIU:
                    return "太阴临休天长阴，忧失财产盗贼临。相邻欺侮文字匿，文士阴谋将丙侵。";
                case SHENG:
                    return "太阴临生文字交，财帛金银有虚耗。天雨逢伐路边树，行兵败北损财宝。";
                case SHANG:
                    return "太阴会伤暗阴和，女子阴私盗贼多。追捕逃亡亦无功，先喜后忧终无措。";
                case DU:
                    return "太阴杜兮恶人斯，事事难成又主迟。行兵受阻水难渡，金石之物带怀中。";
                case JING_LI:
                    return "太阴临景主喧争，官司阴私口舌频。刑讼牢狱多愁事，风波阵阵几时停。";
                case SI:
                    return "太阴死兮欲谋财，和合婚姻求祝谋。八里可见三孝子，金银财帛藏于怀。";
                case JING_DUI:
                    return "太阴惊兮甘雨降，进兵征战必有功。占事民亡谋计好，刀还钱物镜中晴。";
                case KAI:
                    return "太阴开兮远行人，居家恐被贼兵惊。天空晴朗兵可进，凶死龙虎石金形。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.LIUHE) {
            switch (men) {
                case XIU:
                    return "六合休兮寻人难，求物投参事亦然。行兵水阻贤人至，求谋不成事不遂。";
                case SHENG:
                    return "六合生兮雷无雨，守战皆宜西南地。艰难险阻消除尽，更宜上梁盖新居。";
                case SHANG:
                    return "六合伤兮风雨疾，事故起于西南禺。高山峻岭有骑兵，将防火灾客酒色。";
                case DU:
                    return "六合杜兮契约交，争讼阴私六畜逃。立将家忧三九日，九地天伏利出兵。";
                case JING_LI:
                    return "六合景兮天有雷，三人同心擒贼人。颜色赤红斑斓物，出行多厄不顺心。";
                case SI:
                    return "六合死兮和会亲，酒宴钱谷会相邻。谋求诸事多欢畅，多顺少逆好天时。";
                case JING_DUI:
                    return "六合会惊大旱生，成就交关多虚诈。城中空兮伏兵悍，破关徙河防被捉。";
                case KAI:
                    return "六合开兮雷电生，捕贼官司囚禁身。百人可阻万人路，四时宜守不宜攻。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.BAIHU) {
            // Each deity has its own switch, so adding a gate means adding a case to all eight
            // switches. Otherwise that gate falls out of the switch and yields null for any deity
            // that lacks the case.
            switch (men) {
                case XIU:
                    return "白虎休兮主争张，占病难安官讼长。谋事求官皆不遂，行兵防诈有虚惊。";
                case SHENG:
                    return "白虎临生主杀伤，远行凶死病须亡。求谋在天莫强取，行兵险阻防火攻。";
                case SHANG:
                    return "白虎伤兮死伤起，人口不知休门己。官司贼人杀伤害，遇事严厉莫宽容。";
                case DU:
                    return "白虎加杜必死亡，六蓄相争坟道桑。五里逢人相斗讼，求谋谨慎莫轻信。";
                case JING_LI:
                    return "白虎加景凶孝事，官灾病患宅难居。事多反复防女色，求谋做事北方宜。";
                case SI:
                    return "白虎死兮主孤军，竞妇争婚病难痊。行人须防贼来偷，灾星频频忧患缠。";
                case JING_DUI:
                    return "白虎加惊有异云，行兵有险不可进。伤亡病死忧愁事，暗昧不明有灾殃。";
                case KAI:
                    return "白虎临开贵出兵，远行事凶出难逃。征战诛伐有人助，追捕掩捉不出营。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.XUANWU) {
            switch (men) {
                case XIU:
                    return "玄武休兮守战休，鬼贼投井产妇厄。求谋难成不宜进，逃亡已远不可捉。";
                case SHENG:
                    return "玄武生兮论文状，鬼着人身争讼多。征战主吉客不利，掩捕东方则可获。";
                case SHANG:
                    return "玄武伤兮贼即至，求事难成官讼灾。行兵山中有埋伏，商贾之人报贼来。";
                case DU:
                    return "玄武临杜争斗起，恶人牵引酒迷失。兵出奇谋必全胜，贼人已远无消息。";
                case JING_LI:
                    return "玄武景兮六畜亡，官司口舌防见伤。行兵征战无险阻，掩捕盗贼在东方。";
                case SI:
                    return "玄武死兮井坟院，多耗财帛鬼神惊。行兵两难思进退，主吉客凶要分清。";
                case JING_DUI:
                    return "玄武惊兮贼上门，死亡官司总缠身。行兵有险休轻进，捕贼远遁不须寻。";
                case KAI:
                    return "玄武临开主逃亡，官司纷争起田宅。行兵险阻宜坚守，盗贼藏匿在震方。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.JIUDI) {
            // The verses are stored exactly as written and returned without trimming or
            // formatting, so callers receive the literal text.
            switch (men) {
                case XIU:
                    return "九地休兮晴反雨，行兵地险山火名。西北方位见天使，捕捉不利勿轻敌。";
                case SHENG:
                    return "九地生兮见水灾，用兵进退莫轻裁。朝廷颂恩显荣耀，贤人助我捕盗贼。";
                case SHANG:
                    return "九地临伤酒席宴，路途奔波行程连。牛羊须防多遭损，卯木克土妇难安。";
                case DU:
                    return "九地临杜小女忧，井灶钱财防散丢。占病难安终难断，远行求谋消息求。";
                case JING_LI:
                    return "九地会景门无奇，宜在舟中破顽敌。功成名就声大震，遇捕盗贼尚在巢。";
                case SI:
                    return "九地死兮天晴朗，行兵险阴虎道挡。综有贤人来相助，弱不从心主有伤。";
                case JING_DUI:
                    return "九地惊兮风云幻，主将变化几多端。客将生疑事见凶，贼人躲藏捕捉难。";
                case KAI:
                    return "九地开兮太阳红，用兵宜守不宜攻。君子行事须三思，众人同心百事成。";
            }
        } else if (shen == CZJuStaticDatas.CZBaShen.JIUTIAN) {
            // JIUTIAN is the last deity tested. A deity value that matches none of the eight
            // comparisons leaves the chain without entering any switch.
            switch (men) {
                case XIU:
                    return "九天临休云雨散，出兵越境有忧难。功成上级来奖赏，贼逃人报定可捉。";
                case SHENG:
                    return "九天生门多连雨，行兵险阻出可击。贼逃可捉西方位，求谋诸事莫轻心。";
                case SHANG:
                    return "九天伤兮天大晴，外亲相见吉事多。掩捕贼人东方觅，进退荣耀步云梯。";
                case DU:
                    return "九天杜兮得天时，用兵登舟渡江吉。贼通术数难捕获，客占祥瑞百事遂。";
                case JING_LI:
                    return "九天景门主天时，行兵北阻南方利。主将功成褒封至，客将出师法之制。";
                case SI:
                    return "九天死兮阴晦风，诸事逢之又小吉。行兵亦主小破敌，忌害贤良易生疑。";
                case JING_DUI:
                    return "九天惊门多危难，不宜轻进得助吉。捕捉应在西山下，主将褒封客多谋。";
                case KAI:
                    return "九天开门比合星，用兵水火西北吉。夫妻双至立交通，主将火灾客避锋。";
            }
        }

        // Reached when the deity is null or unmatched, or when the gate has no case in the matched
        // deity's switch. For example getFortuneText(null, XIU) ends here.
        return null;
    }
}
