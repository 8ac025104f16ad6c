/*
 * Draws a vertical strip of text tags that share the view's height equally, and reports which tag
 * the finger is over as it presses and slides. setTags, or set1080juTags, which feeds it item
 * titles, rebuilds the TextViews in tagContainer and records them in tagViews in list order.
 * onTouchEvent hit-tests those views through findTagAt and passes the tag's index and text to the
 * OnTagSelectedListener. pressedView carries the last reported tag between touch events, so a
 * slide fires only when the tag under the finger changes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import app.sellatec.chart2.DivinationItem;

public class ListViewFastLocateView extends RelativeLayout {

    public List<String> tags;
    public List<TextView> tagViews = new ArrayList<>();
    public TextView pressedView;
    public LinearLayout tagContainer;

    public OnTagSelectedListener listener;

    public interface OnTagSelectedListener {
        void onTagSelected(int position, String tag);
    }

    public ListViewFastLocateView(Context context) {
        super(context);
        init(context);
    }

    public ListViewFastLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListViewFastLocateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only y is compared, against each tag's top and bottom inside tagContainer. This matches the
     * event's coordinates because the container sits at the top of this view with no vertical
     * padding. Bounds are exclusive, so a y exactly on a border between tags, or past the last
     * tag, yields null.
     */
    public final TextView findTagAt(float x, float y) {
        for (TextView view : tagViews) {
            if (y > view.getTop() && y < view.getBottom()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Builds the single full-height container that setTags later fills, so the weighted tags
     * divide the whole height.
     */
    public final void init(Context context) {
        tagContainer = new LinearLayout(context);
        tagContainer.setPadding(QMUIDisplayHelper.dp2px(context, 7), 0, QMUIDisplayHelper.dp2px(context, 7), 0);
        tagContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT
        );
        params.leftMargin = QMUIDisplayHelper.dp2px(context, 6);
        addView(tagContainer, params);
    }

    public OnTagSelectedListener getListener() {
        return listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press reports the tag under the finger at once, without waiting for movement.
                // The index comes from tagViews, which has the same order as the tags list.
                pressedView = findTagAt(event.getX(), event.getY());
                if (pressedView == null) {
                    return true;
                }
                if (listener == null) {
                    return true;
                }
                listener.onTagSelected(tagViews.indexOf(pressedView), pressedView.getText().toString());
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture forgets the pressed tag so the next touch reports again, and
                // removes any container background.
                tagContainer.setBackgroundResource(0);
                pressedView = null;
                return true;

            case MotionEvent.ACTION_UP:
                tagContainer.setBackgroundResource(0);
                pressedView = null;
                return true;

            case MotionEvent.ACTION_MOVE:
                TextView view = findTagAt(event.getX(), event.getY());
                // The listener fires only when the finger crosses onto a different tag. Sliding
                // off all tags sets pressedView to null, so sliding back onto the same tag reports
                // it again.
                if (pressedView == view) {
                    return true;
                }
                pressedView = view;
                if (pressedView == null) {
                    return true;
                }
                if (listener == null) {
                    return true;
                }
                listener.onTagSelected(tagViews.indexOf(pressedView), pressedView.getText().toString());

                return true;

            default:
                return true;
        }
    }

    public void set1080juTags(List<DivinationItem> items) {
        List<String> data = new ArrayList<>();
        for (DivinationItem divinationItem : items) {
            data.add(divinationItem.getTitle());
        }
        setTags(data);
    }

    public void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> data) {
        tags = data;
        // Old views are dropped first so the reported indexes match the new list.
        if (tagViews != null && tagViews.size() > 0) {
            tagContainer.removeAllViews();
            tagViews.clear();
        }
        // One params object is shared by all tags: zero height with weight 1 splits the height
        // evenly. For example, a 500 px container with 10 tags gives each tag a 50 px touch band.
        LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 0);
        layoutPar.weight = 1;

        for (String string : data) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(layoutPar);
            tv.setIncludeFontPadding(false);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setText(string);
            tv.setTextColor(colorres.ColorResolver.getColor(getContext(), 2131099712));

            tagContainer.addView(tv);
            tagViews.add(tv);
        }
    }
}
