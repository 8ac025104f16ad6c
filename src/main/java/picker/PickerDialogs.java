/*
 * Factories that wrap the builder for the chart screens. Each makes a JuShuDialog, fills its first
 * two wheels from SellaTecOptions lists and turns the confirmed wheel indices into the labels or
 * types a screen's listener takes. All of them go through createOptionsPicker, so they share its
 * default look and start positions of 0.
 */
package picker;

import android.content.Context;

import app.ui.grid.OnCellClickListener;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.SellaTecOptions;

/**
 * The chart screens' pickers: plain option lists, the manual ju (遁 + 局) and the
 * qi-ju/qi-pan method, over {@link JuShuDialog}.
 */
public class PickerDialogs {

    public interface JuShuListener {
        void onJuShuSelected(String name, String nianGan, int juShu, boolean isYang);
    }

    public interface QiPanListener {
        void onQiPanSelected(String name, CZJuShiConifgEntity.CZQMQiJuType qiJuType, CZJuShiConifgEntity.CZQMQiPanType qiPanType);
    }

    public interface OnConfigSelectedListener {
        void onConfigSelected(String name, CZJuShiConifgEntity.CZQMQiJuType qiJuType, CZJuShiConifgEntity.CZQMQiPanType qiPanType);
    }

    public static <T> JuShuDialog<T> createOptionsPicker(JuShuDialog.OnOptionsSelectListener listener, String title, Context context) {
        return new OptionsPickerBuilder(context, listener).setTitleText(title).build();
    }

    public static <T> JuShuDialog<T> createJuShuPicker(OnCellClickListener listener, String title, Context context) {
        // Passes the three indices through unchanged; no lists are set, so the caller has to call
        // setPicker or setItems before any wheel is visible.
        return createOptionsPicker((o1, o2, o3, v) -> listener.onCellClick(o1, o2, o3, v), title, context);
    }

    /** 阴遁/阳遁 and 一局…九局; juShu is the 0-based index of the 局. */
    public static JuShuDialog<String> createJuShuDialog(Context context, JuShuListener listener) {
        // The label at o2 arrives as nianGan and o2 itself as juShu; isYang holds when the second
        // entry of yinYangDun was chosen (o1 == 1).
        JuShuDialog<String> dialog = createOptionsPicker((o1, o2, o3, v) -> listener.onJuShuSelected(
                SellaTecOptions.yinYangDun.get(o1), SellaTecOptions.juShu.get(o2), o2, o1 == 1), null, context);
        dialog.setItems(SellaTecOptions.yinYangDun, SellaTecOptions.juShu, null);
        return dialog;
    }

    public static JuShuDialog<String> createQiPanDialog(Context context, QiPanListener listener) {
        // QiPanListener has the same signature as OnConfigSelectedListener, so the method
        // reference adapts it directly.
        return create(context, listener::onQiPanSelected);
    }

    /** 起局方式 and 起盘方式; the name is the two labels joined. */
    public static JuShuDialog<String> create(Context context, OnConfigSelectedListener listener) {
        // Each wheel index is passed straight to getTypeByValue, so list positions are read as
        // type values; indices 0 and 1, for example, join qiJuFangShi[0] and qiPanFangShi[1] into
        // the name.
        JuShuDialog<String> dialog = createOptionsPicker((o1, o2, o3, v) -> listener.onConfigSelected(
                SellaTecOptions.qiJuFangShi.get(o1) + SellaTecOptions.qiPanFangShi.get(o2),
                CZJuShiConifgEntity.CZQMQiJuType.getTypeByValue(o1),
                CZJuShiConifgEntity.CZQMQiPanType.getTypeByValue(o2)), null, context);
        dialog.setItems(SellaTecOptions.qiJuFangShi, SellaTecOptions.qiPanFangShi, null);
        return dialog;
    }
}
