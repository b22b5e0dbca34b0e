/*
 * Shows a list of law entries fetched from the server in a RecyclerView and opens a tapped entry
 * in WebActivity. onCreate inflates the layout and binds the views. initData then creates and
 * attaches the adapter before setData starts the request, because the success callback writes into
 * lawListAdapter. The list is filled only from that asynchronous callback, and failures show the
 * connection's stock toast.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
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
import com.belrivel.mdcxlift.adapter.LawListAdapter;
import com.belrivel.mdcxlift.bean.FalvBean;
import com.belrivel.mdcxlift.conn.GetLawList_conn;
import com.zcx.helper.http.AsyCallBack;

public class LawListActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.list)
    RecyclerView list;
    private LawListAdapter lawListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_list);
        // This must follow setContentView, because views are looked up in the inflated layout;
        // initData uses list right after.
        ButterKnife.bind(this);
        initData();
        setData();
    }

    /**
     * 请求数据
     */
    private void setData() {
        GetLawList_conn getLawList_conn = new GetLawList_conn(new AsyCallBack<FalvBean>() {
            @Override
            public void onSuccess(String toast, int type, FalvBean falvBean) throws Exception {
                super.onSuccess(toast, type, falvBean);
                // A null bean shows the stock toast. A bean whose list is null or empty leaves the
                // adapter unchanged and shows nothing.
                if (falvBean != null) {
                    if (falvBean.getList() != null && falvBean.getList().size() > 0) {
                        lawListAdapter.setData(falvBean.getList());
                    }
                } else {
                    ToastUtils.show(LawListActivity.this, GetLawList_conn.TOAST);
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(LawListActivity.this, GetLawList_conn.TOAST);
            }
        });
        // The activity is passed in as the context; results come back only through the callback
        // above, after onCreate has returned.
        getLawList_conn.execute(this);
    }

    private void initData() {
        lawListAdapter = new LawListAdapter(LawListActivity.this);
        list.setLayoutManager(new LinearLayoutManager(LawListActivity.this));
        list.setAdapter(lawListAdapter);
        lawListAdapter.setOnItemClickLitener(new LawListAdapter.ItemClickListener() {
            @Override
            public void OnClick(String url, String title) {
                // The tapped item's title and url go to WebActivity as extras under the keys
                // "title" and "url".
                Intent intent = new Intent(LawListActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", url);
                startActivity(intent);
            }
        });
    }


    @Override
    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // Only back_iv is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }
}
