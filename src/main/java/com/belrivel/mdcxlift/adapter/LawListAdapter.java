/*
 * RecyclerView adapter for the law-clause list. setData swaps in the list and redraws, and each
 * row is inflated and scaled to the design width. A row tap passes that clause's url and title to
 * the listener set with setOnItemClickLitener.
 */
package com.belrivel.mdcxlift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.bean.FalvBean;

import java.util.List;

/**
 * 法律条款列表：每行显示标题，点击回调条款的地址和标题。
 */
public class LawListAdapter extends RecyclerView.Adapter<LawListAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept as is, not copied; null means no rows.
     */
    private List<FalvBean.ListBean> data;
    /**
     * May be null, in which case taps are ignored.
     */
    private ItemClickListener mOnItemClickLitener;

    public LawListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FalvBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(ItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_law_list, parent, false);
        // Each row is scaled once, when its holder is created, not on every bind.
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click listener captures this row's clause. The listener is replaced
        // on each bind, so a recycled row reports its current clause.
        final FalvBean.ListBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // taps.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.OnClick(bean.getUrl(), bean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ItemClickListener {
        void OnClick(String url, String title);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.law_title);
        }
    }
}
