/*
 * Shows a paged, pull-to-refresh list of the user's coupons, fetched by one of two requests chosen
 * by the "coupon" intent extra. With "1" it loads usable coupons for the "yhjtype" extra, and a
 * tap hands the coupon back to the caller; any other value loads the plain coupon list. initView
 * wires the adapter, refresh and scroll listeners and loads page 1, and initData records the page
 * and calls setData to send the request. The reply callbacks store the paging strings, replace or
 * append rows, reset the footer and stop the spinner. The scroll listener reads those paging
 * strings to fetch the next page or mark the end.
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
import com.belrivel.mdcxlift.adapter.MineCouponAdapter;
import com.belrivel.mdcxlift.bean.MineCoupon;
import com.belrivel.mdcxlift.bean.UseCouponBean;
import com.belrivel.mdcxlift.conn.JsonMineCoupon;
import com.belrivel.mdcxlift.conn.PostUseMineCoupon_conn;
import com.belrivel.mdcxlift.util.recyclerview.EndlessRecyclerOnScrollListener;
import com.belrivel.mdcxlift.util.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.belrivel.mdcxlift.util.recyclerview.LoadingFooter;
import com.belrivel.mdcxlift.util.recyclerview.RecyclerViewStateUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class MineCouponActivity extends BaseActivity {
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
     * Result code returned together with the chosen coupon's money and id when the screen runs in
     * mode "1".
     */
    private final int RESULTCODE = 200;
    /**
     * Rows for the plain coupon mode. A reply with type 1 replaces it, and any other reply appends
     * to it.
     */
    private List<MineCoupon.ListBean> listData;
    /**
     * Rows for the usable-coupon mode, kept apart from listData because that request returns a
     * different bean type.
     */
    private List<UseCouponBean.ListBean> listData1;
    /**
     * Paging state copied from the last successful reply, kept as strings. The start values -1 and
     * -2 differ, so TotalPage.equals(NowPage) stays false until a reply arrives.
     */
    private String NowPage = "-1";
    private String PageSize = "-1";
    private String TotalPage = "-2";
    private MineCouponAdapter mineCouponAdapter;
    /**
     * Page last requested through initData. setData gets the page as a parameter, so this field
     * only records it.
     */
    private int page = -1;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Row count of the last plain-list reply, passed to the footer helper in that mode.
     */
    private int everySize;
    /**
     * Copy of the "coupon" extra, refreshed on every setData. "1" selects the usable-coupon
     * request and the return-on-tap behavior.
     */
    private String coupon;
    /**
     * Row count of the last usable-coupon reply, used by the footer calls in mode "1", including
     * onFail and the scroll listener.
     */
    private int size;
    private String yhjtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        // Binding must come before initView, which reads list and refresh; without it those fields
        // are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        mineCouponAdapter = new MineCouponAdapter(this);
        // The coupon adapter is wrapped before it is set on the list, and the footer-state calls
        // below act on that list.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mineCouponAdapter);
        list.setAdapter(headerAndFooterRecyclerViewAdapter);
        mineCouponAdapter.setOnItemClickLitener(new MineCouponAdapter.ItemClickListener() {
            @Override
            public void OnClick(String id, String money) {
                // coupon is already set by the time a tap arrives, because initView calls
                // initData(1) synchronously and setData reads the extra. In mode "1" the tapped
                // money and id go back under "money" and "yhjid" with code 200, and the screen
                // closes. In mode "0" a tap does nothing.
                if (coupon.equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("money", money);
                    bundle.putString("yhjid", id);
                    intent.putExtras(bundle);
                    setResult(RESULTCODE, intent);
                    finish();
                } else if (coupon.equals("0")) {

                }
            }
        });
        // Pull-to-refresh requests page 1 again through the same path as the first load.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1);
            }
        });
        // Load the first page, then install the scroll listener that fetches later pages.
        initData(1);
        addScrollContorl();
    }

    /**
     * The first load, pull-to-refresh and the scroll listener all enter here.
     */
    private void initData(int pageNo) {
        page = pageNo;
        setData(page);
    }

    private void setData(int page) {
        // Extras are read again for every request, so each page uses the launching intent's mode
        // and yhjtype.
        coupon = getIntent().getStringExtra("coupon");
        yhjtype = getIntent().getStringExtra("yhjtype");
        if (coupon.equals("1")) {
            // Usable-coupon request: user id, page number as a string, and yhjtype. The same page
            // is also passed to execute.
            new PostUseMineCoupon_conn(MyApplication.myPreferences.readUID(), page + "", yhjtype, new AsyCallBack<UseCouponBean>() {

                @Override
                public void onSuccess(String toast, int type, UseCouponBean useCouponBean) throws Exception {
                    super.onSuccess(toast, type, useCouponBean);
                    if (useCouponBean != null) {
                        MineCouponActivity.this.NowPage = String.valueOf(useCouponBean.getNow_page());
                        MineCouponActivity.this.TotalPage = String.valueOf(useCouponBean.getPage());
                        MineCouponActivity.this.PageSize = String.valueOf(useCouponBean.getPage_row());

                        // Saved so that later footer calls in this mode, on failure or while
                        // scrolling, pass the last row count.
                        size = useCouponBean.getList().size();
                        // Putting the footer back to Normal lets the scroll listener request
                        // another page.
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list, size, LoadingFooter.State.Normal, null);
                        // Only type == 1 replaces the list, so a refresh drops older rows. The append
                        // branch needs listData1 filled by an earlier reply.
                        if (type == 1) {
                            MineCouponActivity.this.listData1 = useCouponBean.getList();
                        } else {
                            MineCouponActivity.this.listData1.addAll(useCouponBean.getList());
                        }
                        mineCouponAdapter.setData1(listData1);
                    }
                    // The spinner stops and the toast shows even when no bean arrives. The toast
                    // text comes from the request class's TOAST, not the toast parameter.
                    refresh.setRefreshing(false);
                    ToastUtils.show(MineCouponActivity.this, PostUseMineCoupon_conn.TOAST);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    // On failure the footer goes back to Normal using the row count from the last
                    // successful reply, which is 0 if none has arrived yet.
                    RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list, size, LoadingFooter.State.Normal, null);
                    refresh.setRefreshing(false);
                    ToastUtils.show(MineCouponActivity.this, PostUseMineCoupon_conn.TOAST);
                }
            }).execute(MineCouponActivity.this, false, page);

        } else {
            // Plain coupon request: only user id and page number, with no yhjtype.
            new JsonMineCoupon(MyApplication.myPreferences.readUID(), page + "", new AsyCallBack<MineCoupon>() {

                @Override
                public void onSuccess(String toast, int type, MineCoupon info) throws Exception {
                    super.onSuccess(toast, type, info);
                    if (info != null) {
                        MineCouponActivity.this.NowPage = String.valueOf(info.getNow_page());
                        MineCouponActivity.this.TotalPage = String.valueOf(info.getPage());
                        MineCouponActivity.this.PageSize = String.valueOf(info.getPage_row());
                        everySize = info.getList().size();
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                                everySize, LoadingFooter.State.Normal, null);
                        // Same rule as the usable list: only type == 1 replaces listData, and any
                        // other value appends to it.
                        if (type == 1) {
                            MineCouponActivity.this.listData = info.getList();
                        } else {
                            MineCouponActivity.this.listData.addAll(info.getList());
                        }
                        mineCouponAdapter.setData(listData);
                    }
                    refresh.setRefreshing(false);
                    ToastUtils.show(MineCouponActivity.this, JsonMineCoupon.TOAST);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                            everySize, LoadingFooter.State.Normal, null);
                    refresh.setRefreshing(false);
                    ToastUtils.show(MineCouponActivity.this, JsonMineCoupon.TOAST);
                }
            }).execute(MineCouponActivity.this, false, page);
        }
    }

    /**
     * Installs a listener whose onLoadNextPage runs the paging decision. A Loading or TheEnd
     * footer means skip. Otherwise, for example, NowPage "2" and TotalPage "5" set the footer to
     * Loading and call initData(3), while NowPage "5" with TotalPage "5" marks TheEnd.
     */
    private void addScrollContorl() {
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(list);
                // Loading means a request is already in flight, so returning here avoids asking
                // for the same page twice.
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@Cundong", "the state is Loading, just wait..");
                    return;
                }
                // TheEnd stays until a later reply sets the footer back to Normal, as a successful
                // pull-to-refresh does.
                if (state == LoadingFooter.State.TheEnd) {
                    Log.d("@Cundong", "the state is end.");
                    return;
                }
                // This is a string comparison of the reply's values. Both come from
                // String.valueOf, so equal numbers compare equal.
                if (!TotalPage.equals(NowPage)) {
                    // The row count passed to the footer follows the current mode: size for usable
                    // coupons, everySize for the plain list.
                    if (coupon.equals("1")) {
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                                size, LoadingFooter.State.Loading, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                                everySize, LoadingFooter.State.Loading, null);
                    }
                    // NowPage holds String.valueOf of an int from a reply, so parseInt gets a
                    // number. The next page is NowPage plus one.
                    initData(Integer.parseInt(NowPage) + 1);
                } else {
                    if (coupon.equals("1")) {
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                                size, LoadingFooter.State.TheEnd, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(MineCouponActivity.this, list,
                                everySize, LoadingFooter.State.TheEnd, null);
                    }
                }

            }
        });
    }

    @Override
    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // Called through the binder's debounced listener; only the back control is handled.
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

}
