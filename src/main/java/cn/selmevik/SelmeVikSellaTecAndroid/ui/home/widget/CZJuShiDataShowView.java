/*
 * Displays a ju dataset as a gong grid, two ma/kong labels, a date line and a row of buttons that
 * switch tabs of a more-data panel, and reports user actions to one JuShiDataListener. Callers
 * feed it through bindJuData, which stores data and config and then recomputes, in order, the
 * labels, the optional PanTransform.rotateChart result, the yi-xing-huan-dou row and every
 * more-data panel. One DataDelegate is shared by the inline panel, the panel passed to setExpanded
 * and the panel built by embedLuoPanInLayout, so all of them read and change the same data,
 * config, tai-ji point and conversion flag. captureScreenshot renders the scroll content under a
 * caption into a bitmap and records where the watermark lands.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import app.channel.AppHelper;
import app.sellatec.chart.PanTransform;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CZJuShiDataShowView extends RelativeLayout {

    
    /**
     * Assigned by bindJuData; a click on either ma/kong layout also writes its maKongType, so the
     * object passed in is changed in place.
     */
    public CZJuShiConifgEntity config;
    
    /**
     * Null until the first bindJuData, which getTaiJiDian, captureScreenshot and setExpanded check
     * before using it.
     */
    public CZJuDataEntity juData;
    
    public boolean showYiXingHuanDou;
    
    public FragmentManager fragmentManager;
    
    /**
     * Cached tai-ji point; bindJuData takes it from a newly bound juData, the delegate replaces
     * it, and getTaiJiDian fills in a default when it is null.
     */
    public CZTaiJiDianEntity taiJiDian;

    /**
     * Held only to compare by reference in bindJuData: a different list means a new grid, and that
     * turns the conversion off.
     */
    public List<CZGongDataEntity> gongDatas;
    
    /**
     * Reported through the delegate's isDisplayed; embedLuoPanInLayout sets it to false and
     * nothing in this class sets it back.
     */
    public boolean dataSwitchEnabled = true;
    
    public NestedScrollView operationBar;
    
    public TextView wenCeHeShiText;
    
    public CZJuShiGongDatasShowView gongDatasView;
    
    public LinearLayout riLayout;
    public AppCompatImageView riIcon;
    public LinearLayout shiLayout;
    public AppCompatImageView shiIcon;
    public TextView riText;
    public TextView shiText;
    public TextView dateText;

    public CZRoundSmallBtnView btnFirst;
    public CZRoundSmallBtnView btnSecond;
    public CZRoundSmallBtnView btnSecondaryAction;
    public CZRoundSmallBtnView btnFifth;
    public CZRoundSmallBtnView btnThird;
    public CZRoundSmallBtnView btnFourth;
    public CZRoundSmallBtnView btnAction;
    
    public CZShowMoreDataView moreDataView;
    
    public CZShowMoreDataView expandedMoreDataView;
    
    public JuShiDataListener listener;

    /**
     * Built once with seven views by updateYiXingHuanDou and reused after that, so later binds
     * only rebind data.
     */
    public List<CZYiXingHuanDouGongsView> gongViews;
    
    public LinearLayout yiXingHuanDouContainer;
    
    public CZShowMoreDataView.DataDelegate moreDataDelegate;

    /**
     * Set on each successful captureScreenshot, in bitmap pixels measured from its top edge.
     */
    public float screenshotWatermarkCenterY;

    /**
     * Result of PanTransform.rotateChart while the conversion flag is on, otherwise null; when
     * present it is what the gong grid shows.
     */
    public CZJuDataEntity conversionJuData;

    public boolean menXingConversionEnabled;
    
    /**
     * Tracks which panel gets gong selections; expandedMoreDataView is non-null whenever this is
     * true, because it is assigned on the first expand.
     */
    public boolean expanded;

    public CZJuShiDataShowView(Context context) {
        this(context, null);
    }

    public CZJuShiDataShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZJuShiDataShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), 2131493020, this);
        this.gongDatasView = findViewById(2131296609);
        this.operationBar = findViewById(R.id.scrollView);
        this.dateText = findViewById(2131297136);
        this.wenCeHeShiText = findViewById(2131297211);
        this.riLayout = findViewById(2131296662);
        this.shiLayout = findViewById(2131296666);
        this.riIcon = findViewById(2131296596);
        this.shiIcon = findViewById(2131296598);
        this.riText = findViewById(2131297158);
        this.shiText = findViewById(2131297174);

        this.btnFirst = findViewById(2131296858);
        this.btnSecond = findViewById(2131296845);
        // Hidden at construction and kept hidden by setExpanded, so the second tab button never
        // shows when isAppStore returns true.
        if (AppHelper.isAppStore(context)) {
            this.btnSecond.setVisibility(GONE);
        }
        this.btnSecondaryAction = findViewById(2131296844);
        this.btnFifth = findViewById(2131296849);
        this.btnThird = findViewById(2131296848);
        this.btnFourth = findViewById(2131296846);
        this.btnAction = findViewById(2131296847);
        
        this.moreDataView = findViewById(2131297291);
        
        this.yiXingHuanDouContainer = findViewById(2131296639);
        
        this.gongDatasView.setOnGongClickListener(this::onGongClicked);
        this.riLayout.setOnClickListener(this::onRiLayoutClick);
        this.shiLayout.setOnClickListener(this::onShiLayoutClick);
        
        this.dateText.setOnClickListener(this::onDateTextClick);
        
        this.btnFirst.setOnClickListener(this::onBtnFirstClick);
        this.btnSecond.setOnClickListener(this::onBtnSecondClick);
        this.btnThird.setOnClickListener(this::onBtnThirdClick);
        this.btnFourth.setOnClickListener(this::onBtnFourthClick);
        findViewById(2131296854).setOnClickListener(this::onBottomButtonClick);
        findViewById(2131296859).setOnClickListener(this::onTopButtonClick);
        this.btnAction.setOnClickListener(this::onBtnActionClick);
        this.btnSecondaryAction.setOnClickListener(this::onBtnSecondaryActionClick);
        this.btnFifth.setOnClickListener(this::onBtnFifthClick);
        
        // Shared by every more-data panel this view attaches, so a change made in one panel goes
        // through the same fields and the same listener.
        this.moreDataDelegate = new CZShowMoreDataView.DataDelegate() {
            @Override
            public void onJuShiConfigChanged(CZJuShiConifgEntity config) {
                if (listener != null) {
                    listener.onConfigChanged(juData, config);
                }
            }
            @Override
            public void onTaiJiDianChanged(CZTaiJiDianEntity dian) {
                taiJiDian = dian;
                // Any category other than STEM switches the conversion off, which also recomputes
                // the grid and refreshes the panels before the listener hears of the change.
                if (dian.getCategory() != CZTaiJiDianEntity.CZTaiJiCategory.STEM) {
                    setMenXingConversionEnabled(false);
                }
                if (listener != null) {
                    listener.onConfigChanged(juData, config);
                }
            }
            @Override
            public void onFlagChanged(boolean enabled) {
                setMenXingConversionEnabled(enabled);
            }
            @Override
            public CZJuDataEntity getJuData() {
                return juData;
            }
            @Override
            public CZJuDataEntity getSecondaryJuData() {
                // Falls back to the bound data, so panels get a dataset even when no conversion is
                // active.
                return conversionJuData != null ? conversionJuData : juData;
            }
            @Override
            public boolean isLocked() {
                return menXingConversionEnabled;
            }
            @Override
            public CZJuShiConifgEntity getJuShiConfig() {
                return config;
            }

            @Override
            public boolean isDisplayed() {
                return dataSwitchEnabled;
            }
            @Override
            public CZTaiJiDianEntity getTaiJiDian() {
                return CZJuShiDataShowView.this.getTaiJiDian();
            }
            @Override
            public FragmentManager getFragmentManager() {
                return fragmentManager;
            }
        };
        this.moreDataView.setDataDelegate(this.moreDataDelegate);
    }
    
    /**
     * Returns whether the click was consumed. Expanded mode always sends it to the expanded panel;
     * otherwise isAppStore returning true gives false, and the inline panel takes it only if
     * visible, with a forced selection when an expanded panel exists but the inline one did not
     * handle it.
     */
    private boolean onGongClicked(CZGongDataEntity item) {
        int gong = item.getGongIndex();
        if (expanded) {
            this.expandedMoreDataView.selectGong(gong);
            return true;
        }
        if (AppHelper.isAppStore(getContext())) {
            return false;
        }
        boolean handled = this.moreDataView.selectGongIfVisible(gong);
        if (expandedMoreDataView != null && !handled) {
            this.moreDataView.selectGong(gong);
        }
        return handled;
    }

    private void onRiLayoutClick(View view) {
        // Which message is shown depends on isKeJia; the type is stored on the shared config
        // before the listener is told, so it reads the new value.
        ToastUtils.showLong(getContext().getString(config.isKeJia() ? 2131755982 : 2131755981));
        config.maKongType = CZJuShiConifgEntity.CZQMMaKongType.RI;
        if (listener != null) {
            listener.onMaKongTypeSelected(juData, config);
        }
    }

    private void onShiLayoutClick(View view) {
        ToastUtils.showLong(getContext().getString(config.isKeJia() ? 2131755980 : 2131755982));
        config.maKongType = CZJuShiConifgEntity.CZQMMaKongType.SHI;
        if (listener != null) {
            listener.onMaKongTypeSelected(juData, config);
        }
    }

    private void onDateTextClick(View view) {
        showDatePicker();
    }

    private void onBottomButtonClick(View view) {
        if (this.listener != null) {
            this.listener.onBottomButtonClick(view);
        }
    }

    private void onTopButtonClick(View view) {
        if (this.listener != null) {
            this.listener.onMenuButtonClick(view);
        }
    }

    /**
     * Each tab button selects one index of the inline panel, 0 to 4, and except for the second
     * also refreshes the section shown there.
     */
    private void onBtnFirstClick(View view) {
        this.moreDataView.selectTab(0);
        this.moreDataView.refreshBaZi();
    }

    private void onBtnSecondClick(View view) {
        this.moreDataView.selectTab(1);
    }

    private void onBtnThirdClick(View view) {
        this.moreDataView.selectTab(2);
        this.moreDataView.refreshDataPanel();
    }

    private void onBtnFourthClick(View view) {
        this.moreDataView.selectTab(3);
        this.moreDataView.refreshGongPanel();
    }

    private void onBtnFifthClick(View view) {
        this.moreDataView.selectTab(4);
        this.moreDataView.refreshTaiJiDian();
    }

    private void onBtnActionClick(View view) {
        if (this.listener == null) {
            return;
        }
        this.listener.onNextButtonClick(view);
    }

    private void onBtnSecondaryActionClick(View view) {
        if (this.listener == null) {
            return;
        }
        this.listener.onCloseButtonClick(view);
    }

    private void disableMenXingConversion() {
        this.setMenXingConversionEnabled(false);
    }

    /**
     * Recompute before refreshing, so the panels read the new conversionJuData through
     * getSecondaryJuData.
     */
    private void setMenXingConversionEnabled(boolean enabled) {
        menXingConversionEnabled = enabled;
        updateConversion();
        refreshMoreData();
    }

    /**
     * The next getTaiJiDian call rebuilds the default from the current config and data.
     */
    public void resetTaiJiDian() {
        taiJiDian = null;
    }
    
    /**
     * Acts only while the inline panel is visible; a hidden or gone panel is left untouched.
     */
    public void collapseMoreData() {
        if (moreDataView.getVisibility() == VISIBLE) {
            moreDataView.closeController();
        }
    }
    
    /**
     * Returns null before any data is bound or while the scroll content has no size yet. Otherwise
     * it hides five views, lays the content out at full height, draws the caption above it and
     * restores the views and layout in finally, even if drawing throws.
     */
    public Bitmap captureScreenshot(TextView textView) {
        View scrollContent = operationBar.getChildAt(0);
        if (juData == null || scrollContent.getWidth() == 0 || scrollContent.getHeight() == 0) {
            return null;
        }
        View[] toggledViews = { findViewById(2131296650), findViewById(2131296651),
                findViewById(2131296852), findViewById(2131296851),
                findViewById(2131296850) };
        
        // Width is pinned to the current width and height is left unbounded, so measuring gives
        // the full scrollable height rather than the visible part.
        int width = View.MeasureSpec.makeMeasureSpec(scrollContent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int scrollLeft = scrollContent.getLeft();
        int scrollTop = scrollContent.getTop();

        int textPadding = QMUIDisplayHelper.dp2px(getContext(), 8);
        int[] visibilities = new int[5];
        
        // Hide these views while capturing; their visibility is restored afterwards
        for (int i = 0; i < 5; i++) {
            visibilities[i] = toggledViews[i].getVisibility();
            // The first two become GONE so the layout closes their space; the other three become
            // INVISIBLE and keep theirs.
            toggledViews[i].setVisibility(i < 2 ? View.GONE : View.INVISIBLE);
        }
        
        try {
            Bitmap bitmap;
            scrollContent.measure(width, height);
            scrollContent.layout(scrollLeft, scrollTop, scrollLeft + scrollContent.getMeasuredWidth(), scrollTop + scrollContent.getMeasuredHeight());
            
            // Caption band height, padding above and below the text. For example, with an 8 dp
            // padding of 16 px and a 40 px caption, the band is 16 + 40 + 16 = 72 px, and the
            // bitmap is 72 px taller than the content.
            int textVerticalSize = textPadding + textView.getHeight() + textPadding;
    
            View watermarkText = findViewById(2131296853);
            Rect vertWatermarkRect = new Rect();
            watermarkText.getDrawingRect(vertWatermarkRect);
            ((ViewGroup) scrollContent).offsetDescendantRectToMyCoords(watermarkText, vertWatermarkRect);
            screenshotWatermarkCenterY = textVerticalSize + vertWatermarkRect.exactCenterY();
            
            bitmap = Bitmap.createBitmap(scrollContent.getWidth(), scrollContent.getHeight() + textVerticalSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(ContextCompat.getColor(getContext(), 2131099942));
    
            canvas.save();
            // The caption is drawn 12 dp in from the left and one padding down; save and restore
            // keep this offset out of the content drawing.
            canvas.translate(QMUIDisplayHelper.dp2px(getContext(), 12), textPadding);
            textView.draw(canvas);
            canvas.restore();
            
            canvas.translate(0, textVerticalSize);
            scrollContent.draw(canvas);
            
            return bitmap;
        } finally {
            for (int i = 0; i < 5; i++) {
                toggledViews[i].setVisibility(visibilities[i]);
            }
            // Measure and lay out again with the restored visibilities so the on-screen layout
            // matches its state before the capture.
            scrollContent.measure(width, height);
            scrollContent.layout(scrollLeft, scrollTop, scrollLeft + scrollContent.getMeasuredWidth(), scrollTop + scrollContent.getMeasuredHeight());
        }
    }
    
    /**
     * No-op when the state is unchanged. The panel argument is taken only on the first expand;
     * later calls keep that first panel and just re-register nothing.
     */
    public void setExpanded(CZShowMoreDataView moreDataView, boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        
        // Hides the inline panel on both transitions before the buttons and menu button are moved.
        this.moreDataView.hide();

        this.expanded = expanded;
        if (expanded && this.expandedMoreDataView == null) {
            this.expandedMoreDataView = moreDataView;
            moreDataView.setDataDelegate(this.moreDataDelegate);
        }
        this.btnFirst.setVisibility(expanded ? GONE : VISIBLE);
        this.btnSecond.setVisibility(expanded || AppHelper.isAppStore(getContext()) ? GONE : VISIBLE);
        this.btnThird.setVisibility(expanded ? GONE : VISIBLE);
        this.btnFourth.setVisibility(expanded ? GONE : VISIBLE);
        this.btnFifth.setVisibility(expanded ? GONE : VISIBLE);
        
        View menuButton = findViewById(2131296854);
        
        // Moves the menu button between two containers: it goes first in the expanded container
        // and, with index -1, last in the collapsed one.
        ViewGroup buttonContainer = findViewById(expanded ? 2131296651 : 2131296650);
        ((ViewGroup) menuButton.getParent()).removeView(menuButton);
        buttonContainer.addView(menuButton, expanded ? 0 : -1);
        
        if (expanded) {
            // The selected gong is carried across so both panels point at the same gong after
            // switching.
            this.expandedMoreDataView.selectGong(this.moreDataView.getSelectedGong());
            if (juData != null) {
                this.expandedMoreDataView.refreshAll();
            }
        } else {
            // Reached only after an expand, since the early return blocks a collapse from the
            // start state, so expandedMoreDataView is set here.
            this.moreDataView.selectGong(this.expandedMoreDataView.getSelectedGong());
        }
    }
    
    /**
     * juData must be non-null, since its fields are read before any check. Identity comparisons
     * decide what resets: a new object resets the tai-ji point, a new gong list turns the
     * conversion off.
     */
    public void bindJuData(CZJuDataEntity juData, CZJuShiConifgEntity config, FragmentManager fragmentManager, boolean showYiXingHuanDou) {
        if (this.juData != juData) {
            taiJiDian = juData.taiJiDian;
        }
        if (gongDatas != juData.gongDatas) {
            menXingConversionEnabled = false;
            gongDatas = juData.gongDatas;
        }
        // Fields are stored before the update calls because each of them reads juData, config and
        // the tai-ji point from the fields.
        this.juData = juData;
        this.config = config;
        this.showYiXingHuanDou = showYiXingHuanDou;
        
        this.fragmentManager = fragmentManager;

        updateMaKongLabels();
        
        updateConversion();
        
        updateYiXingHuanDou();

        // Posted so the relayout runs after the updates above have changed the operation bar's
        // children.
        this.operationBar.post(new Runnable() {
            @Override
            public void run() {
                operationBar.requestLayout();
                operationBar.invalidate();
            }
        });
        
        refreshMoreData();
    }

    /**
     * Any exception, for example from a null config or juData, is swallowed and leaves the labels
     * and icons as they were.
     */
    public final void updateMaKongLabels() {
        try {
            // When isKeJia is true the left label shows the shi pair and the right the ke pair;
            // otherwise the left shows the ri pair and the right the shi pair.
            if (config.isKeJia()) {
                this.riText.setText(getContext().getString(2131755970, juData.getKongShi1().name + juData.getKongShi2().name, juData.getShiMa().getDiZhi().name));
                this.shiText.setText(getContext().getString(2131755909, juData.getKongKe1().name + juData.getKongKe2().name, juData.getKeMa().getDiZhi().name));
            } else {
                this.riText.setText(getContext().getString(2131755918, juData.getKongRi1().name + juData.getKongRi2().name, juData.getRiMa().getDiZhi().name));
                this.shiText.setText(getContext().getString(2131755970, juData.getKongShi1().name + juData.getKongShi2().name, juData.getShiMa().getDiZhi().name));
            }
            // Each icon takes the first drawable when its type is the selected maKongType and the
            // second otherwise, so at most one shows as selected.
            this.riIcon.setImageResource(config.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI ? 2131230865 : 2131230869);
            this.shiIcon.setImageResource(config.maKongType == CZJuShiConifgEntity.CZQMMaKongType.SHI ? 2131230865 : 2131230869);
        } catch (Exception e) {
            // 不处理异常
        }
    }
    
    public void setDateText(String date, String time) {
        this.dateText.setText(getContext().getString(2131755915, date, time));
    }
    
    /**
     * A confirmed pick forwards only the date and time strings; the Date object and lunar text are
     * dropped.
     */
    public final void showDatePicker() {
        DateTimePopup popup = new DateTimePopup(getContext());
        popup.setOnDateConfirmListener(new DateTimePopup.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(Date date, String dateStr, String timeStr, String lunarStr) {
                if (listener != null) {
                    listener.onDateTimeSelected(dateStr, timeStr);
                }
            }
        }).setTouchDismissEnabled(true).show();
    }
    
    public void updateYiXingHuanDou() {
        if (this.showYiXingHuanDou) {
            this.yiXingHuanDouContainer.setVisibility(VISIBLE);
            // A null or empty list triggers a full rebuild, clearing the container first so no
            // stale children remain next to the seven new views.
            if (gongViews == null || gongViews.isEmpty()) {
                gongViews = new ArrayList<>();
                this.yiXingHuanDouContainer.removeAllViews();
                for (int gong = 0; gong < 7; gong++) {
                    CZYiXingHuanDouGongsView gongView = new CZYiXingHuanDouGongsView(getContext());
                    gongViews.add(gongView);
                    this.yiXingHuanDouContainer.addView(gongView);
                    gongView.bindData(juData, config, gong);
                }
            } else {
                for (int gong = 0; gong < gongViews.size(); gong++) {
                    gongViews.get(gong).bindData(juData, config, gong);
                }
            }
        } else {
            // Hiding leaves gongViews as they are, so showing again rebinds the existing views.
            this.yiXingHuanDouContainer.setVisibility(GONE);
        }
    }
    
    /**
     * The listener hears onJuDataChanged only if a conversion existed before this call or exists
     * after it; with the flag off twice in a row no callback fires.
     */
    public final void updateConversion() {
        boolean hadConversion = conversionJuData != null;
        conversionJuData = menXingConversionEnabled ? PanTransform.rotateChart(juData, config, getTaiJiDian()) : null;
        CZJuDataEntity displayData = conversionJuData != null ? conversionJuData : juData;
        // The close callback is given to the grid only while a converted chart is shown, and
        // calling it turns the conversion off.
        gongDatasView.setCloseMenXingConversion(conversionJuData != null ? this::disableMenXingConversion : null);
        gongDatasView.setData(displayData, config);
        if (hadConversion || conversionJuData != null) {
            if (listener != null) {
                listener.onJuDataChanged(displayData);
            }
        }
    }
    
    /**
     * The inline panel gets each section refreshed one by one, and the expanded panel gets
     * refreshAll only while expanded.
     */
    public final void refreshMoreData() {
        if (this.moreDataView != null) {
            this.moreDataView.refreshDataPanel();
            this.moreDataView.refreshBaZi();
            this.moreDataView.refreshGongPanel();
            this.moreDataView.refreshTaiJiDian();
        }
        if (expanded) {
            this.expandedMoreDataView.refreshAll();
        }
    }

    /**
     * Hides the grid, background and menu controls, turns off isDisplayed for the delegate, and
     * replaces the inline panel with a new LUO_PAN panel placed at the bottom of the given frame,
     * hidden at first.
     */
    public void embedLuoPanInLayout(int containerBackgroundColor, FrameLayout frameLayout) {
        this.dataSwitchEnabled = false;
        View upperPlateBgContainer = this.findViewById(2131297013);
        upperPlateBgContainer.setVisibility(GONE);
        gongDatasView.setVisibility(View.GONE);
        View menuButton = findViewById(2131296854);
        menuButton.setVisibility(GONE);
        btnFifth.setVisibility(GONE);
        
        View btnToMenu = findViewById(2131296859);
        btnToMenu.setVisibility(GONE);
        
        // This local is a different view from the operationBar field; only its background and
        // height change here.
        View operationBar = findViewById(2131296867);
        operationBar.setBackgroundColor(Color.TRANSPARENT);
        operationBar.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        
        // Assumes the scroll view's parent is a LinearLayout, since its layout params are cast to
        // that type; weight 0 with wrap-content lets it shrink to its content.
        LinearLayout.LayoutParams scrollViewParams = (LinearLayout.LayoutParams) this.operationBar.getLayoutParams();
        scrollViewParams.height = LayoutParams.WRAP_CONTENT;
        scrollViewParams.weight = 0f;
        this.operationBar.setBackgroundColor(containerBackgroundColor);
        ((ViewGroup) this.moreDataView.getParent()).removeView(this.moreDataView);
        this.moreDataView = new CZShowMoreDataView(getContext(), CZShowMoreDataView.Presentation.LUO_PAN);
        this.moreDataView.setDataDelegate(this.moreDataDelegate);
        this.moreDataView.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        frameLayout.addView(this.moreDataView, params);
    }

    public CZJuShiConifgEntity getConfig() {
        return config;
    }
    
    public CZJuDataEntity getJuData() {
        return juData;
    }

    public View getOperationBar() {
        return operationBar;
    }
    
    public float getScreenshotWatermarkCenterY() {
        return screenshotWatermarkCenterY;
    }

    /**
     * Fills the cache with the default for the current config and data on first use; stays null
     * while no data is bound.
     */
    public CZTaiJiDianEntity getTaiJiDian() {
        if (taiJiDian == null && juData != null) {
            taiJiDian = CZTaiJiDianEntity.getDefaultTaiJiDianForJu(config, juData);
        }
        return taiJiDian;
    }
    
    public void setOnClickJuShiShowDataInterface(JuShiDataListener listener) {
        this.listener = listener;
    }
    
    /**
     * An empty or null text hides the label; otherwise a fixed prefix string is put in front of
     * the text.
     */
    public void setWenCeHeShi(String text) {
        if (!StringUtils.isEmpty(text)) {
            this.wenCeHeShiText.setVisibility(VISIBLE);
            this.wenCeHeShiText.setText(getContext().getString(2131755994) + text);
        } else {
            this.wenCeHeShiText.setVisibility(GONE);
        }
    }
    
    public void resetDateText() {
        this.dateText.setText(2131755914);
    }

    /**
     * 排盘上的按钮点击的事件
     *
     */
    public interface JuShiDataListener {
        /**
         * Every callback from this view is guarded by a null check, so with no listener set,
         * clicks only change local state.
         */
        void onNextButtonClick(View view);
        void onCloseButtonClick(View view);
        void onBottomButtonClick(View view);
        void onMenuButtonClick(View view);
        void onDateTimeSelected(String dateString, String timeString);
        /**
         * Called after config.maKongType has been set, with the same config object this view
         * keeps.
         */
        void onMaKongTypeSelected(CZJuDataEntity data, CZJuShiConifgEntity config);
        /**
         * Receives the converted chart when one exists, otherwise the bound data.
         */
        void onJuDataChanged(CZJuDataEntity data);
        void onConfigChanged(CZJuDataEntity data, CZJuShiConifgEntity config);
    }
}
