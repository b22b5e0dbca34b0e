/*
 * Placeholder BaseAdapter for nearby-search results. The constructor keeps none of its arguments
 * and getCount returns 0, so a list using it shows no rows and never asks getView for one.
 */
package com.belrivel.mdcxlift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 周边检索结果：MainFragment 只创建它，不挂到列表上，所以没有行。
 */
public class PoiSearchAdapter extends BaseAdapter {

    public PoiSearchAdapter(Context context, List<PoiInfo> poiInfos, LatLng locationLatLng) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
