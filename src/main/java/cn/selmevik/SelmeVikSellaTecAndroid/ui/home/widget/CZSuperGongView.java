package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZBaZiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDiZhiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.CZShowAllGongJieXiActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import colorres.ColorResolver;
import app.text2.DensityUtils;
import app.dialog.ShowMoreDialog;
import guard.ClickGuard;
import app.sellatec.BaShenInfoFactory;
import app.sellatec.DayDetailBuilder;
import app.sellatec.DiZhiInfo;
import app.sellatec.DoorInfoFactory;
import app.sellatec.JiuGongDescriptions;
import app.sellatec.SellaTecPatterns;
import app.sellatec.SellatecNotes;
import app.sellatec.ShenJiangDetails;
import app.sellatec.StarDetailFactory;
import app.sellatec.TenGodDescriptions;
import app.sellatec.TianGanInfo;
import app.sellatec.relation.GanZhiRelations;
import app.text.ChineseTextTranslator;

/**
 * Scrolling wrapper around a single GongBoardView. The board measures its own full height, and
 * this view only scrolls it.
 */
public class CZSuperGongView extends ScrollView {

    /**
     * Draws one gong in detail. At the top is a header line. Below it is a board with the gong in
     * the middle and di zhi or gan texts on its four sides, relation columns on the left and
     * hexagram rows on the right. Under the board, up to two linked gongs are joined to their
     * anchor labels by arrows. All sizes follow from the center gong's measured aspect ratio, so
     * onMeasure, onLayout and dispatchDraw repeat the same arithmetic and must change together.
     */
    public static class GongBoardView extends ViewGroup {
        /**
         * Filled by loadGuaInfos on first use and returned unchanged afterwards. A map stored
         * after a failed or partial read is kept, so the asset is not read again.
         */
        public static Map<String, GuaInfo> guaInfoCache;

        // hexagram names indexed by [upper trigram][lower trigram]; index 4 is the center and unused
        public static final String[][] hexagramNameTable = new String[][]{
                {"坎为水", "水地比", "水雷屯", "水风井", null, "水天需", "水泽节", "水山蹇", "水火既济"},
                {"地水师", "坤为地", "地雷复", "地风升", null, "地天泰", "地泽临", "地山谦", "地火明夷"},
                {"雷水解", "雷地豫", "震为雷", "雷风恒", null, "雷天大壮", "雷泽归妹", "雷山小过", "雷火丰"},
                {"风水涣", "风地观", "风雷益", "巽为风", null, "风天小畜", "风泽中孚", "风山渐", "风火家人"},
                {null, null, null, null, null, null, null, null, null},
                {"天水讼", "天地否", "天雷无妄", "天风姤", null, "乾为天", "天泽履", "天山遁", "天火同人"},
                {"泽水困", "泽地萃", "泽雷随", "泽风大过", null, "泽天夬", "兑为泽", "泽山咸", "泽火革"},
                {"山水蒙", "山地剥", "山雷颐", "山风蛊", null, "山天大畜", "山泽损", "艮为山", "山火贲"},
                {"火水未济", "火地晋", "火雷噬嗑", "火风鼎", null, "火天大有", "火泽睽", "火山旅", "离为火"}
        };

        public final int outerPadding;
        public final int columnWidth;
        public final int defaultHeight;
        public final int smallPadding;
        public final int gapWidth;
        public final CZGongDataView centerGong;
        public final TextView titleView;
        public final TextView topView;
        public final TextView leftView;
        public final TextView rightView;
        public final TextView upperView;
        public final TextView lowerView;
        public final LinearLayout leftColumn;
        public final LinearLayout rightColumn;
        public final LinearLayout bottomRow;
        public final List<TextView> leftLabels = new ArrayList<>();
        public final List<CZGongDataView> gongViews = new ArrayList<>();
        public final int bottomPadding;
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Set in onMeasure from the title view's height and read by onLayout and dispatchDraw,
         * which therefore see the value from the latest measure pass.
         */
        public int headerHeight;
        public CZJuDataEntity juData;
        public CZJuShiConifgEntity juConfig;
        /**
         * Raw screen coordinates of the last ACTION_UP on the center or a lower gong. The click
         * listener runs after that ACTION_UP, so handleGongClick receives the release point.
         * isTouchInView compares it against getLocationOnScreen, which is why raw coordinates are
         * stored.
         */
        public float lastTouchX;
        public float lastTouchY;

        public GongBoardView(Context context) {
            super(context);
            setWillNotDraw(false);
            // Lets children draw outside their own bounds, such as gong content moved by
            // translation in alignGongView and layoutGongContent.
            setClipChildren(false);
            setBackgroundColor(Color.WHITE);
            outerPadding = DensityUtils.dp2px(context, 12);
            columnWidth = DensityUtils.dp2px(context, 24);
            defaultHeight = DensityUtils.dp2px(context, 24);
            smallPadding = DensityUtils.dp2px(context, 10);
            gapWidth = DensityUtils.dp2px(context, 4);
            bottomPadding = DensityUtils.dp2px(context, 12);

            centerGong = new CZGongDataView(context);
            int gongPadding = DensityUtils.dp2px(context, 6);
            centerGong.setPadding(0, gongPadding, 0, gongPadding);
            // The first child's height is switched to WRAP_CONTENT so the first measure reports
            // the content's own height. onMeasure then grows the center to at least square.
            View gongContent = centerGong.getChildAt(0);
            ViewGroup.LayoutParams centerParams = gongContent.getLayoutParams();
            centerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gongContent.setLayoutParams(centerParams);
            addView(centerGong);
            // The touch listener only records the position and returns false, so the view still
            // produces its normal click.
            centerGong.setOnTouchListener((v, event) -> onCenterTouch(v, event));
            centerGong.setOnClickListener(this::onCenterClick);

            topView = createTopView(context);
            titleView = createHeaderView(context);
            upperView = createLabelView(context, false);
            leftView = createLabelView(context, true);
            rightView = createLabelView(context, true);
            rightColumn = createColumnLayout(context);
            lowerView = createLabelView(context, false);
            bottomRow = createColumnLayout(context);
            bottomRow.setOrientation(LinearLayout.HORIZONTAL);
            leftColumn = new LinearLayout(context);
            leftColumn.setOrientation(LinearLayout.HORIZONTAL);
            leftColumn.setGravity(Gravity.CENTER);

            // Add order is draw order. The tag labels and lower gong views added below come last
            // and draw above the board texts.
            addView(topView);
            addView(titleView);
            addView(upperView);
            addView(lowerView);
            addView(rightView);
            addView(rightColumn);
            addView(leftView);
            addView(leftColumn);
            addView(bottomRow);

            // Index i of leftLabels, gongViews and bottomRow's children belong together: anchor i,
            // tag label i and gong i form one linked row. addGongDetailRow and bindTagRow fill
            // them.
            for (int i = 0; i < 2; i++) {
                TextView label = createNoteView(context);
                label.setVisibility(View.GONE);
                leftLabels.add(label);
                addView(label);
            }
            for (int i = 0; i < 2; i++) {
                CZGongDataView gongView = new CZGongDataView(context);
                gongView.setVisibility(View.GONE);
                gongView.setOnTouchListener((v, event) -> onGongTouch(v, event));
                gongView.setOnClickListener(this::onGongClick);
                gongViews.add(gongView);
                addView(gongView);
            }

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.parseColor("#B5B5B5"));
            // This width is 2 pixels, not dp. dispatchDraw and drawGongBorders inset their
            // rectangles by half of it so the stroke stays inside the drawn area.
            borderPaint.setStrokeWidth(2f);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(Color.parseColor("#B5B5B5"));
            linePaint.setStrokeWidth(DensityUtils.dp2px(context, 1.4f));
        }

        private boolean onCenterTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
            }
            return false;
        }

        private void onCenterClick(View view) {
            handleGongClick(centerGong, lastTouchX, lastTouchY);
        }

        private boolean onGongTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
            }
            return false;
        }

        private void onGongClick(View view) {
            handleGongClick((CZGongDataView) view, lastTouchX, lastTouchY);
        }

        private void openAllGongJieXi(CZGongDataEntity data, CZJuStaticDatas.CZJiuGong gong) {
            Context context = getContext();
            String gongName = data.getGongHouTianNameStr();
            CZJuShiConifgEntity config = juConfig;
            CZJuShiConifgEntity.CZQMJiGongType jiGongType = config.jiGongType;
            CZJuDataEntity ju = juData;
            CZShowAllGongJieXiActivity.start(context, gongName,
                    SellaTecPatterns.allGongJieXi(data, jiGongType, ju.baZi, ju,
                            config.maKongType == CZJuShiConifgEntity.CZQMMaKongType.RI));
        }

        public static void dismissDialog(Dialog dialog, View view) {
            dialog.dismiss();
        }

        public static String optString(JSONObject object, String key) {
            // A missing object or key both give "", so the tianJiTu fields of a GuaInfo are never
            // null.
            return object == null ? "" : object.optString(key);
        }

        /**
         * Reads the whole asset into memory and decodes it as UTF-8. Open or read failures are
         * thrown to the caller.
         */
        public static String readAsset(Context context, String fileName) throws Exception {
            try (InputStream stream = context.getAssets().open(fileName);
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                return new String(output.toByteArray(), StandardCharsets.UTF_8);
            }
        }

        /**
         * Builds the name-to-GuaInfo map from the items array of yijing_gua64.json on the first
         * call. Items with an empty name are dropped, and a later item with the same name replaces
         * an earlier one. Any failure stops the loop; the items read so far are still cached and
         * returned.
         */
        public static Map<String, GuaInfo> loadGuaInfos(Context context) {
            Map<String, GuaInfo> cached = guaInfoCache;
            if (cached != null) {
                return cached;
            }
            Map<String, GuaInfo> map = new HashMap<>();
            try {
                JSONArray items = new JSONObject(readAsset(context, "yijing_gua64.json")).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject tianJiTu = item.optJSONObject("tianJiTu");
                    GuaInfo info = new GuaInfo();
                    info.name = item.optString("name");
                    info.zhHant = item.optJSONObject("zhHant");
                    info.guaCi = item.optString("guaCi");
                    info.xiangCi = item.optString("xiangCi");
                    info.canZhu = item.optString("canZhu");
                    info.image = item.optString("image");
                    info.title = optString(tianJiTu, "title");
                    info.tuZhong = optString(tianJiTu, "tuZhong");
                    info.gaiLun = optString(tianJiTu, "gaiLun");
                    info.xiangJie = optString(tianJiTu, "xiangJie");
                    if (!info.name.isEmpty()) {
                        map.put(info.name, info);
                    }
                }
            } catch (Exception ignored) {
                // keep whatever was read before the failure
            }
            guaInfoCache = map;
            return map;
        }

        private void onTitleClick(String title, String guaName, View view) {
            showGuaDialog(title, guaName);
        }

        /**
         * pair.first is what the line shows; a click opens pair.second.
         */
        private void onPairClick(ShowMorePair pair) {
            showPatternDetail(pair.second);
        }

        private void onPairItemClick(ShowMorePair pair) {
            showPatternDetail(pair.second);
        }

        private void onDiZhiClick(CZGongDiZhiEntity entity) {
            showDiZhiJieXi(entity);
        }

        private void onTianGanClick(CZJuStaticDatas.CZTianGan tianGan, CZJuStaticDatas.CZDiZhi diZhi, CZGongDiZhiEntity diZhiEntity) {
            showChuanRenJieXi(tianGan, diZhi, diZhiEntity.shenJiang);
        }

        /**
         * Shared span for tappable text. The underline is turned off, and the labels hosting these
         * spans set a transparent highlight, so a tap shows no color.
         */
        public final ClickableSpan createClickableSpan(Runnable action) {
            return new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.run();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            };
        }

        /**
         * Rebinds the board for one gong. Every label, column and lower gong is reset first
         * because the views are reused across calls and the builders below only append. The order
         * matters. The di zhi switch fills some side labels, and fillGanTags then writes only into
         * those still empty. addBaMenJiuXing appends rows to rightColumn. addTianPanDiPanInfo adds
         * the anchors and shows the lower gongs that onMeasure sizes for.
         */
        public void bindData(CZGongDataEntity data, CZJuDataEntity juDataEntity, CZJuShiConifgEntity config) {
            juData = juDataEntity;
            juConfig = config;
            centerGong.bindData(data, config, juDataEntity);
            // Only the liu qin sub-views follow this setting; the center gong itself stays
            // visible.
            setLingQinVisible(config.showLingQinType != CZJuShiConifgEntity.CZQMLiuQinType.HIDE);
            topView.setText(null);
            titleView.setText(null);
            upperView.setText(null);
            lowerView.setText(null);
            bottomRow.removeAllViews();
            for (TextView label : leftLabels) {
                label.setText(null);
                label.setVisibility(View.GONE);
            }
            for (CZGongDataView gongView : gongViews) {
                gongView.setVisibility(View.GONE);
            }
            rightView.setText(null);
            rightColumn.removeAllViews();
            leftView.setText(null);
            leftColumn.removeAllViews();
            setSmallText(upperView);
            setSmallText(leftView);
            setSmallText(rightView);
            setSmallText(lowerView);
            List<String> relations = GanZhiRelations.getRelations(data);
            if (!relations.isEmpty()) {
                // Splits the relations into vertical columns of two entries each. When there are
                // more than six, the first two columns take three. For example, 5 gives 2,2,1; 6
                // gives 2,2,2; 7 gives 3,3,1; 9 gives 3,3,2,1.
                List<List<String>> columns = new ArrayList<>();
                int index = 0;
                int columnIndex = 0;
                while (index < relations.size()) {
                    int rowSize = 2;
                    if (relations.size() > 6 && columnIndex < 2) rowSize = 3;
                    List<String> row = new ArrayList<>();
                    for (int i = 0; i < rowSize && index < relations.size(); i++, index++) {
                        row.add(relations.get(index));
                    }
                    columns.add(row);
                    columnIndex++;
                }
                for (int c = 0; c < columns.size(); c++) {
                    List<String> row = columns.get(c);
                    LinearLayout columnContainer = new LinearLayout(getContext());
                    columnContainer.setOrientation(LinearLayout.VERTICAL);
                    columnContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                    for (int r = 0; r < row.size(); r++) {
                        TextView text = new TextView(getContext());
                        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, relations.size() <= 4 ? 13 : 11);
                        text.setTextColor(Color.GRAY);
                        text.setGravity(Gravity.CENTER_HORIZONTAL);
                        text.setLineSpacing(0, 0.88f);
                        text.setIncludeFontPadding(false);
                        // One character per line, so each relation reads top to bottom inside its
                        // column.
                        text.setText(toVerticalText(row.get(r)));
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        if (r > 0) textParams.topMargin = DensityUtils.dp2px(getContext(), 2);
                        columnContainer.addView(text, textParams);
                    }
                    LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    if (c > 0) columnParams.leftMargin = DensityUtils.dp2px(getContext(), 4);
                    leftColumn.addView(columnContainer, columnParams);
                }
            }
            // Each outer gong shows its di zhi on the side or sides named here. Left and right get
            // vertical text because those columns are only columnWidth wide. The center gong and
            // any unlisted type fill no side, which leaves all four labels for fillGanTags.
            switch (data.getGongType()) {
                case JIU_GONG_KAN:
                    lowerView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI, false));
                    break;
                case JIU_GONG_KUN:
                    upperView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WEI, false));
                    rightView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN, true));
                    break;
                case JIU_GONG_ZHEN:
                    leftView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO, true));
                    break;
                case JIU_GONG_XUN:
                    leftView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN, true));
                    upperView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_SI, false));
                    break;
                case JIU_GONG_QIAN:
                    rightView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_XU, true));
                    lowerView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI, false));
                    break;
                case JIU_GONG_DUI:
                    rightView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU, true));
                    break;
                case JIU_GONG_GEN:
                    lowerView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU, false));
                    leftView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN, true));
                    break;
                case JIU_GONG_LI:
                    upperView.setText(buildDiZhiText(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU, false));
                    break;
                default:
                    break;
            }
            // The spannable buffer type keeps the clickable spans usable by the movement method.
            topView.setText(buildLeftTitle(data), TextView.BufferType.SPANNABLE);
            titleView.setText(buildRightText(data), TextView.BufferType.SPANNABLE);

            // Must run after the switch above, since it fills only labels whose text is still
            // empty.
            fillGanTags(data);
            addBaMenJiuXing(data);
            addTianPanDiPanInfo(data);

            // The set of visible lower gongs and tag labels changes the measured height, so a new
            // measure is requested.
            requestLayout();
            invalidate();
        }

        public final void setSmallText(TextView label) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            applyLineSpacing(label);
        }

        public final void setSmallTextSize(TextView label) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            applyLineSpacing(label);
        }

        public final boolean isSideView(TextView label) {
            return label == leftView || label == rightView;
        }

        public final void applyLineSpacing(TextView label) {
            // Side labels get half a dp less line spacing, pulling their one-character lines
            // closer together. At density 3 that is -1.5px.
            float extra = isSideView(label) ? -getResources().getDisplayMetrics().density * 0.5f : 0f;
            label.setLineSpacing(extra, 1f);
        }

        /**
         * Shows up to two gan lists in the side labels left empty by the di zhi switch. Labels are
         * tried in the order right, upper, left, lower. The first empty one gets the plate stems,
         * the second gets the yin gan list, and any further empty labels stay blank. Duplicate
         * stems appear once. For example, JIU_GONG_KUN takes upper and right, so left gets the
         * plate stems vertically and lower gets the yin gan line.
         */
        public final void fillGanTags(CZGongDataEntity data) {
            List<CZJuStaticDatas.CZTianGan> rightList = new ArrayList<>();
            addGanIfAbsent(rightList, data.getTianPanGan());
            addGanIfAbsent(rightList, data.getTianPanJiGan());
            addGanIfAbsent(rightList, data.getDiPanGan());
            addGanIfAbsent(rightList, data.getDiPanJiGan());

            List<CZJuStaticDatas.CZTianGan> leftList = new ArrayList<>();
            // When either fei pan yin gan string parses, the list is that pair around the yin gan.
            // Otherwise it is the yin gan and its ji gan.
            CZJuStaticDatas.CZTianGan yinTian = parseTianGan(data.getYinGanZhiFeiPanTianStr());
            CZJuStaticDatas.CZTianGan yinDi = parseTianGan(data.getYinGanZhiFeiPanDiStr());
            if (yinTian != null || yinDi != null) {
                addGanIfAbsent(leftList, yinTian);
                addGanIfAbsent(leftList, data.getYinGan());
                addGanIfAbsent(leftList, yinDi);
            } else {
                addGanIfAbsent(leftList, data.getYinGan());
                addGanIfAbsent(leftList, data.getYinGanJiGan());
            }

            List<TextView> emptyAreas = new ArrayList<>();
            addIfEmpty(emptyAreas, rightView);
            addIfEmpty(emptyAreas, upperView);
            addIfEmpty(emptyAreas, leftView);
            addIfEmpty(emptyAreas, lowerView);
            if (emptyAreas.isEmpty()) return;

            TextView first = emptyAreas.get(0);
            setSmallTextSize(first);
            first.setText(buildGanLine(rightList, isSideView(first)));

            if (emptyAreas.size() > 1) {
                TextView second = emptyAreas.get(1);
                setSmallTextSize(second);
                second.setText(buildGanLine(leftList, isSideView(second)));
            }
        }

        public final void addGanIfAbsent(List<CZJuStaticDatas.CZTianGan> list, CZJuStaticDatas.CZTianGan item) {
            if (item != null && !list.contains(item)) list.add(item);
        }

        public final void addIfEmpty(List<TextView> list, TextView label) {
            if (label.getText() == null || label.getText().length() == 0) {
                list.add(label);
            }
        }

        /**
         * Returns null for null, blank, or literal '' or "" input. Otherwise it looks up only the
         * first code point and ignores any characters after it.
         */
        public final CZJuStaticDatas.CZTianGan parseTianGan(String value) {
            if (value == null) return null;
            String trimmed = value.trim();
            if (trimmed.isEmpty() || "''".equals(trimmed) || "\"\"".equals(trimmed)) return null;

            int codePoint = trimmed.codePointAt(0);
            String text = new String(Character.toChars(codePoint));
            return CZJuStaticDatas.CZTianGan.getTypeByName(text);
        }

        /**
         * Builds one entry per stem: the stem, its paired di zhi from findDiZhiByGan, and that di
         * zhi's shen jiang, each in its wu xing color when enabled. A stem with no di zhi, no di
         * zhi entity or no shen jiang is skipped. Horizontal entries are separated by a space. In
         * vertical mode every character sits on its own line, and the last character of each
         * earlier entry gets extra line height so the entries read as groups. The whole line is
         * italic, and each entry opens its own explanation. Requires juConfig to be set by
         * bindData.
         */
        public final CharSequence buildGanLine(List<CZJuStaticDatas.CZTianGan> tianGans, boolean vertical) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            List<Integer> tagLines = new ArrayList<>();
            boolean hasAny = false;
            for (CZJuStaticDatas.CZTianGan tianGan : tianGans) {
                CZJuStaticDatas.CZDiZhi diZhi = findDiZhiByGan(tianGan);
                CZGongDiZhiEntity diZhiEntity = findDiZhiEntity(diZhi);
                if (diZhi == null || diZhiEntity == null || diZhiEntity.shenJiang == null) continue;
                if (hasAny && !vertical) {
                    builder.append(' ');
                } else if (hasAny) {
                    // builder.length() - 1 is still the last character of the previous entry here,
                    // because the next entry has not been appended yet.
                    tagLines.add(builder.length() - 1);
                }
                int defaultColor = Color.parseColor("#666666");
                boolean wuXingEnabled = juConfig.isWuXingColorShow();
                int ganColor = wuXingEnabled && tianGan.wuXing != null
                        ? ColorResolver.getColor(getContext(), tianGan.wuXing.color)
                        : defaultColor;
                int diZhiColor = wuXingEnabled && diZhi.getWuXing() != null
                        ? ColorResolver.getColor(getContext(), diZhi.getWuXing().color)
                        : defaultColor;
                int shenJiangColor = wuXingEnabled && diZhiEntity.shenJiang.getWuXing() != null
                        ? ColorResolver.getColor(getContext(), diZhiEntity.shenJiang.getWuXing().color)
                        : defaultColor;
                String shenLabel = ChineseTextTranslator.translate(getContext(), diZhiEntity.shenJiang.getSimpleName());
                int start = builder.length();
                if (vertical) {
                    appendColoredChars(builder, tianGan.name, ganColor);
                    appendColoredChars(builder, diZhi.name, diZhiColor);
                    appendColoredChars(builder, shenLabel, shenJiangColor);
                } else {
                    appendColoredText(builder, tianGan.name, ganColor);
                    appendColoredText(builder, diZhi.name, diZhiColor);
                    appendColoredText(builder, shenLabel, shenJiangColor);
                }
                builder.setSpan(createClickableSpan(() -> onTianGanClick(tianGan, diZhi, diZhiEntity)), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasAny = true;
            }
            if (builder.length() > 0) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyLineHeightSpans(builder, tagLines);
            }
            return builder;
        }

        /**
         * Places tag label i between its arrow and the right edge of gong i. Vertically it runs
         * from contentBottom plus smallPadding down to smallPadding above the gong. Labels that do
         * not fit, are hidden, or have no visible gong are laid out at zero size. The left edge is
         * the anchor center minus 26dp plus 6dp, which is 6dp right of the arrow drawn by
         * drawConnectors. At density 3, an anchor centered at 810 gives a left edge of 810 - 78 +
         * 18 = 750.
         */
        public final void layoutTags(int contentBottom) {
            int count = Math.min(bottomRow.getChildCount(), gongViews.size());
            int anchorPadding = DensityUtils.dp2px(getContext(), 4);
            int tagGap = DensityUtils.dp2px(getContext(), 2);
            int minTop = contentBottom + smallPadding;
            for (int i = 0; i < leftLabels.size(); i++) {
                TextView label = leftLabels.get(i);
                if (i >= count || label.getVisibility() != View.VISIBLE) {
                    label.layout(0, 0, 0, 0);
                    continue;
                }
                View anchor = bottomRow.getChildAt(i);
                View gong = gongViews.get(i);
                if (gong.getVisibility() != View.VISIBLE) {
                    label.layout(0, 0, 0, 0);
                    continue;
                }
                int left = bottomRow.getLeft() + anchor.getLeft() + anchor.getWidth() / 2 - DensityUtils.dp2px(getContext(), 26) + anchorPadding + tagGap;
                int right = gong.getRight() - anchorPadding;
                int bottom = gong.getTop() - smallPadding;
                if (right <= left || bottom <= minTop) {
                    label.layout(0, 0, 0, 0);
                    continue;
                }
                label.measure(
                        MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(bottom - minTop, MeasureSpec.EXACTLY)
                );
                label.layout(left, minTop, right, bottom);
            }
        }

        /**
         * Measures the tag labels before layout, so it estimates the bounds layoutTags will use.
         * Anchors are assumed equally wide, since bottomRow children have weight 1. Gong i is
         * assumed to start at (gapWidth + width) * i. The columnWidth parameter shadows the field
         * and receives the lower gong width. The result is the tallest label plus smallPadding
         * above and below, or defaultHeight when no label is shown.
         */
        public final int computeTagHeight(int rowWidth, int columnWidth) {
            int count = Math.min(bottomRow.getChildCount(), gongViews.size());
            if (count <= 0) return defaultHeight;
            int anchorPadding = DensityUtils.dp2px(getContext(), 4);
            int anchorShift = DensityUtils.dp2px(getContext(), 26);
            int extraPadding = DensityUtils.dp2px(getContext(), 2) + anchorPadding;
            int anchorWidth = rowWidth / count;
            int tagHeight = 0;
            for (int i = 0; i < leftLabels.size(); i++) {
                TextView label = leftLabels.get(i);
                if (i >= count || label.getVisibility() != View.VISIBLE || gongViews.get(i).getVisibility() != View.VISIBLE) {
                    continue;
                }
                // Example at density 3 with rowWidth 1080, gong width 534 and gap 12. Label 1
                // spans from 540 + 270 - 78 + 18 = 750 to 546 + 534 - 12 = 1068, so it is measured
                // 318px wide.
                int left = anchorWidth * i + anchorWidth / 2 - anchorShift + extraPadding;
                int right = (gapWidth + columnWidth) * i + columnWidth - anchorPadding;
                if (right <= left) continue;
                label.measure(
                        MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                );
                tagHeight = Math.max(tagHeight, label.getMeasuredHeight());
            }
            return tagHeight > 0 ? tagHeight + smallPadding * 2 : defaultHeight;
        }

        public final void setLingQinVisible(boolean visible) {
            setGongViewVisible(centerGong, visible);
        }

        /**
         * Adds 3dp of descent to the line holding each index. Indices outside the text are
         * skipped.
         */
        public final void applyLineHeightSpans(SpannableStringBuilder builder, List<Integer> tagLines) {
            int extra = DensityUtils.dp2px(getContext(), 3);
            for (Integer index : tagLines) {
                if (index == null || index < 0 || index >= builder.length()) continue;
                builder.setSpan(new ExtraLineHeightSpan(extra), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public final void setGongViewVisible(CZGongDataView gongView, boolean visible) {
            int v = visible ? View.VISIBLE : View.GONE;
            gongView.jiuXingLiuQinView.setVisibility(v);
            gongView.baMenLiuQinView.setVisibility(v);
            gongView.tianPanJiGanLiuQinView.setVisibility(v);
            gongView.diPanJiGanLiuQinView.setVisibility(v);
            gongView.tianPanGanLiuQinView.setVisibility(v);
            gongView.diPanGanLiuQinView.setVisibility(v);
        }

        public final boolean hasVisibleGong() {
            for (CZGongDataView gongView : gongViews) {
                if (gongView.getVisibility() == View.VISIBLE) return true;
            }
            return false;
        }

        /**
         * Adds one "title：text" paragraph to the dialog. Nothing is added for null or empty text.
         */
        public final void addLabelRow(LinearLayout parent, int titleRes, String text) {
            if (text == null || text.isEmpty()) return;

            TextView label = new TextView(getContext());
            String title = getContext().getString(titleRes);

            // the gaiLun and xiangJie sections start their content on a new line
            String separator =
                    (titleRes != 2131756552 && titleRes != 2131756558)
                            ? "："
                            : "：\n";

            SpannableStringBuilder builder =
                    new SpannableStringBuilder(title + separator);

            int prefixEnd = builder.length();
            builder.append(text);

            // 标题样式
            builder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    title.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Like the bold span, this color covers only the title and its full-width colon, not
            // the newline that may follow.
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#222222")),
                    0,
                    title.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // 内容样式
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#555555")),
                    prefixEnd,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // LeadingMarginSpan indents the first line of every paragraph it covers by 28dp. So
            // the content after a "：\n" separator, and after each newline inside the text, also
            // starts indented.
            builder.setSpan(
                    new LeadingMarginSpan.Standard(
                            DensityUtils.dp2px(getContext(), 28),
                            0
                    ),
                    0,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            label.setText(builder);
            label.setTextColor(Color.parseColor("#555555"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);

            // 增大行距
            label.setLineSpacing(
                    DensityUtils.dp2px(getContext(), 5),
                    1.0f
            );

            label.setIncludeFontPadding(true);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            // 增大段落间距
            params.bottomMargin =
                    DensityUtils.dp2px(getContext(), 12);

            parent.addView(label, params);
        }

        public final LinearLayout createColumnLayout(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            return layout;
        }

        public final TextView createNoteView(Context context) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            label.setTextColor(Color.parseColor("#888888"));
            label.setMaxLines(Integer.MAX_VALUE);
            label.setIncludeFontPadding(false);
            label.setHighlightColor(Color.TRANSPARENT);
            label.setMovementMethod(LinkMovementMethod.getInstance());
            return label;
        }

        /**
         * Adds the pair only when both labels are present and both patterns have a title and
         * content. The first pattern is shown; the second opens on click.
         */
        public final void addPairIfValid(List<ShowMorePair> pairs, CZJuStaticDatas.CZTianGan left, CZJuStaticDatas.CZTianGan right, String leftLabel, String rightLabel) {
            if (TextUtils.isEmpty(leftLabel) || TextUtils.isEmpty(rightLabel)) return;
            CZShowMoreDataEntity first = SellaTecPatterns.tianGanPairPattern(left, right, leftLabel, rightLabel);
            CZShowMoreDataEntity second = SellaTecPatterns.tianGanPairVariantPattern(left, right, leftLabel, rightLabel);
            if (isValidEntity(first) && isValidEntity(second)) {
                pairs.add(new ShowMorePair(first, second, false));
            }
        }

        public final boolean isValidEntity(CZShowMoreDataEntity entity) {
            return entity != null && entity.getTitle() != null && !entity.getTitle().isEmpty()
                    && entity.getContent() != null && !entity.getContent().isEmpty();
        }

        /**
         * first is the entity whose text is shown, and second is the one opened on click. With
         * inlineStyle, only first's title is shown, followed by '；'.
         */
        public static class ShowMorePair {
            public final CZShowMoreDataEntity first;
            public final CZShowMoreDataEntity second;
            public final boolean inlineStyle;

            public ShowMorePair(CZShowMoreDataEntity first, CZShowMoreDataEntity second, boolean inlineStyle) {
                this.first = first;
                this.second = second;
                this.inlineStyle = inlineStyle;
            }
        }

        /**
         * Draws the board frame over the children: a rectangle around the header band, the outer
         * board, the ring around the center limited to the board, the center rectangle, and four
         * diagonals from the center corners to the board corners. The geometry repeats onLayout's,
         * based on the center's laid-out size. With width 1080 and a 432x432 center, the board is
         * 1080 tall and the center starts 324px from each side.
         */
        @Override
        public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // Half the stroke width insets the outer lines so the full stroke stays inside the
            // view.
            float stroke = borderPaint.getStrokeWidth() / 2f;
            float width = getWidth();
            float centerWidth = centerGong.getWidth();
            float centerHeight = centerGong.getHeight();
            float boardHeight = width * centerHeight / centerWidth;
            float sideHeight = columnWidth * centerHeight / centerWidth;
            float centerLeft = (width - centerWidth) / 2f;
            float centerTop = outerPadding + headerHeight + (boardHeight - centerHeight) / 2f;
            float centerRight = centerLeft + centerWidth;
            float centerBottom = centerTop + centerHeight;
            float topStart = outerPadding + headerHeight + stroke;
            float right = width - stroke;
            float bottom = outerPadding + headerHeight + boardHeight - stroke;
            float left = stroke;
            float leftBorder = Math.max(stroke, centerLeft - columnWidth);
            float topBorder = Math.max(topStart, centerTop - sideHeight);
            float rightBorder = Math.min(right, columnWidth + centerRight);
            float bottomBorder = Math.min(bottom, centerBottom + sideHeight);

            canvas.drawRect(left, outerPadding + stroke, right, topStart, borderPaint);
            canvas.drawRect(left, topStart, right, bottom, borderPaint);
            canvas.drawRect(leftBorder, topBorder, rightBorder, bottomBorder, borderPaint);
            canvas.drawRect(centerLeft, centerTop, centerRight, centerBottom, borderPaint);
            canvas.drawLine(centerLeft, centerTop, left, topStart, borderPaint);
            canvas.drawLine(centerRight, centerTop, right, topStart, borderPaint);
            canvas.drawLine(centerLeft, centerBottom, left, bottom, borderPaint);
            canvas.drawLine(centerRight, centerBottom, right, bottom, borderPaint);
            drawGongBorders(canvas);
            drawConnectors(canvas);
        }

        /**
         * Sizes everything from the center gong. Its width is 40% of the screen width, capped at
         * the measure width, and its height is at least its width. The board below the header
         * keeps the full width and the center's aspect ratio. The lower section is added only when
         * a lower gong is visible. Example at density 3 on a 1080px screen with a square center:
         * center 432, ring band 72, board 1080, topView and bottomRow 252 tall, side panels 252
         * wide, lower gongs 534 wide.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // An unspecified width spec reports 0; in that case the screen width is used.
            if (width == 0) width = getResources().getDisplayMetrics().widthPixels;
            int centerDataViewWidth = Math.round(getResources().getDisplayMetrics().widthPixels * 0.4f);
            centerDataViewWidth = Math.min(centerDataViewWidth, width);
            centerGong.measure(
                    MeasureSpec.makeMeasureSpec(centerDataViewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            );

            int centerHeight = centerGong.getMeasuredHeight();

            // These first measures only find the natural height of the vertical side texts. Both
            // views are measured again with exact sizes below.
            leftView.measure(
                    MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            rightView.measure(
                    MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            int sideTextHeight = Math.max(leftView.getMeasuredHeight(), rightView.getMeasuredHeight());
            // The height is the largest of the center width, the center's content height and the
            // side text height. So the center is at least square and never shorter than the side
            // texts.
            int dataViewMeasuredHeight = Math.max(Math.max(centerDataViewWidth, centerHeight), sideTextHeight);
            if (dataViewMeasuredHeight != centerHeight) {
                centerGong.measure(
                        MeasureSpec.makeMeasureSpec(centerDataViewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(dataViewMeasuredHeight, MeasureSpec.EXACTLY)
                );
            }

            // The upper and lower band height is scaled like the side columns: columnWidth times
            // height over width. That is 72 for a square center at density 3.
            int rowHeight = scaleHeight(centerDataViewWidth, dataViewMeasuredHeight);
            int boardHeight = Math.round(width * (float) dataViewMeasuredHeight / centerDataViewWidth);
            // Space between the board top and the upper band, shared by topView and bottomRow; it
            // is clamped at 0.
            int borderTop = Math.max(0, (boardHeight - dataViewMeasuredHeight) / 2 - rowHeight);
            int topWidth = Math.min(width, columnWidth * 2 + centerDataViewWidth);
            topView.measure(
                    MeasureSpec.makeMeasureSpec(topWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(borderTop, MeasureSpec.EXACTLY)
            );
            titleView.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            headerHeight = titleView.getMeasuredHeight();
            upperView.measure(
                    MeasureSpec.makeMeasureSpec(centerDataViewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY)
            );
            lowerView.measure(
                    MeasureSpec.makeMeasureSpec(centerDataViewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY)
            );
            leftView.measure(
                    MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dataViewMeasuredHeight, MeasureSpec.EXACTLY)
            );
            rightView.measure(
                    MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dataViewMeasuredHeight, MeasureSpec.EXACTLY)
            );
            int sideWidth = (width - centerDataViewWidth) / 2;
            int leftPanelWidth = Math.max(0, sideWidth - columnWidth);
            leftColumn.measure(
                    MeasureSpec.makeMeasureSpec(leftPanelWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(boardHeight, MeasureSpec.EXACTLY)
            );
            // The right panel starts after the center and the right side column, clamped to the
            // width.
            int rightStart = Math.min(width, sideWidth + centerDataViewWidth + columnWidth);
            int rightPanelWidth = Math.max(0, width - rightStart);
            rightColumn.measure(
                    MeasureSpec.makeMeasureSpec(rightPanelWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(boardHeight, MeasureSpec.EXACTLY)
            );
            bottomRow.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(borderTop, MeasureSpec.EXACTLY)
            );
            // Each lower gong takes half the width minus the gap and keeps the center's aspect
            // ratio.
            boolean hasGongs = hasVisibleGong();
            int gongWidth = (width - gapWidth) / 2;
            int gongBottomHeight = Math.round(gongWidth * (float) dataViewMeasuredHeight / centerDataViewWidth);
            if (hasGongs) {
                for (int i = 0; i < gongViews.size(); i++) {
                    CZGongDataView gongView = gongViews.get(i);
                    gongView.measure(
                            MeasureSpec.makeMeasureSpec(gongWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(gongBottomHeight, MeasureSpec.EXACTLY)
                    );
                }
            }
            int leftRowHeightFinal = computeTagHeight(width, gongWidth);

            // The lower section is tag band + gong height + bottomPadding. It is zero when no
            // lower gong is visible, which also drops the tag band.
            int bottomHeight = hasGongs ? leftRowHeightFinal + gongBottomHeight + bottomPadding : 0;
            int totalHeight = outerPadding + headerHeight + boardHeight + bottomHeight;
            setMeasuredDimension(width, totalHeight);
        }

        /**
         * Positions children with the same arithmetic as onMeasure, using the measured center
         * size. middleHeight0 is the board height, and middleTop to middleBottom is the ring
         * around the center. The header comes first, then the board, then the tag band and the
         * lower gongs.
         */
        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            int viewWidth = r - l;
            int centerViewWidth = centerGong.getMeasuredWidth();
            int centerViewHeight = centerGong.getMeasuredHeight();
            int middleHeight = scaleHeight(centerViewWidth, centerViewHeight);
            int middleHeight0 = Math.round((float) viewWidth * centerViewHeight / centerViewWidth);
            int sideSize = columnWidth;
            int centerLeft = (viewWidth - centerViewWidth) / 2;
            int centerTop = outerPadding + headerHeight + (middleHeight0 - centerViewHeight) / 2;
            int centerRight = centerLeft + centerViewWidth;
            int centerBottom = centerTop + centerViewHeight;
            int middleTop = centerTop - middleHeight;
            int middleLeft = Math.max(0, centerLeft - sideSize);
            int middleRight = Math.min(viewWidth, centerRight + sideSize);
            int middleBottom = centerBottom + middleHeight;
            int middleTop0 = outerPadding + headerHeight;
            int middleLeft0 = 0;
            int middleRight0 = viewWidth;
            int middleBottom0 = middleTop0 + middleHeight0;

            // 中间九宫
            centerGong.layout(centerLeft, centerTop, centerRight, centerBottom);
            // Runs after layout, since it uses the content's laid-out height and top.
            alignGongView(centerGong, centerViewHeight);

            titleView.layout(0, outerPadding, viewWidth, outerPadding + headerHeight);
            // topView fills the space from the board top to the upper band, spanning the center
            // and both side columns.
            topView.layout(middleLeft, outerPadding + headerHeight, middleRight, middleTop);
            upperView.layout(centerLeft, middleTop, centerRight, centerTop);
            lowerView.layout(centerLeft, centerBottom, centerRight, middleBottom);
            leftView.layout(centerLeft - sideSize, centerTop, centerLeft, centerBottom);
            rightView.layout(centerRight, centerTop, centerRight + sideSize, centerBottom);
            // The left and right panels take the full board height outside the side columns.
            // bottomRow spans the full width from the lower band to the board bottom.
            leftColumn.layout(middleLeft0, middleTop0, middleLeft, middleBottom0);
            rightColumn.layout(middleRight, middleTop0, middleRight0, middleBottom0);
            bottomRow.layout(middleLeft0, middleBottom, middleRight0, middleBottom0);
            if (hasVisibleGong()) {
                // Gongs start below the tag band. computeTagHeight gets the same width as in
                // onMeasure, so the band matches the measured height.
                int gongTop = middleBottom0 + computeTagHeight(viewWidth, gongViews.get(0).getMeasuredWidth());
                for (int i = 0; i < gongViews.size(); i++) {
                    CZGongDataView gong = gongViews.get(i);
                    if (gong.getVisibility() != View.VISIBLE) continue;
                    // Gong 1 is placed after gong 0's measured width and the gap, whether or not
                    // gong 0 is shown.
                    int gongLeft = i == 0 ? 0 : gongViews.get(0).getMeasuredWidth() + gapWidth;
                    gong.layout(gongLeft, gongTop, gongLeft + gong.getMeasuredWidth(), gongTop + gong.getMeasuredHeight());
                    layoutGongContent(gong);
                }
            }
            layoutTags(middleBottom0);
        }

        /**
         * Adds one hexagram row to rightColumn; a null or empty name adds nothing. Rows after the
         * first get a 10dp top margin. Clicking the row opens the hexagram dialog for that name.
         */
        public final void addRow(String title, String data) {
            if (data == null || data.isEmpty()) return;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            row.setClickable(true);
            row.setOnClickListener(v -> onTitleClick(title, data, v));

            TextView left = createTitleView(getContext(), 12.5f);
            left.setText(toVerticalTextKeepLines(title));

            TextView right = createTitleView(getContext(), 12.5f);
            // cz_show_zhhant: flag for showing the zhHant texts of the hexagram data (its raw bool id
            // 0x7f050003 falls in this build's interpolator type, so it goes by name)
            GuaInfo info = getResources().getBoolean(R.bool.cz_show_zhhant) ? findGuaInfo(data) : null;
            right.setText(toVerticalTextKeepLines(info != null ? getLocalizedField(info, "name", info.name) : data));

            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            row.addView(left, leftParams);

            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            rightParams.leftMargin = DensityUtils.dp2px(getContext(), 8);
            row.addView(right, rightParams);

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            if (rightColumn.getChildCount() > 0) {
                rowParams.topMargin = DensityUtils.dp2px(getContext(), 10);
            }
            rightColumn.addView(row, rowParams);
        }

        /**
         * Appends anchor label i to bottomRow, where i is the current child count, and binds lower
         * gong i to the named gong. A null gong, or one missing from the ju data, still adds the
         * anchor but leaves the gong view hidden. Anchors share the row width equally through
         * weight 1, which computeTagHeight relies on.
         */
        public final void addGongDetailRow(String title, CZJuStaticDatas.CZJiuGong gong) {
            int index = bottomRow.getChildCount();
            TextView value = new TextView(getContext());
            value.setGravity(Gravity.CENTER);
            value.setIncludeFontPadding(false);
            value.setText(buildGongTitleText(title, gong), TextView.BufferType.SPANNABLE);
            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            );
            bottomRow.addView(value, valueParams);
            if (index < gongViews.size()) {
                CZGongDataView gongView = gongViews.get(index);
                CZGongDataEntity data = findGongEntity(gong);
                if (data != null) {
                    gongView.bindData(data, juConfig, juData);
                    setGongViewVisible(gongView, juConfig.showLingQinType != CZJuShiConifgEntity.CZQMLiuQinType.HIDE);
                    gongView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Fixed gong-to-gong table used by addTianPanDiPanInfo when a gong's heaven and earth
         * stems are equal. Unlisted types return null.
         */
        public final CZJuStaticDatas.CZJiuGong getOppositeGong(CZJuStaticDatas.CZJiuGong gong) {
            switch (gong) {
                case JIU_GONG_KAN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_DUI;
                case JIU_GONG_KUN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN;
                case JIU_GONG_ZHEN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN;
                case JIU_GONG_XUN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN;
                case JIU_GONG_QIAN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_LI;
                case JIU_GONG_DUI: return CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN;
                case JIU_GONG_GEN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN;
                case JIU_GONG_LI: return CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHEN;
                default: return null;
            }
        }

        /**
         * Second fixed table for the same case. Unlisted types return null.
         */
        public final CZJuStaticDatas.CZJiuGong getPairedGong(CZJuStaticDatas.CZJiuGong gong) {
            switch (gong) {
                case JIU_GONG_KAN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_KUN;
                case JIU_GONG_KUN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_XUN;
                case JIU_GONG_ZHEN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_LI;
                case JIU_GONG_XUN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_DUI;
                case JIU_GONG_QIAN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN;
                case JIU_GONG_DUI: return CZJuStaticDatas.CZJiuGong.JIU_GONG_KAN;
                case JIU_GONG_GEN: return CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHEN;
                case JIU_GONG_LI: return CZJuStaticDatas.CZJiuGong.JIU_GONG_QIAN;
                default: return null;
            }
        }

        /**
         * Builds two lines: the title in 11dp grey, then the translated gong name with "宫" in 13dp
         * bold grey. With a null gong, only the title line remains. BoldSpan also applies fake
         * bold while measuring, so the thicker glyphs are counted in the width.
         */
        public final CharSequence buildGongTitleText(String title, CZJuStaticDatas.CZJiuGong gong) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (title != null) builder.append(title);
            builder.append('\n');
            int contentStart = builder.length();
            if (gong != null) {
                builder.append(ChineseTextTranslator.translate(getContext(), gong.name + "宫"));
            }
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), contentStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), contentStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new BoldSpan(), contentStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(11, true), 0, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(13, true), contentStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        /**
         * With horizontal scrolling on, lines break only at an explicit '\n', which appendPairs
         * inserts after every two entries. At most two lines show and the rest is ellipsized.
         * onMeasure sets its height exactly to the space above the upper band.
         */
        public final TextView createTopView(Context context) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            label.setIncludeFontPadding(false);
            label.setHighlightColor(Color.TRANSPARENT);
            label.setLineSpacing(DensityUtils.dp2px(context, 1), 1.0f);
            label.setMaxLines(2);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setHorizontallyScrolling(true);
            label.setPadding(DensityUtils.dp2px(context, 4), 0, DensityUtils.dp2px(context, 4), 0);
            label.setMovementMethod(LinkMovementMethod.getInstance());
            return label;
        }

        public final TextView createHeaderView(Context context) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            label.setIncludeFontPadding(false);
            label.setHighlightColor(Color.TRANSPARENT);
            label.setLineSpacing(DensityUtils.dp2px(context, 1), 1.0f);
            label.setPadding(
                    DensityUtils.dp2px(context, 12),
                    DensityUtils.dp2px(context, 6),
                    DensityUtils.dp2px(context, 12),
                    DensityUtils.dp2px(context, 6)
            );
            label.setMovementMethod(LinkMovementMethod.getInstance());
            return label;
        }

        public final TextView createLabelView(Context context, boolean vertical) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            label.setMaxLines(vertical ? Integer.MAX_VALUE : 1);
            label.setIncludeFontPadding(false);
            label.setHighlightColor(Color.TRANSPARENT);
            label.setMovementMethod(vertical
                    ? LinkMovementMethod.getInstance()
                    : SafeLinkMovementMethod.getInstance());
            return label;
        }

        public final TextView createTitleView(Context context, float sizeSp) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.parseColor("#222222"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setIncludeFontPadding(false);
            label.setLineSpacing(DensityUtils.dp2px(context, 1), 1.0f);
            return label;
        }

        /**
         * Draws the line plus a head of two 9dp strokes at 28 degrees on either side of it. The
         * head sits at the start point when arrowAtStart is true, otherwise at the end. Its angle
         * runs from the other end toward the tip.
         */
        public final void drawArrowLine(Canvas canvas, float startX, float startY, float endX, float endY, boolean arrowAtStart) {
            canvas.drawLine(startX, startY, endX, endY, linePaint);
            float tipX = arrowAtStart ? startX : endX;
            float tipY = arrowAtStart ? startY : endY;
            double angle = Math.atan2(tipY - (arrowAtStart ? endY : startY), tipX - (arrowAtStart ? endX : startX));
            float arrowLength = DensityUtils.dp2px(getContext(), 9.0f);
            double spread = Math.toRadians(28.0);
            double leftAngle = angle - spread;
            double rightAngle = angle + spread;
            canvas.drawLine(tipX, tipY, tipX - (float) (Math.cos(leftAngle) * arrowLength),
                    tipY - (float) (Math.sin(leftAngle) * arrowLength), linePaint);
            canvas.drawLine(tipX, tipY, tipX - (float) (Math.cos(rightAngle) * arrowLength),
                    tipY - (float) (Math.sin(rightAngle) * arrowLength), linePaint);
        }

        public final void drawGongBorders(Canvas canvas) {
            for (CZGongDataView gongView : gongViews) {
                if (gongView.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float half = borderPaint.getStrokeWidth() / 2.0f;
                canvas.drawRect(gongView.getLeft() + half, gongView.getTop() + half,
                        gongView.getRight() - half, gongView.getBottom() - half, borderPaint);
            }
        }

        /**
         * Each call decodes a new bitmap from gua64/<image>.png. A missing asset or any failure
         * returns null, and the dialog then shows no image.
         */
        public final Bitmap loadGuaImage(String imageName) {
            try (InputStream stream = getContext().getAssets().open("gua64/" + imageName + ".png")) {
                return BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                return null;
            }
        }

        public final void drawConnectors(Canvas canvas) {
            int count = Math.min(bottomRow.getChildCount(), gongViews.size());
            for (int i = 0; i < count; i++) {
                View anchor = bottomRow.getChildAt(i);
                CZGongDataView gongView = gongViews.get(i);
                if (gongView.getVisibility() == View.VISIBLE) {
                    float shift = DensityUtils.dp2px(getContext(), 26.0f);
                    drawArrowLine(canvas, bottomRow.getLeft() + anchor.getLeft() + anchor.getWidth() / 2.0f - shift,
                            anchorY(anchor), gongView.getLeft() + gongView.getWidth() / 2.0f - shift,
                            gongView.getTop(), i == 0);
                }
            }
        }

        // vertical center of the last text line of an anchor label in board coordinates
        public final float anchorY(View anchor) {
            // The label centers its text vertically, so the text block starts at half the leftover
            // height; the middle of the last line is added to that. Falls back to the anchor
            // bottom when the text has no layout yet.
            if (anchor instanceof TextView) {
                TextView label = (TextView) anchor;
                Layout layout = label.getLayout();
                if (layout != null && layout.getLineCount() > 0) {
                    int last = layout.getLineCount() - 1;
                    float textHeight = layout.getLineBottom(last) - layout.getLineTop(0);
                    return bottomRow.getTop() + label.getTop() + (label.getHeight() - textHeight) / 2.0f
                            + (layout.getLineTop(last) + layout.getLineBottom(last)) / 2.0f;
                }
            }
            return bottomRow.getTop() + anchor.getBottom();
        }

        /**
         * Raises the descent and bottom of the line it touches, adding space below that line
         * without changing its text.
         */
        public static class ExtraLineHeightSpan implements LineHeightSpan {
            public final int extraDescent;

            public ExtraLineHeightSpan(int extraDescent) {
                this.extraDescent = extraDescent;
            }

            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                fm.descent += extraDescent;
                fm.bottom += extraDescent;
            }
        }

        public static class GuaInfo {
            public JSONObject zhHant;
            public String name;
            public String guaCi;
            public String xiangCi;
            public String canZhu;
            public String image;
            public String title;
            public String tuZhong;
            public String gaiLun;
            public String xiangJie;
        }

        /**
         * Applies fake bold in both draw and measure, so measured widths match the drawn bold
         * text.
         */
        public static class BoldSpan extends MetricAffectingSpan {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setFakeBoldText(true);
            }

            @Override
            public void updateMeasureState(TextPaint tp) {
                tp.setFakeBoldText(true);
            }
        }

        // moves touches onto the first line so single-line labels react anywhere in their height
        public static class SafeLinkMovementMethod extends LinkMovementMethod {
            public static final SafeLinkMovementMethod INSTANCE = new SafeLinkMovementMethod();

            public static SafeLinkMovementMethod getInstance() {
                return INSTANCE;
            }

            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                Layout layout = widget.getLayout();
                int action = event.getActionMasked();
                // Only DOWN and UP are moved, since those decide span clicks. Other actions, and
                // labels without a layout or lines, go through unchanged.
                if (layout == null || layout.getLineCount() == 0 || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP)) {
                    return super.onTouchEvent(widget, buffer, event);
                }
                MotionEvent fakeEvent = MotionEvent.obtain(event);
                float centerY = widget.getTotalPaddingTop() - widget.getScrollY()
                        + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
                fakeEvent.setLocation(event.getX(), centerY);
                boolean handled = super.onTouchEvent(widget, buffer, fakeEvent);
                // The copy comes from MotionEvent.obtain and is recycled here; the original event
                // is left untouched.
                fakeEvent.recycle();
                return handled;
            }
        }

        /**
         * Adds the two anchors and lower gongs for an outer gong. When the heaven and earth stems
         * are equal, the rows point to the gongs from getPairedGong and getOppositeGong. No tag
         * labels are bound in that case, so both stay hidden from the reset in bindData.
         * Otherwise, row 0 shows the gong whose earth stem equals this gong's heaven stem. Row 1
         * shows the gong whose heaven stem equals this gong's earth stem.
         */
        public final void addTianPanDiPanInfo(CZGongDataEntity data) {
            if (data == null) return;
            if (data.getGongType() == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) return;
            // A null heaven stem never takes this branch.
            if (data.getTianPanGan() != null && data.getTianPanGan() == data.getDiPanGan()) {
                addGongDetailRow(getContext().getString(2131756494,
                        ChineseTextTranslator.translate(getContext(), data.getGongType().name)), getPairedGong(data.getGongType()));
                addGongDetailRow(getContext().getString(2131756492,
                        ChineseTextTranslator.translate(getContext(), data.getGongType().name)), getOppositeGong(data.getGongType()));
                return;
            }
            CZJuStaticDatas.CZJiuGong tianGong = findGongByTianGan(data.getTianPanGan(), false);
            CZJuStaticDatas.CZJiuGong diGong = findGongByTianGan(data.getDiPanGan(), true);
            addGongDetailRow(getContext().getString(2131756497, nullToEmpty(data.getTianPanGanStr())), tianGong);
            addGongDetailRow(getContext().getString(2131756498, nullToEmpty(data.getDiPanGanStr())), diGong);
            linkGongs(data, tianGong, diGong);
        }

        /**
         * Adds up to two hexagram rows: one from the jiu xing and ba men, one from the ba men and
         * the gong type. Names missing from the table come back null, and addRow skips them.
         */
        public final void addBaMenJiuXing(CZGongDataEntity data) {
            if (data == null || data.getGongType() == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) return;
            String guaName = lookupJiuXingBaMen(data);
            String ductName = lookupBaMenName(data);
            addRow(formatGuaTitle(getContext().getString(2131756559), guaName), guaName);
            addRow(formatGuaTitle(getContext().getString(2131756554), ductName), ductName);
        }

        public final String lookupBaMenName(CZGongDataEntity data) {
            CZJuStaticDatas.CZBaMen value = data.getBaMen();
            if (value == null || value == CZJuStaticDatas.CZBaMen.ZHONG) return null;
            // The row is the ba men value and the column the gong type value. The table's middle
            // row and column hold null.
            return lookupNameTable(value.getValue(), data.getGongType().value);
        }

        public final String lookupJiuXingBaMen(CZGongDataEntity data) {
            CZJuStaticDatas.CZJiuXing jiuXing = data.getJiuXing();
            CZJuStaticDatas.CZBaMen baMen = data.getBaMen();
            if (jiuXing != null && baMen != null && jiuXing != CZJuStaticDatas.CZJiuXing.TIANQIN
                    && baMen != CZJuStaticDatas.CZBaMen.ZHONG) {
                return lookupNameTable(jiuXing.getValue(), baMen.getValue());
            }
            return null;
        }

        /**
         * Returns null for negative or out-of-range indices and for the null center cells, so
         * callers need no range checks.
         */
        public final String lookupNameTable(int row, int column) {
            if (row >= 0) {
                String[][] table = hexagramNameTable;
                if (row < table.length && column >= 0) {
                    String[] names = table[row];
                    if (column < names.length) {
                        return names[column];
                    }
                }
            }
            return null;
        }

        public final String formatGuaTitle(String prefix, String guaName) {
            // Four-character names take "演卦" and shorter ones "卦". For example, "雷天大壮" gets "演卦"
            // and "乾为天" gets "卦".
            return prefix + (guaName != null && guaName.length() == 4 ? "演卦" : "卦");
        }

        public final CZGongDataEntity findGongEntity(CZJuStaticDatas.CZJiuGong gong) {
            if (gong == null || juData == null || juData.getGongDatas() == null) return null;
            for (CZGongDataEntity item : juData.getGongDatas()) {
                if (item == null) continue;
                if (item.getGongType() == gong) return item;
            }
            return null;
        }

        /**
         * Returns the first gong whose earth stem (useTianPan false) or heaven stem (useTianPan
         * true) equals gan. In ZHUANPAN mode the center gong is skipped. Null input or missing
         * data gives null.
         */
        public final CZJuStaticDatas.CZJiuGong findGongByTianGan(CZJuStaticDatas.CZTianGan gan, boolean useTianPan) {
            if (gan == null || juData == null || juData.getGongDatas() == null) return null;
            for (CZGongDataEntity item : juData.getGongDatas()) {
                if (item == null) continue;
                if (juConfig != null
                        && juConfig.qiPanType == CZJuShiConifgEntity.CZQMQiPanType.ZHUANPAN
                        && item.getGongType() == CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG) continue;
                CZJuStaticDatas.CZTianGan value = useTianPan ? item.getTianPanGan() : item.getDiPanGan();
                if (value == gan) return item.getGongType();
            }
            return null;
        }

        /**
         * Matches on renPanDiZhi; the first match wins.
         */
        public final CZGongDiZhiEntity findDiZhiEntity(CZJuStaticDatas.CZDiZhi diZhi) {
            if (diZhi == null || juData == null || juData.getGongDiZhiDatas() == null) return null;
            for (CZGongDiZhiEntity item : juData.getGongDiZhiDatas()) {
                if (item != null && item.renPanDiZhi == diZhi) return item;
            }
            return null;
        }

        // the di zhi that pairs with a tian gan, counted from the second entry of the xun table
        public final CZJuStaticDatas.CZDiZhi findDiZhiByGan(CZJuStaticDatas.CZTianGan gan) {
            CZJuDataEntity ju = juData;
            if (ju != null && ju.getXunTanDiArr() != null && ju.getXunTanDiArr().size() >= 2
                    && ju.getXunTanDiArr().get(1) instanceof CZJuStaticDatas.CZDiZhi) {
                // (value of the second xun entry + gan value) mod 12; for example, 10 and 3 give
                // 1. gan must not be null here.
                return CZJuStaticDatas.CZDiZhi.getTypeByValue(
                        (((CZJuStaticDatas.CZDiZhi) ju.getXunTanDiArr().get(1)).value + gan.value) % 12);
            }
            return null;
        }

        /**
         * Row 0 compares the found gong's heaven stems with this gong's earth stems. Row 1
         * compares this gong's heaven stems with the other gong's earth stems. A missing gong
         * gives no pairs, which hides that row's label.
         */
        public final void linkGongs(CZGongDataEntity data, CZJuStaticDatas.CZJiuGong tianGong, CZJuStaticDatas.CZJiuGong diGong) {
            CZGongDataEntity tianData = findGongEntity(tianGong);
            bindTagRow(0, tianData, data);
            CZGongDataEntity diData = findGongEntity(diGong);
            bindTagRow(1, data, diData);
        }

        /**
         * Shows the label only when collectPairs finds at least one combination.
         */
        public final void bindTagRow(int index, CZGongDataEntity leftGong, CZGongDataEntity rightGong) {
            if (index >= leftLabels.size()) return;
            TextView label = leftLabels.get(index);
            List<ShowMorePair> pairs = collectPairs(leftGong, rightGong);
            if (pairs.isEmpty()) {
                label.setVisibility(View.GONE);
                return;
            }
            label.setText(buildDetailText(pairs), TextView.BufferType.SPANNABLE);
            label.setVisibility(View.VISIBLE);
        }

        /**
         * Tries the four heaven-by-earth combinations of main and ji gan, in this order. An empty
         * label string drops a combination, which is how absent ji gans are skipped. Null left or
         * right gives an empty list.
         */
        public final List<ShowMorePair> collectPairs(CZGongDataEntity left, CZGongDataEntity right) {
            List<ShowMorePair> pairs = new ArrayList<>();
            if (left == null || right == null) return pairs;
            addPairIfValid(pairs, left.getTianPanGan(), right.getDiPanGan(), left.getTianPanGanStr(), right.getDiPanGanStr());
            addPairIfValid(pairs, left.getTianPanJiGan(), right.getDiPanGan(), left.getTianPanJiGanStr(), right.getDiPanGanStr());
            addPairIfValid(pairs, left.getTianPanGan(), right.getDiPanJiGan(), left.getTianPanGanStr(), right.getDiPanJiGanStr());
            addPairIfValid(pairs, left.getTianPanJiGan(), right.getDiPanJiGan(), left.getTianPanJiGanStr(), right.getDiPanJiGanStr());
            return pairs;
        }

        /**
         * A grey header line, then one clickable line per pair. Each line shows pair.first in
         * short form, and a click opens pair.second.
         */
        public final CharSequence buildDetailText(List<ShowMorePair> pairs) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(2131756491))
                    .append('\n');
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#888888")),
                    0,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            for (int i = 0; i < pairs.size(); i++) {
                ShowMorePair pair = pairs.get(i);
                if (i > 0) builder.append('\n');
                int start = builder.length();
                String prefix = formatShowMoreTitle(pair.first);
                builder.append(prefix);
                builder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#888888")),
                        start,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                builder.setSpan(
                        createClickableSpan(() -> onPairItemClick(pair)),
                        start,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            return builder;
        }

        // title without "+" followed by the content up to its first sentence break
        public final String formatShowMoreTitle(CZShowMoreDataEntity entity) {
            String title = entity.getTitle();
            String content = "";
            String prefix = title == null ? "" : ChineseTextTranslator.translate(getContext(), entity.getTitle()).replace("+", "");
            if (entity.getContent() != null) {
                content = ChineseTextTranslator.translate(getContext(), entity.getContent());
            }
            int end = content.length();
            // Cuts at the earliest of the five separators, full- or half-width. For example,
            // content "AB，CD。" yields "AB". Without any separator, the whole content is kept.
            for (int i = 0; i < 5; i++) {
                int index = content.indexOf("，,。；;".charAt(i));
                if (index >= 0) {
                    end = Math.min(end, index);
                }
            }
            return prefix + ":" + content.substring(0, end);
        }

        /**
         * Sections in order: earth-plate di zhi, yue jiang, shen jiang, jian chu. Null sections
         * are left out.
         */
        public final void showDiZhiJieXi(CZGongDiZhiEntity entity) {
            if (ClickGuard.shouldIgnore(getContext())) {
                return;
            }
            ArrayList<CZShowMoreDataEntity> list = new ArrayList<>();
            addIfNotNull(list, DiZhiInfo.create(entity.diPanDiZhi));
            addIfNotNull(list, DayDetailBuilder.buildShowMore(entity.yueJiang, entity.renPanDiZhi));
            addIfNotNull(list, ShenJiangDetails.create(entity.shenJiang));
            addIfNotNull(list, DayDetailBuilder.getDayDetail(entity.jianChu));
            ShowMoreDialog.show(getContext(), list);
        }

        /**
         * Sections in order: stem, di zhi, shen jiang. Null sections are left out.
         */
        public final void showChuanRenJieXi(CZJuStaticDatas.CZTianGan gan, CZJuStaticDatas.CZDiZhi diZhi,
                CZJuStaticDatas.CZChuanRen12ShenJiang shenJiang) {
            if (ClickGuard.shouldIgnore(getContext())) {
                return;
            }
            ArrayList<CZShowMoreDataEntity> list = new ArrayList<>();
            addIfNotNull(list, TianGanInfo.create(gan));
            addIfNotNull(list, DiZhiInfo.create(diZhi));
            addIfNotNull(list, ShenJiangDetails.create(shenJiang));
            ShowMoreDialog.show(getContext(), list);
        }

        /**
         * Requires juConfig and juData to be set. The dialog's callback opens the full analysis
         * screen for this gong's data.
         */
        public final void showGongDetail(CZGongDataEntity data) {
            Context context = getContext();
            String gongName = data.getGongHouTianNameStr();
            CZJuStaticDatas.CZJiuGong gongType = data.getGongType();
            CZJuShiConifgEntity config = juConfig;
            CZJuShiConifgEntity.CZQMJiGongType jiGongType = config.jiGongType;
            CZJuDataEntity ju = juData;
            CZBaZiEntity baZi = ju.baZi;
            CZJuShiConifgEntity.CZQMMaKongType riType = CZJuShiConifgEntity.CZQMMaKongType.RI;
            List items = SellaTecPatterns.gongJieXiItems(data, jiGongType, baZi, ju, config.maKongType == riType);
            CZJuDataEntity currentJu = juData;
            boolean riMaKong = juConfig.maKongType == riType;
            DetailDialogHelper.show(context, gongName, gongType, items,
                    SellaTecPatterns.gongSummary(data, currentJu.baZi, currentJu, riMaKong),
                    gong -> openAllGongJieXi(data, gong));
        }

        public final void showPatternDetail(CZShowMoreDataEntity entity) {
            if (ClickGuard.shouldIgnore(getContext())) {
                return;
            }
            if (!isValidEntity(entity)) {
                return;
            }
            List<CZShowMoreDataEntity> list = new ArrayList<>();
            list.add(entity);
            ShowMoreDialog.show(getContext(), list);
        }

        /**
         * Shows the kong wang and ma xing notes for whichever flags are set. Nothing opens when
         * neither gives a valid entry.
         */
        public final void showMaXingKongWang(CZGongDataEntity data) {
            List<CZShowMoreDataEntity> list = new ArrayList<>();
            if (data.isKongWang) {
                addIfValid(list, SellatecNotes.kongWang());
            }
            if (data.isMaXing) {
                addIfValid(list, SellatecNotes.maXing());
            }
            if (!list.isEmpty()) {
                ShowMoreDialog.show(getContext(), list);
            }
        }

        // opens the explanation for whatever part of the gong view was touched, or the gong detail
        public final void handleGongClick(CZGongDataView gongView, float touchX, float touchY) {
            if (ClickGuard.shouldIgnore(getContext())) {
                return;
            }
            CZGongDataEntity data = gongView.getGongDataEntity();
            if (data == null) {
                return;
            }
            CZJuShiConifgEntity config = juConfig;
            if (config == null) {
                return;
            }
            try {
                // With both settings on, the star and door slots show stems and the stem slots
                // show star and door. So the views are swapped before hit testing.
                boolean swapped = config.xingMenShenJianHua && config.isYinPanTheme();
                CZGongTvWuXingOrJingDianView starView = swapped ? gongView.tianPanGanView : gongView.jiuXingView;
                CZGongTvWuXingOrJingDianView doorView = swapped ? gongView.diPanGanView : gongView.baMenView;
                CZGongTvWuXingOrJingDianView tianGanView = swapped ? gongView.jiuXingView : gongView.tianPanGanView;
                CZGongTvWuXingOrJingDianView diGanView = swapped ? gongView.baMenView : gongView.diPanGanView;
                boolean showLiuQin = juConfig.showLingQinType != CZJuShiConifgEntity.CZQMLiuQinType.HIDE;
                boolean showXingMenLiuQin = showLiuQin && juConfig.showXingMenLiuQin;
                CZShowMoreDataEntity entity = null;
                CZShowMoreDataEntity liuQinEntity = null;
                String xunShouGan = null;
                // Regions are tested in this order, and the first hit wins. With the 3dp slop in
                // isTouchInView, neighbouring slots can both match, so this order decides which
                // one opens.
                if (isTouchInView(touchX, touchY, gongView.conversionPromptView)) {
                    entity = JiuGongDescriptions.create(data.getGongType());
                } else if (isTouchInView(touchX, touchY, doorView)) {
                    entity = DoorInfoFactory.create(data.getBaMen());
                    if (showXingMenLiuQin && data.baMenLiuQinShiShen != null) {
                        liuQinEntity = TenGodDescriptions.create(data.baMenLiuQinShiShen);
                    }
                } else if (isTouchInView(touchX, touchY, starView)) {
                    entity = StarDetailFactory.create(data.getJiuXing());
                    if (showXingMenLiuQin && data.jiuXingLiuQinShiShen != null) {
                        liuQinEntity = TenGodDescriptions.create(data.jiuXingLiuQinShiShen);
                    }
                } else if (isTouchInView(touchX, touchY, gongView.baShenView)) {
                    entity = BaShenInfoFactory.create(data.getBaShen());
                } else if (isTouchInView(touchX, touchY, tianGanView)) {
                    entity = TianGanInfo.create(data.getTianPanGan());
                    if (showLiuQin && data.tianPanGanLiuQinShiShen != null) {
                        liuQinEntity = TenGodDescriptions.create(data.tianPanGanLiuQinShiShen);
                    }
                    if (data.xunShouDunGan == data.getTianPanGan()) {
                        xunShouGan = data.getTianPanGanStr();
                    }
                } else if (hasShownText(gongView.tianPanJiGanView) && isTouchInView(touchX, touchY, gongView.tianPanJiGanView)) {
                    entity = TianGanInfo.create(data.getTianPanJiGan());
                    if (showLiuQin && data.tianPanjiGanLiuQinShiShen != null) {
                        liuQinEntity = TenGodDescriptions.create(data.tianPanjiGanLiuQinShiShen);
                    }
                    if (data.xunShouDunGan == data.getTianPanJiGan()) {
                        xunShouGan = data.getTianPanJiGanStr();
                    }
                } else if (isTouchInView(touchX, touchY, diGanView)) {
                    entity = TianGanInfo.create(data.getDiPanGan());
                    if (showLiuQin && data.diPanGanLiuQinShiShen != null) {
                        liuQinEntity = TenGodDescriptions.create(data.diPanGanLiuQinShiShen);
                    }
                    if (data.xunShouDunGan == data.getDiPanGan()) {
                        xunShouGan = data.getDiPanGanStr();
                    }
                } else if (hasShownText(gongView.diPanJiGanView) && isTouchInView(touchX, touchY, gongView.diPanJiGanView)) {
                    // In kuo nang mode this slot holds the kuo nang door instead of a stem.
                    if (!juConfig.isKuoNangOnly()) {
                        entity = TianGanInfo.create(data.getDiPanJiGan());
                        if (showLiuQin && data.diPanjiGanLiuQinShiShen != null) {
                            liuQinEntity = TenGodDescriptions.create(data.diPanjiGanLiuQinShiShen);
                        }
                        if (data.xunShouDunGan == data.getDiPanJiGan()) {
                            xunShouGan = data.getDiPanJiGanStr();
                        }
                    } else {
                        entity = DoorInfoFactory.create(data.getBaMenKuoNang());
                        if (showXingMenLiuQin && data.baMenKuoNangLiuQinShiShen != null) {
                            liuQinEntity = TenGodDescriptions.create(data.baMenKuoNangLiuQinShiShen);
                        }
                    }
                } else {
                    // The ma kong region opens its own dialog and returns. The yin gan slot reacts
                    // only when it holds exactly one character.
                    if (isTouchInView(touchX, touchY, gongView.kongWangView) && (data.isMaXing || data.isKongWang)) {
                        showMaXingKongWang(data);
                        return;
                    }
                    if (hasShownText(gongView.yinGanZhiView) && gongView.yinGanZhiView.getText().length() == 1
                            && isTouchInView(touchX, touchY, gongView.yinGanZhiView)) {
                        entity = TianGanInfo.create(data.getYinGan());
                    }
                }
                List<CZShowMoreDataEntity> list = new ArrayList<>();
                addIfValid(list, entity);
                addIfValid(list, liuQinEntity);
                // When the touched stem is the xun shou dun gan, a JIA entry is added, retitled
                // with a formatted string containing that stem's text.
                if (xunShouGan != null) {
                    CZShowMoreDataEntity xunShouEntity = TianGanInfo.create(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
                    if (xunShouEntity != null) {
                        xunShouEntity.title = getContext().getString(2131756493, xunShouGan);
                        addIfValid(list, xunShouEntity);
                    }
                }
                if (!list.isEmpty()) {
                    ShowMoreDialog.show(getContext(), list);
                } else {
                    showGongDetail(data);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Opens a dialog for a hexagram name from the cached table; unknown names open nothing.
         * The dialog is 92% of the screen width, and its scroll area is 78% of the screen height.
         * Sections with empty text are not added. The image, if decoded, sits between the title
         * section and tuZhong.
         */
        public final void showGuaDialog(String title, String guaName) {
            if (ClickGuard.shouldIgnore(getContext())) {
                return;
            }
            GuaInfo info = findGuaInfo(guaName);
            if (info == null) {
                return;
            }
            Context context = getContext();
            int padding = DensityUtils.dp2px(context, 16.0f);
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            int dialogWidth = (int) (widthPixels * 0.92f);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(DensityUtils.dp2px(context, 8.0f));
            root.setBackground(background);
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(padding, DensityUtils.dp2px(context, 10.0f), padding, DensityUtils.dp2px(context, 8.0f));
            TextView titleLabel = new TextView(context);
            titleLabel.setText(title + "·" + getLocalizedField(info, "name", info.name));
            titleLabel.setTextColor(Color.parseColor("#111111"));
            titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0f);
            titleLabel.setTypeface(Typeface.DEFAULT_BOLD);
            titleLabel.setSingleLine(false);
            header.addView(titleLabel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            ImageView closeButton = new ImageView(context);
            closeButton.setImageResource(2131230849);
            closeButton.setPadding(DensityUtils.dp2px(context, 10.0f), DensityUtils.dp2px(context, 10.0f),
                    DensityUtils.dp2px(context, 10.0f), DensityUtils.dp2px(context, 10.0f));
            header.addView(closeButton, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 40.0f),
                    DensityUtils.dp2px(context, 40.0f)));
            root.addView(header);
            ScrollView scrollView = new ScrollView(context);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, 0, padding, padding);
            scrollView.addView(content);
            root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (heightPixels * 0.78f)));
            addLabelRow(content, 2131756553, getLocalizedField(info, "guaCi", info.guaCi));
            addLabelRow(content, 2131756557, getLocalizedField(info, "xiangCi", info.xiangCi));
            addLabelRow(content, 2131756551, getLocalizedField(info, "canZhu", info.canZhu));
            addLabelRow(content, 2131756555, info.title);
            Bitmap bitmap = loadGuaImage(info.image);
            if (bitmap != null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(bitmap);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtils.dp2px(context, 8.0f);
                params.bottomMargin = DensityUtils.dp2px(context, 12.0f);
                content.addView(imageView, params);
            }
            addLabelRow(content, 2131756556, info.tuZhong);
            addLabelRow(content, 2131756552, info.gaiLun);
            addLabelRow(content, 2131756558, info.xiangJie);
            closeButton.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded white background of root show
                // its corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            Window shownWindow = dialog.getWindow();
            if (shownWindow != null) {
                // The width is set after show(), so it replaces the window size the dialog had
                // when shown.
                shownWindow.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        /**
         * Needs at least 12 di zhi entries and reads the one at diZhi.value, so the list must be
         * ordered by di zhi value. Any missing part gives "" and leaves the label empty, which
         * frees it for fillGanTags. Tapping the text opens the di zhi explanation.
         */
        public final CharSequence buildDiZhiText(CZJuStaticDatas.CZDiZhi diZhi, boolean vertical) {
            CZJuDataEntity ju = juData;
            if (ju != null && ju.getGongDiZhiDatas() != null && juData.getGongDiZhiDatas().size() >= 12) {
                CZGongDiZhiEntity entity = juData.getGongDiZhiDatas().get(diZhi.value);
                if (entity != null && entity.diPanDiZhi != null && entity.renPanDiZhi != null && entity.yueJiang != null
                        && entity.shenJiang != null && entity.jianChu != null) {
                    int jianChuColor = Color.parseColor("#666666");
                    boolean wuXingEnabled = juConfig.isWuXingColorShow();
                    int diPanColor;
                    if (wuXingEnabled && entity.diPanDiZhi.getWuXing() != null) {
                        diPanColor = ColorResolver.getColor(getContext(), entity.diPanDiZhi.getWuXing().color);
                    } else {
                        diPanColor = jianChuColor;
                    }
                    int renPanColor;
                    if (wuXingEnabled && entity.renPanDiZhi.getWuXing() != null) {
                        renPanColor = ColorResolver.getColor(getContext(), entity.renPanDiZhi.getWuXing().color);
                    } else {
                        renPanColor = jianChuColor;
                    }
                    int shenJiangColor;
                    if (wuXingEnabled && entity.shenJiang.getWuXing() != null) {
                        shenJiangColor = ColorResolver.getColor(getContext(), entity.shenJiang.getWuXing().color);
                    } else {
                        shenJiangColor = jianChuColor;
                    }
                    if (wuXingEnabled && entity.jianChu.getWuXing() != null) {
                        jianChuColor = ColorResolver.getColor(getContext(), entity.jianChu.getWuXing().color);
                    }
                    String yueJiangName = ChineseTextTranslator.translate(getContext(), entity.yueJiang.getName());
                    String shenJiangName = ChineseTextTranslator.translate(getContext(), entity.shenJiang.getSimpleName());
                    String jianChuName = ChineseTextTranslator.translate(getContext(), entity.jianChu.getName());
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Vertical groups are: earth di zhi | yue jiang | ren pan di zhi with shen
                    // jiang | jian chu. Extra line height after the last character of each of the
                    // first three groups separates them. Yue jiang takes the ren pan color.
                    if (vertical) {
                        appendColoredChars(builder, entity.diPanDiZhi.name, diPanColor);
                        int firstBreak = builder.length() - 1;
                        appendColoredChars(builder, yueJiangName, renPanColor);
                        int secondBreak = builder.length() - 1;
                        appendColoredChars(builder, entity.renPanDiZhi.name, renPanColor);
                        appendColoredChars(builder, shenJiangName, shenJiangColor);
                        int thirdBreak = builder.length() - 1;
                        appendColoredChars(builder, jianChuName, jianChuColor);
                        List<Integer> breaks = new ArrayList<>();
                        breaks.add(firstBreak);
                        breaks.add(secondBreak);
                        breaks.add(thirdBreak);
                        applyLineHeightSpans(builder, breaks);
                    } else {
                        // Horizontal form: earth di zhi, then yue jiang with spaces around it,
                        // then ren pan di zhi joined to shen jiang, then a space and jian chu.
                        appendColoredText(builder, entity.diPanDiZhi.name, diPanColor);
                        appendColoredText(builder, " " + yueJiangName + " ", renPanColor);
                        appendColoredText(builder, entity.renPanDiZhi.name, renPanColor);
                        appendColoredText(builder, shenJiangName, shenJiangColor);
                        appendColoredText(builder, " " + jianChuName, jianChuColor);
                    }
                    if (builder.length() > 0) {
                        builder.setSpan(createClickableSpan(() -> onDiZhiClick(entity)), 0, builder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return builder;
                }
            }
            return "";
        }

        /**
         * One UTF-16 char per line: "AB" becomes "A\nB".
         */
        public final String toVerticalText(String text) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(ch);
            }
            return builder.toString();
        }

        /**
         * One code point per line, keeping existing line breaks: "AB\nC" becomes "A\nB\nC". A line
         * break starts a fresh line, so no extra break is added after it.
         */
        public final String toVerticalTextKeepLines(String text) {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            boolean lineStarted = false;
            while (i < text.length()) {
                int codePoint = text.codePointAt(i);
                if (codePoint == '\n') {
                    builder.append('\n');
                    i += Character.charCount(codePoint);
                    lineStarted = false;
                    continue;
                }
                if (lineStarted) {
                    builder.append('\n');
                }
                builder.appendCodePoint(codePoint);
                i += Character.charCount(codePoint);
                lineStarted = true;
            }
            return builder.toString();
        }

        public final GuaInfo findGuaInfo(String name) {
            return loadGuaInfos(getContext()).get(name);
        }

        /**
         * Pattern list for one gong's stems, in this order: main pair, tian ji gan with earth
         * stem, heaven stem with di ji gan, both ji gans. Fei pan or kuo nang gongs get only the
         * main pair. collectGeJuPairs pairs these with geJuPatterns by position.
         */
        public final List<CZShowMoreDataEntity> collectTianDiPatterns(CZGongDataEntity data) {
            ArrayList<CZShowMoreDataEntity> list = new ArrayList<>();
            if (data.isFeiPanOrKuoNang()) {
                addIfNotNull(list, SellaTecPatterns.tianGanPairVariantPattern(data.getTianPanGan(), data.getDiPanGan(),
                        data.getTianPanGanStr(), data.getDiPanGanStr()));
                return list;
            }
            addIfNotNull(list, SellaTecPatterns.tianGanPairVariantPattern(data.getTianPanGan(), data.getDiPanGan(),
                    data.getTianPanGanStr(), data.getDiPanGanStr()));
            if (data.getTianPanJiGanStr() != null) {
                addIfNotNull(list, SellaTecPatterns.tianGanPairVariantPattern(data.getTianPanJiGan(), data.getDiPanGan(),
                        data.getTianPanJiGanStr(), data.getDiPanGanStr()));
            }
            if (data.getDiPanJiGanStr() != null) {
                addIfNotNull(list, SellaTecPatterns.tianGanPairVariantPattern(data.getTianPanGan(), data.getDiPanJiGan(),
                        data.getTianPanGanStr(), data.getDiPanJiGanStr()));
            }
            if (data.getTianPanJiGanStr() != null && data.getDiPanJiGanStr() != null) {
                addIfNotNull(list, SellaTecPatterns.tianGanPairVariantPattern(data.getTianPanJiGan(), data.getDiPanJiGan(),
                        data.getTianPanJiGanStr(), data.getDiPanJiGanStr()));
            }
            return list;
        }

        public final CharSequence buildLeftTitle(CZGongDataEntity data) {
            List<ShowMorePair> pairs = collectGeJuPairs(data);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendPairs(builder, pairs, Color.parseColor("#222222"), 2);
            return builder;
        }

        /**
         * Pattern i is paired with detail i by index. When the details run out, the pattern itself
         * opens on click. Pairs with an invalid side are dropped.
         */
        public final List<ShowMorePair> collectGeJuPairs(CZGongDataEntity data) {
            List<ShowMorePair> pairs = new ArrayList<>();
            CZJuDataEntity ju = juData;
            List<CZShowMoreDataEntity> patterns = SellaTecPatterns.geJuPatterns(data, ju.baZi, ju);
            List<CZShowMoreDataEntity> details = collectTianDiPatterns(data);
            for (int i = 0; i < patterns.size(); i++) {
                CZShowMoreDataEntity pattern = patterns.get(i);
                CZShowMoreDataEntity detail = i < details.size() ? details.get(i) : pattern;
                if (isValidEntity(pattern) && isValidEntity(detail)) {
                    pairs.add(new ShowMorePair(pattern, detail, false));
                }
            }
            return pairs;
        }

        /**
         * The header text differs for empty and non-empty results. Entries follow on the same run,
         * separated by single spaces.
         */
        public final CharSequence buildRightText(CZGongDataEntity data) {
            List<ShowMorePair> pairs = collectNotePairs(data);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int textColor = Color.parseColor("#222222");
            if (pairs.isEmpty()) {
                builder.append(getContext().getString(2131756496));
                builder.setSpan(new ForegroundColorSpan(textColor), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(getContext().getString(2131756495));
                builder.setSpan(new ForegroundColorSpan(textColor), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                appendPairs(builder, pairs, textColor, 0);
            }
            return builder;
        }

        public final List<ShowMorePair> collectNotePairs(CZGongDataEntity data) {
            List<ShowMorePair> pairs = new ArrayList<>();
            CZJuDataEntity ju = juData;
            for (CZShowMoreDataEntity entity : SellaTecPatterns.extraPatterns(data, ju.baZi, ju)) {
                if (isValidEntity(entity)) {
                    pairs.add(new ShowMorePair(entity, entity, true));
                }
            }
            return pairs;
        }

        public final void addIfValid(List<CZShowMoreDataEntity> list, CZShowMoreDataEntity entity) {
            if (entity != null && entity.getTitle() != null && !entity.getTitle().isEmpty()
                    && entity.getContent() != null && !entity.getContent().isEmpty()) {
                list.add(entity);
            }
        }

        public final void addIfNotNull(List<CZShowMoreDataEntity> list, CZShowMoreDataEntity entity) {
            if (entity != null) {
                list.add(entity);
            }
        }

        /**
         * Returns the zhHant value for key only when the resource flag is set and the item has a
         * zhHant object. A missing key also falls back.
         */
        public final String getLocalizedField(GuaInfo info, String key, String fallback) {
            if (info.zhHant != null && getResources().getBoolean(R.bool.cz_show_zhhant)) {
                return info.zhHant.optString(key, fallback);
            }
            return fallback;
        }

        /**
         * "大白" counts as no text.
         */
        public final boolean hasShownText(TextView label) {
            String text = label.getText().toString();
            return !text.isEmpty() && !"大白".equals(text);
        }

        // touch test in screen coordinates with a small slop around the view
        public final boolean isTouchInView(float x, float y, View view) {
            boolean inside = false;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int slop = DensityUtils.dp2px(getContext(), 3.0f);
                int left = location[0];
                if (x >= left - slop && x <= left + view.getWidth() + slop) {
                    int top = location[1];
                    if (y >= top - slop && y <= top + view.getHeight() + slop) {
                        inside = true;
                    }
                }
            }
            return inside;
        }

        // perLine > 0 wraps after that many entries; inline entries show only their title
        public final void appendPairs(SpannableStringBuilder builder, List<ShowMorePair> pairs, int color, int perLine) {
            // Example with perLine 2 and entries A to D: "A   B\nC   D". With perLine 0, all
            // entries stay on one run separated by single spaces. Entries that fail validation are
            // skipped and do not count.
            int count = 0;
            for (ShowMorePair pair : pairs) {
                if (isValidEntity(pair.first) && isValidEntity(pair.second)) {
                    if (count > 0) {
                        if (perLine > 0 && count >= perLine) {
                            builder.append('\n');
                            count = 0;
                        } else {
                            builder.append(perLine > 0 ? "   " : " ");
                        }
                    }
                    int start = builder.length();
                    if (pair.inlineStyle) {
                        builder.append(ChineseTextTranslator.translate(getContext(), pair.first.getTitle())).append('；');
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new BoldSpan(), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        int titleStart = builder.length();
                        builder.append(ChineseTextTranslator.translate(getContext(), pair.first.getTitle())).append(':');
                        builder.setSpan(new StyleSpan(Typeface.BOLD), titleStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new BoldSpan(), titleStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(ChineseTextTranslator.translate(getContext(), pair.first.getContent()));
                    }
                    builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(createClickableSpan(() -> onPairClick(pair)), start, builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    count++;
                }
            }
        }

        public final void appendColoredText(SpannableStringBuilder builder, String text, int color) {
            if (text == null || text.isEmpty()) return;
            int start = builder.length();
            builder.append(text);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // appends each code point on its own line
        public final void appendColoredChars(SpannableStringBuilder builder, String text, int color) {
            // Null text adds nothing. An empty builder gets no leading newline.
            if (text == null) return;
            int i = 0;
            while (i < text.length()) {
                int codePoint = text.codePointAt(i);
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                int start = builder.length();
                builder.append(new String(Character.toChars(codePoint)));
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += Character.charCount(codePoint);
            }
        }

        // centers the visible children of the gong content inside the gong view
        public final void layoutGongContent(CZGongDataView gongView) {
            // Finds the bounding box of the visible, non-empty children and shifts the content by
            // translation so that box sits centered. Nothing moves when no child qualifies.
            // Translation leaves the layout untouched, so this is reapplied on every onLayout.
            View content = gongView.getChildAt(0);
            if (!(content instanceof ViewGroup)) {
                return;
            }
            ViewGroup group = (ViewGroup) content;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getWidth() != 0 && child.getHeight() != 0) {
                    left = Math.min(left, child.getLeft());
                    top = Math.min(top, child.getTop());
                    right = Math.max(right, child.getRight());
                    bottom = Math.max(bottom, child.getBottom());
                }
            }
            if (left == Integer.MAX_VALUE) {
                return;
            }
            float offsetX = (gongView.getWidth() - (right - left)) / 2.0f;
            float offsetY = (gongView.getHeight() - (bottom - top)) / 2.0f;
            content.setTranslationX(offsetX - left);
            content.setTranslationY(offsetY - top);
        }

        public final void alignGongView(CZGongDataView gongView, int height) {
            View content = gongView.getChildAt(0);
            // Centers the content vertically within height by translation. content.getTop() is
            // subtracted because translation applies on top of the laid-out position.
            content.setTranslationY((height - content.getHeight()) / 2.0f - content.getTop());
        }

        /**
         * columnWidth * height / width, rounded. For example, 72 * 432 / 432 = 72 and 72 * 540 /
         * 432 = 90.
         */
        public final int scaleHeight(int width, int height) {
            return Math.round((float) columnWidth * height / width);
        }

        public final String nullToEmpty(String value) {
            return value == null ? "" : value;
        }

    }

    public final GongBoardView gongBoard;

    public CZSuperGongView(Context context) {
        this(context, null);
    }

    public CZSuperGongView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CZSuperGongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The board keeps its own measured height instead of stretching to fill the viewport.
        setFillViewport(false);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        gongBoard = new GongBoardView(context);
        addView(gongBoard, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public void bindData(CZGongDataEntity data, CZJuDataEntity juDataEntity, CZJuShiConifgEntity config) {
        gongBoard.bindData(data, juDataEntity, config);
        // Each bind starts at the top, since the content height may have changed.
        scrollTo(0, 0);
    }
}
