package shizhan;

import app.sellatec.OmenTexts;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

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
        return DuanFaSubCategoryProvider.pairSubCategories("7", FIRST, m -> m.name, SECOND, m -> m.name, OmenTexts::getEncounterOmen);
    }
}
