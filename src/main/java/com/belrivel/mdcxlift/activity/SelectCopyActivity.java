/*
 * Sets the home or company address. The type extra picks the title and is also sent to the server.
 * Tapping the row opens SelectAddressActivity, and the picked point comes back through
 * onActivityResult, where JsonAddAddr saves it. Only a successful save ends the screen with
 * RESULT_OK so the caller can refresh; a failure leaves the screen open.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonAddAddr;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 设置家（type "0"）或公司（type "1"）地址：经 SelectAddressActivity 选点后保存，成功返回 RESULT_OK
 */
public class SelectCopyActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.title_tx)
    TextView titleTx;
    @BoundView(R.id.select_copy_layout)
    RelativeLayout selectCopyLayout;
    @BoundView(R.id.select_copy_tx)
    TextView selectCopyTx;
    /**
     * The type extra as received. Any value other than "1" gets the home title, but JsonAddAddr
     * receives the raw value, null included.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_copy);
        type = getIntent().getStringExtra("type");
        titleTx.setText("1".equals(type) ? "设置公司地址" : "设置家庭地址");
        backIv.setOnClickListener(this);
        selectCopyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.select_copy_layout:
                // "gone" 隐藏选点页里的家/公司一栏，选中后以 RESULT_OK 返回
                startActivityForResult(new Intent(this, SelectAddressActivity.class).putExtra("gone", "gone"), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch from the address row; a cancelled pick or a missing
        // intent does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle b = data.getExtras();
            // The chosen place name is shown right away, before the save finishes.
            selectCopyTx.setText(b.getString("result"));
            // 与 LongAddressActivity 相同：zj、zw 依次传给 lng、lat，address 兼作 county
            new JsonAddAddr(MyApplication.myPreferences.readUID(), b.getString("result"), b.getString("address"),
                    b.getString("city"), type, b.getDouble("zj"), b.getDouble("zw"), b.getString("address"),
                    new AsyCallBack<JsonAddAddr.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonAddAddr.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // Both branches show the class-level TOAST rather than the toast
                            // argument passed to the callback.
                            ToastUtils.show(SelectCopyActivity.this, JsonAddAddr.TOAST);
                            // RESULT_OK is set before finish so the launching screen sees the new
                            // address on return.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(SelectCopyActivity.this, JsonAddAddr.TOAST);
                        }
                    }).execute(this);
        }
    }
}
