/*
 * Two-step picker that takes one entry from GAN_LIST and one from ZHI_LIST, both chosen on a
 * shared CZSelectBaZiView. The active TextView decides that view's data list and clickable mode.
 * Picking from GAN_LIST moves straight to ZHI_LIST with the mode narrowed by the chosen entry, and
 * picking from ZHI_LIST ends the picking. Confirm is enabled once both fields hold one character.
 * It posts a JuGanZhiEvent with the launch tag and both texts on EventBus, then closes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZSelectBaZiView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sellatec.pairs.JuGanZhiEvent;

public class CZSelectHuoShiActivity extends BaseActivity {

    public static final List<String> GAN_LIST = Arrays.asList(
            "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸");
    public static final List<String> ZHI_LIST = Arrays.asList(
            "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥");
    /**
     * This holds every other GAN_LIST entry starting at index 0. Membership decides which ZHI_LIST
     * index parity counts as matching.
     */
    public static final List<String> YANG_GAN_LIST = Arrays.asList("甲", "丙", "戊", "庚", "壬");

    @BindView(R.id.tvShiGanValue)
    TextView tvShiGan;

    @BindView(R.id.tvShiZhiValue)
    TextView tvShiZhi;

    @BindView(R.id.selectBaZiView)
    CZSelectBaZiView selectBaZiView;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public String tag;
    /**
     * The field currently being filled, which is tvShiGan, tvShiZhi, or null once both are done.
     * onItemSelected uses it to route each tap.
     */
    public TextView activeField;

    public static void start(Context context, String tag) {
        Intent starter = new Intent(context, CZSelectHuoShiActivity.class);
        starter.putExtra("tag", tag);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return 2131492933;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        tag = getIntent().getStringExtra("tag");
        tvShiGan.setOnClickListener(this::onShiGanClick);
        tvShiZhi.setOnClickListener(this::onShiZhiClick);
        selectBaZiView.setOnClickItemInterface(this::onItemSelected);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        setConfirmEnabled(false);
        selectShiGan();
    }

    private void onShiGanClick(View view) {
        selectShiGan();
    }

    private void onShiZhiClick(View view) {
        selectShiZhi();
    }

    public final void onItemSelected(String text) {
        if (activeField == tvShiGan) {
            String shiZhi = tvShiZhi.getText().toString();
            if (shiZhi.length() == 1) {
                // stem and branch must share the same yin/yang, otherwise the branch is reset
                boolean ganYang = YANG_GAN_LIST.contains(text);
                // Even ZHI_LIST indexes match YANG_GAN_LIST members. For example, with the entry
                // at index 2 kept, picking GAN_LIST's second entry (not a member) gives false
                // against true, so tvShiZhi is reset.
                boolean zhiYang = ZHI_LIST.indexOf(shiZhi) % 2 == 0;
                if (ganYang != zhiYang) {
                    tvShiZhi.setText(2131755872);
                }
            }
            tvShiGan.setText(text);
            setConfirmEnabled(isSelectionComplete());
            // Moves on to the second field at once, with the mode now narrowed by the new entry.
            selectShiZhi();
        } else if (activeField == tvShiZhi) {
            tvShiZhi.setText(text);
            setConfirmEnabled(isSelectionComplete());
            // With no active field, later taps on the view match neither branch and do nothing
            // until a field is tapped again.
            setActiveField(null);
            selectBaZiView.setmCanClickType(CZSelectBaZiView.MODE_FOUR);
            selectBaZiView.notifyDataChanged();
        }
    }

    private void onConfirmClick(View view) {
        // The tvShiGan text is posted as date and the tvShiZhi text as time, in that order.
        String date = tvShiGan.getText().toString();
        String time = tvShiZhi.getText().toString();
        EventBus.getDefault().post(new JuGanZhiEvent(tag, date, time));
        finish();
    }

    public final boolean isSelectionComplete() {
        // A field counts as chosen only when its text is exactly one character; any other length
        // counts as unchosen.
        return tvShiGan.getText().length() == 1 && tvShiZhi.getText().length() == 1;
    }

    public final void selectShiGan() {
        setActiveField(tvShiGan);
        selectBaZiView.setArrDatas(GAN_LIST);
        selectBaZiView.setmCanClickType(CZSelectBaZiView.MODE_ONE);
        selectBaZiView.notifyDataChanged();
    }

    public final void selectShiZhi() {
        setActiveField(tvShiZhi);
        selectBaZiView.setArrDatas(ZHI_LIST);
        // MODE_ONE stays when tvShiGan does not hold a single character. Otherwise YANG_GAN_LIST
        // members get MODE_TWO and all other entries get MODE_THREE.
        int mode = CZSelectBaZiView.MODE_ONE;
        String shiGan = tvShiGan.getText().toString();
        if (shiGan.length() == 1) {
            mode = YANG_GAN_LIST.contains(shiGan)
                    ? CZSelectBaZiView.MODE_TWO
                    : CZSelectBaZiView.MODE_THREE;
        }
        selectBaZiView.setmCanClickType(mode);
        selectBaZiView.notifyDataChanged();
    }

    public final void setConfirmEnabled(boolean enabled) {
        tvConfirm.setEnabled(enabled);
    }

    /**
     * Keeps the selected state of the two TextViews in step with activeField, and null deselects
     * both.
     */
    public final void setActiveField(TextView field) {
        activeField = field;
        tvShiGan.setSelected(field == tvShiGan);
        tvShiZhi.setSelected(field == tvShiZhi);
    }
}
