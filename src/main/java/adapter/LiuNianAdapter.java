package adapter;

import android.content.Context;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;

import java.util.List;

/**
 * The BaZi chart's 大运 grid (isDaYun) or 流年 grid: year, 干支 and age per cell. A tap selects the
 * cell and tells the listener (fromUser true); setSelected only marks it.
 */
public class LiuNianAdapter extends DaYunAdapter {

    public interface OnItemSelectedListener {
        void onItemSelected(LiuNianEntity data, int position, boolean fromUser);
    }

    public final boolean isDaYun;

    public LiuNianAdapter(Context context, List<LiuNianEntity> datas, boolean isDaYun) {
        super(context, datas);
        this.isDaYun = isDaYun;
    }

    public void setItemListener(OnItemSelectedListener itemListener) {
        setItemListener(itemListener == null ? null
                : (DaYunAdapterListener) (data, position) -> itemListener.onItemSelected(data, position, true));
    }
}
