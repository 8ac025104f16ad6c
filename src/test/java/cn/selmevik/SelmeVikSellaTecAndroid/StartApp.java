package cn.selmevik.SelmeVikSellaTecAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan.CZSellaTecLuoPanActivity;
import server.ServerRule;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher
 * intent as a user would, accepts the privacy terms, walks the five main tabs and saves a
 * screenshot of each screen under target/screens/. The server stand-in answers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final File OUT = new File("target/screens");

    @Rule
    public ServerRule server = new ServerRule();

    static void shot(View root, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        OUT.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + name + ".png");
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.selmevik.SelmeVikSellaTecAndroid", SplashV2026Activity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashV2026Activity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        DialogFragment consent = (DialogFragment) ((SplashV2026Activity) splash).getSupportFragmentManager()
                .findFragmentByTag("privacy_dialog");
        shot(splash.getWindow().getDecorView(), "01_splash");
        shot(consent.getDialog().getWindow().getDecorView(), "02_privacy_consent");
        consent.getDialog().findViewById(R.id.button_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        LinearLayout bar = main.findViewById(R.id.ll_bottom);
        String[] names = {"home", "duoju", "duanfa", "anli", "mine"};
        for (int i = 0; i < names.length; i++) {
            bar.getChildAt(i).performClick();
            shot(main.getWindow().getDecorView(), "1" + i + "_main_" + names[i]);
        }
        // The AnLi tab's first page (我的案例), whose header has the search button.
        bar.getChildAt(3).performClick();
        ((androidx.viewpager.widget.ViewPager) main.getTabFragment(MainActivity.TAB_ANLI).getView().findViewById(R.id.view_pager)).setCurrentItem(0, false);
        shot(main.getWindow().getDecorView(), "19_anli_saved");
        // The Home chart after 起局 (the chart is computed off the main thread).
        bar.getChildAt(0).performClick();
        main.findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 3000 && main.findViewById(R.id.cz_simple_jushishow2_dv).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shot(main.getWindow().getDecorView(), "15_home_chart");
        // A palace's details (a tap on the first cell of the grid).
        View cell = ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.qims_gongzhu_recycler)).getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shot(detail.getWindow().getDecorView(), "16_palace_detail");
        // Its 全部解析 page, then the chart's 智能截图 page (with its watermark).
        detail.findViewById(R.id.czRoundSmallBtnView).performClick();
        shot(next(main).getWindow().getDecorView(), "17_all_readings");
        detail.dismiss();
        main.findViewById(R.id.rl_btn_zhineng_jietu).performClick();
        Activity jieTu = next(main);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) jieTu.findViewById(R.id.cz_jushi_image).getParent()).scrollTo(0, 9999);
        shot(jieTu.getWindow().getDecorView(), "18_jietu");
        // DuoJu: 命运局 and 桃八字 (pages 3, 4), then from its more page the year chart and the LuoPan.
        bar.getChildAt(1).performClick();
        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.fdj_view_pager);
        for (int page = 3; page <= 5; page++) {
            pager.setCurrentItem(page, false);
            shot(main.getWindow().getDecorView(), "2" + page + "_duoju_page" + page);
        }
        main.findViewById(R.id.tv_nianjia).performClick();
        shot(next(main).getWindow().getDecorView(), "26_nianjia");
        main.findViewById(R.id.tv_luopan).performClick();
        CZSellaTecLuoPanActivity luoPan = (CZSellaTecLuoPanActivity) next(main);
        luoPan.findViewById(R.id.tv_confirm).performClick();
        shot(luoPan.getWindow().getDecorView(), "27_luopan_locked");
        luoPan.toggleButton.performClick();
        shot(luoPan.getWindow().getDecorView(), "28_luopan_unlocked");
        // The chart data hidden: its toggle (found by its word) now says 展开.
        java.util.ArrayList<View> dataToggle = new java.util.ArrayList<>();
        luoPan.getWindow().getDecorView().findViewsWithText(dataToggle, luoPan.getString(R.string.luopan_collapse_data), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        dataToggle.get(0).performClick();
        shot(luoPan.getWindow().getDecorView(), "29_luopan_data_hidden");
    }

    /** The screen the app asked to start from this one, as a user would see it. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
    }
}
