/*
 * Builds a fixed catalogue of ten text entries that all belong to parent category "1016" and
 * returns them as a list. Each call of the single method makes a new ArrayList and new entity
 * objects. It fills four public fields on each entity and appends them in id order. No state is
 * kept between calls, so a caller may change its list without affecting later results. Every
 * content string is four lines joined by "\n", each starting with a label and a full-width colon.
 */
package app.sellatec.subcategory;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import provider.DuanFaSubCategoryProvider;

/**
 * Implements the provider interface with hard-coded data only. It declares no fields, so one
 * instance can serve any number of calls.
 */
public class DuanFaSubCategoryProviderImpl implements DuanFaSubCategoryProvider {

    /**
     * Returns exactly ten entries in a plain mutable ArrayList. List indices 0 to 9 match the ids
     * ending "01" to "10".
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // Entries are collected in insertion order, which is the order callers see when they
        // iterate the list.
        List<CZDuanFaSubCategoryEntity> datas = new ArrayList<>();

        // Each entry is created with the no-argument constructor and then filled field by field
        // through its public fields.
        CZDuanFaSubCategoryEntity item = new CZDuanFaSubCategoryEntity();
        // A child id is the parent id followed by a two-digit sequence number, so "1016" plus "01"
        // gives "101601". Under this scheme the next entry would be "101611".
        item.c_id = "101601";
        item.title = "正官";
        // Every entry repeats the same parent id, which links all ten entries to one parent
        // category.
        item.c_parent_id = "1016";
        // The four labelled sections are separate string literals joined with +. All but the last
        // end in "\n", so splitting the text on newlines gives exactly four lines with no empty
        // trailing line.
        item.content = "取象：代表男命之女儿、女命之丈夫，还主长官、学历、文才、选举、信用、管理、约束力、领导力、法律、守法、政府部门、学校、名誉、地位、事业、官非、慢性病、损财等。\n"
                + "心性：为喜时性情温顺、淳朴忠厚、心思细腻、正直负责、光明磊落、奉公守法、富有理性、自我约束力强；为忌时则流于刻板、墨守成规、意志不坚、缺乏自信、精神散漫。\n"
                + "主事：为喜主有名、有权力、有地位、事业发展、工作顺利、发财，能就职升官、名显扬达、贵气高；为忌主压力大、心情苦闷、压抑、破财、伤病灾、官灾，生活习惯变动、事不顺、意外不断。\n"
                + "功能：具有卫财、抑身、制劫（制住劫财）的作用。";
        datas.add(item);

        // A new entity is created before each fill because add stores the reference. Refilling the
        // previous object would leave every list slot pointing at one object that holds only the
        // last values written.
        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101602";
        item.title = "七杀";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之儿子、姐夫、妹夫、侄儿，女命之情人、再嫁丈夫、外祖母、夫之姐妹、儿媳妇，还主权力、官运、名利、军警、武职、伤残、疾病、牢狱、争斗、灾祸、急性病、小人、歹徒。\n"
                + "心性：为喜时具有侠义心、富有决断力、言出必行、积极向上、有开拓精神、善权谋、务实；为忌时则好斗、性格浮躁偏激、冲动、投机取巧、贪得无厌、自私自利。\n"
                + "主事：为喜主男命得长辈或领导提拔、经商发意外大财、得妻子助而升官发财，女命能找有财有势的丈夫；为忌主女命官杀混乱、易有色情之灾，兄弟手足易有刑伤，男命官运受损、压力大、易有意外灾难或病痛血光之灾。\n"
                + "功能：具有耗财、生印、攻身、制劫的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101603";
        item.title = "正印";
        item.c_parent_id = "1016";
        item.content = "取象：代表长辈、贵人、师长，男命之母亲，女命之祖父、女婿，还主文学、学业、学历、文化、教育、教师、书籍、秘书、护士、艺术、权力、地位、名誉、事业、靠山、合作、房屋。\n"
                + "心性：为喜时朴实忠厚、心性善良、富人情味、仁慈端庄、知性敏锐、注重内涵、有精神追求、内含不露、有随机应变能力；为忌时则缺乏独立自主精神、有依赖心、有利己主义思想、思想天真、多愁善感、优柔寡断、自尊心强、爱面子。\n"
                + "主事：为喜主提升、工作变好、文上有喜，生活安定无压力、有进修机会、贵人多助、长辈关怀、亲近宗教；为忌主疾病、破财、工作不顺、心情压抑，气色差、抵抗力弱、思考迟钝、上当损财。\n"
                + "功能：具有泄官煞、御伤保身的作用（如父母生身，为我之气源）。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101604";
        item.title = "偏印";
        item.c_parent_id = "1016";
        item.content = "取象：代表女命之母亲，男命之祖父或亲族长辈、意外帮助力量，还主继母、养母、长辈、教师、星相家、发明、创造、宗教、哲学、医药、偏执、失盗、文具、契约、印鉴、传票、偏业及偏业营业场所。\n"
                + "心性：为喜时领悟力与感受力强、警觉性高、擅长偏业与旁谋、善查言观色、心思细腻、精明干练、敏感度高、多福多寿；为忌时则缺乏持久耐力、做事三心二意、喜走捷径、不合群、同情心弱、缺少人情味、喜钻牛角尖。\n"
                + "主事：为喜主提升、工作变好、文上有喜，生活安定无压力、有空进修、贵人多助、长辈关怀、亲近宗教；为忌主疾病、破财、工作不顺、心情压抑，少运动、气色差、抵抗力弱、思考迟钝、上当损财。\n"
                + "功能：具有生身、泄官煞、御伤官、挫食神的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101605";
        item.title = "比肩";
        item.c_parent_id = "1016";
        item.content = "取象：代表朋友、兄弟、同辈，女命之姐妹，还主合作、股东、入伙、同事、手足兄弟、为人坦诚、良性竞争、独立性强、施展权势、独断专行、冲锋陷阵、运动员、流动行业。\n"
                + "心性：为喜时稳健刚毅、自我心强、果断、勤奋努力、勇敢冒险、积极进取、能辨是非、坚韧不拔；为忌时则乖僻寡合、行事以自我为中心、坚持己见、严厉刻薄、不通人情、多疑死板、虚荣。\n"
                + "主事：为喜主有人来访多、人缘好、客户增加、注意力集中，能升官、发财、得名得利；为忌主忙而无获、人来为财、常应酬体力透支、气色凶晦，生意差、破财、被倒债或赌输钱。\n"
                + "功能：具有帮身、泄印、耗官煞、争财争讼的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101606";
        item.title = "劫财";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之姐妹，女命之兄弟、朋友、同辈，还主冒险、投机、性急、欠思虑、贪小失大、好酒色、蛮不讲理、惹事非、不讲信用、是非口舌、犯小人、克妻、破财、晚婚。\n"
                + "心性：为喜时热诚坦直、自信乐观、坚韧志旺、奋斗不屈、心思敏捷、随机应变、口才好、有社交才华与创业雄心；为忌时则流于盲目、缺乏理智、蛮横冲动、鲁莽激烈、侵犯性强、说话直、不顾他人感受。\n"
                + "主事：为喜主有人来访多、人缘好、客户增加、注意力集中，能升官、发财、得名得利；为忌主忙而无获、人来为财、常应酬体力透支、气色凶晦，易有官司、生意差、被倒债或赌输钱。\n"
                + "功能：具有帮身、泄印耗官煞、夺财劫财的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101607";
        item.title = "食神";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之女婿、孙子、外公，女命之祖母、女儿，还主内向、天赋、才艺、平安、福气、口福、娱乐、运动、子女、财源。\n"
                + "心性：为喜时含蓄保守、性格开朗、聪明敏慧、深具灵性、度量宽宏、优游自足、通情达理、精神和畅、知礼孝顺、资性敦厚、重仁义、有审美能力；为忌时则虚伪、钻牛角尖、缺乏明辨是非能力、缺乏斗志、好逸恶劳。\n"
                + "主事：为喜主得上级重用提拔高升、有意外财源，得贵人或朋友兄弟帮助而成功、智慧能充分发挥；为忌主困难重重、判断易出错，为子女或配偶之事苦恼、投资失败，性格多疑、用尖锐话语待人。\n"
                + "功能：具有泄身生财、制煞损官的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101608";
        item.title = "伤官";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之祖母、孙女，女命之儿子、外祖父，还主外向、才华、技艺、表演、欲望、降职、免位、休学、失业、子女、开拓、新鲜感、技术、营销、官灾、违法、言辞刻薄。\n"
                + "心性：为喜时才思敏捷、领悟力高、理解力强、能言善辩、敢作敢为、口才极佳、才华横溢、追求完美、向往自由；为忌时则爱出风头、诡计多端、惹是生非、意志不坚定、优柔寡断、刻薄吝啬、气量狭窄、报复心强。\n"
                + "主事：为喜主浑身充溢干劲、易发财；为忌主伤病灾、破财、婚灾、口舌是非，生活忙碌、心生异动、脾气大，易与人口角、造成官非。\n"
                + "功能：具有泄身生财、制煞损官的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101609";
        item.title = "正财";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之妻子，女命之父亲，还主福禄、喜庆、现实、资产、理财能力、中介、外交、事业、富裕、钱财、健康、享受、物欲、占有欲。\n"
                + "心性：为喜时聪明诚实、脚踏实地、行事节约不浪费、安守本分、感情专一、情绪感知能力强、珍惜金钱、重视生活保障；为忌时则吝啬、小气、保守、魄力不足、喜斤斤计较、太坚守原则而死板、敏感、不懂得变通。\n"
                + "主事：为喜主事业顺利、得名得利、婚姻和睦，多物质享受、进财多、自力发展好；为忌主事业破败、身体不好、感情风波、婚姻不顺，为长辈亲人烦忧、心情差、失眠、体力消退。\n"
                + "功能：具有生官煞、泄食伤、制偏印、坏正印的作用。";
        datas.add(item);

        item = new CZDuanFaSubCategoryEntity();
        item.c_id = "101610";
        item.title = "偏财";
        item.c_parent_id = "1016";
        item.content = "取象：代表男命之父亲，女命之婆婆，还主财运、不劳而获、横财、外财、中奖、赌博、走私、情妇（男命）、妓女、豪爽、生活富裕、铺张浪费。\n"
                + "心性：为喜时慷慨豪迈、圆滑干练、机智敏锐、乐于助人、见义勇为、解囊相助、人缘佳、富交际手腕、眼光锐利；为忌时则虚伪虚荣、贪图享受、好吃懒做、好酒好色、用情不专、拜金主义。\n"
                + "主事：为喜主有意外之财、不劳而获、有邂逅之艳，职位高升、充满干劲、理财手腕好；为忌主钱财损耗、祸事多端、百事不如意，与父不睦或父有病，男命易生色情风波。\n"
                + "功能：具有生官煞、泄食伤、制偏印、破正印的作用。";
        datas.add(item);

        // The caller receives the newly built list directly, and this class keeps no reference to
        // it.
        return datas;
    }
}
