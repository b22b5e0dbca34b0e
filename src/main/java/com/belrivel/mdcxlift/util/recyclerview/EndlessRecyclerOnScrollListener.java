/*
 * Calls onLoadNextPage when the last real item of a LinearLayoutManager list is visible. The check
 * runs on each downward scroll step and again when scrolling stops. onLoadNextPage does nothing
 * here, and it is called on every scroll event that qualifies, not once per page.
 */
package com.belrivel.mdcxlift.util.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滑到最后一条时调用 onLoadNextPage（向上滑动中或滑动停止时）。
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 means the content moves up as the user scrolls toward the end. Scrolling back up
        // never triggers a load.
        if (dy > 0) {
            checkEnd(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkEnd(recyclerView);
        }
    }

    private void checkEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // footer 不算条目：Normal 状态下高度为 0，永远不可见
        int footers = recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getFooterViewsCount() : 0;
        // Example: 20 items plus one footer give getItemCount 21, so a check fires once position
        // 19, the last real item, is visible.
        if (layoutManager instanceof LinearLayoutManager && layoutManager.getChildCount() > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - footers) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * 加载下一页
     */
    public void onLoadNextPage(View view) {
    }
}
