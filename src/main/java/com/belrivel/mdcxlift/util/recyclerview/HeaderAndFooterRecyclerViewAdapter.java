/*
 * Wraps an inner adapter and appends footer views after its items. Positions below the inner count
 * go to the inner adapter, and the rest map to footers. Footer view types are Integer.MIN_VALUE
 * plus the footer index, and onCreateViewHolder turns them back into the view. The wrapper
 * observes the inner adapter and refreshes everything when it reports a whole-data change.
 */
package com.belrivel.mdcxlift.util.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个 RecyclerView.Adapter，在其条目之后显示 footer（如加载更多的 LoadingFooter）。
 * 内部 Adapter 的数据变化会转发给外层。
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private RecyclerView.Adapter innerAdapter;
    private List<View> footerViews = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // getItemCount already includes the new footer, so the inserted position is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    /** 第一个 footer，没有时为 null */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        // With 5 inner items, position 5 gets MIN_VALUE and position 6 gets MIN_VALUE + 1. Inner
        // view types must stay out of this range.
        return position < innerCount ? innerAdapter.getItemViewType(position) : TYPE_FOOTER + position - innerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            // ViewHolder is abstract, hence the empty subclass. The footer view itself becomes the
            // item view.
            return new RecyclerView.ViewHolder(footerViews.get(viewType - TYPE_FOOTER)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers are not bound; their content is set directly on the views.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
