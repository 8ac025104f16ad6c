package provider;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The sub-categories (and their rule texts) of one 断法 parent category.
 */
public interface DuanFaSubCategoryProvider {
    List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories();

    /**
     * One sub-category per entry of first (id parentId + its 1-based position, two digits), one line
     * "A+B：text" per entry of second the table answers; an entry with no line at all is left out.
     */
    static <A, B> List<CZDuanFaSubCategoryEntity> pairSubCategories(String parentId, A[] first, Function<A, String> firstName,
                                                                     B[] second, Function<B, String> secondName, BiFunction<A, B, String> table) {
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();
        for (int i = 0; i < first.length; i++) {
            StringBuilder content = new StringBuilder();
            for (B b : second) {
                String text = table.apply(first[i], b);
                if (text == null) {
                    continue;
                }
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(firstName.apply(first[i])).append("+").append(secondName.apply(b)).append("：").append(text);
            }
            if (content.length() == 0) {
                continue;
            }
            CZDuanFaSubCategoryEntity entity = new CZDuanFaSubCategoryEntity();
            entity.c_id = parentId + String.format("%02d", i + 1);
            entity.title = firstName.apply(first[i]);
            entity.c_parent_id = parentId;
            entity.content = content.toString();
            list.add(entity);
        }
        return list;
    }
}
