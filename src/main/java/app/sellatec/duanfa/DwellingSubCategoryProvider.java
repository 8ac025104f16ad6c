package app.sellatec.duanfa;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "10" (阳宅风水). The project holds no rule texts for this category,
 * so the list is empty.
 */
public class DwellingSubCategoryProvider implements DuanFaSubCategoryProvider {

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        return new ArrayList<>();
    }
}
