/*
 * Bottom-anchored date-and-time picker overlay that is added straight to an Activity window's
 * decor view, not shown as a dialog. init inflates the overlay and builds a six-field DatePicker
 * plus a two-item segment that switches the picker between solar and lunar mode. Each picker
 * change re-parses the selected text into selectedDate and refreshes dateLabel. show attaches the
 * overlay and plays the enter animation. Confirm, cancel, Back or an enabled outside tap all go
 * through dismiss, which plays the exit animation and then removes the overlay in a posted
 * runnable. On confirm, both optional listeners receive selectedDate with lunar and
 * eight-character strings derived from it.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sellatec.chart.SellaTecDateUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;
import gravity.GravityUtils;
import listener.OnDateChangedListener;
import picker.DatePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateTimePopup {

    public DatePicker picker;

    public Context context;
    /**
     * Passed to DatePicker as six field flags. setYearOnly also reads flag i to decide whether
     * wheel i is visible, so because index 5 is false, that wheel stays GONE even after
     * setYearOnly(false).
     */
    public final boolean[] pickerFlags = {true, true, true, true, true, false};
    /**
     * Moment the picker currently shows. It starts twenty years back (see init), is replaced on
     * every successful picker change, and is what confirm reports.
     */
    public Date selectedDate;
    public TextView dateLabel;
    public ViewGroup contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public OnDateConfirmListener listener;
    public OnDateSelectedListener dateSelectedListener;
    public SegmentedView segmentedView;

    /**
     * The context must be an Activity, because init casts it to reach the window's decor view.
     */
    public DateTimePopup(Context context) {
        this.init(context);
    }
    public ViewGroup rootView;
    public ViewGroup decorView;
    public Animation enterAnimation;
    public Animation exitAnimation;
    /**
     * dismissing blocks repeated dismiss calls until the posted removal runs. showing covers the
     * gap between show and the view actually being attached. Both are cleared only in
     * removeRootView.
     */
    public boolean dismissing;
    public boolean showing;
    /**
     * Like every field initializer, this runs before the constructor body, so init already sees
     * BOTTOM when it builds the animations. A later change takes effect only if initAnimations is
     * called again.
     */
    public int gravity = Gravity.BOTTOM;
    public boolean animated = true;

    private void onConfirmClick(View v) {
        // Neither listener fires while selectedDate is null. The label text is passed as
        // displayed, so it matches the last formatDateWithLunar result.
        if (listener != null && selectedDate!=null) {
            Solar solar = Solar.fromDate(selectedDate);
            Lunar lunar = solar.getLunar();
            EightChar char8 = lunar.getEightChar();
            // Adding "" turns the label's CharSequence into a String.
            this.listener.onDateConfirmed(selectedDate,lunar.toString() + "",char8.toString(),this.dateLabel.getText() + "");
        }
        if (dateSelectedListener != null && selectedDate != null) {
            Lunar lunar = Solar.fromDate(selectedDate).getLunar();
            // The year string is the solar year read back from the lunar object, given as plain
            // digits through String.valueOf.
            dateSelectedListener.onDateSelected(selectedDate, String.valueOf(lunar.getSolar().getYear()),
                    lunar.getYearInGanZhiByLiChun(), lunar.getEightChar().toString());
        }
        // Dismisses even when no listener is set, so confirm always closes the popup.
        this.dismiss();
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }


    /**
     * The resource comes from GravityUtils with true for entering, while createExitAnimation
     * passes false. Both read the current gravity, which is why they are built once in init.
     */
    public final Animation createEnterAnimation() {
        int anim = GravityUtils.gravityToResource(gravity, true);
        return AnimationUtils.loadAnimation(context, anim);
    }

    public final Animation createExitAnimation() {
        int anim = GravityUtils.gravityToResource(gravity, false);
        return AnimationUtils.loadAnimation(context, anim);
    }

    /**
     * Splits the date into fields in the default time zone. Calendar.MONTH is zero-based and is
     * passed unchanged: 15 March gives month 2.
     */
    public final void updatePicker(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTime());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        picker.setDateTime(year,month,day,hour,minute,second);
    }

    public final void init(Context context) {
        this.context = context;
        // The content panel fills the width, wraps its height and sits at the bottom of the
        // full-screen root.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // decorView is given only so the layout params resolve. attachToRoot false keeps the root
        // detached until show.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_popup_date_time_picker, decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(context.getColor(R.color.transparent));
        this.contentView = rootView.findViewById(R.id.flContent);
        contentView.setLayoutParams(rootParams);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this.contentView);
        // Needs rootView already inflated. keyListener is non-null here because field initializers
        // have already run.
        this.setKeyListenerEnabled(true);
        this.initAnimations();
        cancelButton = this.contentView.findViewById(R.id.btnCancel);
        confirmButton = this.contentView.findViewById(R.id.btnConfirm);
        dateLabel = this.contentView.findViewById(R.id.tvDate);
        segmentedView = this.contentView.findViewById(R.id.cvPickerYangLi);

        // 默认选中二十年前的当前时刻
        selectedDate = new Date(System.currentTimeMillis()-1000L*60*60*24*365*20);
        LinearLayout linearLayout =  this.contentView.findViewById(R.id.llDatePicker);
        // Must come after the dateLabel lookup and the selectedDate assignment, because initPicker
        // writes the label and pushes selectedDate into the picker.
        this.initPicker(linearLayout);
        segmentedView.setOnItemSelectedListener(new SegmentedView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int newIndex, String newText) {
                // Index 1 switches to lunar mode and any other index back to solar. Re-applying
                // selectedDate keeps the same moment on the wheels in the new mode.
                picker.setLunarMode(newIndex == 1);
                updatePicker(selectedDate);
            }
        });
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public final void initPicker(LinearLayout linearLayout) {
        picker = new DatePicker(linearLayout, pickerFlags, android.view.Gravity.CENTER, 16);
        picker.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onChanged() {
                try {
                    // Reads the picker text back through DatePicker.dateFormat. If it fails to
                    // parse, the stack trace is printed and selectedDate and the label keep their
                    // previous values.
                    selectedDate = DatePicker.dateFormat.parse(picker.getSelectedText());
                    dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts in solar mode, and the label is then set directly from selectedDate instead of
        // relying on a change event.
        this.picker.setLunarMode(false);
        this.updatePicker(selectedDate);
        this.dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
        this.picker.setTexts("", "", "", "", "");
        this.picker.setItemCount(9);
        this.picker.setCyclic(true);
        this.picker.setIndicatorVisible(false);
        this.picker.setLineSpacing(1.9f);
        this.picker.setTextColor(context.getColor(R.color.cz_gray));
        this.picker.setSelectedTextColor(context.getColor(R.color.cz_black));
    }


    /**
     * True from show until the posted removal runs, either because the root is attached or because
     * showing is still set.
     */
    public boolean isShowing() {
        return this.rootView.getParent() != null || this.showing;
    }

    public void initAnimations() {
        this.enterAnimation = this.createEnterAnimation();
        this.exitAnimation = this.createExitAnimation();
    }

    public void show() {
        // The guard avoids adding rootView twice; addView throws IllegalStateException for a view
        // that already has a parent.
        if (!this.isShowing()) {
            this.showing = true;
            this.addRootView(this.rootView);
            // Focus lets the root receive the Back key through keyListener.
            this.rootView.requestFocus();
        }
    }

    public void dismiss() {
        // Only the first call after show acts. Later calls are ignored until removeRootView resets
        // dismissing.
        if (!this.dismissing) {
            if (this.animated) {
                this.exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        DateTimePopup.this.removeRootView();
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Only contentView animates. The transparent root stays in place until
                // onAnimationEnd removes it.
                this.contentView.startAnimation(this.exitAnimation);
            } else {
                this.removeRootView();
            }

            this.dismissing = true;
        }
    }

    public void removeRootView() {
        // Removal is posted to a later message-loop pass instead of running inside the animation
        // callback. The flags reset in the same runnable, so isShowing stays true until the view
        // is gone.
        this.decorView.post(new Runnable() {
            public void run() {
                DateTimePopup.this.decorView.removeView(DateTimePopup.this.rootView);
                DateTimePopup.this.showing = false;
                DateTimePopup.this.dismissing = false;
            }
        });
    }

    /**
     * Attaches with the root's own MATCH_PARENT params, then animates only the content panel.
     */
    public final void addRootView(View rootView) {
        this.decorView.addView(rootView);
        if (this.animated) {
            this.contentView.startAnimation(this.enterAnimation);
        }

    }

    /**
     * Focusability and the listener switch together; without focus, the Back key never reaches
     * keyListener.
     */
    public void setKeyListenerEnabled(boolean b) {
        this.rootView.setFocusable(b);
        this.rootView.setFocusableInTouchMode(b);
        this.rootView.setOnKeyListener(b ? this.keyListener : null);
    }

    public android.view.View.OnKeyListener keyListener = new android.view.View.OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Back while showing is consumed. The key-up and every other key
            // pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && DateTimePopup.this.isShowing()) {
                DateTimePopup.this.dismiss();
                return true;
            } else {
                return false;
            }
        }
    };

    public final android.view.View.OnTouchListener touchListener = new android.view.View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Installed only on flOutside by setTouchDismissEnabled. It dismisses on touch-down
            // and returns false, so the touch still reaches other handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                DateTimePopup.this.dismiss();
            }

            return false;
        }
    };

    public DateTimePopup setOnDateConfirmListener(OnDateConfirmListener listener) {
        this.listener = listener;
        return this;
    }
    public DateTimePopup setTouchDismissEnabled(boolean enabled) {
        if (this.rootView != null) {
            // Passing true makes outside taps dismiss; passing false removes the listener again.
            this.rootView.findViewById(R.id.flOutside).setOnTouchListener(enabled ? this.touchListener : null);
        }
        return this;
    }

    public DateTimePopup setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
        return this;
    }

    /** true: only the year wheel shows; the other fields keep their values. */
    public DateTimePopup setYearOnly(boolean yearOnly) {
        // Starts at 1, so the first wheel is never hidden. Each index i used here must also exist
        // in pickerFlags.
        for (int i = 1; i < picker.wheels.length; i++) {
            picker.wheels[i].setVisibility(!yearOnly && pickerFlags[i] ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** The confirmed moment with its solar year number, the year's gan-zhi (from LiChun) and the eight characters. */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date, String year, String yearGanZhi, String eightChar);
    }

    public interface OnDateConfirmListener {
        /**
         *
         * @param gregorianDate 公历
         * @param eightCharText 四柱八字
         */
        void onDateConfirmed(Date gregorianDate, String lunarText, String eightCharText,String temeString);
    }



}
