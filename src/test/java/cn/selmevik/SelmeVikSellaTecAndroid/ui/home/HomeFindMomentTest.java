/*
 * Drives two segments of the Home date bar that find moments: reverse-date (segment 2) and
 * search-ju (segment 3). openSegment expands the bar, taps a segment and takes the intent of the
 * screen it starts, and each test builds that screen from the intent. Reverse-date takes eight
 * characters tapped into a stem/branch grid and lists the matching dates, each rechecked against
 * the calendar library; a picked date goes back to Home's chart. Search-ju takes a palace and a
 * door picked in dialogs and lists matching charts, which can be previewed. Each search ends in
 * either a shown result area or a toast, and the waits sleep and idle the main looper in turn
 * until one of them appears.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;

/** The date bar's reverse-date and search-ju segments find moments and hand one back to the chart. */
@RunWith(RobolectricTestRunner.class)
public class HomeFindMomentTest {

    /** The text of the last toast (ToastUtils shows it in its own view). */
    static String toastText() {
        // A toast with a custom view keeps its message in android.R.id.message; otherwise,
        // including when no toast was shown, the plain text recorded by the shadow is returned.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Polls at most 3000 times with 10 ms sleeps, about 30 s, and returns quietly on timeout, so a
     * missing result fails at the caller's assertions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the date bar and taps one of its four segments; returns the screen it started. */
    static Intent openSegment(HomeFragment home, int index) {
        // The bar is expanded and idled first, so the segmented control is laid out before
        // tapSegment splits its width.
        home.widget.mRootView.findViewById(R.id.btn_switch_cz_detail_show_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The index is one of 4 equal segments; these tests use 2 for reverse-date and 3 for
        // search-ju.
        HomePalaceDetailTest.tapSegment(home.widget.mRootView.findViewById(R.id.custom_segment), index, 4);
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // sees only the latest start.
        return shadowOf(home.requireActivity()).getNextStartedActivity();
    }

    /** Taps each character's cell in the stem/branch grid, in turn. */
    static void tapCells(CZFanTuiDateActivity fan, String chars) {
        // The first idle lets the grid bind its cells before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = fan.mSelectBaZiView.findViewById(R.id.rvArr);
        for (char c : chars.toCharArray()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Every visible cell whose text equals the character is clicked. The idle after
                // each character lets the screen move to the next slot and rebind, so a repeated
                // character such as 甲 is tapped once per occurrence.
                TextView cell = grid.getChildAt(i).findViewById(R.id.tv_name);
                if (cell.getText().toString().equals(String.valueOf(c))) cell.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static CZFanTuiDateActivity fanTui(HomeFragment home, String baZi) throws Exception {
        // visible() attaches the window so the grid and the result list can lay out and take
        // clicks.
        CZFanTuiDateActivity fan = Robolectric.buildActivity(CZFanTuiDateActivity.class, openSegment(home, 2)).setup().visible().get();
        tapCells(fan, baZi);
        fan.startButton.performClick();
        // The wait ends on either outcome: the result list becomes visible, or a toast is shown
        // when nothing was found.
        await(() -> fan.recyclerView.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        return fan;
    }

    @Test
    public void reverseDateListsTheMomentsOfEightCharactersAndOneGoesToTheChart() throws Exception {
        HomeFragment home = HomeTabTest.open(null);
        // The eight characters are the year, month, day and hour pillars in that order.
        CZFanTuiDateActivity fan = fanTui(home, "甲子丙寅甲子甲子");
        assertFalse(fan.results.isEmpty());
        // Each listed date is recomputed with the library's EightChar, and its four pillars joined
        // together must equal the characters entered.
        for (Solar s : fan.results) {
            EightChar bazi = s.getLunar().getEightChar();
            assertEquals("甲子丙寅甲子甲子", bazi.getYear() + bazi.getMonth() + bazi.getDay() + bazi.getTime());
        }
        Solar first = fan.results.get(0);
        // The list is measured and laid out by hand at 320×2000 so that row 0 exists before its
        // solar-date text is clicked.
        fan.recyclerView.measure(320, 2000);
        fan.recyclerView.layout(0, 0, 320, 2000);
        fan.recyclerView.getChildAt(0).findViewById(R.id.tv_solar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a date finishes the screen and hands the date to Home's bar, so confirming there
        // charts that day.
        assertTrue(fan.isFinishing());

        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = HomeTabTest.awaitChart(home);
        Calendar shown = Calendar.getInstance();
        shown.setTime(panel.getSelectedDate());
        assertEquals(first.getYear(), shown.get(Calendar.YEAR));
        assertEquals(first.getMonth(), shown.get(Calendar.MONTH) + 1);
        assertEquals(first.getDay(), shown.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void reverseDateOfImpossibleCharactersFindsNothing() throws Exception {
        // A 甲 year has no 甲子 month.
        CZFanTuiDateActivity fan = fanTui(HomeTabTest.open(null), "甲子甲子甲子甲子");
        // With no match the list stays hidden and the toast reads 未反推到结果.
        assertTrue(fan.results.isEmpty());
        assertEquals(View.GONE, fan.recyclerView.getVisibility());
        assertEquals("未反推到结果", toastText());
    }

    /** A branch picked before its stem is cleared when the stem's yin/yang does not fit it, and kept when it does. */
    @Test
    public void aStemThatDoesNotFitTheBranchPickedFirstClearsIt() throws Exception {
        // 子 is a yang branch and 乙 a yin stem, so choosing 乙 after 子 resets the year branch to its
        // 年支 placeholder. 寅 and 丙 are both yang, so 寅 is kept.
        CZFanTuiDateActivity fan = Robolectric.buildActivity(CZFanTuiDateActivity.class, openSegment(HomeTabTest.open(null), 2)).setup().visible().get();
        fan.yearBranchView.performClick();
        tapCells(fan, "子");
        assertEquals("子", fan.yearBranchView.getText().toString());
        fan.yearStemView.performClick();
        tapCells(fan, "乙");
        assertEquals("年支", fan.yearBranchView.getText().toString());
        fan.monthBranchView.performClick();
        tapCells(fan, "寅");
        fan.monthStemView.performClick();
        tapCells(fan, "丙");
        assertEquals("寅", fan.monthBranchView.getText().toString());
    }

    /**
     * The start button stays disabled until both a palace and a door are picked.
     */
    static CZZhaoJuActivity searchJu(HomeFragment home, int gong, int door) throws Exception {
        CZZhaoJuActivity zj = Robolectric.buildActivity(CZZhaoJuActivity.class, openSegment(home, 3)).setup().visible().get();
        assertFalse(zj.btnStartSearch.isEnabled());
        pick(zj.rowGongRow, gong);
        pick(zj.rowMenRow, door);
        assertTrue(zj.btnStartSearch.isEnabled());
        zj.btnStartSearch.performClick();
        await(() -> zj.layoutResultsSection.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        return zj;
    }

    /**
     * Clicking a row opens a choice dialog; option is the child index of the laid-out row in its
     * list, and OK applies the choice.
     */
    static void pick(View row, int option) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(option).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void searchJuListsMatchesAndPreviewsOne() throws Exception {
        HomeFragment home = HomeTabTest.open(null);
        // 坎1宫 and 休门, the first entries of their lists.
        CZZhaoJuActivity zj = searchJu(home, 1, 1);
        // The palace row then shows the picked palace after its 宫位 label.
        assertEquals("宫位：坎1宫", zj.rowGong.getText().toString());
        assertTrue(zj.adapter.getItemCount() > 0);
        // The result list is laid out by hand so that its first row can be read and clicked.
        zj.recyclerResults.measure(320, 2000);
        zj.recyclerResults.layout(0, 0, 320, 2000);
        View row = zj.recyclerResults.getChildAt(0);
        String found = ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString();
        // Every match should be in the chosen palace and hold the chosen door, so the first row's
        // subtitle starts with 坎1宫 and includes 休门.
        assertTrue(found, found.startsWith("坎1宫") && found.contains("休门"));

        // The row's action starts the preview for a result. That intent is used to build the
        // preview screen, whose panel shows once its chart is computed.
        row.findViewById(R.id.tv_action).performClick();
        Intent preview = shadowOf(zj).getNextStartedActivityForResult().intent;
        CZZhaoJuYuLanActivity yuLan = Robolectric.buildActivity(CZZhaoJuYuLanActivity.class, preview).setup().visible().get();
        await(() -> yuLan.previewPanel.mJuShiShowDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, yuLan.previewPanel.mJuShiShowDataView.getVisibility());
    }

    @Test
    public void searchJuWithNoMatchSaysSo() throws Exception {
        // The centre palace holds no door.
        CZZhaoJuActivity zj = searchJu(HomeTabTest.open(null), 5, 1);
        // With no match the adapter is empty, the result section stays hidden and a toast gives
        // the app's no-result message.
        assertEquals(0, zj.adapter.getItemCount());
        assertEquals(View.GONE, zj.layoutResultsSection.getVisibility());
        assertEquals(zj.getString(2131756569), toastText());
    }
}
