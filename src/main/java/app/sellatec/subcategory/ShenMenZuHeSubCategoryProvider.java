/*
 * Builds a fixed catalogue of eight text entries that all share one parent id, each holding eight
 * newline-separated readings. The single method creates a new list and new entity objects on every
 * call, fills four public fields on each entity, and appends them in a fixed order. No state is
 * kept between calls, so callers can change the returned list without affecting later calls.
 */
package app.sellatec.subcategory;

import provider.DuanFaSubCategoryProvider;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields, so one instance can be shared and called any number of times.
 */
public class ShenMenZuHeSubCategoryProvider implements DuanFaSubCategoryProvider {

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // A new mutable list per call lets a caller sort or filter it without affecting later
        // results.
        List<CZDuanFaSubCategoryEntity> list=new ArrayList<CZDuanFaSubCategoryEntity>();

        CZDuanFaSubCategoryEntity zhiFu=new CZDuanFaSubCategoryEntity();
        // Each child id is the parent id plus a three-digit position suffix, for example "1010"
        // followed by "001" gives "101001".
        zhiFu.c_id="101001";
        zhiFu.title="值符";
        // All eight entries point at the same parent id "1010", which groups them under one
        // category.
        zhiFu.c_parent_id="1010";
        // Eight lines are joined with "\n" and no trailing newline, so splitting on "\n" yields
        // exactly eight readings. Each line has a label with a "+", then a full-width colon, then
        // the verse. The eight gate suffixes always appear in the order 杜, 景, 死, 伤, 惊, 生, 休, 开.
        zhiFu.content=
                "值符+杜门：值符杜门艳阳天，主客相交两不欢。往来只为酒食事，相见不曾露良言。"+"\n"+
                        "值符+景门：符景相会云雨收，谋望多依小人筹。文章异彩衣丝缕，君子嘉爵亦封侯。"+"\n"+
                        "值符+死门：符死相见阴雨加，秋风习习路难拔。来问只为灾祸事，为谋多被小人辖。"+"\n"+
                        "值符+伤门：值符伤门卦象阴，险途不测莫寻人。如问居家多不利，换庄移家须急论。"+"\n"+
                        "值符+惊门：符惊相会两难晴，天盘逢英利出行。惊虚多因子女起，交易败于露言行。"+"\n"+
                        "值符+生门：符会生门两相宜，兄弟二人悦财喜。文书应侯逢酒色，禄马相逢定不移。"+"\n"+
                        "值符+休门：符会休兮昼见晴，时有财帛到门庭。壮汉携妇并见齐，虚情假意辩详情。"+"\n"+
                        "值符+开门：值符开门两相排，相约不见有人来。空谈几多虚空事，捕贼需求术士猜。";
        // Adding right after the fields are set keeps list order equal to id order. This entry is
        // index 0 and has id "101001".
        list.add(zhiFu);

        CZDuanFaSubCategoryEntity tengShe=new CZDuanFaSubCategoryEntity();
        // The second entry has suffix "002" and lands at list index 1.
        tengShe.c_id="101002";
        tengShe.title="腾蛇";
        tengShe.c_parent_id="1010";
        // Keeps the same eight-line layout and gate order as the first entry, so one parser can
        // read every entry.
        tengShe.content=
                "螣蛇+杜门：蛇遇杜兮莫捕贼，贼已远去不可追。仪见戊己官司起，不见天蓬不息宁。"+"\n"+
                        "螣蛇+景门：蛇遇景兮远信来，火光惊忧惧官灾。路遇矮人并雀叫，少报喜来多报灾。"+"\n"+
                        "螣蛇+死门：蛇会死兮病面容，居家有人外逃行。灶上炊烟断已久，铁器时时自发声。"+"\n"+
                        "螣蛇+伤门：蛇遇伤兮飓风狂，门上不安有纷张。阴人于家多邪事，盗心不息恶名扬。"+"\n"+
                        "螣蛇+惊门：蛇会惊兮阴私多，遇己方才凑三合。不然多生暧昧事，桃花从中起风波。"+"\n"+
                        "螣蛇+生门：蛇会生兮两相刑，来人必定有威名。遇奇方知贤人至，见英可断讼事兴。"+"\n"+
                        "螣蛇+休门：蛇会休兮晴见少，妇人有灾是非忧。问病多是眼目疾，近水河边难匿逃。"+"\n"+
                        "螣蛇+开门：蛇遇开兮祀神坛，路遇常是妄论仙。不然多遭小人戏，时结冤仇夜难眠。";
        list.add(tengShe);

        CZDuanFaSubCategoryEntity taiYin=new CZDuanFaSubCategoryEntity();
        // The third entry, id "101003", is "1010" plus "003".
        taiYin.c_id="101003";
        taiYin.title="太阴";
        taiYin.c_parent_id="1010";
        taiYin.content=
                "太阴+杜门：太阴杜兮恶人斯，事事难成又主迟。行兵受阻水难渡，金石之物带怀中。"+"\n"+
                        "太阴+景门：太阴临景主喧争，官司阴私口舌频。刑讼牢狱多愁事，风波阵阵几时停。"+"\n"+
                        "太阴+死门：太阴死兮欲谋财，和合婚姻求祝谋。八里可见三孝子，金银财帛藏于怀。"+"\n"+
                        "太阴+伤门：太阴会伤暗阴和，女子阴私盗贼多。追捕逃亡亦无功，先喜后忧终无措。"+"\n"+
                        "太阴+惊门：太阴惊兮甘雨降，进兵征战必有功。占事民亡谋计好，刀还钱物镜中晴。"+"\n"+
                        "太阴+生门：太阴临生文字交，财帛金银有虚耗。天雨逢伐路边树，行兵败北损财宝。"+"\n"+
                        "太阴+休门：太阴临休天长阴，忧失财产盗贼临。相邻欺侮文字匿，文士阴谋将丙侵。"+"\n"+
                        "太阴+开门：太阴开兮远行人，居家恐被贼兵惊。天空晴朗兵可进，凶死龙虎石金形。";
        list.add(taiYin);

        CZDuanFaSubCategoryEntity liuHe=new CZDuanFaSubCategoryEntity();
        // The fourth entry, at index 3, keeps the same parent id as the others.
        liuHe.c_id="101004";
        liuHe.title="六合";
        liuHe.c_parent_id="1010";
        liuHe.content=
                "六合+杜门：六合杜兮契约交，争讼阴私六畜逃。立将家忧三九日，九地天伏利出兵。"+"\n"+
                        "六合+景门：六合景兮天有雷，三人同心擒贼人。颜色赤红斑斓物，出行多厄不顺心。"+"\n"+
                        "六合+死门：六合死兮和会亲，酒宴钱谷会相邻。谋求诸事多欢畅，多顺少逆好天时。"+"\n"+
                        "六合+伤门：六合伤兮风雨疾，事故起于西南禺。高山峻岭有骑兵，将防火灾客酒色。"+"\n"+
                        "六合+惊门：六合会惊大旱生，成就交关多虚诈。城中空兮伏兵悍，破关徙河防被捉。"+"\n"+
                        "六合+生门：六合生兮雷无雨，守战皆宜西南地。艰难险阻消除尽，更宜上梁盖新居。"+"\n"+
                        "六合+休门：六合休兮寻人难，求物投参事亦然。行兵水阻贤人至，求谋不成事不遂。"+"\n"+
                        "六合+开门：六合开兮雷电生，捕贼官司囚禁身。百人可阻万人路，四时宜守不宜攻。";
        list.add(liuHe);

        CZDuanFaSubCategoryEntity baiHu=new CZDuanFaSubCategoryEntity();
        // The fifth entry, at index 4, keeps the id suffix equal to its one-based position.
        baiHu.c_id="101005";
        baiHu.title="白虎";
        baiHu.c_parent_id="1010";
        baiHu.content=
                "白虎+杜门：白虎加杜必死亡，六蓄相争坟道桑。五里逢人相斗讼，求谋谨慎莫轻信。"+"\n"+
                        "白虎+景门：白虎加景凶孝事，官灾病患宅难居。事多反复防女色，求谋做事北方宜。"+"\n"+
                        "白虎+死门：白虎死兮主孤军，竞妇争婚病难痊。行人须防贼来偷，灾星频频忧患缠。"+"\n"+
                        "白虎+伤门：白虎伤兮死伤起，人口不知休门己。官司贼人杀伤害，遇事严厉莫宽容。"+"\n"+
                        "白虎+惊门：白虎加惊有异云，行兵有险不可进。伤亡病死忧愁事，暗昧不明有灾殃。"+"\n"+
                        "白虎+生门：白虎临生主杀伤，远行凶死病须亡。求谋在天莫强取，行兵险阻防火攻。"+"\n"+
                        "白虎+休门：白虎休兮主争张，占病难安官讼长。谋事求官皆不遂，行兵防诈有虚惊。"+"\n"+
                        "白虎+开门：白虎临开贵出兵，远行事凶出难逃。征战诛伐有人助，追捕掩捉不出营。";
        list.add(baiHu);

        CZDuanFaSubCategoryEntity xuanWu=new CZDuanFaSubCategoryEntity();
        // The sixth entry, id "101006".
        xuanWu.c_id="101006";
        xuanWu.title="玄武";
        xuanWu.c_parent_id="1010";
        xuanWu.content=
                "玄武+杜门：玄武临杜争斗起，恶人牵引酒迷失。兵出奇谋必全胜，贼人已远无消息。"+"\n"+
                        "玄武+景门：玄武景兮六畜亡，官司口舌防见伤。行兵征战无险阻，掩捕盗贼在东方。"+"\n"+
                        "玄武+死门：玄武死兮井坟院，多耗财帛鬼神惊。行兵两难思进退，主吉客凶要分清。"+"\n"+
                        "玄武+伤门：玄武伤兮贼即至，求事难成官讼灾。行兵山中有埋伏，商贾之人报贼来。"+"\n"+
                        "玄武+惊门：玄武惊兮贼上门，死亡官司总缠身。行兵有险休轻进，捕贼远遁不须寻。"+"\n"+
                        "玄武+生门：玄武生兮论文状，鬼着人身争讼多。征战主吉客不利，掩捕东方则可获。"+"\n"+
                        "玄武+休门：玄武休兮守战休，鬼贼投井产妇厄。求谋难成不宜进，逃亡已远不可捉。"+"\n"+
                        "玄武+开门：玄武临开主逃亡，官司纷争起田宅。行兵险阻宜坚守，盗贼藏匿在震方。";
        list.add(xuanWu);

        CZDuanFaSubCategoryEntity jiuDi=new CZDuanFaSubCategoryEntity();
        // The seventh entry, at index 6.
        jiuDi.c_id="101007";
        jiuDi.title="九地";
        jiuDi.c_parent_id="1010";
        jiuDi.content=
                "九地+杜门：九地临杜小女忧，井灶钱财防散丢。占病难安终难断，远行求谋消息求。"+"\n"+
                        "九地+景门：九地会景门无奇，宜在舟中破顽敌。功成名就声大震，遇捕盗贼尚在巢。"+"\n"+
                        "九地+死门：九地死兮天晴朗，行兵险阴虎道挡。综有贤人来相助，弱不从心主有伤。"+"\n"+
                        "九地+伤门：九地临伤酒席宴，路途奔波行程连。牛羊须防多遭损，卯木克土妇难安。"+"\n"+
                        "九地+惊门：九地惊兮风云幻，主将变化几多端。客将生疑事见凶，贼人躲藏捕捉难。"+"\n"+
                        "九地+生门：九地生兮见水灾，用兵进退莫轻裁。朝廷颂恩显荣耀，贤人助我捕盗贼。"+"\n"+
                        "九地+休门：九地休兮晴反雨，行兵地险山火名。西北方位见天使，捕捉不利勿轻敌。"+"\n"+
                        "九地+开门：九地开兮太阳红，用兵宜守不宜攻。君子行事须三思，众人同心百事成。";
        list.add(jiuDi);

        CZDuanFaSubCategoryEntity jiuTian=new CZDuanFaSubCategoryEntity();
        // The last entry, id "101008", closes the run of eight.
        jiuTian.c_id="101008";
        jiuTian.title="九天";
        jiuTian.c_parent_id="1010";
        // Like every other entry, this has eight lines, so the full result holds 64 readings,
        // eight entries times eight lines.
        jiuTian.content=
                "九天+杜门：九天杜兮得天时，用兵登舟渡江吉。贼通术数难捕获，客占祥瑞百事遂。"+"\n"+
                        "九天+景门：九天景门主天时，行兵北阻南方利。主将功成褒封至。客将出师法之制。"+"\n"+
                        "九天+死门：九天死兮阴晦风，诸事逢之又小吉。行兵亦主小破敌，忌害贤良易生疑。"+"\n"+
                        "九天+伤门：九天伤兮天大睛，外亲相见吉事多。掩捕贼人东方觅，进退荣耀步云梯。"+"\n"+
                        "九天+惊门：九天惊门多危难，不宜轻进得助吉。捕捉应在西山下，主将褒封客多谋。"+"\n"+
                        "九天+生门：九天生门多连雨，行兵险阻出可击。贼逃可捉西方位，求谋诸事莫轻心。"+"\n"+
                        "九天+休门：九天临休云雨散，出兵越境有忧难。功成上级来奖赏，贼逃人报定可捉。"+"\n"+
                        "九天+开门：九天开门比合星，用兵水火西北吉。夫妻双至立交通，主将火灾客避锋。";
        list.add(jiuTian);

        // The list holds exactly eight entries, since the method makes eight add calls and nothing
        // else changes the list.
        return list;
    }
}
