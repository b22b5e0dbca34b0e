/*
 * Generic BaseAdapter for tag layouts: onlyAddAll copies the given items into its own list, and
 * each tag view shows an item's String.valueOf text in a scaled item_tag row.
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

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签：每个标签显示条目的文字（toString），选中与未选中样式不同。
 */
public class TagAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * The adapter owns this list and it is never null, so getCount works before any data is set.
     */
    private List<T> data = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** 用 list 替换现有标签 */
    public void onlyAddAll(List<T> list) {
        // Clearing before addAll makes this a replace, not an append. The caller's list is copied,
        // so later changes to it do not show until the next call.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
            MyApplication.ScaleScreenHelper.loadView((ViewGroup) convertView);
        }
        ((TextView) convertView.findViewById(R.id.tag_text)).setText(String.valueOf(data.get(position)));
        return convertView;
    }
}
