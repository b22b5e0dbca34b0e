/*
 * Lists route orders in a RecyclerView and reports a tapped order to a listener. Each row shows
 * time, leixing, a status label taken from the numeric type code, shangche, xiache and zongji.
 * setData supplies the list, and setOnItemClickLitener must be called before rows are tapped. A
 * tap passes the order's fields to ItemClickListener.OnClick in a fixed order.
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
import com.belrivel.mdcxlift.bean.MineRouteBean;

import java.util.List;

public class MineRouteAdapter extends RecyclerView.Adapter<MineRouteAdapter.ViewHolder> {
    private Context context;
    private ItemClickListener mOnItemClickLitener;

    public interface ItemClickListener {
        /**
         * Argument order matches the call in onBindViewHolder: id, raw type code, q_x, q_y, z_x,
         * z_y, shangche, xiache, leixing; an implementation relying on this order must change with
         * that call.
         */
        void OnClick(String id, String type, String qX, String qY, String zX, String zY, String shangche, String xiache, String leixing);
    }

    private List<MineRouteBean.ListBean> data;

    public MineRouteAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_route_item, parent, false);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    public void setData(List<MineRouteBean.ListBean> data) {
        // Replaces the list reference and redraws every row.
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * 设置条目点击监听器
     */

    public void setOnItemClickLitener(ItemClickListener mOnItemClickLitener) {
        // The listener is called directly on a tap, so it has to be set before the list is shown.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mineRouteTx1.setText(data.get(position).getTime());
        holder.mineRouteTx2.setText(data.get(position).getLeixing());

        // The type code must be a numeric string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        String type = data.get(position).getType();
        String orderType = null;
        // Codes 0 through 6 each map to a fixed status label and any other number gets a fallback
        // label; for example type "3" selects the case 3 label.
        switch (Integer.parseInt(type)) {
            case 0:
                orderType = "待接单";
                break;
            case 1:
                orderType = "等待司机";
                break;
            case 2:
                orderType = "行程中";
                break;
            case 3:
                orderType = "待支付";
                break;
            case 4:
                orderType = "待评价";
                break;
            case 5:
                orderType = "已完成";
                break;
            case 6:
                orderType = "已取消";
                break;
            default:
                orderType = "未知";
                break;
        }
        // Only the label is shown in the row; the click callback still receives the raw type
        // string.
        holder.mineRouteTx3.setText(orderType);
        holder.mineRouteTx5.setText(data.get(position).getShangche());
        holder.mineRouteTx8.setText(data.get(position).getXiache());
        // zongji is shown as given, without any formatting.
        holder.mineRouteTx10.setText(data.get(position).getZongji());
        // The listener keeps the final position and reads the list when the tap happens, so it
        // reports whatever is at that index of the current list at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same entry's fields are read again here instead of using values cached at
                // bind time.
                mOnItemClickLitener.OnClick(data.get(position).getId(), data.get(position).getType(), data.get(position).getQ_x(), data.get(position).getQ_y(), data.get(position).getZ_x(), data.get(position).getZ_y(), data.get(position).getShangche(), data.get(position).getXiache(), data.get(position).getLeixing());

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never asked to index into a
        // missing list.
        return data != null && data.size() > 0 ? data.size() : 0;

    }


    /**
     * Looks up all eleven text views once when the holder is created, so binding only sets their
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mineRouteTx1;
        private TextView mineRouteTx2;
        private TextView mineRouteTx3;
        private TextView mineRouteTx4;
        private TextView mineRouteTx5;
        private TextView mineRouteTx6;
        private TextView mineRouteTx7;
        private TextView mineRouteTx8;
        private TextView mineRouteTx9;
        private TextView mineRouteTx10;
        private TextView mineRouteTx11;

        public ViewHolder(View itemView) {
            super(itemView);
            mineRouteTx1 = (TextView) itemView.findViewById(R.id.mine_route_tx1);
            mineRouteTx2 = (TextView) itemView.findViewById(R.id.mine_route_tx2);
            mineRouteTx3 = (TextView) itemView.findViewById(R.id.mine_route_tx3);
            mineRouteTx4 = (TextView) itemView.findViewById(R.id.mine_route_tx4);
            mineRouteTx5 = (TextView) itemView.findViewById(R.id.mine_route_tx5);
            mineRouteTx6 = (TextView) itemView.findViewById(R.id.mine_route_tx6);
            mineRouteTx7 = (TextView) itemView.findViewById(R.id.mine_route_tx7);
            mineRouteTx8 = (TextView) itemView.findViewById(R.id.mine_route_tx8);
            mineRouteTx9 = (TextView) itemView.findViewById(R.id.mine_route_tx9);
            mineRouteTx10 = (TextView) itemView.findViewById(R.id.mine_route_tx10);
            mineRouteTx11 = (TextView) itemView.findViewById(R.id.mine_route_tx11);
        }
    }
}
