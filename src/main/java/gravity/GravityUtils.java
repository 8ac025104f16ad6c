package gravity;

import android.view.Gravity;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

// Maps a top or bottom gravity to an animation resource id, -1 for any other gravity
public class GravityUtils {
    /**
     * Matches only plain TOP or BOTTOM. Combined flags such as TOP|CENTER_HORIZONTAL return -1.
     */
    public static int gravityToResource(int gravity, boolean reverse) {
        switch (gravity) {
            case Gravity.TOP:
                return reverse ? R.anim.lib_slide_in_top : R.anim.lib_slide_out_top; // were 0x7f01003d / 0x7f01003f
            case Gravity.BOTTOM:
                return reverse ? R.anim.lib_slide_in_bottom : R.anim.lib_slide_out_bottom; // were 0x7f01003c / 0x7f01003e
            default:
                return -1;
        }
    }
}
