/*
 * Renders one SellaTecAdapter.DetailItem into a single TextView. An item with a description gets
 * one colored spanned line, with its translated title underlined and bold, followed by the
 * subtitle. An item without one shows only its subtitle, in a second color.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import colorres.ColorResolver;
import app.text.ChineseTextTranslator;

/**
 * 信息条目持有者
 * 负责信息条目的富文本排版。
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public InfoViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(2131297070);
    }

    /**
     * A null item clears the text but leaves the text color from the previous bind.
     */
    public void bind(SellaTecAdapter.DetailItem item) {
        if (item == null) {
            textView.setText(null);
        } else {
            if (item.description != null) {
                textView.setTextColor(ColorResolver.resolve(itemView.getContext(), 2131099945));
                Context context = itemView.getContext();
                String translatedTitle = ChineseTextTranslator.translate(context, item.title);
                // The formatted resource string takes the translated title as its argument, and
                // the subtitle is appended after it. The bold and underline spans below cover
                // characters 0 to the title's length, so they mark the title only when the format
                // places it first.
                SpannableString ss = new SpannableString(
                        context.getString(2131755997, translatedTitle) + item.subtitle);

                // The color span covers the whole text, including the appended subtitle, so the
                // title and subtitle share one color.
                ss.setSpan(new ForegroundColorSpan(itemView.getContext().getColor(2131099945)), 0, ss.length(), 0);
                // When the translation is null, no underline or bold span is added.
                if (translatedTitle != null) {
                    ss.setSpan(new UnderlineSpan(), 0, translatedTitle.length(), 0);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, translatedTitle.length(), 0);
                }
                textView.setText(ss); // 调用 setText
            } else {
                // Items without a description use a different color resource and show the subtitle
                // alone, with no spans.
                textView.setTextColor(ColorResolver.resolve(itemView.getContext(), 2131099948));
                textView.setText(item.subtitle);
            }
        }
    }
}
