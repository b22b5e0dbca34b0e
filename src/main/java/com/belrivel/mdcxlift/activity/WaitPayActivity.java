/*
 * Pending-payment screen for order oid. bill() loads the driver, car and amount fields with
 * JsonDzf and keeps the coupon id the server reports in yhjid. Choosing a coupon opens
 * MineCouponActivity, applies the chosen id with PostOverYhj_conn and reloads the bill, so the
 * displayed amounts and yhjid are refreshed from the server. Paying sends yhjid and oid with
 * PostMianDan_conn, then replaces this screen with WaitCommentActivity.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonDzf;
import com.belrivel.mdcxlift.conn.PostMianDan_conn;
import com.belrivel.mdcxlift.conn.PostOverYhj_conn;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 待支付页面：账单（dzf.php），选优惠券（yhj_up.php），结算（miandan.php）后进入评论
 */
public class WaitPayActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.wait_head)
    SimpleDraweeView waitHead;
    @BoundView(R.id.wait_pay_text1)
    TextView nameTx;
    @BoundView(R.id.wait_pay_text2)
    TextView cphTx;
    @BoundView(R.id.wait_pay_text3)
    TextView cartypeTx;
    @BoundView(R.id.wait_pay_text5)
    TextView numTx;
    @BoundView(R.id.wait_pay_pf)
    TextView pfTx;
    @BoundView(R.id.wait_pay_ordersn)
    TextView ordersnTx;
    @BoundView(R.id.wait_pay_price)
    TextView priceTx;
    @BoundView(R.id.wait_pay_coupon)
    RelativeLayout couponLayout;
    @BoundView(R.id.wait_pay_dk)
    TextView dkTx;
    @BoundView(R.id.wait_pay_sf)
    TextView sfTx;
    @BoundView(R.id.wait_pay_btn)
    LinearLayout payBtn;
    /**
     * Order id from the launch intent, used by every request on this screen.
     */
    private String oid;
    /**
     * Passed through to MineCouponActivity unchanged.
     */
    private String yhjtype;
    /**
     * Coupon id from the latest bill; it stays null until the first bill request succeeds.
     */
    private String yhjid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        oid = getIntent().getStringExtra("oid");
        yhjtype = getIntent().getStringExtra("yhjtype");
        backIv.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        bill();
    }

    /**
     * Called on create and again after a coupon is applied. Each success overwrites every
     * displayed field and yhjid, so a reload fully replaces the previous amounts.
     */
    private void bill() {
        new JsonDzf(oid, new AsyCallBack<JsonDzf.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonDzf.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                waitHead.setImageURI(Uri.parse(info.head));
                nameTx.setText(info.name);
                cphTx.setText(MyApplication.myApplication.getTx(info.cph));
                // Car type and model are joined with a hyphen, so a type "A" with model "B" shows
                // as "A-B".
                cartypeTx.setText(info.cartype + "-" + info.xinghao);
                numTx.setText(info.num + "单");
                pfTx.setText(info.pf + "分");
                ordersnTx.setText(info.ordersn);
                priceTx.setText(info.price + "元");
                dkTx.setText(info.dk + "元");
                sfTx.setText(info.sf + "元");
                yhjid = info.yhjid;
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(WaitPayActivity.this, JsonDzf.TOAST);
            }
        }).execute(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.wait_pay_coupon:
                // Request code 1 ties the answer to onActivityResult below; the coupon and yhjtype
                // extras go to MineCouponActivity.
                startActivityForResult(new Intent(this, MineCouponActivity.class).putExtra("coupon", "1")
                        .putExtra("yhjtype", yhjtype), 1);
                break;
            case R.id.wait_pay_btn:
                // yhjid is whatever the last successful bill returned; if no bill has succeeded
                // yet it is null.
                new PostMianDan_conn(yhjid, oid, new AsyCallBack<PostMianDan_conn.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, PostMianDan_conn.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        ToastUtils.show(WaitPayActivity.this, PostMianDan_conn.TOAST);
                        // yhj "1"：本单用了优惠券
                        boolean used = !TextUtils.isEmpty(yhjid) && !yhjid.equals("0");
                        startActivity(new Intent(WaitPayActivity.this, WaitCommentActivity.class).putExtra("oid", oid)
                                .putExtra("yhj", used ? "1" : "0").putExtra("back", 1));
                        // finish removes the paid order from the back stack, so Back from the
                        // comment screen does not return here.
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(WaitPayActivity.this, PostMianDan_conn.TOAST);
                    }
                }).execute(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MineCouponActivity 选中后以 200 返回 money、yhjid
        if (requestCode == 1 && resultCode == 200 && data != null) {
            // The chosen id is applied to the order on the server. The local yhjid is not changed
            // here; the bill() reload on success updates it.
            final String id = data.getStringExtra("yhjid");
            new PostOverYhj_conn(id, oid, new AsyCallBack<PostOverYhj_conn.Info>() {
                @Override
                public void onSuccess(String toast, int type, PostOverYhj_conn.Info info) throws Exception {
                    super.onSuccess(toast, type, info);
                    ToastUtils.show(WaitPayActivity.this, PostOverYhj_conn.TOAST);
                    bill();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    // If applying fails the bill is not reloaded, and the earlier coupon and
                    // amounts stay.
                    ToastUtils.show(WaitPayActivity.this, PostOverYhj_conn.TOAST);
                }
            }).execute(this);
        }
    }
}
