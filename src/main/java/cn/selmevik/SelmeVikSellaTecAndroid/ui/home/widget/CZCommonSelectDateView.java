/*
 * A compound date-selection panel: it inflates its layout, wires a segment control, a wheel date
 * picker, a city hint, a config dialog and a confirm button, then reports the chosen time, config,
 * label text and remark to an OnSelectDateListener. Time comes from the wheel or from SolarLabel
 * events, and a CityItem arrives through LabelEntry events; both events are accepted only while
 * the view is attached and their label equals dateEventTag. refreshDisplay derives selectedDate
 * from currentDate and that CityItem, and confirm and ZhaoJu use selectedDate when both exist,
 * else currentDate. Config actions need configKey and juShiConfig set first, as bindAnalysis does.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZFanTuiDateActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZSelectCityActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZZhaoJuActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;

import com.blankj.utilcode.util.ToastUtils;

import app.sellatec.chart.SellaTecDateUtil;
import app.sellatec.chart.SolarTermCalculator;

import listener.OnPickerConfirmListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import lunar.CityItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.DatePicker;
import picker.JuShuDialog;
import picker.PickerDialogs;

import app.dialog.DateViewToggler;

import sellatec.pairs.JuShiConfigPair;
import sellatec.pairs.LabelEntry;
import sellatec.pairs.SolarLabel;

import storage.PrefsUtils;

import app.home.sellatec.VipGate;

public class CZCommonSelectDateView extends LinearLayout {
    private DateViewToggler calendarHelper;
    /**
     * Last time picked on the wheel, received by event or passed to setDateSelect; it starts at
     * construction time.
     */
    private Date currentDate;
    private DatePicker datePicker;
    private EditText remarkEdit;
    /**
     * Derived only in refreshDisplay, and null whenever currentDate or lunarDate is null.
     */
    private Date selectedDate;
    /**
     * Entry from the latest matching LabelEntry event; a later event with a null entry clears it.
     */
    private CityItem lunarDate;
    private SegmentedView segmentView;
    private LinearLayout dateLayout;
    private TextView dateText;
    private TextView selectedDateText;
    private TextView confirmText;
    private TextView configText;
    private TextView hintText;
    private JuShuDialog sellaTecDialog;
    private OnSelectDateListener mOnSelectDateListSennter;
    private CZJuShiConifgEntity juShiConfig;
    private final boolean[] liuNianVisibleColumns = new boolean[]{true, true, true, true, true, false};
    /**
     * Preference key the config is loaded from and saved under; only bindAnalysis sets it.
     */
    private String configKey;
    /**
     * Label that incoming events must match, also passed to the launched activities; when it
     * differs from configKey, persistConfig also posts a JuShiConfigPair.
     */
    private String dateEventTag;

    public CZCommonSelectDateView(Context context) {
        this(context, null);
    }

    public CZCommonSelectDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZCommonSelectDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before bindViews, because findViewById only finds children after
        // they are added.
        View.inflate(getContext(), R.layout.view_sellatec_select_date, this);
        // Set before initDatePicker, which calls setTime on it.
        currentDate = new Date();

        bindViews();

        // Positions 0 and 1 switch the wheel between solar and lunar mode (position 1 turns lunar
        // on); positions 2 and 3 act as buttons that reset to solar mode, jump back to index 0 and
        // launch an activity.
        segmentView.setOnItemSelectedListener(new SegmentedView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int position, String text) {
                if (position == 2) {
                    // 反推日期
                    datePicker.setLunarMode(false);
                    // Re-applying currentDate after a mode change makes the wheel show the same
                    // instant in the new mode.
                    applyTime(currentDate);
                    CZCommonSelectDateView.this.hideKeyboard();
                    // Jumping back to index 0 keeps the highlighted segment consistent with the
                    // solar mode just set.
                    segmentView.setmCurrentIndex(0);
                    startFanTuiActivity();
                } else if (position == 3) {
                    // 选择了 "找局"
                    datePicker.setLunarMode(false);
                    applyTime(currentDate);
                    CZCommonSelectDateView.this.hideKeyboard();
                    segmentView.setmCurrentIndex(0);
                    startZhaoJuActivity();
                } else {
                    // 普通时间选择
                    datePicker.setLunarMode(position == 1);
                    applyTime(currentDate);
                    CZCommonSelectDateView.this.hideKeyboard();
                }
            }
        });

        calendarHelper = new DateViewToggler(context, this);

        LinearLayout datePickerContainer = findViewById(R.id.date_picker_wheel);
        initDatePicker(datePickerContainer);

        hintText.setOnClickListener(view -> openCitySelect(context, view));
        configText.setOnClickListener(this::onConfigClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    private void applyTime(Date date) {
        setTime(date);
    }

    /**
     * Splits the date in the default time zone; Calendar.MONTH is zero-based, so a time in March
     * passes month 2 to the picker.
     */
    private void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        datePicker.setDateTime(year, month, day, hour, minute, second);
    }

    private void openCitySelect(Context context, View view) {
        CZSelectCityActivity.start(context, dateEventTag);
        hideKeyboard();
    }

    /**
     * The dialog is built on the first click and reused afterwards; showConfigDialog assigns
     * sellaTecDialog before show is called.
     */
    private void onConfigClick(View v) {
        if (sellaTecDialog == null) {
            showConfigDialog();
        }
        sellaTecDialog.show();
        hideKeyboard();
    }

    /**
     * Without a listener nothing happens and the remark is kept; otherwise the remark is read
     * (null if reading throws) and cleared before the callback.
     */
    private void onConfirmClick(View v) {
        if (mOnSelectDateListSennter != null) {
            // The city-adjusted date and its dateText label are used only when both selectedDate
            // and lunarDate are set; otherwise the raw time and its label are used.
            Date targetDate = (selectedDate == null || lunarDate == null) ? currentDate : selectedDate;
            String fullName = (selectedDate == null || lunarDate == null) ? selectedDateText.getText() + "" : dateText.getText() + "";
            String remark = null;
            try {
                remark = remarkEdit.getText().toString().trim();
            } catch (Exception e) {
            }
            remarkEdit.setText(null);
            mOnSelectDateListSennter.onDateSelected(targetDate, juShiConfig, fullName, remark);
            hideKeyboard();
        }
    }

    /**
     * Loads the config stored under key, writing a default first if none exists, and sets
     * configKey and dateEventTag to the same key so persistConfig posts no event.
     */
    public void bindAnalysis(String key, boolean isBindLiuYaoAnalysis, CZAnLiEntity analysisEntity) {
        this.configKey = key;
        this.dateEventTag = key;
        CZJuShiConifgEntity juShiConifgEntity = PrefsUtils.getObject(this.getContext(), key, CZJuShiConifgEntity.class);
        if (juShiConifgEntity == null) {
            juShiConifgEntity = CZJuShiConifgEntity.getDefaultConfig();
            PrefsUtils.putObject(this.getContext(), key, juShiConifgEntity);
        }
        // Overrides from analysisEntity are applied to the loaded object but not written back to
        // prefs here; a value whose lookup returns null leaves the stored choice unchanged.
        if (isBindLiuYaoAnalysis && analysisEntity != null) {
            // juShiConfig becomes the very object loaded from prefs, so the overrides below land on
            // the instance handed to setJuShiConifgEntity, also when a config was set before.
            this.juShiConfig = juShiConifgEntity;
            if (analysisEntity.getAnGanPaiFa() != null) {
                CZJuShiConifgEntity.CZQMAnGanPaiFa type = CZJuShiConifgEntity.CZQMAnGanPaiFa.getTypeByValue(analysisEntity.getAnGanPaiFa());
                if (type != null) {
                    this.juShiConfig.anGanPaiFa = type;
                }
            }
            if (analysisEntity.getJuType() != null) {
                // Entity values are one higher than the lookup values, so a juType of 1 looks up
                // value 0; panType is shifted the same way.
                CZJuShiConifgEntity.CZQMQiJuType type = CZJuShiConifgEntity.CZQMQiJuType.getTypeByValue((analysisEntity.getJuType() - 1));
                if (type != null) {
                    this.juShiConfig.qiJuType = type;
                }
            }
            if (analysisEntity.getPanType() != null) {
                CZJuShiConifgEntity.CZQMQiPanType type = CZJuShiConifgEntity.CZQMQiPanType.getTypeByValue((analysisEntity.getPanType() - 1));
                if (type != null) {
                    this.juShiConfig.qiPanType = type;
                }
            }
        }
        // Also refreshes configText from the now-current config.
        this.setJuShiConifgEntity(juShiConifgEntity);
    }

    private void bindViews() {
        remarkEdit = findViewById(R.id.tv_remark);
        hintText = findViewById(R.id.tv_hint);
        dateLayout = findViewById(R.id.dateLayout);
        dateText = findViewById(R.id.tv_lunar);
        configText = findViewById(R.id.tv_config);
        selectedDateText = findViewById(R.id.tv_selected_date);
        confirmText = findViewById(R.id.tv_confirm);
        segmentView = findViewById(R.id.custom_segment);
    }

    public void startHelper() {
        calendarHelper.show();
    }

    /**
     * With a city the derived date is shown in dateText; without one the date row is hidden and
     * the hint is reset to the select-city prompt.
     */
    private void refreshDisplay() {
        selectedDate = currentDate != null && lunarDate != null
                ? SolarTermCalculator.getSolarTermDate(currentDate, lunarDate.getJ(), lunarDate.getW())
                : null;
        if (selectedDate != null) {
            dateText.setText(SellaTecDateUtil.formatDateWithLunar(selectedDate));
            dateLayout.setVisibility(View.VISIBLE);
        } else {
            dateLayout.setVisibility(View.GONE);
            hintText.setText(getContext().getString(R.string.sellatec_click_select_city));
        }
    }

    /**
     * When VipGate.checkVipOrOpen returns false and any member-only option is on, those options
     * are reset to their defaults, saved and announced by a toast; once reset, later calls skip
     * the toast. Needs juShiConfig to be non-null.
     */
    public CZJuShiConifgEntity getJuShiConifgEntity() {
        if (!VipGate.checkVipOrOpen(this.getContext(), false)) {
            if (juShiConfig.show12ZhangSheng || juShiConfig.showGongShuNeiWai || juShiConfig.showDiPanBaShen || juShiConfig.poMuXingShowRed || juShiConfig.juShiTheme != CZJuShiConifgEntity.CZQMJuShiTheme.JINGDIAN) {
                ToastUtils.showLong("会员已失效，盘面会员设置已被重置。");
                juShiConfig.setShow12ZhangSheng(false);
                juShiConfig.setJuShiTheme(CZJuShiConifgEntity.CZQMJuShiTheme.JINGDIAN);
                juShiConfig.setPoMuXingShowRed(false);
                juShiConfig.setShowGongShuNeiWai(false);
                juShiConfig.setShowDiPanBaShen(false);
                persistConfig();
            }
        }
        return juShiConfig;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check prevents a second registration when the view is attached again without
        // detaching.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SolarLabel solarLabel) {
        // Only events labelled with this view's dateEventTag are handled, so several panels can
        // share the bus.
        if (solarLabel != null && solarLabel.getLabel() != null && solarLabel.getLabel().equals(dateEventTag)) {
            try {
                Solar solar = solarLabel.getSolar();
                // If getting the Solar or its time throws, the catch below leaves currentDate
                // unchanged.
                currentDate = solar.getCalendar().getTime();
                setTime(currentDate);
                refreshDisplay();
                selectedDateText.setText(SellaTecDateUtil.formatDateWithLunar(currentDate));
                hideKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelEntry cityInfo) {
        // lunarDate is replaced even by a null entry; the hint then is not set here, but
        // refreshDisplay hides the date row and restores the prompt.
        if (cityInfo != null && cityInfo.getTitle() != null && cityInfo.getTitle().equals(dateEventTag)) {
            lunarDate = cityInfo.getEntry();
            if (lunarDate != null) {
                hintText.setText(cityInfo.getSubtitle());
            }
            refreshDisplay();
        }
    }

    /**
     * Acts only when the remark field's window has focus; any exception is swallowed so callers
     * never fail on it.
     */
    public void hideKeyboard() {
        try {
            if (remarkEdit.hasWindowFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(remarkEdit.getWindowToken(), 0);
                }
                remarkEdit.clearFocus();
            }
        } catch (Exception ignored) {
        }
    }

    public void stopHelper() {
        calendarHelper.hide();
    }

    private void showConfigDialog() {
        // The listener shows the dialog's text, copies both types into juShiConfig, lets
        // autoSetAnGanPaiFa recompute the dependent option and saves the result.
        sellaTecDialog = PickerDialogs.create(getContext(), new PickerDialogs.OnConfigSelectedListener() {
            @Override
            public void onConfigSelected(String currentSelectStr, CZJuShiConifgEntity.CZQMQiJuType qiJuType, CZJuShiConifgEntity.CZQMQiPanType qiPanType) {
                configText.setText(currentSelectStr);
                juShiConfig.setQiJuType(qiJuType);
                juShiConfig.setQiPanType(qiPanType);
                juShiConfig.autoSetAnGanPaiFa();
                persistConfig();
            }
        });
    }

    private void initDatePicker(LinearLayout container) {
        datePicker = new DatePicker(container, liuNianVisibleColumns, Gravity.CENTER, 16);

        // On confirm the wheel's text is parsed back with DatePicker.dateFormat; on ParseException
        // currentDate and the display stay as they were.
        datePicker.setOnPickerConfirmListener(new OnPickerConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    currentDate = DatePicker.dateFormat.parse(datePicker.getTime());
                    refreshDisplay();
                    selectedDateText.setText(SellaTecDateUtil.formatDateWithLunar(currentDate));
                    hideKeyboard();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        datePicker.setLunarMode(false);

        // Starts the wheel and the label at construction time.
        setTime(currentDate);
        selectedDateText.setText(SellaTecDateUtil.formatDateWithLunar(currentDate));

        // Five empty strings clear the picker's unit labels.
        datePicker.setLabels("", "", "", "", "");

        datePicker.setItemsVisible(9);

        datePicker.setCyclic(true);

        datePicker.setCenterLabel(false);

        datePicker.setLineSpacingMultiplier(1.9f);

        datePicker.setTextColorCenter(getContext().getColor(R.color.text));
        datePicker.setTextColorOut(getContext().getColor(R.color.colorControl));

    }

    /**
     * Changing the tag after bindAnalysis makes it differ from configKey, so later saves also post
     * a JuShiConfigPair.
     */
    public void setDateEventTag(String dateEventTag) {
        this.dateEventTag = dateEventTag;
    }

    /**
     * Applies a date the way a matching SolarLabel event does, without the exception guard.
     */
    public void setDateSelect(Date currentDate) {
        this.currentDate = currentDate;
        Solar.fromDate(currentDate);
        setTime(currentDate);
        refreshDisplay();
        selectedDateText.setText(SellaTecDateUtil.formatDateWithLunar(currentDate));
        hideKeyboard();
    }

    public interface OnSelectDateListener {
        void onDateSelected(Date date, CZJuShiConifgEntity juShiConifgEntity, String dateString, String textRemark);
    }

    /**
     * A null config is stored but leaves configText as it was.
     */
    public void setJuShiConifgEntity(CZJuShiConifgEntity juShiConifgEntity) {
        this.juShiConfig = juShiConifgEntity;
        if (juShiConfig == null) {
            return;
        }
        // The label joins both type names with no separator.
        configText.setText(juShiConfig.qiJuType.getDisplayName(getContext()) + juShiConfig.qiPanType.getDisplayName(getContext()));
    }

    public void setOnSelectDateListener(OnSelectDateListener mOnSelectDateListSennter) {
        this.mOnSelectDateListSennter = mOnSelectDateListSennter;
    }

    /**
     * Returns true while the helper is hidden.
     */
    public boolean isHelperReady() {
        return calendarHelper.isHidden();
    }

    /**
     * 启动时间翻推页面
     */
    private void startFanTuiActivity() {
        CZFanTuiDateActivity.launch(getContext(), dateEventTag, juShiConfig.useZaoWanZiShi);
    }

    /**
     * Chooses the date by the same rule as confirm, and passes getJuShiConifgEntity, which may
     * first reset member-only options.
     */
    private void startZhaoJuActivity() {
        Date baseTime = currentDate;
        Date targetDate = (selectedDate == null || lunarDate == null)
                ? baseTime
                : selectedDate;
        CZZhaoJuActivity.start(getContext(), dateEventTag, targetDate, getJuShiConifgEntity());
    }

    /**
     * 保存配置；若配置键与当前 dateEventTag 不同，则发布 JuShiConfigPair 事件。
     */
    private void persistConfig() {
        // Saves under configKey; throws if bindAnalysis has not set it.
        PrefsUtils.putObject(getContext(), configKey, juShiConfig);
        if (!configKey.equals(dateEventTag)) {
            EventBus.getDefault().post(new JuShiConfigPair(configKey, juShiConfig));
        }
    }

}
