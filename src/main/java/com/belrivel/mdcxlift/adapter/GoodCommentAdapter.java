/*
 * Fills a ranked RecyclerView list of comment entries: each row shows its 1-based rank, a head
 * image, a name, an order count, a plate text, the car type and model, and a score shown both as
 * one-decimal text and as whole stars. setData swaps the list and refreshes the view, and
 * getItemCount reads that same list.
 */
package com.belrivel.mdcxlift.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.bean.GoodCommentBean;

import java.text.DecimalFormat;
import java.util.List;

public class GoodCommentAdapter extends RecyclerView.Adapter<GoodCommentAdapter.ViewHolder>{
    private Context context;
    private List<GoodCommentBean.ListBean> data;

    public GoodCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GoodCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated row is passed through MyApplication.ScaleScreenHelper.loadView before its
        // holder is built.
        View view = LayoutInflater.from(context).inflate(R.layout.goodcomment_item, parent, false);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rank is 1-based, so position 0 shows "1".
        holder.number.setText(position+1+"");
        // The head value is parsed as a Uri and handed to the Fresco image view to load.
        holder.headImg.setImageURI(Uri.parse(data.get(position).getHead()));
        holder.name.setText(data.get(position).getName());
        holder.dan.setText(data.get(position).getNum()+"单");
        // The raw plate value is passed through MyApplication's getTx before it is shown.
        holder.carNumber.setText(MyApplication.myApplication.getTx(data.get(position).getCph()));
        holder.carType.setText(data.get(position).getCartype()+"-"+data.get(position).getXinghao());

        // With the "#.0" pattern a score of 4.56 shows as "4.6", but zero would format as ".0",
        // which is why zero gets its own "0.0" branch below.
        DecimalFormat df = new DecimalFormat("#.0");
        double pf = data.get(position).getPf();
        if (pf!=0){
            holder.tx01.setText(df.format(pf));
        }else {
            holder.tx01.setText("0.0");
        }
        if (pf!=0){
            // Stars are rounded down to whole numbers, so a score of 4.8 shows 4 stars while its
            // text shows "4.8".
            holder.ratingbar1.setStar((float) Math.floor(pf));
        }else {
            holder.ratingbar1.setStar(0);
        }


    }

    public void setData(List<GoodCommentBean.ListBean>data){
        // Replaces the list reference and redraws every row.
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return data!=null&&data.size()>0?data.size():0;
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets their
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView number;
        private SimpleDraweeView headImg;
        private TextView name;
        private TextView carNumber;
        private TextView carType;
        private TextView dan;
        private TextView pingfen;
        private RatingBar ratingbar1;
        private TextView tx01;

        public ViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
            name = (TextView) itemView.findViewById(R.id.name);
            carNumber = (TextView) itemView.findViewById(R.id.car_number);
            carType = (TextView) itemView.findViewById(R.id.car_type);
            dan = (TextView) itemView.findViewById(R.id.dan);
            pingfen = (TextView) itemView.findViewById(R.id.pingfen);
            ratingbar1 = (RatingBar) itemView.findViewById(R.id.ratingbar1);
            tx01 = (TextView) itemView.findViewById(R.id.tx01);
        }
    }
}
