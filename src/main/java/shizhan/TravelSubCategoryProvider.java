package shizhan;

import app.sellatec.OmenTexts;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "7" (出行出国): the omens met on the way for a pair of gates, from OmenTexts.
 * One sub-category per CZBaMen, one line "A+B：text" per pair the table answers.
 */
public class TravelSubCategoryProvider implements DuanFaSubCategoryProvider {

    private static final CZJuStaticDatas.CZBaMen[] FIRST = {CZJuStaticDatas.CZBaMen.XIU, CZJuStaticDatas.CZBaMen.SHENG, CZJuStaticDatas.CZBaMen.SHANG, CZJuStaticDatas.CZBaMen.DU, CZJuStaticDatas.CZBaMen.JING_LI, CZJuStaticDatas.CZBaMen.SI, CZJuStaticDatas.CZBaMen.JING_DUI, CZJuStaticDatas.CZBaMen.KAI};
    private static final CZJuStaticDatas.CZBaMen[] SECOND = {CZJuStaticDatas.CZBaMen.XIU, CZJuStaticDatas.CZBaMen.SHENG, CZJuStaticDatas.CZBaMen.SHANG, CZJuStaticDatas.CZBaMen.DU, CZJuStaticDatas.CZBaMen.JING_LI, CZJuStaticDatas.CZBaMen.SI, CZJuStaticDatas.CZBaMen.JING_DUI, CZJuStaticDatas.CZBaMen.KAI};

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();
        for (int i = 0; i < FIRST.length; i++) {
            StringBuilder content = new StringBuilder();
            for (CZJuStaticDatas.CZBaMen second : SECOND) {
                String text = OmenTexts.getEncounterOmen(FIRST[i], second);
                if (text == null) {
                    continue;
                }
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(FIRST[i].name).append("+").append(second.name).append("：").append(text);
            }
            if (content.length() == 0) {
                continue;
            }
            CZDuanFaSubCategoryEntity entity = new CZDuanFaSubCategoryEntity();
            entity.c_id = String.format("7%02d", i + 1);
            entity.title = FIRST[i].name;
            entity.c_parent_id = "7";
            entity.content = content.toString();
            list.add(entity);
        }
        return list;
    }
}
