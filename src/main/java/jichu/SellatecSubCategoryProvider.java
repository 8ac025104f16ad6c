/*
 * Returns the sub-categories for parent "1002" from one call to pairSubCategories. The call gets
 * the two stem arrays, a label function for each side, and PatternTexts::describe as the text
 * source for a pair. The class keeps no state, so each call builds a fresh list.
 */
package jichu;

import app.sellatec.PatternTexts;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

import java.util.List;

/**
 * Sub-categories of parent "1002" (奇门天干): the stem-on-stem patterns of PatternTexts (上干 + 下干).
 * One sub-category per CZTianGan, one line "A+B：text" per pair the table answers.
 */
public class SellatecSubCategoryProvider implements DuanFaSubCategoryProvider {

    /**
     * All ten stems from 甲 to 癸 in order. With SECOND also ten long, up to 10 × 10 = 100 pairs are
     * put to PatternTexts.
     */
    private static final CZJuStaticDatas.CZTianGan[] FIRST = {CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};
    /**
     * Same content as FIRST, but a separate array, so either side can change without the other.
     */
    private static final CZJuStaticDatas.CZTianGan[] SECOND = {CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // g -> g.name supplies each stem's label for both the upper and the lower side.
        return DuanFaSubCategoryProvider.pairSubCategories("1002", FIRST, g -> g.name, SECOND, g -> g.name, PatternTexts::describe);
    }
}
