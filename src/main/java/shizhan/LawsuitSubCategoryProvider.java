package shizhan;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "8" (官司诉讼). The project holds no rule texts for this category,
 * so the list is empty.
 */
public class LawsuitSubCategoryProvider implements DuanFaSubCategoryProvider {

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        return new ArrayList<>();
    }
}
