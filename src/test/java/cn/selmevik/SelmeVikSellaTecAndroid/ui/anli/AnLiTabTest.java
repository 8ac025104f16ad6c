/*
 * Exercises the 案例 tab of MainActivity and the screens it opens, against the server from
 * ServerRule. The tests cover browsing the case library by category, the login prompt on the saved
 * page, saving a case from a chart and editing it, paging and deleting saved cases, searching by
 * note, and previewing a case's chart. Most steps follow the same rhythm: a click, then idle,
 * loaded or waitFor, so that posted work, server answers and refresh animations finish before
 * anything is read. Lists are laid out by hand with laidOut, because a RecyclerView only creates
 * holders for positions inside its laid-out size. Each started screen is rebuilt from the intent
 * the shadow recorded.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.sellatec.data.AnLiRepository;
import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSaveJuShiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.user.LoginV2026Activity;
import server.ServerRule;
import ui.tabs.AnLiTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class AnLiTabTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by openPage; tests that read it, directly or through shadowOf(main), call openPage
     * first.
     */
    private MainActivity main;

    /** Runs posted work and lets the pull-to-refresh animation reach its listener. */
    static void idle() {
        // idleFor also advances the looper clock, so delayed tasks due within the two seconds run
        // as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits for a server answer, then lets the refresh animation settle. */
    static void waitFor(String what, java.util.function.BooleanSupplier done) {
        // The order matters: the server answer must arrive first, and only then can the refresh
        // animation it ends be idled away.
        ServerRule.idleUntil(what, done);
        idle();
    }

    /**
     * A started refresh sends its request, its answer is shown and the refresh ends, as a user
     * sees the list before the next tap (a refresh still running ignores another).
     */
    static void loaded() {
        // The first idle lets the refresh post its request, the middle wait covers every pending
        // request, and the last idle lets the answer reach the UI and the refresh end.
        idle();
        ServerRule.idleUntilRequestsDone();
        idle();
    }

    /** The case's chart is computed off the main thread, then shown under its date. */
    static void assertChartShows(CZJuShiPanel panel, String year) {
        // The chart view turning visible is the sign that the background computation is done, so
        // the title is read only after it.
        waitFor("the case's chart", () -> panel.mJuShiShowDataView.getVisibility() == View.VISIBLE);
        assertTrue(panel.mHeadTitle.getText().toString().startsWith(year));
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1000 by 4000 give room for many rows, so holders exist for the positions
        // the tests read; a position outside that height would have no holder and the lookup would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static String text(RecyclerView list, int position, int textId) {
        // Lays the list out again on every call, so rows changed by the last load are bound before
        // they are read.
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /** Logs a user in on the server stand-in with the given saved cases (category 阳宅风水). */
    private void logInWithCases(String... notes) {
        // The same phone number is logged in on the server and set as the app's user, so the app's
        // requests carry a token the server knows.
        String token = rule.server.login("13900002222");
        CZUser user = new CZUser();
        user.setPhone("13900002222");
        user.setToken(token);
        App.getInstance().setUser(user);
        for (String note : notes) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("note", note);
            // Every case gets the same chart time in 2024, which is why the tests on saved cases
            // expect a title starting with 2024.
            fields.put("juTime", "2024年03月15日10时30分");
            fields.put("categoryParentId", "14");
            fields.put("categorySubId", "1401");
            rule.server.addCase(token, fields);
        }
    }

    /** Opens the 案例 tab on the given page (0 my saved cases, 1 the library). */
    private View openPage(int page) {
        // A fresh MainActivity is built on each call and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ANLI);
        idle();
        AnLiTabsFragment tab = (AnLiTabsFragment) main.getTabFragment(MainActivity.TAB_ANLI);
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(page);
        // After the page switch, loaded() waits for that page's refresh and requests before the
        // fragment's views are returned.
        loaded();
        // The fragment is picked by the same index as the pager page.
        Fragment fragment = page == 0 ? tab.savedFragment : tab.libraryFragment;
        return fragment.getView();
    }

    @Test
    public void libraryBrowsesByCategoryAndOpensACaseWithItsChart() {
        View library = openPage(1);
        RecyclerView parents = library.findViewById(R.id.recyclerViewParentCategory);
        assertEquals("财运", text(parents, 0, R.id.tv_title));
        RecyclerView subs = library.findViewById(R.id.recyclerViewSubCategory);
        assertEquals("企业预测", text(subs, 1, R.id.tv_title));
        RecyclerView cases = laidOut(library.findViewById(R.id.recyclerViewDatas));
        assertEquals(2, cases.getAdapter().getItemCount());

        // Tapping the second case starts the details screen and also, as the next check shows,
        // puts that case's note at the end of the pre-read line.
        cases.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CZAnLiDetailsActivity.class.getName(), intent.getComponent().getClassName());
        TextView preRead = library.findViewById(R.id.tv_pre_read);
        assertTrue(preRead.getText().toString().endsWith("案例二"));

        CZAnLiDetailsActivity details = Robolectric.buildActivity(CZAnLiDetailsActivity.class, intent).setup().get();
        // Library cases are expected to have a 2023 chart time.
        assertChartShows(details.widget, "2023");
        // A library case is read-only: no delete/edit menu.
        assertFalse(details.canEdit);
    }

    @Test
    public void notLoggedInTheSavedCasesPageAsksForLogin() {
        View saved = openPage(0);
        // Without a logged-in user the saved page shows the empty view with the not-logged-in
        // text.
        View empty = saved.findViewById(R.id.qmuiEmptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The prompt covers the list column only: the category column stays in reach.
        assertTrue(empty.getLeft() >= saved.findViewById(R.id.recycler_view_sub_category).getRight());
        assertEquals(main.getString(R.string.string_no_login_warn),
                ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_detail)).getText().toString());
        // The empty view's button is expected to start LoginV2026Activity.
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        idle();
        assertEquals(LoginV2026Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the first save page the test's screen started, writes the note and saves. */
    private void save(Activity from, int category, String note) {
        // The save page is built from the intent the given screen started, so a call must follow a
        // start of the save page from that screen.
        CZSaveJuShiActivity page = Robolectric.buildActivity(CZSaveJuShiActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // A negative category skips the choice, which the edit path uses so that the case keeps
        // the category it already has.
        if (category >= 0) laidOut(page.findViewById(R.id.rv_save_category)).findViewHolderForAdapterPosition(category).itemView.performClick();
        ((TextView) page.findViewById(R.id.et_save_note)).setText(note);
        // id_toolbar_right saves the case; waitFor then covers the server round trip until the
        // page closes itself.
        page.findViewById(R.id.id_toolbar_right).performClick();
        waitFor("the save page to close", page::isFinishing);
    }

    @Test
    public void aCaseSavedFromTheChartIsListedUnderItsCategoryAndStaysAfterAnEdit() {
        logInWithCases();
        // A plain Activity is enough to start the save page from, since only the intent it records
        // is used.
        Activity chart = Robolectric.buildActivity(Activity.class).setup().get();
        CZSaveJuShiActivity.start(chart, CZJuShiConifgEntity.getDefaultConfig(), "2024-03-15", null, new Date(), CZSaveJuShiActivity.genderUnknownCode);
        // Category 1 is the second row of the save page's list, so the case appears under the
        // second sub category of the saved page.
        save(chart, 1, "看阴宅");
        View saved = openPage(0);
        // Picking the sub category reloads the list, which loaded() waits for.
        laidOut(saved.findViewById(R.id.recycler_view_sub_category)).findViewHolderForAdapterPosition(1).itemView.performClick();
        loaded();
        RecyclerView list = saved.findViewById(R.id.recycler_view_datas);
        assertEquals("看阴宅", text(list, 0, R.id.tv_show));

        // ⋯ menu, 编辑: the edit keeps the case's own category and the details page stays open.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        CZAnLiDetailsActivity details = Robolectric.buildActivity(CZAnLiDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        details.titleBar.findViewById(R.id.id_toolbar_right).performClick();
        idle();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_btn)).getChildAt(2).performClick();
        // The save page is started from the details screen this time.
        save(details, -1, "看阴宅二");
        // The details screen stays open after an edit, and both its entity and the list row show
        // the new note without a reload.
        assertFalse(details.isFinishing());
        assertEquals("看阴宅二", details.entity.getNote());
        assertEquals("看阴宅二", text(list, 0, R.id.tv_show));
        ((SmartRefreshLayout) saved.findViewById(R.id.refreshLayout)).autoRefresh();
        loaded();
        // A full refresh still finds one case, and the server count of 1 shows that the edit
        // replaced the case instead of adding a second one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("看阴宅二", text(list, 0, R.id.tv_show));
        assertEquals(1, rule.server.caseCount());
    }

    @Test
    public void savedCasesLoadMoreOpenOneAndDeleteIt() {
        // Sixteen cases, while the first load is expected to show 15, so the second page holds
        // just one.
        String[] notes = new String[16];
        for (int i = 0; i < notes.length; i++) notes[i] = "我的案例" + (i + 1);
        logInWithCases(notes);
        View saved = openPage(0);
        RecyclerView list = saved.findViewById(R.id.recycler_view_datas);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("我的案例1", text(list, 0, R.id.tv_show));

        // Pulling up loads the second page, which is short: no more loading after it.
        SmartRefreshLayout refresh = saved.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        loaded();
        assertEquals(16, list.getAdapter().getItemCount());
        // autoLoadMore returning false after the short second page shows that loading more is now
        // switched off.
        assertFalse(refresh.autoLoadMore());

        // Position 0 is 我的案例1, so deleting it leaves 我的案例2 at the top.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CZAnLiDetailsActivity details = Robolectric.buildActivity(CZAnLiDetailsActivity.class, intent).setup().get();
        assertChartShows(details.widget, "2024");
        assertTrue(details.canEdit);
        // ⋯ menu, first row 删除, then confirm.
        details.titleBar.findViewById(R.id.id_toolbar_right).performClick();
        idle();
        // The ⋯ menu is a popup window, so its rows are found through the application shadow and
        // not in the activity's view tree.
        ViewGroup rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_btn);
        rows.getChildAt(0).performClick();
        idle();
        // The delete asks for confirmation in a dialog; confirm_tv sends the request, and the page
        // closes once it is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the details page to close", details::isFinishing);
        assertEquals(15, rule.server.caseCount());
        // The list behind drops the deleted row without a manual refresh: 16 minus 1 gives 15, the
        // same as the server count.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("我的案例2", text(list, 0, R.id.tv_show));
    }

    @Test
    public void searchFindsSavedCasesByNoteAndShowsNothingForNoMatch() {
        // The two notes differ, so the term 出行 matches only the second one.
        logInWithCases("客户来访", "出行问路");
        openPage(0);
        main.findViewById(R.id.search_icon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CZSearchSaveJuActivity search = Robolectric.buildActivity(CZSearchSaveJuActivity.class, intent).setup().get();
        idle();
        TextView input = search.findViewById(R.id.et_search);
        TextView sure = search.findViewById(R.id.tv_sure);
        RecyclerView list = search.findViewById(R.id.recycler_view_datas);
        input.setText("出行");
        sure.performClick();
        // tv_sure runs the search, and the results come from the server, which is why loaded()
        // follows.
        loaded();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("出行问路", text(list, 0, R.id.tv_show));

        // No match: the list is hidden and the empty view is shown over it.
        input.setText("没有这个");
        sure.performClick();
        loaded();
        View empty = search.findViewById(R.id.qmuiEmptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.string_empty_result),
                ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText().toString());
        // An empty result empties the adapter and hides the list, leaving only the empty view with
        // the empty-result title.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void previewShowsTheChartOfACase() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The preview takes a case from AnLiRepository for category 101 directly, with no server
        // or login involved.
        CZAnLiEntity entity = AnLiRepository.listEntities("101").get(0);
        // The case's own juTime is passed as the chart time, so the preview's title starts with
        // that case's year, expected here to be 2024.
        CZPreviewJuShiActivity.start(screen, CZJuShiConifgEntity.getDefaultConfig(), entity.getJuTime(), entity, new Date(), CZSaveJuShiActivity.genderUnknownCode);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        CZPreviewJuShiActivity preview = Robolectric.buildActivity(CZPreviewJuShiActivity.class, intent).setup().get();
        assertChartShows(preview.widget, "2024");
    }
}
