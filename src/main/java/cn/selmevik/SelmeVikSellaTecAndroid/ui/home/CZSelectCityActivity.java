/*
 * Lets the user pick a location from three linked vertical lists, where choosing an entry in one
 * list reloads the lists to its right from CityRepository. Each ItemSelectAdapter wraps one of
 * proList, cityList and quList and remembers that list's selected item. The select* callbacks
 * change the backing list, mark the selection again, notify the adapters and refresh the summary
 * text. Confirm posts a LabelEntry carrying the launch tag on the default EventBus and then
 * finishes. A CityItem whose id is "-1" is the placeholder that means no choice.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import app.sellatec.data.CityRepository;
import lunar.CityItem;
import app.sellatec.chart2.ItemSelectAdapter;
import sellatec.pairs.LabelEntry;
import menu.MenuClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CZSelectCityActivity extends BaseActivity {
    @BindView(R.id.recyclerViewCity)
    RecyclerView recyclerViewCity;

    @BindView(R.id.recyclerViewPro)
    RecyclerView recyclerViewPro;
    @BindView(R.id.tv_select_city)
    TextView tv_select_city;

    @BindView(R.id.recyclerViewQu)
    RecyclerView recyclerViewQu;

    public ItemSelectAdapter proAdapter;
    public ItemSelectAdapter cityAdapter;

    public ItemSelectAdapter quAdapter;
    /**
     * These backing lists are shared with the adapters, and the select* methods change them in
     * place before notifying.
     */
    public List<CityItem> proList = new ArrayList<CityItem>();
    public List<CityItem> cityList = new ArrayList<CityItem>();

    public List<CityItem> quList = new ArrayList<CityItem>();

    /**
     * This is the value of the "tag" extra, and it is passed back unchanged inside the posted
     * LabelEntry.
     */
    public String tag;

    /**
     * The tag goes under the "tag" extra. The result comes back only through EventBus, not through
     * an activity result.
     */
    public static void start(Context context, String tag) {
        Intent starter = new Intent(context, CZSelectCityActivity.class);
        starter.putExtra("tag", tag);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return 2131492932;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onViewsReady() {
        super.onViewsReady();
        tag = getIntent().getStringExtra("tag");
        recyclerViewPro.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        proList.addAll(CityRepository.listProvinces());
        proAdapter = new ItemSelectAdapter(this, proList);
        // The default province is chosen before the placeholder is inserted at index 0. The first
        // loaded province is therefore selected, and the placeholder sits above it unselected.
        selectItemAt(proList, proAdapter, 0);
        proList.add(0, createAllOption());
        recyclerViewPro.setAdapter(proAdapter);
        proAdapter.setListener(this::selectProvince);

        cityList.addAll(CityRepository.listCitiesByProvince(proAdapter.getSelected().getsId()));
        cityAdapter = new ItemSelectAdapter(this, cityList);
        selectItemAt(cityList, cityAdapter, 0);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewCity.setAdapter(cityAdapter);
        cityAdapter.setListener(this::selectCity);

        recyclerViewQu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Districts use the same repository call, with the selected city's id passed as the parent
        // id.
        quList.addAll(CityRepository.listCitiesByProvince(cityAdapter.getSelected().getsId()));
        quAdapter = new ItemSelectAdapter(this, quList);
        selectItemAt(quList, quAdapter, 0);
        recyclerViewQu.setAdapter(quAdapter);
        quAdapter.setListener(this::selectDistrict);

        titleBar.setOnClickMenuListener(new MenuClickListener() {


            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onConfirmClick() {
                CityItem quItem = quAdapter.getSelected();
                // The label joins the three selected names with single spaces, so names A, B and C
                // give "A B C".
                String label = proAdapter.getSelected().getName() + " " + cityAdapter.getSelected().getName() + " " + quItem.getName();
                // "-1" is the placeholder option: post an empty selection to clear the previous one
                if ("-1".equals(quItem.getsId())) {
                    quItem = null;
                    label = null;
                }
                EventBus.getDefault().post(new LabelEntry(quItem, label, tag));
                finish();
            }
        });
    }

    /**
     * Builds a new placeholder with id "-1" and a name from a string resource. Each call makes a
     * new instance, so the placeholders in different lists are distinct objects.
     */
    public final CityItem createAllOption() {
        CityItem item = new CityItem();
        item.setName(getString(2131756533));
        item.setsId("-1");
        return item;
    }

    /**
     * Marks items[position] as selected in the adapter. It does nothing when items is null, when
     * position >= size, or when the entry is null, and the earlier selection then stays in place.
     */
    public final void selectItemAt(List<CityItem> items, ItemSelectAdapter adapter, int position) {
        if (items == null || items.size() <= position) {
            return;
        }
        CityItem selectedItem = items.get(position);
        if (selectedItem != null) {
            adapter.setSelected(selectedItem);
        }
    }

    /**
     * Rebuilds both dependent lists for the tapped province. The placeholder province fills the
     * city and district lists with one placeholder each. Any other province loads its cities, then
     * the districts of its first city. The province selection is updated after the lists are
     * rebuilt, and then all three adapters redraw.
     */
    private void selectProvince(CityItem item, int position) {
        cityList.clear();
        quList.clear();
        if (item.getsId() != null && item.getsId().equals("-1")) {
            cityList.add(createAllOption());
            selectItemAt(cityList, cityAdapter, 0);
            quList.add(createAllOption());
        } else {
            cityList.addAll(CityRepository.listCitiesByProvince(item.getsId()));
            selectItemAt(cityList, cityAdapter, 0);
            quList.addAll(CityRepository.listCitiesByProvince(cityAdapter.getSelected().getsId()));
            // A city with no children becomes its own only district, the same rule selectCity
            // applies.
            if (quList.isEmpty()) {
                quList.add(cityAdapter.getSelected());
            }
        }
        selectItemAt(proList, proAdapter, position);
        selectItemAt(quList, quAdapter, 0);
        proAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        quAdapter.notifyDataSetChanged();
        updateSelectedText();
    }

    /**
     * Taps on the placeholder city are ignored; that city exists only after the placeholder
     * province was chosen. Any other city reloads its districts and selects the first one.
     */
    private void selectCity(CityItem item, int position) {
        if (item.getsId() != null && item.getsId().equals("-1")) {
            return;
        }
        selectItemAt(cityList, cityAdapter, position);
        quList.clear();
        quList.addAll(CityRepository.listCitiesByProvince(item.getsId()));
        // A city without districts is its own only district, so confirm posts that city.
        if (quList.isEmpty()) {
            quList.add(item);
        }
        selectItemAt(quList, quAdapter, 0);
        cityAdapter.notifyDataSetChanged();
        quAdapter.notifyDataSetChanged();
        updateSelectedText();
    }

    /**
     * Only the district selection changes here; the province and city lists are left as they are.
     */
    private void selectDistrict(CityItem item, int position) {
        selectItemAt(quList, quAdapter, position);
        quAdapter.notifyDataSetChanged();
        updateSelectedText();
    }

    /**
     * When the province placeholder is selected, the fixed clearing message follows the prefix.
     * Otherwise the prefix is followed by the three selected names separated by spaces.
     */
    public final void updateSelectedText() {
        StringBuffer buffer = new StringBuffer("已选地区：");
        if (proAdapter.getSelected().getsId() != null && proAdapter.getSelected().getsId().equals("-1")) {
            buffer.append("不选择(点击确定清除之前选择的地区)");
        } else {
            buffer.append(proAdapter.getSelected().getName());
            buffer.append(" ");
            buffer.append(cityAdapter.getSelected().getName());
            buffer.append(" ");
            buffer.append(quAdapter.getSelected().getName());
        }
        tv_select_city.setText(buffer.toString());
    }
}
