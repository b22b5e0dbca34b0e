/*
 * Shows a finished order. onCreate binds the views, then over reads the order id from the
 * launching intent and requests the order's details. On success the response fills the avatar,
 * name, plate text, vehicle type and model, order count, two star ratings, three amounts and the
 * tag and comment line. It also stores the phone number in tel. Tapping iv5 opens the dialer with
 * that number. The tap does nothing while tel is still empty, for example before the response
 * arrives or after a failure, which only shows a toast.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonYwc;
import com.zcx.helper.http.AsyCallBack;

/***
 * 完成订单
 */
public class CompleteActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.wait_head)
    SimpleDraweeView waitHead;
    @Bind(R.id.ratingbar1)
    RatingBar ratingbar1;
    @Bind(R.id.complete_position1)
    RelativeLayout completePosition1;
    @Bind(R.id.complete_position2)
    LinearLayout completePosition2;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tx1)
    TextView tx1;
    @Bind(R.id.tx2)
    TextView tx2;
    @Bind(R.id.tx3)
    TextView tx3;
    @Bind(R.id.complete_tx3)
    TextView completeTx3;
    @Bind(R.id.tx4)
    TextView tx4;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.tx6)
    TextView tx6;
    @Bind(R.id.tx7)
    TextView tx7;
    @Bind(R.id.tx8)
    TextView tx8;
    @Bind(R.id.tx9)
    TextView tx9;

    /**
     * Set only by a successful response, and read by the iv5 handler.
     */
    String tel;//电话

    /**
     * Taken from the "oid" intent extra. It is null if the extra is absent and is passed to the
     * request as is.
     */
    String oid;// 订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);

        // Runs after binding, because the callback writes into the bound views.
        over();
    }


    private void over() {

        oid = getIntent().getStringExtra("oid");

        new JsonYwc(oid, new AsyCallBack<JsonYwc.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonYwc.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {

                    // The Fresco view loads the avatar from the URL string in info.head.
                    waitHead.setImageURI(Uri.parse(info.head));
                    tx1.setText(info.name);
                    // The plate value goes through the application's getTx before it is shown.
                    tx2.setText(MyApplication.myApplication.getTx(info.cph));
                    tx3.setText(info.cartype);
                    completeTx3.setText("-"+info.xinghao);
                    // Appends a unit suffix, so num 12 shows "12单".
                    tx4.setText(info.num + "单");

                    // zpf is parsed as a float and cast to int, which truncates it: "4.8" shows 4
                    // stars. A value that is not a number makes parseFloat throw inside the
                    // callback.
                    ratingbar1.setStar((int) Float.parseFloat(info.zpf));

                    tel = info.tel;

                    // Each amount gets a 元 suffix, so price "30" shows "30元".
                    tx6.setText(info.price + "元");
                    tx7.setText(info.dk + "元");
                    tx8.setText(info.sf + "元");

                    String tags = info.tags;

                    // info.pj must not be null. Example: tags "[fast,clean]" with an empty pj
                    // shows "fast,clean". With pj "nice", the closing bracket becomes a comma,
                    // giving "fast,clean,nice"; an empty list "[]" gives just "nice".
                    if (info.pj.equals("")) {
                        tags = tags.replace("[", "").replace("]", "");

                        tx9.setText(tags);
                    } else {
                        tags = tags.replace("[", "").replace("]", tags.equals("[]") ? "" : ",");

                        tx9.setText(tags + info.pj);
                    }

                    // pf is truncated the same way, so "3.5" gives 3 stars.
                    ratingbar.setStar((int) Float.parseFloat(info.pf));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Shows JsonYwc.TOAST rather than the toast argument. The views keep their layout
                // defaults and tel stays unset.
                ToastUtils.show(CompleteActivity.this, JsonYwc.TOAST);
            }
        }).execute(this);

    }

    @OnClick({R.id.back_iv, R.id.iv5})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.iv5:
                // isEmpty covers both a null tel and an empty one.
                if (!TextUtils.isEmpty(tel)) {
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }
}
