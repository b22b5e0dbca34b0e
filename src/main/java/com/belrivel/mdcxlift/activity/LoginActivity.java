/*
 * Collects a phone number and password, checks them locally, and sends them to the server to log
 * in. On success it stores the returned account data in the app-wide preferences and hands the
 * username and avatar back to the caller as a result. The same onClick also handles back,
 * forgot-password, password-free login and register, opening other screens for the last three.
 * Back returns RESULT_CANCELED and a successful login returns RESULT_OK before closing, so a
 * caller that started this screen for a result can tell which happened.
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
import com.belrivel.mdcxlift.conn.JsonLogin;
import com.belrivel.mdcxlift.util.MyStringUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.find_pwd)
    LinearLayout findPwd;
    @Bind(R.id.posotion_container)
    LinearLayout posotionContainer;
    @Bind(R.id.login_btn)
    LinearLayout loginBtn;
    @Bind(R.id.no_pwd)
    RelativeLayout noPwd;
    @Bind(R.id.register_btn)
    LinearLayout registerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.back_iv, R.id.login_btn, R.id.no_pwd, R.id.register_btn, R.id.find_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The result is set before onBackPressed so the cancel reaches a caller that
                // started this screen for a result.
                setResult(RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.find_pwd:
                startActivity(new Intent(LoginActivity.this, FindPwdActivity.class));
                break;
            case R.id.login_btn:
                // The checks run in a fixed order and stop at the first failure, each with its own
                // message: empty phone, malformed phone, empty password, then the password rule.
                // For example, a valid phone with an empty password shows login_tx3 and sends
                // nothing.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.show(LoginActivity.this, getResources().getString(R.string.login_tx1));
                } else if (!UtilMatches.checkMobile(phone.getText().toString())) {
                    ToastUtils.show(LoginActivity.this, getResources().getString(R.string.login_tx2));
                } else if (TextUtils.isEmpty(pwd.getText().toString())) {
                    ToastUtils.show(LoginActivity.this, getResources().getString(R.string.login_tx3));
                } else if (!MyStringUtils.checkPwd(pwd.getText().toString())) {
                    ToastUtils.show(LoginActivity.this, getResources().getString(R.string.login_tx4));
                } else {
                    // The request goes out only when all four checks pass. The field text is read
                    // again here rather than reused from the checks.
                    JsonLogin jsonLogin = new JsonLogin(phone.getText().toString(), pwd.getText().toString(), new AsyCallBack<JsonLogin.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonLogin.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // A null info means the call reported success without data; only the
                            // stock toast is shown and the screen stays open.
                            if (info != null) {
                                ToastUtils.show(LoginActivity.this, "登陆成功");
                                // The five account fields are written to the shared preferences
                                // object before the screen closes.
                                MyApplication.myPreferences.savePhone(info.mobile);
                                MyApplication.myPreferences.saveUID(info.uid);
                                MyApplication.myPreferences.saveUserName(info.username);
                                MyApplication.myPreferences.saveavatar(info.avatar);
                                MyApplication.myPreferences.saveCode(info.code);
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Only username and avatar travel back in the result intent; uid,
                                // mobile and code stay in preferences only.
                                bundle.putString("username", info.username);
                                bundle.putString("avatar",info.avatar);
                                intent.putExtras(bundle);
                               setResult(RESULT_OK, intent);
                                onBackPressed();
                            } else
                                ToastUtils.show(LoginActivity.this, JsonLogin.TOAST);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the screen stays open with the entered text still in
                            // place, so the user can try again.
                            ToastUtils.show(LoginActivity.this, JsonLogin.TOAST);
                        }
                    });
                    jsonLogin.execute(this);
                }
                break;
            // The password-free login and register screens are started on top of this one without
            // finishing it.
            case R.id.no_pwd:
                startActivity(new Intent(LoginActivity.this, LoginNoPwdActivity.class));
                break;
            case R.id.register_btn:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }


}
