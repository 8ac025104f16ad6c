/*
 * Shows one level of a LiuTimeline as RecyclerView rows, and the single type field decides
 * everything for that level: onCreateViewHolder picks the holder class and layout, getItemList
 * picks which of the timeline's five lists supplies the rows, and onBindViewHolder casts each
 * element to the entry class that matches the holder. Every row is bound against the same shared
 * data object and is marked when it is that level's current selection. Taps reach an optional
 * listener as a plain Object, so the receiver must check the entry class itself.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.sellatec.chart2.HourSlotViewHolder;
import app.sellatec.chart2.LiuNianViewHolder;
import app.sellatec.chart2.MonthViewHolder;
import app.sellatec.chart2.DaySlotViewHolder;
import app.sellatec.chart2.JieLingViewHolder;

import sellatec.timing.LiuTimeline;

public class CZShiJianLiuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 流时类型枚举
    public enum CZShiJianLiuType {
        LIUNIAN,  // 流年
        LIUYUE,   // 流月
        LIURI,    // 流日
        LIUSHI,   // 流时
        LIUKE     // 流刻
    }

    public Context context;
    public LiuTimeline data; // 完整的流时数据

    /**
     * onCreateViewHolder and getItemList both switch on this value, so holder classes and list
     * element classes agree only while it matches the value the holders were created with.
     */
    public CZShiJianLiuType type;        // 当前显示的类型

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public CZShiJianLiuAdapter(Context context, CZShiJianLiuType type, LiuTimeline data) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * Only LIURI, LIUSHI and LIUKE rows go through inflateItem, so the height affects only those
     * rows, and only views inflated after it is set.
     */
    public void setItemHeight(int height) {
        this.itemHeight = height;
    }
    /**
     * Zero (the default) or a negative value leaves the layout's own size untouched.
     */
    public int itemHeight; // 存储设置的高度

    /**
     * 辅助方法：子View填充并应用高度
     */
    public final View inflateItem(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // while leaving attachment to RecyclerView.
        View view = inflater.inflate(layoutId, parent, false);
        if (itemHeight > 0) {
            // The params are changed in place on the new view; for example, itemHeight 120 gives
            // rows that are full width and 120 pixels tall.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
        }
        return view;
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // LIUNIAN and LIUYUE rows are inflated directly and keep their layout height. LIUSHI and
        // LIUKE share one layout and differ only in holder class.
        switch (type) {
            case LIUNIAN:
                View liuNianView = inflater.inflate(2131493010, parent, false);
                return new LiuNianViewHolder(liuNianView);
            case LIUYUE:
                View jieLingView = inflater.inflate(2131493013, parent, false);
                return new JieLingViewHolder(jieLingView);
            case LIURI:
                View monthView = inflateItem(inflater, parent, 2131493011);
                return new MonthViewHolder(monthView);
            case LIUSHI:
                View daySlotView = inflateItem(inflater, parent, 2131493012);
                return new DaySlotViewHolder(daySlotView);
            case LIUKE:
                View hourSlotView = inflateItem(inflater, parent, 2131493012);
                return new HourSlotViewHolder(hourSlotView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiuNianViewHolder) {
            LiuTimeline.YearEntry item = (LiuTimeline.YearEntry) getItemList().get(position);
            ((LiuNianViewHolder) holder).bind(item, item == data.selectLiuNian);
            // The click listener is set again on each bind because holders are recycled and must
            // capture the entry now at this position.
            holder.itemView.setOnClickListener(v -> onLiuNianClick(item, v));
        } else if (holder instanceof JieLingViewHolder) {
            LiuTimeline.MonthEntry item = (LiuTimeline.MonthEntry) getItemList().get(position);
            ((JieLingViewHolder) holder).bind(item, item == data.selectLiuYue);
            holder.itemView.setOnClickListener(v -> onLiuYueClick(item, v));
        } else if (holder instanceof MonthViewHolder) {
            LiuTimeline.DayEntry item = (LiuTimeline.DayEntry) getItemList().get(position);
            ((MonthViewHolder) holder).bind(item, item == data.selectLiuRi);
            holder.itemView.setOnClickListener(v -> onLiuRiClick(item, v));
        } else if (holder instanceof DaySlotViewHolder) {
            LiuTimeline.TimeSlot item = (LiuTimeline.TimeSlot) getItemList().get(position);
            ((DaySlotViewHolder) holder).bind(item, item == data.selectLiuShi);
            holder.itemView.setOnClickListener(v -> onLiuShiClick(item, v));
        } else if (holder instanceof HourSlotViewHolder) {
            LiuTimeline.KeSlot item = (LiuTimeline.KeSlot) getItemList().get(position);
            ((HourSlotViewHolder) holder).bind(item, item == data.selectLiuKe);
            holder.itemView.setOnClickListener(v -> onLiuKeClick(item, v));
        }
    }

    @Override
    public int getItemCount() {
        // Null data, or a getter that returns null, gives zero rows.
        return getItemList() == null ? 0 : getItemList().size();
    }

    // 根据类型获取对应的数据列表
    public final List getItemList() {
        if (data == null) return null;

        switch (type) {
            case LIUNIAN:
                return data.getArrLiuNians();
            case LIUYUE:
                return data.getArrLiuYues();
            case LIURI:
                return data.getArrLiuRis();
            case LIUSHI:
                return data.getArrLiuShis();
            case LIUKE:
                return data.getArrLiuKes();
            default:
                return null;
        }
    }

    // 各类型点击事件处理
    private void onLiuNianClick(LiuTimeline.YearEntry entry, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entry);
        }
    }

    private void onLiuYueClick(LiuTimeline.MonthEntry entry, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entry);
        }
    }

    private void onLiuRiClick(LiuTimeline.DayEntry entry, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entry);
        }
    }

    private void onLiuShiClick(LiuTimeline.TimeSlot entry, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entry);
        }
    }

    /**
     * LIUKE rows forward their KeSlot entry in the same way.
     */
    private void onLiuKeClick(LiuTimeline.KeSlot entry, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(entry);
        }
    }


}
