package jichu;

import app.sellatec.FortuneTable;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import provider.DuanFaSubCategoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories of parent "1008" (十干克应): the stem-pair readings of FortuneTable (天盘干 + 地盘干).
 * One sub-category per CZTianGan, one line "A+B：text" per pair the table answers.
 */
public class ShiGanKeYingSubCategoryProvider implements DuanFaSubCategoryProvider {

    private static final CZJuStaticDatas.CZTianGan[] FIRST = {CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};
    private static final CZJuStaticDatas.CZTianGan[] SECOND = {CZJuStaticDatas.CZTianGan.TIAN_GAN_YI, CZJuStaticDatas.CZTianGan.TIAN_GAN_BING, CZJuStaticDatas.CZTianGan.TIAN_GAN_DING, CZJuStaticDatas.CZTianGan.TIAN_GAN_WU, CZJuStaticDatas.CZTianGan.TIAN_GAN_JI, CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG, CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN, CZJuStaticDatas.CZTianGan.TIAN_GAN_REN, CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI};

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();
        for (int i = 0; i < FIRST.length; i++) {
            StringBuilder content = new StringBuilder();
            for (CZJuStaticDatas.CZTianGan second : SECOND) {
                String text = FortuneTable.describeCombination(FIRST[i], second);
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
            entity.c_id = String.format("1008%02d", i + 1);
            entity.title = FIRST[i].name;
            entity.c_parent_id = "1008";
            entity.content = content.toString();
            list.add(entity);
        }
        return list;
    }
}
