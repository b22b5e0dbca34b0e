package com.belrivel.mdcxlift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;

import java.util.List;

/**
 * 周边检索结果：每行显示名称、城市和地址。
 */
public class PoiSearchAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiInfos;
    /** 检索时的当前位置 */
    private LatLng locationLatLng;

    public PoiSearchAdapter(Context context, List<PoiInfo> poiInfos, LatLng locationLatLng) {
        this.context = context;
        this.poiInfos = poiInfos;
        this.locationLatLng = locationLatLng;
    }

    @Override
    public int getCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false);
            MyApplication.ScaleScreenHelper.loadView((ViewGroup) convertView);
        }
        PoiInfo info = poiInfos.get(position);
        ((TextView) convertView.findViewById(R.id.select_address_key)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.select_address_city)).setText(info.city);
        ((TextView) convertView.findViewById(R.id.select_address_district)).setText(info.address);
        return convertView;
    }
}
