/*
 * Runs the sign-up screen, where the user enters a phone number, password, code and an optional
 * invite code, requests a code, opens the agreement page and submits. Every click goes to onClick,
 * which checks the fields in a fixed order and shows the first failing message as a toast before
 * any request is sent. Valid input starts an asynchronous JsonYzm, JsonRegist or Register_web_conn
 * request, and its AsyCallBack handles the result. A successful code request starts a 60-second
 * CountDownTimer that locks the code button; isSending and countDown are shared by that callback,
 * the timer and onDestroy. A successful registration closes the screen through onBackPressed.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonRegist;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.belrivel.mdcxlift.conn.Register_web_conn;
import com.belrivel.mdcxlift.util.MyStringUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.register_icon)
    ImageView registerIcon;
    @Bind(R.id.register_phone)
    EditText registerPhone;
    @Bind(R.id.register_pwd)
    EditText registerPwd;
    @Bind(R.id.register_yzm)
    EditText registerYzm;
    @Bind(R.id.getYzm_btn)
    Button getYzmBtn;
    @Bind(R.id.register_invitecode)
    EditText registerInvitecode;
    @Bind(R.id.register_container)
    LinearLayout registerContainer;
    @Bind(R.id.register_cb)
    CheckBox registerCb;
    @Bind(R.id.register_agreement)
    TextView registerAgreement;
    @Bind(R.id.register_agreement2)
    TextView registerAgreement2;
    @Bind(R.id.agreement_position)
    LinearLayout agreementPosition;
    @Bind(R.id.register_btn)
    LinearLayout registerBtn;
    /**
     * Passed as the second argument of each JsonYzm request made here.
     */
    private final String REG = "reg";

    /**
     * Set when a countdown starts and cleared in onFinish; a success callback that arrives while
     * it is true does not start a second timer.
     */
    private boolean isSending = false;
    /**
     * Holds the latest timer so onDestroy can cancel it; it stays null until the first successful
     * code request.
     */
    private CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because binding looks up views in the layout just set; every
        // field is null before this call.
        ButterKnife.bind(this);
        registerIcon.setImageResource(R.mipmap.register_tu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without cancel the timer would keep ticking after the screen is gone.
        if (countDown != null) {
            countDown.cancel();//离开页面时停止倒计时
        }
    }

    @OnClick({R.id.back_iv, R.id.register_btn, R.id.getYzm_btn, R.id.register_agreement2})
    @Override
    public void onClick(View v) {
        // Each branch checks its fields in order and stops at the first failing check, so only one
        // toast is shown per click.
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.getYzm_btn:
                // Emptiness is checked before format, so an empty field gets its own message
                // instead of the format message.
                if (TextUtils.isEmpty(registerPhone.getText().toString())) {//手机号为空
                    ToastUtils.show(this, getResources().getString(R.string.register_tx1));
                } else if (!UtilMatches.checkMobile(registerPhone.getText().toString())) {//手机号格式不正确
                    ToastUtils.show(this, getResources().getString(R.string.register_tx2));
                } else {
                    // The request runs asynchronously through execute(this). A second click before
                    // the first response arrives sends another request, and isSending then keeps
                    // the timer from starting twice.
                    new JsonYzm(registerPhone.getText().toString(), REG, new AsyCallBack<JsonYzm.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonYzm.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // A success with null info is handled like a failure and shows the
                            // same JsonYzm.TOAST text as onFail.
                            if (info != null) {
                                if (!isSending) {
                                    isSending = true;
                                    setTextViewCountDownTimer();
                                }
                            } else {
                                ToastUtils.show(RegisterActivity.this, JsonYzm.TOAST);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(RegisterActivity.this, JsonYzm.TOAST);
                        }
                    }).execute(this);
                }
                break;
            case R.id.register_btn:
                // The order is phone, phone format, password, password format through
                // MyStringUtils.checkPwd, code and then the agreement box. The code is only
                // checked for being non-empty here.
                if (TextUtils.isEmpty(registerPhone.getText().toString())) {//手机号为空
                    ToastUtils.show(this, getResources().getString(R.string.register_tx1));
                } else if (!UtilMatches.checkMobile(registerPhone.getText().toString())) {//手机号格式不正确
                    ToastUtils.show(this, getResources().getString(R.string.register_tx2));
                } else if (TextUtils.isEmpty(registerPwd.getText().toString())) {//密码为空
                    ToastUtils.show(this, getResources().getString(R.string.register_tx3));
                } else if (!MyStringUtils.checkPwd(registerPwd.getText().toString())) {//密码格式不正确
                    ToastUtils.show(this, getResources().getString(R.string.register_tx4));
                } else if (TextUtils.isEmpty(registerYzm.getText().toString())) {//验证码为空
                    ToastUtils.show(this, getResources().getString(R.string.register_tx5));
                } else if (!registerCb.isChecked()) {//未勾选同意注册协议
                    ToastUtils.show(this, getResources().getString(R.string.register_tx7));
                } else {
                    String yqm;
                    // An empty invite code is sent as "-1". For example, a blank field gives yqm
                    // "-1", while "AB12" is sent unchanged.
                    if (TextUtils.isEmpty(registerInvitecode.getText().toString())) {
                        yqm = "-1";
                    } else {
                        yqm = registerInvitecode.getText().toString();
                    }
                    // The invite code is the second argument, before the password and the code.
                    new JsonRegist(registerPhone.getText().toString(), yqm, registerPwd.getText().toString(), registerYzm.getText().toString(), new AsyCallBack<JsonRegist.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonRegist.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info != null) {
                                // On success the screen is left instead of opening another one.
                                onBackPressed();
                            } else {
                                ToastUtils.show(RegisterActivity.this, JsonRegist.TOAST);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(RegisterActivity.this, JsonRegist.TOAST);
                        }
                    }).execute(this);

                }

                break;

            case R.id.register_agreement2://注册协议
                zhuceWeb();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the agreement link, then opens WebActivity with a fixed title as "title" and that
     * link as "url". On failure or null info nothing is shown.
     */
    private void zhuceWeb() {
        new Register_web_conn(new AsyCallBack<Register_web_conn.Info>() {
            @Override
            public void onSuccess(String toast, int type, Register_web_conn.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {

                    startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                            .putExtra("title", getResources().getString(R.string.register_tx8))
                            .putExtra("url", info.link));
                }
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    private void setTextViewCountDownTimer() {
        // Runs for 60000 ms with a tick every 1000 ms. millisUntilFinished / 1000 is integer
        // division, so a tick at 59800 ms shows "59s".
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive while the button field is null.
                if (getYzmBtn != null) {
                    getYzmBtn.setText(millisUntilFinished / 1000 + "s");
                    getYzmBtn.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                // isSending is cleared only inside this check, so it stays true if the button
                // field is null when the timer ends.
                if (getYzmBtn != null) {
                    getYzmBtn.setText(R.string.register_tx9);
                    getYzmBtn.setClickable(true);
                    isSending = false;
                }
            }
        };
        // The timer is stored in countDown before it starts, so onDestroy can cancel it at any
        // point after this.
        countDown.start();
    }
}
