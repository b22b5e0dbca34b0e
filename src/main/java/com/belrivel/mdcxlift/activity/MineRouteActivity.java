/*
 * Shows the user's trips as a paged, pull-to-refresh list and, on a tap, opens a screen chosen by
 * the trip's order type. Page 1 loads from initView, on pull, and in every onResume, so coming
 * back from a launched screen reloads the list. This includes the onResume that follows onCreate.
 * Each reply stores paging strings, replaces or appends listData, resets the footer and stops the
 * spinner. The scroll listener uses NowPage and TotalPage to ask for the next page or mark the
 * end.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.adapter.MineRouteAdapter;
import com.belrivel.mdcxlift.bean.MineRouteBean;
import com.belrivel.mdcxlift.conn.PostMineRoute_conn;
import com.belrivel.mdcxlift.util.recyclerview.EndlessRecyclerOnScrollListener;
import com.belrivel.mdcxlift.util.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.belrivel.mdcxlift.util.recyclerview.LoadingFooter;
import com.belrivel.mdcxlift.util.recyclerview.RecyclerViewStateUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class MineRouteActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Rows shown by the adapter. A reply with type 1 replaces it, and any other reply appends to
     * it.
     */
    private List<MineRouteBean.ListBean> listData;
    /**
     * Paging strings from the last successful reply. The starting -1 and -2 differ, so the list is
     * not treated as finished before any reply.
     */
    private String NowPage = "-1";
    private String PageSize = "-1";
    private String TotalPage = "-2";
    private int page = -1;
    private MineRouteAdapter mineRouteAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Row count of the last successful reply, passed to every footer-state call on this screen.
     */
    private int everySize;
    /**
     * Value sent as the "yhjtype" extra when a type-3 trip opens the pay screen.
     */
    private String leixing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_route);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        mineRouteAdapter = new MineRouteAdapter(this);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mineRouteAdapter);
        list.setAdapter(headerAndFooterRecyclerViewAdapter);
        mineRouteAdapter.setOnItemClickLitener(new MineRouteAdapter.ItemClickListener() {
            @Override
            public void OnClick(String id, String orderType, String kuaiche_x, String kuaiche_y, String zhuangche_x,
                                String zhuangche_y, String status, String statusTxt, String LeiXing) {
                // orderType must be an integer string, or parseInt throws. Types 0 and 2 also need
                // numeric coordinate strings, since Double.valueOf throws otherwise. Types outside
                // 0 to 5 match no case, and the tap does nothing.
                int type = Integer.parseInt(orderType);
                Double kx, ky, zx, zy;
                switch (type) {
                    // Types 2 and 0 open the same wait screen with id, coordinates, status and
                    // status text. They differ only in zhuangtai: 3 for type 2 and 1 for type 0.
                    case 2:
                        kx = Double.valueOf(kuaiche_x);
                        ky = Double.valueOf(kuaiche_y);
                        zx = Double.valueOf(zhuangche_x);
                        zy = Double.valueOf(zhuangche_y);
                        startActivity(new Intent(MineRouteActivity.this, WaitRouteActivity.class).
                                putExtra("oid", id).putExtra("kj", kx).
                                putExtra("kw", ky).putExtra("zj", zx).
                                putExtra("zw", zy).putExtra("s", status).putExtra("d", statusTxt).
                                putExtra("zhuangtai", 3));
                        break;
                    // Type 1 sends only the order id, with zhuangtai 2.
                    case 1:
                        startActivity(new Intent(MineRouteActivity.this, WaitRouteActivity.class).putExtra("oid", id).
                                putExtra("zhuangtai", 2));
                        break;
                    case 0:
                        kx = Double.valueOf(kuaiche_x);
                        ky = Double.valueOf(kuaiche_y);
                        zx = Double.valueOf(zhuangche_x);
                        zy = Double.valueOf(zhuangche_y);
                        startActivity(new Intent(MineRouteActivity.this, WaitRouteActivity.class).
                                putExtra("oid", id).putExtra("kj", kx).
                                putExtra("kw", ky).putExtra("zj", zx).
                                putExtra("zw", zy).putExtra("s", status).putExtra("d", statusTxt).
                                putExtra("zhuangtai", 1));
                        break;
                    case 3:
                        // Only text exactly equal to this literal maps to "1"; any other LeiXing,
                        // including an empty one, maps to "0".
                        if (LeiXing.equals("同城接送")) {
                            leixing = "1";
                        } else {
                            leixing = "0";
                        }
                        startActivity(new Intent(MineRouteActivity.this, WaitPayActivity.class).putExtra("oid", id)
                                .putExtra("yhjtype", leixing));
                        break;
                    // Type 4 opens the comment screen with yhj "0" and back 2. Type 5 opens the
                    // completed screen with only the id.
                    case 4:
                        startActivity(new Intent(MineRouteActivity.this, WaitCommentActivity.class).putExtra("oid", id)
                                .putExtra("yhj", "0").putExtra("back", 2));
                        break;
                    case 5:
                        startActivity(new Intent(MineRouteActivity.this, CompleteActivity.class).putExtra("oid", id));
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1);
            }
        });
        initData(1);
        addScrollContorl();
    }

    /**
     * Records the requested page and sends it. The first load, pull-to-refresh, onResume and the
     * scroll listener all use this path.
     */
    private void initData(int pageNo) {
        page = pageNo;
        setData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 here makes changes made on a launched screen show up after returning.
        initData(1);
    }

    private void setData(int page) {
        // Request takes the user id and page number as a string. The same page is also passed to
        // execute.
        new PostMineRoute_conn(MyApplication.myPreferences.readUID(), page + "", new AsyCallBack<MineRouteBean>() {
            @Override
            public void onSuccess(String toast, int type, MineRouteBean mineRouteBean) throws Exception {
                super.onSuccess(toast, type, mineRouteBean);
                if (mineRouteBean != null) {
                    MineRouteActivity.this.NowPage = String.valueOf(mineRouteBean.getNow_page());
                    // Unlike the coupon screen, the page count comes from getTotal_page.
                    MineRouteActivity.this.TotalPage = String.valueOf(mineRouteBean.getTotal_page());
                    MineRouteActivity.this.PageSize = String.valueOf(mineRouteBean.getPage_row());
                    // Kept for later footer calls, including on failure and in the scroll
                    // listener.
                    everySize = mineRouteBean.getList().size();
                    RecyclerViewStateUtils.setFooterViewState(MineRouteActivity.this, list,
                            everySize, LoadingFooter.State.Normal, null);
                    // Only type == 1 replaces the list. The append branch needs listData filled by an
                    // earlier reply.
                    if (type == 1) {
                        MineRouteActivity.this.listData = mineRouteBean.getList();
                    } else {
                        MineRouteActivity.this.listData.addAll(mineRouteBean.getList());
                    }
                    mineRouteAdapter.setData(listData);
                }
                // The spinner stops even when no bean arrives. A toast is shown only on failure.
                refresh.setRefreshing(false);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Failure also puts the footer back to Normal and stops the refresh spinner, so
                // paging can go on and a failed pull does not keep spinning.
                RecyclerViewStateUtils.setFooterViewState(MineRouteActivity.this, list,
                        everySize, LoadingFooter.State.Normal, null);
                refresh.setRefreshing(false);
                ToastUtils.show(MineRouteActivity.this, PostMineRoute_conn.TOAST);
            }
        }).execute(MineRouteActivity.this, false, page);
    }

    @Override
    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * The paging rule matches the coupon screen. For example, NowPage "1" and TotalPage "3" set
     * Loading and request page 2, while equal values set TheEnd. A Loading or TheEnd footer
     * returns early, so no duplicate request is sent.
     */
    private void addScrollContorl() {
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(list);
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@Cundong", "the state is Loading, just wait..");
                    return;
                }
                if (state == LoadingFooter.State.TheEnd) {
                    Log.d("@Cundong", "the state is end.");
                    return;
                }
                // Compares the strings stored from the last reply. The next page is
                // parseInt(NowPage) plus one.
                if (!TotalPage.equals(NowPage)) {
                    RecyclerViewStateUtils.setFooterViewState(MineRouteActivity.this, list,
                            everySize, LoadingFooter.State.Loading, null);
                    initData(Integer.parseInt(NowPage) + 1);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(MineRouteActivity.this, list,
                            everySize, LoadingFooter.State.TheEnd, null);
                }

            }
        });
    }
}
