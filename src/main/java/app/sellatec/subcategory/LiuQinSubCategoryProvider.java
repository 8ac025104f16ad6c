/*
 * Builds the five entries under parent "1015" and returns them from getDuanFaSubCategories; each
 * entry gets an id, a title, the parent id and a text of four sections headed 概念, 人物, 事物 and 人体.
 * No field is kept between calls, so every call allocates fresh entities and concatenates the
 * texts again.
 */
package app.sellatec.subcategory;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the five sub-categories filed under parent "1015". Each call builds and returns a new
 * list.
 */
public class LiuQinSubCategoryProvider implements DuanFaSubCategoryProvider {

    /**
     * Returns a mutable list with no shared state, so sorting or editing it in a caller cannot
     * change what the next call returns.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // Entries come back in the order they are added, 101501 through 101505.
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();

        // 官鬼
        CZDuanFaSubCategoryEntity dfscE1 = new CZDuanFaSubCategoryEntity();
        // Each child ID is the parent ID plus a two-digit index, e.g. "1015" + "01" = "101501".
        // Keep this pattern when adding entries.
        dfscE1.c_id = "101501";
        dfscE1.title = "官鬼";
        // Must equal the first four characters of c_id; every entry in this list uses "1015".
        dfscE1.c_parent_id = "1015";
        // Each section ends with "\n" except the last, so the text has no trailing newline.
        String content1= "";
            // The sections come in the same order in every entry (概念, 人物, 事物, 人体), so a section
            // can be picked by its position after splitting on "\n".
            content1 += "概念：象征权力、忧患、疾病与约束。正面为官员、上司、丈夫等带来约束与机遇的角色，负面则为小人、盗贼、疾病等造成危害的存在；物象上对应官司、职位、灾祸等具有强制性或危险性的事物。\n";
            content1 += "人物：丈夫、男人、官府、公安、司法部门、上级领导、盗贼、坏人、逃犯、乱党、主人、死者、女人之丈夫和丈夫的兄弟、害我者、于我有害者。\n";
            content1 += "事物：功名、名次、名字、官司、公家、官位、工作、升学、职业、雷电、雾、烟、鬼神、尸体、官职、工作事业、邪祟、灾祸、忧愁、杂念、烦恼、心机伎俩、险阻。\n";
            content1 += "人体：病灶、病毒、病因、疼痛、忧虑、疑惑、忧患、痛苦、风波、惊吓。";
        dfscE1.content = content1;
        list.add(dfscE1);

        // 父母
        CZDuanFaSubCategoryEntity dfscE2 = new CZDuanFaSubCategoryEntity();
        // The same ID and parent layout as the first entry, with index "02".
        dfscE2.c_id = "101502";
        dfscE2.title = "父母";
        dfscE2.c_parent_id = "1015";
        // Built the same way as the first text: four sections, the last one without a trailing
        // "\n".
        String content2= "";
        content2 += "概念：象征长辈、文书、庇护与根基。包括父母、祖辈等直系长辈，也涵盖师长、上司等具有指导与庇护作用的角色；物象上对应文书、契约、房屋、车辆等承载生活基础或信息的事物。\n";
        content2 += "人物：父母、爷爷、奶奶、姥姥、姥爷、姑妈、姑夫、姨妈、姨夫、舅妈、舅舅、老师、义父、义母、岳父、岳母、长辈、老人、主人、扶助我的德高望重者、与父母同辈者、亲近的老人。\n";
        content2 += "事物：天地、土地、坟墓、城池、围墙、房舍、建筑、工程、自行车、汽车、火车、船、飞机等交通工具，雨、雪、雨衣、雨伞、衣服、鞋帽、布匹、头巾、口罩、报告、文章、文件、书籍、报纸、信件、合同、信息、消息、信号、学校、医院、病房、被褥、床单、工作单位、衙门、家宅、居住处、村镇、舟车、行李雨具、文章、学业、功课、升学考试、学问、学术、知识、成绩、书籍、数据、契约、信函、印章、档案、手续、护照、技术、勤劳、艰辛劳苦、劳累操心、佛心。\n";
        content2 += "人体：头、面部、胸、背、腹、臀部。";
        dfscE2.content = content2;
        list.add(dfscE2);

        // 兄弟
        CZDuanFaSubCategoryEntity dfscE3 = new CZDuanFaSubCategoryEntity();
        dfscE3.c_id = "101503";
        dfscE3.title = "兄弟";
        dfscE3.c_parent_id = "1015";
        String content3= "";
        content3 += "概念：象征同辈亲属、朋友伙伴，亦代表竞争、消耗与助力。\n";
        content3 += "人物：兄弟、姐妹、同辈亲朋好友、伙伴与我竞争者、竞选者、想取代我者、谋我财或破费我财者等。\n";
        content3 += "事物：阻隔、竞争、破财、贪财、赌博、抢劫、争夺、破耗、虚诈、讹诈、破耗消耗、口舌、是非争吵、风云、门户、厕所、墙壁。\n";
        content3 += "人体：手臂、胳膊、腿、脚、牙、胃、肩、膀胱。";
        dfscE3.content = content3;
        list.add(dfscE3);

        // 子孙
        CZDuanFaSubCategoryEntity dfscE4 = new CZDuanFaSubCategoryEntity();
        dfscE4.c_id = "101504";
        dfscE4.title = "子孙";
        dfscE4.c_parent_id = "1015";
        String content4= "";
        content4 += "概念：象征晚辈、喜悦、技艺与自由。人事象征来看，子孙爻既包括子女、晚辈等亲属，也涵盖徒弟、下属、医生、僧道等具有辅助或解忧作用的角色；物象上对应医药、娱乐、动物、日月星辰等具有生发性或带来愉悦的事物。\n";
        // This one literal holds both the 人物 and the 事物 sections, joined by an embedded "\n", so
        // this text still splits on "\n" into the same four sections as the other entries.
        content4 += "人物：儿女、子孙、孩子、婴儿、晚辈、后代、侄女、侄儿、外甥、徒弟、部下、下属、良将、僧道、出家人、教徒、士兵、公安、医生、术士、巫师、气功师、巫婆、神汉、捉捕盗贼者。\n事物：生意买卖中的客户顾客、购买者、禽虫、六畜、动物、福神、财源、生财之源、生财之道、解忧之神、福德宝爻、道路、走廊、日、月、星、辰、晴天、饮酒、快乐、娱乐、无忧无虑、消遥自在、享乐、养尊处优、游乐、游玩、玩耍、医药、营养、药品、咒符。\n";
        content4 += "人体：乳房、五官、小便、食道、呼吸道、气管、眼、耳、口、鼻、血管、毛孔、肠、生殖器、骨髓。";
        dfscE4.content = content4;
        list.add(dfscE4);

        // 妻财
        CZDuanFaSubCategoryEntity dfscE5 = new CZDuanFaSubCategoryEntity();
        // Last entry; a sixth would take id "101506" under the same pattern.
        dfscE5.c_id = "101505";
        dfscE5.title = "妻财";
        dfscE5.c_parent_id = "1015";
        String content5= "";
        content5 += "概念：经商求财、婚姻嫁娶相关利好现象，生财之源、生财之道。象征财物、配偶、资源与供养。\n";
        content5 += "人物：妻子、爱人、女性、恋爱对象、女友、奴仆、保姆、佣人、随从、雇员、兄弟之妻、男仆、女仆、财物管理者。\n";
        content5 += "事物：财产、资金、经济、价格、钱币、器物、仓库、粮食、灶、厨房、植物、货物、嫁妆、俸禄、工资、收入、报酬、费用、道理、脏物、装载物品、珠宝、首饰、日用品、晴天、毛发、饮食、钱财、货物珠宝、金银、食物、物资、物品、盈利、利息。\n";
        content5 += "人体：腰、肛门、脾胃（主消化相关）、血液、呼吸、眼泪、屎尿、汗水、乳汁、鼻涕、津液。";
        dfscE5.content = content5;
        list.add(dfscE5);
        // The list holds exactly the five entries added above, in ascending id order, as a plain
        // ArrayList the caller may modify.
        return list;
    }
}
