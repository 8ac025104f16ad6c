package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.sellatec.SellaTecJuShiCard;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import picker.JuShuDialog;

@RunWith(RobolectricTestRunner.class)
public class DuoJuTaoXuanKongTest {

    static void pick(JuShuDialog<?> picker, int item) {
        picker.wheels[0].setCurrentItem(item);
        ((ViewGroup) picker.titleView.getParent()).getChildAt(2).performClick();
    }

    /** XuanKong: a sitting mountain and period 8 give the chart named for the mountain, its facing and the period, period star in the centre. */
    @Test
    public void xuanKongChartForAMountainAndPeriod() {
        CZSellaTecTaoXuanKongActivity a = DuoJuDateChartsTest.openFromMore(R.id.tv_tao_xuankong);
        SellaTecJuShiCard card = a.panel;
        card.directionView.performClick();
        pick(card.directionPicker, 0);
        card.luckCycleView.performClick();
        pick(card.luckCyclePicker, 7);
        card.mRootView.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String title = card.titleView2.getText().toString();
        String expected = "玄空：" + SellaTecJuShiCard.DIRECTIONS_24[0] + "山" + SellaTecJuShiCard.DIRECTIONS_24[12] + " 八运宅 挨星下卦";
        assertTrue(title, title.startsWith(expected));
        // The house ring puts the period's star (八, index 7) in the centre palace.
        assertEquals(7, card.yearRing[4]);
    }
}
