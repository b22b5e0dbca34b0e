/*
 * Lays out tag views from a ListAdapter left to right and starts a new row when the next tag would
 * pass the right padding edge. Users toggle tags by clicking them. Any adapter change rebuilds all
 * children with fresh views through the registered observer, so selections on the old views are
 * lost. onMeasure and onLayout use the same wrap rule, so the measured height matches the rows
 * actually placed. Each click reports all selected child indices, which equal adapter positions
 * because children are added in adapter order.
 */
package com.belrivel.mdcxlift.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belrivel.mdcxlift.interfers.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由 Adapter 提供，一行放不下时换行。点击标签切换其选中状态并回调所有选中的位置。
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    /** 标签总是多选，tagMode 不起作用 */
    public void setTagCheckedMode(int tagMode) {
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so the adapter creates a new view for every position on each
            // reload.
            View child = adapter.getView(i, null, this);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked view flips, and the loop then collects every selected
                    // child. For example, with tags 0 and 2 already selected, a click on tag 1
                    // reports [0, 1, 2].
                    boolean selected = !v.isSelected();
                    List<Integer> selectedList = new ArrayList<>();
                    for (int j = 0; j < getChildCount(); j++) {
                        View tag = getChildAt(j);
                        if (tag == v) {
                            tag.setSelected(selected);
                        }
                        if (tag.isSelected()) {
                            selectedList.add(j);
                        }
                    }
                    if (onTagSelectListener != null) {
                        onTagSelectListener.onItemSelect(FlowTagLayout.this, selectedList);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit, so all tags stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The lineWidth > 0 test puts a tag wider than the row on its own row instead of
            // leaving an empty row first. Example: maxWidth 300 with tags 120, 120 and 100 puts
            // the third tag on a second row, because 340 > 300.
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last row's lineHeight has not been added inside the loop, so it is added here.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
