/*
 * Robolectric tests for the DuanFa tab and the user's own category list. Each test drives real
 * activities and fragments, then reads the laid-out rows. `openTab` starts `MainActivity`, selects
 * the DuanFa tab and drains the main looper so the fragment's views exist. `text` forces a layout
 * so a row's view holder can be found. The last test depends on the own list being empty at start
 * and on storage surviving from one activity instance to the next.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duanfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZJiChuDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZShiZhanDuanFaDatasUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZUserDuanFaManagerActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.util.CZUserDuanFaManagerUtil;
import provider.DuanFaDataManager;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaCategoryEntity;

@RunWith(RobolectricTestRunner.class)
public class DuanFaTabTest {

    /**
     * Runs every task queued on the main looper, so posted work such as fragment transactions and
     * adapter updates finishes before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of view `textId` in the row at `position`. It measures and lays out the
     * list as 1000x4000 px first, because a RecyclerView that was never laid out has no view
     * holders. A position outside the laid-out area gives a null holder and a
     * NullPointerException.
     */
    private static String text(RecyclerView list, int position, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Builds a fresh `MainActivity` each call, so a second call shows what state a new instance
     * reads back, not what the earlier instance holds.
     */
    private DuanFaFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DUANFA);
        idle();
        return (DuanFaFragment) main.getTabFragment(MainActivity.TAB_DUANFA);
    }

    @Test
    public void tabOpensOnBasicAndSwitchesToPracticalWhichStaysClosedForNonVip() {
        DuanFaFragment tab = openTab();
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        // Page 0 is the basic library and page 1 the practical one.
        assertEquals(0, pager.getCurrentItem());
        RecyclerView parents = tab.getView().findViewById(R.id.recyclerViewParentCategory);
        // The basic library has 16 parent categories, and the first one is 阴阳五行.
        assertEquals(16, parents.getAdapter().getItemCount());
        assertEquals("阴阳五行", text(parents, 0, R.id.tvDuanFaTitle));

        pager.setCurrentItem(1);
        idle();
        // Child fragments are indexed in pager order, so index 1 is the practical page.
        View practical = tab.getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView practicalParents = practical.findViewById(R.id.recyclerViewParentCategory);
        assertEquals("工作事业", text(practicalParents, 0, R.id.tvDuanFaTitle));
        // 实战 is VIP-only: the overlay covers it for a user who is not VIP (nobody is logged in).
        assertEquals(View.VISIBLE, practical.findViewById(R.id.cZVipCanUseView).getVisibility());
        // The basic page has no overlay, and the chosen page is remembered.
        View basic = tab.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, basic.findViewById(R.id.cZVipCanUseView).getVisibility());
        // A new activity instance opens the pager on page 1, which shows the earlier
        // `setCurrentItem(1)` was kept past that instance.
        assertEquals(1, ((ViewPager) openTab().getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void openCategoryReadsItsRulesAndZoomShowsThem() {
        DuanFaFragment tab = openTab();
        View page = tab.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView parents = page.findViewById(R.id.recyclerViewParentCategory);
        // Called only for its layout side effect, so that the holder at position 7 exists before
        // it is clicked.
        text(parents, 7, R.id.tvDuanFaTitle);
        parents.findViewHolderForAdapterPosition(7).itemView.performClick(); // 十干克应
        idle();

        RecyclerView subs = page.findViewById(R.id.recyclerViewSubCategory);
        assertEquals("乙", text(subs, 0, R.id.tvDuanFaTitle));
        RecyclerView lines = page.findViewById(R.id.recyclerViewDatas);
        // Opening a parent fills the sub-category list and selects its first entry (乙), and the
        // rules list shows that entry's lines.
        assertTrue(text(lines, 0, R.id.tvDuanFaContent).startsWith("乙+乙：日奇伏吟"));

        tab.getView().findViewById(R.id.btnZoom).performClick();
        // The zoom button only starts an activity, so the test builds it by hand from the recorded
        // intent.
        Intent zoom = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CZDuanFaBigZoomActivity.class.getName(), zoom.getComponent().getClassName());
        CZDuanFaBigZoomActivity big = Robolectric.buildActivity(CZDuanFaBigZoomActivity.class, zoom).setup().get();
        RecyclerView bigLines = big.findViewById(R.id.recyclerViewDatas);
        // The zoom screen gets the same rules as the page, equal in count and in first line,
        // through the intent.
        assertEquals(lines.getAdapter().getItemCount(), bigLines.getAdapter().getItemCount());
        assertTrue(text(bigLines, 0, R.id.tvDuanFaContent).startsWith("乙+乙：日奇伏吟"));
        // The zoomed rules are VIP-only too.
        assertEquals(View.VISIBLE, big.findViewById(R.id.cZVipCanUseView).getVisibility());
    }

    @Test
    public void everyCategoryOfBothLibrariesOpens() {
        // Checks the data managers directly, without any UI, so every parent of both libraries is
        // covered, not only the rows a screen lays out.
        for (DuanFaDataManager manager : new DuanFaDataManager[]{new CZJiChuDuanFaDatasUtil(), new CZShiZhanDuanFaDatasUtil()}) {
            for (CZDuanFaCategoryEntity parent : manager.getDuanFaParentCategories()) {
                // The parent's title is the failure message, so a failing category is named.
                assertNotNull(parent.getTitle(), manager.getDuanFaSubCategoriesWithPid(parent.getC_id_int()));
                for (CZDuanFaSubCategoryEntity sub : manager.getDuanFaSubCategoriesWithPid(parent.getC_id_int())) {
                    // A sub-category's id must begin with its parent's id. For example, a parent
                    // "07" could own "0701" but not "0801".
                    assertTrue(sub.getC_id(), sub.getC_id().startsWith(parent.getC_id()));
                }
            }
        }
    }

    @Test
    public void pickedCategoriesStayInOnesOwnListUntilRemoved() {
        // The size check of 1 after the restart only holds if the list starts empty.
        assertTrue(CZUserDuanFaManagerUtil.getInstance().getSubCategories().isEmpty());
        CZUserDuanFaManagerActivity manager = Robolectric.buildActivity(CZUserDuanFaManagerActivity.class).setup().get();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.vipCanUseView).getVisibility());
        RecyclerView parents = manager.findViewById(R.id.recyclerViewParentCategory);
        assertEquals("杂项占", text(parents, 11, R.id.tvDuanFaTitle));
        parents.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Stored now, so the restarted screen can be checked against the same sub-category.
        CZDuanFaSubCategoryEntity first = manager.subAdapter.getSelectedSubCategory();
        // With a selection made, the right toolbar button adds it and leaves add mode.
        manager.findViewById(R.id.id_toolbar_right).performClick();
        assertFalse(manager.addMode);

        // A restart reads the list back from storage.
        CZUserDuanFaManagerActivity again = Robolectric.buildActivity(CZUserDuanFaManagerActivity.class).setup().get();
        RecyclerView parentsAgain = again.findViewById(R.id.recyclerViewParentCategory);
        // Lays the list out so the row at position 11 has a holder to click.
        text(parentsAgain, 11, R.id.tvDuanFaTitle);
        parentsAgain.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Exactly one entry was read back from storage, with the id stored earlier.
        assertEquals(1, CZUserDuanFaManagerUtil.getInstance().getSubCategories().size());
        assertEquals(first.getC_id(), CZUserDuanFaManagerUtil.getInstance().getSubCategories().get(0).getC_id());
        assertFalse(again.addMode);

        // Out of add mode, the same button empties the list and returns to add mode.
        again.findViewById(R.id.id_toolbar_right).performClick();
        assertTrue(again.addMode);
        assertTrue(CZUserDuanFaManagerUtil.getInstance().getSubCategories().isEmpty());
    }
}
