/*
 * Manages the LoadingFooter at the bottom of a HeaderAndFooterRecyclerViewAdapter list.
 * setFooterViewState creates the footer on first use and sets its state; getFooterViewState reads
 * the state back.
 */
package com.belrivel.mdcxlift.util.recyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置和读取 HeaderAndFooterRecyclerViewAdapter 列表底部 LoadingFooter 的状态。
 */
public class RecyclerViewStateUtils {

    /**
     * 列表条目少于 pageSize（只有一页）时不加 footer。
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // Nothing happens if the activity is null or finishing, since the footer is built with it,
        // or if the adapter is not the wrapper.
        if (instance == null || instance.isFinishing()
                || !(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        // Example: pageSize 10 with 7 inner items returns here, so a short first page gets no
        // footer.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        if (state != LoadingFooter.State.Normal) {
            // For Loading and TheEnd, scrolling to the last position brings the footer into view.
            // Normal leaves the scroll position alone.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 没有 footer 时为 Normal
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView() instanceof LoadingFooter) {
            return ((LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView()).getState();
        }
        return LoadingFooter.State.Normal;
    }
}
