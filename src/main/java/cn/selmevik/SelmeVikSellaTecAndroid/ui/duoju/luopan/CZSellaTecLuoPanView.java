/*
 * Draws a compass dial as a square layer centred in this FrameLayout, and reports taps on it as
 * palace and item selections. setData runs each palace through a CZGongDataView and keeps the
 * resulting texts in gongTexts, gongInfo, centerCells and infoLines. dialView and centerView draw
 * from these arrays, and drawing also fills cellHalfWidths, which onTapAt later reads for its
 * left, middle and right hit test. One finger turns the dial (through RotateListener) or pans it,
 * two fingers pinch-zoom it, and a tap is mapped back into dial coordinates. LevelView is a
 * separate bubble-level view that shares only the colours.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZGongDataView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import app.sellatec.calc.ShanXiangTable;

import java.util.List;

import app.sellatec.chart2.SellaTecChartHolder;

import app.sellatec.SellaTecPatterns;

// 奇门罗盘视图：自绘盘面，支持旋转、缩放、平移与点选。
public final class CZSellaTecLuoPanView extends FrameLayout {

    // 指定旋转罗盘盘面所需的回调。
    public interface RotateListener {
        /**
         * Receives dialAngle minus the finger's angular movement since the last move event, so the
         * value is a new absolute angle. The dial only turns once the listener calls
         * setDialRotation with it.
         */
        void onDialRotated(float deltaDegrees);
    }

    // 指定罗盘命中检测区域所需的回调。
    public interface GongSelectedListener {
        /**
         * palaceIndex is a PALACE_ORDER value for ring taps and 4 for taps on the centre line.
         * item is the ring's GONG_ITEMS entry unless a side label carried its own item.
         */
        void onGongSelected(int palaceIndex, Item item);
    }

    // 描述单个宫位区域，包括九星与门、神、暗盘命中检测。
    public enum Item {
        /**
         * The first six constants are the ring rows, in GONG_ITEMS order. The rest are only
         * reported through leftItems and rightItems, or as DARK for the seventh centre cell.
         */
        PALACE,
        EARTH,
        HEAVEN,
        DOOR,
        STAR,
        GOD,
        EARTH_GUEST,
        HEAVEN_GUEST,
        DARK,
        VOID,
        HORSE
    }

    /**
     * Indexed by sector position 0..7. Sector p is drawn at p*45 degrees clockwise from the top,
     * because the canvas is rotated before text is drawn at -radius.
     */
    public static final String[] DIRECTION_NAMES = new String[]{"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    /**
     * Fallback ring-0 label for a sector, used by setData when the palace has no gongGuaShuNeiWai
     * value.
     */
    public static final String[] TRIGRAM_NAMES = new String[]{"坎1", "艮8", "震3", "巽4", "离9", "坤2", "兑7", "乾6"};
    /**
     * Fractions of the dial radius (0.48 of the layer width) that bound the bands: 0 is the centre
     * circle edge, 0..1 holds direction names and 1..2 the 24 labels. Bands 2..8 are the six
     * palace rows, row i lying between [i+2] and [i+3], and 8..9 holds the degree ticks.
     */
    public static final float[] RING_RATIOS = new float[]{0.37f, 0.43625f, 0.5025f, 0.56875f, 0.635f, 0.70125f, 0.7675f, 0.83375f, 0.90f, 1f};
    /**
     * Row order shared by gongTexts, gongInfo, the hit-test arrays and onTapCenter. A row's index
     * here is also its ring offset minus 2.
     */
    public static final Item[] GONG_ITEMS = new Item[]{Item.PALACE, Item.EARTH, Item.HEAVEN, Item.DOOR, Item.STAR, Item.GOD};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final int textColor;
    public final int accentColor;
    public final int titleColor;
    public final int tickColor;
    public final float density;

    // Per-palace ring texts and the data used for hit testing.
    public final CharSequence[][] gongTexts = new CharSequence[8][];
    /**
     * gongInfo[sector][row] holds {left text, right text} beside the row's main text. setGongCell
     * fills only rows 1..5, so row 0 stays null and drawDial never reads it.
     */
    public final CharSequence[][][] gongInfo = new CharSequence[8][GONG_ITEMS.length][];
    /**
     * Item reported when a tap lands right of the main text's angular half width. Row 0 is never
     * set, so it stays null.
     */
    public final Item[][] rightItems = new Item[8][GONG_ITEMS.length];
    /**
     * Left-hand counterpart of rightItems, filled by the same setGongCell calls.
     */
    public final Item[][] leftItems = new Item[8][GONG_ITEMS.length];
    /**
     * Half angular widths in degrees of each row's main text, rewritten on every drawDial pass.
     * Row 0 is never written and stays 0.
     */
    public final float[][] cellHalfWidths = new float[8][GONG_ITEMS.length];
    /**
     * Seven centre-palace pieces joined into the last info line. onTapCenter maps pieces 0..5 to
     * GONG_ITEMS and piece 6 to DARK.
     */
    public final CharSequence[] centerCells = new CharSequence[GONG_ITEMS.length + 1];
    /**
     * Empty until setData runs. drawDial, drawCenter and onTapAt all return early while it is
     * empty, which also keeps them from reading the unfilled ring arrays.
     */
    public CharSequence[] infoLines = new CharSequence[0];
    public final FrameLayout rotatingLayer;
    public final View dialView;
    public final View centerView;
    public final LinearLayout navBar;
    public final View verticalLine;
    public final View horizontalLine;
    public final View contentView;
    /**
     * Binds chart data into contentView, which is inflated but never attached. buildInfoLines then
     * reads its TextViews as plain text sources.
     */
    public final SellaTecChartHolder infoHelper;

    /**
     * Degrees last passed to setDialRotation. onTapAt adds it back to undo the dial's on-screen
     * rotation.
     */
    public float dialAngle;
    /**
     * Zoom factor, kept within 0.5..4.5 by trackPointers. At 1 or below applyTransform allows no
     * pan.
     */
    public float dialScale = 1f;
    /**
     * Pan offset in view pixels. applyTransform clamps it to ±(dialScale-1)*width/2.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Chosen once per gesture at ACTION_DOWN. At most one of rotatingDial and panningView can be
     * true, because they depend on opposite values of yinPanMode.
     */
    public boolean rotatingDial;
    public boolean panningView;
    public boolean hasDragged;
    public boolean yinPanMode;
    public float lastTouchAngle;
    public float lastTouchX;
    public float lastTouchY;
    public float downX;
    public float downY;
    public final int touchSlop;
    public final RotateListener rotateListener;
    public GongSelectedListener gongSelectedListener;
    /**
     * Ids rather than indices, because pointer indices shift when other fingers go down or up.
     */
    public int pointerId1;
    public int pointerId2;
    /**
     * Finger distance at the last pinch update. 0 means there is no baseline yet, so the next move
     * only records one.
     */
    public float pinchSpan;
    public float pinchCenterX;
    public float pinchCenterY;
    /**
     * Set by a second finger and cleared only by the next ACTION_DOWN. While set, children lose
     * the gesture and single-finger drags and taps are ignored.
     */
    public boolean interceptTouch;
    /**
     * Pixels reserved at the top and bottom. The dial is sized and centred in the space between
     * them.
     */
    public int topInset;
    public int bottomInset;

    /**
     * Children are added in drawing order: the rotating layer first, then the two cross lines
     * above it. The layer starts at 0x0 and gets its size in onMeasure.
     */
    public CZSellaTecLuoPanView(@NonNull Context context, @Nullable RotateListener rotateListener) {
        super(context);
        this.rotateListener = rotateListener;
        contentView = LayoutInflater.from(context).inflate(R.layout.cz_sellatec_luopan_srcs, this, false);
        infoHelper = new SellaTecChartHolder(contentView, null);
        textColor = context.getColor(R.color.color_theme);
        accentColor = context.getColor(R.color.color_theme_fd5353);
        titleColor = context.getColor(R.color.color_theme_999999);
        tickColor = context.getColor(R.color.color_theme_fac337);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Only this child is rotated by setDialRotation. centerView and navBar share the layer's
        // scale and pan but stay upright.
        dialView = new View(context) {
            @Override
            public void onDraw(@NonNull Canvas canvas) {
                drawDial(canvas);
            }
        };
        rotatingLayer = new FrameLayout(context);
        addView(rotatingLayer, new LayoutParams(0, 0, Gravity.CENTER));
        rotatingLayer.addView(dialView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centerView = new View(context) {
            @Override
            public void onDraw(@NonNull Canvas canvas) {
                drawCenter(canvas);
            }
        };
        rotatingLayer.addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navBar = new LinearLayout(context);
        navBar.setGravity(Gravity.CENTER);
        // Sits at the layer centre. onLayout later moves it down inside the centre circle.
        rotatingLayer.addView(navBar, new LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(18f), Gravity.CENTER));
        verticalLine = addDividerLine(dpToPx(1f), LayoutParams.MATCH_PARENT);
        horizontalLine = addDividerLine(LayoutParams.MATCH_PARENT, dpToPx(1f));
    }

    /**
     * Gravity TOP|LEFT makes the view's origin the reference point, so applyTransform can place
     * the line with an absolute translation.
     */
    public final View addDividerLine(int width, int height) {
        View line = new View(getContext());
        line.setBackgroundColor(0x80B94042);
        line.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        addView(line, new LayoutParams(width, height, Gravity.TOP | Gravity.LEFT));
        return line;
    }

    /**
     * A negative view rotation turns the dial counter-clockwise as degrees grow. A dial point at
     * angle θ then appears at θ - degrees on screen.
     */
    public void setDialRotation(float degrees) {
        dialAngle = degrees;
        dialView.setRotation(-degrees);
    }

    public void setGongSelectedListener(@Nullable GongSelectedListener listener) {
        gongSelectedListener = listener;
    }

    /**
     * Loops over nine indices. Indices 0..7 are ring sectors reading
     * gongDatas[PALACE_ORDER[index]], and index 8 is the centre reading gongDatas[4], so gongDatas
     * needs at least nine entries. afterHour swaps sources: rows 1 and 2 take the door and star
     * texts, and rows 3 and 4 the earth and heaven stems.
     */
    public void setData(@NonNull CZJuDataEntity juData, @NonNull CZJuShiConifgEntity config) {
        final boolean afterHour = config.xingMenShenJianHua && config.isYinPanTheme();
        for (int index = 0; index <= PALACE_ORDER.length; index++) {
            final boolean centerPalace = index == PALACE_ORDER.length;
            final CZGongDataEntity gong = juData.gongDatas.get(centerPalace ? 4 : PALACE_ORDER[index]);
            final CZGongDataView view = new CZGongDataView(getContext());
            view.bindData(gong, config, juData);
            final CharSequence tianNoteA = textOf(afterHour ? view.baMenView : view.diPanGanView);
            final CharSequence tianNoteB = textOf(afterHour ? view.baMenLiuQinView : view.diPanGanLiuQinView);
            final CharSequence diGuaA = textOf(afterHour ? view.jiuXingView : view.tianPanGanView);
            final CharSequence diGuaB = textOf(afterHour ? view.jiuXingLiuQinView : view.tianPanGanLiuQinView);
            // An empty string when the palace has no such value, so the "寄" label is dropped later
            // by prependLabel.
            final CharSequence diPinPanGan = gong.diPanJiGan == null ? "" : textOf(view.diPanJiGanView);
            final CharSequence tianPinPanGan = gong.tianPanJiGan == null ? "" : textOf(view.tianPanJiGanView);
            final CharSequence henPin = gong.baMen == null ? "" : textOf(afterHour ? view.diPanGanView : view.baMenView);
            final CharSequence shenPin = textOf(afterHour ? view.tianPanGanView : view.jiuXingView);
            final CharSequence peiXingRaw = textOf(view.baShenView);
            // "暗" plus the two names, coloured like yinGanZhiView. It stays empty when both values
            // are null, since prependLabel leaves empty text alone and colorText adds no span to
            // it.
            final CharSequence andGan = colorText(prependLabel("暗", (gong.yinGan == null ? "" : gong.yinGan.name) + (gong.yinGanJiGan == null ? "" : gong.yinGanJiGan.name)), view.yinGanZhiView.getCurrentTextColor());
            if (centerPalace) {
                // The center palace feeds the last info line instead of the rings.
                centerCells[0] = "中5";
                centerCells[1] = prependLabel("地", joinNonEmpty(tianNoteA, prependLabel("寄", diPinPanGan)));
                centerCells[2] = prependLabel("天", joinNonEmpty(diGuaA, prependLabel("寄", tianPinPanGan)));
                centerCells[3] = henPin;
                centerCells[4] = shenPin;
                centerCells[5] = peiXingRaw;
                centerCells[6] = andGan;
                // The centre is the last index, so infoLines is rebuilt only after every sector's
                // texts are in place.
                infoLines = buildInfoLines(juData, config, joinNonEmpty(centerCells));
            } else {
                // Row 0 is the palace label and rows 1..5 are the main texts drawn in the middle
                // of each cell.
                gongTexts[index] = new CharSequence[]{gong.gongGuaShuNeiWai != null ? extractText(view.conversionPromptView, false) : TRIGRAM_NAMES[index], tianNoteA, diGuaA, henPin, shenPin, peiXingRaw};
                final CharSequence localDiPin = mergeAroundMarker(prependLabel("寄", diPinPanGan), textOf(view.diPanJiGanLiuQinView));
                final CharSequence localTianPin = mergeAroundMarker(prependLabel("寄", tianPinPanGan), textOf(view.tianPanJiGanLiuQinView));
                final CharSequence ganGongTemp = textOf(afterHour ? view.diPanGanLiuQinView : view.baMenLiuQinView);
                final CharSequence dizhiGongTemp = textOf(afterHour ? view.tianPanGanLiuQinView : view.jiuXingLiuQinView);
                // The left text is "地盘" plus the part of the note before its marker, and the right
                // is the rest merged with the local stem. EARTH_GUEST is offered only when a ji
                // stem exists.
                setGongCell(index, 1, joinNonEmpty(colorText("地盘", titleColor), textBeforeMarker(tianNoteB)), joinNonEmpty(textAfterMarker(tianNoteB), localDiPin), null, diPinPanGan.length() > 0 ? Item.EARTH_GUEST : null);
                setGongCell(index, 2, joinNonEmpty(colorText("天盘", titleColor), textBeforeMarker(diGuaB)), joinNonEmpty(textAfterMarker(diGuaB), localTianPin), null, tianPinPanGan.length() > 0 ? Item.HEAVEN_GUEST : null);
                setGongCell(index, 3, prefixPalaceName(textBeforeMarker(ganGongTemp)), textAfterMarker(ganGongTemp), null, null);
                // Marks void on the left and horse on the right, in red, with matching items. Each
                // is blank when its flag is false.
                setGongCell(index, 4, joinNonEmpty(gong.isKongWang ? colorText("空亡", 0xFFDC433B) : "", prefixPalaceName(textBeforeMarker(dizhiGongTemp))), joinNonEmpty(textAfterMarker(dizhiGongTemp), gong.isMaXing ? colorText("马星", 0xFFDC433B) : ""), gong.isKongWang ? Item.VOID : null, gong.isMaXing ? Item.HORSE : null);
                // Row 5 has no main text source of its own beyond peiXingRaw, and only its right
                // side carries the hidden stem.
                setGongCell(index, 5, "", andGan, null, andGan.length() > 0 ? Item.DARK : null);
            }
        }
        // Both layers must redraw. drawDial also refreshes cellHalfWidths for the new texts.
        dialView.invalidate();
        centerView.invalidate();
        setContentDescription("奇门罗盘，" + joinNonEmpty(infoLines));
    }

    /**
     * Read only at the next ACTION_DOWN. True makes a one-finger drag on the rings rotate the
     * dial, and false lets it pan a zoomed dial.
     */
    public void setYinPanMode(boolean yinPanMode) {
        this.yinPanMode = yinPanMode;
    }

    /**
     * Relayout only on change, since onMeasure and getDialCenterY both depend on the insets.
     */
    public void setInsets(int top, int bottom) {
        if (topInset != top || bottomInset != bottom) {
            topInset = top;
            bottomInset = bottom;
            requestLayout();
        }
    }

    /**
     * row indexes GONG_ITEMS. The arrays are replaced wholesale, so a later setData call
     * overwrites earlier side items.
     */
    public final void setGongCell(int gong, int row, CharSequence header, CharSequence body, @Nullable Item left, @Nullable Item right) {
        gongInfo[gong][row] = new CharSequence[]{header, body};
        leftItems[gong][row] = left;
        rightItems[gong][row] = right;
    }

    /**
     * Buttons appear in call order, previous first.
     */
    public void addNavButtons(Runnable previous, Runnable next) {
        addNavButton(R.mipmap.ic_cz_nav_back, "上一局", previous);
        addNavButton(R.mipmap.ic_cz_nav_forward, "下一局", next);
    }

    public final void addNavButton(int iconRes, String contentDescription, Runnable action) {
        final CZRoundSmallBtnView button = new CZRoundSmallBtnView(getContext());
        button.setSrc(iconRes);
        final ImageView iconView = button.findViewById(R.id.iconView);
        // Gives the icon the navBar height of 18dp.
        iconView.getLayoutParams().height = dpToPx(18f);
        final int padding = dpToPx(4f);
        iconView.setPadding(padding, 0, padding, 0);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setContentDescription(contentDescription);
        // The placeholder art shows no arrow, so the button shows the first character of its word on it.
        button.setText(contentDescription.substring(0, 1));
        // The icon is also set as the text's background, so the character sits on top of it.
        button.textView.setBackgroundResource(iconRes);
        button.textView.setPadding(0, 0, 0, 0);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(26f), LayoutParams.MATCH_PARENT);
        // Only buttons after the first get a start margin, leaving no gap before the first one.
        if (navBar.getChildCount() > 0) {
            params.setMarginStart(dpToPx(5f));
        }
        navBar.addView(button, params);
        // The runnable is called with no arguments on each click, so it must look up the target
        // chart itself.
        button.setOnClickListener(v -> action.run());
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull android.view.MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no pinch baseline and lets children receive touches again.
            interceptTouch = false;
            pinchSpan = 0f;
        } else if (action == android.view.MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger takes the gesture away from children, blocks parent scrolling and
            // starts a new pinch baseline.
            interceptTouch = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            setHardwareLayer(true);
            trackPointers(event, -1, true);
        } else if (action == android.view.MotionEvent.ACTION_POINTER_UP) {
            // Excludes the lifting finger. With two fingers still down this re-bases on them, and
            // with fewer it clears pinchSpan.
            trackPointers(event, event.getActionIndex(), true);
        } else if (action == android.view.MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
            trackPointers(event, -1, false);
        }
        final boolean handled = super.dispatchTouchEvent(event);
        // Layers and parent interception are restored only after the whole gesture ends, not when
        // the second finger lifts.
        if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
            setHardwareLayer(false);
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull android.view.MotionEvent event) {
        // Once interceptTouch is set, the rest of the gesture goes to onTouchEvent instead of the
        // children.
        return interceptTouch || super.onInterceptTouchEvent(event);
    }

    /** Uses hardware layers for the dial and center views while a gesture moves, and none otherwise. */
    public final void setHardwareLayer(boolean enabled) {
        // Without hardware acceleration the type is NONE even during a gesture. The check against
        // dialView skips redundant setLayerType calls, which the two views always receive
        // together.
        final int layerType = enabled && isHardwareAccelerated() ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
        if (dialView.getLayerType() != layerType) {
            dialView.setLayerType(layerType, null);
            centerView.setLayerType(layerType, null);
        }
    }

    /** Track the two-finger span / centroid for map zoom+pan (no rotation). */
    public final void trackPointers(android.view.MotionEvent event, int excludeIndex, boolean reset) {
        // Counts the pointers left after removing excludeIndex and stops the pinch when fewer than
        // two remain.
        if (event.getPointerCount() - (excludeIndex >= 0 ? 1 : 0) < 2) {
            pinchSpan = 0f;
            return;
        }
        final int index1;
        final int index2;
        if (reset) {
            // Picks the first two indices other than the excluded one. With three pointers,
            // excluding 0 gives 1 and 2, excluding 1 gives 0 and 2, and excluding 2 or nothing
            // gives 0 and 1.
            index1 = excludeIndex == 0 ? 1 : 0;
            index2 = excludeIndex == 0 || excludeIndex == 1 ? 2 : 1;
            pointerId1 = event.getPointerId(index1);
            pointerId2 = event.getPointerId(index2);
        } else {
            index1 = event.findPointerIndex(pointerId1);
            index2 = event.findPointerIndex(pointerId2);
            // One of the tracked fingers is gone from this event, so the update is skipped until a
            // POINTER_UP re-bases the pair.
            if (index1 < 0 || index2 < 0) return;
        }
        final float x1 = event.getX(index1);
        final float y1 = event.getY(index1);
        final float x2 = event.getX(index2);
        final float y2 = event.getY(index2);
        final float centerX = (x1 + x2) / 2f;
        final float centerY = (y1 + y2) / 2f;
        // The floor of 1 keeps the later span/pinchSpan ratio finite.
        final float span = Math.max(1f, (float) Math.hypot(x2 - x1, y2 - y1));
        // A reset call only records the baseline. Scaling happens on later moves against it.
        if (!reset && pinchSpan > 0f) {
            final float scaled = Math.max(0.5f, Math.min(4.5f, dialScale * span / pinchSpan));
            final float factor = scaled / dialScale;
            final float halfWidth = getWidth() / 2f;
            final float halfHeight = getDialCenterY();
            // Keeps the dial point under the previous centroid under the new one. Example: scale
            // 1→1.5, halfWidth 200, pinchCenterX = centerX = 300, offsetX 0 gives 100 - 100*1.5 =
            // -50, before applyTransform clamps it.
            offsetX = centerX - halfWidth - (pinchCenterX - halfWidth - offsetX) * factor;
            offsetY = centerY - halfHeight - (pinchCenterY - halfHeight - offsetY) * factor;
            dialScale = scaled;
            applyTransform();
        }
        pinchCenterX = centerX;
        pinchCenterY = centerY;
        pinchSpan = span;
    }

    /* ==================================================================================
     * Layout & touch
     * ================================================================================== */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height left between the insets, at least 1.
        final int availableHeight = Math.max(1, android.view.View.MeasureSpec.getSize(heightMeasureSpec) - topInset - bottomInset);
        // Square side: the smallest of 560dp, the width and the available height. Example: width
        // 1080, available 1700 at density 3 (560dp = 1680) gives 1080.
        final int size = Math.min(dpToPx(560f), Math.min(android.view.View.MeasureSpec.getSize(widthMeasureSpec), availableHeight));
        // The layer size is written into its params before super measures the children, so the
        // same pass uses it.
        final LayoutParams params = (LayoutParams) rotatingLayer.getLayoutParams();
        params.width = size;
        params.height = size;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Places the nav bar 0.65 of the centre-circle radius below the centre.
        navBar.setTranslationY(rotatingLayer.getWidth() * 0.48f * RING_RATIOS[0] * 0.65f);
        // Widths are final only after layout, and applyTransform needs them for the pan limit and
        // the cross lines.
        applyTransform();
    }

    public final float getDialCenterY() {
        // Middle of the band between the insets. Example: height 2000 with insets 100 and 200
        // gives 950.
        return (getHeight() + topInset - bottomInset) / 2f;
    }

    /** Clamps the pan offset, then applies scale and offset to the dial layer and moves the cross lines with it. */
    public final void applyTransform() {
        // No pan at scale 1 or below. At scale 2 with a 1000px layer the offset may reach ±500.
        final float maxPan = Math.max(0f, dialScale - 1f) * rotatingLayer.getWidth() / 2f;
        offsetX = Math.max(-maxPan, Math.min(maxPan, offsetX));
        offsetY = Math.max(-maxPan, Math.min(maxPan, offsetY));
        rotatingLayer.setScaleX(dialScale);
        rotatingLayer.setScaleY(dialScale);
        rotatingLayer.setTranslationX(offsetX);
        // Gravity centres the layer in the full height, so it is shifted to the inset-aware centre
        // before the pan is added.
        rotatingLayer.setTranslationY(getDialCenterY() - getHeight() / 2f + offsetY);
        // getX includes the translation, and scaling is about the layer's own centre, so this is
        // the dial centre on screen.
        final float centerX = rotatingLayer.getX() + rotatingLayer.getWidth() / 2f;
        final float centerY = rotatingLayer.getY() + rotatingLayer.getHeight() / 2f;
        verticalLine.setTranslationX(centerX - verticalLine.getWidth() / 2f);
        horizontalLine.setTranslationY(centerY - horizontalLine.getHeight() / 2f);
        // The 1dp lines are scaled along their thin axis, so they thicken with the zoom.
        verticalLine.setScaleX(dialScale);
        horizontalLine.setScaleY(dialScale);
    }

    @Override
    public boolean onTouchEvent(@NonNull android.view.MotionEvent event) {
        // Touch point relative to the panned dial centre, still in screen scale.
        final float x = event.getX() - getWidth() / 2f - offsetX;
        final float y = event.getY() - getDialCenterY() - offsetY;
        // Distance in unzoomed layer pixels, comparable with the radius below.
        final double radialDistance = Math.hypot(x, y) / dialScale;
        final float angle = (float) Math.toDegrees(Math.atan2(y, x));
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN: {
                final float radius = rotatingLayer.getWidth() * 0.48f;
                // Rotation needs yin-pan mode and a touch between the centre circle edge and the
                // outer edge. Touches elsewhere neither rotate nor pan.
                rotatingDial = yinPanMode
                        && radialDistance >= RING_RATIOS[0] * radius && radialDistance <= radius;
                panningView = !yinPanMode && dialScale > 1f;
                lastTouchAngle = angle;
                hasDragged = false;
                downX = event.getX();
                downY = event.getY();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (rotatingDial || panningView) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Consumes the down event even when nothing will move, so the UP still arrives for
                // tap detection.
                return true;
            }
            case android.view.MotionEvent.ACTION_MOVE: {
                // After a second finger, one-finger moves are ignored for the rest of the gesture.
                if (interceptTouch) return true;
                // Once past the slop from the down point, every later move counts as a drag.
                if (hasDragged || isBeyondTouchSlop(event)) {
                    if (!hasDragged && (rotatingDial || panningView)) setHardwareLayer(true);
                    hasDragged = true;
                    if (rotatingDial) {
                        // The angle difference is measured on screen and subtracted, so the dial
                        // follows the finger through setDialRotation's negative rotation.
                        rotateListener.onDialRotated(dialAngle - (angle - lastTouchAngle));
                        lastTouchAngle = angle;
                    } else if (panningView) {
                        offsetX += event.getX() - lastTouchX;
                        offsetY += event.getY() - lastTouchY;
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        applyTransform();
                    }
                }
                return true;
            }
            case android.view.MotionEvent.ACTION_UP:
                // A tap needs no interceptTouch, no drag, and an up point within slop of the down
                // point.
                if (!interceptTouch && !hasDragged && !isBeyondTouchSlop(event)) {
                    // map the screen point back into the (possibly zoomed/panned) layer space
                    onTapAt(x / dialScale, y / dialScale);
                }
            // ACTION_UP falls through here so both ends of a gesture clear the mode flags.
            case android.view.MotionEvent.ACTION_CANCEL:
                rotatingDial = false;
                panningView = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Measured from the down point, not the last move, so slow drift also counts.
     */
    public final boolean isBeyondTouchSlop(android.view.MotionEvent event) {
        return Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
    }

    /** Maps a tap in layer coordinates to a palace and the item of the ring or side label hit. */
    public final void onTapAt(float x, float y) {
        // Without a listener or data there is nothing to report, and the ring arrays may still be
        // empty.
        if (gongSelectedListener == null || infoLines.length == 0) return;
        final float radius = rotatingLayer.getWidth() * 0.48f;
        if (radius <= 0f) return;
        // Distance as a fraction of the dial radius, compared directly with RING_RATIOS.
        final float ratio = (float) Math.hypot(x, y) / radius;
        if (ratio < RING_RATIOS[0]) {
            onTapCenter(x, y, radius * RING_RATIOS[0]);
            return;
        }
        // atan2(x, -y) gives degrees clockwise from the top (right is 90, top is 0), and adding
        // dialAngle turns this into a dial angle.
        final float angle = normalizeAngle((float) Math.toDegrees(Math.atan2(x, -y)) + dialAngle);
        // Sector 0 covers -22.5..22.5 degrees around the top. Example: angle 350 gives (372.5/45)
        // = 8, and 8 % 8 = 0.
        final int gong = (int) ((angle + 22.5f) / 45f) % PALACE_ORDER.length;
        // Offset from the sector's centre line in -180..180. Example: 350 in sector 0 gives 170 -
        // 180 = -10.
        final float angleOffset = normalizeAngle(angle - gong * 45f + 180f) - 180f;
        for (int item = 0; item < GONG_ITEMS.length; item++) {
            // Finds the palace row whose band contains the tap. Taps in the direction bands or the
            // tick band match no row and report nothing.
            if (ratio < RING_RATIOS[item + 2] || ratio >= RING_RATIOS[item + 3]) continue;
            final float halfWidth = cellHalfWidths[gong][item];
            final Item tapped;
            if (angleOffset < -halfWidth) {
                tapped = leftItems[gong][item];
            } else if (angleOffset > halfWidth) {
                tapped = rightItems[gong][item];
            } else {
                tapped = null;
            }
            // Row 0 has no side items and a stored half width of 0, so it reports PALACE whenever
            // its label is not empty.
            if (tapped != null || gongTexts[gong][item].length() > 0) {
                gongSelectedListener.onGongSelected(PALACE_ORDER[gong], tapped != null ? tapped : GONG_ITEMS[item]);
            }
            // The band matched, so the search ends even when nothing was reported.
            return;
        }
    }

    public final void onTapCenter(float x, float y, float innerRadius) {
        // Only the band of the last info line reacts: row 0.36 of the inner radius, ±0.13.
        if (Math.abs(y - innerRadius * 0.36f) > innerRadius * 0.13f) return;
        final CharSequence label = infoLines[infoLines.length - 1];
        // Same text size as drawCenter uses for lines after the first.
        final float labelSize = innerRadius * 0.15f;
        final float labelWidth = measureTextWidth(label, labelSize);
        // sqrt(0.8704) equals sqrt(1 - 0.36²), so this is drawCenter's fit scale for its last row.
        final float scale = Math.min(1f, (float) Math.sqrt(0.8704f) * innerRadius * 1.8f / labelWidth);
        float left = -labelWidth / 2f;
        // joinNonEmpty puts one space between pieces, so each piece starts a space's width after
        // the previous one.
        final float spaceWidth = measureTextWidth(" ", labelSize);
        for (int part = 0; part < centerCells.length; part++) {
            // Skips empty pieces, as joinNonEmpty did, so positions match the drawn line.
            if (centerCells[part].length() == 0) continue;
            final float right = left + measureTextWidth(centerCells[part], labelSize);
            if (x >= left * scale && x <= right * scale) {
                // Pieces 0..5 map to GONG_ITEMS and piece 6 to DARK. A tap in a gap between pieces
                // reports nothing.
                gongSelectedListener.onGongSelected(4, part < GONG_ITEMS.length ? GONG_ITEMS[part] : Item.DARK);
                return;
            }
            left = right + spaceWidth;
        }
    }

    /* ==================================================================================
     * Drawing
     * ================================================================================== */

    public final void drawDial(Canvas canvas) {
        // Holds the layer width. The layer is square, so it serves for both axes.
        final float widthMeasureSpec = rotatingLayer.getWidth();
        final float radius = widthMeasureSpec * 0.48f;
        // No size yet or no data: nothing is drawn.
        if (radius <= 0 || infoLines.length == 0) return;
        canvas.save();
        canvas.translate(widthMeasureSpec / 2f, widthMeasureSpec / 2f);
        // Alternating ring backgrounds, drawn from the outside in.
        for (int index = RING_RATIOS.length - 2; index >= 0; index--) {
            // Smaller circles are painted over larger ones, leaving bands. The outermost band
            // (index 8) is white and colours alternate inward.
            final float stepRadius = radius * RING_RATIOS[index + 1];
            fillCircle(canvas, 0f, 0f, stepRadius, index % 2 == 0 ? 0xFFFFFFFF : 0xFFF3F7FC);
            drawStrokeCircle(canvas, 0f, 0f, stepRadius, 0xFFD6DFE9, 0.65f * density);
        }
        drawStrokeCircle(canvas, 0f, 0f, radius * RING_RATIOS[0], 0xFFD6DFE9, 0.65f * density);
        // Eight palace sectors: direction names and the palace rings.
        for (int position = 0; position < 8; position++) {
            final float angle = position * 45f;
            // Sector boundaries lie 22.5 degrees either side of each label and run from the centre
            // circle to the inner edge of the tick band.
            drawRadialLine(canvas, angle + 22.5f, RING_RATIOS[0] * radius, RING_RATIOS[8] * radius);
            drawCurvedText(canvas, DIRECTION_NAMES[position], angle, (RING_RATIOS[0] + RING_RATIOS[1]) * radius / 2f, radius * 0.25f, radius * 0.046f, textColor);
            for (int item = 0; item < gongTexts[position].length; item++) {
                final int ring = item + 2;
                final float centerRadius = (RING_RATIOS[ring] + RING_RATIOS[ring + 1]) * radius / 2f;
                if (item == 0) {
                    // palace label in the innermost palace ring
                    drawCurvedText(canvas, gongTexts[position][item], angle, centerRadius, centerRadius * 0.71f, radius * 0.046f, accentColor);
                } else {
                    // The stored half width must come from this draw for onTapAt to match what is
                    // on screen.
                    cellHalfWidths[position][item] = drawGongLabels(canvas, gongTexts[position][item], gongInfo[position][item], angle, centerRadius, radius * 0.046f);
                }
            }
        }
        // 24 direction labels in the second ring.
        for (int hour = 0; hour < 24; hour++) {
            final float hourAngle = hour * 15f;
            // Lines at the 7.5-degree boundaries, limited to the 24-label band.
            drawRadialLine(canvas, hourAngle + 7.5f, RING_RATIOS[1] * radius, RING_RATIOS[2] * radius);
            drawCurvedText(canvas, getHourName(hour), hourAngle, (RING_RATIOS[1] + RING_RATIOS[2]) * radius / 2f, radius * 0.11f, radius * 0.046f, textColor);
        }
        // Degree ticks, labelled every 10 degrees.
        for (int angle = 0; angle < 360; angle++) {
            canvas.save();
            canvas.rotate(angle);
            // Every 90 degrees the tick uses tickColor. Labels at those angles get the same
            // colour.
            final int color = angle % 90 == 0 ? tickColor : accentColor;
            final float spaceSize = 1f - RING_RATIOS[8];
            // Tick length is a fraction of the tick band (0.1 of the radius): 0.4 every 10
            // degrees, 0.25 every 5, 0.15 otherwise.
            final float tickLength = spaceSize * (angle % 10 == 0 ? 0.4f : angle % 5 == 0 ? 0.25f : 0.15f);
            drawLine(canvas, 0f, -radius, 0f, -radius * (1f - tickLength), color, 0.55f * density);
            if (angle % 10 == 0) {
                // The number sits 0.35 into the tick band from its inner edge, below the ticks'
                // inner ends.
                drawCenteredText(canvas, Integer.toString(angle), 0f, -radius * (RING_RATIOS[8] + spaceSize * 0.35f), radius * 0.14f, radius * 0.034f, color);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    /** The view's text if it is visible, otherwise empty. */
    public final CharSequence textOf(TextView view) {
        // Hidden views give "", which keeps their text out of the dial and the info lines.
        return extractText(view, true);
    }

    /** Text before the first "`", or all but the last character when there is none. */
    public final CharSequence textBeforeMarker(CharSequence text) {
        // Examples: "ab`cd" gives "ab", "abc" gives "ab", and "" gives "".
        final int marker = indexOfMarker(text);
        return text.subSequence(0, marker);
    }

    /** Text after the first "`", or the last character when there is none. */
    public final CharSequence textAfterMarker(CharSequence text) {
        final int marker = indexOfMarker(text);
        // The marker itself is skipped. Without a marker the last character is returned, and "a"
        // returns "a".
        final int start = marker < text.length() && text.charAt(marker) == '`' ? marker + 1 : marker;
        return text.subSequence(start, text.length());
    }

    public final int indexOfMarker(CharSequence text) {
        final int marker = TextUtils.indexOf(text, '`');
        // With no marker this points at the last character, or 0 for empty text.
        return marker >= 0 ? marker : Math.max(0, text.length() - 1);
    }

    /** Prefixes "宫" unless the text is empty or starts with the "`" marker. */
    public final CharSequence prefixPalaceName(CharSequence source) {
        // Text starting with the marker gets no prefix, and its marker is then dropped by
        // textAfterMarker's pairing.
        if (source.length() == 0 || source.charAt(0) == ('`')) return source;
        return colorText("宫", titleColor).append(source);
    }

    /** Inserts the first text at the second text's "`" marker, or before its last character. */
    public final CharSequence mergeAroundMarker(CharSequence first, CharSequence second) {
        if (first.length() == 0 || second.length() == 0) return first;
        final int marker = second.toString().indexOf('`');
        if (marker >= 0) {
            // With a marker the three pieces are space-joined. Example: first "寄X", second "ab`cd"
            // gives "ab 寄X cd".
            return joinNonEmpty(second.subSequence(0, marker), first, second.subSequence(marker + 1, second.length()));
        }
        // Without a marker there are no spaces. "abc" gives "ab寄Xc", and a one-character "a" gives
        // "寄Xa".
        return new SpannableStringBuilder(second.subSequence(0, second.length() > 1 ? second.length() - 1 : 0))
                .append(first).append(second.subSequence(second.length() > 1 ? second.length() - 1 : 0, second.length()));
    }

    public final void drawCenter(Canvas canvas) {
        // Nothing is drawn until setData has built the lines.
        if (infoLines.length == 0) return;
        final float radius = rotatingLayer.getWidth() * 0.48f * RING_RATIOS[0];
        canvas.save();
        canvas.translate(rotatingLayer.getWidth() / 2f, rotatingLayer.getWidth() / 2f);
        fillCircle(canvas, 0f, 0f, radius, 0xFFFFFFFF);
        drawStrokeCircle(canvas, 0f, 0f, radius, 0xFFD6DFE9, density);
        // Vertical positions as fractions of the centre radius. There are five, matching the five
        // lines buildInfoLines returns.
        final float[] rows = {-0.65f, -0.37f, -0.12f, 0.12f, 0.36f};
        for (int line = 0; line < infoLines.length; line++) {
            // Chord width of the center circle at this row, scaled by 0.9.
            final float ratio = rows[line];
            // Example: row 0.12 gives sqrt(0.9856) * 1.8 ≈ 1.787 radii of width.
            final float rowWidth = (float) Math.sqrt(1f - ratio * ratio) * radius * 1.8f;
            // The first line uses larger text, and the fourth uses accentColor unless its own
            // spans set a colour.
            drawCenteredText(canvas, infoLines[line], 0f, ratio * radius, rowWidth, radius * (line == 0 ? 0.22f : 0.15f),
                    line == 3 ? accentColor : textColor);
        }
        canvas.restore();
    }

    /**
     * Draws a cell's main text along the arc with its two side texts left and right of it.
     *
     * @return half the angular width of the main text, used by touch hit testing.
     */
    public final float drawGongLabels(Canvas canvas, CharSequence main, CharSequence[] aux, float centerAngle, float radius, float textSize) {
        // The three widths are taken at full size before any shrink.
        final float mainWidth = measureTextWidth(main, textSize);
        final float leftWidth = measureTextWidth(aux[0], textSize);
        final float rightWidth = measureTextWidth(aux[1], textSize);
        final float gap = textSize * 0.45f;
        final float arcLengthLimit = radius * 0.71f;
        final float lineWidth = mainWidth + 2 * (Math.max(leftWidth, rightWidth) + gap);
        // All three texts shrink by one factor when main text, twice the wider side text and two
        // gaps exceed 0.71 of the radius as arc length.
        final float textScale = Math.min(1f, arcLengthLimit / lineWidth);

        final float mainHalf = mainWidth / 2f + gap;
        // Arc length from the main centre to the side text's centre, turned into degrees. Example:
        // main 40, side 20, gap 4.5, radius 200 gives about 9.9 degrees.
        final float leftAngle = (float) Math.toDegrees((mainHalf + leftWidth / 2f) * textScale / radius);
        final float rightAngle = (float) Math.toDegrees((mainHalf + rightWidth / 2f) * textScale / radius);
        drawCurvedText(canvas, main, centerAngle, radius, mainWidth * textScale, textSize * textScale, textColor);
        drawCurvedText(canvas, aux[0], centerAngle - leftAngle, radius, leftWidth * textScale, textSize * textScale, textColor);
        drawCurvedText(canvas, aux[1], centerAngle + rightAngle, radius, rightWidth * textScale, textSize * textScale, textColor);
        // Half the main text plus half a gap, in degrees. Example: main 40, gap 4.5, radius 200
        // gives about 6.4.
        return (float) Math.toDegrees((mainWidth + gap) * textScale / (radius * 2f));
    }

    public final void drawCurvedText(Canvas canvas, CharSequence text, float centerAngle, float radius, float maxArcLength, float textSize, int color) {
        if (text.length() == 0) return;
        final float lineWidth = measureTextWidth(text, textSize);
        // Shrinks the whole run to fit maxArcLength, and never enlarges it.
        final float scale = Math.min(1f, maxArcLength / lineWidth);
        float cursor = -lineWidth * scale / 2f;
        // Steps over graphemes via getOffsetAfter, so surrogate pairs stay together.
        for (int index = 0; index < text.length(); ) {
            final int nextIndex = TextUtils.getOffsetAfter(text, index);
            textPaint.setTextSize(textSize);
            final float charWidth = Layout.getDesiredWidth(text, index, nextIndex, textPaint) * scale;
            canvas.save();
            // Each character is rotated to its own arc position, with cursor the arc length from
            // the centre of the run.
            canvas.rotate(centerAngle + (float) Math.toDegrees((cursor + charWidth / 2f) / radius));
            // Adds density as slack over the measured width, so drawCenteredText re-measuring at
            // the scaled size does not shrink the glyph again for small differences.
            drawCenteredText(canvas, text.subSequence(index, nextIndex), 0f, -radius, charWidth + density, textSize * scale, color);
            canvas.restore();
            cursor += charWidth;
            index = nextIndex;
        }
    }

    /**
     * Sums per-grapheme widths so the total matches drawCurvedText's character-by-character
     * placement. It also leaves textPaint at the given size.
     */
    public final float measureTextWidth(CharSequence text, float textSize) {
        textPaint.setTextSize(textSize);
        float width = 0f;
        for (int index = 0; index < text.length(); ) {
            final int nextIndex = TextUtils.getOffsetAfter(text, index);
            width += Layout.getDesiredWidth(text, index, nextIndex, textPaint);
            index = nextIndex;
        }
        return width;
    }

    public final void drawCenteredText(Canvas canvas, CharSequence text, float cx, float cy, float maxWidth, float textSize, int color) {
        if (text == null || text.length() == 0) return;
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        final float desiredWidth = Layout.getDesiredWidth(text, textPaint);
        // Text with no width has nothing to draw.
        if (desiredWidth <= 0f) return;
        // Layout width rounded up and padded by the text size on each side.
        final int layoutWidth = (int) Math.ceil(desiredWidth + textSize * 2f + 2f);
        final Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .build();
        // Shrinks only, and scales about (cx, cy) so the text stays centred there.
        final float scale = Math.min(1f, maxWidth / desiredWidth);
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        // Moves the layout's centre onto the origin. Centre alignment inside the wider layout puts
        // the text there.
        canvas.translate(-layoutWidth / 2f, -layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Builds the text lines shown in the center circle from the chart holder's views;
     * the last line is the given center-palace text.
     */
    public final CharSequence[] buildInfoLines(CZJuDataEntity juData, CZJuShiConifgEntity config, CharSequence sellatecInfo) {
        // The chart must be bound before the TextViews below are read.
        infoHelper.bindChart(juData, config);
        final CharSequence monthJieQi = joinNonEmpty(concatTexts(R.id.tv_month_ling, R.id.tv_month_qian), concatTexts(R.id.tv_now_jie, R.id.tv_now_qi), concatTexts(R.id.tv_now_year_ying, R.id.tv_now_month_ying), concatTexts(R.id.tv_now_day_ying, R.id.tv_now_shi_ying));
        final List<CZShowMoreDataEntity> bazi = SellaTecPatterns.buildShowMoreDatas(juData.baZi, juData);
        final SpannableStringBuilder diaoguanText = new SpannableStringBuilder();
        final TextView diaoguanView = contentView.findViewById(R.id.layout_diaoguan).findViewById(R.id.tv_bazi_title);
        diaoguanText.append(diaoguanView.getText());
        for (CZShowMoreDataEntity item : bazi) {
            // Only entries with a title are appended, each after one space.
            if (!TextUtils.isEmpty(item.title)) diaoguanText.append(" ").append(infoHelper.translateTitle(item.title));
        }
        // Line order is fixed: drawCenter styles lines by index and onTapCenter reads the last
        // one.
        return new CharSequence[]{monthJieQi, joinNonEmpty(getTextById(R.id.tv_jieqi), getTextById(R.id.tv_qing_long)), joinNonEmpty(getTextById(R.id.tv_bai_hu), getTextById(R.id.tv_zhu_que)), colorText(diaoguanText, diaoguanView.getCurrentTextColor()), sellatecInfo};
    }

    public final CharSequence getTextById(int id) {
        // Goes through textOf, so hidden views give "".
        return textOf(contentView.findViewById(id));
    }

    public final CharSequence concatTexts(int first, int second) {
        // No separator between the two texts, unlike joinNonEmpty.
        return new SpannableStringBuilder(getTextById(first)).append(getTextById(second));
    }

    public final CharSequence prependLabel(String label, CharSequence text) {
        // Empty text stays empty, so a label never appears alone.
        return text.length() == 0 ? text : new SpannableStringBuilder(label).append(text);
    }

    public final void drawRadialLine(Canvas canvas, float angle, float fromRadius, float toRadius) {
        canvas.save();
        // After rotation the line runs straight up from fromRadius to toRadius.
        canvas.rotate(angle);
        drawLine(canvas, 0f, -fromRadius, 0f, -toRadius, 0xFFD6DFE9, 0.65f * density);
        canvas.restore();
    }

    public final void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY, int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // Canvas.drawLine ignores the paint style, so the FILL style left by other helpers does
        // not matter.
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    public final void fillCircle(Canvas canvas, float cx, float cy, float radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public final void drawStrokeCircle(Canvas canvas, float cx, float cy, float radius, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawCircle(cx, cy, radius, paint);
        // Resets to FILL, which the fill helpers and text drawing expect.
        paint.setStyle(Paint.Style.FILL);
    }

    public final SpannableStringBuilder colorText(CharSequence text, int color) {
        final SpannableStringBuilder result = new SpannableStringBuilder(text);
        // Empty text gets no span, since an exclusive-exclusive span cannot have zero length.
        if (result.length() > 0) {
            result.setSpan(new ForegroundColorSpan(color), 0, result.length(), Spanned.SPAN_PRIORITY | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public final CharSequence joinNonEmpty(CharSequence... parts) {
        final SpannableStringBuilder result = new SpannableStringBuilder();
        for (CharSequence part : parts) {
            // Null and empty parts are skipped, so no doubled or trailing spaces appear. All-empty
            // input gives an empty builder.
            if (part == null || part.length() == 0) continue;
            if (result.length() != 0) result.append(" ");
            result.append(part);
        }
        return result;
    }

    public final CharSequence extractText(TextView view, boolean requireVisible) {
        final CharSequence text = view.getText();
        // Hidden views (when required), null, whitespace-only text and text exactly equal to "大白"
        // all give "".
        if ((requireVisible && view.getVisibility() != VISIBLE) || text == null || TextUtils.getTrimmedLength(text) == 0 || "大白".contentEquals(text)) {
            return "";
        }
        final SpannableStringBuilder result = colorText(text, view.getCurrentTextColor());
        for (int index = 0; index < result.length(); index++) {
            if (result.charAt(index) == ('\n')) {
                // The replacement keeps the length the same, so the index loop stays valid.
                result.replace(index, index + 1, " ");
            }
        }
        return result;
    }

    public final int dpToPx(float dp) {
        // Rounded to the nearest pixel, for example 18dp at density 2.75 gives 50.
        return Math.round(density * dp);
    }

    public static float normalizeAngle(float angle) {
        // Java's % keeps the sign, so 360 is added before the second %. Examples: -30 gives 330,
        // and 725 gives 5.
        return (angle % 360f + 360f) % 360f;
    }

    /**
     * Shows tilt as a bubble in a circular level. updateTilt feeds it values, and onDraw places
     * the bubble from them.
     */
    public static final class LevelView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final int bubbleColor;
        public float bubbleX;
        public float bubbleY;
        public boolean hasTilt;
        public boolean levelled;

        public LevelView(Context context) {
            super(context);
            bubbleColor = context.getColor(R.color.color_theme_fac337);
            setContentDescription("水平仪");
        }

        /** Moves the bubble toward the tilt (x, y), smoothed after the first value, and updates the level state. */
        public void updateTilt(float x, float y) {
            // The first value is taken whole, and later ones move the bubble 20% of the way toward
            // the new tilt.
            final float factor = hasTilt ? 0.2f : 1f;
            bubbleX = bubbleX + (x - bubbleX) * factor;
            bubbleY = bubbleY + (y - bubbleY) * factor;
            hasTilt = true;
            // Clamped to 1 so asin stays defined, which treats the tilt as a sine.
            final double magnitude = Math.min(1.0, Math.hypot(bubbleX, bubbleY));
            final double tiltDegrees = Math.toDegrees(Math.asin(magnitude));
            // Hysteresis between the thresholds for entering and leaving the level state.
            levelled = levelled ? tiltDegrees <= 5.0 : tiltDegrees <= 3.4;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            final float wCenterX = getWidth() / 2f;
            // Uses the width for both coordinates, so the circle is laid out for a square view.
            final float wCenterY = wCenterX;
            final float wMaxTilt = wCenterX * 0.94f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(wCenterX, wCenterY, wMaxTilt, paint);
            paint.setColor(0xFFD6DFE9);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(wCenterX, wCenterY, wMaxTilt, paint);
            canvas.drawCircle(wCenterX, wCenterY, wMaxTilt * 0.35f, paint);
            // zero-axis cross
            canvas.drawLine(wCenterX - wMaxTilt, wCenterY, wCenterX + wMaxTilt, wCenterY, paint);
            canvas.drawLine(wCenterX, wCenterY - wMaxTilt, wCenterX, wCenterY + wMaxTilt, paint);
            if (!hasTilt) return;
            // Below 0.35 the bubble moves linearly. At or above it, the bubble stays on a circle
            // at 0.74 of the outer radius. Example: 0.175 places it at 0.37 of the outer radius.
            final float wClamp = Math.max(0.35f, (float) Math.hypot(bubbleX, bubbleY));
            final float wScale = wMaxTilt * 0.74f / wClamp;
            paint.setStyle(Paint.Style.FILL);
            // bubbleColor when level, otherwise the fixed colour.
            paint.setColor(levelled ? bubbleColor : 0xFFF6C23E);
            canvas.drawCircle(bubbleX * wScale + wCenterX, wCenterY + bubbleY * wScale, wMaxTilt * 0.19f, paint);
        }
    }

    /**
     * Maps a sector position to its gongDatas index, which is also the reported palace index. It
     * holds 0..8 without 4, because 4 is the centre.
     */
    public static final int[] PALACE_ORDER = new int[]{
            // palace indices, in the order of TRIGRAM_NAMES starting from 坎
            0, 7, 2, 3, 8, 1, 6, 5
    };

    public static String getHourName(int hour24) {
        // Offset by one, so the label at 0 degrees uses table entry 1 and hour 23 wraps to entry
        // 0.
        return ShanXiangTable.getShanName((hour24 + 1) % 24);
    }
}
