/*
 * Lets the user pick a moment on a date picker and then see a chart for it on a compass-style
 * dial, with a data panel beneath. Picking a date, pressing now or stepping time builds one chart
 * with SellaTecChart and hands it to both the dial and the panel through applyJuData. While the
 * picker is closed and the activity is resumed, rotation and gravity sensors turn the dial, drive
 * a smoothed heading readout and feed a tilt indicator. Locking freezes the dial. Config edits in
 * the panel are saved and posted on EventBus under the key "HomeFragment_JUCONFIG", and this
 * screen also listens on that key so it can rebuild. Most views and both sensors are created in
 * onViewsReady, and the other handlers use the fields it fills.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import calendar.SellaTecChart;
import app.channel.AppHelper;
import app.sellatec.chart.SellaTecChartBuilder;
import app.sellatec.chart.SellaTecDateUtil;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZAiTiShiCiActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZJuShiSetActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZCommonSelectDateView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiDataShowView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;
import app.dialog.EntityNotifier;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sellatec.pairs.JuShiConfigPair;
import storage.PrefsUtils;

public class CZSellaTecLuoPanActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.luopan_screen)
    View screen;
    @BindView(R.id.luopan_column)
    View column;
    @BindView(R.id.luopan_content)
    FrameLayout content;
    @BindView(R.id.luopan_date_label)
    TextView dateLabel;
    @BindView(R.id.luopan_date_row)
    View dateRow;
    @BindView(R.id.luopan_date_arrow)
    ImageView dateArrow;
    @BindView(R.id.luopan_now)
    CZRoundSmallBtnView nowButton;

    public SensorManager sensorManager;
    /**
     * Either sensor stays null when the device has neither the preferred sensor nor its fallback,
     * and the code checks for null at each use.
     */
    public Sensor rotationSensor;
    public Sensor gravitySensor;

    public CZCommonSelectDateView dateSelectView;
    public CZJuShiDataShowView dataShowView;
    public CZSellaTecLuoPanView luoPanView;
    public CZSellaTecLuoPanView.LevelView gravityView;
    public ScrollView scrollView;
    public FrameLayout dataContainer;
    public TextView directionLabel;
    public TextView hourLabel;
    public ImageButton toggleButton;
    /**
     * The moment the chart is built for. It is null until a date is picked, or until now is
     * pressed while the picker is closed. refreshChart and shiftTime both need it non-null.
     */
    public Date date;
    public String birthText;
    /**
     * heading is what the dial and labels show, and it holds still while locked. lastHeading is
     * the latest smoothed sensor value and keeps updating, so unlocking can jump to it. hasHeading
     * becomes true on the first rotation event.
     */
    public float heading;
    public boolean hasHeading;
    public float lastHeading;
    /**
     * locked puts the dial in yin pan mode and stops sensor headings from reaching it. expanded
     * means the date picker is showing instead of the compass panel.
     */
    public boolean locked;
    public boolean expanded;
    public boolean resumed;
    public boolean sensorsRegistered;

    /**
     * Scratch arrays reused by every rotation event, so no new arrays are allocated per event.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] remappedMatrix = new float[9];
    public final float[] orientation = new float[3];

    @Override
    public int getLayoutResId() {
        return R.layout.cz_sellatec_luopan_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewsReady() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Prefers the fused rotation vector and falls back to the geomagnetic one. With neither
        // there is no heading source, so the screen starts locked and the lock toggle is disabled
        // further down.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotationSensor == null) rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravitySensor == null) gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        locked = rotationSensor == null;
        nowButton.setType(CZRoundSmallBtnView.BtnType.BLUE_SMALL_COR);

        dateRow.setOnClickListener(this::onDateRowClicked);
        nowButton.setOnClickListener(this::onNowClicked);

        dateSelectView = new CZCommonSelectDateView(this);
        // This key matches the preference key and the EventBus label used by saveConfigAndPost and
        // onHomeConfigUpdated.
        dateSelectView.bindAnalysis("HomeFragment_JUCONFIG", false, null);
        dateSelectView.setDateEventTag("CZSellaTecLuoPan");
        dateSelectView.setOnSelectDateListener(this::onDateSelected);

        // The picker sits in a scroll view and the compass panel sits in dataContainer, and both
        // fill content. setExpanded shows exactly one of them.
        scrollView = new ScrollView(this);
        scrollView.addView(dateSelectView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        dataContainer = new FrameLayout(this);
        content.addView(dataContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The dial receives setHeading as a callback, and its two navigation buttons step the time
        // back or forward by one interval.
        luoPanView = new CZSellaTecLuoPanView(this, this::setHeading);
        luoPanView.addNavButtons(this::stepBackward, this::stepForward);
        // Palace item taps are wired only when AppHelper.isAppStore returns false.
        if (!AppHelper.isAppStore(this)) {
            luoPanView.setGongSelectedListener(this::onItemClicked);
        }
        dataContainer.addView(luoPanView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Header card over the dial, with heading and hour text in the middle, the lock toggle at
        // the start and the tilt indicator at the end. The 48dp side margins keep the text clear
        // of the two 34dp buttons, each set 8dp in from the edge.
        FrameLayout headerCard = new FrameLayout(this);
        GradientDrawable headerDrawable = new GradientDrawable();
        headerDrawable.setColor(0xF5FFFFFF);
        headerDrawable.setCornerRadius(dpToPx(12));
        headerCard.setBackground(headerDrawable);
        FrameLayout.LayoutParams headerCardLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(52), Gravity.TOP);
        headerCardLp.setMargins(dpToPx(12), dpToPx(6), dpToPx(12), 0);
        dataContainer.addView(headerCard, headerCardLp);

        LinearLayout headerText = new LinearLayout(this);
        headerText.setOrientation(LinearLayout.VERTICAL);
        headerText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams headerTextLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        headerTextLp.setMargins(dpToPx(48), 0, dpToPx(48), 0);
        headerCard.addView(headerText, headerTextLp);
        directionLabel = new TextView(this);
        directionLabel.setTextColor(getColor(R.color.blackColor));
        directionLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        directionLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        directionLabel.setGravity(Gravity.CENTER);
        headerText.addView(directionLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        hourLabel = new TextView(this);
        hourLabel.setTextColor(getColor(R.color.blue206Color));
        hourLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hourLabel.setGravity(Gravity.CENTER);
        headerText.addView(hourLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        gravityView = new CZSellaTecLuoPanView.LevelView(this);
        FrameLayout.LayoutParams levelLp = new FrameLayout.LayoutParams(dpToPx(34), dpToPx(34),
                Gravity.END | Gravity.CENTER_VERTICAL);
        levelLp.setMarginEnd(dpToPx(8));
        headerCard.addView(gravityView, levelLp);

        toggleButton = new ImageButton(this);
        toggleButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        toggleButton.setPadding(dpToPx(9), dpToPx(9), dpToPx(9), dpToPx(9));
        GradientDrawable toggleOval = new GradientDrawable();
        toggleOval.setShape(GradientDrawable.OVAL);
        toggleOval.setColor(0);
        toggleOval.setStroke(dpToPx(1), getColor(R.color.naviBlueColor));
        toggleButton.setBackground(toggleOval);
        toggleButton.setColorFilter(getColor(R.color.naviBlueColor));
        FrameLayout.LayoutParams toggleLp = new FrameLayout.LayoutParams(dpToPx(34), dpToPx(34),
                Gravity.START | Gravity.CENTER_VERTICAL);
        toggleLp.setMarginStart(dpToPx(8));
        headerCard.addView(toggleButton, toggleLp);
        toggleButton.setOnClickListener(this::onLockClicked);
        toggleButton.setEnabled(rotationSensor != null);
        // createDataView must run before the next line, because that line reaches into
        // dataShowView's operation bar.
        createDataView();
        dataShowView.getOperationBar().addOnLayoutChangeListener(this::onOperationBarLayout);

        dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(new Date()));
        // Starts with the picker open, so sensors stay unregistered until the user closes it.
        setExpanded(true);
        updateLockButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity, so config events arrive even while it is
        // paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeConfigUpdated(JuShiConfigPair event) {
        // Only events under the shared key that carry a config are handled. The identity check
        // means an event carrying the very object the panel already holds does not rebuild the
        // chart. A rebuild also needs a date.
        if (!"HomeFragment_JUCONFIG".equals(event.getLabel()) || event.getConfig() == null) return;
        dateSelectView.setJuShiConifgEntity(event.getConfig());
        if (date != null && dataShowView.getConfig() != event.getConfig()) {
            // resetTaiJiDian runs before the rebuild, so buildChartWithTaiJi gets the reset value
            // and not one chosen under the old config.
            dataShowView.resetTaiJiDian();
            refreshChart(dateSelectView.getJuShiConifgEntity());
        }
    }

    @Override
    public void onPause() {
        // Sensors run only while the activity is resumed and the picker is closed, and
        // updateSensorRegistration re-checks both flags.
        resumed = false;
        updateSensorRegistration();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSensorRegistration();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == rotationSensor) {
            // The matrix is remapped for the current display rotation, so the azimuth follows the
            // screen's top edge rather than the device's natural orientation.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.remapCoordinateSystem(rotationMatrix, remapAxis(SensorManager.AXIS_X, SensorManager.AXIS_Y),
                    remapAxis(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X), remappedMatrix);
            SensorManager.getOrientation(remappedMatrix, orientation);
            // orientation[0] is the azimuth in radians, from -π to π, so value lies between -180
            // and 180 degrees.
            float value = (float) Math.toDegrees(orientation[0]);
            // Smooth the heading along the shortest angular difference
            float delta = CZSellaTecLuoPanView.normalizeAngle(value - lastHeading + 180f) - 180f;
            // The first reading is used as is, and each later one moves the heading a quarter of
            // the way. Example: lastHeading 350 and value 10 give delta 20 and filtered 355,
            // instead of a 340° swing backwards.
            float filtered = CZSellaTecLuoPanView.normalizeAngle(hasHeading ? lastHeading + delta * 0.25f : value);
            // These update even while locked, so the dial can catch up at once when unlocked.
            lastHeading = filtered;
            hasHeading = true;
            if (!locked) setHeading(filtered);
        } else if (event.sensor == gravitySensor) {
            // Gravity components use the same display-rotation mapping as the heading. Dividing by
            // standard gravity gives about ±1 when that axis points straight down or up, and y is
            // negated before it reaches the tilt indicator.
            float x = axisValue(event.values, remapAxis(SensorManager.AXIS_X, SensorManager.AXIS_Y));
            float y = axisValue(event.values, remapAxis(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X));
            gravityView.updateTilt(x / SensorManager.GRAVITY_EARTH, -y / SensorManager.GRAVITY_EARTH);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Turns a natural-orientation axis code into the one to use for the current display rotation.
     * At 0° it keeps x, at 90° it takes y, and at 180° and 270° it takes x or y with the 0x80
     * negation bit flipped. Example: at 270°, y = AXIS_MINUS_X becomes AXIS_X.
     */
    public final int remapAxis(int x, int y) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case android.view.Surface.ROTATION_90:
                return y;
            case android.view.Surface.ROTATION_180:
                return x ^ 0x80;
            case android.view.Surface.ROTATION_270:
                return y ^ 0x80;
            default:
                return x;
        }
    }

    // Axis code: low bits are the 1-based index, 0x80 marks a negated axis
    public final float axisValue(float[] values, int axis) {
        // Example: AXIS_MINUS_Y, which is 2 | 0x80, reads values[1] and negates it.
        return values[(axis & 0x7f) - 1] * ((axis & 0x80) != 0 ? -1f : 1f);
    }

    public final void setHeading(float value) {
        // The angle is normalized here, so callers, including the dial's own callback, may pass
        // any angle.
        heading = CZSellaTecLuoPanView.normalizeAngle(value);
        luoPanView.setDialRotation(heading);
        updateHeadingText();
    }

    private void stepBackward() {
        shiftTime(-1);
    }

    private void stepForward() {
        shiftTime(1);
    }

    public final void shiftTime(int direction) {
        CZJuShiConifgEntity config = dateSelectView.getJuShiConifgEntity();
        // One step is 10 minutes when isKeJia is set and 120 otherwise. Going forward by 120 adds
        // 120 × 60000 = 7,200,000 ms. date must be set, which holds while the dial with these
        // buttons is showing, because the picker can only close once a date exists.
        long step = config.isKeJia() ? 10 : 120;
        date = new Date(date.getTime() + direction * step * 60000L);
        dataShowView.resetTaiJiDian();
        refreshChart(config);
    }

    private void onLockClicked(View view) {
        locked = !locked;
        // Unlocking snaps the dial straight to the latest sensor heading instead of waiting for
        // the next event.
        if (!locked && hasHeading) setHeading(lastHeading);
        updateLockButton();
    }

    private void onDateRowClicked(View view) {
        // The picker can't close before a date exists. Closing rebuilds the chart with the
        // picker's current config, which may have changed while it was open.
        if (expanded && date == null) return;
        if (expanded) refreshChart(dateSelectView.getJuShiConifgEntity());
        setExpanded(!expanded);
    }

    private void onNowClicked(View view) {
        setNow();
    }

    public final void updateLockButton() {
        // The icon and description show the action the button will take next, and showWord then
        // draws that description over the icon.
        luoPanView.setYinPanMode(locked);
        toggleButton.setImageResource(locked ? R.drawable.ic_nav_unlock_60x60 : R.drawable.ic_nav_lock_60x60);
        toggleButton.setContentDescription(getString(locked ? R.string.luopan_rotate : R.string.luopan_lock));
        showWord(toggleButton);
        updateHeadingText();
    }

    public final void updateHeadingText() {
        // The reading is shown once a heading exists, or at any time while locked. In that case
        // heading is whatever was last set, which is 0 if nothing was.
        if (locked || hasHeading) {
            // Rounding to one decimal happens before normalizing, because 359.96 rounds to 360.0
            // and has to wrap.
            float value = CZSellaTecLuoPanView.normalizeAngle(Math.round(heading * 10f) / 10f);
            // Eight 45° sectors are centred on the names: anything from 337.5 up to just under
            // 22.5 gives index 0, and 97.3 gives 119.8 / 45 → 2. half splits the circle into 24
            // sectors of 15° the same way (97.3 gives 6), and current is half + 12. Both values go
            // to getHourName.
            String direction = CZSellaTecLuoPanView.DIRECTION_NAMES[(int) ((value + 22.5f) / 45f) % 8];
            int half = (int) ((value + 7.5f) / 15f) % 24;
            int current = half + 12;
            String text = String.format(Locale.getDefault(), "%.1f° %s", value, direction);
            // Text is set only when it has changed, because this runs on every sensor event.
            if (!text.contentEquals(directionLabel.getText())) directionLabel.setText(text);
            String second = getString(R.string.luopan_direction_times,
                    CZSellaTecLuoPanView.getHourName(current),
                    CZSellaTecLuoPanView.getHourName(half));
            if (!second.contentEquals(hourLabel.getText())) hourLabel.setText(second);
        } else {
            directionLabel.setText(getString(R.string.luopan_waiting));
            hourLabel.setText(null);
        }
    }

    private void onDateSelected(Date date, CZJuShiConifgEntity config, String birth, String gzString) {
        this.date = date;
        // setWenCeHeShi gets gzString from the picker. The birth text and TaiJiDian left from the
        // previous date are then cleared before the chart is rebuilt and the panel shown.
        dataShowView.setWenCeHeShi(gzString);
        resetBirthAndData();
        refreshChart(dateSelectView.getJuShiConifgEntity());
        setExpanded(false);
    }

    private void onOperationBarLayout(View v, int left, int top, int right, int bottom,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout of the operation bar, so the dial always gets the bar's current
        // height along with a fixed 64dp.
        luoPanView.setInsets(dpToPx(64), bottom - top);
    }

    public final void setExpanded(boolean value) {
        expanded = value;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) column.getLayoutParams();
        // The column gets the 90dp minimum height only while the picker is open.
        lp.matchConstraintMinHeight = value ? getResources().getDimensionPixelSize(R.dimen.dp_90) : 0;
        column.setLayoutParams(lp);
        screen.setBackgroundResource(value ? R.color.luopan_expanded : R.color.luopan_collapsed);
        dateArrow.setImageResource(value ? R.drawable.ic_cabinet_jiantou_up : R.drawable.ic_cabinet_jiantou_down);
        if (value) {
            scrollView.setVisibility(View.VISIBLE);
            // Opening the picker folds the extra data and starts the picker's helper. Closing
            // stops the helper before hiding the picker.
            dataShowView.collapseMoreData();
            dateSelectView.startHelper();
        } else {
            dateSelectView.stopHelper();
            scrollView.setVisibility(View.GONE);
        }
        dataContainer.setVisibility(value ? View.GONE : View.VISIBLE);
        // dateLabel keeps the text set in onViewsReady or setNow until date is set.
        if (date != null) dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(date));
        // Opening and closing the picker switch the sensors off and on.
        updateSensorRegistration();
    }

    public final void updateSensorRegistration() {
        // The flag turns repeated calls into no-ops, so each sensor is registered at most once.
        // unregisterListener(this) drops both sensors together because this activity listens to
        // both.
        boolean register = resumed && !expanded;
        if (register == sensorsRegistered) return;
        sensorsRegistered = register;
        if (!register) {
            sensorManager.unregisterListener(this);
            return;
        }
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
        if (gravitySensor != null) {
            sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void setNow() {
        Date now = new Date();
        // While the picker is open, only the picker and the label move to now, and date stays as
        // it was. With the panel showing, the chart is rebuilt for now at once.
        dateSelectView.setDateSelect(now);
        if (expanded) {
            dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(now));
        } else {
            date = now;
            resetBirthAndData();
            refreshChart(dateSelectView.getJuShiConifgEntity());
        }
    }

    public final void createDataView() {
        // The data panel sits at the bottom of dataContainer, over the dial. Its next button is
        // wrapped in a FrameLayout that is re-added at the end of the operation bar with next's
        // original layout params, and a host for the data toggle is appended after it.
        dataShowView = new CZJuShiDataShowView(this);
        dataContainer.addView(dataShowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dataShowView.embedLuoPanInLayout(0xF5FFFFFF, dataContainer);
        CZRoundSmallBtnView previous = dataShowView.findViewById(R.id.rl_btn_pre);
        CZRoundSmallBtnView next = dataShowView.findViewById(R.id.rl_btn_next);
        // The operation bar is found as the next button's parent, so it lies inside dataShowView.
        LinearLayout operationBar = (LinearLayout) next.getParent();
        previous.setPaddingRelative(previous.getPaddingStart(), dpToPx(10), previous.getPaddingEnd(), dpToPx(10));
        next.setPaddingRelative(next.getPaddingStart(), dpToPx(10), next.getPaddingEnd(), dpToPx(10));
        next.textView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout dateHost = new FrameLayout(this);
        ViewGroup.LayoutParams dateLp = next.getLayoutParams();
        operationBar.removeView(next);
        operationBar.addView(dateHost, dateLp);
        dateHost.addView(next, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageButton dataToggle = new ImageButton(this);
        GradientDrawable dataToggleBg = new GradientDrawable();
        dataToggleBg.setColor(0xF5FFFFFF);
        dataToggleBg.setCornerRadius(dpToPx(26) / 2f);
        dataToggleBg.setStroke(dpToPx(1), 0xFFD6DFE9);
        dataToggle.setBackground(dataToggleBg);
        dataToggle.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dataToggle.setPadding(dpToPx(18), dpToPx(6), dpToPx(18), dpToPx(6));
        dataToggle.setColorFilter(getColor(R.color.blue206Color));
        FrameLayout dataToggleHost = new FrameLayout(this);
        LinearLayout.MarginLayoutParams dataToggleLp = new LinearLayout.LayoutParams(dpToPx(52), dpToPx(26));
        dataToggleLp.setMarginStart(dpToPx(8));
        dataToggleLp.setMarginEnd(dpToPx(8));
        operationBar.addView(dataToggleHost, dataToggleLp);
        updateToggleButton(dataToggle, dataToggleHost);
        dataToggle.setOnClickListener(view -> toggleDataShow(dataToggle, dataToggleHost, view));
        dataShowView.setOnClickJuShiShowDataInterface(new CZJuShiDataShowView.JuShiDataListener() {
            @Override
            public void onCloseButtonClick(View v) {
                // Opens CZAiTiShiCiActivity with the panel's current chart, the config, the label
                // text, date and birthText.
                CZAiTiShiCiActivity.start(CZSellaTecLuoPanActivity.this,
                        dataShowView.getJuData(),
                        dateSelectView.getJuShiConifgEntity(),
                        dateLabel.getText().toString(),
                        0,
                        date,
                        0,
                        birthText);
            }

            @Override
            public void onNextButtonClick(View v) {
                // The config screen gets the shared key that onHomeConfigUpdated filters on.
                CZJuShiSetActivity.start(CZSellaTecLuoPanActivity.this,
                        dateSelectView.getJuShiConifgEntity(),
                        getString(R.string.luopan_configuration),
                        "HomeFragment_JUCONFIG");
            }

            @Override
            public void onJuDataChanged(CZJuDataEntity juDataEntity) {
                EntityNotifier.publish(this, juDataEntity);
            }

            @Override
            public void onMaKongTypeSelected(CZJuDataEntity juDataEntity,
                                             CZJuShiConifgEntity configEntity) {
                // Both config callbacks recompute part of the chart in place, push it to the dial
                // and the panel, and then save and broadcast the config.
                SellaTecChartBuilder.applyHorseStar(juDataEntity, configEntity);
                applyJuData(juDataEntity, configEntity);
                saveConfigAndPost(configEntity);
            }

            @Override
            public void onBottomButtonClick(View v) {

            }

            @Override
            public void onMenuButtonClick(View v) {

            }

            @Override
            public void onConfigChanged(CZJuDataEntity juDataEntity,
                                        CZJuShiConifgEntity configEntity) {
                SellaTecChartBuilder.computeLiuQinShiShen(juDataEntity, configEntity, dataShowView.getTaiJiDian());
                applyJuData(juDataEntity, configEntity);
                saveConfigAndPost(configEntity);
            }

            @Override
            public void onDateTimeSelected(String date, String gzString) {
                // birthText is built from the chosen year and its gzString. It is later passed to
                // CZAiTiShiCiActivity, and resetBirthAndData clears it.
                birthText = "\u751f\u4e8e" + date + "\u5e74(\u5e74\u547d\u5e72\u652f\u662f" + gzString + ")";
                dataShowView.setDateText(date, gzString);
            }
        });
    }

    public final void saveConfigAndPost(CZJuShiConifgEntity configEntity) {
        // Saves under the shared key and posts a JuShiConfigPair with the same label, which also
        // reaches this activity's own onHomeConfigUpdated.
        PrefsUtils.save(this, "HomeFragment_JUCONFIG", configEntity);
        EventBus.getDefault().post(new JuShiConfigPair("HomeFragment_JUCONFIG", configEntity));
    }

    public final void applyJuData(CZJuDataEntity juData, CZJuShiConifgEntity config) {
        // Keeps the dial and the panel on the same chart and config.
        luoPanView.setData(juData, config);
        dataShowView.bindJuData(juData, config, getSupportFragmentManager(), false);
    }

    public final void refreshChart(CZJuShiConifgEntity config) {
        // Builds a new chart for date using the panel's current TaiJiDian, so date must not be
        // null.
        applyJuData(
                SellaTecChart.buildChartWithTaiJi(date, config, dataShowView.getTaiJiDian()),
                config);
        dateLabel.setText(SellaTecDateUtil.formatDateWithLunar(date));
    }

    public final void resetBirthAndData() {
        birthText = null;
        dataShowView.resetDateText();
        dataShowView.resetTaiJiDian();
    }

    private void onItemClicked(int index, CZSellaTecLuoPanView.Item item) {
        // Passes the tapped index and item on, together with the panel's current chart and config.
        LuoPanHelper.onPalaceItemClick(this,
                dataShowView.getJuData(),
                dataShowView.getConfig(),
                index,
                item);
    }

    private void toggleDataShow(ImageButton toggle, FrameLayout host, View v) {
        // INVISIBLE hides the panel and the operation bar inside it, so updateToggleButton has to
        // move the toggle out of the bar.
        dataShowView.setVisibility(dataShowView.getVisibility() == View.VISIBLE
                ? View.INVISIBLE : View.VISIBLE);
        updateToggleButton(toggle, host);
    }

    public final void updateToggleButton(ImageButton toggle, FrameLayout host) {
        boolean expanded = dataShowView.getVisibility() == View.VISIBLE;
        toggle.setImageResource(expanded ? R.drawable.ic_cabinet_jiantou_up
                : R.drawable.ic_cabinet_jiantou_down);
        toggle.setContentDescription(getString(expanded ? R.string.luopan_collapse_data
                : R.string.luopan_expand_data));
        showWord(toggle);
        // A view can have only one parent, so the toggle is detached first. While the panel shows,
        // the toggle fills its host in the operation bar. While the panel is hidden, it is pinned
        // to the bottom centre of dataContainer, 3dp up, so it can still be reached.
        if (toggle.getParent() != null) ((ViewGroup) toggle.getParent()).removeView(toggle);
        int width = dpToPx(52);
        int height = dpToPx(26);
        if (expanded) {
            host.addView(toggle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM
                    | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = dpToPx(3);
            dataContainer.addView(toggle, lp);
        }
    }

    /** The button's art is a placeholder, so the button shows its word (its description) over it, outlined in white. */
    private void showWord(ImageButton button) {
        // The description is read at call time, so callers must set it first, as updateLockButton
        // and updateToggleButton do. Each call replaces the previous foreground.
        String word = button.getContentDescription().toString();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dpToPx(11));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(dpToPx(3));
        button.setForeground(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // This baseline centres the glyphs vertically. With ascent -10 and descent 3, it
                // sits 3.5px below the centre.
                float y = getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                canvas.drawText(word, getBounds().exactCenterX(), y, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getColor(R.color.cz_text_color_main));
                canvas.drawText(word, getBounds().exactCenterX(), y, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    public final int dpToPx(float dp) {
        // Rounds rather than truncates. At density 2.75, 12dp gives 33 and 1dp gives 3.
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }
}
