/*
 * Shows coupons in a RecyclerView from one of two lists: the list from setData wins whenever it is
 * non-empty, and the list from setData1 is used only when the first is null or empty. Both modes
 * fill the same four fields: amount, title, end time and a restriction note. Only rows from the
 * second list react to taps, reporting the coupon's id and amount to the listener set through
 * setOnItemClickLitener.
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
import com.belrivel.mdcxlift.bean.MineCoupon;
import com.belrivel.mdcxlift.bean.UseCouponBean;

import java.util.List;

public class MineCouponAdapter extends RecyclerView.Adapter<MineCouponAdapter.ViewHolder> {

    private Context context;
    private List<MineCoupon.ListBean> data;
    private List<UseCouponBean.ListBean> data1;
    /**
     * Receives taps in setData1 mode and must be set before any row there is tapped.
     */
    private ItemClickListener mOnItemClickLitener;


    public MineCouponAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_coupon_item, parent, false);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The first list takes precedence, the same choice getItemCount makes, so positions always
        // index into the list that was counted.
        if (data != null && data.size() > 0) {
            holder.money.setText(data.get(position).getJe());
            data.get(position).getType();
            holder.type.setText(data.get(position).getTitle());

            holder.time.setText(data.get(position).getEndtime());

            String no = data.get(position).getNo();
            // A "no" value of exactly "1" shows a fixed restriction note; any other value clears
            // the field, because holders are recycled and could still show the note from an
            // earlier row.
            if (no.equals("1")){
                holder.xz.setText("同城接送不可使用");
            }else {
                holder.xz.setText("");
            }
        } else if (data1 != null && data1.size() > 0) {
            // A new listener is attached on every bind and keeps this row's position, so a tap
            // reports the id and amount at that position of the current list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.OnClick(data1.get(position).getId(), data1.get(position).getJe());
                }
            });

            holder.money.setText(data1.get(position).getJe());
            data1.get(position).getType();
            holder.type.setText(data1.get(position).getTitle());

            holder.time.setText(data1.get(position).getEndtime());

            String no = data1.get(position).getNo();
            if (no.equals("1")){
                holder.xz.setText("同城接送不可使用");
            }else {
                holder.xz.setText("");
            }
        }

    }

    /**
     * Setting this non-empty list overrides anything given to setData1.
     */
    public void setData(List<MineCoupon.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setData1(List<UseCouponBean.ListBean> data1) {
        this.data1 = data1;
        notifyDataSetChanged();
    }

    /**
     * 监听器接口
     */
    public interface ItemClickListener {
        /**
         * Receives the tapped coupon's id and amount as strings.
         */
        void OnClick(String id, String je);
    }

    public void setOnItemClickLitener(ItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Counts the first list when it is non-empty, otherwise the second, otherwise zero.
        return data != null && data.size() > 0 ? data.size() : (data1 != null && data1.size() > 0 ? data1.size() : 0);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView money;
        private TextView type;
        private TextView time;
        private TextView xz;

        public ViewHolder(View itemView) {
            super(itemView);

            money = (TextView) itemView.findViewById(R.id.mine_coupon_money);
            type = (TextView) itemView.findViewById(R.id.mine_coupon_type);
            time = (TextView) itemView.findViewById(R.id.mine_coupon_time);
            xz = (TextView) itemView.findViewById(R.id.mine_coupon_xz);
        }
    }
}
