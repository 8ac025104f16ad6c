/*
 * Builds a plain-text description of a computed chart, shows it on screen, and copies it to the
 * clipboard as a prompt, with optional timeline sections added on request. The static start method
 * packs the chart entity, config, time label, gender, date, flag and optional year-ming string
 * into Intent extras. initData unpacks them, builds the main text, sets a year range and, when
 * gender is known, builds the decade list. Toggle views choose what goes into the copied text: the
 * hidden-stem toggle rebuilds the main text, while the decade/year and month toggles are read only
 * when copying. buildCopyText joins the cached main text, the chosen timeline blocks and the two
 * free-text fields in a fixed order.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.channel.AppHelper;
import app.home.sellatec.VipGate;
import app.sellatec.SellaTecPatterns;
import app.sellatec.chart.TimelineController;
import app.text.ChineseTextTranslator;
import app.ui.grid.OnCellClickListener;

import com.nlf.calendar.LunarYear;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

import com.blankj.utilcode.util.ToastUtils;

import picker.JuShuDialog;
import picker.PickerDialogs;

import sellatec.timing.LiuTimeline;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CZAiTiShiCiActivity extends BaseActivity {
    @BindView(R.id.ll_duanfa)
    LinearLayout ll_duanfa;
    @BindView(R.id.et_heshi)
    EditText et_heshi;
    @BindView(R.id.tv_duanfaku)
    TextView tv_duanfaku;
    @BindView(R.id.et_duanfa)
    EditText et_duanfa;
    @BindView(R.id.view_xuanpei_dayunliunian)
    CZJuShiSetItemView view_xuanpei_dayunliunian;
    @BindView(R.id.view_xuanpei_angan)
    CZJuShiSetItemView view_xuanpei_angan;
    @BindView(R.id.view_xuanpei_liuyue)
    CZJuShiSetItemView view_xuanpei_liuyue;
    @BindView(R.id.tv_sellatec_info_detail)
    TextView tv_sellatec_info_detail;
    public CZJuShiConifgEntity juShiConfig;
    public Lunar lunar;
    /**
     * minYear to maxYear bound the year picker, and selectedYear is its current pick. initYear
     * sets them first, and buildDaYunList may later replace them with the decade span.
     */
    public int baseYear, minYear, maxYear, selectedYear;
    /**
     * Both values come from Intent extras and together decide whether a decade list is built;
     * gender 1 is passed on as true and any other nonzero value as false.
     */
    public int mingYunJuFlag, gender;
    /**
     * sellaTecInfo holds the last built main text. buildCopyText reuses it without rebuilding, so
     * any change to its content must reassign this field.
     */
    public String timeShow, sellaTecInfo, nianMingGanZhi;
    public CZJuDataEntity juDataEntity;
    public Date dateUse;
    public List<String> yearOptions;
    public List<LiuNianEntity> daYunList;
    /**
     * liuYueList is the month list for the last year picked, and liuYueTitle is the LunarYear
     * label that getLiuYueList sets on every call, cached or not.
     */
    public List<LiuTimeline.MonthEntry> liuYueList;
    public String liuYueTitle;
    /**
     * Holds the month list for each year. Only non-empty results are stored, so a year that yields
     * nothing is computed again on the next request.
     */
    public final Map<Integer, List<LiuTimeline.MonthEntry>> liuYueCache = new HashMap<>();

    public static void start(Context context, CZJuDataEntity juDataEntity, CZJuShiConifgEntity juShiConfig, String timeShow, Integer gender, Date dateUse, Integer ifMingYunJu, String nianMingGanZhi) {
        Intent intent = new Intent(context, CZAiTiShiCiActivity.class);
        intent.putExtra("config", juShiConfig);
        intent.putExtra("gender", gender);
        intent.putExtra("juDataEntity", juDataEntity);
        intent.putExtra("timeShow", timeShow);
        intent.putExtra("ifMingYunJu", ifMingYunJu);
        intent.putExtra("dateUse", dateUse);
        // The extra is left out when null. getStringExtra then yields null, and buildSellaTecInfo
        // uses the time-based opening instead of the ming-based one.
        if (nianMingGanZhi != null) {
            intent.putExtra("nianMingGanZhi", nianMingGanZhi);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qian_cheng_shou_yan_que;
    }

    @Override
    public void initData() {
        if (AppHelper.isAppStore(this)) {
            ll_duanfa.setVisibility(View.GONE);
        }
        try {
            // Every later step depends on these extras. Any exception here or below is printed and
            // leaves the screen only partly filled, for example with no detail text.
            juDataEntity = (CZJuDataEntity) getIntent().getSerializableExtra("juDataEntity");
            juShiConfig = (CZJuShiConifgEntity) getIntent().getSerializableExtra("config");
            mingYunJuFlag = getIntent().getIntExtra("ifMingYunJu", 0);
            gender = getIntent().getIntExtra("gender", 0);
            timeShow = getIntent().getStringExtra("timeShow");
            dateUse = (Date) getIntent().getSerializableExtra("dateUse");
            nianMingGanZhi = getIntent().getStringExtra("nianMingGanZhi");
            // Needs juShiConfig and juDataEntity set above. It also reads the hidden-stem toggle,
            // which has not been switched on yet at this point.
            sellaTecInfo = buildSellaTecInfo();
            tv_sellatec_info_detail.setText(sellaTecInfo);
            // initYear must run before buildDaYunList, which may overwrite minYear, maxYear and
            // selectedYear with the decade span. It also sets the lunar field that getLiuYueList
            // reads.
            initYear();
            // The decade list is built only when the flag differs from genderUnknownCode and
            // gender is nonzero. Otherwise the toggle is hidden so the user cannot switch it on,
            // and daYunList stays unset.
            if (mingYunJuFlag != CZSaveJuShiActivity.genderUnknownCode && gender != 0) {
                buildDaYunList(gender == 1, juDataEntity);
            } else {
                view_xuanpei_dayunliunian.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data fills the method field.
        // The text is cut to its first 5000 characters.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String content = data.getStringExtra("content");
            int maxLen = 5000;
            if (content != null && content.length() > maxLen) {
                content = content.substring(0, maxLen);
            }
            et_duanfa.setText(content);
        }
    }

    @OnClick(R.id.tv_fuzhi)
    public void onClickCopyTiShiCi(View view) {
        // The prompt is built at tap time, so the current contents of both input fields and the
        // current toggle states are included.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String tiShiCi = buildCopyText();
        ClipData clip = ClipData.newPlainText("Copied Text", tiShiCi);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showLong(getString(R.string.fuzhichenggong));
    }

    @OnClick(R.id.tv_duanfaku)
    public void onClickDuanFaku(View view) {
        CZSelectDuanFaFromKuActivity.start(CZAiTiShiCiActivity.this);
    }

    @OnClick(R.id.view_xuanpei_liuyue)
    public void onClickXuanPeiLiuYue(View view) {
        // Tapping a selected toggle only deselects it and restores its label. liuYueList keeps its
        // old value, but buildCopyText ignores it while the toggle is off.
        if (view_xuanpei_liuyue.isSelected()) {
            view_xuanpei_liuyue.setSelect(false);
            view_xuanpei_liuyue.setText(getString(R.string.xuanpei_ajs_liuyueliuri));
            return;
        }
        view.setEnabled(false);
        JuShuDialog dialog = PickerDialogs.createJuShuPicker(
                new OnCellClickListener() {
                    @Override
                    public void onCellClick(int row, int column, int position, View cell) {
                        // The row indexes getYearOptions directly, so row 0 is minYear. The picked
                        // string, such as "2005", is parsed back into selectedYear, and that
                        // year's month list is computed or taken from the cache at once.
                        String selectedYear = getYearOptions().get(row);
                        view_xuanpei_liuyue.setSelect(true);
                        view_xuanpei_liuyue.setText(String.format(Locale.getDefault(), getString(R.string.xuanpei_ajs_liuyueliuri_year), selectedYear));
                        CZAiTiShiCiActivity.this.selectedYear = Integer.parseInt(selectedYear);
                        liuYueList = getLiuYueList(CZAiTiShiCiActivity.this.selectedYear, false);
                    }
                },
                getString(R.string.string_all),
                this
        );
        dialog.setItems(getYearOptions(), null, null);
        // The picker opens on the current year. For example, with minYear 1990 and selectedYear
        // 2000 the index is 10.
        dialog.setSelectedIndex(selectedYear - minYear);
        dialog.show();
        view.setEnabled(true);
    }

    @OnClick(R.id.view_xuanpei_angan)
    public void onClickxuanpei_angan(View view) {
        // Turning the option off is always allowed, but turning it on requires
        // VipGate.checkVipOrOpen to return true. The main text is rebuilt because hidden stems are
        // written into each palace line.
        if (view_xuanpei_angan.isSelected() || VipGate.checkVipOrOpen(this, true)) {
            view_xuanpei_angan.setSelect(!view_xuanpei_angan.isSelected());
            sellaTecInfo = buildSellaTecInfo();
            tv_sellatec_info_detail.setText(sellaTecInfo);
        }
    }

    @OnClick(R.id.view_xuanpei_dayunliunian)
    public void onClickxuanpei_dayunliunian(View view) {
        // Only the toggle state changes here; buildCopyText reads it when copying.
        view_xuanpei_dayunliunian.setSelect(!view_xuanpei_dayunliunian.isSelected());
    }

    public List<String> getYearOptions() {
        // The list is built once on first use and then reused, so it reflects minYear and maxYear
        // as they stand at that moment and later changes to the bounds do not rebuild it. Bounds
        // of 1990 and 2080 give 91 strings.
        if (yearOptions == null) {
            yearOptions = new ArrayList<String>();
            for (int i = minYear; i <= maxYear; i++) {
                yearOptions.add(String.valueOf(i));
            }
        }
        return yearOptions;
    }

    public String buildSellaTecInfo() {
        // The head label is the translated qiJu type name, then the translated qiPan type name,
        // then "法". It fills the opening sentence.
        String juPanTypeAndHeadName = ChineseTextTranslator.translate(this, juShiConfig.qiJuType.getName()) + ChineseTextTranslator.translate(this, juShiConfig.qiPanType.getName()) + "法";
        StringBuilder builder = new StringBuilder();
        // The year-ming opening is used only for a non-null, non-empty nianMingGanZhi; otherwise
        // the time-based opening takes only the head label.
        if (nianMingGanZhi != null && !nianMingGanZhi.isEmpty()) {
            builder.append(String.format(getString(R.string.tishi_qiju_nianming), nianMingGanZhi, juPanTypeAndHeadName));
        } else {
            builder.append(String.format(getString(R.string.tishi_qiju_shijian), juPanTypeAndHeadName));
        }
        builder.append(String.format(getString(R.string.tishi_shichen), timeShow));
        builder.append(String.format(getString(R.string.tishi_bazi), buildBaZiText()));
        // Writes the translated yin-yang label, then the ju text, then "局。".
        builder.append(String.format("%s%s局。", ChineseTextTranslator.translate(this, juDataEntity.yinYangStr), juDataEntity.juStr));
        List<String> tempNames = new ArrayList<>();
        List<String> otherTempNames = new ArrayList<>();
        // Titles containing 伏吟 or 反吟 are listed first, followed by all other non-empty titles,
        // each translated and joined with "、". When no titles remain, nothing is appended, not
        // even the closing "。".
        List<CZShowMoreDataEntity> dataEntities = SellaTecPatterns.getFuYinAndFanYinList(juDataEntity.baZi, juDataEntity);
        for (CZShowMoreDataEntity dataEntity : dataEntities) {
            String title = dataEntity.getTitle();
            if (title == null || title.isEmpty()) {
                continue;
            }
            if (title.contains("伏吟") || title.contains("反吟")) {
                tempNames.add(ChineseTextTranslator.translate(this, title));
            } else {
                otherTempNames.add(ChineseTextTranslator.translate(this, title));
            }
        }
        tempNames.addAll(otherTempNames);
        if (!tempNames.isEmpty()) {
            builder.append(String.join("、", tempNames));
            builder.append("。");
        }
        builder.append("\n");
        // Writes one line with the solar term name, the yuan, the xun head, and zhiFu and zhiShi,
        // each followed by the translated name of its palace.
        builder.append(String.format("%s%s 旬首:%s%s。值符:%s落%s，值使:%s落%s。\n",
                juDataEntity.useJieQiName,
                juDataEntity.juSanYuan.name,
                juDataEntity.xunStr, juDataEntity.xunLiuYi.name,
                juDataEntity.zhiFu.getName(), ChineseTextTranslator.translate(this, juDataEntity.zhiFuGongAt.name),
                juDataEntity.zhiShi.getName(), ChineseTextTranslator.translate(this, juDataEntity.zhiShiGongAt.name)));
        builder.append(getString(R.string.tishi_gongwei));
        // Palaces are written in display order: position i picks a CZJiuGong from
        // jiuGongIndexUIList, and its value indexes gongDatas. So jiuGongIndexUIList needs at
        // least gongDatas.size() entries, and each value must be a valid index.
        for (int i = 0; i < juDataEntity.gongDatas.size(); i++) {
            CZJiuGong jiuGong = CZJiuGong.jiuGongIndexUIList.get(i);
            CZGongDataEntity dataEntity = juDataEntity.gongDatas.get(jiuGong.value);
            List<String> gongDetailsList = new ArrayList<>();
            String jiuXingStr = "";
            // Each name is trimmed and translated. A missing item or name leaves an empty string,
            // and that entry is skipped below.
            if (dataEntity.jiuXing != null && dataEntity.jiuXing.getName() != null) {
                jiuXingStr = ChineseTextTranslator.translate(this, dataEntity.jiuXing.getName().trim());
            }
            String baShenStr = "";
            if (dataEntity.baShen != null && dataEntity.baShen.getName() != null) {
                baShenStr = ChineseTextTranslator.translate(this, dataEntity.baShen.getName().trim());
            }
            String menStr = "";
            if (dataEntity.baMen != null && dataEntity.baMen.getName() != null) {
                menStr = ChineseTextTranslator.translate(this, dataEntity.baMen.getName().trim());
            }
            if (!jiuXingStr.isEmpty()) {
                gongDetailsList.add("九星" + jiuXingStr);
            }
            // In this branch the spirit is labelled 九神, the middle-door label is used when
            // feiPanUseZhongMen is set (otherwise the door is left out for the central palace),
            // and stems are written without attached stems.
            if (dataEntity.isFeiPanOrKuoNang) {
                if (!baShenStr.isEmpty()) {
                    gongDetailsList.add("九神" + baShenStr);
                }
                if (dataEntity.feiPanUseZhongMen) {
                    if (!menStr.isEmpty()) {
                        gongDetailsList.add(getString(R.string.tishi_zhongmen) + menStr);
                    }
                } else {
                    if (dataEntity.gongType != CZJiuGong.JIU_GONG_ZHONG) {
                        if (!menStr.isEmpty()) {
                            gongDetailsList.add(getString(R.string.tishi_bamen) + menStr);
                        }
                    }
                }
                if (dataEntity.tianPanGan != null) {
                    gongDetailsList.add(getString(R.string.tishi_tianpan) + dataEntity.tianPanGan.name);
                }
                if (dataEntity.diPanGan != null) {
                    gongDetailsList.add(getString(R.string.tishi_dipan) + dataEntity.diPanGan.name);
                }
            } else {
                // In this branch the spirit is labelled 八神, the door is always written, the
                // heaven-plate stem is left out for the central palace, and attached stems are
                // added in parentheses.
                if (!baShenStr.isEmpty()) {
                    gongDetailsList.add("八神" + baShenStr);
                }
                if (!menStr.isEmpty()) {
                    gongDetailsList.add(getString(R.string.tishi_bamen) + menStr);
                }
                if (dataEntity.gongType != CZJiuGong.JIU_GONG_ZHONG) {
                    //中宫不排天盘干
                    if (dataEntity.tianPanGan != null) {
                        StringBuilder tianPan = new StringBuilder(getString(R.string.tishi_tianpan));
                        tianPan.append(dataEntity.tianPanGan.name);
                        if (dataEntity.tianPanJiGan != null) {
                            tianPan.append("（寄天干").append(dataEntity.getTianPanJiGanStr()).append("）");
                        }
                        gongDetailsList.add(tianPan.toString());
                    }
                }
                if (dataEntity.diPanGan != null) {
                    StringBuilder diPan = new StringBuilder(getString(R.string.tishi_dipan));
                    diPan.append(dataEntity.diPanGan.name);
                    if (dataEntity.diPanJiGan != null) {
                        diPan.append("（寄天干").append(dataEntity.getDiPanJiGanStr()).append("）");
                    }
                    gongDetailsList.add(diPan.toString());
                }
            }
            // Hidden stems appear only while the toggle is on, which is why onClickxuanpei_angan
            // rebuilds this text. An attached hidden stem is appended with no separator.
            if (view_xuanpei_angan.isSelected()) {
                if (dataEntity.yinGan != null) {
                    String yinGanStr = "暗干" + dataEntity.yinGan.name;
                    String yinGanJiGanStr = dataEntity.yinGanJiGan != null ? dataEntity.yinGanJiGan.name : "";
                    gongDetailsList.add(yinGanStr + yinGanJiGanStr);
                }
            }
            if (dataEntity.isKongWang) {
                gongDetailsList.add(getString(R.string.string_kongwang));
            }
            if (dataEntity.isMaXing) {
                gongDetailsList.add(getString(R.string.string_maxing));
            }
            // Each palace line is the name, "：", the details joined by "；", then "。" and a
            // newline. A palace with no details gives just the name followed by "：。".
            builder.append(ChineseTextTranslator.translate(this, dataEntity.getGongHouTianNameStr()));
            builder.append("：");
            builder.append(String.join("；", gongDetailsList));
            builder.append("。\n");
        }
        builder.append(getString(R.string.tishi_jss_hou));
        return builder.toString();
    }

    public String buildCopyText() {
        // Both inputs are trimmed, so whitespace-only input counts as empty.
        String heshi = et_heshi.getText().toString().trim();
        String duanFa = et_duanfa.getText().toString().trim();
        String sellaTecInfoText = sellaTecInfo;
        StringBuilder liuXingJuBuilder = new StringBuilder();
        try {
            // Any exception in this block is swallowed, so the copy still goes ahead with whatever
            // decade text was appended before it.
            if (view_xuanpei_dayunliunian.isSelected()) {
                liuXingJuBuilder.append(getString(R.string.xuanpei_ajs_dayunliunian));
                for (int i = 0; i < daYunList.size(); i++) {
                    LiuNianEntity daYun = daYunList.get(i);
                    List<LiuNianEntity> arrLiuNians = daYun.arrLiuNians;
                    String gan = daYun.gan.name;
                    String zhi = daYun.zhi.name;
                    String daYunStr;
                    // isYunQian entries print only their year span; the others print index i,
                    // stem, branch and span. i counts from 0 across the whole list, including
                    // isYunQian entries.
                    if (daYun.isYunQian) {
                        daYunStr = String.format(Locale.getDefault(), getString(R.string.xuanpei_ajs_dayunliunian_format_prev_year), daYun.year, daYun.yearEnd);
                    } else {
                        daYunStr = String.format(Locale.getDefault(), getString(R.string.xuanpei_ajs_dayunliunian_format), i, gan, zhi, daYun.year, daYun.yearEnd);
                    }
                    liuXingJuBuilder.append(daYunStr);
                    // Each year is written as the year number, stem and branch followed by "年；".
                    // After the last year of a decade a closing string is appended, with its own
                    // form for isYunQian entries.
                    for (int j = 0; j < arrLiuNians.size(); j++) {
                        LiuNianEntity liuNian = arrLiuNians.get(j);
                        String liuNianStr = String.format(Locale.getDefault(), "%d%s%s年；", (liuNian.year), liuNian.gan.name, liuNian.zhi.name);
                        liuXingJuBuilder.append(liuNianStr);
                        if (j == arrLiuNians.size() - 1) {
                            String liuNianEndStr;
                            if (daYun.isYunQian) {
                                liuNianEndStr = getString(R.string.xuanpei_ajs_dayunliunian_format_prev_year_next);
                            } else {
                                liuNianEndStr = String.format(Locale.getDefault(), getString(R.string.xuanpei_ajs_dayunliunian_liunian_end_format), i, gan, zhi);
                            }
                            liuXingJuBuilder.append(liuNianEndStr);
                        }
                    }
                }
            }
        } catch (Exception ignore) {

        }

        if (view_xuanpei_liuyue.isSelected()) {
            // If the toggle is selected but the list is null or empty, nothing is added.
            if (liuYueList != null && !liuYueList.isEmpty()) {

                // The format receives selectedYear and liuYueTitle twice each, in alternating
                // order.
                String liuYueLiuRi = String.format(
                        Locale.getDefault(),
                        getString(R.string.xuanpei_ajs_liuyueliuri_content),
                        selectedYear,
                        liuYueTitle,
                        selectedYear,
                        liuYueTitle);

                liuXingJuBuilder.append(liuYueLiuRi);

                for (int i = 0; i < liuYueList.size(); i++) {
                    LiuTimeline.MonthEntry monthEntry = liuYueList.get(i);
                    String monthContent;
                    // The last month uses the closing format and every earlier month the
                    // continuing one. Each receives start month and day, end month and day, the
                    // month stem and the branch.
                    if (i == liuYueList.size() - 1) {
                        monthContent = String.format(getString(R.string.xuanpei_ajs_liuyueliuri_format_last), monthEntry.getYangLiMonth(), monthEntry.getYangLiDay(), monthEntry.getYangLiMonthEnd(), monthEntry.getYangLiDayEnd(), monthEntry.getTianGan(), monthEntry.getDiZhi());

                    } else {
                        monthContent = String.format(getString(R.string.xuanpei_ajs_liuyueliuri_format_continue), monthEntry.getYangLiMonth(), monthEntry.getYangLiDay(), monthEntry.getYangLiMonthEnd(), monthEntry.getYangLiDayEnd(), monthEntry.getTianGan(), monthEntry.getDiZhi());
                    }
                    liuXingJuBuilder.append(monthContent);
                }
            }
        }
        // Wrapping order: main text plus timeline blocks, then the question, then the method text,
        // so the question ends up inside the method wrapping.
        String main = sellaTecInfoText;
        if (liuXingJuBuilder.length() > 0) {
            main = String.format("%s%s", main, liuXingJuBuilder);
        }
        if (!heshi.isEmpty()) {
            main = String.format(getString(R.string.tishi_heshi_format), main, heshi);
        }
        if (!duanFa.isEmpty()) {
            main = String.format(getString(R.string.tishi_duanfa), main, duanFa);
        }
        // With no question entered, the text is wrapped once more with the suiyi format in place
        // of the question format.
        if (heshi.isEmpty()) {
            main = String.format(getString(R.string.tishi_heshi_suiyi_format), main);
        }
        return main;
    }

    public final String buildBaZiText() {
        String baZiText = getString(R.string.tishi_bazi_format);
        // The format receives the year, month, day and hour stem-branch pairs, in that order.
        baZiText = String.format(baZiText, juDataEntity.baZi.nianGan.name, juDataEntity.baZi.nianZhi.name,
                juDataEntity.baZi.yueGan.name, juDataEntity.baZi.yueZhi.name,
                juDataEntity.baZi.riGan.name, juDataEntity.baZi.riZhi.name,
                juDataEntity.baZi.shiGan.name, juDataEntity.baZi.shiZhi.name);
        // The ke pillar is added only when the config enables it and both its stem and branch
        // exist.
        if (juShiConfig.isKeJia() && juDataEntity.baZi.keGan != null && juDataEntity.baZi.keZhi != null) {
            baZiText = String.format("%s %s%s刻", baZiText, juDataEntity.baZi.keGan.name, juDataEntity.baZi.keZhi.name);
        }
        return baZiText;
    }

    public final List<LiuTimeline.MonthEntry> getLiuYueList(int selectedYear, boolean ifInflow) {

        List<LiuTimeline.MonthEntry> tempGongItems = liuYueCache.get(selectedYear);

        int startYear = 0;
        // This dereferences the lunar field, so initYear must have run before any call here.
        lunar.getMonthZhi();
        LunarYear solarTermList = new LunarYear(selectedYear);
        // The title is set before the cache check, so it matches selectedYear even when a cached
        // list is returned.
        liuYueTitle = solarTermList.toString();
        if (tempGongItems != null) {
            return tempGongItems;
        }
        tempGongItems = new ArrayList<>();
        List<Double> solarTerms = solarTermList.getJieQiJulianDays();
        // Finds the first solar term index named 立春. If none matches, startYear stays 0 and the
        // months start from the first term.
        for (int i = 0; i < solarTerms.size(); i++) {
            Double stJd = solarTerms.get(i);
            if (stJd == null) {
                continue;
            }
            String solarTermName1 = new Solar(stJd).getLunar().getJieQi();
            if (solarTermName1 == null) {
                continue;
            }
            if ("立春".equals(solarTermName1)) {
                startYear = i;
                break;
            }
        }
        // Takes every second term from 立春 for twelve months; with 立春 at index 3 the loop reads
        // indices 3, 5, ..., 25. Each month ends the day before the term two places later. Entries
        // whose start term is missing or unnamed are skipped, so fewer than twelve months can
        // result.
        for (int i = startYear; i < startYear + 24; i += 2) {
            Double stJd1 = TimelineController.ListUtils.getOrNull(solarTerms, i);
            Double stJd2 = TimelineController.ListUtils.getOrNull(solarTerms, i + 2);
            if (stJd1 == null) {
                continue;
            }
            Solar solar1 = new Solar(stJd1);
            // This local lunar shadows the field and describes the month's start day.
            Lunar lunar = solar1.getLunar();
            String solarTermName = lunar.getJieQi();
            if (solarTermName == null) {
                continue;
            }
            LiuTimeline.MonthEntry monthEntry = new LiuTimeline.MonthEntry();
            monthEntry.setYinLiMonth(lunar.getMonthInChinese());
            monthEntry.setYinLiDay(lunar.getDayInChinese());
            monthEntry.setYangLiMonth(solar1.getMonth() + "");
            monthEntry.setYangLiDay(solar1.getDay() + "");
            // When no term two places ahead is available, the end comes from the start day's next
            // term through lunar-java. If that throws, the end fields stay unset.
            if (stJd2 == null) {
                try {
                    stJd2 = lunar.getNextJieQi(true).getSolar().getJulianDay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (stJd2 != null) {
                // next(-1) moves back one day, so the month ends the day before the next term.
                Solar solar2 = new Solar(stJd2).next(-1);
                Lunar lunarEnd = solar2.getLunar();
                monthEntry.setYinLiMonthEnd(lunarEnd.getMonthInChinese());
                monthEntry.setYinLiDayEnd(lunarEnd.getDayInChinese());
                monthEntry.setYangLiMonthEnd(solar2.getMonth() + "");
                monthEntry.setYangLiDayEnd(solar2.getDay() + "");
            }
            monthEntry.setJieLingName(solarTermName);
            // The month stem and branch are taken from the start day, which falls on the term
            // itself.
            monthEntry.setTianGan(lunar.getMonthGan());
            monthEntry.setDiZhi(lunar.getMonthZhi());
            monthEntry.setStartDay(solar1);
            tempGongItems.add(monthEntry);
        }
        if (!tempGongItems.isEmpty()) {
            liuYueCache.put(selectedYear, tempGongItems);
        }
        return tempGongItems;
    }

    public final void buildDaYunList(boolean ifManXing, CZJuDataEntity juDataEntity) {
        List<LiuNianEntity> tempDashainList = new ArrayList<>();
        // getYun receives 1 when ifManXing is true and 0 otherwise, with 2 as its second argument.
        for (DaYun daYunItem : juDataEntity.baZi.lunar.getEightChar().getYun(ifManXing ? 1 : 0, 2).getDaYun()) {
            LiuNianEntity daYunEntity = new LiuNianEntity();
            daYunEntity.year = daYunItem.getStartYear();
            daYunEntity.yearEnd = daYunItem.getEndYear();
            daYunEntity.age = daYunItem.getStartAge();
            String ganZhiName = daYunItem.getGanZhi();
            // A decade without a two-character ganzhi is marked isYunQian and takes the month
            // pillar's stem and branch.
            if (ganZhiName == null || ganZhiName.length() < 2) {
                daYunEntity.gan = juDataEntity.baZi.yueGan;
                daYunEntity.zhi = juDataEntity.baZi.yueZhi;
                daYunEntity.isYunQian = true;
            } else {
                // The first character is looked up as the stem and the rest as the branch.
                daYunEntity.gan = CZTianGan.getTypeByName(ganZhiName.substring(0, 1));
                daYunEntity.zhi = CZDiZhi.getTypeByName(ganZhiName.substring(1));
                daYunEntity.isYunQian = false;
            }
            List<LiuNianEntity> liuNians = new ArrayList<>();
            for (LiuNian liuNianItem : daYunItem.getLiuNian()) {
                LiuNianEntity liuNianEntity = new LiuNianEntity();
                liuNianEntity.year = liuNianItem.getYear();
                liuNianEntity.age = liuNianItem.getAge();
                String liuNianGanZhiName = liuNianItem.getGanZhi();
                // A year without a usable ganzhi falls back to TIAN_GAN_JIA and DI_ZHI_ZI.
                if (liuNianGanZhiName == null || liuNianGanZhiName.length() < 2) {
                    liuNianEntity.gan = CZTianGan.TIAN_GAN_JIA;
                    liuNianEntity.zhi = CZDiZhi.DI_ZHI_ZI;
                } else {
                    liuNianEntity.gan = CZTianGan.getTypeByName(liuNianGanZhiName.substring(0, 1));
                    liuNianEntity.zhi = CZDiZhi.getTypeByName(liuNianGanZhiName.substring(1));
                }
                liuNians.add(liuNianEntity);
            }
            daYunEntity.arrLiuNians = liuNians;
            tempDashainList.add(daYunEntity);
        }
        this.daYunList = tempDashainList;

        try {
            // The picker bounds switch to the span from the first decade's start year to the last
            // decade's end year. A selectedYear outside that span moves to minYear + 1. An empty
            // list throws here, and the exception is printed, leaving the earlier bounds.
            minYear = daYunList.get(0).year;
            maxYear = daYunList.get(daYunList.size() - 1).yearEnd;
            if (selectedYear > maxYear || selectedYear < minYear) {
                selectedYear = minYear + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initYear() {
        // Sets the lunar field that getLiuYueList also uses.
        lunar = new Lunar(dateUse);
        int base = lunar.getYear();
        // When the new-year year pillar and the 立春 year pillar differ, the year is shifted: a
        // lunar month of 1 or -1 moves it back one, and any other month moves it forward one. For
        // example, a date in lunar month 12 gives base + 1.
        if (!String.valueOf(lunar.getYearInGanZhi()).equals(lunar.getYearInGanZhiByLiChun())) {
            int isRun = lunar.getMonth();
            if (isRun == 1 || isRun == -1) {
                base = base - 1;
            } else {
                base = base + 1;
            }
        }
        // 可选年份：往前10年，往后80年
        baseYear = base;
        // Base 2000 gives 1990 to 2080, a span of 91 years, with 2000 selected.
        minYear = baseYear - 10;
        maxYear = baseYear + 80;
        selectedYear = baseYear;
    }

}
