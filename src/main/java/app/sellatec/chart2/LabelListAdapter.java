/*
 * Shows a list of DivinationItem as a sectioned list in which each item is one section, with its
 * title in the header and its detail in a single row. Views are inflated through the activity and
 * reused through a tag holder: LabelHolder for headers and SubLabelHolder for rows. Callers fill
 * or replace the public items list, which the section count reads directly.
 */
package app.sellatec.chart2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.listview.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表适配器
 */
public class LabelListAdapter extends SectionedAdapter {

    public Activity activity;

    public LabelListAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<DivinationItem> items = new ArrayList<>();

    @Override
    public int getSectionCount() {
        return items.size();
    }

    @Override
    public int getRowCount(int section) {
        // Each section has one row, and getRowView ignores the row index.
        return 1;
    }

    @Override
    public Object getRowItem(int section, int row) {
        // Row item and row id are not used, because rows are built from the section index alone.
        return null;
    }

    @Override
    public long getRowId(int section, int row) {
        return 0;
    }

    @Override
    public View getRowView(int section, int row, View convertView, ViewGroup parent) {
        SubLabelHolder h = null;
        if (convertView == null) {
            h = new SubLabelHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.sub_section_label, parent, false);
            h.label = convertView.findViewById(R.id.tv_content);
            convertView.setTag(h);
        } else {
            // A reused view is expected to carry the holder tag that was set when it was inflated.
            h = (SubLabelHolder) convertView.getTag();
        }
        DivinationItem item = items.get(section);
        h.label.setText(item.getDetail());
        return convertView;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        LabelHolder h = null;
        if (convertView == null) {
            h = new LabelHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.section_label, parent, false);
            h.label = convertView.findViewById(R.id.tv_label);
            convertView.setTag(h);
        } else {
            h = (LabelHolder) convertView.getTag();
        }
        DivinationItem item = items.get(section);
        h.label.setText(item.getTitle());
        return convertView;
    }

    public List<DivinationItem> getItems() {
        return items;
    }

    public class LabelHolder {
        public TextView label;
    }

    public class SubLabelHolder {
        public TextView label;
    }
}
