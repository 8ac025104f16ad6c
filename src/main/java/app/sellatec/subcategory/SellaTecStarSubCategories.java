/*
 * Produces the sub-categories of parent "1005" by passing the nine stars and the eight gates to
 * DuanFaSubCategoryProvider.pairSubCategories. Each array comes with a lambda that reads its name
 * field, and StarGateFortune.getStarGateFortune serves as the lookup for each star and gate pair.
 */
package app.sellatec.subcategory;

import app.sellatec.StarGateFortune;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

import java.util.List;

/**
 * Sub-categories of parent "1005" (九星): the star-and-gate verses of StarGateFortune.
 * One sub-category per CZJiuXing, one line "A+B：text" per pair the table answers.
 */
public class SellaTecStarSubCategories implements DuanFaSubCategoryProvider {

    /**
     * Nine stars; this array's order is the order in which they reach pairSubCategories.
     */
    private static final CZJuStaticDatas.CZJiuXing[] FIRST = {CZJuStaticDatas.CZJiuXing.TIANPENG, CZJuStaticDatas.CZJiuXing.TIANREN, CZJuStaticDatas.CZJiuXing.TIANCHONG, CZJuStaticDatas.CZJiuXing.TIANFU, CZJuStaticDatas.CZJiuXing.TIANYING, CZJuStaticDatas.CZJiuXing.TIANRUI, CZJuStaticDatas.CZJiuXing.TIANZHU, CZJuStaticDatas.CZJiuXing.TIANXIN, CZJuStaticDatas.CZJiuXing.TIANQIN};
    /**
     * Eight gates, passed as the second member of each pair.
     */
    private static final CZJuStaticDatas.CZBaMen[] SECOND = {CZJuStaticDatas.CZBaMen.XIU, CZJuStaticDatas.CZBaMen.SHENG, CZJuStaticDatas.CZBaMen.SHANG, CZJuStaticDatas.CZBaMen.DU, CZJuStaticDatas.CZBaMen.JING_LI, CZJuStaticDatas.CZBaMen.SI, CZJuStaticDatas.CZBaMen.JING_DUI, CZJuStaticDatas.CZBaMen.KAI};

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // No result is cached; each call rebuilds the list through pairSubCategories.
        return DuanFaSubCategoryProvider.pairSubCategories("1005", FIRST, s -> s.name, SECOND, m -> m.name, StarGateFortune::getStarGateFortune);
    }
}
