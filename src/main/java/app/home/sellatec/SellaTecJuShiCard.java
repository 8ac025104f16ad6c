/*
 * Builds a 玄空 nine-star card on top of CZJuShiPanel. It shows a 3×3 palace grid where each palace
 * holds six star rings (山, 向, 宅运, 流运, 年, 月), plus a nine-year strip and a twelve-month strip based
 * on solar terms. The user must pick one of the 24 mountains, and pick a 20-year cycle either
 * directly or from a year; computeAndShow refuses to run until both are set. It then calls
 * recalculate, which derives the house, mountain and facing rings and the title and ends in
 * rebuildYearRow. rebuildYearRow redraws both strips and calls refreshGrids, which computes the
 * three time rings from currentYear and monthIndex and writes all six rings into monthCells. Stars
 * are 0-based indexes into the STAR_* tables, and ring positions are palace indexes into
 * PALACE_TRIGRAMS, with 4 as the centre.
 */
package app.home.sellatec;

import app.channel.AppHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.sellatec.chart.SellaTecDateUtil;

import com.nlf.calendar.LunarYear;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZRoundSmallBtnView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.dialog.ShowMoreDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import picker.JuShuDialog;
import picker.PickerDialogs;

public class SellaTecJuShiCard extends CZJuShiPanel {
   /**
    * Palace indexes in on-screen order, read row by row from the top left; with PALACE_TRIGRAMS
    * this puts 巽 离 坤 on top, 震 中 兑 in the middle and 艮 坎 乾 at the bottom.
    */
   public static final int[] PALACE_ORDER = new int[] { 3, 8, 1, 2, 4, 6, 7, 0, 5 };
   /**
    * One flag per DIRECTIONS_24 index, read by isPalaceFavourable; recalculate flies a ring
    * forwards when the flag is true and backwards when it is false.
    */
   public static final boolean[] PALACE_FAVOURABLE = new boolean[] {
      true, false, false, false, true, true, true, false, false,
      false, true, true, true, false, false, false, true, true,
      true, false, false, false, true, true
   };
   /**
    * Indexed by palace, which is the index space of every ring array, so ring position 4 is always
    * the centre palace.
    */
   public static final String[] PALACE_TRIGRAMS = new String[] { "坎", "坤", "震", "巽", "中", "乾", "兑", "艮", "离" };
   /**
    * An index 0–23 here is the sitting mountain kept in directionIndex; the facing is the entry
    * twelve places on, and each run of three (0–2, 3–5, …) shares one palace through
    * getTrigramIndex.
    */
   public static final String[] DIRECTIONS_24 = new String[] {
      "壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳",
      "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥"
   };
   /**
    * All STAR_* tables are indexed by the same 0-based star, so star n is shown to the user as the
    * number n+1.
    */
   public static final String[] STAR_NAMES = new String[] { "一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫" };
   public static final String[] STAR_ATTRIBUTES = new String[] { "贪狼", "巨门", "禄存", "文曲", "廉贞", "武曲", "破军", "左辅", "右弼" };
   public static final String[] STAR_ELEMENTS = new String[] { "水", "土", "木", "木", "土", "金", "金", "土", "火" };
   public static final String[] STAR_DESCRIPTIONS = new String[] {
      "一白贪狼属水，对应坎卦，主官名、事业、流动及中男。得令偏重名望，失令须留意人际与财务波动；水位、鱼缸等是其家居取象。耳、肾等仅为传统身体象意，不能据此判断疾病。",
      "二黑巨门属土，对应坤卦，象征母亲、承载与积聚。得令可取稳固之象，失令则有病符之名；阴暗、潮湿与杂物堆积是相关环境取象，不能仅凭飞星判断健康。",
      "三碧禄存属木，对应震卦，主竞争、口才与是非。得令可取表达之长，失令须留意口舌争执；旧书、枯木及破损木器是相关峦头，仍要看宫位是否被实际环境催动。",
      "四绿文曲属木，对应巽卦，主文昌、读书、艺术及生长之象。得令偏重才学与表达，失令须留意情感关系失衡；图书、木家具及新鞋是其家居取象。",
      "五黄廉贞属土，居九宫中央。得令有居中掌权之象，失令须审慎辨别；临门、床等常用位置时，还要结合实际峦头，不能单凭五黄落宫推断灾病。",
      "六白武曲属金，对应乾卦，象征父亲、权力、规制与金属。与一白、八白并称财星，得令偏重财与事业，失令则有损耗之象；钟、金器及金属器物是其家居取象。",
      "七赤破军属金，对应兑卦，主口才、传播、歌唱，也与金属利器相关。得令偏重表达行业，失令须留意口舌、冲突与损耗；尖利器物是环境取象，不代表必然发生事故。",
      "八白左辅属土，对应艮卦，主少男、田宅与积累。八运得令时有财与田产之象；进入九运后须重新辨别旺衰，不能把八运的吉断照搬到当前流年。",
      "九紫右弼属火，对应离卦，主喜庆、名望、情感与炉灶。得令偏重人缘与显现，火气过旺或失令时须审慎；双九之象也要结合峦头与实际用途。"
   };
   /**
    * Labels of the six cells in a palace, in the same order as the row argument used by
    * createCell, bindCell and showStarDetail.
    */
   public static final String[] ZHI_LABELS = new String[] { "山", "向", "宅运", "流运", "年", "月" };
   public static final String[] LUCK_CYCLE_NAMES = new String[] { "一运", "二运", "三运", "四运", "五运", "六运", "七运", "八运", "九运" };
   /**
    * Star text views addressed as [palace][row]; createCell fills the array while the grid is
    * built, and refreshGrids writes into it.
    */
   public final TextView[][] monthCells = new TextView[9][6];
   public TextView titleView2;
   public TextView descriptionView;
   public TextView luckCycleView;
   public TextView directionView;
   /**
    * Both indexes stay at -1 until a picker sets them, and computeAndShow checks them before
    * anything is calculated.
    */
   public int luckCycleIndex = -1;
   public int directionIndex = -1;
   /**
    * Set by the header's segmented control (second segment) and read only by recalculate, so a
    * switch takes effect on the next computeAndShow.
    */
   public boolean useChongXing;
   /**
    * Each ring holds nine star indexes by palace. yearRing, primaryRing and secondaryRing come
    * from recalculate; yearPalaces, monthPalaces and dayPalaces come from refreshGrids and hold
    * the flowing-cycle, annual and monthly rings respectively.
    */
   public int[] yearRing;
   public int[] primaryRing;
   public int[] secondaryRing;
   public int[] yearPalaces;
   public int[] monthPalaces;
   public int[] dayPalaces;
   public JuShuDialog luckCyclePicker;
   public JuShuDialog directionPicker;
   public JuShuDialog yearPicker;
   /**
    * currentYear is the highlighted year that drives the time rings, centerYear is the middle of
    * the nine-year strip, and selectedYear only remembers the year picker's last choice.
    */
   public int currentYear;
   public int centerYear;
   /**
    * Month index from 寅 (0) to 丑 (11), the same scale that getBranchIndex returns.
    */
   public int monthIndex;
   public LinearLayout yearRow;
   public LinearLayout monthRow;
   public int selectedYear;

   /**
    * All views are built here, but nothing is calculated until computeAndShow, so the palace
    * cells, the description and both strips start empty.
    */
   public SellaTecJuShiCard(Context context, ViewGroup semicolonLocation, FragmentManager fragmentManager) {
      super(context, semicolonLocation, "HomeFragment_JUCONFIG", context.getString(2131755868), fragmentManager);
      this.initViews();
   }

   /**
    * Rearranges the inherited date-select area and attaches this card's header and body;
    * titleView2, yearRow, monthRow, descriptionView and monthCells only exist after this runs.
    */
   public final void initViews() {
      // The date-select area gets a fixed 50dp height and no padding, so the inserted header sets
      // its look.
      this.mDateSelectLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.dp(50)));
      this.mDateSelectLayout.setPadding(0, 0, 0, 0);
      Calendar calendar = Calendar.getInstance();
      // The three year fields all start at the year whose 立春 opens the current month.
      this.centerYear = this.getLichunYear(calendar);
      this.currentYear = this.centerYear;
      this.selectedYear = this.currentYear;
      // The month comes from today's lunar month branch; in a 丑 month this gives 11, while
      // centerYear has already stepped back one year.
      this.monthIndex = this.getBranchIndex(new Date());
      this.mHeadTitle.setText(SellaTecDateUtil.formatDateWithLunar(calendar.getTime()));
      // The header is inserted in front of the inherited segmented control, inside that control's
      // own parent.
      SegmentedView segmentedView = this.mDateSelectView.findViewById(2131296914);
      segmentedView.applyFlatStyle();
      LinearLayout linearLayout = (LinearLayout) segmentedView.getParent();
      linearLayout.addView(this.createHeaderView(), linearLayout.indexOfChild(segmentedView));
      this.mRootView.findViewById(2131296655).setVisibility(View.GONE);
      LinearLayout linearLayout2 = this.mRootView.findViewById(2131296640);
      LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getParent();
      LinearLayout linearLayout4 = this.mRootView.findViewById(2131296639);
      // The container is moved to sit directly before its sibling in the same parent. It is then
      // shown and given the main layout.
      linearLayout3.removeView(linearLayout2);
      linearLayout3.addView(linearLayout2, linearLayout3.indexOfChild(linearLayout4));
      linearLayout2.setVisibility(View.VISIBLE);
      linearLayout2.addView(this.createMainLayout(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
   }

   @Override
   public void setToggleIcon(boolean faceUp) {
      this.mSwitchImageView.setImageResource(faceUp ? 2131230809 : 2131230807);
   }

   @Override
   public void refreshJu(boolean closePanel) {
      if (closePanel) {
         this.mJuShiShowDataView.setVisibility(View.GONE);
         this.mDateSelectView.startHelper();
         this.setToggleIcon(true);
      }
   }

   @Override
   public CZJuShiConifgEntity getJuShiConfig() {
      return this.mDateSelectView.getJuShiConifgEntity();
   }

   @Override
   public void computeAndShow(Date date, CZJuShiConifgEntity config, String juSource, boolean showResult, int jiQiType) {
      if (this.directionIndex < 0) {
         ToastUtils.showShort("请选择山向");
      } else if (this.luckCycleIndex < 0) {
         ToastUtils.showShort("请选择大运");
      } else {
         // recalculate runs before the parent's computeAndShow, so the rings, title and strips are
         // already updated when the parent runs.
         this.recalculate();
         super.computeAndShow(date, config, juSource, showResult, jiQiType);
      }
   }

   @Override
   public boolean canSave() {
      return false;
   }

   // Year whose 立春 opens the current month: 子 and 丑 months in January or February belong to the previous year.
   private int getLichunYear(Calendar calendar) {
      // Example: a January day that still lies in a 丑 month has branch index 11 ≥ 10, so year Y
      // becomes Y-1; a February day after 立春 lies in 寅 (index 0) and keeps Y. From March on, the
      // calendar year is always kept.
      int year = calendar.get(Calendar.YEAR);
      return calendar.get(Calendar.MONTH) <= Calendar.FEBRUARY && this.getBranchIndex(calendar.getTime()) >= 10 ? year - 1 : year;
   }

   public final LinearLayout createHorizontalRow() {
      LinearLayout linearLayout = new LinearLayout(this.mContext);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      return linearLayout;
   }

   public final LinearLayout createVerticalLayout() {
      LinearLayout linearLayout = new LinearLayout(this.mContext);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      return linearLayout;
   }

   /**
    * Reads the lunar month branch of the date and maps it onto 0–11 starting at 寅; a branch not
    * found in the string falls back to 0.
    */
   public final int getBranchIndex(Date date) {
      String branch = Solar.fromDate(date).getLunar().getMonthZhi();
      int index = "寅卯辰巳午未申酉戌亥子丑".indexOf(branch);
      return index < 0 ? 0 : index;
   }

   /**
    * Finds the solar term that opens the month (立春 plus two terms per month) and names the lunar
    * month in which that term falls. Month 0 uses 立春 itself, and month 3 uses the sixth term after
    * it. If the index runs off the list, the result falls back to month+1 followed by 月.
    */
   public final String getLunarMonthName(int year, int month) {
      LunarYear termList = new LunarYear(year);
      List<Double> terms = termList.getJieQiJulianDays();
      int lichunIndex = this.findLichunIndex(terms);
      int termIndex = lichunIndex + month * 2;
      return termIndex >= 0 && termIndex < terms.size() ? new Solar(terms.get(termIndex)).getLunar().getMonthInChinese() + "月" : month + 1 + "月";
   }

   /**
    * Returns the first index whose term name is 立春, or 0 when none matches; callers step two terms
    * per month from this index.
    */
   public final int findLichunIndex(List<Double> terms) {
      for (int i = 0; i < terms.size(); i++) {
         String name = new Solar(terms.get(i)).getLunar().getJieQi();
         if ("立春".equals(name)) {
            return i;
         }
      }
      return 0;
   }

   // 20-year periods counted from 1864, nine of them per 180-year cycle.
   public final int getLuckCycleOfYear(int year) {
      // Example: 2004 gives floorMod(140,180)=140 and 140/20=7, so cycle 8; 1850 gives
      // floorMod(-14,180)=166, so cycle 9. The result is always 1–9.
      return this.floorMod(year - 1864, 180) / 20 + 1;
   }

   // Annual centre star index: 6 in 1984, counting down by one each year.
   public final int getPalaceOfYear(int year) {
      // Example: 2024 gives floorMod(6-40,9)=floorMod(-34,9)=2, which is 三碧 in the centre. The
      // result is always 0–8.
      return this.floorMod(6 - (year - 1984), 9);
   }

   // The first month's centre star depends on the year's branch group; later months count down.
   public final int getMonthPalace(int year, int month) {
      // The year's branch is the second character of its 干支; a string shorter than two characters
      // is treated as 子.
      String yearGanzhi = this.getYearGanzhi(year);
      char earthBranch = yearGanzhi.length() > 1 ? yearGanzhi.charAt(1) : '子';
      int firstMonthPalace;
      if ("子午卯酉".indexOf(earthBranch) >= 0) {
         firstMonthPalace = 7;
      } else if ("寅申巳亥".indexOf(earthBranch) >= 0) {
         firstMonthPalace = 1;
      } else {
         firstMonthPalace = 4;
      }

      // Example: a 子 year starts at 7 (八白), so month 3 gives 4 (五黄). A 辰 year starts at 4, so
      // month 0 is 五黄 and month 5 is floorMod(-1,9)=8 (九紫).
      return this.floorMod(firstMonthPalace - month, 9);
   }

   public final String getYearGanzhi(int year) {
      // 1 July lies past both 立春 and the lunar new year, so the 干支 read here belongs to that
      // calendar year without ambiguity.
      Solar solar = Solar.fromYmd(year, 7, 1);
      return solar.getLunar().getYearInGanZhi();
   }

   /**
    * Non-negative remainder for a positive modulus. Java's % keeps the sign of the dividend, so -7
    * % 9 is -7, which is then lifted to 2.
    */
   public final int floorMod(int value, int modulus) {
      int result = value % modulus;
      return result < 0 ? result + modulus : result;
   }

   /**
    * Returns the three DIRECTIONS_24 indexes whose run getTrigramIndex maps to the palace with the
    * same number as the star. Star 4 (the centre) has no run, and like any value outside 0–8 it
    * gets 壬子癸.
    */
   public final int[] getSectorIndices(int sector) {
      switch (sector) {
         case 0:
            return new int[] { 0, 1, 2 };
         case 1:
            return new int[] { 15, 16, 17 };
         case 2:
            return new int[] { 6, 7, 8 };
         case 3:
            return new int[] { 9, 10, 11 };
         case 4:
         default:
            return new int[] { 0, 1, 2 };
         case 5:
            return new int[] { 21, 22, 23 };
         case 6:
            return new int[] { 18, 19, 20 };
         case 7:
            return new int[] { 3, 4, 5 };
         case 8:
            return new int[] { 12, 13, 14 };
      }
   }

   /**
    * Each run of three mountains shares a palace, and the table turns run numbers 0–7 into
    * PALACE_TRIGRAMS indexes. For example, mountain 7 (卯) is in run 2, which gives palace 2 (震).
    * The centre palace 4 is not in the table.
    */
   public final int getTrigramIndex(int directionIndex) {
      int index = directionIndex / 3;
      return new int[] { 0, 7, 2, 3, 8, 1, 6, 5 }[index];
   }

   public final String getStarPattern(int luckCycle, int primaryArrival, int secondaryArrival) {
      // luckCycle is 1-based, so the cycle's own star is luckCycle-1. Despite their names,
      // recalculate passes the mountain palace and the facing palace as the two position
      // arguments.
      int yearValue = luckCycle - 1;
      boolean primaryActive = this.primaryRing[primaryArrival] == yearValue;
      boolean secondaryActive = this.secondaryRing[secondaryArrival] == yearValue;
      boolean primaryAtSecond = this.primaryRing[secondaryArrival] == yearValue;
      boolean secondaryAtPrimary = this.secondaryRing[primaryArrival] == yearValue;
      // The checks run in order and the first match wins: each ring holds the cycle star on its
      // own side, then both on the opposite sides, then both at the facing palace, then both at
      // the mountain palace.
      if (primaryActive && secondaryActive) {
         return "旺山旺向";
      } else if (primaryAtSecond && secondaryAtPrimary) {
         return "上山下水";
      } else if (primaryAtSecond && secondaryActive) {
         return "双星到向";
      } else if (primaryActive && secondaryAtPrimary) {
         return "双星到山";
      } else {
         // The pair-sum test runs only when none of the four placements match.
         return this.isUniformPattern() ? "山向盘合十" : "常规格局";
      }
   }

   /**
    * True only if every palace pairs stars whose 0-based indexes add to 8, which is 10 in
    * displayed numbers; for example, indexes 3 and 5 show as 4 and 6.
    */
   public final boolean isUniformPattern() {
      for (int i = 0; i < 9; i++) {
         if (this.primaryRing[i] + this.secondaryRing[i] != 8) {
            return false;
         }
      }

      return true;
   }

   /**
    * showPalaceDetail passes the mountain star first and the facing star second. Any two different
    * elements are either producing or overcoming in one direction, so the final else means the
    * facing element overcomes the mountain element. Example: mountain 0 (水) with facing 2 (木)
    * gives 山生向.
    */
   public final String describeRelation(int visitingStar, int sittingStar) {
      String visitingElement = STAR_ELEMENTS[visitingStar];
      String sittingElement = STAR_ELEMENTS[sittingStar];
      String relation;
      if (visitingElement.equals(sittingElement)) {
         relation = "山向同类、五行比和";
      } else if (this.isProducing(visitingElement, sittingElement)) {
         relation = "山生向";
      } else if (this.isProducing(sittingElement, visitingElement)) {
         relation = "向生山";
      } else if (this.isOvercome(visitingElement, sittingElement)) {
         relation = "山克向";
      } else {
         relation = "向克山";
      }

      return "山" + STAR_NAMES[visitingStar] + "属" + visitingElement + "、向" + STAR_NAMES[sittingStar] + "属" + sittingElement + "，" + relation;
   }

   /**
    * Producing cycle 木→火→土→金→水→木; the check is directional, which is why describeRelation calls it
    * both ways.
    */
   public final boolean isProducing(String source, String target) {
      return "木".equals(source) && "火".equals(target)
         || "火".equals(source) && "土".equals(target)
         || "土".equals(source) && "金".equals(target)
         || "金".equals(source) && "水".equals(target)
         || "水".equals(source) && "木".equals(target);
   }

   /**
    * Overcoming cycle 木→土→水→火→金→木, also directional.
    */
   public final boolean isOvercome(String source, String target) {
      return "木".equals(source) && "土".equals(target)
         || "土".equals(source) && "水".equals(target)
         || "水".equals(source) && "火".equals(target)
         || "火".equals(source) && "金".equals(target)
         || "金".equals(source) && "木".equals(target);
   }

   public final String getCombinationNote(int primaryStar, int secondaryStar) {
      // The pair is ordered so the key does not depend on which ring a star came from. Mountain 5
      // with facing 0 becomes 1 and 6, key 16, the same key as mountain 0 with facing 5. For stars
      // 0–8 every pair with first ≤ second has its own case.
      int first = Math.min(primaryStar, secondaryStar) + 1;
      int second = Math.max(primaryStar, secondaryStar) + 1;
      switch (first * 10 + second) {
         case 11:
            return "一一：双一白。水气比和，取官名与流动之象；须辨当令及实际水形。";
         case 12:
            return "一二：中男不还乡。二黑土克一白水，坤母与坎中男的卦象可指家庭摩擦或远行，须结合实际人事。";
         case 13:
            return "一三：乍交。一白水生三碧木，兼有口舌与群体争议之象；相生不等于必吉。";
         case 14:
            return "一四：文昌与风荡。水生木，得令时利学习与科名；失令时须留意情感关系失衡。";
         case 15:
            return "一五：水象受制。五黄土克一白水，坎水受压；着重观察水位、私密空间及相应峦头。";
         case 16:
            return "一六：金水相生。六白金生一白水，乾、坎同宫，取家中男性与情感关系之象；金水过旺亦须审慎。";
         case 17:
            return "一七：金水多情。七赤金生一白水，兼取情感、口舌与水形；具体取象须依实际环境。";
         case 18:
            return "一八：土克水。八白土制一白水，坎水受制；须观察方位与水形，不把身体象意当作诊断。";
         case 19:
            return "一九：水火相遇。坎水与离火可相冲，也可借媒介相济；两星合十，须看现场水火布局。";
         case 22:
            return "二二：土气比和。双坤土主承载与积聚；须分当令、失令，并观察实际土形。";
         case 23:
            return "二三：斗牛。三碧木克二黑土，震长男与坤母有意见相左之象；流年木星叠加时，此象可能增强。";
         case 24:
            return "二四：木克土。四绿巽木克二黑坤土，可留意家庭代际关系及木土环境，不能仅凭同宫断事。";
         case 25:
            return "二五：二五交加。二黑与五黄同属土，土气偏重；要看是否临门、床等常用位置及相应峦头。";
         case 26:
            return "二六：土生金。二黑坤土生六白乾金，可观察家人协作与土金环境；相生不等于必吉。";
         case 27:
            return "二七：土生金。二黑坤土生七赤兑金，兼取口才与金属之象；具体吉凶仍须辨星运。";
         case 28:
            return "二八：双土同宫。二黑坤土与八白艮土比和，关注田宅、积聚及两星旺衰；二八不能误作土生金。";
         case 29:
            return "二九：火生土。九紫火生二黑土，火土偏旺时须观察实际火形，不据此评断品性或健康。";
         case 33:
            return "三三：木气叠加。双三碧有竞争、争执之象；枯木、旧书等木形峦头可加强其作用。";
         case 34:
            return "三四：双木同宫。震木与巽木相聚，兼取群体、人际与木气偏旺；若再逢五黄，须另辨叠星关系。";
         case 35:
            return "三五：木克土。三碧木与五黄土交会，兼见竞争与土气受制；先看该宫是否为门、床或常用区域。";
         case 36:
            return "三六：金克木。六白乾金克三碧震木，取长辈、规则与竞争间的冲突之象，不能据此预测伤病。";
         case 37:
            return "三七：金木相克。三碧与七赤均主口舌，叠加时须留意争议，并结合实际人事。";
         case 38:
            return "三八：木克土。三碧木克八白艮土，少男活动方位可作为观察重点，不据此预测意外。";
         case 39:
            return "三九：木火通明。三碧木生九紫火，兼取才智、显露与急躁之象；须看两星旺衰。";
         case 44:
            return "四四：双四绿。文曲木星叠加，若又有大量木形物件催动，木气可能偏盛，不宜一概判吉。";
         case 45:
            return "四五：木克土。四绿巽木与五黄土相遇，须辨宫位用途及相应木土峦头。";
         case 46:
            return "四六：金克木。六白乾金克四绿巽木，可取关系紧张之象；须看实际人事，不据此断定婚姻结果。";
         case 47:
            return "四七：金克木。七赤兑金克四绿巽木，须留意金属利器与木形物件的环境组合。";
         case 48:
            return "四八：木克土。四绿巽木制八白艮土，少男活动方位可作为观察重点，不能据此判断健康。";
         case 49:
            return "四九：风吹火动。四绿木生九紫火，兼有木火通明与风火偏旺之象；要看实际火形与用途。";
         case 55:
            return "五五：双五黄。土气比和，须先辨当令、宫位用途及周围峦头，不把双星叠加视作必然灾象。";
         case 56:
            return "五六：土生金。五黄土生六白金，得令时可取权势与田产之象，失令则须审慎；相生不等于必吉。";
         case 57:
            return "五七：土金相遇。五黄土与七赤金兼取饮食、口舌与损耗；若再叠九紫火，还须另辨火土关系。";
         case 58:
            return "五八：双土同宫。五黄与八白均属土，兼取田宅与少男之象；须辨旺衰及现场形势。";
         case 59:
            return "五九：火生土。九紫火可生五黄土，火形可能加强土气；要看常用位置和实际火源。";
         case 66:
            return "六六：双六白。金气比和，兼取乾卦、权力与金属之象；须辨当令及金形催动。";
         case 67:
            return "六七：交剑。六白、七赤同属金，双金偏旺可取竞争冲突之象；须看金属利器等峦头。";
         case 68:
            return "六八：富比陶朱。八白土生六白金，兼取财与积累之象；仍须结合所处运势、山向和环境。";
         case 69:
            return "六九：火烧天门。九紫火克六白乾金，兼取长辈与火形冲突之象，不据此预测伤病或事故。";
         case 77:
            return "七七：双七赤。兑金与口才之象叠加，兼有表达与口舌两面；吉凶随七赤旺衰而变。";
         case 78:
            return "七八：土生金。八白土生七赤金，兼取财与置业；不能把八运吉断照搬到所有年份。";
         case 79:
            return "七九：火克金。七赤与九紫相遇，若再叠二黑，须格外留意火形；仅凭七九不足以断火灾。";
         case 88:
            return "八八：双八白。八运得令时主田宅与人丁；进入九运后须重新衡量旺衰。";
         case 89:
            return "八九：土火相生。以婚喜、财与显现为象，九紫火形不能过旺，吉凶须结合所处运势。";
         case 99:
            return "九九：火曜连珠。双九紫主名望与喜庆，也须留意尖角等火形偏旺；须分当令与实际峦头。";
         default:
            return "此组星象须结合九星五行、旺衰与实际峦头判断。";
      }
   }

   public final void recalculate() {
      // index is the 1-based cycle; the house ring puts that cycle's star in the centre and always
      // flies forward.
      int index = this.luckCycleIndex + 1;
      this.yearRing = this.computeRing(index - 1, false);
      // Mountain and facing lie twelve mountains apart. For example, 子 (1) faces 午 (13), and their
      // palaces are 坎 (0) and 离 (8).
      int primaryArrival = this.directionIndex;
      int secondaryArrival = (this.directionIndex + 12) % 24;
      int primarySector = this.getTrigramIndex(primaryArrival);
      int secondarySector = this.getTrigramIndex(secondaryArrival);
      // The house-ring stars in the mountain palace and the facing palace become the centre stars
      // of the mountain ring and the facing ring.
      int primaryStar = this.yearRing[primarySector];
      int secondaryStar = this.yearRing[secondarySector];
      // The flight direction is taken from the unreplaced star, so it is decided before the 替卦
      // replacement below; moving these lines after it would change which rings fly backwards.
      boolean primaryFavourable = this.isPalaceFavourable(primaryStar, this.directionIndex);
      boolean secondaryFavourable = this.isPalaceFavourable(secondaryStar, secondaryArrival);
      if (this.useChongXing) {
         primaryStar = this.mapPalace(primaryStar, this.directionIndex);
         secondaryStar = this.mapPalace(secondaryStar, secondaryArrival);
      }

      // An unfavourable flag makes the ring fly backwards.
      this.primaryRing = this.computeRing(primaryStar, !primaryFavourable);
      this.secondaryRing = this.computeRing(secondaryStar, !secondaryFavourable);
      // The title joins mountain, facing, cycle, method and the pattern name from getStarPattern.
      this.titleView2
         .setText(
            "玄空："
               + DIRECTIONS_24[this.directionIndex]
               + "山"
               + DIRECTIONS_24[secondaryArrival]
               + " "
               + LUCK_CYCLE_NAMES[this.luckCycleIndex]
               + "宅 "
               + (this.useChongXing ? "挨星替卦" : "挨星下卦")
               + " "
               + this.getStarPattern(index, primarySector, secondarySector)
         );
      // true leaves monthIndex untouched; rebuildYearRow also redraws both strips and writes the
      // new rings into the grid through refreshGrids.
      this.rebuildYearRow(true);
   }

   // Replacement star used when 替卦 is selected.
   public final int mapPalace(int star, int direction) {
      // The centre star has no run of mountains, so it is kept as it is.
      if (star == 4) {
         return star;
      } else {
         // Otherwise the mountain's position in its run (direction % 3) selects one of the star's
         // three mountains, and the switch maps that mountain index to a replacement. Example:
         // star 1 with mountain 7 (卯, position 1) looks up 16 and gets 1. Every mapped result is
         // one of stars 0, 1, 5, 6 or 8.
         int sector = this.getSectorIndices(star)[direction % 3];
         switch (sector) {
            case 0:
            case 7:
            case 8:
            case 15:
            case 16:
               return 1;
            case 1:
            case 2:
            case 6:
            case 17:
               return 0;
            case 3:
            case 4:
            case 12:
            case 19:
            case 20:
               return 6;
            case 5:
            case 13:
            case 14:
            case 18:
               return 8;
            case 9:
            case 10:
            case 11:
            case 21:
            case 22:
            case 23:
               return 5;
            default:
               return star;
         }
      }
   }

   // Lays the nine stars out by palace with the given star in the centre; reverse flies them backwards.
   public final int[] computeRing(int firstPalace, boolean reverse) {
      // Example: firstPalace 7 flying forward gives ring[0]=floorMod(-4+7,9)=3 and
      // ring[8]=floorMod(4+7,9)=2; flying backwards swaps these to 2 and 3. For inputs 0–8,
      // ring[4] is always firstPalace.
      int[] ring = new int[9];

      for (int i = 0; i < 9; i++) {
         int offset = i - 4;
         if (reverse) {
            offset = -offset;
         }

         ring[i] = this.floorMod(offset + firstPalace, 9);
      }

      return ring;
   }

   // Decides whether the star's ring flies forwards for the given mountain.
   public final boolean isPalaceFavourable(int star, int direction) {
      // For the centre star the flag of the mountain itself is read; for other stars it comes from
      // the mountain at the same run position among the star's own three. Example: star 1 with
      // mountain 7 (position 1) reads flag 16, which is true, so that ring flies forward.
      if (star == 4) {
         return PALACE_FAVOURABLE[direction];
      } else {
         int[] palaces = this.getSectorIndices(star);
         return PALACE_FAVOURABLE[palaces[direction % 3]];
      }
   }

   public final void rebuildYearRow(boolean preserveMonth) {
      this.yearRow.removeAllViews();

      // Nine columns from centerYear-4 to centerYear+4. Only currentYear gets the highlight, and
      // clicking a column selects that year.
      for (int year = this.centerYear - 4; year <= this.centerYear + 4; year++) {
         LinearLayout yearColumn = this.createCenteredRow(year == this.currentYear);
         String ganzhi = this.getYearGanzhi(year);
         TextView yearText = this.createLabel(String.valueOf(year), 12, Color.rgb(34, 34, 34), false);
         yearColumn.addView(yearText);
         LinearLayout.LayoutParams yearGanzhiParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         yearGanzhiParams.topMargin = this.dp(4);
         // The year's 干支 is split into stem and branch, one bold character per line.
         yearColumn.addView(this.createLabel(ganzhi.substring(0, 1), 15, Color.rgb(34, 34, 34), true), yearGanzhiParams);
         yearColumn.addView(this.createLabel(ganzhi.substring(1), 15, Color.rgb(34, 34, 34), true));
         final int clickedYear = year;
         yearColumn.setOnClickListener(v -> this.onYearRowSelected(clickedYear, v));
         this.yearRow.addView(yearColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
      }

      // With false, monthIndex is clamped to 0–11 before the month strip is rebuilt.
      if (!preserveMonth) {
         this.monthIndex = Math.max(0, Math.min(11, this.monthIndex));
      }

      // The month strip is redrawn first and then the grids; both read currentYear and monthIndex
      // as callers left them.
      this.rebuildMonthRows();
      this.refreshGrids();
   }

   public final void rebuildMonthRows() {
      this.monthRow.removeAllViews();
      // Terms come from currentYear's list; each column starts at 立春 plus two terms per month.
      LunarYear termList = new LunarYear(this.currentYear);
      List<Double> terms = termList.getJieQiJulianDays();
      int lichunIndex = this.findLichunIndex(terms);

      for (int month = 0; month < 12; month++) {
         int termIndex = lichunIndex + month * 2;
         String solarText = month + 1 + "月";
         String lunarText = this.getLunarMonthName(this.currentYear, month);
         String ganzhi = "";
         // Inside the list, a column shows the term's solar month.day, the term's name and the
         // lunar month name. Outside it, the column keeps the fallbacks: "N月" on top and an empty
         // middle line.
         if (termIndex >= 0 && termIndex < terms.size()) {
            Solar solar = new Solar(terms.get(termIndex));
            Lunar lunar = solar.getLunar();
            solarText = solar.getMonth() + "." + solar.getDay();
            ganzhi = lunar.getJieQi();
            lunarText = lunar.getMonthInChinese() + "月";
         }

         LinearLayout monthColumn = this.createCenteredRow(month == this.monthIndex);
         monthColumn.addView(this.createLabel(solarText, 12, Color.rgb(34, 34, 34), false));
         LinearLayout.LayoutParams monthGanzhiParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         monthGanzhiParams.topMargin = this.dp(2);
         monthColumn.addView(this.createLabel(ganzhi, 12, Color.rgb(153, 153, 153), false), monthGanzhiParams);
         LinearLayout.LayoutParams lunarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         lunarParams.topMargin = this.dp(2);
         // The lunar month text is split after its first character into two bold lines.
         monthColumn.addView(this.createLabel(lunarText.substring(0, 1), 14, Color.rgb(34, 34, 34), true), lunarParams);
         monthColumn.addView(this.createLabel(lunarText.substring(1), 14, Color.rgb(34, 34, 34), true));
         final int selectedMonth = month;
         // Choosing a month redraws the month strip and the grids but leaves the year strip
         // unchanged.
         monthColumn.setOnClickListener(v -> this.onMonthSelected(selectedMonth, v));
         this.monthRow.addView(monthColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
      }
   }

   public final View createHeaderView() {
      // The header is inflated against mDateSelectView only for layout params and is not attached
      // here; initViews inserts it.
      View content = LayoutInflater.from(this.mContext).inflate(2131493121, this.mDateSelectView, false);
      this.directionView = content.findViewById(2131297216);
      this.luckCycleView = content.findViewById(2131297217);
      // Both picker labels keep only their end drawable, resized to 18dp.
      this.styleCompoundIcon(this.directionView);
      this.styleCompoundIcon(this.luckCycleView);
      this.directionView.setOnClickListener(this::onDirectionButtonClick);
      this.luckCycleView.setOnClickListener(this::onLuckCycleButtonClick);
      View annualLuckButton = content.findViewById(2131297218);
      annualLuckButton.setOnClickListener(this::onYearButtonClick);
      SegmentedView segmentedView = content.findViewById(2131296915);
      segmentedView.applyFlatStyle();
      // Segment 1 sets useChongXing (替卦); any other segment clears it (下卦).
      segmentedView.setOnItemSelectedListener(this::onSegmentSelected);
      return content;
   }

   public final void styleCompoundIcon(TextView textView) {
      // Index 2 of the relative drawables is the end slot. The layout must give this view an end
      // drawable because setBounds is called on it directly, and the call below clears the other
      // three slots.
      Drawable icon = textView.getCompoundDrawablesRelative()[2];
      icon.setBounds(0, 0, this.dp(18), this.dp(18));
      textView.setCompoundDrawablesRelative(null, null, icon, null);
   }

   public final LinearLayout createMainLayout() {
      LinearLayout mainLayout = this.createVerticalLayout();
      // -1 is opaque white.
      mainLayout.setBackgroundColor(-1);
      mainLayout.setPadding(0, this.dp(10), 0, 0);
      this.titleView2 = this.createTitleView("玄空：");
      mainLayout.addView(this.titleView2);
      // The grid is 468dp tall, which is exactly the three 156dp palace rows that createPalaceGrid
      // adds.
      mainLayout.addView(this.createPalaceGrid(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(468)));
      mainLayout.addView(this.createBottomBar());
      mainLayout.addView(this.createDivider());
      LinearLayout yearSection = this.createHorizontalRow();
      // A fixed 42dp label column on the left, with yearRow taking the remaining width.
      yearSection.addView(this.createLabel("流\n年", 16, Color.rgb(68, 68, 68), true), new LinearLayout.LayoutParams(this.dp(42), LinearLayout.LayoutParams.MATCH_PARENT));
      this.yearRow = this.createHorizontalRow();
      yearSection.addView(this.yearRow, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
      mainLayout.addView(yearSection, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(72)));
      mainLayout.addView(this.createDivider());
      this.monthRow = this.createHorizontalRow();
      mainLayout.addView(this.monthRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(88)));
      return mainLayout;
   }

   public final TextView createTitleView(String text) {
      TextView titleView = new TextView(this.mContext);
      titleView.setText(text);
      titleView.setTextSize(16.0F);
      titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      titleView.setTextColor(Color.rgb(45, 45, 45));
      titleView.setPadding(this.dp(12), this.dp(8), this.dp(12), this.dp(8));
      return titleView;
   }

   private LinearLayout createPalaceGrid() {
      // The grid lines are drawn after the children so they sit on top; i from 0 to 3 draws the
      // outer border and the two inner lines in each direction.
      LinearLayout grid = new LinearLayout(this.mContext) {
         private final Paint paint = new Paint(1);

         @Override
         public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            this.paint.setColor(Color.parseColor("#bbbbbb"));
            this.paint.setStrokeWidth((float)SellaTecJuShiCard.this.dp(1));

            for (int i = 0; i <= 3; i++) {
               canvas.drawLine(this.getWidth() * i / 3.0F, 0.0F, this.getWidth() * i / 3.0F, this.getHeight(), this.paint);
               canvas.drawLine(0.0F, this.getHeight() * i / 3.0F, this.getWidth(), this.getHeight() * i / 3.0F, this.paint);
            }
         }
      };
      grid.setOrientation(LinearLayout.VERTICAL);
      grid.setBackgroundColor(-1);

      for (int row = 0; row < 3; row++) {
         LinearLayout rowLayout = this.createHorizontalRow();

         // PALACE_ORDER decides which palace each of the nine slots shows.
         for (int column = 0; column < 3; column++) {
            rowLayout.addView(this.createPalaceView(PALACE_ORDER[row * 3 + column]), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
         }

         grid.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(156)));
      }

      return grid;
   }

   public final View createPalaceView(final int palaceIndex) {
      FrameLayout palaceView = new FrameLayout(this.mContext) {
         private final Paint paint = new Paint(1);

         @Override
         public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            this.paint.setColor(SellaTecJuShiCard.this.mContext.getColor(2131099774));
            this.paint.setStrokeWidth((float)SellaTecJuShiCard.this.dp(1));
            this.paint.setPathEffect(new DashPathEffect(new float[] { SellaTecJuShiCard.this.dp(3), SellaTecJuShiCard.this.dp(3) }, 0.0F));
            float width = this.getWidth();
            float height = this.getHeight();
            canvas.drawLine(0.0F, height / 3.0F, width, height / 3.0F, this.paint);
            canvas.drawLine(0.0F, height * 2.0F / 3.0F, width, height * 2.0F / 3.0F, this.paint);
            canvas.drawLine(width / 2.0F, 0.0F, width / 2.0F, height / 3.0F, this.paint);
            canvas.drawLine(width / 3.0F, height * 2.0F / 3.0F, width / 3.0F, height, this.paint);
            canvas.drawLine(width * 2.0F / 3.0F, height * 2.0F / 3.0F, width * 2.0F / 3.0F, height, this.paint);
         }
      };
      // FrameLayout skips onDraw unless this flag is cleared, so without it the dashed lines would
      // not appear.
      palaceView.setWillNotDraw(false);
      // A click on empty palace area opens the palace detail, while the label and number in each
      // cell open the star detail through their own listeners.
      palaceView.setOnClickListener(v -> this.onPalaceClick(palaceIndex, v));
      LinearLayout body = this.createVerticalLayout();
      LinearLayout topRow = this.createHorizontalRow();
      topRow.addView(this.createCell(palaceIndex, 0), this.newWeightParams());
      topRow.addView(this.createCell(palaceIndex, 1), this.newWeightParams());
      body.addView(topRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
      body.addView(this.createCell(palaceIndex, 2), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
      LinearLayout bottomRow = this.createHorizontalRow();

      for (int column = 3; column < 6; column++) {
         bottomRow.addView(this.createCell(palaceIndex, column), this.newWeightParams());
      }

      body.addView(bottomRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
      palaceView.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      return palaceView;
   }

   public final View createCell(final int palaceIndex, final int row) {
      LinearLayout cell = this.createVerticalLayout();
      cell.setGravity(Gravity.CENTER);
      cell.setPadding(0, this.dp(3), 0, this.dp(3));
      TextView zhiView = new TextView(this.mContext);
      zhiView.setText(ZHI_LABELS[row]);
      zhiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
      zhiView.setTextColor(Color.parseColor("#9f9f9f"));
      zhiView.setGravity(Gravity.CENTER);
      cell.addView(zhiView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      // Row 2 (宅运) is largest at 21, rows 3–5 are 15 and grey, and rows 0–1 use 17.
      int starTextSize = row == 2 ? 21 : (row >= 3 ? 15 : 17);
      TextView starView = this.createCellTextView(starTextSize);
      if (row >= 3) {
         starView.setTextColor(Color.parseColor("#777777"));
      }

      // The view is registered here so that refreshGrids can later write a star into this exact
      // cell.
      this.monthCells[palaceIndex][row] = starView;
      cell.addView(starView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      // The label and the number both open the same star detail.
      zhiView.setOnClickListener(v -> this.onCellClick(palaceIndex, row, v));
      starView.setOnClickListener(v -> this.onCellNumberClick(palaceIndex, row, v));
      return cell;
   }

   public final TextView createCellTextView(int textSize) {
      TextView textView = new TextView(this.mContext);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
      // -16777216 is opaque black.
      textView.setTextColor(-16777216);
      textView.setGravity(Gravity.CENTER);
      return textView;
   }

   public final LinearLayout createBottomBar() {
      LinearLayout bottomBar = this.createHorizontalRow();
      bottomBar.setGravity(Gravity.BOTTOM);
      bottomBar.setPadding(this.dp(12), this.dp(8), this.dp(8), this.dp(8));
      // refreshGrids fills this view with two lines: the year's centre star and the month's centre
      // star.
      this.descriptionView = this.createLabel("", 14, Color.rgb(102, 102, 102), false);
      this.descriptionView.setGravity(Gravity.START | Gravity.BOTTOM);
      this.descriptionView.setLines(2);
      this.descriptionView.setLineSpacing((float)this.dp(4), 1.0F);
      bottomBar.addView(this.descriptionView, new LinearLayout.LayoutParams(0, this.dp(42), 1.0F));
      LinearLayout buttonColumn = this.createVerticalLayout();
      buttonColumn.setGravity(Gravity.BOTTOM);
      LinearLayout buttonRow = this.createHorizontalRow();
      buttonRow.setGravity(Gravity.END);
      // The two shift buttons move by nine years, the width of the year strip, and 今年 returns to
      // today through resetToToday.
      buttonRow.addView(this.createSmallButton("前9年", this::onPreviousDecade));
      buttonRow.addView(this.createSmallButton("今年", this::onCurrentYear));
      buttonRow.addView(this.createSmallButton("后9年", this::onNextDecade));
      buttonColumn.addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(24)));
      bottomBar.addView(buttonColumn, new LinearLayout.LayoutParams(this.dp(176), this.dp(46)));
      return bottomBar;
   }

   public final CZRoundSmallBtnView createSmallButton(String text, View.OnClickListener listener) {
      CZRoundSmallBtnView button = new CZRoundSmallBtnView(this.mContext);
      button.setText(text);
      button.setOnClickListener(listener);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this.dp(24));
      params.leftMargin = this.dp(4);
      button.setLayoutParams(params);
      return button;
   }

   public final View createDivider() {
      View divider = new View(this.mContext);
      divider.setBackgroundColor(Color.rgb(246, 246, 246));
      divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(2)));
      return divider;
   }

   /**
    * Despite its name, this returns a vertical layout; selected columns get a light grey
    * background and others white.
    */
   public final LinearLayout createCenteredRow(boolean selected) {
      LinearLayout row = this.createVerticalLayout();
      row.setGravity(Gravity.CENTER);
      row.setBackgroundColor(selected ? Color.rgb(244, 244, 244) : Color.WHITE);
      return row;
   }

   /**
    * Sizes are set in dip, so the text does not follow the system font scale.
    */
   public final TextView createLabel(String text, int textSizeSp, int textColor, boolean bold) {
      TextView textView = new TextView(this.mContext);
      textView.setText(text);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSp);
      textView.setTextColor(textColor);
      textView.setGravity(Gravity.CENTER);
      if (bold) {
         textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      }

      return textView;
   }

   public final LinearLayout.LayoutParams newWeightParams() {
      return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
   }

   public final void bindCell(TextView textView, int row, int star) {
      // Row 2 shows the full star name; other rows show the 1-based digit plus the second
      // character of the name, so star 5 gives "6白". The content description joins label, name and
      // attribute.
      String name = row == 2 ? STAR_NAMES[star] : star + 1 + STAR_NAMES[star].substring(1);
      textView.setText(name);
      textView.setContentDescription(ZHI_LABELS[row] + STAR_NAMES[star] + STAR_ATTRIBUTES[star]);
   }

   public final int dp(int value) {
      return QMUIDisplayHelper.dp2px(this.mContext, value);
   }

   private void onPalaceClick(int palaceIndex, View view) {
      this.showPalaceDetail(palaceIndex);
   }

   private void onCellClick(int palaceIndex, int row, View view) {
      this.showStarDetail(palaceIndex, row);
   }

   /**
    * Moves the window back by nine and selects its new centre, so a window of 2020–2028 becomes
    * 2011–2019. monthIndex is kept but clamped.
    */
   private void onPreviousDecade(View view) {
      this.centerYear -= 9;
      this.currentYear = this.centerYear;
      this.rebuildYearRow(false);
   }

   private void onCurrentYear(View view) {
      this.resetToToday();
   }

   private void onNextDecade(View view) {
      this.centerYear += 9;
      this.currentYear = this.centerYear;
      this.rebuildYearRow(false);
   }

   private void onDirectionButtonClick(View view) {
      this.showDirectionPicker();
   }

   private void onLuckCycleButtonClick(View view) {
      this.showLuckCyclePicker();
   }

   private void onYearButtonClick(View view) {
      this.showYearPicker();
   }

   /**
    * Only stores the flag; nothing is recalculated until computeAndShow.
    */
   private void onSegmentSelected(int index, String text) {
      this.useChongXing = index == 1;
   }

   private void onMonthSelected(int month, View view) {
      this.monthIndex = month;
      this.rebuildMonthRows();
      this.refreshGrids();
   }

   /**
    * Selects a year without moving the window, then rebuilds both strips and the grids.
    */
   private void onYearRowSelected(int year, View view) {
      this.currentYear = year;
      this.rebuildYearRow(false);
   }

   public final void showDirectionPicker() {
      // The picker is built once and reused. Option i pairs mountain i with the mountain twelve
      // places on, so the chosen option is directly the directionIndex.
      if (this.directionPicker == null) {
         ArrayList<String> items = new ArrayList<>();

         for (int i = 0; i < 24; i++) {
            items.add(DIRECTIONS_24[i] + "山" + DIRECTIONS_24[(i + 12) % 24] + "向");
         }

         this.directionPicker = PickerDialogs.createOptionsPicker((options1, op1, op2, v) -> this.onDirectionPicked(items, options1, op1, op2, v), "请选择二十四山向", this.mContext);
         this.directionPicker.setPicker(items);
      }

      // Reopens on the current mountain, or on the first mountain while none is chosen.
      this.directionPicker.setSelectOptions(Math.max(0, this.directionIndex));
      this.directionPicker.show();
   }

   private void onDirectionPicked(ArrayList<String> items, int options1, int op1, int op2, View v) {
      // Only the index and the label change; the chart waits for computeAndShow.
      this.directionIndex = options1;
      this.directionView.setText(items.get(options1));
   }

   public final void showLuckCyclePicker() {
      if (this.luckCyclePicker == null) {
         List<String> items = Arrays.asList(LUCK_CYCLE_NAMES);
         this.luckCyclePicker = PickerDialogs.createOptionsPicker((options1, op1, op2, v) -> this.onLuckCyclePicked(items, options1, op1, op2, v), "请选择大运", this.mContext);
         this.luckCyclePicker.setPicker(items);
      }

      // While no cycle is chosen, the picker opens on index 7 (八运).
      this.luckCyclePicker.setSelectOptions(this.luckCycleIndex < 0 ? 7 : this.luckCycleIndex);
      this.luckCyclePicker.show();
   }

   private void onLuckCyclePicked(List<String> items, int options1, int op1, int op2, View v) {
      this.luckCycleIndex = options1;
      this.luckCycleView.setText(items.get(options1));
   }

   public final void showYearPicker() {
      if (this.yearPicker == null) {
         ArrayList<String> items = new ArrayList<>();

         // The options cover 1000 to 2099, so an option index is the year minus 1000.
         for (int year = 1000; year <= 2099; year++) {
            items.add(year + "年");
         }

         this.yearPicker = PickerDialogs.createOptionsPicker((options1, op1, op2, v) -> this.onYearPicked(options1, op1, op2, v), "年份推大运", this.mContext);
         this.yearPicker.setPicker(items);
      }

      this.yearPicker.setSelectOptions(this.selectedYear - 1000);
      this.yearPicker.show();
   }

   private void onYearPicked(int options1, int op1, int op2, View v) {
      this.selectedYear = options1 + 1000;
      // Example: 1990 gives floorMod(126,180)/20+1 = 7, so luckCycleIndex becomes 6 (七运).
      this.luckCycleIndex = this.getLuckCycleOfYear(this.selectedYear) - 1;
      this.luckCycleView.setText(LUCK_CYCLE_NAMES[this.luckCycleIndex]);
   }

   private void onCellNumberClick(final int palaceIndex, final int row, View view) {
      this.showStarDetail(palaceIndex, row);
   }

   public final void showPalaceDetail(int palaceIndex) {
      // Does nothing until recalculate has produced both rings.
      if (this.primaryRing != null && this.secondaryRing != null) {
         // The clicked palace's mountain and facing stars feed both the element relation and the
         // pair note.
         int primary = this.primaryRing[palaceIndex];
         int secondary = this.secondaryRing[palaceIndex];
         String title = PALACE_TRIGRAMS[palaceIndex] + "宫：山" + STAR_NAMES[primary] + "＋向" + STAR_NAMES[secondary] + "同宫";
         String longText = "山星侧重人丁与健康，向星侧重财；"
            + this.describeRelation(primary, secondary)
            + "。\n"
            + this.getCombinationNote(primary, secondary)
            + "以上为传统象意，须结合当令失令、实际峦头及流年星综合而断。";
         this.showDetailDialog(title, longText);
      }
   }

   public final void showStarDetail(final int palaceIndex, final int row) {
      // row selects the ring in ZHI_LABELS order. A ring that is still null shows nothing: the
      // first three stay null until recalculate runs, the last three until refreshGrids runs.
      int[] ring = new int[][] { this.primaryRing, this.secondaryRing, this.yearRing, this.yearPalaces, this.monthPalaces, this.dayPalaces }[row];
      if (ring != null) {
         String title = new String[] { "山星", "向星", "宅运星", "流运星", "流年星", "流月星" }[row];
         int star = ring[palaceIndex];
         int yearLuckCycle = this.getLuckCycleOfYear(this.currentYear);
         // The star is compared with the star of currentYear's cycle; that star and the next two
         // count as 当令. Example: in cycle 9 (star 8), star 8 gives 0, star 0 gives 1 and star 1
         // gives 2, all 当令, while star 2 gives 3 and is 失令.
         String phase = this.floorMod(star - (yearLuckCycle - 1) + LUCK_CYCLE_NAMES.length, LUCK_CYCLE_NAMES.length) < 3 ? "当令。" : "失令。";
         String longText = "流年" + this.currentYear + "（" + LUCK_CYCLE_NAMES[yearLuckCycle - 1] + "）" + STAR_NAMES[star] + phase;
         longText = longText + STAR_DESCRIPTIONS[star];
         this.showDetailDialog(title + "：" + STAR_NAMES[star] + STAR_ATTRIBUTES[star] + STAR_ELEMENTS[star], longText);
      }
   }

   public final void showDetailDialog(String title, String htmlMessage) {
      // The dialog opens only when AppHelper.isAppStore returns false; otherwise detail clicks
      // show nothing.
      if (!AppHelper.isAppStore(this.mContext)) {
         ShowMoreDialog.show(this.mContext, Collections.singletonList(new CZShowMoreDataEntity(title, htmlMessage)));
      }
   }

   /**
    * Resets the window, the year and the month the same way initViews does; true keeps the month
    * index just computed.
    */
   public final void resetToToday() {
      Calendar calendar = Calendar.getInstance();
      this.centerYear = this.getLichunYear(calendar);
      this.currentYear = this.centerYear;
      this.monthIndex = this.getBranchIndex(calendar.getTime());
      this.rebuildYearRow(true);
   }

   public final void refreshGrids() {
      // All three time rings fly forward and depend only on currentYear and monthIndex, so they
      // can be filled before any mountain is chosen.
      int luckCycleNumber = this.getLuckCycleOfYear(this.currentYear);
      this.yearPalaces = this.computeRing(luckCycleNumber - 1, false);
      this.monthPalaces = this.computeRing(this.getPalaceOfYear(this.currentYear), false);
      this.dayPalaces = this.computeRing(this.getMonthPalace(this.currentYear, this.monthIndex), false);

      // The mountain, facing and house rings only exist after the first calculation.
      if (this.primaryRing != null && this.secondaryRing != null && this.yearRing != null) {
         for (int palace = 0; palace < 9; palace++) {
            int[] values = new int[] {
               this.primaryRing[palace],
               this.secondaryRing[palace],
               this.yearRing[palace],
               this.yearPalaces[palace],
               this.monthPalaces[palace],
               this.dayPalaces[palace]
            };

            for (int cellIndex = 0; cellIndex < 6; cellIndex++) {
               // The cell index is also the row passed to bindCell, so the 宅运 cell (row 2) gets
               // the full star name.
               this.bindCell(this.monthCells[palace][cellIndex], cellIndex, values[cellIndex]);
            }
         }
      }

      // Example: annual star 2 gives a first line ending "3碧入中", where the digit is the 1-based
      // star and the character is the second character of its name.
      int yearPalace = this.getPalaceOfYear(this.currentYear);
      int monthPalace = this.getMonthPalace(this.currentYear, this.monthIndex);
      this.descriptionView
         .setText(
            this.currentYear
               + "年："
               + (yearPalace + 1)
               + STAR_NAMES[yearPalace].substring(1)
               + "入中\n"
               + this.getLunarMonthName(this.currentYear, this.monthIndex)
               + "："
               + (monthPalace + 1)
               + STAR_NAMES[monthPalace].substring(1)
               + "入中"
         );
   }
}
