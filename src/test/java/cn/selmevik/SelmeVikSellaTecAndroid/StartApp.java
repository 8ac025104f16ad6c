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
        shot(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "16_palace_detail");
    }
}
