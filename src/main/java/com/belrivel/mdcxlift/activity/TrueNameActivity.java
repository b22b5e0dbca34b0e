/*
 * Identity verification form. It checks that the real name and ID number are filled in, then
 * submits both through PostTrueName_conn together with the phone number stored in MyPreferences.
 * The screen closes only when the server accepts them.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.PostTrueName_conn;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 实名认证：姓名 + 身份证号，以保存的手机号提交
 */
public class TrueNameActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.true_name_et)
    EditText trueNameEt;
    @BoundView(R.id.id_number_et)
    EditText idNumberEt;
    @BoundView(R.id.enter_btn)
    LinearLayout enterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_name);
        backIv.setOnClickListener(this);
        enterBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.enter_btn:
                // Both inputs are trimmed, so whitespace-only entries count as empty and trigger
                // the prompts below.
                String name = trueNameEt.getText().toString().trim();
                String idNumber = idNumberEt.getText().toString().trim();
                // The name is checked first, so with both fields empty only the name prompt shows.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入真实姓名");
                } else if (TextUtils.isEmpty(idNumber)) {
                    ToastUtils.show(this, "请输入身份证号");
                } else {
                    // readPhone gives "-1" if no phone was saved, and that value is sent as is.
                    new PostTrueName_conn(MyApplication.myPreferences.readPhone(), name, idNumber, new AsyCallBack<PostTrueName_conn.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, PostTrueName_conn.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // Success and failure both show the class-level TOAST, not the toast
                            // argument.
                            ToastUtils.show(TrueNameActivity.this, PostTrueName_conn.TOAST);
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the form stays open with its text unchanged.
                            ToastUtils.show(TrueNameActivity.this, PostTrueName_conn.TOAST);
                        }
                    }).execute(this);
                }
                break;
        }
    }
}
