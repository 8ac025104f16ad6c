/*
 * Supplies a fixed catalogue of thirty sub-category entries, all filed under the single parent id
 * "1011". Each entry holds an id, a title and a long Chinese-language explanation of a Qimen
 * Dunjia chart pattern. The one method builds every entity from literals on each call, so it reads
 * nothing from disk or network and keeps no state between calls. Callers reach it through the
 * DuanFaSubCategoryProvider interface and get the entries back in the order they are added here.
 * Ids, titles and texts are all hard-coded, so changing the catalogue means editing this method.
 */
package app.sellatec.subcategory;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and needs no setup, so one instance can be called any number of times, and each
 * call returns equal content.
 */
public class SellatecDuanFaDataSource implements DuanFaSubCategoryProvider {
    /**
     * Builds the whole list from scratch each time. For every entry it creates a new entity,
     * assigns its c_id, title, c_parent_id and content fields directly, and appends it, so the
     * returned order is the order of the add calls below. All thirty entries are added
     * unconditionally; none is skipped or chosen by any input.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // A new ArrayList on every call, so a caller that sorts, filters or adds to the result
        // changes only its own list, not what later calls return.
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();


        // Every entry follows the same four-field pattern. c_parent_id is "1011" for all thirty,
        // and that shared value is what groups them under one parent.
        CZDuanFaSubCategoryEntity sanQiDeShi = new CZDuanFaSubCategoryEntity();
        // Ids are strings, not numbers. The first three entries use six characters (101101 to
        // 101103) and the rest use seven (1011003 to 1011029); all begin with the parent id
        // "1011". List order comes from the add calls, so the two widths don't change the returned
        // order. A string sort would change it, though: "1011003" would move ahead of "101101",
        // because at index 5 '0' sorts before '1'.
        sanQiDeShi.c_id = "101101";
        sanQiDeShi.title = "三奇得使";
        sanQiDeShi.c_parent_id = "1011";
        // Multi-paragraph text: each quoted source ends in "\n", so whatever displays content must
        // honour line breaks to keep the paragraphs apart. The literals are joined with + only to
        // keep source lines short.
        sanQiDeShi.content = "《烟波钓叟歌》：“三奇得使诚堪使，六甲遇之非小补，乙逢犬马丙鼠猴，六丁玉女骑龙虎。”\n" +
                "张志春《神奇之门》：“三奇得使就是天盘乙、丙、丁加临地盘值使门，具体而言，就是天盘乙奇加临地盘甲戌己或甲午辛，天盘丙奇加临地盘甲子戊或甲申庚，天盘丁奇加临地盘甲辰壬或甲寅癸。也就是说，地盘在甲戌旬或甲午旬，天盘乙奇得使；地盘在甲子旬或甲申旬，丙奇得使；地盘在甲辰旬或甲寅旬，丁奇得使。得使可以用事，若无吉门亦有小助。”\n" +
                "么学声《奇门遁甲预测学》：“三奇得使就是天盘乙、丙、丁加临地盘值使门。奇就是神奇、奇迹之意。测事遇奇多有奇迹发生或有转机之意，再加上有值使门护卫则是百无禁忌，自然吉利。宜求财、拜官，出行、上任，交易、合作等。”\n" +
                "石建国《奇门遁甲最新实例解析》：“三奇得使就是天盘乙、丙、丁加临地盘值使门。”\n" +
                "杜新会《周易与婚姻》：“三奇得使：天盘三奇乙或丙、丁之一与值使门同宫，女方嫁妆丰厚高档。”（注：杜老师在这里看的是值使门，而不是地盘值使门。）\n" +
                "杨易营《奇门遁甲实例精讲》讲的是乙+己、乙+辛，加地盘值使门；丙+戊，丙+庚，加地盘值使门；丁+壬，丁+癸，加地盘值使门。特别指出：“三奇得使虽为吉格，但是它只能是在事物大凶时，稍向好的方向转化，而不至大凶。在事物大吉时，锦上添花。如果说事物大凶时，只一个三奇得使便转成大吉，这是不可能的。我们提倡全盘看问题，因此既不能遇到一个吉格就断吉，又不能遇到一个凶格就断凶，要综合判断，全面分析。”\n" +
                "林远舟老师比较赞同杨易营老师对三奇得使“要综合判断、全面分析”的观点。但其认为，这个值使不仅包含三奇加临地盘值使门，从《烟波钓叟歌》原文分析，也包含三奇加临天盘值使门落宫，更重要的是再遇到六甲即值符星的情况下，才是三奇得使。具体地说：就是乙+己，这个己是值符星甲戌己、乙+辛，这个辛是值符星甲午辛，同时再得到天盘或地盘值使门的情况下为乙奇得使。丙+戊，这个戊是值符星甲子戊、丙+庚，这个庚是值符星甲申庚，同时再得到天盘或地盘值使门的情况下为丙奇得使。丁+壬，这个壬是值符星甲辰壬、丁+癸，这个癸是值符星甲寅癸，同时再得到天盘或地盘值使门的情况下为丁奇得使。三奇得使如所临值使门是吉门，则应吉大；临凶门，应吉小。具体问题要具体分析。";
        list.add(sanQiDeShi);


        // Single-paragraph content with no "\n". Entries here alternate between this form and a
        // heading-plus-body form, and a display has to handle both the same way.
        CZDuanFaSubCategoryEntity yuNvShouMen = new CZDuanFaSubCategoryEntity();
        yuNvShouMen.c_id = "101102";
        yuNvShouMen.title = "玉女守门";
        yuNvShouMen.c_parent_id = "1011";
        yuNvShouMen.content = "天盘值使门加临地盘丁奇所在之宫位，为玉女守门。利于嫁娶、建造、宴会、经商、行军、埋伏、女人当家等。通常代表酒食、宴会、喜乐之事，亦代表女领导、女强人等信息。测婚姻时，值使门是婚姻关系的值班员，若与地盘丁奇同宫，就为玉女守门，遇此格则女人当家。古人有“切忌玉女守门，妻随人行”的说法，是说在终身局中出现了这个格局，男主人的小妾红杏出墙、跟人私通、私奔等。现代指情人、小三的情况。";
        list.add(yuNvShouMen);

        CZDuanFaSubCategoryEntity sanQiGuiRen = new CZDuanFaSubCategoryEntity();
        sanQiGuiRen.c_id = "101103";
        sanQiGuiRen.title = "三奇贵人";
        sanQiGuiRen.c_parent_id = "1011";
        // Like several later entries, this content opens with a heading line followed by "\n",
        // while others start straight with the body text. A view therefore shouldn't assume the
        // first line is always a heading.
        sanQiGuiRen.content = "三奇贵人升殿\n" +
                "乙奇临震为日出扶桑，有禄之乡是贵人，升于乙卯正殿；丙奇到离为月照端门，火旺之地是贵人，升于丙午正殿；丁奇临兑为星见西方，天之神位是贵人，升于丁酉正殿。以上三奇贵人升殿格局，乙丙丁三奇到而无开、休、生三吉门者，不可用，三奇升殿的宫门无迫、奇无墓才可用。三奇升殿宜于出师、远行、征讨、嫁娶、上梁竖柱、修造、埋葬、交易、求财、迁移等，凡事吉利，会吉门尤其吉祥。三奇贵人升殿特别利于上官、谒贵，生活中可代表人才得以重用，人才得到高层领导的接见等。";
        list.add(sanQiGuiRen);

        CZDuanFaSubCategoryEntity tianXianShiGe = new CZDuanFaSubCategoryEntity();
        // From here on the ids take the seven-character form. Nothing in this method rejects a
        // repeated id, so any new id has to be kept distinct by hand.
        tianXianShiGe.c_id = "1011003";
        tianXianShiGe.title = "天显时格";
        tianXianShiGe.c_parent_id = "1011";
        tianXianShiGe.content = "天显时格\n" +
                "甲己之日的甲子时、甲戌时，乙、庚之日的甲申时，丙、辛之日的甲午时，戊、癸之日的甲寅时，丁、壬之日的甲辰时。以上均是值事的六甲透出显现之时。顾名思义，就是天子（领导）出现之时。凡得天显时格者，大利谒贵，极容易见到高层领导、上司，又利敕免之事。一些资料上讲，天显时格“求财、远行、战事、上官、行兵等百事皆利”。但值得注意的是，天显时格在遇到六仪击刑、死+死、辛+辛、蓬+蓬等格局时，为凶不为吉。并且天显时格只是利收敛钱财、静候佳音等方面比较好，对于出行举事之类还是不利的。";
        list.add(tianXianShiGe);

        CZDuanFaSubCategoryEntity qiYouLuWei = new CZDuanFaSubCategoryEntity();
        qiYouLuWei.c_id = "1011004";
        qiYouLuWei.title = "奇游禄位";
        qiYouLuWei.c_parent_id = "1011";
        qiYouLuWei.content = "奇游禄位\n" +
                "乙奇到震宫、丙奇到巽宫、丁奇到离宫，此三者为奇游禄位吉格。若再合三吉门则大吉大利。凡得奇游禄位者，上官赴任、求财、谋为皆大利。可代表有才华之人找到了施展抱负的岗位、平台。";
        list.add(qiYouLuWei);

        CZDuanFaSubCategoryEntity huanYi = new CZDuanFaSubCategoryEntity();
        huanYi.c_id = "1011005";
        huanYi.title = "欢怡";
        huanYi.c_parent_id = "1011";
        huanYi.content = "乙、丙、丁三奇临六甲值符之宫为欢怡。值符宫本是全局的核心与主宰，现在再加上三奇来助，如虎添翼，人神喜乐。凡事谋为皆有利，抚恤将士，众情悦服。凡得欢怡者，必是人才得以重用之象。可代表有才华之人找到了最佳的展现个人能力的重要岗位。或者是高层领导得到了有真才实学的人来相佐。";
        list.add(huanYi);

        CZDuanFaSubCategoryEntity jiaoTai = new CZDuanFaSubCategoryEntity();
        jiaoTai.c_id = "1011006";
        jiaoTai.title = "交泰";
        jiaoTai.c_parent_id = "1011";
        // One of the shortest texts: a single sentence with no line break, showing that content
        // length varies widely between entries.
        jiaoTai.content = "乙奇加丁，丁奇加丙，遇吉门主客都吉，所谋所为百事皆利。";
        list.add(jiaoTai);

        CZDuanFaSubCategoryEntity xiangZuo = new CZDuanFaSubCategoryEntity();
        xiangZuo.c_id = "1011007";
        xiangZuo.title = "相佐";
        xiangZuo.c_parent_id = "1011";
        xiangZuo.content = "本旬值符加在地盘三奇之上为相佐。凡事有利，调兵派弁，军士效力，吉。假如说本轮值符为天任星落坤宫，若坤宫中地盘有乙奇。地盘主暗中，值符为说了算掌权的，又地盘有奇，有个有才华的人暗中助你，凡事有利。这时候容易遇见意外的惊喜和贵人相助，属于不期而遇的那一种或者说有外来的帮助的力量。地盘属于相对静止的，是你遇上他了。";
        list.add(xiangZuo);

        CZDuanFaSubCategoryEntity tianYunChangQi = new CZDuanFaSubCategoryEntity();
        tianYunChangQi.c_id = "1011008";
        tianYunChangQi.title = "天运昌气";
        tianYunChangQi.c_parent_id = "1011";
        tianYunChangQi.content = "天运昌气\n" +
                "天盘六丁加地盘六乙为昌气。遇吉门则主客皆有利，凡事为吉。木火通明，都是辅佐甲木的。三奇中丁奇最灵，现在又有乙奇给她能量，并肩作战，若再临上一个吉门，真是妙不可言，即使不遇到吉门也是很好的。";
        list.add(tianYunChangQi);

        CZDuanFaSubCategoryEntity qiYiXiangHe = new CZDuanFaSubCategoryEntity();
        qiYiXiangHe.c_id = "1011009";
        qiYiXiangHe.title = "奇仪相合";
        qiYiXiangHe.c_parent_id = "1011";
        qiYiXiangHe.content = "奇仪相合\n" +
                "乙庚、丙辛、丁壬为奇合，戊癸、甲己为仪合，得吉门凡事有和合之象。行兵宜激励士气，申盟约、招抚纳降，吉。有和平、和解、平分之意义。乙+庚、丙+辛、丁+壬共三组奇合。逢合，宜与人合作，讼事得和解，测婚姻有男女同居之意。测出行，则有被绊住之象。";
        list.add(qiYiXiangHe);

        CZDuanFaSubCategoryEntity menGongHeYi = new CZDuanFaSubCategoryEntity();
        menGongHeYi.c_id = "1011010";
        menGongHeYi.title = "门宫和义";
        menGongHeYi.c_parent_id = "1011";
        menGongHeYi.content = "门宫和义\n" +
                "和指的是门生宫，遇吉门凡事都吉。如开门落坎宫。宫生门为义，如开门落坤宫，为得地利。关于吉门，无论是宫生门（义）还是门生宫（和），凡事都是吉利的，是好上加好。对于凶门来讲，我们需要推敲一下了，比如死门落离宫，宫生门，“死+景：因文信、书契、财产事见官，先怒后喜，不凶”。惊门落坤宫：“惊+死，主因宅中怪异而生是非，凶”；惊门落艮宫：“惊+生：主因妇人生产或求财事惊扰、皆吉。”由此可见凶门被宫生，也不一定就大凶，也不一定就是“义”万事大吉了。再如，死门落乾宫，门生宫“死+开：见贵人、求印信文书事大利。”而落兑宫，也是门生宫却“死+惊：因官司不结，忧疑患病，凶。”，由此可见凶门生宫，不一定就“和”万事大吉，也不一定就大凶。我在实践中，是以门门克应，参考需要判断的事情来使用这些格局的。";
        list.add(menGongHeYi);

        CZDuanFaSubCategoryEntity tianFuJiShi = new CZDuanFaSubCategoryEntity();
        tianFuJiShi.c_id = "1011011";
        tianFuJiShi.title = "天辅吉时";
        tianFuJiShi.c_parent_id = "1011";
        tianFuJiShi.content = "甲己日的己巳时，乙庚日的甲申时，丙辛日的甲午时，丁壬日的甲辰时，戊癸日的甲寅时。以上为天辅大吉时。宜远行、迁移、求官、嫁娶等，百事皆可用。行兵征战必获大胜，即使刀斧在前，亦无危险，非常奇异。凡遇天辅吉时，敕免、避难、避兵均有利。";
        list.add(tianFuJiShi);

        CZDuanFaSubCategoryEntity sanZhaWuJia = new CZDuanFaSubCategoryEntity();
        sanZhaWuJia.c_id = "1011012";
        sanZhaWuJia.title = "三诈五假";
        sanZhaWuJia.c_parent_id = "1011";
        sanZhaWuJia.content = "三诈，即真诈、重诈、休诈。五假，即天假、地假、人假、神假（物假）、鬼假（神假）。\n" +
                "【真诈】乙、丙、丁三奇合开、休、生三门，临太阴为真诈。宜于施恩、隐遁、求仙、利于出师、招抚、设运机谋。\n" +
                "【重诈】乙、丙、丁三奇合开、休、生三吉门，临九地为重诈，宜于进人口、求财、拜官投爵，利出师、设计埋伏。\n" +
                "【休诈】乙、丙、丁三奇合开、休、生三吉门，临六合为休诈，宜合药治疫、祛邪祈祷。\n" +
                "以上真诈、重诈、休诈统称为“三诈”，嫁娶、远行、上官、赴任、商贾求财都吉利。三者中，以门为上，奇在其次，诈再次，奇门皆合者为上吉。\n" +
                "【天假】景门合三奇临九天为天假，宜于干贵进谒，上书献策，扬兵颁号，申明盟约。\n" +
                "【地假】杜门合丁、己、癸，临九地为地假，宜于潜伏、捕捉、修炼，临太阴宜派人搞间谍、侦探等事。临六合宜逃亡、躲灾避难。\n" +
                "【物假】伤门合丁、己、癸临六合为物假。宜于埋藏、祈祷、索取、捕捉、交易、伏藏。\n" +
                "【鬼假】死门合丁、己、癸临九地为鬼假，又为神假。有利于超荐、破土修茔、伐邪、狩猎。\n" +
                "【人假】惊门合六壬临九天为人假，有利于捕捉逃亡、搜擒匿寇。\n" +
                "以上天假、地假、物假、鬼假、人假统称为“五假”。所谓假，是指借锐气来用事，事情符合其气则用起来得利，否则谋为必凶。五假忌迫墓，这一点须慎记不忘。看日干、年命是否临上了三诈五假，临上你就可以设计。如果对方临上三诈五假克你，你明知道对方是假，但你破不了，你就“信以为真”了。逢三诈五假格在商战时，应制定计谋才可以取得胜利。测婚姻遇到三诈五假格，古代婚姻中称为“填房客”，所寻找的配偶必是有过婚姻史或同居史、有过性关系的人。\n" +
                "为便于记忆，林远舟编有“三诈五假歌”：\n" +
                "设诈总有乙丙丁，人盘吉门开休生。真阴重地休六合，天假三奇九天景。\n" +
                "地假九地丁己癸，巧遇杜门设伏兵。死门九地癸与己，鬼假神假索债行。\n" +
                "六合丁己伤物假，人假九天壬水惊。";

        // The longest structured entry. It has a definition line, then one bracket-marked line per
        // pattern, two summaries and a four-line verse, each separated by "\n", with no newline
        // after the final verse line.
        list.add(sanZhaWuJia);

        CZDuanFaSubCategoryEntity tianDun = new CZDuanFaSubCategoryEntity();
        tianDun.c_id = "1011013";
        tianDun.title = "天遁";
        tianDun.c_parent_id = "1011";
        tianDun.content = "丙奇、生门（开门、休门）合地盘丁奇为天遁（丙+丁）。这一方位得月精所弊，宜于祈祷求福，利于征战使敌人自败，上书献策、求官进职、修身隐迹、剪恶除暴、买卖、出行、婚姻、入宅往来大吉。经云：天遁生开合丙奇，六丁相会是佳期，月精所弊逢祥曜，万使为福皆可宜。乘天遁利于竞争、策划、建议、晋职、隐蔽企图、生意、出行，往来此方大吉。但要注意：若乘螣蛇，则主疑惑；临玄武、白虎，有可能出现灾难、疾病。破财。测房子风水时干或生门临天遁，主宅舆高大。";
        list.add(tianDun);

        CZDuanFaSubCategoryEntity diDun = new CZDuanFaSubCategoryEntity();
        diDun.c_id = "1011014";
        diDun.title = "地遁";
        diDun.c_parent_id = "1011";
        diDun.content = "乙奇、开门（生门、休门）会地盘六己为地遁（乙+己）。这一方位得日精所弊，宜于藏兵、立寨、安营、建置仓库、修造、修道求仙、出阵攻城、出行、埋葬、婚娶、求财等。经云：开门地遁大吉昌，乙奇合己正相当，人间百事皆宜举，大将屯营杀气刚。遇此格利隐藏企图、建立营业网点、造房、谋为百事比较吉利。若乘螣蛇，宜实行蛊惑人心之计；乘太阴，则有酒食饮宴之事；乘白虎，则斗打胜利；乘玄武，利取财物和探查隐私。测风水遇地遁，主房宅坚固稳重。";
        list.add(diDun);

        CZDuanFaSubCategoryEntity renDun = new CZDuanFaSubCategoryEntity();
        renDun.c_id = "1011015";
        renDun.title = "人遁";
        renDun.c_parent_id = "1011";
        renDun.content = "丁奇、休门合太阴为人遁。这一方位得星精所弊，可以隐形保身、受道成功、说敌和仇、偷营劫寨、密探设伏、上官谒贵、婚姻、交易等。经云：人遁休丁合太阴，星精所弊月华新，外兵探贼知原委，万事谋为总称心。遇此格，利于调查研究、隐蔽企图、和谈、招聘、经营等。乘天辅星、天英星要下雨；乘天冲星，打雷；乘天英星，主有闪电、病人危机等。";
        list.add(renDun);

        CZDuanFaSubCategoryEntity shenDun = new CZDuanFaSubCategoryEntity();
        shenDun.c_id = "1011016";
        shenDun.title = "神遁";
        shenDun.c_parent_id = "1011";
        shenDun.content = "丙奇、生门临九天为神遁。这一方位宜于祭祀祈神、建置坛场庙宇、塑画神像，求佛拜仙、许愿、利于攻伐、阴谋密计，以应神候。经云：格中神遁最难逢，大将行兵立见功，祭祀鬼神极灵验，人间百事福无穷。宜声东击西、商业策划、开路、塞河、培训等。";
        list.add(shenDun);

        CZDuanFaSubCategoryEntity guiDun = new CZDuanFaSubCategoryEntity();
        guiDun.c_id = "1011017";
        guiDun.title = "鬼遁";
        guiDun.c_parent_id = "1011";
        guiDun.content = "丁奇、杜门（开门）临九地为鬼遁。这一方位可以探机、偷营劫寨、设伏攻虚、暗伺动静、超亡荐孤、禳镇灾邪、治疗不详。经云：局中鬼遁用非轻，所用谋为主建功，大将若能知此诀，万人头上逞英雄。逢鬼遁，宜于出其不意、调研、设伏、攻虚、探查对方虚实、散布谣言、实施反间计等，对方不宜察觉。测阳宅风水，宅中有鬼。";
        list.add(guiDun);

        CZDuanFaSubCategoryEntity fengDun = new CZDuanFaSubCategoryEntity();
        fengDun.c_id = "1011018";
        fengDun.title = "风遁";
        fengDun.c_parent_id = "1011";
        fengDun.content = "乙奇合开、休、生三吉门，下临巽宫为风遁。这一方位宜于祈祷风雨、行垒战、立旌旗以应风侯，行兵利于火攻，用飞砂走石来对付敌军。经云：局中风遁可生风，赤壁鏖兵用火攻，藏遁设伏机密事，交头接耳总相通。亦做两全其美、顺水推舟之事，利出行、迁移。如风从西北方来，宜顺风击敌。如风从东南方来，敌人在东南方，则不可交战。";
        list.add(fengDun);

        CZDuanFaSubCategoryEntity yunDun = new CZDuanFaSubCategoryEntity();
        yunDun.c_id = "1011019";
        yunDun.title = "云遁";
        yunDun.c_parent_id = "1011";
        yunDun.content = "乙奇合开、休、生三吉门，临地盘六辛为云遁。这一方位利于求雨泽，助禾稼、建营寨、修仙炼道、云游。大将遇云遁，宜于遁藏、埋伏、掩袭，以应云候。经云：云遁三门合地辛，日奇到此被云遮，祈祷雨泽极灵应，大将值此可伏兵。遇此格，在不墓迫的情况下，宜隐蔽企图、临事不宜强求，要暗中算计对方而不被对方发现。";
        list.add(yunDun);

        CZDuanFaSubCategoryEntity longDun = new CZDuanFaSubCategoryEntity();
        longDun.c_id = "1011020";
        longDun.title = "龙遁";
        longDun.c_parent_id = "1011";
        longDun.content = "乙奇合开、休、生三门，临坎一宫或加地盘六癸为龙遁。这一方位，可以演练水军，把守河渡，密送机谋，造置水器，祈求雨泽，填堤塞河，修桥穿井、开渠放水，以应龙候。经云：龙能变化最为先，六乙休临坎水边，用此只宜操水战，满天雷震法中传。宜掩捕敌人、水战、修桥、打井。如打井，此处必有甘泉。临玄武主大雨成灾。要防奸细和贼盗。";
        list.add(longDun);

        CZDuanFaSubCategoryEntity huDun = new CZDuanFaSubCategoryEntity();
        huDun.c_id = "1011021";
        huDun.title = "虎遁";
        huDun.c_parent_id = "1011";
        huDun.content = "乙奇合休门（生门）加地盘六辛临艮宫或庚金临开门落兑宫，都称为虎遁。这一方位可以招安设伏、据险守隘、建立营寨、捕捉射猎、演武大战、祭风镇邪、驱除魔鬼，以应虎候。经云：虎遁原来在艮中，将军用此显英雄，探围突阵宜扬武，万里威风不暂停。测阳宅遇虎遁，家中出公检法司武职人才。遇此格，最宜隐蔽扩张销售渠道，宜于修筑建造、镇邪驱鬼、安宅出行等事。";
        list.add(huDun);

        CZDuanFaSubCategoryEntity tianSanMen = new CZDuanFaSubCategoryEntity();
        tianSanMen.c_id = "1011022";
        tianSanMen.title = "天三门";
        tianSanMen.c_parent_id = "1011";
        // Three literals run together as one paragraph, because there is no "\n" at the first two
        // joins. Only the bracketed note ends with "\n", so the trailing month-general order list
        // sits on its own line.
        tianSanMen.content = "出外避难出天门，天月将加时顺转轮，卯、未、酉宫为泊地，太冲之向此中分。" +
                "太冲卯、小吉未、从魁酉为天三门，宜于出行、征伐、避难，百事吉利。若被围困，消息不通，或打探细事，就以月将加用时，寻天盘上三神所临的方位，不被冲克这就是天门私路，任人出入，无人发现。方法是以月将加用时之上顺寻去，卯、未、酉上即为天三门。" +
                "（林远舟注解：如2007年12月15日现在为巳时。月将为“寅将”，在奇门九宫格中就把“寅”写在巽宫地支“巳”的位置，顺时针排布寅卯辰巳...则“卯”落在离宫的午位、“辰”落在坤宫的未位、“巳”落在坤宫的申位...可知“卯”落在午、“未”落在戌、“酉”落在子位。则原来地盘宫中的“午”“戌”“子”为“天三门”。则现在这个时辰，这三个位置是非常吉利的。如我兵战败，就可以从这三个方向逃跑。天三门所在的宫位不要被冲破，如现在是子月，则午离宫这个就不能用，而其他两个哪个为你所去为吉。如果你的年命加临此方为最吉。如果有个属鸡的，就可以加到“从魁酉”（地盘子）的方位，大吉。\n" +
                "十二月将顺序：登明亥、河魁戌、从魁酉、传送申、小吉未、胜光午、太乙已、天罡辰、太冲卯、功曹寅、大吉丑、神后子。";

        list.add(tianSanMen);

        CZDuanFaSubCategoryEntity diSiHu = new CZDuanFaSubCategoryEntity();
        diSiHu.c_id = "1011023";
        diSiHu.title = "地四户";
        diSiHu.c_parent_id = "1011";
        // Heading line, then the body as a single paragraph. The embedded sequence of twelve
        // officers is plain text and isn't parsed anywhere here.
        diSiHu.content = "地四户\n" +
                "地中四户法玄微，以建加时顺转移，除、定、危、开随所泊，任君此地好驱驰。除、定、危、开即是地四户。凡青龙黄道出行，有鬼神默默保佑。如己亥时，在亥位起建，顺排，建、除、满、平、定、执、破、危、成、收、开、闭。除定危开的落宫方位就是地四户的方位。地四户也叫（库）。是查地下通道用的，除、定、危、开，搬家、打扫卫生、搬东西用（除）；处理官司用（危）；定婚用（定）开业用（开）。";
        list.add(diSiHu);

        CZDuanFaSubCategoryEntity diSiMen = new CZDuanFaSubCategoryEntity();
        diSiMen.c_id = "1011024";
        diSiMen.title = "地私门";
        diSiMen.c_parent_id = "1011";
        // One long literal with no line breaks. Nothing limits content length, so a view must wrap
        // or scroll text of this size.
        diSiMen.content = "地私门，有隐藏潜伏的意义，取用出入举事为吉。但起贵神顺逆与六壬稍有不同，方法是先看占时哪一地支，如得辰、巳、午、未、申、酉时，用昼贵神；如得戌、亥、子、丑、寅、卯、时，用夜贵神。再以月将加在用时上，看贵人临于地盘哪一支上，如值亥、子、丑、寅、卯、辰宫，为阳贵神，顺行；在巳、午、未、申、酉、戌宫为阴贵神，逆行。求六合、太阴、太常所落地盘之宫，就是地私门。这在飞盘奇门上有用。取贵神之法，仍以甲戊庚牛羊，阳贵神起丑，阴贵神起未。此方法与六壬中贵神登天门、螣蛇堕水、朱雀投江、六合得地、勾陈入狱、等等不谋而合。六神藏而四煞没，用事光耀，无往不利。所以六壬无遁而不灵，遁甲无壬而不验，是为正理。";
        list.add(diSiMen);

        CZDuanFaSubCategoryEntity tianMaFang = new CZDuanFaSubCategoryEntity();
        tianMaFang.c_id = "1011025";
        tianMaFang.title = "天马方";
        tianMaFang.c_parent_id = "1011";
        // This entry and three others (tianSanMen, tingTingBaiHu, tianWangFang) all end with the
        // same month-general order line as a separate paragraph. The line is repeated literally in
        // each, so any change to it has to be made in all four places.
        tianMaFang.content = "天马方就是太冲的方位，法以天月将加占时，寻太冲在哪一方，即是太冲天马方。天马之下，有难可避，刀兵不能为害。太冲就是“太冲卯”所落宫的位置。（如2007年12月15日现在为巳时。月将为“寅将”，在奇门九宫格中就把“寅”写在巽宫地支“巳”的位置，顺时针排布寅卯辰巳...则“卯”落在离宫的午位、“辰”落在坤宫的未位、“巳”落在坤宫的申位...可知“卯”落在午。则“午”为太冲天马方）。\n" +
                "十二月将顺序：登明亥、河魁戌、从魁酉、传送申、小吉未、胜光午、太乙已、天罡辰、太冲卯、功曹寅、大吉丑、神后子。";
        list.add(tianMaFang);

        CZDuanFaSubCategoryEntity tingTingBaiHu = new CZDuanFaSubCategoryEntity();
        tingTingBaiHu.c_id = "1011026";
        // Callers see only the title string; the local variable name has no effect on output, and
        // the same holds for tianWangFang below.
        tingTingBaiHu.title = "亭亭白奸";
        tingTingBaiHu.c_parent_id = "1011";
        tingTingBaiHu.content = "亭亭，是天上的贵神，背对它而击其对冲为胜。用法是以天月将加时，神后（子）下为亭亭所居，背亭亭向白奸，百战百胜。白奸就是天狗孛星，简捷之法来查，神后（子）之下为亭亭，对冲之宫即是白奸。（上例，则为地盘的酉位为白奸方）让敌人坐白奸方，一个时辰一个变化。要不断的寻找自己有利的方向来行事，才能万无一失。\n" +
                "十二月将顺序：登明亥、河魁戌、从魁酉、传送申、小吉未、胜光午、太乙已、天罡辰、太冲卯、功曹寅、大吉丑、神后子。";
        list.add(tingTingBaiHu);

        CZDuanFaSubCategoryEntity tianWangFang = new CZDuanFaSubCategoryEntity();
        tianWangFang.c_id = "1011027";
        tianWangFang.title = "天罡方";
        tianWangFang.c_parent_id = "1011";
        // Long single paragraph followed by "\n" and the shared order line, matching the layout of
        // the three entries before it.
        tianWangFang.content = "天罡方如果在前，则天马、天门、地户不能出入。以天月将加占时，寻辰上所指之处冲出，自有出路。冲围突阵朝这一方不必惧怕。方法是月将加时，看天罡临孟为左，临仲为中，临季为右。孟虚，仲退，季实。就是将月将加时，寻天盘辰土所落之宫，该处则为“天罡方”。辰为龙，在战场上，你被四处包围了，从哪里能突围杀出血路，就是找敌兵最薄弱的环境，这就是辰所落之处。往这个方向就能冲出去。如果临四孟（寅申巳亥）主左侧；临四仲（子午卯酉）主中间。临四季（辰戌丑未）主右侧。如果你走迷路了，越走越危险或不容易辨别方向时，不管什么方向，临四孟你就往左边走，临四仲就往中间走，临四季就往右边走，就能找到出路。\n" +
                "十二月将顺序：登明亥、河魁戌、从魁酉、传送申、小吉未、胜光午、太乙已、天罡辰、太冲卯、功曹寅、大吉丑、神后子。";
        list.add(tianWangFang);

        CZDuanFaSubCategoryEntity tianYueJiang = new CZDuanFaSubCategoryEntity();
        tianYueJiang.c_id = "1011028";
        tianYueJiang.title = "天月将";
        tianYueJiang.c_parent_id = "1011";
        // Three literals joined without "\n", so this content is a single paragraph. Unlike the
        // four entries before it, it has no trailing order line.
        tianYueJiang.content = "天月将即是太阳。正月（雨水~春分）登明亥，二月（春分~谷雨）河魁戌，三月（谷雨~小满）从魁酉，四月（小满~夏至）传送申，五月（夏至~大暑）小吉未，六月（大暑~处暑）胜光午，七月（处暑~秋分）太乙巳，八月（秋分~霜降）天罡辰，九月（霜降~小雪）太冲卯，十月（小雪~冬至）功曹寅，十一月（冬至~大寒）大吉丑，十二月（大寒~雨水）神后子。" +
                "关于月将的求法：正月从雨水开始，以中气过宫交月将。如2007年12月15日，还没有到冬至，这里还在十月功曹寅，而不是十一月。" +
                "注意：月将与月建是不同的。";
        list.add(tianYueJiang);



        // Last entry added, so it becomes the final element of the returned list. The blank lines
        // above it carry no meaning.
        CZDuanFaSubCategoryEntity diYueJiang = new CZDuanFaSubCategoryEntity();
        diYueJiang.c_id = "1011029";
        diYueJiang.title = "地月将";
        diYueJiang.c_parent_id = "1011";
        diYueJiang.content = "地月将即是月建。正月建寅，二月建卯，三月建辰，四月建巳，五月建午，六月建未，七月建申，八月建酉，九月建戌，十月建亥，十一月建子，十二月建丑。";
        list.add(diYueJiang);

        // Returns the list directly with thirty entries in add order. Nothing here wraps it as
        // unmodifiable, so callers may change their copy.
        return list;
    }
}
