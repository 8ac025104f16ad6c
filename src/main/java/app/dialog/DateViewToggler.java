/*
 * Shows and hides a date view with a pair of slide animations loaded once in the constructor. hide
 * flips the hidden flag at once but sets the view to GONE only when the out animation ends. show
 * sets VISIBLE before starting the in animation so the animation is drawn, and the end listener
 * sets VISIBLE again. isHidden therefore reports the last request, not whether an animation has
 * finished.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZCommonSelectDateView;

public class DateViewToggler {
    public final CZCommonSelectDateView dateView;
    public Animation showAnimation, hideAnimation;
    public Context context;
    public boolean hidden;

    public DateViewToggler(Context context, CZCommonSelectDateView dateView) {
        this.context = context;
        this.dateView = dateView;

        initAnimations();
    }

    /**
     * The view stays visible and touchable until hideAnimation ends and its listener sets GONE.
     */
    public void hide() {
        hidden = true;
        dateView.startAnimation(hideAnimation);
    }

    public final Animation createShowAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.cz_picker_view_layout_my_in);
    }

    public final Animation createHideAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.cz_picker_view_layout_my_out);
    }

    public void initAnimations() {
        showAnimation = createShowAnimation();
        hideAnimation = createHideAnimation();

        // Both listeners are attached once here, so each show or hide reuses the same Animation
        // objects and callbacks.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dateView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dateView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * VISIBLE must be set first, because a GONE view does not draw the in animation.
     */
    public void show() {
        hidden = false;
        dateView.setVisibility(View.VISIBLE);
        dateView.startAnimation(showAnimation);
    }
}
