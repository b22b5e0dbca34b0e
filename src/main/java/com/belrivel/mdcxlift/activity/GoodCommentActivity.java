/*
 * Shows a RecyclerView of GoodCommentBean entries fetched once from PostGoodComment_conn when the
 * screen is created. onCreate binds the views and then calls initData. initData attaches an empty
 * adapter before starting the request, so the success callback only has to hand the list to the
 * adapter.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.adapter.GoodCommentAdapter;
import com.belrivel.mdcxlift.bean.GoodCommentBean;
import com.belrivel.mdcxlift.conn.PostGoodComment_conn;
import com.zcx.helper.http.AsyCallBack;

public class GoodCommentActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.list)
    RecyclerView list;

    private GoodCommentAdapter goodCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_comment);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        goodCommentAdapter=new GoodCommentAdapter(this);
        // A RecyclerView lays out nothing without a layout manager, so this is set before the
        // adapter.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(goodCommentAdapter);

        // The request starts only after the adapter is attached, so goodCommentAdapter is never
        // null when onSuccess runs.
        new PostGoodComment_conn(new AsyCallBack<GoodCommentBean>() {
            @Override
            public void onSuccess(String toast, int type, GoodCommentBean info) throws Exception {
                super.onSuccess(toast, type, info);
                if(info!=null){
                    // A null or empty list leaves the adapter empty and shows no message; a toast
                    // appears only when info itself is null.
                    if(info.getList()!=null && info.getList().size()>0){
                        goodCommentAdapter.setData(info.getList());
                    }
                }else{
                    ToastUtils.show(GoodCommentActivity.this,PostGoodComment_conn.TOAST);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(GoodCommentActivity.this,PostGoodComment_conn.TOAST);
            }
        }).execute(this);
    }

    /**
     * back_iv is the only bound click, so the switch has a single case.
     */
    @OnClick(R.id.back_iv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }
}
