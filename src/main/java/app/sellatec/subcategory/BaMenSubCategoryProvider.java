/*
 * Builds the sub-category entries for parent "1006" as a list of entity objects. Each entity gets
 * its four public fields (c_id, title, c_parent_id, content) by direct assignment and is then
 * appended to the list. Control runs straight through one method, with no branches, loops or reads
 * of outside state. Each call allocates a new list and new entities, so a caller that edits or
 * reorders what it gets back does not change what the next call returns. The text bodies carry
 * their own line structure through embedded newlines.
 */
package app.sellatec.subcategory;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the fixed set of sub-category entries under parent "1006". Every entry is built from
 * literals, so the set never changes at run time and no input can make it fail.
 */
public class BaMenSubCategoryProvider implements DuanFaSubCategoryProvider {
    /**
     * Each body is a chain of string literals joined with +, which Java folds into one constant at
     * compile time. A call therefore builds no text, and its cost is one list and ten entity
     * objects.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {

        // The insertion order below is the order callers receive: the eight doors first, then the
        // door-stem table, then the centre-door note.
        List<CZDuanFaSubCategoryEntity> cZDuanFaSubCategoryEntities = new ArrayList<CZDuanFaSubCategoryEntity>();
        // 1006--start
        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1006 = new CZDuanFaSubCategoryEntity();
        // A child id is the parent id followed by a two-digit sequence, so "100601" is entry 01
        // under "1006". New ids must stay unique and follow this pattern. The variable suffixes do
        // not follow it and play no part in identity.
        czDuanFaSubCategoryEntity1006.c_id = "100601";
        // Each of the first eight titles is a two-character door name ending in 门. The same eight
        // names reappear as the "门：" line labels in the table entry "100609". The two are separate
        // literals, so renaming a door here must be repeated there to keep them matching.
        czDuanFaSubCategoryEntity1006.title = "休门";
        // Every entry in this method shares this parent id. A different value here would move the
        // entry out of this group.
        czDuanFaSubCategoryEntity1006.c_parent_id = "1006";
        // Line breaks inside the content are explicit "\n" characters. The first paragraph
        // introduces the door. Each later line starts with a label and a full-width colon, such as
        // "概念：" or "色彩：", and lists its items separated by the enumeration comma "、". New door
        // entries should keep the same labels in the same order.
        czDuanFaSubCategoryEntity1006.content = "休门位居正北坎宫，五行属水。坎宫处冬月最寒冷之季，万物休息冬眠，又坎水乃滋生万物之源。且坎水是一阳复始的起点，草木遇此萌动，故称为休门吉门。" +
                "\n休门---代表从容、稳定、休闲、清闲，还有持之以恒的意思，不能中断。只要不断的寻求最佳的行为和方法就能成功。休门并不代表不积极，而是不急不躁、始终如一的做一件事，就能成功。临休门的人，主清闲，富贵。休门代表政府中人，琐碎的事情缠身，政府部门的事务与水一样不会平息。休门做贵人时，一定是权贵之人。而值符做贵人的，可能就是临时帮你一把的人。做事临休门，你有贵人相帮，可以找政府部门的人帮忙。" +
                "\n休门利于求见领导、谒见贵人、托人办事、上官赴任、嫁娶出行、经商建造，但不利于急进，不利行刑断狱。奇门遁甲中休门代表休养生息的场所、贵人、有人相助、离退休人员、公职之人、事务工作者、轻闲之人、美容、美容器材、美容装饰、人流、人多的地方、睡觉休息、调试调理、修饰。求见领导选择在休门最好，追求时尚、工作轻闲、休闲、安静、休养、临水的场所、按摩、过度了就是懒散退废，（休门的美容是内部调理，景门的美容是外表涂抹）、脑子、河流、水上运动、死亡、不动、娱乐场所、修理、夜晚、音乐会、电影院、月亮、火车、运输、漂亮的男子、安静的场所、休闲的服装。具体象意如下：" +
                "\n概念：休养生息、休闲、懒散、旅游、休息、漫不经心、调养、调理、整理、美容、美发、死亡。" +
                "\n人物：品质高贵之人、美容美发、修理工、营养师、白领、金领、护士、护理人员、离退休人员、清闲休闲之人、懒散之人、睡觉者、死人。" +
                "\n形态：漂亮、美丽、气质好、语音偏低、语速偏慢、着装宽松、休闲、半睁着眼的人、不慌不忙。" +
                "\n性情：安然、漫不经心、懒散倦怠、性情温顺、没有活力。" +
                "\n人体：生殖系统、泌尿系统、循环系统。" +
                "\n动物：金鱼、毛虫、蜗牛、水牛、黄牛等性情温顺、动作缓慢的动物、水中动物、栖息在沼泽中的动物、喜水的动物。" +
                "\n植物：水草、白菜、青菜、萝卜、芹菜、黄瓜、西瓜等含水量大的植物。" +
                "\n静物：饮料、酒、油、盐、酱油、醋、调料、水、油器、汽油、煤油、柴油、润滑油等液体物质；布匹、绳索、衣物、棉花海绵等松软物质；船、汽车、火车、自行车、电瓶车、摩托车等运输工具；钟表、风扇、洗衣机、空调等能动的家电。" +
                "\n地理：水池、水景、河流、海滨等有水的场所、车站、码头等运输地方；广场、公园、酒吧、娱乐厅等休闲的地方；名人居所、卧室、客厅、疗养院等休息的地方。" +
                "\n天时：雨天、冬天、星期天、节假日。" +
                "\n色彩：蓝色、黑色。";
        // Each entry is added right after its fields are set. Leaving out this call would build
        // the entity but never return it.
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1006);

        // The blocks from here on repeat the first block's four assignments and single add. Only
        // the id's last two digits, the title and the body change between them.
        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1007 = new CZDuanFaSubCategoryEntity();
        // Every id in this method has six digits, so comparing ids as strings gives the same order
        // as comparing them as numbers: "100602" sorts after "100601" and before "100603", which
        // matches the order in which the entries are added.
        czDuanFaSubCategoryEntity1007.c_id = "100602";
        czDuanFaSubCategoryEntity1007.title = "生门";
        czDuanFaSubCategoryEntity1007.c_parent_id = "1006";
        // This body keeps the first door's label layout with one exception: its "动物：" and "植物："
        // items share a single line. Splitting on "\n" and reading one label per line would
        // therefore find the plant list inside the animal line.
        czDuanFaSubCategoryEntity1007.content = "生门位居东北艮宫，五属为土。艮是寅位，古人云“万物回春柄指寅”，天开子位，地僻丑位，人生寅位，天气至此，三阳开泰，万物复生。因此生门为最吉祥之门。三大战役的首战辽沈战役奠定了新中国的诞生，而辽沈战役正是从生门打响。" +
                "\n一般遇到生门为吉利，生门遇到庚+丙(贼必来)为得财，并不是临甲子戊得财。有些情况特殊，如人家买房子也临生门。但是如果测疾病治疗后还临生门或手术后，天芮星临生门，则不理想。如果是伤灾或意外灾害临生门则是比较好的。得病，天芮星临生门不好，说明病情有深入发展。而用神临生门则吉。生门是生命之所，主希望，奇迹发生。临生门，去办事，有生机，有契机，所以说生门为财。生门属土，土主财。物质是土里生长出来的。生门的钱财，是生长的钱财，是活钱。而临甲子戊，则是倒霉的钱，往下走，是花钱。最后是“雾里看花”。逢戊，必花钱。明戊，明花；暗戊，暗花。在风水上来讲，一个是来水，一个是去水。" +
                "\n生门利于见官求官、求财经商、嫁娶迁移、出行旅游、修造建屋、利于搞房地产开发、种养殖业、田产交易。但不利于埋葬治丧、求问阴宅风水。用神、算命临生门财名双利、财运超脱。代表生长、生活、有生长生活的强烈愿望、生孩子、（戊加己在兑宫或临天芮加生门就是乳房长肉瘤）钱的含义、利润、生产、动的含义、生机勃勃、哺育、生活的场所、房子、生活的空间、有人在的地方、希望、家庭美满、财力旺盛、勤恳、山的含义、乳汁。" +
                "\n奇门遁甲中生门代表生意人、经理、老板、有钱之人、财务人员、房屋建筑、利息利润、活着的人、土地田产、产业等。具体象意如下：" +
                "\n概念：延续、靠山、利润、利息、效益、学习、工作、经商、生意、生活、生产、生存、生长、活着。" +
                "\n人物：工作者、生产者、劳动者、生意人、学生、孕妇、从事金融机构者、经理人、领导人、管理者。" +
                "\n形态：方脸、厚唇、鼻子方直、乐观向上。" +
                "\n性情：忠厚、守时、诚恳、乐观、稳重、有经济头脑。" +
                "\n人体：鼻、嘴、胃、脾、肠。" +
                "\n动物：泛指一切动物。植物：泛指一切植物。" +
                "\n静物：利于人们生活所需的一切物品。" +
                "\n地理：生活的地方，如房屋、桥梁、街道、公园；生产的地方，如工厂、农场、渔场；商品交易场所，如：商店、销售部、交易市场等。" +
                "\n天时：云、雾、阴天。" +
                "\n色彩：黄色。";
        // Entries are appended in id order, so a list index is the id's last two digits minus one.
        // This entry, "100602", lands at index 1.
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1007);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1008 = new CZDuanFaSubCategoryEntity();
        // Ids are typed by hand rather than derived from position. Inserting an entry mid-list
        // therefore means renumbering every later id to keep list order and id order the same.
        czDuanFaSubCategoryEntity1008.c_id = "100603";
        czDuanFaSubCategoryEntity1008.title = "伤门";
        czDuanFaSubCategoryEntity1008.c_parent_id = "1006";
        // Before the labelled lines, this body has four free-text lines, against three in the
        // first door; across the eight doors the count is three or four. In every door, though,
        // the line just before "概念：" ends with "具体象意如下：", so that marker, not a line position,
        // locates the start of the labelled section.
        czDuanFaSubCategoryEntity1008.content = "伤门位居东方震宫，五行属木。为凶门。震卦主动，动则易伤又时值春分之时，嫩甲发生，精液外出，发至皮表，从而造成元气外泄太过所谓外华而内虚，极易受伤，故称为伤门为凶门。" +
                "\n伤门-----也代表能力非凡，伤门具有杀伤力，也代表影响力。临伤门的人，敢作敢为、敢出头、有能力，最适合去给人谈判，接洽一些事。同时，伤门也代表伤害和破坏力。伤门是突然受到了伤害，容易伤寒，感冒、受伤。临伤门，事情再好，也会突然出现打击和意外破坏的事。代表破坏，伤心，伤脑筋，也代表伤疤。代表公安干警。临伤门，如果再遇白虎，六仪击刑，刑格之类，格局组合凶，是自己受到伤害。而遇到的是值符等格局组合吉，是伤别人，而你自己不一定受伤。你们可以多检验一些出现车祸的例子，当能量旺相，即上乘值符、九星旺相临伤门，你出的车祸都是撞别人。自身能量强，三奇六仪旺相有力，又临吉神，出车祸时，是伤别人。如果临伤门，三奇六仪又入墓、击刑、逢空或刑格，则容易伤自己和自我伤害。不仅伤门如此。临惊门，你可能是恶人先告状，还是要看格局组合的吉凶。是你对别人造成的影响，还是别人对你造成的影响。" +
                "\n伤门适宜捕捉、索债、赌博、戏耍、收敛财货、渔猎等。不宜出行、经商求财、修造建筑贸易、嫁娶。算命临伤门只求平安、守旧、出行易有伤灾。测事多有难投进程、多阻隔，凡吉利之事临伤门皆不可为。" +
                "\n奇门遁甲中伤门代表公安捕盗、讨债人、竞争对手、汽车船只、司机、驾驶员、身体受伤部位、砸伤、伤心、忧伤、伤感、伤灾、肿块、硬物、难度、阻隔、别人或他人受伤、公检法系统、军队、伤痕、捕猎、船、喜好运动、车祸、骑车人（摩托车）、打架、赌博、收购、挑逗、猎人、火车、斗牛、搏斗、木棒、疤痕、伤人的动物狼、乐器、勤奋、多动少静、容易对对方造成伤害、性子急、武器、凶器、运动员、逮捕证。具体象意如下：" +
                "\n概念：损害、消耗、妨碍、受伤、伤心、伤痛、抓捕、索取、赌博、戏耍、挑逗、收敛财货、渔猎。" +
                "\n人物：公安、军警、斗殴、讨债人、竞争对手、伤心人、驾驶员、手术医生、受伤者。" +
                "\n形态：威严、恐惧、难看、丑陋、长方脸、面部少有笑容，健壮。" +
                "\n性情：性情直爽、不拐弯抹角、雷厉风行、易怒、暴躁、粗野。" +
                "\n人体：脚、手、肝、胆、筋、眼、伤疤、做过手术的部位。" +
                "\n动物：狮子、老虎、狗、鹰、豹子、蚊子、跳蚤、马蜂等一切能够伤人和骚扰人的动物。" +
                "\n植物：仙人掌、金虎、刺梅、荆棘、玫瑰、月季、蝎子草、茅草等一切容易炸伤、拉伤、刺伤人的植物花草。" +
                "\n静物：刀、剑、剪子、针、枪、炮、子弹、弓箭、锐器、炸药、武器、毒药、毒气、等一切使人伤亡的物质；破裂不完整的物质。" +
                "\n地理：破坏的道路、危险的环境、悬崖、屠宰厂、医院、停车场、化工厂、兵工厂、公安局、检察院、法院、危险品生产存放地。" +
                "\n天时：春天、早晨、风、雷电。" +
                "\n色彩：青色、绿色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1008);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1009 = new CZDuanFaSubCategoryEntity();
        czDuanFaSubCategoryEntity1009.c_id = "100604";
        czDuanFaSubCategoryEntity1009.title = "杜门";
        czDuanFaSubCategoryEntity1009.c_parent_id = "1006";
        // Here a run of hyphens after "杜门" appears in the middle of a paragraph rather than at a
        // line start. A hyphen run is therefore not a reliable marker of where a line begins.
        czDuanFaSubCategoryEntity1009.content = "杜门位居东南巽宫，五行为木。杜有阻塞之意，因我国东南方为大海（古代以西安为中心），大陆到海边就杜塞不通，因此称之为杜门。杜门为小凶之门亦为中平，适宜躲灾避难、捕盗、捉贼、防洪筑提、学习技业、钻研科技。" +
                "\n杜门又为阻碍、停滞。测运多为事业有阻、困难重重。在行为决策上，不管是吉门还是凶门，都应该做到有进有退。比如说，临杜门，有人说应该保守，这是不对的。有时候应退缩保守；有时候也应该积极主动的突破屏障。杜门如同一道屏障，你突破了它，就能成功。就像伏吟局，满盘伏吟，进退维谷，如果你咬牙进一下，就可以突破伏吟的这种状态。杜门是保守的、封闭的，但如果你凝聚很大的能量来突破这个屏障，就能成功。而大多数事物都是在突破性发展和变动的情况下，才产生的机遇和发展。所以说，临上消极信息时，储备力量突然一击是比较好的策略，而且杜门还有一个特性，临杜门要寻求策略性、密谋策划，要想方法。杜门----是从空间、环境方面来说明影响事物的因素。杜门为堵住的意思。画地为牢。引申为现在的公检法司等限制人身自由的部门；也代表消息不灵，保密，闭塞，阻塞等。古人讲：“杜门无事好逃藏”。杜门也代表技术。也代表房屋，楼房，桥梁，隧道。杜字就是土木工程。" +
                "\n奇门遁甲中杜门代表公检法、保安、部队服役之人、武官、军队、警察、退伍转业军人、具有保密性质的学位、技术人员、修炼之人、气功师、僧道。测病为中风、血栓。测人为性格内向、不爱言语。测出行闭塞不通。代表隐藏、摭盖、掩盖、堵、技术、不爱说话、不情愿、不同意、技术性工作、公检法工作、不高兴、大坝、花草、武术、哑巴、绿地、行走不通、书包、伪装、太阳落山（万物渐渐隐藏在夜幕中）、化妆美容、隔离、面具、隐居、大雪遮盖了、技术性的、学习性的、隐蔽性的、僧道、修炼、血的脂肪。具体象意如下：" +
                "\n概念：阻塞、阻止、困难、限制、闭塞、隐藏、覆盖、遮掩、关闭、断绝、技术、艺技、体会到的、感觉到的、意识到的、想象到的。" +
                "\n人物：技术人员、理论工作者、心理学者、管理学者、佛教徒、基督徒、从事神的工作、气功师、僧道、公检法、安全保密人员、狱警、军人、聋哑人、中风者。" +
                "\n形态：晦涩、呆滞、神色黯然。" +
                "\n性情：不爱言语、心平气和、文静内向。" +
                "\n人体：呼吸系统、肝、胆、筋、大脑、神经、循环系统不畅或被堵塞的部位。" +
                "\n动物：夜行动物，如：黄鼠狼、老鼠、猫、狗、猫头鹰、蚊子。" +
                "\n植物：小草、庄稼、树木、苔藓植物。" +
                "\n静物：书籍、报刊、门窗、瓶塞、瓶盖、衣物、被子、窗帘、内衣、胸罩、电子芯片。" +
                "\n地理：堤坝、围墙、隔离带、绿篱、通道、闸口、门槛、闭塞之地、交通拥堵之地。" +
                "\n天时：风、空气、气流、气旋。" +
                "\n色彩：绿色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1009);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1010 = new CZDuanFaSubCategoryEntity();
        czDuanFaSubCategoryEntity1010.c_id = "100605";
        czDuanFaSubCategoryEntity1010.title = "景门";
        czDuanFaSubCategoryEntity1010.c_parent_id = "1006";
        // Two consecutive lines here start with "景门" followed by hyphen runs of different length,
        // four and then five. Code matching a fixed run of hyphens would catch only one of them.
        czDuanFaSubCategoryEntity1010.content = "景门位居南方离宫，五行属火。正值夏日景色怡人之时，又烈日难耐。南方一年四季草木繁茂，故古人将位居南方离宫之门称为景门。景门多主血光、口舌、流血事件，但亦为小吉，宜建议献策、选用人才、获取信息、宣传、广告、探寻市场、扩大声名、饮酒游乐、朋友聚会。" +
                "\n景门----表示信息、计划、渠道、宣传；遇到景门要多沟通才比较好。自己的能力达不到，哪怕这个人无用，也要想尽办法与人沟通。遇到景门要多沟通、多宣传、多自我表现。" +
                "\n景门-----景色宜人。也代表血光。南京大屠杀等3次大流血事件（建文帝，太平天国，南京大屠杀）。景门，代表通讯，音讯，消息，信息传递的所有东西，旅游。景门如果落在巽，坤，艮三个宫，最容易出现血光之灾。景门不可旺，旺则有血光。因为这三个位置，都能发挥景门凶的作用。" +
                "\n奇门遁甲中景门所代表娱乐场所、繁华地带、电影、电视、电话、电子产品、手机、图画、文书、书籍、美容院、酒店、通信设施、起诉书、考卷，测人为漂亮爱说、能歌善舞、从事文艺之人。测事多与血光之灾和婚姻、饮乐有关、与火有关、发热的东西、晚霞、景色的东西、用眼看的东西、饱眼福的东西、刺眼睛、美丽的花、鲜艳的、辩论、景色、演戏、数码、花店、导演。具体象意如下：" +
                "\n概念：文化、文书、漂亮、火光、流血、风景、旅游、远景、前程。" +
                "\n人物：文化人、作家、文学家、诗人、漂亮的人、美容美发师、美容者、旅游者、烫伤者、烧伤者、电信类工作者、电子产品生产经营者、广告人、策划人、影视行业人、信息行业人、文秘、图书管理等。" +
                "\n形态：漂亮、红脸、脸尖形、身体偏瘦。" +
                "\n性情：心直口快、脾气急躁、虚心处事、知书达理。" +
                "\n人体：血液、心脏、小肠、眼睛。" +
                "\n动物：雉鸡、孔雀、雄鹰、鸟类、观赏鱼、观赏动物等一切漂亮的生物。" +
                "\n植物：漂亮的花卉、植物、盆景。" +
                "\n静物：图书、图画、照片、图片、灯光、艺术品、首饰、时装、文件、合同、证书、颜料、油漆、美容美发用品、书画用品、书籍、烟火爆竹、霓虹灯、电影机、电视机、投影机。" +
                "\n地理：旅游景区、公园、繁华街道、电影院、戏院、歌舞厅、美容院、娱乐场所、酒吧、歌厅、电视制作发射中心、美容、装饰、风景区、为风景、烟花、爆竹、霓虹灯、灯光。" +
                "\n天时：太阳、晴天、炎热、中午。" +
                "\n色彩：红色、赤色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1010);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1011 = new CZDuanFaSubCategoryEntity();
        czDuanFaSubCategoryEntity1011.c_id = "100606";
        czDuanFaSubCategoryEntity1011.title = "死门";
        czDuanFaSubCategoryEntity1011.c_parent_id = "1006";
        // Item counts under a label differ from door to door. For example, "色彩：" lists three
        // colours here against two for the first door, so nothing should assume a fixed number of
        // items per label.
        czDuanFaSubCategoryEntity1011.content = "死门位居西南坤宫，五行属土。正值秋季来临，万物春种秋收，春生秋死，又死门与艮宫生门相对，故为死门。死门为凶门，不利吉事，只宜吊死送丧，刑杀征战，捕猎杀牲。" +
                "\n死门-----“蜀道难，难于上青天”，鸟无人烟，是难以生存之意。也有闭塞的意思。死门临白虎，来测命（不是测事），则命上有凶丧孝服之事，有亲人去世。凶门都有两种性质。死门，也代表没有希望，缺少生机，也代表神佛，死人。释迦牟尼也临死门。死门也代表神秘信息。如果测风水，时干临死门，则房子有神秘物质或阴性信息。死门也代表垃圾、废旧物品等。死门-----是最不好的，代表消极的，没有希望的事物。但是临死门，可以多拜神佛、烧烧香，能缓解一下心理压力。民间的燒纸钱，也能得到心理安慰或得到死人的帮助。有一次有人想送礼临死门，林老师让他送神佛比较好。死门也代表身上的疣子、伤疤之类。" +
                "\n奇门遁甲中死门代表死人、死尸、地皮、坟墓、疤痕、死肉、锁、屠户、行刑之人、救死扶伤等。测病临庚多为癌症、一切不动的东西、雕塑、大地、没人住的地方、活佛、宇宙、子弹、殡葬用品、木偶、死心眼、冷酷的。具体象意如下：" +
                "\n概念：执着、不灵活、没有变化、丧失生命、没有生命、不可调和、固定不变、不可周转、断了念头、鬼神。" +
                "\n人物：故去的人、执着的人、不灵活的人、死板的人、不能变通的人、固执的人、无药可救的人、行刑之人、屠夫、救死扶伤的人。" +
                "\n形态：脸色呆板、木纳、不灵活、死板。" +
                "\n性情：固执迟钝、稳重保守、死心眼、死气沉沉、死不认账、一条路走到黑、不灵活。" +
                "\n人体：一般指没有活力的部位、病灶部位、死疤、死肉、癌症、肿块、肿瘤等部位。" +
                "\n动物：牛、羊、动物的尸体。" +
                "\n植物：松树、柏树等生长缓慢的树、有病的植物、干枯的植物。" +
                "\n静物：雕塑、神佛、偶像、木偶、玩具、死人照片、锁、凶器、刀、枪、剑、炸弹、绳索、枷锁、医疗器械、墓碑、俑。" +
                "\n地理：地皮、坟墓、屠宰厂、玩具厂、雕塑厂、不住人的空房、停尸间、医院、刑场。" +
                "\n天时：云、雾、雨。" +
                "\n色彩：灰色、黑色、蓝色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1011);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1012 = new CZDuanFaSubCategoryEntity();
        czDuanFaSubCategoryEntity1012.c_id = "100607";
        czDuanFaSubCategoryEntity1012.title = "惊门";
        czDuanFaSubCategoryEntity1012.c_parent_id = "1006";
        // Some items carry a note in full-width parentheses, such as "白杨（沙沙）" under "植物：". The
        // note contains no "、", so splitting a line on that comma keeps each note attached to its
        // item.
        czDuanFaSubCategoryEntity1012.content = "惊门位居西方兑宫，五行属金。正当秋分，寒露霜降值时，金秋寒露肃杀，草木面临凋蔽，一片惊恐萧瑟之象，又兑为泽、为破损、为口舌是非，故名为惊门。" +
                "\n惊门----如官鬼爻持世一样，再有把握的事情，也难免惊恐不安、犹豫，忐忑不安。惊门主口舌是非、害怕、担心，主争讼、议论纷纷。人逢惊门心不安。惊门主争讼、惊恐、担心、犹疑、创伤、官非口舌，忐忑不安之事，适宜斗讼官司、掩捕盗贼、蛊惑乱众、设疑伏兵、赌博游戏，其余事不可为。" +
                "\n奇门遁甲中惊门代表官司口舌是非缠绕，诉讼律师，教师、歌星、唱歌、演说、播音员、音响、唱片、心惊肉跳、心律不齐、担心的事、说的、乐器、喊叫、惊讶、惊叫，吃惊打架，发声的器物、钟、打电话、纪检监察人员、专家、公安局、法院、教室、军警、冷酷、叫喊、狼嚎、喇叭、辩论、舌战、乐队。具体象意如下：" +
                "\n概念：惊恐、奇怪、刺激、吃惊、诧异、惊慌、恐慌、声音、官非、口舌是非、抖讼、忧疑、音乐、响声。" +
                "\n人物：律师、教师、歌星、纪检监察人员、心律不齐之人、哮喘之人。" +
                "\n形态：瞠目结舌状、大眼睛、嘴闭不上、呆若木鸡状。" +
                "\n性情：能说会道、声音宏亮、惊恐不安、担惊受怕、忐忑不安、心事重重、心惊肉跳。" +
                "\n人体：心脏、喉咙、声带、肺、肠。" +
                "\n动物：蝉、蛙、蝈蝈、蟋蟀、黄鹂、麻雀、等一切善于鸣叫的生物。" +
                "\n植物：白杨（沙沙）、松树（松涛阵阵）。" +
                "\n静物：风铃、钟、音响、电视、电话、钟表、乐器、鞭炮、一切能发声的物体。" +
                "\n地理：闹事、汽车噪声的街道、公安局、检察院、法院、歌厅、影院、娱乐场所、球场、草场、乐器厂、兵工厂、炸药厂、一切能够发声的场所。" +
                "\n天时：雷电。" +
                "\n色彩：白色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1012);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1013 = new CZDuanFaSubCategoryEntity();
        // The door descriptions put 开门 eighth, while every block of the table entry lists 开门 first
        // and then the other seven in this method's order. The two entries order the doors
        // differently, so neither can be indexed by the other's positions.
        czDuanFaSubCategoryEntity1013.c_id = "100608";
        czDuanFaSubCategoryEntity1013.title = "开门";
        czDuanFaSubCategoryEntity1013.c_parent_id = "1006";
        // Like the other seven door bodies, this one ends with the "色彩：" line and no trailing
        // newline. Splitting the text on "\n" therefore yields no empty last element.
        czDuanFaSubCategoryEntity1013.content = "开门位居乾宫，五行属金。乾为天门又为八卦之首，乾纳甲、壬，甲又为十干之首，乾位有亥水，为资生万物之初，又是甲木长生之地，有万物开始之意。古人称之为开门为大吉之门。临开门就是开始之意，如预测一个事情临上了开门，首先有一个基础面，即这个事情马上要做了或已经开始做了，或者说公开了。开门有动态的信息，临开门都是有些事情要行为了，但这并不是说临开门就能做好。如果开门门迫、入墓，只能是开始了，并不一定做得好。而且开门利客不利主，代表积极的、主动的信息，要主动的寻求最佳的时机。林老师讲：前段有个易友为得财，整天去生门方向转悠，但也没有得到财。其实，我们做预测的人，这是一个职业是工作，你应该往开门方向去转悠。做生意、贸易的去生门方向比较好。开门有开创，公开之意。临开门的人，心里藏不住事，开放式的，不能保密。大方，公正，有什么说什么，有什么事做什么事。临开门，最基本的性质要从事业上着手。开门属金，乾为天，所以，开门也可以代表飞机。开门代表手术，开刀，隐私的地方被公开。开门还代表工作，公检法，政府部门。" +
                "\n开门利于坐地求财、开业经商、出行旅游、升学考试、婚嫁乔迁、建筑贸易、治病求医、庆典赏功、惩恶伐异、谋求大计、举事皆顺利通畅、官讼得理、寻人得见、利于求民求财、百事称心。" +
                "\n奇门遁甲中开门代表公门人、有公职之人、公司企业、厂矿、工作单位、文官、领导、创业者、店铺、门市、法院、法官、检察院、审判庭、出行为飞机、家宅为西北门路、开学典礼、开会、开工厂、名人、白领、暴露、创业、打开分离、开机、开商店、开店铺、开公司、舒展、开花、开放、张开、警察、开车、开船、开刀、开窗、做手术、开洞、开朗、开水、开心、开展工作、开始。具体象意如下：" +
                "\n概念：公开、暴露、舒展、宽广、开放、开创、开始、开明、开朗、打开、手术、驾驶、顺利、通畅、经营、经济、升迁、出行、学业、婚嫁、贸易、庆典、谋求。" +
                "\n人物：领导、公务员、白领、名人、公司企业老板、文官、创业者、法官、检察官、司机、生意人、外科医生。" +
                "\n形态：脸方顶圆、鼻正口方、上身长直、不怒而威。" +
                "\n性情：豁达爽朗、谈吐不凡、坦诚无私、性情愉快、无所拘束、意志活跃、思想开放、通情达理、容易沟通、讲情重义、自尊心强、勤奋好学。" +
                "\n人体：头、肺、大肠、脊椎、骨骼、皮肤。" +
                "\n动物：虎、狮、豹、马、天鹅、龙。" +
                "\n植物：高大之树、结果实的植物。" +
                "\n静物：金银饰品、贵重物品、圆形物品。" +
                "\n地理：高亢之地、开阔之地、高大建筑物、名人居所、领导办公室、矿场、工作单位、店铺、门市、法院、检察院、审判庭、飞机场、车站、码头、又代表公司的大门。" +
                "\n天时：晴空万里、天高云淡、傍晚、秋天。" +
                "\n色彩：白色、金色。";
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1013);

        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1014 = new CZDuanFaSubCategoryEntity();
        // The ninth entry is a lookup table rather than a door description, so its text has a
        // different shape from the eight above.
        czDuanFaSubCategoryEntity1014.c_id = "100609";
        // This title has four characters and is not one of the eight door names, so it matches
        // none of the "门：" labels inside its own table.
        czDuanFaSubCategoryEntity1014.title = "门干克应";
        // Keeping the table under the same parent means a consumer that groups entries by
        // c_parent_id gets it together with the doors rather than in a separate group.
        czDuanFaSubCategoryEntity1014.c_parent_id = "1006";
        // The layout is nine blocks, one per stem, in the order 乙 丙 丁 戊 己 庚 辛 壬 癸. Each block is a
        // "【X+八门】" heading followed by exactly eight "门：" lines, always in the order 开 休 生 伤 杜 景 死
        // 惊. That gives 9 × 8 = 72 result lines. A blank line, written as the "\n" before each
        // heading after the first, separates the blocks, and the final line has no trailing
        // newline. Code that splits this text should rely on that shape.
        czDuanFaSubCategoryEntity1014.content = "【乙+八门】\n" +
                "开门：小财可求。\n" +
                "休门：求谋重不得；求轻，可得。\n" +
                "生门：主阴人生产，迟吉。\n" +
                "伤门：主求谋不得，反防盗失财。\n" +
                "杜门：主暗求男人财物，得主不明致讼。\n" +
                "景门：讼事不成。\n" +
                "死门：主求事不成。\n" +
                "惊门：主谋财不得。\n" +
                "\n【丙+八门】\n" +
                "开门：贵人印绶。\n" +
                "休门：文书和合喜庆。\n" +
                "生门：主贵人印绶、婚姻、书信喜事。\n" +
                "伤门：主道路损失。\n" +
                "杜门：主文契遗失。\n" +
                "景门：主文书急迫，火速不利。\n" +
                "死门：主信息忧疑。\n" +
                "惊门：主文书印信惊恐。\n" +
                "\n【丁+八门】\n" +
                "开门：远信必至。\n" +
                "休门：百讼休歇。\n" +
                "生门：主词讼、婚姻、财利大吉。\n" +
                "伤门：主音信不实。\n" +
                "杜门：主男人讼狱。\n" +
                "景门：主因文书印状招非。\n" +
                "死门：主老阳人疾病。\n" +
                "惊门：主词讼牵连。\n" +
                "\n【戊+八门】\n" +
                "开门：财名俱得。\n" +
                "休门：财务和合。\n" +
                "生门：嫁娶、求财、竭贵皆吉。\n" +
                "伤门：失脱难获。\n" +
                "杜门：谋事不成、密处求财得。\n" +
                "景门：因财产词讼，远行吉。\n" +
                "死门：主作伪财。\n" +
                "惊门：主损财、信阻。\n" +
                "\n【己+八门】\n" +
                "开门：事序不定。\n" +
                "休门：暗昧不宁。\n" +
                "生门：主得贵人维持，吉。\n" +
                "伤门：主财散人死。\n" +
                "杜门：主因私谋害人招非。\n" +
                "景门：主官司牵连。\n" +
                "死门：主病讼牵连不已，凶。\n" +
                "惊门：主恶犬伤人成讼。\n" +
                "\n【庚+八门】\n" +
                "开门：道路词讼，谋为两歧。\n" +
                "休门：文书词讼，先结后解。\n" +
                "生门：主财产争讼破产，不利。\n" +
                "伤门：主讼狱被刑仗，凶。\n" +
                "杜门：因女人讼狱被刑。\n" +
                "景门：主讼人自讼。\n" +
                "死门：主女人生产，母子俱凶。\n" +
                "惊门：主道路损折，遇盗贼。\n" +
                "\n【辛+八门】\n" +
                "开门：阴人道路。\n" +
                "休门：疾病退愈，失物不得。\n" +
                "生门：主产妇疾病，后吉。\n" +
                "伤门：主夫妻怀私恚怨。\n" +
                "杜门：主打伤人，词讼，男人小口凶。\n" +
                "景门：主阴人词讼。\n" +
                "死门：主盗贼失脱难获。\n" +
                "惊门：主女人成讼，凶。\n" +
                "\n【壬+八门】\n" +
                "开门：远行有失，防破财。\n" +
                "休门：阴人词讼牵连。\n" +
                "生门：主遗失财后得，贼盗易获。\n" +
                "伤门：因囚盗牵连。\n" +
                "杜门：主奸盗事，凶。\n" +
                "景门：主因贼牵连。\n" +
                "死门：主讼人自讼自招。\n" +
                "惊门：主官司囚禁，病者大凶。\n" +
                "\n【癸+八门】\n" +
                "开门：阴人失财小凶。\n" +
                "休门：阴人词讼牵连。\n" +
                "生门：婚姻不成，余事皆吉。\n" +
                "伤门：主讼狱被冤，有利难伸。\n" +
                "杜门：主百事皆阻，病者不食。\n" +
                "景门：主因奴婢受刑。\n" +
                "死门：主妇女嫁娶事凶。\n" +
                "惊门：主被盗，事物难获。";
        // Added ninth, the table sits at index 8, between the last door at index 7 and the closing
        // note.
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1014);


        CZDuanFaSubCategoryEntity czDuanFaSubCategoryEntity1015 = new CZDuanFaSubCategoryEntity();
        // This is the tenth and last entry, "100610", so the next entry would take "100611".
        czDuanFaSubCategoryEntity1015.c_id = "100610";
        // This title also ends in 门 but is not one of the eight door names, so a trailing 门 alone
        // does not mark an entry as a door description.
        czDuanFaSubCategoryEntity1015.title = "飞盘中门";
        // The note takes the same parent as the rest, which keeps it in this group even though its
        // body follows neither the door layout nor the table layout.
        czDuanFaSubCategoryEntity1015.c_parent_id = "1006";
        // Part of this text is line-based verse, and part is a passage where single spaces rather
        // than punctuation separate the phrases. Whitespace here is content and must not be
        // collapsed or trimmed.
        czDuanFaSubCategoryEntity1015.content = "飞盘奇门中存一中门\n" +
                "书云：\n" +
                "八门休死伤与杜 五开惊生景俱足\n" +
                "休生开兮为吉门 伤杜景死惊凶户\n" +
                "惟有中五无吉凶 逢之仍属没门路\n" +
                "有门有路尚可游 无门无路休展步\n" +
                "开 阴极阳生  休 一阳来复 生 开阳资物 三者皆阳气之动 故谓之吉也 伤 阳泄精华 杜 阳极阴始 景 一阴始结 死 阳气已消 惊 阴作肃杀 五者乃阴气之凝 故谓之凶也 五 皇极之位 安宁之阙 与百官巡狩八方 所以在处即帝座宫宸 而常人遇之非吉之有 但又无门无路而步则何由得展也 故以避之为宜。\n" +
                "现代文就是中门，就是困住了，无门无路。";
        // This last append places the note at index 9. Nothing is added after it, so the list's
        // size equals the number of add calls in this method.
        cZDuanFaSubCategoryEntities.add(czDuanFaSubCategoryEntity1015);

        // The list always holds ten entries and is never null or empty.
        return cZDuanFaSubCategoryEntities;
    }

}
