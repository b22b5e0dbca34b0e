/*
 * ListView adapter for address search results, built from three parallel lists: keys gives the row
 * count, and each position reads the same index from keys, citys and districts.
 */
package com.belrivel.mdcxlift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;

import java.util.List;

/**
 * 地址搜索结果：每行显示名称、城市和区县（三个列表按位置一一对应）。
 */
public class SelectAddressAdapter extends BaseAdapter {
    private Context context;
    private List<String> keys;
    private List<String> citys;
    /**
     * citys and districts must be at least as long as keys, or getView throws for the extra
     * positions.
     */
    private List<String> districts;

    public SelectAddressAdapter(Context context, List<String> keys, List<String> citys, List<String> districts) {
        this.context = context;
        this.keys = keys;
        this.citys = citys;
        this.districts = districts;
    }

    @Override
    public int getCount() {
        // A null keys list gives zero rows. The lists are referenced, not copied, so the caller
        // must call notifyDataSetChanged after changing them.
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated and scaled only when no recycled view is given; a reused row keeps its
        // scaling and only has its three texts replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false);
            MyApplication.ScaleScreenHelper.loadView((ViewGroup) convertView);
        }
        ((TextView) convertView.findViewById(R.id.select_address_key)).setText(keys.get(position));
        ((TextView) convertView.findViewById(R.id.select_address_city)).setText(citys.get(position));
        ((TextView) convertView.findViewById(R.id.select_address_district)).setText(districts.get(position));
        return convertView;
    }
}
