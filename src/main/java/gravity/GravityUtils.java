package gravity;

import android.view.Gravity;

// Maps a top or bottom gravity to an animation resource id, -1 for any other gravity
public class GravityUtils {
    /**
     * Matches only plain TOP or BOTTOM. Combined flags such as TOP|CENTER_HORIZONTAL return -1.
     */
    public static int gravityToResource(int gravity, boolean reverse) {
        switch (gravity) {
            case Gravity.TOP:
                return reverse ? 2130772029 : 2130772031;
            case Gravity.BOTTOM:
                return reverse ? 2130772028 : 2130772030;
            default:
                return -1;
        }
    }
}
