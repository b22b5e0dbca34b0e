/*
 * Shows a call-center menu with three entries: feedback, invoice, and a phone call to customer
 * service. Feedback and invoice simply start their activities. The call entry first fetches the
 * number through a JsonCustTel request and only starts the call intent inside the success
 * callback, so nothing is dialed until the reply arrives.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonCustTel;
import com.zcx.helper.http.AsyCallBack;

public class CallCenterActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tx1)
    RelativeLayout tx1;
    @Bind(R.id.tx2)
    RelativeLayout tx2;
    @Bind(R.id.tx3)
    RelativeLayout tx3;

    String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center);
        ButterKnife.bind(this);
    }

    /**
     * All four bound views route here, and the view id selects the branch.
     */
    @OnClick({R.id.back_iv, R.id.tx1, R.id.tx2, R.id.tx3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;

            case R.id.tx1:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;

            case R.id.tx2:
                startActivity(new Intent(this,InvoiceActivity.class));
                break;

            case R.id.tx3:
                tel();
                break;
        }
    }

    private void tel(){
        // execute(this) runs the request asynchronously; its outcome arrives only through these
        // callbacks.
        new JsonCustTel(new AsyCallBack<JsonCustTel.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonCustTel.Info info) throws Exception {
                // When info is null nothing happens: no call is made and no toast is shown.
                if (info != null) {
                    String phone = info.tel;
                    // ACTION_CALL places the call directly rather than opening the dialer. The
                    // number is appended as received, so "123" becomes "tel:123".
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // After the base handler runs, the fixed JsonCustTel.TOAST is shown rather than
                // the toast argument.
                ToastUtils.show(CallCenterActivity.this, JsonCustTel.TOAST);
            }
        }).execute(this);
    }
}
