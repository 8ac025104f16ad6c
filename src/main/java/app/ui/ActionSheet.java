/*
 * Shows a bottom sheet of tappable text rows in a full-screen popup window and hides it with a
 * slide-out animation before the window is really closed. A caller builds the sheet with create,
 * adds rows with setItems or populateItems, registers a listener and calls show. Tapping a row
 * starts the dismiss animation and passes the row's index and text to the listener. Touches
 * outside the rounded container and the cancel view also dismiss, while touches inside the
 * container are consumed. The dismissing flag stops a second dismiss call from starting another
 * animation while one is running.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import app.text2.DensityUtils;
import util.FullScreenChecker;
import app.text2.NavBarChecker;

public class ActionSheet extends PopupWindow {

    public ItemClickListener itemClickListener;
    public View contentView;
    public TextView cancelView;
    public Activity activity;
    public QMUILinearLayout container;
    /**
     * Set true by the first dismiss call; nothing in this class sets it back to false.
     */
    public boolean dismissing = false;
    /**
     * Starts at 100, so no row is shown in bold unless the list has more than 100 rows or the
     * value is changed before populateItems runs.
     */
    public int selectedIndex = 100;
    public int defaultIndex = 100;
    public boolean shown = false;

    public interface ItemClickListener {
        public void onItemClick(int index, String str);
    }

    public ActionSheet(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Inflates the layout, wires the touch and click handlers and rounds the container, returning
     * a sheet whose popup fills the whole window so that touches anywhere can be seen.
     */
    public static ActionSheet create(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(2131492909, null);
        final ActionSheet sheet = new ActionSheet(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        sheet.contentView = view;
        sheet.activity = activity;
        sheet.container = view.findViewById(2131296614);
        sheet.cancelView = view.findViewById(2131297044);
        sheet.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        // The content view covers the full window, so a press that lands outside the container
        // reaches this listener and closes the sheet; returning true consumes every event.
        sheet.contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sheet.dismiss();
                }
                return true;
            }
        });
        // Consumes every touch inside the container so it never reaches the content view's
        // listener above, which would otherwise close the sheet on a tap inside it.
        sheet.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // 不透传触摸事件
            }
        });
        sheet.container.setRadius(DensityUtils.dp(activity,16), 3);
        sheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping disabled the popup may extend past the screen area, so it can reach under
        // the system bars when the activity is full screen or has no navigation bar.
        if (FullScreenChecker.isFullScreen(activity)) {
            sheet.setClippingEnabled(false);
        }
        if (!NavBarChecker.hasNavigationBar(activity)) {
            sheet.setClippingEnabled(false);
        }
        return sheet;
    }

    /**
     * Plays the slide-out animation on the container and closes the popup only after it ends;
     * calls made while dismissing is already true return at once.
     */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.lib_slide_out_bottom);
        animation.setFillEnabled(true);
        // Fill-after keeps the container at the animation's end position, so it does not jump back
        // into view before the window closes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the container so nothing of it can flash back between the end of the
                // animation and the close.
                container.setVisibility(View.INVISIBLE);
                // Posts the real close to the current thread's message queue so it runs after this
                // animation callback has returned; any exception it throws is swallowed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissImmediately();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(animation);
    }

    /**
     * Closes the popup at once through PopupWindow.dismiss, with no animation and without checking
     * or setting dismissing.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    public void setItems(String[] items) {
        populateItems(items,null);
    }

    /**
     * Adds one fixed-height row and one thin divider per item, in array order, so the last row is
     * also followed by a divider. The icons array is optional and lined up with items by index.
     */
    public void populateItems(final String[] items, final Integer[] icons) {
        LinearLayout linearLayout = this.contentView.findViewById(2131296613);
        int itemsLen = items.length;
        int itemHeight = DensityUtils.dp(activity, 54);
        LinearLayout.LayoutParams params = null;

        for (int i = 0; i < itemsLen; i++) {
            final int index = i;
            final String item = items[i];

            // When icons is null or shorter than items, the lookup throws, the exception is
            // printed and icon stays null, so that row is drawn with text only.
            Integer icon = null;
            try{
                icon = icons[i];
            }catch (Exception e){
                e.printStackTrace();
            }

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            LinearLayout llayout = new LinearLayout(activity);
            llayout.setOrientation(LinearLayout.HORIZONTAL);
            llayout.setGravity(Gravity.CENTER);
            llayout.setLayoutParams(params);
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(activity.getResources().getColor(2131099945));
            textView.setSingleLine(true);
            // Item text is parsed as HTML, so markup inside it is rendered rather than shown
            // literally.
            textView.setText(Html.fromHtml(item));
            if ( icon != null ){
                Drawable img = activity.getResources().getDrawable(icon);
                if ( img != null ){
                    img.setBounds(0, 0, img.getIntrinsicWidth(),
                            img.getIntrinsicHeight());
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null,  img, null);
                    textView.setCompoundDrawablePadding(DensityUtils.dp(activity,4));
                }
            }

            // A row matching selectedIndex or defaultIndex gets fake-bold text; the size, colour
            // and text it sets again are the same values already applied above.
            if (selectedIndex == i) {
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                textView.setTextColor(activity.getResources().getColor(2131099945));
                textView.setText(Html.fromHtml(item));
            }
            if (defaultIndex == i) {
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                textView.setTextColor(activity.getResources().getColor(2131099945));
                textView.setText(Html.fromHtml(item));
            }

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            textView.setLayoutParams(params);
            // The click listener is set on the whole row, not only on the text. The dismiss
            // animation starts first and the listener is then called with the row's index and its
            // raw, unparsed string.
            llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index,item);
                    }
                }
            });
            View lineView = new View(activity);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(activity,0.5f));
            lineView.setBackgroundColor(activity.getResources().getColor(2131099940));
            lineView.setLayoutParams(lineParams);

            llayout.addView(textView);
            linearLayout.addView(llayout);
            linearLayout.addView(lineView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows the sheet at the bottom of the decor view and slides the container in. If the window
     * is not active yet, it tries once more after 600 ms and shows nothing if the window is still
     * inactive then.
     */
    public void show() {
        if(activity.getWindow().isActive()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.lib_slide_in_bottom);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            container.startAnimation(animation);
        }else{
            // The delayed task reads the activity and container through the static accessors
            // below, using the sheet's current field values at the time it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(activityOf(ActionSheet.this).getWindow().isActive()) {
                        ActionSheet.this.showAtLocation(activityOf(ActionSheet.this).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        Animation animation = AnimationUtils.loadAnimation(activityOf(ActionSheet.this), R.anim.lib_slide_in_bottom);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        containerOf(ActionSheet.this).startAnimation(animation);
                    }
                }
            },600);
        }
    }

    public static QMUILinearLayout containerOf(ActionSheet actionSheet) {
        return actionSheet.container;
    }

    public static Activity activityOf(ActionSheet actionSheet) {
        return actionSheet.activity;
    }

    public static ItemClickListener listenerOf(ActionSheet actionSheet) {
        return actionSheet.itemClickListener;
    }

}
