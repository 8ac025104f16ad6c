/*
 * Renders a usage guide into one text view as alternating bold titles and normal-weight bodies,
 * all black. initData builds the guide in a single SpannableStringBuilder, and appendStyledText
 * appends each piece and styles exactly its range. One title depends on
 * AppHelper.isChannelVariant. Two tappable labels each open NoteOpener with a different resource.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import app.channel.AppHelper;
import app.note.NoteOpener;

public class CZShiYongShuoMingActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return 2131492935;
    }

    @Override
    public void initData() {
        // The order of the calls below is the order on screen; each piece is appended directly
        // after the previous one, and no separator is added here.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        // 添加标题和内容
        appendStyledText(builder, getString(2131755847), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755846), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755849), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755848), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755851), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755850), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755853), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755852), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755855), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755854), normalTypeface, Color.BLACK);
        // The channel check picks between two title resources; the body that follows is the same
        // in both cases.
        appendStyledText(builder, getString(AppHelper.isChannelVariant(this) ? 2131755862 : 2131755857), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755856), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755859), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755858), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755861), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755860), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755866), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755865), normalTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755864), boldTypeface, Color.BLACK);
        appendStyledText(builder, getString(2131755863), normalTypeface, Color.BLACK);

        // Relies on tv_content being bound before initData runs.
        tv_content.setText(builder);

    }

    /**
     * Records the length before and after appending, so the spans cover just the new text: with 12
     * chars present and a 5-char text, both spans cover [12,17). Only typeface.getStyle() is used,
     * so the StyleSpan applies bold or normal rather than the Typeface object itself.
     * EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting the style. An empty text would give
     * a zero-length span, which SpannableStringBuilder rejects for this flag.
     */
    public final void appendStyledText(SpannableStringBuilder builder, String text, Typeface typeface, int color) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        
        builder.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick(R.id.tv_zhuan_pan_note)
    public void zhuanPanNote() {
            // Both note handlers differ only in the resource id handed to NoteOpener.open.
            NoteOpener.open(this, 2131230893);
    }

    @OnClick(R.id.tv_fei_pan_note)
    public void feiPanNote() {
        NoteOpener.open(this, 2131230889);
    }


    @BindView(R.id.tv_content)
    TextView tv_content;

    public static void start(Context context) {
        Intent intent = new Intent(context,CZShiYongShuoMingActivity.class);
        context.startActivity(intent);
    }
}
