/*
 * Shows a divination chart as a three-column RecyclerView grid of palace cells, with twelve
 * earthly-branch text views around it and four MaXing marker labels. The grid cells come from
 * SellaTecGridAdapter. The ring views and markers are filled here from the same CZJuDataEntity.
 * setData stores the chart and config, pushes them to the adapter, then calls updateGongTexts; if
 * that throws, it falls back to setOutShow(false). Taps on the grid or on a ring view open
 * ShowMoreDialog or a detail dialog, built from the stored juData and juConfig, so these handlers
 * depend on setData having run first.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppHelper;
import app.sellatec.DiZhiInfo;
import app.sellatec.DayDetailBuilder;
import app.sellatec.SellaTecPatterns;
import app.sellatec.SellatecNotes;
import app.sellatec.ShenJiangDetails;
import app.sellatec.chart2.SellaTecGridAdapter;
import app.text.ChineseTextTranslator;
import app.text2.DensityUtils;
import app.sellatec.util.SingletonListUtil;
import app.dialog.ShowMoreDialog;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDiZhiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZShowAllGongJieXiActivity;

import java.util.ArrayList;
import java.util.List;

public class CZJuShiGongDatasShowView extends LinearLayout {


    /**
     * Hook that the grid's onGongTap consults before its built-in handling; returning true
     * consumes the tap, so showGongDetail is not called for it.
     */
    public interface GongClickInterceptor {
        boolean intercept(CZGongDataEntity data);
    }

    /**
     * Null by default, which means no interception; set through setOnGongClickListener.
     */
    public GongClickInterceptor gongClickListener;

    public LinearLayout topLayout;
    public LinearLayout yinPanLayout;
    public LinearLayout renPanLayout;
    public RecyclerView gongRecyclerView;
    public SellaTecGridAdapter gongAdapter;
    /**
     * juData and juConfig hold the last values passed to setData. The click handlers, setOutShow,
     * getWuXingColor and showGongDetail read them, so they are null until setData has run.
     */
    public CZJuDataEntity juData;
    public CZJuShiConifgEntity juConfig;

    public LinearLayout shenJiangLayout;
    public LinearLayout jianChuLayout;

    /**
     * Twelve ring views, one per earthly branch; the constructor tags each with its branch's value
     * so the shared onClickListener can find its entry in gongDiZhiDatas.
     */
    public CZGongTvGraySmallView ziDiZhiSiView;
    public CZGongTvGraySmallView wuDiZhiView;
    public CZGongTvGraySmallView weiDiZhiView;

    public CZGongTvGraySmallView chenDiZhiView;
    public CZGongTvGraySmallView yinDiZhiView;
    public CZGongTvGraySmallView maoDiZhiView;

    public CZGongTvGraySmallView shenDiZhiView;
    public CZGongTvGraySmallView youDiZhiView;
    public CZGongTvGraySmallView xuDiZhiView;

    public CZGongTvGraySmallView chouDiZhiView;
    public CZGongTvGraySmallView ziDiZhiView;
    public CZGongTvGraySmallView haiDiZhiView;
    /**
     * Four MaXing markers; updateGongTexts makes all of them INVISIBLE and then shows at most one.
     */
    public TextView kunMaXingText;
    public TextView genMaXingText;
    public TextView defaultMaXingText;
    public TextView xunMaXingText;

    /**
     * Shared by all twelve ring views; it reads the clicked view's tag to know which branch was
     * tapped.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The tag is the branch value set in the constructor, used directly as an index,
                // so gongDiZhiDatas must be ordered by branch value.
                int tagValue = (int) view.getTag();
                CZGongDiZhiEntity diZhiEntity = juData.gongDiZhiDatas.get(tagValue);
                List<CZShowMoreDataEntity> allData = new ArrayList<>();
                CZJuStaticDatas.CZDiZhi diZhi = diZhiEntity.diPanDiZhi;
                // The dialog lists four entries in a fixed order: ground-plate branch, human-plate
                // branch with month general, ShenJiang, then JianChu.
                CZShowMoreDataEntity moreDiDiZhiData = DiZhiInfo.getDiZhiEntity(diZhi);
                allData.add(moreDiDiZhiData);
                CZShowMoreDataEntity renShenPanDetail = DayDetailBuilder.buildShowMore(diZhiEntity.yueJiang, diZhiEntity.renPanDiZhi);
                // One of two suffix characters is chosen by the parity of the human-plate branch
                // value (an even value picks the first), followed by its WuXing name; e.g. value 4
                // appends the first character and then that element's name.
                renShenPanDetail.title += (diZhiEntity.renPanDiZhi.value % 2 == 0 ? "\u9633" : "\u9634") + diZhiEntity.renPanDiZhi.getWuXing().name;
                allData.add(renShenPanDetail);
                CZShowMoreDataEntity shenJiangDetail = ShenJiangDetails.createDetail(diZhiEntity.shenJiang);
                shenJiangDetail.title += diZhiEntity.shenJiang.getWuXing().name;
                allData.add(shenJiangDetail);
                CZShowMoreDataEntity jianChuDetail = DayDetailBuilder.getDayDetail(diZhiEntity.jianChu);
                allData.add(jianChuDetail);
                ShowMoreDialog.show(getContext(), allData);
            } catch (Exception e) {
                // A missing tag, a list too short for the index, or a null field lands here; the
                // trace is printed and no dialog opens.
                e.printStackTrace();
            }
        }
    };

    public CZJuShiGongDatasShowView(Context context) {
        this(context, null);
    }

    public CZJuShiGongDatasShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZJuShiGongDatasShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls below, which
        // would otherwise return null.
        inflate(getContext(), R.layout.view_gong_datas, this);

        // init views
        topLayout = findViewById(R.id.qmci_view_top_layout);
        yinPanLayout = findViewById(R.id.qims_yinpan_layout);
        renPanLayout = findViewById(R.id.qims_renpan_layout);
        gongRecyclerView = findViewById(R.id.qims_gongzhu_recycler);
        shenJiangLayout = findViewById(R.id.qimi_shen_jiang_layout);
        jianChuLayout = findViewById(R.id.qimi_jian_chu_layout);

        ziDiZhiSiView = findViewById(R.id.qimi_view_out_gong_ziDiZhi_sui);
        wuDiZhiView = findViewById(R.id.qimi_view_out_gong_wuDiZhi);
        weiDiZhiView = findViewById(R.id.qimi_view_out_gong_weiDiZhi);

        chenDiZhiView = findViewById(R.id.qimi_view_out_gong_chenDiZhi);
        maoDiZhiView = findViewById(R.id.qimi_view_out_gong_maoDiZhi);
        yinDiZhiView = findViewById(R.id.qimi_view_out_gong_yinDiZhi);

        shenDiZhiView = findViewById(R.id.qimi_view_out_gong_shenDiZhi);
        youDiZhiView = findViewById(R.id.qimi_view_out_gong_youDiZhi);
        xuDiZhiView = findViewById(R.id.qimi_view_out_gong_xuDiZhi);

        chouDiZhiView = findViewById(R.id.qimi_view_out_gong_chouDiZhi);
        ziDiZhiView = findViewById(R.id.qimi_view_out_gong_ziDiZhi);
        haiDiZhiView = findViewById(R.id.qimi_view_out_gong_haiDiZhi);
        xunMaXingText = findViewById(R.id.maXingTv0);
        kunMaXingText = findViewById(R.id.maXingTv1);
        genMaXingText = findViewById(R.id.maXingTv2);
        defaultMaXingText = findViewById(R.id.maXingTv3);
        // bind

        ziDiZhiSiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_SI.value);
        wuDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU.value);
        weiDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI.value);

        chenDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN.value);
        maoDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO.value);
        yinDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN.value);

        shenDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN.value);
        youDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU.value);
        xuDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_XU.value);

        chouDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU.value);
        ziDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI.value);
        haiDiZhiView.setTag(CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI.value);

        ziDiZhiSiView.setOnClickListener(onClickListener);
        wuDiZhiView.setOnClickListener(onClickListener);
        weiDiZhiView.setOnClickListener(onClickListener);

        chenDiZhiView.setOnClickListener(onClickListener);
        maoDiZhiView.setOnClickListener(onClickListener);
        yinDiZhiView.setOnClickListener(onClickListener);

        shenDiZhiView.setOnClickListener(onClickListener);
        youDiZhiView.setOnClickListener(onClickListener);
        xuDiZhiView.setOnClickListener(onClickListener);

        chouDiZhiView.setOnClickListener(onClickListener);
        ziDiZhiView.setOnClickListener(onClickListener);
        haiDiZhiView.setOnClickListener(onClickListener);

        // Three columns; the adapter decides how many cells there are and in what order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        this.gongAdapter = new SellaTecGridAdapter(context);
        gongRecyclerView.setLayoutManager(gridLayoutManager);
        gongRecyclerView.setAdapter(gongAdapter);

        gongAdapter.setListener(new SellaTecGridAdapter.OnGongActionListener() {
            @Override
            public void onGongTap(CZGongDataEntity data) {
                // The interceptor runs first; only when it is absent or returns false does the
                // default detail dialog get a chance.
                if (gongClickListener != null && gongClickListener.intercept(data)) return;

                // When AppHelper.isAppStore reports true, an unintercepted tap does nothing.
                if (!AppHelper.isAppStore(getContext()))
                    showGongDetail(data);
            }


            @Override
            public void onSpecialGongTap(CZGongDataEntity data) {
                try {
                    // If the cell is both MaXing and KongWang, both notes are shown, KongWang
                    // first. If it is only MaXing, only the MaXing note is shown. Any cell that is
                    // not MaXing gets only the KongWang note, whatever its isKongWang flag.
                    if (data.isMaXing) {

                        if (data.isKongWang) {
                            List<CZShowMoreDataEntity> allData = new ArrayList<>();
                            CZShowMoreDataEntity kong= SellatecNotes.kongWangDetail();
                            allData.add(kong);
                            CZShowMoreDataEntity maXing= SellatecNotes.maXingDetail();
                            allData.add(maXing);
                            ShowMoreDialog.show(getContext(), allData);
                        } else
                            ShowMoreDialog.show(getContext(), SingletonListUtil.ofSingle(
                                    SellatecNotes.maXingDetail()));
                    } else
                        ShowMoreDialog.show(getContext(), SingletonListUtil.ofSingle(
                                SellatecNotes.kongWangDetail()));
                } catch (Exception e) {
                    // Failures from the notes or the dialog are printed and swallowed, so a bad
                    // cell cannot crash the tap.
                    e.printStackTrace();
                }
            }

            @Override
            public void showDetail(CZShowMoreDataEntity data) {
                // The adapter may report an empty detail; it is dropped instead of opening an
                // empty dialog.
                if (data == null) return;
                ShowMoreDialog.show(getContext(), SingletonListUtil.ofSingle(data));
            }

            @Override
            public void showDetails(List<CZShowMoreDataEntity> list) {
                ShowMoreDialog.show(getContext(), list);
            }
        });
    }

    /**
     * Builds a one-character spacer for vertical labels: the "0" is drawn fully transparent (alpha
     * 00 in the #AARRGGBB form) and scaled to 0.32 of the text size, so it leaves a small gap
     * without visible text.
     */
    private SpannableString getVSpace() {
        SpannableString yinyanginfo = new SpannableString("0");
        yinyanginfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00ffffff")), 0, yinyanginfo.length(), 0);
        yinyanginfo.setSpan(new RelativeSizeSpan(0.32f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return yinyanginfo;
    }


    /**
     * When true, the yin-plate and JianChu strips get a height of 20 and the human-plate and
     * ShenJiang strips get a width of 20, each converted by DensityUtils.toPx, and all twelve ring
     * views become visible. When false, the YinPanTianMenDiHu theme only refreshes the ring texts
     * and keeps the current sizes and visibility; every other theme collapses the four strips to 0
     * and hides the ring views.
     */
    private void setOutShow(boolean isOutOfGongShow) {
        LinearLayout.LayoutParams yinPanLayoutLayoutParams = (LinearLayout.LayoutParams) yinPanLayout.getLayoutParams();
        LinearLayout.LayoutParams renPanLayoutParams = (LinearLayout.LayoutParams) renPanLayout.getLayoutParams();
        LinearLayout.LayoutParams jianChuLayoutParams = (LinearLayout.LayoutParams) jianChuLayout.getLayoutParams();
        LinearLayout.LayoutParams shenJiangLayoutParams = (LinearLayout.LayoutParams) shenJiangLayout.getLayoutParams();

        if (isOutOfGongShow) {
            yinPanLayoutLayoutParams.height = DensityUtils.toPx(getContext(), 20);
            jianChuLayoutParams.height = DensityUtils.toPx(getContext(), 20);
            renPanLayoutParams.width = DensityUtils.toPx(getContext(), 20);
            shenJiangLayoutParams.width = DensityUtils.toPx(getContext(), 20);
            ziDiZhiSiView.setVisibility(VISIBLE);
            wuDiZhiView.setVisibility(VISIBLE);
            weiDiZhiView.setVisibility(VISIBLE);
            chenDiZhiView.setVisibility(VISIBLE);
            maoDiZhiView.setVisibility(VISIBLE);
            yinDiZhiView.setVisibility(VISIBLE);
            shenDiZhiView.setVisibility(VISIBLE);
            youDiZhiView.setVisibility(VISIBLE);
            xuDiZhiView.setVisibility(VISIBLE);
            chouDiZhiView.setVisibility(VISIBLE);
            ziDiZhiView.setVisibility(VISIBLE);
            haiDiZhiView.setVisibility(VISIBLE);
        } else {
            // This branch reads the juData field, not a parameter, so it shows the chart last
            // stored by setData.
            if (juConfig.isYinPanTianMenDiHuTheme()) {
                ziDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI, juData, false));
                chouDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU, juData, false));
                yinDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN, juData, true));
                maoDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO, juData, true));
                chenDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN, juData, true));

                ziDiZhiSiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SI, juData, false));
                wuDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU, juData, false));
                weiDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI, juData, false));

                shenDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN, juData, true));
                youDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU, juData, true));
                xuDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_XU, juData, true));

                haiDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI, juData, false));

            } else {
                // Zero sizes collapse the strips around the grid so the grid can take their space.
                yinPanLayoutLayoutParams.height = 0;
                jianChuLayoutParams.height = 0;
                renPanLayoutParams.width = 0;
                shenJiangLayoutParams.width = 0;
                ziDiZhiSiView.setVisibility(GONE);
                wuDiZhiView.setVisibility(GONE);
                weiDiZhiView.setVisibility(GONE);
                chenDiZhiView.setVisibility(GONE);
                maoDiZhiView.setVisibility(GONE);
                yinDiZhiView.setVisibility(GONE);
                shenDiZhiView.setVisibility(GONE);
                youDiZhiView.setVisibility(GONE);
                xuDiZhiView.setVisibility(GONE);
                chouDiZhiView.setVisibility(GONE);
                ziDiZhiView.setVisibility(GONE);
                haiDiZhiView.setVisibility(GONE);
            }
        }

        // Writing the params back is what makes the new sizes take effect; all four calls also run
        // in the branch that leaves the sizes unchanged.
        yinPanLayout.setLayoutParams(yinPanLayoutLayoutParams);
        renPanLayout.setLayoutParams(renPanLayoutParams);
        jianChuLayout.setLayoutParams(jianChuLayoutParams);
        shenJiangLayout.setLayoutParams(shenJiangLayoutParams);
    }

    /**
     * 根据配置返回五行颜色，开关关闭时返回 fallback 色。
     */
    public final int getWuXingColor(CZJuStaticDatas.CZWuXing wuXing, int fallback) {
        // The fallback is returned when no config is stored yet, when the WuXing colour switch is
        // off, or when the element is null; otherwise wuXing.color is resolved as a colour
        // resource.
        if (juConfig == null || !juConfig.isWuXingColorShow() || wuXing == null) return fallback;
        return getContext().getColor(wuXing.color);
    }

    /**
     * Returns an empty string when the chart has fewer than 12 branch entries, when the entry is
     * null, or when any step throws. Otherwise it joins five parts: ground-plate branch, month
     * general, human-plate branch, ShenJiang and JianChu. Horizontally they read "Dp Yj Rp" then
     * the ShenJiang name and " Jc"; vertically each plain space becomes the invisible spacer from
     * getVSpace. The ShenJiang name always follows the human-plate branch with no separator.
     */
    public final SpannableString buildDiZhiText(CZJuStaticDatas.CZDiZhi diZhi, CZJuDataEntity juData, boolean isVertical) {
        List<CZGongDiZhiEntity> datas = juData.getGongDiZhiDatas();

        if (datas == null || datas.size() < 12) {
            return SpannableString.valueOf("");
        }

        // The entry is found by branch value, which must therefore lie in 0..11 for the size check
        // above to guard it.
        CZGongDiZhiEntity gongDiZhiEntity = datas.get(diZhi.value);

        if (gongDiZhiEntity == null) {
            return SpannableString.valueOf("");
        }

        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // 地盘地支
            SpannableString diPanSpanStr = new SpannableString(gongDiZhiEntity.diPanDiZhi.name);
            int diPanSpanColor = getWuXingColor(
                    gongDiZhiEntity.diPanDiZhi.getWuXing(),
                    android.graphics.Color.parseColor("#888888"));
            // Only the first character of the ground-plate name is coloured; the fallback grey
            // applies when colours are off.
            diPanSpanStr.setSpan(new ForegroundColorSpan(diPanSpanColor), 0, 1, 0);
            ssb.append(diPanSpanStr);

            // 月将
            String yueJiangName = ChineseTextTranslator.translate(getContext(),gongDiZhiEntity.yueJiang.getName());
            SpannableString yueJiangSpanStr;
            if (isVertical) {
                ssb.append(getVSpace());
                yueJiangSpanStr = new SpannableString(yueJiangName);
            } else {
                yueJiangSpanStr = new SpannableString(" " + yueJiangName);
            }
            // The month general takes its colour from the human-plate branch's WuXing, not from
            // its own.
            int yueJiangColor = getWuXingColor(
                    gongDiZhiEntity.renPanDiZhi.getWuXing(),
                    android.graphics.Color.parseColor("#888888"));
            // In the horizontal form the span also covers the leading space, which has no visible
            // effect.
            yueJiangSpanStr.setSpan(new ForegroundColorSpan(yueJiangColor), 0, yueJiangSpanStr.length(), 0);
            ssb.append(yueJiangSpanStr);

            // 人盘地支
            SpannableString renPanSpanStr;
            if (isVertical) {
                ssb.append(getVSpace());
                renPanSpanStr = new SpannableString(gongDiZhiEntity.renPanDiZhi.name);
            } else {
                renPanSpanStr = new SpannableString(" " + gongDiZhiEntity.renPanDiZhi.name);
            }
            int renPanColor = getWuXingColor(
                    gongDiZhiEntity.renPanDiZhi.getWuXing(),
                    android.graphics.Color.parseColor("#444444"));
            renPanSpanStr.setSpan(new ForegroundColorSpan(renPanColor), 0, renPanSpanStr.length(), 0);
            ssb.append(renPanSpanStr);

            // 神将
            SpannableString shenJiangSpanStr = new SpannableString(ChineseTextTranslator.translate(getContext(),gongDiZhiEntity.shenJiang.getSimpleName()));
            int shenJiangColor = getWuXingColor(
                    gongDiZhiEntity.shenJiang.getWuXing(),
                    android.graphics.Color.parseColor("#444444"));
            shenJiangSpanStr.setSpan(new ForegroundColorSpan(shenJiangColor), 0, shenJiangSpanStr.length(), 0);
            ssb.append(shenJiangSpanStr);

            // 建除
            String jianChuName = ChineseTextTranslator.translate(getContext(),gongDiZhiEntity.jianChu.getName());
            SpannableString juanChuSpanStr;
            if (isVertical) {
                ssb.append(getVSpace());
                juanChuSpanStr = new SpannableString(jianChuName);
            } else {
                juanChuSpanStr = new SpannableString(" " + jianChuName);
            }
            int jianChuColor = getWuXingColor(
                    gongDiZhiEntity.jianChu.getWuXing(),
                    android.graphics.Color.parseColor("#888888"));
            juanChuSpanStr.setSpan(new ForegroundColorSpan(jianChuColor), 0, juanChuSpanStr.length(), 0);
            ssb.append(juanChuSpanStr);

            // The builder is copied into a SpannableString so the spans set above are kept for
            // setText.
            return new SpannableString(ssb);
        } catch (Exception e) {

        }

        // Reached only after an exception inside the try block; the label is left blank.
        return SpannableString.valueOf("");
    }


    /**
     * Appends the names of the yin-plate stem, yin-plate branch and attached stem, in that order,
     * skipping any that are null; e.g. a stem and an attached stem with no branch give a two-name
     * string, and all three null give "".
     */
    public final String buildGanZhiText(CZGongDataEntity gongDataEntity) {
        StringBuffer info = new StringBuffer();

        CZJuStaticDatas.CZTianGan yinPanTianGan = gongDataEntity.yinGan;
        if (yinPanTianGan != null) {
            info.append(yinPanTianGan.name);
        }
        CZJuStaticDatas.CZDiZhi yinPanDiZhi = gongDataEntity.yinZhi;
        if (yinPanDiZhi != null) {
            info.append(yinPanDiZhi.name);
        }


        CZJuStaticDatas.CZTianGan yinJiHuanGan = gongDataEntity.yinGanJiGan;
        if (yinJiHuanGan != null) {
            info.append(yinJiHuanGan.name);
        }

        return info.toString();
    }

    /**
     * A config with the out-of-palace display off goes through setOutShow(false) and returns.
     * Otherwise the ring views are shown and then filled in one of two ways. The ChuanRen and
     * YinPanTianMenDiHu themes fill all twelve with branch text. Any other theme fills eight with
     * stem-branch text of a palace and hides four.
     */
    public final void updateGongTexts(CZJuDataEntity juDataEntity, CZJuShiConifgEntity config) {
        if (!config.isOutGongShow()) {
            setOutShow(false);
            return;
        }

        setOutShow(true);
        // Reads the juConfig field, not the config parameter; setData assigns both to the same
        // object before calling this.
        boolean isOutOfGongShow = juConfig.isChuanRenTheme() || juConfig.isYinPanTianMenDiHuTheme();

        // INVISIBLE keeps each marker's space, so showing one marker later does not shift the
        // layout.
        defaultMaXingText.setVisibility(View.INVISIBLE);
        xunMaXingText.setVisibility(View.INVISIBLE);
        genMaXingText.setVisibility(View.INVISIBLE);
        kunMaXingText.setVisibility(View.INVISIBLE);

        TextView maXingText;
        if (isOutOfGongShow) {
            ziDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI, juDataEntity, false));
            chouDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU, juDataEntity, false));
            // Branches YIN, MAO, CHEN, SHEN, YOU and XU use the vertical form; the other six use
            // the horizontal one.
            yinDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN, juDataEntity, true));
            maoDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO, juDataEntity, true));
            chenDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN, juDataEntity, true));

            ziDiZhiSiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SI, juDataEntity, false));
            wuDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU, juDataEntity, false));
            weiDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI, juDataEntity, false));

            shenDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN, juDataEntity, true));
            youDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU, juDataEntity, true));
            xuDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_XU, juDataEntity, true));

            haiDiZhiView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI, juDataEntity, false));

            // The ChuanRen theme returns here, so all four markers stay hidden.
            if (!juConfig.isYinPanTianMenDiHuTheme()) {
                return;
            }

            List<CZGongDataEntity> gongDataEntityList = juDataEntity.getGongDatas();
            // Checked in order GEN, XUN, KUN; the first palace flagged MaXing picks its marker. If
            // GEN and KUN are both flagged, only the GEN marker appears. If none is flagged, the
            // default marker is used.
            if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN.value).isMaXing) {
                maXingText = genMaXingText;
            } else if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN.value).isMaXing) {
                maXingText = xunMaXingText;
            } else if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN.value).isMaXing) {
                maXingText = kunMaXingText;
            } else {
                maXingText = defaultMaXingText;
            }


        } else {
            // The SI, WEI, HAI and CHOU views are hidden in this layout; the other eight each show
            // one palace.
            ziDiZhiSiView.setVisibility(GONE);
            weiDiZhiView.setVisibility(GONE);
            haiDiZhiView.setVisibility(GONE);
            chouDiZhiView.setVisibility(GONE);

            List<CZGongDataEntity> gongDataEntityList = juDataEntity.getGongDatas();
            // Mapping: ZI from KAN, YIN from GEN, MAO from ZHEN, CHEN from XUN, WU from LI, SHEN
            // from KUN, YOU from DUI, XU from QIAN. getGongDatas must be indexed by CZJiuGong
            // value.
            ziDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN.value)));
            yinDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN.value)));
            maoDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHEN.value)));
            chenDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN.value)));
            wuDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_LI.value)));
            shenDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN.value)));
            youDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_DUI.value)));
            xuDiZhiView.setText(buildGanZhiText(gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN.value)));
            if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN.value).isMaXing) {
                maXingText = genMaXingText;
            } else if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN.value).isMaXing) {
                maXingText = xunMaXingText;
            } else if (gongDataEntityList.get(CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN.value).isMaXing) {
                maXingText = kunMaXingText;
            } else {
                maXingText = defaultMaXingText;
            }
        }
        // Every path that reaches this line has assigned maXingText, so exactly one marker becomes
        // visible.
        maXingText.setVisibility(View.VISIBLE);
    }

    /**
     * The fields are assigned first because updateGongTexts and the click handlers read juData and
     * juConfig, not their arguments.
     */
    public void setData(CZJuDataEntity data, CZJuShiConifgEntity config) {
        this.juData = data;
        this.juConfig = config;
        this.gongAdapter.setData(data, config);
        this.gongAdapter.notifyDataSetChanged();

        try {
            updateGongTexts(data, config);
        } catch (Exception e) {
            // Any failure while filling the ring, such as a missing or short palace list, turns
            // the ring off instead of leaving it half filled.
            setOutShow(false);
        }
    }

    /**
     * Replaces any earlier interceptor; passing null restores the default tap handling.
     */
    public void setOnGongClickListener(GongClickInterceptor listener) {
        this.gongClickListener = listener;
    }

    /**
     * Forwarded to the adapter; the twelve ring views keep their click listener either way.
     */
    public void setReadOnly(boolean readOnly) {
        this.gongAdapter.setTouchDisabled(readOnly);
    }

    /**
     * The runnable is only handed to the adapter, which decides when to run it.
     */
    public void setCloseMenXingConversion(Runnable pendingAction) {
        this.gongAdapter.setPendingAction(pendingAction);
    }

    public final void showGongDetail(CZGongDataEntity data) {
        // The chart and config are captured at call time for the two detail lists, so both lists
        // describe the same state.
        CZJuDataEntity jstData = juData;
        CZJuShiConifgEntity cfg = juConfig;

        // Both lists pass true for the final flag only when maKongType is RI. The first list also
        // takes the config's jiGongType, and the second does not. The callback ignores its
        // gongType argument and opens CZShowAllGongJieXiActivity for this cell's palace name.
        DetailDialogHelper.show(
                getContext(),
                data.getGongHouTianNameStr(),
                data.getGongType(),
                SellaTecPatterns.buildDetailListWithType(data, cfg.jiGongType, jstData.baZi, jstData,
                        cfg.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI),
                SellaTecPatterns.buildDetailList(data, jstData.baZi, jstData,
                        cfg.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI),
                // reads the current config when the callback fires
                gongType -> CZShowAllGongJieXiActivity.start(getContext(), data.getGongHouTianNameStr(),
                        SellaTecPatterns.collectEntries(data, juConfig.jiGongType,
                                jstData.baZi, jstData, juConfig.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI))
        );
    }
}
