/*
 * Builds a bottom-anchored dialog with three side-by-side wheels under a cancel/title/confirm bar,
 * fills the wheels from caller lists and reports the chosen indices on confirm. The constructor
 * lays out all views with every wheel hidden. setPicker or setItems then shows each wheel that
 * gets a list, and each of them ends by moving to initialOptions. In linked mode the second
 * wheel's list is swapped whenever the first wheel moves, by the user or by setSelectOptions.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Options picker shown as a bottom dialog: up to three wheels, a title, cancel and confirm.
 * setPicker(a) shows one wheel; setPicker(a, b) a second wheel that follows the first
 * (b.get(i) are the choices for a.get(i)); setItems(a, b, c) shows the non-null lists side by side.
 * Confirm reports the selected indices to the listener.
 */
public class JuShuDialog<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public final Context context;
    public final Dialog dialog;
    public final TextView titleView;
    public final WheelView[] wheels = new WheelView[3];
    /**
     * Read at click time, so replacing this public field after construction changes who is
     * notified.
     */
    public OnOptionsSelectListener listener;
    public List<T> items1;
    /**
     * Non-null only in the linked mode set by setPicker(a, b); setItems clears it, which stops the
     * first wheel from driving the second.
     */
    public List<List<T>> linkedItems2;
    /** Positions the first two wheels take whenever their lists are set. */
    public final int[] initialOptions = new int[2];

    public JuShuDialog(Context context, String title, String cancelText, String submitText, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = new TextView(context);
        // A null label falls back to a default text; the submit label below does the same.
        cancel.setText(cancelText == null ? "取消" : cancelText);
        cancel.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText(submitText == null ? "确定" : submitText);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space left between the two buttons and
        // centre in it.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            // Every wheel starts hidden and non-cyclic; GONE wheels take no width, so the visible
            // ones split the row equally through their weight of 1 at a fixed 220dp height.
            wheels[i].setCyclic(false);
            wheels[i].setVisibility(View.GONE);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, dp(220), 1));
        }
        root.addView(wheelRow);

        // When the first wheel settles on an index in linked mode, the second wheel gets that
        // index's list, or is hidden when the index has no entry; setWheel also returns it to its
        // first row.
        wheels[0].setOnItemSelectedListener(index -> {
            if (linkedItems2 != null) {
                setWheel(wheels[1], index < linkedItems2.size() ? linkedItems2.get(index) : null);
            }
        });

        dialog = new Dialog(context);
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored at the bottom and stretched to full width, the window takes the height of
            // its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (this.listener != null) {
                // Indices are read from all three wheels whether shown or not, and the listener
                // runs before the dialog is dismissed.
                this.listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
            }
            dismiss();
        });
    }

    public void setPicker(List<T> options1) {
        setItems(options1, null, null);
    }

    /**
     * Linked mode: with a = [X, Y] and b = [[x1, x2], [y1]], the second wheel first shows [x1,
     * x2]; a null or empty b hides it, and the third wheel is always hidden.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        linkedItems2 = options2;
        items1 = options1;
        setWheel(wheels[0], options1);
        setWheel(wheels[1], options2 != null && !options2.isEmpty() ? options2.get(0) : null);
        setWheel(wheels[2], null);
        // Runs last because setWheel resets each wheel to row 0; with initialOptions {1, 0} the
        // example above ends on Y and [y1].
        setSelectOptions(initialOptions[0], initialOptions[1]);
    }

    /**
     * Each null list hides its wheel; clearing linkedItems2 makes the wheels independent.
     */
    public void setItems(List<T> options1, List<T> options2, List<T> options3) {
        linkedItems2 = null;
        items1 = options1;
        setWheel(wheels[0], options1);
        setWheel(wheels[1], options2);
        setWheel(wheels[2], options3);
        setSelectOptions(initialOptions[0], initialOptions[1]);
    }

    /**
     * In linked mode the second wheel is reloaded for option1, or hidden when option1 is out of
     * range, which puts it back at row 0.
     */
    public void setSelectOptions(int option1) {
        wheels[0].setCurrentItem(option1);
        if (linkedItems2 != null) {
            setWheel(wheels[1], option1 >= 0 && option1 < linkedItems2.size() ? linkedItems2.get(option1) : null);
        }
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        // Set after the single-argument call, since that call's reload of the second wheel would
        // otherwise reset it to 0.
        wheels[1].setCurrentItem(option2);
    }

    public void setSelectedIndex(int index) {
        setSelectOptions(index);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public final void setWheel(WheelView wheel, List<T> items) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        // Copied into a new ArrayList, so later edits to the caller's list don't reach the
        // adapter; a null list only hides the wheel and keeps its old adapter.
        final List<T> list = new ArrayList<>(items);
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public T getItem(int index) {
                return list.get(index);
            }
        });
        wheel.setCurrentItem(0);
        wheel.setVisibility(View.VISIBLE);
    }

    /**
     * Converts density-independent pixels to pixels, rounded: dp(12) at density 2.75 gives 33.
     */
    public final int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
