/*
 * Fills a chart panel's views from chart data and routes their clicks to a listener. The
 * constructor looks up every view under the root view. bindChart writes the four pillars, the ju
 * and xun labels, the two value lines and the main button text, and it attaches most click
 * handlers. bindShowMore shows up to three extra buttons from a list. Only the fourth pillar's
 * click handlers are attached in the constructor, so the main, ju and side buttons react to clicks
 * only after the first bindChart. Every click goes through a wrapper that checks whether the
 * listener is null.
 */
package app.sellatec.chart2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import app.sellatec.chart.SellaTecPalaceUtils;
import app.text.ChineseTextTranslator;
import colorres.ColorResolver;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.SellaTecOptions;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;

import java.util.List;

public class SellaTecChartHolder {

    /**
     * Callback for panel clicks; each method receives the clicked view, and onShowMoreClick also
     * receives the entity that was bound to that show-more button.
     */
    public interface PanelActionListener {
        void onQiJuButtonClick(View view);
        void onJuTextClick(View view);
        void onPillarTextClick(View view);
        void onSideButtonSClick(View view);
        void onSideButtonTClick(View view);
        void onSideButtonUClick(View view);
        void onShowMoreClick(View view, CZShowMoreDataEntity entity);
    }

    public View rootView;

    public TextView pillar1StemText;
    public TextView pillar1BranchText;
    public TextView pillar2StemText;
    public TextView pillar2BranchText;
    public TextView pillar3StemText;
    public TextView pillar3BranchText;
    public TextView pillar4StemText;
    public TextView pillar4BranchText;
    public TextView pillar1Header;
    public TextView pillar2Header;
    public TextView pillar3Header;
    public TextView pillar4Header;
    public TextView valueFuText;
    public TextView valueShiText;
    public TextView juText;
    public TextView xunText;
    public CZRoundSmallBtnView qiJuButton;
    public CZRoundSmallBtnView sideButtonS;
    public CZRoundSmallBtnView sideButtonT;
    public CZRoundSmallBtnView sideButtonU;
    public CZRoundSmallBtnView showMoreButton1;
    public CZRoundSmallBtnView showMoreButton2;
    public CZRoundSmallBtnView showMoreButton3;

    /**
     * May be null, since every wrapper and show-more handler checks it before calling. The
     * handlers read this field at click time, so assigning a new listener takes effect on the next
     * click without rebinding.
     */
    public PanelActionListener listener;

    /**
     * Each view must exist in the layout under its id: the pillar 4 views are dereferenced right
     * here, and the rest are dereferenced in the bind methods, so a missing id throws a
     * NullPointerException there.
     */
    public SellaTecChartHolder(View rootView, PanelActionListener listener) {
        this.rootView = rootView;
        pillar1StemText = rootView.findViewById(R.id.pillar_1_stem_text);
        pillar1BranchText = rootView.findViewById(R.id.pillar_1_branch_text);
        pillar1Header = rootView.findViewById(R.id.pillar_1_header);

        pillar2StemText = rootView.findViewById(R.id.pillar_2_stem_text);
        pillar2BranchText = rootView.findViewById(R.id.pillar_2_branch_text);
        pillar2Header = rootView.findViewById(R.id.pillar_2_header);

        pillar3StemText = rootView.findViewById(R.id.pillar_3_stem_text);
        pillar3BranchText = rootView.findViewById(R.id.pillar_3_branch_text);
        pillar3Header = rootView.findViewById(R.id.pillar_3_header);

        pillar4StemText = rootView.findViewById(R.id.pillar_4_stem_text);
        pillar4BranchText = rootView.findViewById(R.id.pillar_4_branch_text);
        pillar4Header = rootView.findViewById(R.id.pillar_4_header);
        // Only the fourth pillar's stem, branch and header forward clicks to onPillarTextClick;
        // pillars 1 to 3 get no click handler in this class.
        pillar4StemText.setOnClickListener(v ->onPillarTextClick(v));
        pillar4BranchText.setOnClickListener(v ->onPillarTextClick(v));
        pillar4Header.setOnClickListener(v ->onPillarTextClick(v));

        valueFuText = rootView.findViewById(R.id.value_fu_text);
        valueShiText = rootView.findViewById(R.id.value_shi_text);

        juText = rootView.findViewById(R.id.ju_text);
        xunText = rootView.findViewById(R.id.xun_text);

        qiJuButton = rootView.findViewById(R.id.qi_ju_button);
        sideButtonS = rootView.findViewById(R.id.side_btn_button_s);
        sideButtonT = rootView.findViewById(R.id.side_btn_button_t);
        sideButtonU = rootView.findViewById(R.id.side_btn_button_u);

        showMoreButton1 = rootView.findViewById(R.id.show_more_btn_1);
        showMoreButton2 = rootView.findViewById(R.id.show_more_btn_2);
        showMoreButton3 = rootView.findViewById(R.id.show_more_btn_3);

        this.listener = listener;
    }

    /**
     * Dereferences chartData.baZi, zhiFu and zhiShi and config.qiJuType and qiPanType without null
     * checks. It can be called again for new data, because setOnClickListener replaces the
     * previous handler instead of adding another.
     */
    public void bindChart(CZJuDataEntity chartData, CZJuShiConifgEntity config) {
        CZBaZiEntity baziEntity = chartData.baZi;
        boolean wuXingColorShow = config.isWuXingColorShow();
        // Ke pan shows month, day, hour and ke pillars instead of year, month, day and hour
        if (SellaTecPalaceUtils.isKeJiaPan(config.qiJuType)) {
            pillar1Header.setText("月");
            pillar2Header.setText("日");
            pillar3Header.setText(R.string.global_shi);
            pillar4Header.setText("刻");

            // Columns 1 and 2 fill their stems through setPillarText, which leaves old text in
            // place when the stem is null. Columns 3 and 4 use setStemText, which clears the text
            // on a null stem and underlines the stem when five-element colors are on.
            setPillarText(pillar1StemText, baziEntity.yueGan, null, wuXingColorShow);
            setPillarText(pillar1BranchText, null, baziEntity.yueZhi, wuXingColorShow);

            setPillarText(pillar2StemText, baziEntity.riGan, null, wuXingColorShow);
            setPillarText(pillar2BranchText, null, baziEntity.riZhi, wuXingColorShow);

            setStemText(pillar3StemText, baziEntity.shiGan, wuXingColorShow);
            setPillarText(pillar3BranchText, null, baziEntity.shiZhi, wuXingColorShow);

            setStemText(pillar4StemText, baziEntity.keGan, wuXingColorShow);
            setPillarText(pillar4BranchText, null, baziEntity.keZhi, wuXingColorShow);
        } else {
            // In this layout the fourth header switches to the huo_shi string when useHuoShi is
            // set, otherwise it shows the plain shi string.
            pillar1Header.setText("年");
            pillar2Header.setText("月");
            pillar3Header.setText("日");
            pillar4Header.setText(baziEntity.useHuoShi ? R.string.global_huo_shi : R.string.global_shi);

            setPillarText(pillar1StemText, baziEntity.nianGan, null, wuXingColorShow);
            setPillarText(pillar1BranchText, null, baziEntity.nianZhi, wuXingColorShow);

            setPillarText(pillar2StemText, baziEntity.yueGan, null, wuXingColorShow);
            setPillarText(pillar2BranchText, null, baziEntity.yueZhi, wuXingColorShow);

            setStemText(pillar3StemText, baziEntity.riGan, wuXingColorShow);
            setPillarText(pillar3BranchText, null, baziEntity.riZhi, wuXingColorShow);

            setStemText(pillar4StemText, baziEntity.shiGan, wuXingColorShow);
            setPillarText(pillar4BranchText, null, baziEntity.shiZhi, wuXingColorShow);
        }

        // Joins the yang or yin dun string resource, chosen by isYang(), with juStr and the
        // trailing 局 character, resolving the resource through the root view's context.
        String juStr = rootView.getContext().getString(chartData.isYang() ? R.string.sellatec_yang_dun : R.string.sellatec_yin_dun)
                + chartData.juStr + "局";
        juText.setText(juStr);
        xunText.setText(chartData.xunStr + "旬");

        // The label 值符: is three characters, so span [0,3) colours the label and its colon in the
        // highlight colour and [3,length) colours the name. For example, a two-character name
        // gives length 5 and spans [0,3) and [3,5).
        String valueFu = "值符:" + SellaTecOptions.getSymbolDisplayName(rootView.getContext(), chartData.zhiFu.getName());
        SpannableString valueFuSpannableString = new SpannableString(valueFu);
        valueFuSpannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(rootView.getContext(), R.color.global_color_highlight)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valueFuSpannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(rootView.getContext(), R.color.global_main_text)), 3, valueFuSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valueFuText.setText(valueFuSpannableString);

        // Same three-character label split as the line above, applied to the zhiShi name.
        String valueShi = "值使:" + SellaTecOptions.getSymbolDisplayName(rootView.getContext(), chartData.zhiShi.getName());
        SpannableString valueShiSpannableString = new SpannableString(valueShi);
        valueShiSpannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(rootView.getContext(), R.color.global_color_highlight)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valueShiSpannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(rootView.getContext(), R.color.global_main_text)), 3, valueShiSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valueShiText.setText(valueShiSpannableString);


        // Concatenates the two display names with no separator between them.
        qiJuButton.setText(config.qiJuType.getDisplayName(rootView.getContext()) + config.qiPanType.getDisplayName(rootView.getContext()));

        // These handlers call this class's private wrappers, not the listener directly, so the
        // enable and disable logic and the null check apply to them.
        qiJuButton.setOnClickListener(v -> onQiJuButtonClick(v));
        juText.setOnClickListener(v -> onJuTextClick(v));

        sideButtonS.setOnClickListener(v -> onSideButtonSClick(v));
        sideButtonT.setOnClickListener(v -> onSideButtonTClick(v));
        sideButtonU.setOnClickListener(v -> onSideButtonUClick(v));
    }

    /**
     * All three buttons are hidden first, so a shorter list than last time leaves no stale buttons
     * visible. A null or empty list leaves all three hidden, and entries past the third are
     * ignored. For example, a list of size 2 shows buttons 1 and 2 and keeps button 3 gone.
     */
    public void bindShowMore(List<CZShowMoreDataEntity> showMoreList) {
        showMoreButton3.setVisibility(View.GONE);
        showMoreButton2.setVisibility(View.GONE);
        showMoreButton1.setVisibility(View.GONE);
        if (showMoreList != null) {
            if (showMoreList.size() > 0) {
                // The entity is captured by the click handler, so the button later reports this
                // entity even if the list is changed afterwards.
                CZShowMoreDataEntity entity = showMoreList.get(0);
                showMoreButton1.setVisibility(View.VISIBLE);
                showMoreButton1.setText(translateTitle(entity.title));
                showMoreButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onShowMoreClick(v, entity);
                        }
                    }
                });
            }
            if (showMoreList.size() > 1) {
                CZShowMoreDataEntity entity = showMoreList.get(1);
                showMoreButton2.setVisibility(View.VISIBLE);
                showMoreButton2.setText(translateTitle(entity.title));
                showMoreButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onShowMoreClick(v, entity);
                        }
                    }
                });
            }
            if (showMoreList.size() > 2) {
                CZShowMoreDataEntity entity = showMoreList.get(2);
                showMoreButton3.setVisibility(View.VISIBLE);
                showMoreButton3.setText(translateTitle(entity.title));
                showMoreButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onShowMoreClick(v, entity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Three exact titles map to fixed short texts, and only the first of these goes through the
     * translator. Any other title is translated and then cut to at most two characters, so a
     * four-character result keeps its first two and a one-character result is kept whole. A null
     * translation returns null.
     */
    public String translateTitle(String title) {
        if ("时干入墓".equals(title)) {
            return ChineseTextTranslator.translate(rootView.getContext(), "时墓");
        }
        if ("星门伏吟".equals(title)) {
            return "伏吟";
        }
        if ("星门反吟".equals(title)) {
            return "反吟";
        }
        String translate = ChineseTextTranslator.translate(rootView.getContext(), title);
        return translate == null ? null : translate.substring(0, Math.min(2, translate.length()));
    }

    /**
     * A null stem clears the text but leaves the colour unchanged. With colours on, the text takes
     * the stem's five-element colour and the whole name is underlined with span flags 0. With
     * colours off, the name is plain and uses the navigation-bar text colour.
     */
    public void setStemText(TextView textView, CZJuStaticDatas.CZTianGan tianGan, boolean wuXingColorShow) {
        if (tianGan != null) {
            if (wuXingColorShow) {
                textView.setTextColor(ColorResolver.getColor(rootView.getContext(), tianGan.wuXing.color));
                SpannableString spannableString = new SpannableString(tianGan.name);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                textView.setText(spannableString);
            } else {
                textView.setText(tianGan.name);
                textView.setTextColor(ColorResolver.getColor(rootView.getContext(), R.color.global_navigation_bar_text));
            }
        } else {
            textView.setText(null);
        }
    }

    /**
     * The stem wins when both a stem and a branch are passed. When both are null the method
     * returns before touching the text or the colour, so the view keeps whatever it showed before.
     * With colours off the chosen name always gets the main text colour.
     */
    public final void setPillarText(TextView textView, CZJuStaticDatas.CZTianGan tianGan, CZJuStaticDatas.CZDiZhi diZhi, boolean wuXingColorShow) {
        if (wuXingColorShow) {
            if (tianGan != null) {
                textView.setText(tianGan.name);
                textView.setTextColor(ColorResolver.getColor(rootView.getContext(), tianGan.wuXing.color));
            } else if (diZhi != null) {
                textView.setText(diZhi.name);
                textView.setTextColor(ColorResolver.getColor(rootView.getContext(), diZhi.wuXing.color));
            } else {
                return;
            }
        } else {
            if (tianGan != null) {
                textView.setText(tianGan.name);
            } else if (diZhi != null) {
                textView.setText(diZhi.name);
            } else {
                return;
            }

            textView.setTextColor(ColorResolver.getColor(rootView.getContext(), R.color.global_main_text));
        }
    }

    /**
     * The view is disabled only while the listener call runs and is re-enabled as soon as it
     * returns. If the listener disables the view itself, it is re-enabled anyway, and if the
     * listener throws, the view stays disabled.
     */
    private void onQiJuButtonClick(View v) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onQiJuButtonClick(v);
        }
        v.setEnabled(true);
    }

    /**
     * Same disable, call and re-enable sequence as the main button wrapper, for the ju text.
     */
    private void onJuTextClick(View v) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onJuTextClick(v);
        }
        v.setEnabled(true);
    }

    /**
     * Same sequence for side button S; the wrappers for T and U below differ only in the listener
     * method they call.
     */
    private void onSideButtonSClick(View v) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onSideButtonSClick(v);
        }
        v.setEnabled(true);
    }

    private void onSideButtonTClick(View v) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onSideButtonTClick(v);
        }
        v.setEnabled(true);
    }

    private void onSideButtonUClick(View v) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onSideButtonUClick(v);
        }
        v.setEnabled(true);
    }

    /**
     * Unlike the other wrappers, this one does not change the view's enabled state around the
     * listener call.
     */
    private void onPillarTextClick(View v) {
        if (listener != null) {
            listener.onPillarTextClick(v);
        }
    }
}
