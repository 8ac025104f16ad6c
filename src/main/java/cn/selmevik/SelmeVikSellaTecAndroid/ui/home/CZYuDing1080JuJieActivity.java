/*
 * Computes one result from riGan, shiZhi, the isYang flag and a number handed over by start, and
 * shows it as a pinned-header list with a side index for jumping. initData reads the extras and
 * passes them to JuJie1080Calculator. It then loads the resulting items into LabelListAdapter and
 * gives the same item list to fast_locate_view for its tags.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.listview.ListViewFastLocateView;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.listview.PinnedHeaderListView;

import app.sellatec.chart2.DivinationItem;
import app.sellatec.chart2.LabelListAdapter;
import jujie.DivinationData;
import jujie.JuJie1080Calculator;

public class CZYuDing1080JuJieActivity extends BaseActivity {

    @BindView(R.id.lv_select_speakers)
    PinnedHeaderListView lv_select_speakers;

    @BindView(R.id.fast_locate_view)
    ListViewFastLocateView fast_locate_view;

    public LabelListAdapter adapter;

    /**
     * Extras are written under the keys that initData reads; initData subtracts one from juNum.
     */
    public static void start(Context from, CZJuStaticDatas.CZTianGan riGan, CZJuStaticDatas.CZDiZhi shiZhi, boolean ifYang, int juNum)
    {
        Intent intent = new Intent(from, CZYuDing1080JuJieActivity.class);
        intent.putExtra("riGan", riGan);
        intent.putExtra("shiZhi", shiZhi);
        intent.putExtra("isYang", ifYang);
        intent.putExtra("juNum", juNum);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return 2131492941;
    }

    @Override
    public void initData() {
        CZJuStaticDatas.CZTianGan riGan = (CZJuStaticDatas.CZTianGan)getIntent().getSerializableExtra("riGan");
        CZJuStaticDatas.CZDiZhi shiZhi = (CZJuStaticDatas.CZDiZhi)getIntent().getSerializableExtra("shiZhi");
        // Missing extras default to isYang true and juNum 1. juNum is made zero-based for the
        // calculator, so 1 becomes 0.
        boolean ifYang = getIntent().getBooleanExtra("isYang", true);
        int juNum = getIntent().getIntExtra("juNum", 1);
        DivinationData divinationData = JuJie1080Calculator.get1080JuJie(riGan, shiZhi, ifYang, juNum - 1);

        adapter = new LabelListAdapter(this);
        adapter.getItems().addAll(DivinationItem.loadItems(this, divinationData));

        lv_select_speakers.setAdapter(adapter);

        fast_locate_view.set1080juTags(adapter.getItems());
        fast_locate_view.setListener(new ListViewFastLocateView.OnTagSelectedListener() {
            @Override
            public void onTagSelected(int position, String fieldName) {
                // The tag position is doubled to get the list row: tag 3 selects row 6.
                lv_select_speakers.setSelection((position * 2));
            }
        });
    }
}
