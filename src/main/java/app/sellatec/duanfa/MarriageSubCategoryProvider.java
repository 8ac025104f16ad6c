package app.sellatec.duanfa;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "3" (恋爱婚姻). The project holds no rule texts for this category,
 * so the list is empty.
 */
public class MarriageSubCategoryProvider implements DuanFaSubCategoryProvider {

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        return new ArrayList<>();
    }
}
