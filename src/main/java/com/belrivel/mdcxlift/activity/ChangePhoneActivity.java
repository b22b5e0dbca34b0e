/*
 * Changes the user's phone number in two steps: request a verification code for the new number,
 * then submit the number with the code. Sending a code validates the number, calls JsonYzm with
 * the "update" purpose, and on success starts a 60-second countdown on the code button. isSending
 * keeps a second success from starting another timer. Submitting checks the number and code, posts
 * them with the stored uid, then saves the new number and leaves the screen. onDestroy cancels any
 * running timer.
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

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.belrivel.mdcxlift.conn.PostChangePhone_conn;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.position_tx)
    TextView positionTx;
    @Bind(R.id.change_phone_et)
    EditText changePhoneEt;
    @Bind(R.id.change_phone_yzm_et)
    EditText changePhoneYzmEt;
    @Bind(R.id.get_yzm)
    Button getYzm;
    @Bind(R.id.position)
    LinearLayout position;
    @Bind(R.id.changephone_enter_btn)
    LinearLayout changephoneEnterBtn;

    /**
     * Purpose value sent with the code request, marking it as a number change.
     */
    private final String CHANGE_PHONE = "update";
    /**
     * True from a successful send until the countdown finishes; it guards against creating a
     * second timer.
     */
    private boolean isSending = false;
    /**
     * Keeps the latest timer so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is still null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();//离开页面时停止倒计时
        }
    }

    @OnClick({R.id.back_iv, R.id.get_yzm, R.id.changephone_enter_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;

            case R.id.get_yzm:       //获取验证码
                // The checks run in order: emptiness first, then format. An empty field therefore
                // shows changephone_tx1, not the format message.
                if (TextUtils.isEmpty(changePhoneEt.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, getResources().getString(R.string.changephone_tx1));
                } else if (!UtilMatches.checkMobile(changePhoneEt.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, getResources().getString(R.string.changephone_tx2));
                } else {
                    // The request is sent only after both checks pass; the number is read from the
                    // field again at this point.
                    new JsonYzm(changePhoneEt.getText().toString(), CHANGE_PHONE, new AsyCallBack<JsonYzm.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonYzm.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // A null info is treated like a failure and shows the fixed
                            // JsonYzm.TOAST.
                            if (info != null) {
                                // A second successful reply during a countdown leaves the running
                                // timer as it is.
                                if (!isSending) {
                                    isSending = true;
                                    setTextViewCountDownTimer();
                                }
                            } else {
                                ToastUtils.show(ChangePhoneActivity.this, JsonYzm.TOAST);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(ChangePhoneActivity.this, JsonYzm.TOAST);
                        }
                    }).execute(ChangePhoneActivity.this);
                }
                break;

            case R.id.changephone_enter_btn: //保存
                // These are the same number checks as for sending, plus a non-empty code. The
                // code's content is not checked here.
                if (TextUtils.isEmpty(changePhoneEt.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, getResources().getString(R.string.changephone_tx1));
                } else if (!UtilMatches.checkMobile(changePhoneEt.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, getResources().getString(R.string.changephone_tx2));
                } else if (TextUtils.isEmpty(changePhoneYzmEt.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, getResources().getString(R.string.changephone_tx3));
                } else {
                    // Sends the new number, the uid stored in preferences and the entered code.
                    new PostChangePhone_conn(changePhoneEt.getText().toString(), MyApplication.myPreferences.readUID(), changePhoneYzmEt.getText().toString(), new AsyCallBack<PostChangePhone_conn.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, PostChangePhone_conn.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info != null) {
                                // The field is read again when the reply arrives, so the saved
                                // number is whatever the field holds at that moment.
                                MyApplication.myPreferences.savePhone(changePhoneEt.getText().toString());
                                ToastUtils.show(ChangePhoneActivity.this, PostChangePhone_conn.TOAST);
                                // Leaves the screen only on success; a failure keeps the inputs
                                // for a retry.
                                onBackPressed();
                            } else {
                                ToastUtils.show(ChangePhoneActivity.this, PostChangePhone_conn.TOAST);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(ChangePhoneActivity.this, PostChangePhone_conn.TOAST);
                        }
                    }).execute(ChangePhoneActivity.this);
                }
                break;
        }
    }

    /*
    * 倒计时*/

    private void setTextViewCountDownTimer() {
        // Counts down 60000 ms in 1000 ms ticks. The label is the remaining time divided by 1000
        // and rounded down, so 59500 ms shows "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers a tick that arrives after the views were unbound.
                if (getYzm != null) {
                    getYzm.setText((millisUntilFinished / 1000) + "s");
                    getYzm.setTextColor(getResources().getColor(R.color.appColor));
                    // Making the button unclickable during the countdown blocks further code
                    // requests from it.
                    getYzm.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (getYzm != null) {
                    // Restores the original label and makes the button clickable again. isSending
                    // is cleared here, so the next successful send starts a new timer.
                    getYzm.setText(R.string.change_phone_tx5);
                    getYzm.setClickable(true);
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }

}
