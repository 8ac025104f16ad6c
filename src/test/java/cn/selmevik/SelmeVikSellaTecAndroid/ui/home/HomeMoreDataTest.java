/*
 * Opens Home, charts the present moment and works through the chart's more-data view. The first
 * button shows the time-flow fragment: its info line must start with the chart's four pillars, its
 * year list pages by nine, and picking a month changes the line. The third button shows the data
 * panel, whose header names the xun head. The main looper is idled after each click so the
 * fragments have built their views before they are read.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiDataShowView;
import timeline.TimelineFragment;

/** The chart's more-data view: the time flow of the chart's moment, and its data tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreDataTest {

    /**
     * Both tests share this setup: a fresh Home, tv_confirm to chart the present moment, and the
     * data view returned once it is visible.
     */
    static CZJuShiDataShowView chart() throws Exception {
        HomeFragment home = HomeTabTest.open(null);
        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        return HomeTabTest.awaitChart(home).mJuShiShowDataView;
    }

    @Test
    public void timeFlowShowsTheChartsPillarsAndStepsYearsAndMonths() throws Exception {
        CZJuShiDataShowView chart = chart();
        chart.btnFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimelineFragment flow = chart.moreDataView.baZiPanel;
        CZBaZiEntity baZi = chart.juData.getBaZi();
        String info = flow.infoText.getText().toString();
        // The pillars are joined as stem then branch, each followed by 年, 月, 日 or 时, with single
        // spaces between them.
        assertTrue(info, info.startsWith(baZi.nianGan.name + baZi.nianZhi.name + "年 "
                + baZi.yueGan.name + baZi.yueZhi.name + "月 " + baZi.riGan.name + baZi.riZhi.name + "日 "
                + baZi.shiGan.name + baZi.shiZhi.name + "时"));
        // A page holds nine years and twelve months.
        assertEquals(9, flow.yearList.getChildCount());
        assertEquals(12, flow.monthList.getChildCount());

        String firstYear = ((TextView) flow.yearList.getChildAt(0).findViewById(R.id.tv_year)).getText().toString();
        flow.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next button moves the page by exactly nine years, so a first year of 2020 becomes
        // 2029.
        assertEquals(String.valueOf(Integer.parseInt(firstYear) + 9),
                ((TextView) flow.yearList.getChildAt(0).findViewById(R.id.tv_year)).getText().toString());

        String before = flow.infoText.getText().toString();
        // Picking the fourth month cell moves the info line to that month, and its text then
        // mentions the solar term 立夏.
        flow.monthList.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, flow.infoText.getText().toString());
        assertTrue(flow.infoText.getText().toString(), flow.infoText.getText().toString().contains("立夏"));
    }

    @Test
    public void dataTabListsThePalacesOfTheChart() throws Exception {
        CZJuShiDataShowView chart = chart();
        chart.btnThird.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView header = chart.moreDataView.dataPanel.getView().findViewById(R.id.tvHeader);
        assertTrue(header.getText().toString(), header.getText().toString().contains("旬首"));
    }
}
