/*
 * Binds each entry of juData.gongDatas to a grid cell view and turns touches on a cell into
 * OnGongActionListener callbacks. Cells appear only after setData supplies juData with gongDatas,
 * and the tap handler and showGongDetail also read juConfig. Every cell's touch listener shares
 * touchedView, the down coordinates, lastTapTime and longPressRunnable. A press held for 300 ms
 * opens details for the text under the down point. A short tap either opens those details or
 * reports a tap on the cell. showGongDetail maps the text view that was hit to detail entities,
 * swapping meanings in yin-pan mode, and sends one or several of them to the listener.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppHelper;
import app.sellatec.BaShenInfoFactory;
import app.sellatec.DoorInfoFactory;
import app.sellatec.JiuGongDescriptions;
import app.sellatec.StarDetailFactory;
import app.sellatec.TenGodDescriptions;
import app.sellatec.TianGanInfo;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZGongDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 奇门遁甲九宫格 RecyclerView 适配器
 * 负责九宫格的绑定、自动缩放开启、触摸事件处理（点击/长按弹出详情）以及数据更新。
 */
public class SellaTecGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 宫位操作回调接口
     */
    public interface OnGongActionListener {
        /**
         * 点击宫位
         *
         * @param gongDataEntity 被点击的宫位数据实体
         */
        void onGongTap(CZGongDataEntity gongDataEntity);

        /**
         * 点击宫位空亡或马星
         *
         * @param gongDataEntity 被点击的宫位数据实体
         */
        void onSpecialGongTap(CZGongDataEntity gongDataEntity);

        /**
         * 显示单个详情
         *
         * @param danYuanEntity 详情实体
         */
        void showDetail(CZShowMoreDataEntity danYuanEntity);

        /**
         * 显示多个详情
         *
         * @param danYuanEntities 详情实体列表
         */
        void showDetails(List<CZShowMoreDataEntity> danYuanEntities);
    }

    public Context context;
    public CZJuDataEntity juData;
    public CZJuShiConifgEntity juConfig;
    public OnGongActionListener listener;
    /**
     * When true, onBindViewHolder attaches no touch listener, so cells get neither taps nor long
     * presses.
     */
    public boolean touchDisabled;

    // 触摸事件相关字段
    public CZGongDataView touchedView;
    /**
     * Raw screen coordinates of the last press; used by the 5-pixel movement check and as the hit
     * point for a long press.
     */
    public float touchDownX, touchDownY;
    /**
     * Wall-clock time of the last accepted tap, 0 before the first. It is shared by all cells, so
     * a tap on another cell within 300 ms is dropped too.
     */
    public long lastTapTime;
    /**
     * Only passed to each holder's bind; the adapter itself never runs it.
     */
    public Runnable pendingAction;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public SellaTecGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(CZJuDataEntity juData, CZJuShiConifgEntity juConfig) {
        this.juData = juData;
        this.juConfig = juConfig;
    }

    /**
     * 设置宫位操作监听器
     *
     * @param listener 宫位操作监听器
     */
    public void setListener(OnGongActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置触摸事件是否禁用
     *
     * @param disabled true 禁用，false 启用
     */
    public void setTouchDisabled(boolean disabled) {
        this.touchDisabled = disabled;
        // A full rebind is needed because the touch listener is chosen at bind time; cells already
        // on screen would otherwise keep their old listener.
        notifyDataSetChanged();
    }

    /**
     * 设置待执行的操作
     *
     * @param action 待执行的 Runnable
     */
    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }

    @Override
    public int getItemCount() {
        if (juData == null) return 0;
        // A null gongDatas list gives an empty grid instead of failing.
        return juData.gongDatas != null ? juData.gongDatas.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493001, parent, false);
        // Every holder is created here as a GongViewHolder, which the unchecked casts in
        // onBindViewHolder and onViewRecycled rely on.
        GongViewHolder holder = new GongViewHolder(view);

        // 在 Holder 中开启自动缩放功能
        holder.gongView.enableAutoScale();

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GongViewHolder gongHolder = (GongViewHolder) holder;
        gongHolder.bind(juData, juConfig, pendingAction);
        // The adapter position is stored as a tag. On a tap it is looked up through
        // jiuGongIndexUIList to find the gongDatas index, rather than being used as the index
        // directly.
        gongHolder.gongView.setTag(position);

        // 动态设置触摸事件监听器
        gongHolder.gongView.setOnTouchListener(touchDisabled ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录当前点击的 View
                        touchedView = (CZGongDataView) v;
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();

                        // 启动长按计时器 (300ms)
                        v.postDelayed(longPressRunnable, 300L);
                        return true; // 保持true，以便接收后续的 MOVE/UP 事件

                    // These events cancel the long-press timer only when the pointer is more than
                    // 5 px from the down point on either axis. For example, a move of 3 px right
                    // and 6 px down exceeds the limit on y and cancels it.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        // 检查是否移动，只要移动超过阈值，就移除长按回调
                        if (event.getRawX() - touchDownX > 5.0F
                                || event.getRawX() - touchDownX < -5.0F
                                || event.getRawY() - touchDownY > 5.0F
                                || event.getRawY() - touchDownY < -5.0F) {

                            v.removeCallbacks(longPressRunnable);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // 手指抬起，移除回调
                        v.removeCallbacks(longPressRunnable);

                        // 判断是否为点击 (抬起时间短于阈值)
                        // 并且距上次点击超过阈值
                        long eventTime = event.getEventTime() - event.getDownTime();
                        if (eventTime < 300L) {
                            // Debounce: a tap that comes 300 ms or less after the last accepted
                            // one, on any cell, is ignored, and lastTapTime stays unchanged.
                            if (lastTapTime == 0 || System.currentTimeMillis() - lastTapTime > 300L) {
                                lastTapTime = System.currentTimeMillis();

                                if (listener != null) {
                                    boolean handled = false;
                                    // 只有开启了文字点击功能时才处理
                                    // 注意：虽然开启了文字点击，但如果点击的确实是空白区域，还是要走格子的处理
                                    if (juConfig.tapSymbolShowXiangYi && !AppHelper.isAppStore(context)) {
                                        CZGongDataView gongView = (CZGongDataView) v;
                                        // 检查是否点在有效文字区域
                                        if (isPointInAnyGongText(gongView, event.getRawX(), event.getRawY())) {
                                            showGongDetail(gongView, event.getRawX(), event.getRawY());
                                            handled = true;
                                        }
                                    }

                                    if (!handled) {
                                        // 文字区域未触发详情，落入空白区域时才视为点击宫格
                                        listener.onGongTap(juData.gongDatas.get(
                                                CZJuStaticDatas.CZJiuGong.jiuGongIndexUIList.get((Integer) v.getTag()).value));
                                    }
                                }
                            }
                        }
                        break;
                }
                // 拦截触摸事件
                return true;
            }
        });
    }

    /**
     * 重写 onViewRecycled，确保 View 被回收时清理资源
     *
     * @param holder 被回收的视图持有者
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        GongViewHolder gongHolder = (GongViewHolder) holder;
        // Resets the cell view's conversion prompt to null before the holder is reused for another
        // position.
        gongHolder.gongView.setMenXingConversionPrompt(null);
        super.onViewRecycled(holder);
    }

    // 定义长按 Runnable
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null) {
                // 触发长按逻辑
                showGongDetail(touchedView, touchDownX, touchDownY);
            }
        }
    };

    /**
     * 根据点击/长按位置显示对应的宫格单元详情
     * 检查具体点击位置属于哪个文字视图，只弹出该视图对应的详情
     *
     * @param gongView 宫格视图
     * @param rawX     点击 X 坐标
     * @param rawY     点击 Y 坐标
     */
    public final void showGongDetail(CZGongDataView gongView, float rawX, float rawY) {
        if (AppHelper.isAppStore(context)) {
            return;
        }

        CZGongDataEntity gongData = gongView.getGongDataEntity();
        if (gongData == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        // Any exception from the factories or views is caught and ignored, so a failed lookup
        // shows nothing instead of breaking the touch handler.
        try {
            // 遁干详情，标题被改为"甲遁于…"时才显示
            CZShowMoreDataEntity dunGanEntity = TianGanInfo.getTianGanInfo(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);

            // 判断是否显示六亲
            boolean hasLiuQin = juConfig.showLingQinType != CZJuShiConifgEntity.CZQMLiuQinType.HIDE;

            // 星门六亲需同时开启六亲显示
            boolean hasBenMingLiuQin = hasLiuQin && juConfig.showXingMenLiuQin;

            // In yin-pan mode, the di-pan and tian-pan stem views show stems and the baMen and
            // jiuXing views show the door and star. Otherwise the two pairs swap, and each branch
            // below follows that swap.
            boolean isYinPan = isYinPanMode();

            // 点中符号的详情
            CZShowMoreDataEntity mainEntity = null;
            // 对应的六亲十神详情
            CZShowMoreDataEntity shiShenEntity = null;

            // 判断点击了哪个视图
            if (isPointInView(rawX, rawY, gongView.diPanGanView)) {
                // 地盘天干
                if (isYinPan) {
                    // A stem gets its ten-god entry only when liu-qin display is on and the cell
                    // has a value for that stem.
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getDiPanGan());
                    if (hasLiuQin && gongData.diPanGanLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.diPanGanLiuQinShiShen);
                    }

                    // 判断遁干
                    if (gongData.xunShouDunGan == gongData.getDiPanGan()) {
                        dunGanEntity.title = "甲遁于" + gongData.getDiPanGanStr();
                    }
                } else {
                    // Outside yin-pan this view shows the door, whose ten-god entry needs
                    // hasBenMingLiuQin.
                    mainEntity = DoorInfoFactory.buildDoorInfo(gongData.getBaMen());
                    if (hasBenMingLiuQin && gongData.baMenLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.baMenLiuQinShiShen);
                    }
                }
            } else if (isPointInView(rawX, rawY, gongView.tianPanGanView)) {
                // 天盘天干
                if (isYinPan) {
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getTianPanGan());
                    if (hasLiuQin && gongData.tianPanGanLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.tianPanGanLiuQinShiShen);
                    }

                    // 判断遁干
                    if (gongData.xunShouDunGan == gongData.getTianPanGan()) {
                        dunGanEntity.title = "甲遁于" + gongData.getTianPanGanStr();
                    }
                } else {
                    mainEntity = StarDetailFactory.getStarDetail(gongData.getJiuXing());
                    if (hasBenMingLiuQin && gongData.jiuXingLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.jiuXingLiuQinShiShen);
                    }
                }
            } else if (isPointInView(rawX, rawY, gongView.baShenView)) {
                // 八神
                mainEntity = BaShenInfoFactory.describeShen(gongData.getBaShen());
            } else if (isPointInView(rawX, rawY, gongView.jiuXingView)) {
                // 九星，阴盘时此位置显示天盘天干
                if (!isYinPan) {
                    // Outside yin-pan the jiuXing view holds the tian-pan stem, so the stem's
                    // entity and dun-gan check apply here.
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getTianPanGan());
                    if (hasLiuQin && gongData.tianPanGanLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.tianPanGanLiuQinShiShen);
                    }
                    // 判断遁干
                    if (gongData.xunShouDunGan == gongData.getTianPanGan()) {
                        dunGanEntity.title = "甲遁于" + gongData.getTianPanGanStr();
                    }
                } else {
                    mainEntity = StarDetailFactory.getStarDetail(gongData.getJiuXing());
                    if (hasBenMingLiuQin && gongData.jiuXingLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.jiuXingLiuQinShiShen);
                    }
                }
            } else if (!"大白".equals(gongView.tianPanJiGanView.getText().toString())
                    && isPointInView(rawX, rawY, gongView.tianPanJiGanView)) {
                // 天盘寄干
                mainEntity = TianGanInfo.getTianGanInfo(gongData.getTianPanJiGan());
                if (hasLiuQin && gongData.tianPanjiGanLiuQinShiShen != null) {
                    shiShenEntity = TenGodDescriptions.buildEntity(gongData.tianPanjiGanLiuQinShiShen);
                }
                // 判断遁干
                if (gongData.xunShouDunGan == gongData.getTianPanJiGan()) {
                    dunGanEntity.title = "甲遁于" + gongData.getTianPanJiGanStr();
                }
            } else if (isPointInView(rawX, rawY, gongView.baMenView)) {
                // 八门，阴盘时此位置显示地盘天干
                if (!isYinPan) {
                    // Outside yin-pan the baMen view holds the di-pan stem.
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getDiPanGan());
                    if (hasLiuQin && gongData.diPanGanLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.diPanGanLiuQinShiShen);
                    }
                    // 判断遁干
                    if (gongData.xunShouDunGan == gongData.getDiPanGan()) {
                        dunGanEntity.title = "甲遁于" + gongData.getDiPanGanStr();
                    }
                } else {
                    mainEntity = DoorInfoFactory.buildDoorInfo(gongData.getBaMen());
                    if (hasBenMingLiuQin && gongData.baMenLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.baMenLiuQinShiShen);
                    }
                }
            } else if (!"大白".equals(gongView.diPanJiGanView.getText().toString())
                    && isPointInView(rawX, rawY, gongView.diPanJiGanView)) {
                // 地盘寄干
                if (!juConfig.isKuoNangOnly()) {
                    // Without kuo-nang-only mode this view is the di-pan ji-gan stem. With it, the
                    // else branch treats the view as the kuo-nang door.
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getDiPanJiGan());
                    if (hasLiuQin && gongData.diPanjiGanLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.diPanjiGanLiuQinShiShen);
                    }
                    // 判断遁干
                    if (gongData.xunShouDunGan == gongData.getDiPanJiGan()) {
                        dunGanEntity.title = "甲遁于" + gongData.getDiPanJiGanStr();
                    }
                }
                // 扩囊法显示 八门扩囊法
                else {
                    mainEntity = DoorInfoFactory.buildDoorInfo(gongData.getBaMenKuoNang());
                    if (hasBenMingLiuQin && gongData.baMenKuoNangLiuQinShiShen != null) {
                        shiShenEntity = TenGodDescriptions.buildEntity(gongData.baMenKuoNangLiuQinShiShen);
                    }
                }
            } else if (isPointInView(rawX, rawY, gongView.kongWangView)) {
                // Only a cell that is maXing or kongWang is routed to onSpecialGongTap, returning
                // without showing details. Otherwise nothing is selected here and execution falls
                // through to the result handling below.
                if (gongData.isMaXing || gongData.isKongWang) {
                    if (listener != null) {
                        listener.onSpecialGongTap(gongData);
                    }
                    return;
                }
            } else {
                // 检查是否点击了隐干
                String yinGanText = gongView.yinGanZhiView.getText().toString();
                // The hidden stem counts only when its text is exactly one character other than
                // 大白; longer texts never match.
                if (!"大白".equals(yinGanText) && yinGanText.length() == 1
                        && isPointInView(rawX, rawY, gongView.yinGanZhiView)) {
                    mainEntity = TianGanInfo.getTianGanInfo(gongData.getYinGan());
                }
            }

            // Entries are added in this order: the hit symbol, its ten-god entry, then the dun-gan
            // entry.
            List<CZShowMoreDataEntity> showDetailTitles = new ArrayList<>();
            if (mainEntity != null) {
                showDetailTitles.add(mainEntity);
            }
            if (shiShenEntity != null) {
                showDetailTitles.add(shiShenEntity);
            }
            if (dunGanEntity != null) {
                String dunGanTitle = dunGanEntity.title;
                if (dunGanTitle != null && dunGanTitle.contains("遁于")) {
                    showDetailTitles.add(dunGanEntity);
                }
            }

            if (!showDetailTitles.isEmpty()) {
                // With one entry, showDetail receives mainEntity. For example, hitting a stem with
                // liu-qin hidden and no dun-gan match yields a list of one.
                if (showDetailTitles.size() > 1) {
                    listener.showDetails(showDetailTitles);
                } else {
                    listener.showDetail(mainEntity);
                }
            } else {
                // 如果无特殊详情，默认显示九宫基本信息
                CZShowMoreDataEntity detail = JiuGongDescriptions.getGongDescription(gongData.getGongType());
                if (detail != null) {
                    listener.showDetail(detail);
                }
            }

        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 判断触摸坐标是否落在指定视图内
     *
     * @param rawX 触摸 X 坐标
     * @param rawY 触摸 Y 坐标
     * @param view 目标视图
     * @return true 表示坐标在视图范围内
     */
    public final boolean isPointInView(float rawX, float rawY, View view) {
        // Compares raw screen coordinates with the view's on-screen rectangle widened by 10 px on
        // each side, using strict bounds. A 40x20 view at (100, 200) accepts x strictly between 90
        // and 150 and y strictly between 190 and 230. Visibility and text are not checked here.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // 增加容差
        int hitSlop = 10;
        return rawX > (left - hitSlop) && rawX < (left + view.getWidth() + hitSlop)
                && rawY > (top - hitSlop) && rawY < (top + view.getHeight() + hitSlop);
    }

    /**
     * 判断触摸坐标是否在宫格文字区域内
     *
     * @param gongView 宫格视图
     * @param rawX     触摸 X 坐标
     * @param rawY     触摸 Y 坐标
     * @return true 表示坐标落在文字区域内
     */
    public final boolean isPointInAnyGongText(CZGongDataView gongView, float rawX, float rawY) {
        // Stops at the first text view that contains the point. kongWangView counts whenever its
        // text is shown, even if the cell is neither maXing nor kongWang.
        return isPointInTextView(rawX, rawY, gongView.diPanGanView)
                || isPointInTextView(rawX, rawY, gongView.tianPanGanView)
                || isPointInTextView(rawX, rawY, gongView.baShenView)
                || isPointInTextView(rawX, rawY, gongView.jiuXingView)
                || isPointInTextView(rawX, rawY, gongView.tianPanJiGanView)
                || isPointInTextView(rawX, rawY, gongView.baMenView)
                || isPointInTextView(rawX, rawY, gongView.diPanJiGanView)
                || isPointInTextView(rawX, rawY, gongView.kongWangView)
                || isPointInTextView(rawX, rawY, gongView.yinGanZhiView);
    }

    /**
     * 判断触摸坐标是否在指定 TextView 文字区域内
     *
     * @param rawX    触摸 X 坐标
     * @param rawY    触摸 Y 坐标
     * @param textView 目标文本视图
     * @return true 表示文字可见且坐标在文字区域内
     */
    public final boolean isPointInTextView(float rawX, float rawY, TextView textView) {
        // Invisible views, blank or whitespace-only text, and the literal 大白 never count as hits.
        if (textView.getVisibility() != View.VISIBLE
                || textView.getText().toString().trim().isEmpty()
                || "大白".equals(textView.getText().toString())) {
            return false;
        }
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Inclusive bounds with no slack, so this test accepts a smaller area than isPointInView.
        return rawX >= left && rawX <= (left + textView.getWidth())
                && rawY >= top && rawY <= (top + textView.getHeight());
    }

    /**
     * 判断是否处于阴盘模式
     *
     * @return true 表示阴盘模式
     */
    public final boolean isYinPanMode() {
        // Yin-pan needs a non-null config with xingMenShenJianHua set and the yin-pan theme
        // active; a null juConfig reads as not yin-pan.
        return juConfig != null && juConfig.xingMenShenJianHua && juConfig.isYinPanTheme();
    }

}
