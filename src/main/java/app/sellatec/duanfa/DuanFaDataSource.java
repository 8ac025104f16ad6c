/*
 * Supplies the DuanFa sub-category list from hard-coded data. Each call builds a new mutable list
 * holding one entry, id "1501" under parent "15", with fixed text, so callers may change the list
 * without affecting later calls.
 */
package app.sellatec.duanfa;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import provider.DuanFaSubCategoryProvider;

public class DuanFaDataSource implements DuanFaSubCategoryProvider {

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        List<CZDuanFaSubCategoryEntity> categories = new ArrayList<>();

        CZDuanFaSubCategoryEntity item1 = new CZDuanFaSubCategoryEntity();
        item1.c_id = "1501";
        item1.title = "关于古籍";
        item1.c_parent_id = "15";
        item1.content = "现在愿意或者能研究进古籍的朋友不多，但亦有易友在寻各种奇门古籍看。明远志不在做阅读软件，故不提供软件内的古籍阅览。若易友有需要可以联系我们，我们分类整理好的古籍电子版均可以分享给你，你通过其它专业阅读软件阅读效果体验都更好。可以通过App我——》“联系我们”获取。";
        categories.add(item1);

        return categories;
    }
}
