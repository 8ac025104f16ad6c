/*
 * Supplies the eight-gate sub-categories as a fixed table written in code. One method builds a new
 * list of eight entities, one per gate, and returns it. Each entity gets an id, a title, the
 * shared parent id "1009" and a block of reading text, all set directly on its public fields. No
 * state is kept between calls, so the table changes only when these literals are edited.
 */
package app.sellatec.subcategory;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 八门二级分类
 */
public class EightGatesSubCategories implements DuanFaSubCategoryProvider {
    /**
     * Builds the whole list on every call, so each caller gets its own list and its own entity
     * objects, and changing a returned entity does not affect the next call. The list always holds
     * exactly eight entries in the order they are added, with ids 100901 through 100908.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // Entries are added in the same order as their ids, so index i holds the entity whose id
        // ends in i+1. For example, index 0 holds 100901 and index 7 holds 100908.
        List<CZDuanFaSubCategoryEntity> czDuanFaSubCategorys = new ArrayList<>();

        CZDuanFaSubCategoryEntity entity = new CZDuanFaSubCategoryEntity();
        // Each id is the parent id followed by a two-digit position: "1009" + "01" gives "100901",
        // and the last gate, at position 08, gets "100908". Keep this pattern, and keep the ids
        // unique, when adding or reordering entries.
        entity.c_id = "100901";
        entity.title = "休门";
        // All eight entities share this parent id, which places them under the same top-level
        // category.
        entity.c_parent_id = "1009";
        // In this entry 壬 and 癸 share one line, so its second section has eight lines where every
        // other entry has nine. Code that splits the text into lines should not assume a fixed
        // line count per entry.
        entity.content =
                        "休加休：求才进人口，谒贵吉，朝见上官，修造大利。\n" +
                        "休加生：得阴人财物；于贵谋望，虽迟应吉。\n" +
                        "休加伤：上官主喜庆；求财则不易得；其它分产、变动等事亦不吉。\n" +
                        "休加杜：主破财、失物难寻。\n" +
                        "休加景：主谋望文书印信等事不成，反招口舌。\n" +
                        "休加死：主文印官事不吉，远行，僧道事不吉，占病凶。\n" +
                        "休加惊：主损财、招非并疾病惊恐事。\n" +
                        "休加开：主开张店铺及见贵，求财等事大吉。\n" +
                        "\n" +
                        "休加甲（戊）：财物和合。\n" +
                        "休加乙：求谋重，不得；求轻，可得。\n" +
                        "休加丙：文书和合喜庆。\n" +
                        "休加丁：百讼休歇。\n" +
                        "休加己：暗昧不宁。\n" +
                        "休加庚：文书词讼先结后解。\n" +
                        "休加辛：疾病退愈，失物不得。\n" +
                        "休加壬、癸：阴人词讼牵连。";
        // Each entity is added right after its fields are set, so the list order stays equal to
        // the id order. Each entry also has its own variable, so no object is reused between
        // entries.
        czDuanFaSubCategorys.add(entity);
        // The remaining seven entries repeat the same four assignments with the next position.
        // Only the id suffix, the title and the content differ from one entry to the next.
        CZDuanFaSubCategoryEntity entity1 = new CZDuanFaSubCategoryEntity();
        entity1.c_id = "100902";
        entity1.title = "生门";
        entity1.c_parent_id = "1009";
        // Every content string has two sections separated by an empty line. The first section
        // pairs this gate with each of the eight gates. It starts with the gate itself and then
        // follows this list's order, wrapping round at the end; here that gives 生, 伤, 杜, 景, 死, 惊,
        // 开, 休. The second section pairs the gate with the heavenly stems, with 甲 written together
        // with 戊. The last line has no trailing newline.
        entity1.content =
                        "生加生：主远行，求财，吉。\n" +
                        "生加伤：主亲友变动，道路不吉。\n" +
                        "生加杜：主阴谋、阴人损财，不利。\n" +
                        "生加景：主阴人、小口不宁及文书事。\n" +
                        "生加死：主田宅官司，病则主难救。\n" +
                        "生加惊：主尊长财产、词讼，病迟愈，吉。\n" +
                        "生加开：主见贵人，求财大发。\n" +
                        "生加休：主阴人处，谋财利。\n" +
                        "\n" +
                        "生加甲（戊）：嫁娶、谒贵，求财皆吉。\n" +
                        "生加乙：主阴人生产迟，吉。\n" +
                        "生加丙：贵人，印绶、婚姻、书信等喜事。\n" +
                        "生加丁：词讼、婚姻、财利，出行大吉。\n" +
                        "生加己：得贵人维护支持，吉。\n" +
                        "生加庚：财产争讼、破耗遗失。\n" +
                        "生加辛：主产妇疾病，后吉。\n" +
                        "生加壬：遗失财物，后得，捕盗易获。\n" +
                        "生加癸：主婚姻难成，余事皆吉。";
        czDuanFaSubCategorys.add(entity1);
        CZDuanFaSubCategoryEntity entity2 = new CZDuanFaSubCategoryEntity();
        entity2.c_id = "100903";
        entity2.title = "伤门";
        entity2.c_parent_id = "1009";
        // This gate is at position 03, so its first section runs 伤 to 开 and then wraps to 休 and 生.
        entity2.content =
                        "伤加伤：主变动、远行皆主折伤。\n" +
                        "伤加杜：主变动、失聪、官司、刑狱、百事凶。\n" +
                        "伤加景：主文书、印信、口舌、惹是生非。\n" +
                        "伤加死：主官司、印信凶，出行大忌，占病凶。\n" +
                        "伤加惊：主亲人疾病、惊忧，谋为不利，凶。\n" +
                        "伤加开：主见贵人、开张、走失、变动等事不利。\n" +
                        "伤加休：主男人变动或托人谋事，财名不利。\n" +
                        "伤加生：主房产、种植业等变动。\n" +
                        "\n" +
                        "伤加甲（戊）：失脱难获。\n" +
                        "伤加乙：求财不得，反盗耗失财。\n" +
                        "伤加丙：道路损失。\n" +
                        "伤加丁：印信不实。\n" +
                        "伤加己：财散人病。\n" +
                        "伤加庚：讼狱被刑杖。\n" +
                        "伤加辛：夫妻怀私怨怒。\n" +
                        "伤加壬：囚盗牵连。\n" +
                        "伤加癸：讼狱被冤，有理难伸。";
        czDuanFaSubCategorys.add(entity2);
        CZDuanFaSubCategoryEntity entity3 = new CZDuanFaSubCategoryEntity();
        entity3.c_id = "100904";
        entity3.title = "杜门";
        entity3.c_parent_id = "1009";
        entity3.content =
                        "杜加杜：主因父母疾病、田宅出脱事，凶。\n" +
                        "杜加景：主文书、印信阻隔，阳人小口疾病。\n" +
                        "杜加死：主田宅、文书失落，官司破财小凶。\n" +
                        "杜加惊：主门户内忧疑、惊恐、词讼事。\n" +
                        "杜加开：主见贵人、官长谋事，先破财后吉。\n" +
                        "杜加休：主求财小益。\n" +
                        "杜加生：主阳人小口破财，田宅求财不利。\n" +
                        "杜加伤：主兄弟田产破财。\n" +
                        "\n" +
                        "杜加甲（戊）：主谋事不易成，密处求财可得。\n" +
                        "杜加乙：主暗求财物，后则不明至讼。\n" +
                        "杜加丙：主文契遗失。\n" +
                        "杜加丁：主阳人讼狱。\n" +
                        "杜加己：主私谋取、害人、招非。\n" +
                        "杜加庚：因女人词讼被刑。\n" +
                        "杜加辛：主打伤人至词讼，阳人小口凶。\n" +
                        "杜加壬：主奸盗事凶。\n" +
                        "杜加癸：主百事皆阻，病者不食。";
        czDuanFaSubCategorys.add(entity3);
        CZDuanFaSubCategoryEntity entity4 = new CZDuanFaSubCategoryEntity();
        entity4.c_id = "100905";
        entity4.title = "景门";
        entity4.c_parent_id = "1009";
        // This gate is at position 05, so after 景 its first section goes through 死, 惊 and 开 before
        // wrapping to 休, 生, 伤 and 杜.
        entity4.content =
                        "景加景：主文状未动，有预先见之意，内有阳人、小口忧患。\n" +
                        "景加死：主官讼，争田宅事，多啾唧。\n" +
                        "景加惊：主官讼，女人小口疾病，凶。\n" +
                        "景加开：官人升迁，求文印事皆吉。\n" +
                        "景加休：主文书遗失，争讼不休。\n" +
                        "景加生：主阴人生产大喜，更主求财旺利，行人大吉。\n" +
                        "景加伤：主亲眷口舌，败财后平。\n" +
                        "景加杜：主失脱文书，败财后平。\n" +
                        "\n" +
                        "景加甲（戊）因财产至讼，远行则吉。\n" +
                        "景加乙：讼事不成。\n" +
                        "景加丙：文书急迫、火速不利。\n" +
                        "景加丁：主因文书、印状招非。\n" +
                        "景加己：官司牵连。\n" +
                        "景加庚：讼人自讼。\n" +
                        "景加辛：阴人词讼。\n" +
                        "景加壬：因贼牵连。\n" +
                        "景加癸：因奴婢受刑伤。";
        czDuanFaSubCategorys.add(entity4);
        CZDuanFaSubCategoryEntity entity5 = new CZDuanFaSubCategoryEntity();
        entity5.c_id = "100906";
        entity5.title = "死门";
        entity5.c_parent_id = "1009";
        // At position 06, the first section runs 死, 惊, 开, then wraps to 休, 生, 伤, 杜 and 景.
        entity5.content =
                        "死加死：主官事，无气、凶。\n" +
                        "死加惊：因官司事不结，忧疑患病凶。\n" +
                        "死加开：见贵人求文书、印信事利。\n" +
                        "死加休：主求财物事不吉，向僧道求方吉。\n" +
                        "死加生：主丧事，求财则得，占病死者复生。\n" +
                        "死加伤：官司变动遭刑杖凶。\n" +
                        "死加杜：破财，妇人风疾，腹肿。\n" +
                        "死加景：因文信、书契、财产事见官，先怒后喜不凶。\n" +
                        "\n" +
                        "死加甲（戊）：主作伪财。\n" +
                        "死加乙：求事不成。\n" +
                        "死加丙：信息忧疑。\n" +
                        "死加丁：老阳人疾病。\n" +
                        "死加己：主病讼牵连凶。\n" +
                        "死加庚：主女人生产、子母并凶。\n" +
                        "死加辛：主遭盗贼，失脱难获。\n" +
                        "死加壬：主讼人自讼自招。\n" +
                        "死加癸：主妇女嫁娶事凶。";
        czDuanFaSubCategorys.add(entity5);
        CZDuanFaSubCategoryEntity entity6 = new CZDuanFaSubCategoryEntity();
        entity6.c_id = "100907";
        entity6.title = "惊门";
        entity6.c_parent_id = "1009";
        entity6.content =
                        "惊加惊：主疾病、忧虑、惊疑、惊恐。\n" +
                        "惊加开：主忧疑，官事惊恐，见喜贵则不凶。\n" +
                        "惊加休：求财事或口舌事，迟吉。\n" +
                        "惊加生：主因妇人生产或求财而生惊忧，皆吉。\n" +
                        "惊加伤：主因商议同谋害人事泄，惹讼凶。\n" +
                        "惊加杜：失脱破财事，惊恐，不凶。\n" +
                        "惊加景：主讼词不息，小口疾病，凶。\n" +
                        "惊加死：因田宅中怪异而生是非，凶。\n" +
                        "\n" +
                        "惊加甲（戊）：损财、信阻。\n" +
                        "惊加乙：主谋财不得。\n" +
                        "惊加丙：主文书印信惊恐。\n" +
                        "惊加丁：词讼牵连。\n" +
                        "惊加己：恶犬伤人成讼。\n" +
                        "惊加庚：道路损伤、遇盗贼，凶。\n" +
                        "惊加辛：因女人成讼，凶。\n" +
                        "惊加壬：官司囚禁、病者大凶。\n" +
                        "惊加癸：主被贼盗，失物不获。";
        czDuanFaSubCategorys.add(entity6);
        CZDuanFaSubCategoryEntity entity7 = new CZDuanFaSubCategoryEntity();
        entity7.c_id = "100908";
        entity7.title = "开门";
        entity7.c_parent_id = "1009";
        // This gate is last, at position 08, so its first section wraps right after itself: 开, 休,
        // 生, 伤, 杜, 景, 死, 惊.
        entity7.content =
                        "开加开：主贵人、宝物、财喜、官运、事业皆吉。\n" +
                        "开加休：主见贵人、财喜、开张店铺、贸易大利。\n" +
                        "开加生；见贵人，谋望所求遂意。\n" +
                        "开加伤：主变动、更改、移徙等事，皆不吉。\n" +
                        "开加杜：主失脱文印、书契等，小凶。\n" +
                        "开加景：见贵人，因文书事不利。\n" +
                        "开加死：官司、惊忧、恶事，先忧后喜。\n" +
                        "开加惊：词讼、惊疑之事。\n" +
                        "\n" +
                        "开加甲（戊）：财名俱得。\n" +
                        "开加乙：小财可求。\n" +
                        "开加丙：贵人印绶。\n" +
                        "开加丁：远信必至。\n" +
                        "开加己：事绪不定。\n" +
                        "开加庚：道路词讼，谋为两歧。\n" +
                        "开加辛：阴人道路。\n" +
                        "开加壬：远行有失。\n" +
                        "开加癸：失财小凶。";
        // This is the eighth and final add, so the list reaches its full size of eight here.
        czDuanFaSubCategorys.add(entity7);
        // Returns the list built during this call, which is never null and never empty.
        return czDuanFaSubCategorys;
    }
}
