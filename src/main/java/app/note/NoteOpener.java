/*
 * Builds a dialog with a full-screen theme whose whole content is one ImageView, shows it at once
 * and returns it so the caller can also dismiss it.
 */
package app.note;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows an image note (a drawable) full screen over the activity; a tap closes it.
 */
public class NoteOpener {
    public static Dialog open(Activity activity, int drawableRes) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        // Together with adjustViewBounds, FIT_CENTER scales the drawable to fit the screen while
        // keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(drawableRes);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }
}
