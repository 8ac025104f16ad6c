/*
 * Slides one view vertically with its ViewPropertyAnimator. show starts the view one panel height
 * below (or one screen height before layout) and moves it to translation 0. hide moves it down by
 * its height, then makes it GONE and resets the translation. The animating flag is raised when
 * either slide starts and cleared in that slide's end listener, so show can tell a settled visible
 * panel from one still moving.
 */
package dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

/**
 * Slides a panel up into view and back down out of it (300 ms). The panel is VISIBLE while shown
 * and GONE once hidden.
 */
public class PanelAnimator {
    public static final long DURATION_MS = 300;
    public final Context context;
    public final View panel;
    public boolean animating;

    public PanelAnimator(Context context, View panel) {
        this.context = context;
        this.panel = panel;
    }

    public void show() {
        // A visible panel that is still sliding in either direction gets through, so a show during
        // a hide restarts the slide from the bottom.
        if (panel.getVisibility() == View.VISIBLE && !animating) {
            return;
        }
        // Cancelling before visibility and translation are set keeps the running slide from
        // overwriting them.
        panel.animate().cancel();
        panel.setVisibility(View.VISIBLE);
        // Before the first layout getHeight is 0, so the screen height keeps the panel off-screen;
        // a 400 px panel starts at translationY 400.
        float from = panel.getHeight() > 0 ? panel.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        panel.setTranslationY(from);
        animating = true;
        panel.animate().translationY(0).setDuration(DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        }).start();
    }

    public void hide() {
        // A panel that is GONE or INVISIBLE returns at once; a panel in the middle of a show is
        // reversed from where it is.
        if (panel.getVisibility() != View.VISIBLE) {
            return;
        }
        panel.animate().cancel();
        animating = true;
        panel.animate().translationY(panel.getHeight()).setDuration(DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                panel.setVisibility(View.GONE);
                panel.setTranslationY(0);
            }
        }).start();
    }

    public boolean isAnimating() {
        return animating;
    }
}
