/*
 * Lets a signed-in user change the password. Two views are bound through the generated binder. A
 * tap on the confirm view runs a chain of checks on the three fields and stops at the first
 * failure with a toast. Only when all checks pass and a stored user id exists is the change
 * request built and executed, with the old password, both new entries and the id. On success the
 * screen closes. Without an id, the login screen is opened instead.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonChangePWD;
import com.belrivel.mdcxlift.util.MyStringUtils;
import com.zcx.helper.http.AsyCallBack;

/***
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.oldpwd_et)
    EditText oldpwdEt;
    @Bind(R.id.newpwd_et1)
    EditText newpwdEt1;
    @Bind(R.id.newpwd_et2)
    EditText newpwdEt2;
    @Bind(R.id.enter_btn)
    LinearLayout enterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both bound ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.back_iv, R.id.enter_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.enter_btn:

                //验证密码
                if (TextUtils.isEmpty(oldpwdEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx1));
                } else if (!MyStringUtils.checkPwd(oldpwdEt.getText().toString())) {
                    // Each field is checked for emptiness before its format, so an empty old
                    // password shows the first message rather than the format message.
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx2));
                } else if (TextUtils.isEmpty(newpwdEt1.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx3));
                } else if (!MyStringUtils.checkPwd(newpwdEt1.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx4));
                } else if (TextUtils.isEmpty(newpwdEt2.getText().toString())) {
                    // The second new entry is never passed to checkPwd. It only has to match the
                    // first entry, which has already passed that check.
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx5));
                } else if (!newpwdEt2.getText().toString().equals(newpwdEt1.getText().toString())) {
                    // The match is exact, so "abc123" against "abc124" stops here. The new
                    // password is not compared with the old one.
                    ToastUtils.show(this, getResources().getString(R.string.changepwd_tx6));
                } else {

                    // readUID is called twice: once for this check and once for the value.
                    if (MyApplication.myPreferences.readUID() != null) {

                        String uid = MyApplication.myPreferences.readUID();

                        // execute runs the request asynchronously, so the callbacks fire after
                        // onClick has returned. Both callbacks show JsonChangePWD.TOAST rather
                        // than the toast argument they receive.
                        new JsonChangePWD(oldpwdEt.getText().toString(), newpwdEt1.getText().toString(), newpwdEt2.getText().toString(), uid, new AsyCallBack<JsonChangePWD.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, JsonChangePWD.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                ToastUtils.show(ChangePwdActivity.this, JsonChangePWD.TOAST);
                                onBackPressed();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.show(ChangePwdActivity.this, JsonChangePWD.TOAST);
                            }
                        }).execute(this);
                    } else {
                        // The typed fields are left as they are, and the login screen opens on top
                        // of this one.
                        startActivity(new Intent(this, LoginActivity.class));
                    }

                }

                break;
        }
    }
}
