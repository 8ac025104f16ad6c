/*
 * Turns the first occurrence of a phrase inside a SpannableString into a colored, underlined span
 * that opens the given URL in ActivityBrowser when tapped.
 */
package app.text2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmevik.SelmeVikSellaTecAndroid.third.ActivityBrowser;

public final class SpanLinks {

    public static void addLink(SpannableString text, String anchor, String url, final int color) {
        // indexOf finds only the first match, so later copies of the same anchor text stay plain.
        final int index = text.toString().indexOf(anchor);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityBrowser.start(view.getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                // Replaces the default link color with the caller's color, and the underline is
                // always on.
                drawState.setColor(color);
                drawState.setUnderlineText(true);
            }
        }, index, index + anchor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
