/*
 * Runs a password reset screen. The user enters a mobile number, requests JsonYzm for it, then
 * enters the findPwdYzm value and a new password twice and submits through PostFindPwd_conn. Every
 * click arrives in onClick, which checks the fields in a fixed order and stops at the first
 * failure with a toast. A successful JsonYzm reply starts a 60-second countdown on getYzmBtn.
 * isSending and countDownTimer are shared between that reply callback, the timer and onDestroy.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.belrivel.mdcxlift.conn.PostFindPwd_conn;
import com.belrivel.mdcxlift.util.MyStringUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

public class FindPwdActivity extends BaseActivity {

    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.find_pwdphone_et1)
    EditText findPwdphoneEt1;
    @Bind(R.id.get_yzm_btn)
    Button getYzmBtn;
    @Bind(R.id.find_pwd_et1)
    EditText findPwdEt1;
    @Bind(R.id.find_pwd_et2)
    EditText findPwdEt2;
    @Bind(R.id.find_pwd_position)
    LinearLayout findPwdPosition;
    @Bind(R.id.find_pwd_btn)
    LinearLayout findPwdBtn;
    @Bind(R.id.find_pwd_yzm)
    EditText findPwdYzm;

    /**
     * Sent with the phone number in every JsonYzm request made from this screen.
     */
    private final String FIND_yzm="findpass";
    /**
     * Set to true when a JsonYzm reply brings a non-null info, and reset only in onFinish, so a
     * second reply during the countdown does not start a second timer.
     */
    private boolean isSending = false;
    /**
     * Stays null until the first successful JsonYzm reply; onDestroy cancels it so no tick touches
     * the views after the screen closes.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Binding must follow setContentView, because the binder looks each id up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();//离开页面时停止倒计时
        }
    }

    @OnClick({R.id.back_iv, R.id.get_yzm_btn,R.id.find_pwd_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;

            case R.id.get_yzm_btn:
                // The empty check comes before the format check so the user gets find_pwd_tx1 for
                // a blank field instead of the format message find_pwd_tx2.
                if (TextUtils.isEmpty(findPwdphoneEt1.getText().toString())) {
                ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx1));
                    return;
                }
                if(!UtilMatches.checkMobile(findPwdphoneEt1.getText().toString())){
                    ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx2));
                    return;
                }
                new JsonYzm(findPwdphoneEt1.getText().toString(), FIND_yzm, new AsyCallBack<JsonYzm.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, JsonYzm.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // A success carrying a null info is handled like a failure: JsonYzm.TOAST
                        // is shown and no countdown starts.
                        if (info != null) {
                            if (!isSending) {
                                isSending = true;
                                setTextViewCountDownTimer();
                            }
                        }else{
                            ToastUtils.show(FindPwdActivity.this, JsonYzm.TOAST);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(FindPwdActivity.this, JsonYzm.TOAST);
                    }
                }).execute(FindPwdActivity.this);
                break;

            case R.id.find_pwd_btn:
                // The checks run top to bottom and return at the first failure: phone empty, phone
                // format, findPwdYzm empty, password empty, MyStringUtils.checkPwd, confirmation
                // empty, confirmation mismatch. For example, a valid phone with an empty
                // findPwdYzm shows find_pwd_tx3 and never reaches the password checks.
                if (TextUtils.isEmpty(findPwdphoneEt1.getText().toString())) {
                    ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx1));
                    return;
                }
                if(!UtilMatches.checkMobile(findPwdphoneEt1.getText().toString())){
                    ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx2));
                    return;
                }
                if (TextUtils.isEmpty(findPwdYzm.getText().toString())) {
                    ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx3));
                    return;
                }
                if (TextUtils.isEmpty(findPwdEt1.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.find_pwd_tx5));
                    return;
                }
                if(!MyStringUtils.checkPwd(findPwdEt1.getText().toString())){
                    ToastUtils.show(this,getResources().getString(R.string.find_pwd_tx6));
                    return;
                }
                if (TextUtils.isEmpty(findPwdEt2.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.find_pwd_tx7));
                    return;
                }
                // The comparison is exact, so "abc123" and "abc123 " count as a mismatch and show
                // find_pwd_tx8.
                if (!findPwdEt2.getText().toString().equals(findPwdEt1.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.find_pwd_tx8));
                    return;
                }

                // Arguments are phone, password, confirmation and findPwdYzm, in that order; both
                // password fields are sent although they are equal by this point.
                new PostFindPwd_conn(findPwdphoneEt1.getText().toString(),findPwdEt1.getText().toString(),findPwdEt2.getText().toString(),findPwdYzm.getText().toString(), new AsyCallBack<PostFindPwd_conn.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, PostFindPwd_conn.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // Both branches show PostFindPwd_conn.TOAST, but only a non-null info
                        // closes the screen; with a null info the user stays and can correct the
                        // fields.
                        if(info!=null){
                            ToastUtils.show(FindPwdActivity.this,PostFindPwd_conn.TOAST);
                            onBackPressed();
                        }else{
                            ToastUtils.show(FindPwdActivity.this,PostFindPwd_conn.TOAST);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(FindPwdActivity.this,PostFindPwd_conn.TOAST);
                    }
                }).execute(FindPwdActivity.this);
                break;
        }

    }

    //设置定时器的长度和触发事件
    private void setTextViewCountDownTimer() {
        // Counts down 60000 ms in 1000 ms steps. onTick shows the whole seconds left, for example
        // 42500 / 1000 = 42, giving "42s".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from failing if the binder's unbind has already
                // cleared getYzmBtn.
                if (getYzmBtn != null) {
                    getYzmBtn.setText((millisUntilFinished / 1000)+"s");
                    // Calling setClickable(false) on every tick keeps the button disabled for the
                    // whole countdown.
                    getYzmBtn.setClickable(false);
                }

            }

            @Override
            public void onFinish() {
                if (getYzmBtn != null) {

                    getYzmBtn.setText(R.string.find_pwd_tx9);
                    getYzmBtn.setClickable(true);
                    // isSending is reset inside the null check, so if getYzmBtn is null when the
                    // timer ends, the flag stays true.
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }

}
