/*
 * Shows a date-picking overlay by adding a full-screen view straight into the hosting Activity's
 * window decor view, so the Context passed in must be an Activity. The constructor calls init,
 * which inflates the views, builds the wheel picker and wires the click and segment listeners.
 * show then registers the popup on the EventBus and attaches the view. Picker changes, setDate and
 * matching SolarLabel events all update the shared selectedDate. updateEndDate then derives
 * endDate from the current LabelEntry config. Confirm reports either date to the listener, and
 * dismiss unregisters, animates out and removes the view on a later posted step.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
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

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZFanTuiDateActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSelectCityActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;

import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.chart.SolarTermCalculator;

import app.ui.grid.OnValueChangedListener;

import gravity.GravityUtils;

import lunar.CityItem;

import sellatec.pairs.LabelEntry;
import sellatec.pairs.SolarLabel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.DatePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerPopup {
    public boolean animated = true;
    public OnDateSelectedListener listener;
    public boolean shown;
    public ViewGroup decorView;
    public ViewGroup rootView;
    public ViewGroup contentView;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public DatePicker picker;
    public TextView oneDayButton;
    public TextView twoDayButton;
    public TextView startDateView;
    public TextView cityButton;
    public SegmentedView segmentedView;
    public TextView endDateView;
    public TextView leftTab, rightTab;
    public Context context;
    public CityItem lunarConfig;
    public String cityCode;
    /**
     * Six flags handed to the DatePicker constructor in initPicker; the last one is false and the
     * other five are true.
     */
    public final boolean[] enabledItems = new boolean[]{true, true, true, true, true, false};
    /**
     * Current picked date, shared by the picker listener, setDate, the SolarLabel handler and
     * onConfirmClick; init sets it before initPicker reads it.
     */
    public Date selectedDate;
    /**
     * Written only by updateEndDate; it is non-null only when both selectedDate and lunarConfig
     * are set and the calculator returns a date.
     */
    public Date endDate;
    public LinearLayout endDateLayout;
    /**
     * Set by dismiss so a second dismiss during the exit animation returns early; cleared only
     * inside the runnable that dismissNow posts.
     */
    public boolean dismissing;
    /**
     * 80 equals Gravity.BOTTOM; it is used both as the content's layout gravity and to choose the
     * enter and exit animation resources.
     */
    public int gravity = 80;
    public View anchorView;
    public CZJuShiConifgEntity config;
    public final boolean useNow;

    /**
     * Attached to rootView only while cancelable; it consumes just the back key's ACTION_DOWN
     * while showing and returns false otherwise so other handlers still see the key.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * Delegates with useNow false, so the picker starts roughly twenty years before now.
     */
    public DateTimePickerPopup(Context context, String cityCode, CZJuShiConifgEntity config) {
        this(context, cityCode, config, false);
    }

    public DateTimePickerPopup(Context context, String cityCode, CZJuShiConifgEntity config, boolean useNow) {
        this.config = config;
        this.cityCode = cityCode;
        this.useNow = useNow;
        init(context);
    }

    /**
     * Open the city selection screen for this popup's key.
     *
     * @param context      Context.
     * @param cityTextView The clicked city view.
     */
    private void openCitySelect(Context context, View cityTextView) {
        // cityCode is the same key that both onMessageEvent handlers compare incoming labels
        // against.
        CZSelectCityActivity.start(context, cityCode);
    }

    /**
     * Close the date picker.
     *
     * @param view The view that was clicked to close the popup.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Handle confirm button click event.
     */
    private void onConfirmClick(View view) {
        // The end date and its text win only when both endDate and lunarConfig are non-null;
        // otherwise the start date and start text are sent. The popup is dismissed even when there
        // is no listener or no date.
        if (listener != null && selectedDate != null) {
            String lunar = null;
            Date theDate = selectedDate;
            if (endDate != null && lunarConfig != null) {
                theDate = endDate;
                lunar = endDateView.getText() + "";
            } else {
                lunar = startDateView.getText() + "";
            }
            listener.onDateSelected(theDate, leftTab.isSelected(), lunar);
        }
        this.dismiss();
    }

    /**
     * Handle left tab click event.
     */
    private void onLeftTabClick(View view) {
        leftTab.setSelected(true);
        rightTab.setSelected(false);
    }

    /**
     * Handle right tab click event.
     */
    private void onRightTabClick(View view) {
        rightTab.setSelected(true);
        leftTab.setSelected(false);
    }

    /**
     * Only contentView is animated, so the mask in rootView appears at once while the content
     * slides in.
     */
    public final void showView(View v) {
        decorView.addView(v);
        if (animated) contentView.startAnimation(enterAnimation);
    }

    /**
     * Dereferences config, so the constructor must have been given a non-null config before this
     * runs.
     */
    public final void openDateActivity() {
        CZFanTuiDateActivity.launch(context, cityCode, config.useZaoWanZiShi);
    }

    /**
     * Focus is needed because keyListener only receives key events while rootView holds focus,
     * which show requests.
     */
    public void setCancelable(boolean cancelable) {
        rootView.setFocusable(cancelable);
        rootView.setFocusableInTouchMode(cancelable);
        rootView.setOnKeyListener(cancelable ? keyListener : null);
    }

    public DateTimePickerPopup setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * true attaches touchListener to that view and false removes it; nothing happens before
     * rootView exists.
     */
    public DateTimePickerPopup setTouchDismiss(boolean without) {
        if (rootView != null) {
            View background = rootView.findViewById(2131296766);
            background.setOnTouchListener(without ? touchListener : null);
        }
        return this;
    }

    /**
     * Dismisses on the first touch-down but returns false, so the touch still goes on to the
     * touched view.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    /**
     * Splits the date in the default time zone and passes the fields as they are, so the month is
     * zero-based; a March date gives month 2.
     */
    public final void applyDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTime());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        int sec = c.get(Calendar.SECOND);
        picker.setTime(
                year,
                month,
                dayOfMonth,
                hour,
                min,
                sec
        );
    }

    /**
     * Returns early while still attached or flagged as shown. The isRegistered check avoids
     * registering twice, which EventBus rejects with an exception.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shown = true;
        showView(rootView);
        // Focus lets keyListener catch the back key.
        rootView.requestFocus();
    }

    /**
     * Records the anchor and then shows exactly as show does.
     */
    public void showAt(View anchor) {
        this.anchorView = anchor;
        show();
    }

    /**
     * Set the picker to the given date.
     */
    public void setDate(Date date) {
        // Null dates and a missing picker are ignored, leaving the current selection untouched.
        if (date == null) {
            return;
        }
        if (picker == null) {
            return;
        }
        selectedDate = date;
        // The segment and the picker are forced back to non-lunar mode before the date is applied,
        // so the wheels and the segment agree.
        segmentedView.setmCurrentIndex(0);
        picker.setLunarCalendar(false);
        applyDate(selectedDate);
        startDateView.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
        updateEndDate();
    }

    /**
     * Recomputed after every change to selectedDate or lunarConfig. When endDate is null the city
     * button is reset to the string resource, which also replaces any subtitle set by the
     * LabelEntry handler.
     */
    public final void updateEndDate() {
        if (selectedDate != null && lunarConfig != null) {
            endDate = SolarTermCalculator.getSolarTermDate(selectedDate, lunarConfig.getJ(), lunarConfig.getW());
        } else {
            endDate = null;
        }
        if (endDate != null) {
            endDateLayout.setVisibility(View.VISIBLE);
            endDateView.setText(SellaTecDateUtil.formatDateWithLunar(endDate));
        } else {
            endDateLayout.setVisibility(View.GONE);
            cityButton.setText(context.getString(R.string.cz_labler_date_end_term));
        }
    }

    /**
     * Runs on the main thread and reacts only when the label equals cityCode. A failure such as a
     * missing solar value is caught and printed; if it happens before the assignment, selectedDate
     * and the views stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SolarLabel label) {
        if (label != null && label.getLabel() != null && label.getLabel().equals(cityCode)) {
            try {
                selectedDate = label.getSolar().getCalendar().getTime();
                applyDate(selectedDate);
                updateEndDate();

                startDateView.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matching entries replace lunarConfig even with null; the subtitle is shown only for a
     * non-null config. updateEndDate then shows or hides the end-date row to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelEntry entry) {
        if (entry != null && entry.getTitle() != null && entry.getTitle().equals(cityCode)) {
            lunarConfig = entry.getEntry();
            if (lunarConfig != null) {
                cityButton.setText(entry.getSubtitle());
            }
            updateEndDate();
        }
    }

    /**
     * Unregistering comes before the dismissing check, so repeated calls still leave the popup off
     * the bus.
     */
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        if (dismissing) {
            return;
        }
        if (animated) {
            // The listener is set anew on each dismiss, and dismissNow runs once the exit
            // animation ends.
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissNow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentView.startAnimation(exitAnimation);
        } else {
            dismissNow();
        }
        // Set after dismissNow is invoked, which is still early enough because dismissNow only
        // posts the removal; that posted runnable later clears this flag.
        dismissing = true;
    }

    /**
     * Removal is posted to the decor view's queue, so isShowing stays true and show returns early
     * until the runnable runs and clears both shown and dismissing.
     */
    public void dismissNow() {
        EventBus.getDefault().unregister(this);
        decorView.post(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                shown = false;
                dismissing = false;
            }
        });
    }

    /**
     * GravityUtils maps the gravity to an animation resource: true selects the entering one and
     * false the leaving one.
     */
    public final Animation createShowAnimation() {
        int resId = GravityUtils.gravityToResource(gravity, true);
        return AnimationUtils.loadAnimation(context, resId);
    }

    public final Animation createHideAnimation() {
        int resId = GravityUtils.gravityToResource(gravity, false);
        return AnimationUtils.loadAnimation(context, resId);
    }

    public void initAnimations() {
        enterAnimation = createShowAnimation();
        exitAnimation = createHideAnimation();
    }

    /**
     * Needs an Activity because of the cast for its window. rootView is inflated with decorView
     * only for layout params and stays detached until showView. The content sits bottom-aligned at
     * wrap-content height inside a full-screen mask.
     */
    public final void init(Context context) {
        this.context = context;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_cz_sellatec_pan_home_render_date_time_view, decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(context.getColor(R.color.cz_mask_color));

        contentView = rootView.findViewById(R.id.cus_container);
        contentView.setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.dialog_date_time_layout, contentView);

        // Enables back-key dismissal from the start.
        setCancelable(true);

        initAnimations();
        oneDayButton = contentView.findViewById(2131296363);
        twoDayButton = contentView.findViewById(2131296364);
        startDateView = contentView.findViewById(2131297168);
        segmentedView = contentView.findViewById(R.id.segmentedView);
        cityButton = contentView.findViewById(2131297165);
        endDateLayout = contentView.findViewById(2131296665);
        endDateView = contentView.findViewById(2131297169);
        leftTab = contentView.findViewById(2131297078);
        rightTab = contentView.findViewById(2131297077);
        leftTab.setSelected(true);
        // useNow hides one section and starts at the current moment.
        if (useNow) {
            View section = contentView.findViewById(2131296659);
            if (section != null) {
                section.setVisibility(View.GONE);
            }
            selectedDate = new Date();
        } else {
            // 20L forces long math: 20*365*24*60*60*1000 is 630,720,000,000, far past the int
            // limit of 2,147,483,647. Leap days are ignored, so the result is a few days short of
            // twenty calendar years.
            selectedDate = new Date(System.currentTimeMillis() - 20L * 365 * 24 * 60 * 60 * 1000);
        }
        LinearLayout wheelLayout = contentView.findViewById(2131297004);
        // Must follow the selectedDate assignment, because initPicker applies selectedDate to the
        // wheels at once.
        initPicker(wheelLayout);
        cityButton.setOnClickListener(v -> openCitySelect(context, v));
        // Index 2 does not change mode: it resets to non-lunar, moves the segment back to 0 and
        // opens the date activity. Indices 0 and 1 switch lunar off or on and reapply selectedDate
        // so the wheels redraw in the new mode.
        segmentedView.setOnItemSelectedListener(new SegmentedView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int index, String title) {
                if (index == 2) {
                    picker.setLunarCalendar(false);
                    applyDate(selectedDate);
                    segmentedView.setmCurrentIndex(0);
                    openDateActivity();
                } else {
                    picker.setLunarCalendar(index == 1);
                    applyDate(selectedDate);
                }
            }
        });
        // oneDayButton closes without reporting, and twoDayButton confirms.
        oneDayButton.setOnClickListener(v -> onCloseClick(v));
        twoDayButton.setOnClickListener(v -> onConfirmClick(v));
        leftTab.setOnClickListener(v -> onLeftTabClick(v));
        rightTab.setOnClickListener(v -> onRightTabClick(v));
    }

    /**
     * Builds the picker inside wheelLayout, with 17 and 16 passed straight to the DatePicker
     * constructor.
     */
    public final void initPicker(LinearLayout wheelLayout) {
        picker = new DatePicker(wheelLayout, enabledItems, 17, 16);
        // 添加变更监听
        picker.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged() {
                try {
                    // The picker's text is parsed back into a Date. On ParseException
                    // selectedDate, the end date and the start text all keep their previous
                    // values.
                    selectedDate = DatePicker.dateFormat.parse(picker.getTimeText());
                    updateEndDate();

                    startDateView.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Applies the initial selectedDate and its text before styling, so the start text is
        // filled before the first user change.
        picker.setLunarCalendar(false);
        applyDate(selectedDate);
        startDateView.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
        picker.setLabels("", "", "", "", "");
        picker.setItemsVisibleCount(9);
        picker.setCenterLabel(true);
        picker.setCyclic(false);
        picker.setLineSpacingMultiplier(1.9f);
        picker.setTextColorCenter(context.getColor(R.color.cz_primary));
        picker.setTextColorOut(context.getColor(R.color.cz_black_light));
    }

    /**
     * True while the view is attached or the shown flag is set; both are cleared together in
     * dismissNow's runnable.
     */
    public boolean isShowing() {
        return rootView.getParent() != null || shown;
    }

    /**
     * Receives the date the user confirmed.
     */
    public interface OnDateSelectedListener {
        /**
         * Called with the date the user confirmed.
         *
         * @param selectedDate Selected date.
         * @param leftSelected Left tab selected.
         * @param lunarString  Displayed text of the selected date.
         */
        void onDateSelected(Date selectedDate, boolean leftSelected, String lunarString);
    }
}
