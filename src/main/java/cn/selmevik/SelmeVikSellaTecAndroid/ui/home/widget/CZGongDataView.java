/*
 * A custom view that inflates one palace cell of a chart and fills its text widgets from a
 * CZGongDataEntity, a CZJuShiConifgEntity and a CZJuDataEntity. bindData stores those three
 * objects in fields that setZhangShengText and the private name getters read later, so bindData
 * must run before either. Text size scaling keeps the unscaled pixel sizes of the inner layout's
 * children and multiplies them. onMeasure can raise the scale slightly on wide screens after
 * enableAutoScale. setMenXingConversionPrompt creates a looping colour animator on the prompt
 * view, and updateBlinkAnimation starts or cancels it whenever attachment or visibility changes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.SellaTecOptions;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.qiju.util.CZWangShuaiUtil;
import app.sellatec.chart.SellaTecLookup;
import colorres.ColorResolver;
import androidx.core.graphics.ColorUtils;

/**
 * Holds per-view state: the current text scale with its cached base sizes, the three bound
 * entities, and the optional prompt animator.
 */
public class CZGongDataView extends ConstraintLayout {

    /**
     * Non-null only after setMenXingConversionPrompt has received an action. While it is null,
     * updateBlinkAnimation does nothing and the detach hook skips cancelling.
     */
    public ObjectAnimator mBlinkAnimator;
    /**
     * The prompt view's text colour, captured just before the animator is first built. It is
     * written back when the prompt is cleared.
     */
    public int mOriginalTextColor;

    public CZGongTvGraySmallView conversionPromptView, kongWangView, yinGanZhiView, tianPanZhangShengView, tianPanJiGanZhangShengView, diPanZhangShengView, diPanJiGanZhangShengView, yueRiZhiView, baShenDiPanView, baMenZhangShengView;
    public CZGongTvWuXingOrJingDianView baShenView, tianChongView, jiuXingView, tianPanJiGanView, diPanJiGanView, diPanGanView, tianPanGanView, baMenView;
    public TextView jiuXingLiuQinView, baMenLiuQinView, diPanJiGanLiuQinView, tianPanJiGanLiuQinView, tianPanGanLiuQinView, diPanGanLiuQinView;

    /**
     * Set only by enableAutoScale and never reset. While it is false, onMeasure leaves the text
     * scale alone.
     */
    public boolean scaleEnabled;
    /**
     * Indexed by child position inside the inflated root layout. It is allocated on first use and
     * only written while textScale is 1, so each entry is an unscaled pixel size.
     */
    public float[] originalTextSizes;
    /**
     * The scale currently applied to every child. A value of 1 means the children show their own
     * sizes, and the next scale change will re-read them as the new base.
     */
    public float textScale = 1f;


    /**
     * Appends one styled run and colours only the appended range. The red colour wins when
     * isPunished is set and the text contains 刑, 墓 or 迫. Otherwise bold text takes defaultColor
     * and plain text takes grayColor. Bold style is applied whenever isBold is set, even on red
     * text. For example, "墓" with isPunished true and isBold false comes out red and not bold.
     * Null or empty text adds nothing, so no zero-length span is ever created.
     */
    public static void appendStyledText(SpannableStringBuilder ssb, String text, boolean isBold, boolean isPunished, @ColorInt int defaultColor, @ColorInt int grayColor, @ColorInt int redColor) {
        if (text == null || text.isEmpty()) return;
        int start = ssb.length();
        ssb.append(text);

        int color;
        if (isPunished && (text.contains("刑") || text.contains("墓") || text.contains("迫"))) {
            color = redColor;
        } else {
            color = isBold ? defaultColor : grayColor;
        }

        ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 四维宫的长生文字：按宫位与阴阳加粗其中一字，开启时刑/墓/迫标红
     */
    public final void setColoredGanText(TextView tv, String text, CZJuStaticDatas.CZJiuGong gongType, boolean isYang, boolean isPunished) {
        // Empty input clears the view rather than leaving the text from the previous bind in
        // place.
        if (text == null || text.isEmpty()) {
            tv.setText(null);
            return;
        }

        @ColorInt int defaultColor = ColorResolver.resolve(getContext(), R.color.wu_xing_default);
        @ColorInt int grayColor = ColorResolver.resolve(getContext(), R.color.gray_deep);

        @ColorInt int redColor = Color.parseColor("#EA4335");

        // Null means a palace outside the four that isCornerGong accepts. KUN and GEN map to true,
        // and XUN and QIAN map to false.
        Boolean isKunQianGanAtBack = null;
        if (gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN) {
            isKunQianGanAtBack = true;
        } else if (gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN || gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN) {
            isKunQianGanAtBack = false;
        } else if (gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN) {
            isKunQianGanAtBack = true;
        }

        // Palaces other than those four get the text unstyled, with no bold or red marking.
        if (isKunQianGanAtBack == null) {
            tv.setText(text);
            return;
        }

        // This is the exclusive-or of the palace flag and isYang. For example, KUN (true) with a
        // yang stem gives false, so the second character is bolded. XUN (false) with a yang stem
        // gives true, so the first character is bolded.
        boolean isBiggerFirst = (isKunQianGanAtBack && !isYang) || (!isKunQianGanAtBack && isYang);

        String xing = "";
        String character1 = "";
        String character2 = "";

        String mainText = text;
        // Only a leading 刑 is split off. A 刑 anywhere else stays in mainText and may be reddened
        // by appendStyledText instead.
        if (mainText.startsWith("刑")) {
            xing = "刑";
            mainText = mainText.substring(1);
        }

        // Only the first two characters after the optional prefix are kept. A one-character
        // remainder leaves character2 empty, so the second appendStyledText call adds nothing.
        if (mainText.length() >= 2) {
            character1 = mainText.substring(0, 1);
            character2 = mainText.substring(1, 2);
        } else if (mainText.length() == 1) {
            character1 = mainText;
            character2 = "";
        } else if (mainText.isEmpty() && !xing.isEmpty()) {
            tv.setText(text);
            return;
        }

        SpannableStringBuilder style = new SpannableStringBuilder();
        if (!xing.isEmpty()) {
            int start = style.length();
            style.append(xing);
            // The prefix is coloured red or gray depending on isPunished, and it is never bold.
            style.setSpan(new ForegroundColorSpan(isPunished ? redColor : grayColor), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The two calls receive opposite bold flags, so at most one of the two characters is drawn
        // bold in defaultColor.
        appendStyledText(style, character1, isBiggerFirst, isPunished, defaultColor, grayColor, redColor);
        appendStyledText(style, character2, !isBiggerFirst, isPunished, defaultColor, grayColor, redColor);
        tv.setText(style);
    }

    public CZGongDataView(Context context) {
        this(context, null);
    }

    public CZGongDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZGongDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached under this view. scaleTextSize relies on child 0 being a
        // ConstraintLayout whose children are all TextViews; otherwise its cast throws.
        inflate(getContext(), R.layout.view_gong_data, this);

        conversionPromptView = findViewById(R.id.conversionPromptView);
        // These are the starting sizes. bindData later changes the sizes of kongWangView and
        // yinGanZhiView according to isOutGongShow.
        conversionPromptView.setTextSizeAsDimen(R.dimen.shell_dp_10);

        yinGanZhiView = findViewById(R.id.yinGanZhiView);
        yinGanZhiView.setTextSizeAsDimen(R.dimen.shell_dp_9);
        baShenView = findViewById(R.id.baShenView);
        kongWangView = findViewById(R.id.kongWangView);
        kongWangView.setTextSizeAsDimen(R.dimen.shell_dp_9);
        kongWangView.setTextColor(ColorResolver.resolve(getContext(), R.color.gray));
        baShenDiPanView = findViewById(R.id.baShenDiPanView);
        tianChongView = findViewById(R.id.tianChongView);
        tianPanGanView = findViewById(R.id.tianPanGanView);
        tianPanZhangShengView = findViewById(R.id.tianPanZhangShengView);
        tianPanJiGanView = findViewById(R.id.tianPanJiGanView);
        tianPanJiGanZhangShengView = findViewById(R.id.tianPanJiGanZhangShengView);
        jiuXingView = findViewById(R.id.jiuXingView);
        yueRiZhiView = findViewById(R.id.yueRiZhiView);
        diPanGanView = findViewById(R.id.diPanGanView);
        diPanZhangShengView = findViewById(R.id.diPanZhangShengView);
        diPanJiGanView = findViewById(R.id.diPanJiGanView);
        diPanJiGanZhangShengView = findViewById(R.id.diPanJiGanZhangShengView);
        baMenView = findViewById(R.id.baMenView);
        baMenZhangShengView = findViewById(R.id.baMenZhangShengView);
        jiuXingLiuQinView = findViewById(R.id.jiuXingLiuQinView);
        baMenLiuQinView = findViewById(R.id.baMenLiuQinView);
        diPanJiGanLiuQinView = findViewById(R.id.diPanJiGanLiuQinView);
        tianPanJiGanLiuQinView = findViewById(R.id.tianPanJiGanLiuQinView);
        tianPanGanLiuQinView = findViewById(R.id.tianPanGanLiuQinView);
        diPanGanLiuQinView = findViewById(R.id.diPanGanLiuQinView);
    }

    /**
     * Returns true for the same four palaces that setColoredGanText styles, XUN, QIAN, KUN and
     * GEN, and false for every other palace, including null.
     */
    public static boolean isCornerGong(CZJuStaticDatas.CZJiuGong gongType) {
        return gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN
                || gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN
                || gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN
                || gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN;
    }

    /**
     * Repeating the current scale is a no-op. Base sizes are read only while textScale is still 1,
     * so successive scales never compound. For example, a 30px child becomes 31.2px at 1.04 and
     * returns to 30px at 1. If any child is not a TextView, the cast throws.
     */
    public final void scaleTextSize(float scale) {
        if (textScale == scale) return;

        ConstraintLayout constraintLayout = (ConstraintLayout) getChildAt(0);
        if (originalTextSizes == null) {
            originalTextSizes = new float[constraintLayout.getChildCount()];
        }
        for (int i = 0; i < constraintLayout.getChildCount(); ++i) {
            TextView childTextView = (TextView) constraintLayout.getChildAt(i);
            if (textScale == 1f) {
                originalTextSizes[i] = childTextView.getTextSize();
            }
            childTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSizes[i] * scale);
        }

        textScale = scale;
    }

    /**
     * Needs gongDataEntity and juShiConfig from bindData. A null stem clears the view. Otherwise
     * the text is the stem's state for this palace, taken from CZWangShuaiUtil.
     */
    public final void setZhangShengText(TextView tv, CZJuStaticDatas.CZTianGan tianGan, boolean poMuXingShowRed) {
        if (tianGan == null) {
            tv.setText(null);
            return;
        }
        String txt = CZWangShuaiUtil.getGanWangShuai(tianGan, gongDataEntity.getGongType());

        // The bold/red split applies only when the config tag is on, the palace is one of the four
        // corners, and a baZi exists. In every other case control falls through to the plain or
        // highlighted text below.
        if (juShiConfig.siWeiGong12ZhangShengYinYangTag) {
            if (isCornerGong(gongDataEntity.getGongType())) {
                if (juData != null && juData.baZi != null) {
                    // Uses the ke gan when the config says isKeJia, otherwise the shi gan. A
                    // missing ke gan falls back to the shi gan. If both are missing, the plain
                    // path is used.
                    CZJuStaticDatas.CZTianGan gan = juShiConfig.isKeJia() ? juData.baZi.getKeGan() : juData.baZi.getShiGan();
                    if (gan == null) {
                        gan = juData.baZi.getShiGan();
                    }
                    if (gan != null) {
                        // An even value counts as yang. For example, value 0 is yang and value 1
                        // is not.
                        boolean isYang = gan.value % 2 == 0;
                        setColoredGanText(tv, txt, gongDataEntity.getGongType(), isYang, poMuXingShowRed);
                        return;
                    }
                }
            }
        }

        if (poMuXingShowRed) {
            setHighlightedText(txt, tv);
        } else {
            tv.setText(txt);
        }
    }

    /**
     * This is a one-way switch. The next measure pass starts scaling, and nothing here turns it
     * off.
     */
    public void enableAutoScale() {
        scaleEnabled = true;
    }

    public CZGongDataEntity gongDataEntity;

    public CZGongDataEntity getGongDataEntity() {
        return gongDataEntity;
    }

    public CZJuShiConifgEntity juShiConfig;
    public CZJuDataEntity juData;

    /**
     * Both gongDataEntity and juShiConfig are dereferenced without checks, so neither may be null.
     * juData may be null: the code checks it before every use.
     */
    public void bindData(CZGongDataEntity gongDataEntity, CZJuShiConifgEntity juShiConfig, CZJuDataEntity juData) {
        // Returns the children to their base sizes first. The sizes written below then become the
        // base that the next scaleTextSize call captures.
        scaleTextSize(1f);

        this.gongDataEntity = gongDataEntity;
        this.juShiConfig = juShiConfig;
        this.juData = juData;

        boolean isOutGongShow = juShiConfig.isOutGongShow();
        boolean wuXingColorShow = juShiConfig.isWuXingColorShow();

        // Each getter swallows any exception and returns null, for example when the entity has no
        // baShen. A null result sends that slot to setGongTextDataEmpty below.
        String baShen = getBaShen();
        String jiuXing = getJiuXing();
        String baMen = getBaMen();
        String baShenDiPan = getBaShenDiPan();

        // Written on every bind but always left invisible. The view keeps its layout space without
        // showing anything.
        setTianChongText(isOutGongShow);

        if (gongDataEntity.baShen != null && baShen != null) {
            // When wu xing colouring is off or the symbol has no wuXing, -1 is passed instead of a
            // colour.
            @ColorInt int baShenColor = wuXingColorShow && gongDataEntity.baShen.wuXing != null ? gongDataEntity.baShen.wuXing.color : -1;
            baShenView.setWuXingText(baShen, isOutGongShow, gongDataEntity.baShen == CZJuStaticDatas.CZBaShen.ZHIFU, baShenColor);
        } else {
            baShenView.setGongTextDataEmpty(isOutGongShow);
        }


        // 按主题决定星、门与天地盘干各自显示在哪组控件上
        CZGongTvWuXingOrJingDianView jiuXingViewA, jiuXingViewB, baMenViewA, baMenViewB;
        TextView jiuXingLiuQinA, jiuXingLiuQinB, baMenLiuQinA, baMenLiuQinB;
        CZGongTvGraySmallView yueRiZhiA, yueRiZhiB, baMenWangShuaiA, baMenWangShuaiB;
        // In the simplified yin-pan theme, star and door go to jiuXingView and baMenView, and the
        // heaven and earth stems go to the gan views. Otherwise the two pairs swap places. The liu
        // qin and state views swap along with them. The "A" views receive star and door data, and
        // the "B" views receive the tianPan and diPan stem data.
        if (juShiConfig.xingMenShenJianHua && juShiConfig.isYinPanTheme()) {
            jiuXingViewA = this.jiuXingView;
            jiuXingViewB = this.tianPanGanView;
            baMenViewA = this.baMenView;
            baMenViewB = this.diPanGanView;

            jiuXingLiuQinA = this.jiuXingLiuQinView;
            jiuXingLiuQinB = this.diPanGanLiuQinView;
            baMenLiuQinA = this.baMenLiuQinView;
            baMenLiuQinB = this.tianPanGanLiuQinView;

            yueRiZhiA = this.yueRiZhiView;
            yueRiZhiB = this.tianPanZhangShengView;
            baMenWangShuaiA = this.baMenZhangShengView;
            baMenWangShuaiB = this.diPanZhangShengView;
        } else {
            jiuXingViewA = this.tianPanGanView;
            jiuXingViewB = this.jiuXingView;
            baMenViewA = this.diPanGanView;
            baMenViewB = this.baMenView;

            jiuXingLiuQinA = this.diPanGanLiuQinView;
            jiuXingLiuQinB = this.jiuXingLiuQinView;
            baMenLiuQinA = this.tianPanGanLiuQinView;
            baMenLiuQinB = this.baMenLiuQinView;

            yueRiZhiA = this.tianPanZhangShengView;
            yueRiZhiB = this.yueRiZhiView;
            baMenWangShuaiA = this.diPanZhangShengView;
            baMenWangShuaiB = this.baMenZhangShengView;
        }
        if (gongDataEntity.jiuXing != null && jiuXing != null) {
            @ColorInt int jiuXingColor = wuXingColorShow && gongDataEntity.jiuXing.wuXing != null ? gongDataEntity.jiuXing.wuXing.color : -1;

            // The two-line form is used only when names are not simplified and the palace hosts
            // TIANQIN for the current jiGongType and dun. Its first line is TIANQIN's short name
            // and its second is this star. At most one of the two zhiFu flags can be true: line
            // one is marked when zhiFuXing is TIANQIN, line two when it is another star.
            if (juShiConfig.xingMenShenJianHua
                    || !gongDataEntity.hasHostedTianQin(juShiConfig.jiGongType, gongDataEntity.isYangDun)) {
                jiuXingViewA.setWuXingText(jiuXing, isOutGongShow, gongDataEntity.isZhiFu, jiuXingColor);
            } else {
                @ColorInt int hostedColor = wuXingColorShow
                        ? CZJuStaticDatas.CZJiuXing.TIANQIN.wuXing.color
                        : -1;
                jiuXingViewA.setTwoLineText(
                        getContext().getString(R.string.sellatec_tianqin_short),
                        gongDataEntity.jiuXing.simpleName,
                        isOutGongShow,
                        gongDataEntity.isZhiFu && gongDataEntity.zhiFuXing == CZJuStaticDatas.CZJiuXing.TIANQIN,
                        gongDataEntity.isZhiFu && gongDataEntity.zhiFuXing != CZJuStaticDatas.CZJiuXing.TIANQIN,
                        hostedColor,
                        jiuXingColor);
            }
        } else {
            jiuXingViewA.setGongTextDataEmpty(isOutGongShow);
        }
        if (gongDataEntity.baMen != null && baMen != null) {
            @ColorInt int baMenColor = wuXingColorShow && gongDataEntity.baMen.wuXing != null ? gongDataEntity.baMen.wuXing.color : -1;
            baMenViewA.setWuXingText(baMen, isOutGongShow, gongDataEntity.isZhiShi, baMenColor);
        } else if (!juShiConfig.feiPanUseZhongMen && gongDataEntity.isFeiPanOrKuoNang) {
            baMenViewA.setWuXingText("中宫", isOutGongShow, false, ColorResolver.resolve(getContext(), R.color.wu_xing_tu));
        } else {
            baMenViewA.setGongTextDataEmpty(isOutGongShow);
        }

        // The A-side liu qin text respects showXingMenLiuQin. The B-side texts set further down
        // are written whether or not the flag is on.
        boolean showLiuQin = this.juShiConfig.showXingMenLiuQin;
        jiuXingLiuQinA.setText(showLiuQin ? gongDataEntity.jiuXingLiuQinShiShen : "");
        baMenLiuQinA.setText(showLiuQin ? gongDataEntity.baMenLiuQinShiShen : "");

        if (gongDataEntity.tianPanJiGan != null) {
            tianPanJiGanView.setWuXingText(
                    gongDataEntity.tianPanJiGan.name,
                    isOutGongShow,
                    gongDataEntity.tianPanJiGanIsRiGan || gongDataEntity.tianPanJiGanIsShiGan,
                    wuXingColorShow && gongDataEntity.tianPanJiGan.wuXing != null ? gongDataEntity.tianPanJiGan.wuXing.color : -1);
            tianPanJiGanLiuQinView.setText(gongDataEntity.tianPanjiGanLiuQinShiShen);
        } else {
            tianPanJiGanLiuQinView.setText("");
            tianPanJiGanView.setGongTextDataEmpty(isOutGongShow);
        }

        // Cleared first so that each branch below only has to write when it has something to show.
        diPanJiGanLiuQinView.setText("");
        if (gongDataEntity.diPanJiGan != null) {
            diPanJiGanView.setWuXingText(
                    gongDataEntity.diPanJiGan.name,
                    isOutGongShow,
                    gongDataEntity.diPanJiGanIsRiGan || gongDataEntity.diPanJiGanIsShiGan,
                    wuXingColorShow && gongDataEntity.diPanJiGan.wuXing != null ? gongDataEntity.diPanJiGan.wuXing.color : -1);

            diPanJiGanLiuQinView.setText(gongDataEntity.diPanjiGanLiuQinShiShen);
        } else if (!this.juShiConfig.isFeiPanOnly()) {
            if (juShiConfig.isKuoNangOnly() && gongDataEntity.getBaMenKuoNang() != null) {
                diPanJiGanView.setZhiShiText(
                        getBaMenKuoNang(),
                        isOutGongShow,
                        gongDataEntity.isKuoNangZhiShi,
                        wuXingColorShow);
                diPanJiGanLiuQinView.setText(showLiuQin ? gongDataEntity.baMenKuoNangLiuQinShiShen : "");
            } else {
                diPanJiGanView.setGongTextDataEmpty(isOutGongShow);
            }
        } else {
            // Fei-pan-only charts put the earth-plate baShen name here, with an explicit size and
            // the tu colour, instead of a stem.
            diPanJiGanView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.shell_sp_10));
            diPanJiGanView.setTextColor(ColorResolver.resolve(getContext(), R.color.wu_xing_tu));
            diPanJiGanView.setText(baShenDiPan);
        }

        // The "◇" mark appears only on fei pan or kuo nang charts whose liu qin type is HIDE, and
        // only on the plate stem that equals yiKong.
        boolean isFeiPanOrKuoNang = juShiConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.FEIPAN || juShiConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG;
        boolean isTianLing = isFeiPanOrKuoNang && juShiConfig.showLingQinType == CZJuShiConifgEntity.CZQMLiuQinType.HIDE && gongDataEntity.yiKong == gongDataEntity.getTianPanGan();
        boolean isDiLing = isFeiPanOrKuoNang && juShiConfig.showLingQinType == CZJuShiConifgEntity.CZQMLiuQinType.HIDE && gongDataEntity.yiKong == gongDataEntity.getDiPanGan();

        if (gongDataEntity.tianPanGan != null) {
            String ganStr = gongDataEntity.tianPanGan.name
                    + ((isTianLing) ? "◇" : "");
            jiuXingViewB.setWuXingText(
                    ganStr,
                    isOutGongShow,
                    gongDataEntity.tianPanIsRiGan || gongDataEntity.tianPanIsShiGan,
                    wuXingColorShow && gongDataEntity.tianPanGan.wuXing != null ? gongDataEntity.tianPanGan.wuXing.color : -1);
        } else {
            jiuXingViewB.setGongTextDataEmpty(isOutGongShow);
        }

        if (gongDataEntity.diPanGan != null) {
            baMenViewB.setWuXingText(
                    gongDataEntity.diPanGan.name + ((isDiLing) ? "◇" : ""),
                    isOutGongShow,
                    gongDataEntity.diPanIsRiGan || gongDataEntity.diPanIsShiGan,
                    wuXingColorShow && gongDataEntity.diPanGan.wuXing != null ? gongDataEntity.diPanGan.wuXing.color : -1);
        } else {
            baMenViewB.setGongTextDataEmpty(isOutGongShow);
        }

        jiuXingLiuQinB.setText(gongDataEntity.tianPanGanLiuQinShiShen);
        baMenLiuQinB.setText(gongDataEntity.diPanGanLiuQinShiShen);

        conversionPromptView.setText(gongDataEntity.gongGuaShuNeiWai);
        // Builds the yin gan zhi block. Without the kuo nang strings the result is "G\nZJ", where
        // G is the gan, Z the zhi and J the ji gan, each included only when present. With a kuo
        // nang heaven string T, the result is "T\nGZJ", followed by "\nD" when the earth string D
        // exists.
        StringBuffer sb = new StringBuffer();

        boolean hasFeiPan = false;
        if (this.juShiConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG && gongDataEntity.yinGanZhiFeiPanTianStr != null) {
            sb.append(gongDataEntity.yinGanZhiFeiPanTianStr);
            hasFeiPan = true;
        }
        if (gongDataEntity.yinGan != null) {
            sb.append((hasFeiPan ? "\n" : "") + gongDataEntity.yinGan.name);
        }
        if (gongDataEntity.yinZhi != null) {
            sb.append((hasFeiPan ? "" : "\n") + gongDataEntity.yinZhi.name);
        }
        if (gongDataEntity.yinGanJiGan != null) sb.append(gongDataEntity.yinGanJiGan.name);
        if (hasFeiPan && gongDataEntity.yinGanZhiFeiPanDiStr != null) {
            sb.append("\n" + gongDataEntity.yinGanZhiFeiPanDiStr);
        }

        yinGanZhiView.setText(sb.toString());

        // isOutGongShow chooses between two dimension resources for these two views.
        kongWangView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(isOutGongShow ? 2131165273 : R.dimen.shell_dp_9));
        yinGanZhiView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(isOutGongShow ? 2131165273 : R.dimen.shell_dp_9));
        // The yin-pan theme shows "O" alone, or null text. Other themes build "马", "马 O", " O" or
        // an empty string from isMaXing and isKongWang.
        if (juShiConfig.isYinPanTheme()) {
            kongWangView.setText(gongDataEntity.isKongWang ? "O" : null);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (gongDataEntity.isMaXing) {
                stringBuilder.append("马");
                if (gongDataEntity.isKongWang) {
                    stringBuilder.append(" O");
                }
            } else if (gongDataEntity.isKongWang) {
                stringBuilder.append(" O");
            }

            kongWangView.setText(stringBuilder.toString());
        }
        // Hidden in the yin-pan theme except in its tianMenDiHu variant.
        yinGanZhiView.setVisibility(juShiConfig.isYinPanTheme() && !juShiConfig.isYinPanTianMenDiHuTheme() ? GONE : VISIBLE);

        // The lookup runs a second time here. If it fails it yields null, which clears the text
        // just as the else branch does.
        if (gongDataEntity.baShenDiPan != null && !juShiConfig.isFeiPanOnly()) {
            baShenDiPanView.setText(getBaShenDiPan());
        } else {
            baShenDiPanView.setText(null);
        }

        // When twelve zhang sheng is off, yueRiZhiA becomes INVISIBLE so it keeps its space, while
        // the other five views are GONE. The size resource again depends on isOutGongShow.
        if (juShiConfig.show12ZhangSheng) {
            yueRiZhiB.setVisibility(VISIBLE);
            tianPanJiGanZhangShengView.setVisibility(VISIBLE);
            baMenWangShuaiB.setVisibility(VISIBLE);
            diPanJiGanZhangShengView.setVisibility(VISIBLE);
            yueRiZhiA.setVisibility(VISIBLE);
            baMenWangShuaiA.setVisibility(VISIBLE);
            int zhangShengTextSize = isOutGongShow ? R.dimen.shell_dp_8 : 2131165272;
            yueRiZhiB.setTextSizeAsDimen(zhangShengTextSize);
            tianPanJiGanZhangShengView.setTextSizeAsDimen(zhangShengTextSize);
            baMenWangShuaiB.setTextSizeAsDimen(zhangShengTextSize);
            diPanJiGanZhangShengView.setTextSizeAsDimen(zhangShengTextSize);
            yueRiZhiA.setTextSizeAsDimen(zhangShengTextSize);
            baMenWangShuaiA.setTextSizeAsDimen(zhangShengTextSize);
        } else {
            yueRiZhiB.setVisibility(GONE);
            tianPanJiGanZhangShengView.setVisibility(GONE);
            baMenWangShuaiB.setVisibility(GONE);
            diPanJiGanZhangShengView.setVisibility(GONE);
            yueRiZhiA.setVisibility(INVISIBLE);
            baMenWangShuaiA.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE, so hiding the earth-plate baShen does not shift the rest of
        // the cell.
        if (juShiConfig.showDiPanBaShen || juShiConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.KUONANG) {
            baShenDiPanView.setVisibility(VISIBLE);
        } else {
            baShenDiPanView.setVisibility(INVISIBLE);
        }

        // bindData sets the prompt text and visibility here. A conversion prompt must therefore be
        // set after bindData, or this call overwrites it.
        if (juShiConfig.showGongShuNeiWai) {
            conversionPromptView.setVisibility(VISIBLE);
        } else {
            conversionPromptView.setVisibility(GONE);
        }
        if (juShiConfig.show12ZhangSheng) {
            // The B views receive the zhang sheng of the heaven and earth stems. This goes through
            // setZhangShengText, which reads the fields stored at the top of bindData.
            setZhangShengText(yueRiZhiB, gongDataEntity.tianPanGan, juShiConfig.poMuXingShowRed);
            setZhangShengText(baMenWangShuaiB, gongDataEntity.diPanGan, juShiConfig.poMuXingShowRed);
            if (gongDataEntity.tianPanJiGan != null) {
                setZhangShengText(tianPanJiGanZhangShengView, gongDataEntity.tianPanJiGan, juShiConfig.poMuXingShowRed);
            } else {
                tianPanJiGanZhangShengView.setText(null);
            }
            if (gongDataEntity.diPanJiGan != null) {
                setZhangShengText(diPanJiGanZhangShengView, gongDataEntity.diPanJiGan, juShiConfig.poMuXingShowRed);
            } else {
                diPanJiGanZhangShengView.setText(null);
            }

            // The month zhi and "月" are used by default. The two ke jia chart types switch to the
            // day zhi and "日". The chosen zhi must be non-null, because zhi.wuXing is read below.
            CZJuStaticDatas.CZDiZhi zhi = gongDataEntity.yueZhiIndex;
            String riStr = "月";
            if (gongDataEntity.juType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYANGPAN || gongDataEntity.juType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYINPAN) {
                zhi = gongDataEntity.riZhiIndex;
                riStr = "日";
            }

            // The current jie qi index, or null when juData or its jieQiCur is missing. It is
            // passed to SellaTecLookup.resolveWord.
            Integer dingJi = juData != null && juData.jieQiCur != null ? juData.jieQiCur.jieQiIndex : null;
            if (gongDataEntity.isFeiPanOrKuoNang) {
                // The pattern joins two star states around a backtick. If the star's state against
                // the palace wu xing is P and against the zhi is Q, the text is "P`月Q".
                String sb2 = String.format(
                        "%s`%s%s",
                        CZWangShuaiUtil.getJiuXingWangShuai(
                                gongDataEntity.jiuXing,
                                gongDataEntity.getGongType().wuXing
                        ), riStr,
                        CZWangShuaiUtil.getJiuXingWangShuai(
                                gongDataEntity.jiuXing,
                                zhi.wuXing
                        )
                );
                yueRiZhiA.setText(sb2);
                // In fei pan or kuo nang charts, the middle palace's door state is blanked only
                // when feiPanUseZhongMen is off. In the other branch, the middle palace blanks
                // both texts.
                if (!juShiConfig.feiPanUseZhongMen && gongDataEntity.gongType == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) {
                    baMenWangShuaiA.setText("");
                } else {
                    // Both branches build the same "word`riStr + door state" string. The only
                    // difference is whether 刑, 墓 and 迫 get reddened.
                    if (juShiConfig.poMuXingShowRed) {
                        String xing = SellaTecLookup.resolveWord(
                                gongDataEntity.baMen,
                                gongDataEntity.getGongType(),
                                juShiConfig.menGongWangShuaiType,
                                dingJi
                        );

                        String sb3 = String.format(
                                "%s`%s%s",
                                xing,
                                riStr,
                                CZWangShuaiUtil.getMenWangShuai(
                                        gongDataEntity.baMen,
                                        zhi.wuXing,
                                        true
                                )
                        );

                        setHighlightedText(sb3, baMenWangShuaiA);
                    } else {
                        String xing = SellaTecLookup.resolveWord(
                                gongDataEntity.baMen,
                                gongDataEntity.getGongType(),
                                juShiConfig.menGongWangShuaiType,
                                dingJi
                        );

                        String sb3 = String.format(
                                "%s`%s%s",
                                xing,
                                riStr,
                                CZWangShuaiUtil.getMenWangShuai(
                                        gongDataEntity.baMen,
                                        zhi.wuXing,
                                        true
                                )
                        );
                        baMenWangShuaiA.setText(sb3);
                    }
                }
            } else {
                // Ordinary charts show no star or door state in the middle palace.
                if (gongDataEntity.getGongType() == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) {
                    baMenWangShuaiA.setText(null);
                    yueRiZhiA.setText(null);
                } else {
                    String sb2 = String.format(
                            "%s`%s%s",
                            CZWangShuaiUtil.getJiuXingWangShuai(
                                    gongDataEntity.jiuXing,
                                    gongDataEntity.getGongType().wuXing
                            ), riStr,
                            CZWangShuaiUtil.getJiuXingWangShuai(
                                    gongDataEntity.jiuXing,
                                    zhi.wuXing
                            )
                    );
                    yueRiZhiA.setText(sb2);

                    if (juShiConfig.poMuXingShowRed) {
                        String xing = SellaTecLookup.resolveWord(
                                gongDataEntity.baMen,
                                gongDataEntity.getGongType(),
                                juShiConfig.menGongWangShuaiType,
                                dingJi
                        );
                        String sb3 = String.format(
                                "%s`%s%s",
                                xing,
                                riStr,
                                CZWangShuaiUtil.getMenWangShuai(
                                        gongDataEntity.baMen,
                                        zhi.wuXing,
                                        true
                                )
                        );
                        setHighlightedText(sb3, baMenWangShuaiA);
                    } else {
                        String xing = SellaTecLookup.resolveWord(
                                gongDataEntity.baMen,
                                gongDataEntity.getGongType(),
                                juShiConfig.menGongWangShuaiType,
                                dingJi
                        );
                        String sb3 = String.format(
                                "%s`%s%s",
                                xing,
                                riStr,
                                CZWangShuaiUtil.getMenWangShuai(
                                        gongDataEntity.baMen,
                                        zhi.wuXing,
                                        true
                                )
                        );
                        baMenWangShuaiA.setText(sb3);
                    }
                }
            }
        }
    }

    /**
     * Null text clears the view when one is given. Otherwise, only the first occurrence of each of
     * 刑, 墓 and 迫 is coloured, one character wide. For example, a text containing two 墓 gets only
     * the first one reddened. The rest of the text keeps the view's own colour.
     */
    public void setHighlightedText(String text, TextView textView) {
        if (text == null) {
            if (textView != null) textView.setText("");
            return;
        }

        SpannableString spannableString = new SpannableString(text);

        @ColorInt int redColor = Color.parseColor("#EA4335");

        int xingIndex = text.indexOf("刑");
        int muIndex = text.indexOf("墓");
        int poIndex = text.indexOf("迫");

        if (xingIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(redColor), xingIndex, xingIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (muIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(redColor), muIndex, muIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (poIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(redColor), poIndex, poIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

    /**
     * Runs from every attach and visibility callback. The animator runs only while the view is
     * attached, shown through its ancestors, and in a visible window. Checking isStarted keeps the
     * colour cycle from restarting on each repeated callback.
     */
    public final void updateBlinkAnimation() {
        if (mBlinkAnimator == null) {
            return;
        }
        boolean shouldAnimate = isAttachedToWindow()
                && isShown()
                && getWindowVisibility() == VISIBLE;
        if (shouldAnimate) {
            if (!mBlinkAnimator.isStarted()) mBlinkAnimator.start();
        } else {
            mBlinkAnimator.cancel();
        }
    }

    // 天冲控件写入文字后隐藏，仅占位
    public final void setTianChongText(boolean isOutGongShow) {
        // The text is written and the view is then made invisible, so this slot only reserves
        // space.
        tianChongView.setWuXingText("天冲", isOutGongShow, false, -1);
        tianChongView.setVisibility(INVISIBLE);
    }

    /**
     * With simplified names, the two yin-pan chart types use yinPanSimpleName and the others use
     * simpleName. Without simplification, the full name is used. The result passes through
     * SellaTecOptions. Any exception, including a missing baShen, gives null.
     */
    private String getBaShen() {
        try {
            return SellaTecOptions.getSymbolDisplayName(getContext(), juShiConfig.xingMenShenJianHua ?
                    (juShiConfig.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.YINPAN || juShiConfig.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYINPAN ? gongDataEntity.getBaShen().yinPanSimpleName : gongDataEntity.getBaShen().simpleName)
                    : gongDataEntity.getBaShen().getName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The simplified flag chooses between simpleName and the full name. Any failure, such as a
     * missing star, returns null, which bindData treats as an empty slot.
     */
    private String getJiuXing() {
        try {
            return SellaTecOptions.getSymbolDisplayName(getContext(), juShiConfig.xingMenShenJianHua ? gongDataEntity.getJiuXing().simpleName : gongDataEntity.getJiuXing().getName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same choice as for the star. A null result sends baMenViewA to its middle-palace or empty
     * branch.
     */
    private String getBaMen() {
        try {
            return SellaTecOptions.getSymbolDisplayName(getContext(), juShiConfig.xingMenShenJianHua ? gongDataEntity.getBaMen().simpleName : gongDataEntity.getBaMen().getName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same yin-pan rule as getBaShen, applied to the earth-plate baShen.
     */
    private String getBaShenDiPan() {
        try {
            return SellaTecOptions.getSymbolDisplayName(getContext(), juShiConfig.xingMenShenJianHua ?
                    (juShiConfig.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.YINPAN || juShiConfig.qiJuType == CZJuShiConifgEntity.CZQMQiJuType.KEJIAYINPAN ? gongDataEntity.getBaShenDiPan().yinPanSimpleName : gongDataEntity.getBaShenDiPan().simpleName)
                    : gongDataEntity.getBaShenDiPan().getName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Called only after bindData has checked that the kuo nang door exists. The catch still covers
     * any failure inside the name lookup.
     */
    private String getBaMenKuoNang() {
        try {
            return SellaTecOptions.getSymbolDisplayName(getContext(), juShiConfig.xingMenShenJianHua ? gongDataEntity.getBaMenKuoNang().simpleName : gongDataEntity.getBaMenKuoNang().getName());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // super runs first so that isAttachedToWindow is already true when the animation state is
        // checked.
        super.onAttachedToWindow();
        updateBlinkAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels before super detaches, so no colour updates run on a detached view.
        if (mBlinkAnimator != null) mBlinkAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateBlinkAnimation();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateBlinkAnimation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scale is computed before super.onMeasure so that measuring sees the new text sizes.
        // Outside the tablet case the scale is 1, which restores the base sizes.
        if (scaleEnabled) {
            Configuration config = getResources().getConfiguration();
            float scale = 1.f;
            if (config.smallestScreenWidthDp >= 600 && View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                float widthDp = View.MeasureSpec.getSize(widthMeasureSpec) / getResources().getDisplayMetrics().density;
                // The scale ramps from widths of 160dp to 208dp. For example, 184dp gives progress
                // 0.5 and scale 1.02. Widths of 160dp or less give 1, and 208dp or more give 1.04.
                float progress = Math.max(0, Math.min(1, (widthDp - 160) / 48));
                scale += 0.04f * progress;
            }
            scaleTextSize(scale);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMenXingConversionPrompt(Runnable action) {
        // Resets to base sizes first, so the prompt's size changes below become the base captured
        // on the next scale.
        scaleTextSize(1f);

        boolean isVisible = action != null;

        conversionPromptView.setOnClickListener(isVisible ? (v -> runClickAction(action, v)) : null);

        conversionPromptView.setClickable(isVisible);
        conversionPromptView.setFocusable(isVisible);

        // Clearing removes the listener and the click state. The colour and the 10dp size are
        // restored only if an animator existed. The current text and visibility are left as they
        // are.
        if (!isVisible) {
            if (mBlinkAnimator != null) {
                mBlinkAnimator.cancel();
                mBlinkAnimator = null;
                conversionPromptView.setTextColor(mOriginalTextColor);
                conversionPromptView.setTextSizeAsDimen(R.dimen.shell_dp_10);
            }
            return;
        }

        // The prompt text replaces the palace-number text that bindData wrote.
        final String targetText = "点击关闭门星转换";
        conversionPromptView.setText(targetText);
        conversionPromptView.setVisibility(VISIBLE);

        // The animator is built once. Later calls with a new action reuse it and keep the colour
        // recorded the first time, rather than capturing the already-animated colour.
        if (mBlinkAnimator == null) {
            conversionPromptView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);

            mOriginalTextColor = conversionPromptView.getCurrentTextColor();
            // 255 × 0.4 rounds to 102, so the cycle starts at that alpha on the original colour.
            int startAlpha = Math.round(255 * 0.4f);

            int startColor = ColorUtils.setAlphaComponent(mOriginalTextColor, startAlpha);
            conversionPromptView.setTextColor(startColor);

            // Animates the view's text colour as ARGB, from the faded colour to wu_xing_default
            // over 1800 ms. It plays back and forth indefinitely, until updateBlinkAnimation or a
            // clear cancels it.
            mBlinkAnimator = ObjectAnimator.ofArgb(conversionPromptView, "textColor",
                    startColor, ColorResolver.resolve(getContext(), R.color.wu_xing_default));
            mBlinkAnimator.setDuration(1800);
            mBlinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mBlinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // The animator starts only if the view is already attached and visible. Otherwise the
        // attach or visibility callbacks start it later.
        updateBlinkAnimation();
    }

    /**
     * Static click helper used by the prompt listener. It runs the given action on each click.
     */
    public static void runClickAction(Runnable action, View view) {
        action.run();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
