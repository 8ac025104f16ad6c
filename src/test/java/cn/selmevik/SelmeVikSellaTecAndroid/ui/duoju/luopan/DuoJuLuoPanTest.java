package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.DuoJuDateChartsTest;

@RunWith(RobolectricTestRunner.class)
public class DuoJuLuoPanTest {

    /** The chart of the confirmed moment goes round the dial (each trigram ring holds its palace's heaven-plate stem); the heading names its direction. */
    @Test
    public void compassShowsTheChartAroundTheDial() {
        CZSellaTecLuoPanActivity a = DuoJuDateChartsTest.openFromMore(R.id.tv_luopan);
        a.dateSelectView.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, a.dataContainer.getVisibility());
        CZJuDataEntity ju = a.dataShowView.getJuData();
        for (int k = 0; k < 8; k++) {
            CZGongDataEntity gong = ju.gongDatas.get(CZSellaTecLuoPanView.PALACE_ORDER[k]);
            String ring = java.util.Arrays.toString(a.luoPanView.gongTexts[k]);
            assertTrue(k + ": " + ring, ring.contains(gong.tianPanGan.name));
        }
        assertEquals("中5", a.luoPanView.centerCells[0]);
        assertTrue(a.luoPanView.getContentDescription().toString().startsWith("奇门罗盘，"));

        // What the rotation sensor reports turns the dial and names the direction faced.
        a.setHeading(90f);
        assertEquals("90.0° 东", a.directionLabel.getText().toString());
    }
}
