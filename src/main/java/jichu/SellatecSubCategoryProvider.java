package jichu;

import app.sellatec.PatternTexts;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "1002" (奇门天干): the stem-on-stem patterns of PatternTexts (上干 + 下干).
 * One sub-category per CZTianGan, one line "A+B：text" per pair the table answers.
 */
public class SellatecSubCategoryProvider implements DuanFaSubCategoryProvider {

    private static final CZJuStaticDatas.CZTianGan[] FIRST = {CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};
    private static final CZJuStaticDatas.CZTianGan[] SECOND = {CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA, CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();
        for (int i = 0; i < FIRST.length; i++) {
            StringBuilder content = new StringBuilder();
            for (CZJuStaticDatas.CZTianGan second : SECOND) {
                String text = PatternTexts.describe(FIRST[i], second);
                if (text == null) {
                    continue;
                }
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(FIRST[i].name).append("+").append(second.name).append("：").append(text);
            }
            if (content.length() == 0) {
                continue;
            }
            CZDuanFaSubCategoryEntity entity = new CZDuanFaSubCategoryEntity();
            entity.c_id = String.format("1002%02d", i + 1);
            entity.title = FIRST[i].name;
            entity.c_parent_id = "1002";
            entity.content = content.toString();
            list.add(entity);
        }
        return list;
    }
}
