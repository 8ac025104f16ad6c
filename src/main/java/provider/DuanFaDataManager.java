package provider;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.List;

/**
 * A 断法 library: its parent categories and, per parent id, the sub-categories.
 */
public interface DuanFaDataManager {
    List<CZDuanFaCategoryEntity> getDuanFaParentCategories();

    List<CZDuanFaSubCategoryEntity> getDuanFaSubCategoriesWithPid(int pid);
}
