/*
 * Robolectric tests of the topic list for one chart setting. open() builds the page's intent by
 * hand with the day stem, hour branch, yin or yang flag and chart number as extras. The tests then
 * read the page's adapter items and the list view's adapter count. A full setting is expected to
 * yield 24 topics; a null day stem yields none.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;

@RunWith(RobolectricTestRunner.class)
public class HomescreensYuDing1080Test {

    /**
     * The enum extras are put as serializable values, and the page is expected to read them back
     * under the same keys.
     */
    private CZYuDing1080JuJieActivity open(CZTianGan riGan, CZDiZhi shiZhi, boolean yang, int ju) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CZYuDing1080JuJieActivity.class);
        intent.putExtra("riGan", riGan);
        intent.putExtra("shiZhi", shiZhi);
        intent.putExtra("isYang", yang);
        intent.putExtra("juNum", ju);
        return Robolectric.buildActivity(CZYuDing1080JuJieActivity.class, intent).setup().get();
    }

    /** 乙 day, 午 hour, yin dun ju 3: 24 topics, the first names the ju with its hour 壬午 (五鼠遁). */
    @Test
    public void listsTheTopicsOfTheChosenJu() {
        // false sets the yin flag; with a 乙 day and a 午 hour the first topic is expected to name
        // the hour 壬午.
        CZYuDing1080JuJieActivity act = open(CZTianGan.TIAN_GAN_YI, CZDiZhi.DI_ZHI_WU, false, 3);
        assertEquals(24, act.adapter.getItems().size());
        assertEquals("断曰", act.adapter.getItems().get(0).getTitle());
        // The detail text combines the yin chart and its number with the derived hour pillar and
        // 时.
        assertEquals("阴遁三局 壬午时", act.adapter.getItems().get(0).getDetail());
        assertEquals("官禄", act.adapter.getItems().get(1).getTitle());
        // header + row per topic
        assertEquals(48, act.lv_select_speakers.getAdapter().getCount());
    }

    /** Without a day stem there is no ju to read: the list stays empty. */
    @Test
    public void missingDayStemListsNothing() {
        // The stem is null while the other extras are valid, so an empty list can only come from
        // the missing stem.
        CZYuDing1080JuJieActivity act = open(null, CZDiZhi.DI_ZHI_WU, true, 1);
        assertTrue(act.adapter.getItems().isEmpty());
    }
}
