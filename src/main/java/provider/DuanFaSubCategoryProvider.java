package provider;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.List;

/**
 * The sub-categories (and their rule texts) of one 断法 parent category.
 */
public interface DuanFaSubCategoryProvider {
    List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories();
}
