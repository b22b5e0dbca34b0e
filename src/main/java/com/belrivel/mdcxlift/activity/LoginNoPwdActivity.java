/*
 * Logs a user in with a phone number and a verification code instead of a password. Tapping
 * getYzm_btn checks the phone and requests a code. A successful request starts a 60-second
 * countdown on that button, guarded by isSending so only one timer runs at a time; a failed
 * request offers to open registration. Tapping onPwd_login checks the phone and code, sends them,
 * and on success stores the account in preferences and returns to MainActivity. The timer is
 * cancelled in onDestroy so its callbacks stop once the screen is gone.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MainActivity;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonNoPwdLogin;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

public class LoginNoPwdActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.posotion)
    LinearLayout posotion;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.yzm_et)
    EditText yzmEt;
    @Bind(R.id.getYzm_btn)
    Button getYzmBtn;
    @Bind(R.id.posotion_container)
    LinearLayout posotionContainer;
    @Bind(R.id.onPwd_login)
    LinearLayout onPwdLogin;
    /**
     * True from a successful code request until the countdown finishes; it stops a second success
     * from starting another timer while one is running.
     */
    private boolean isSending = false;
    /**
     * Kept so onDestroy can cancel it; it stays null until the first successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_no_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before any code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();//离开页面时停止倒计时
        }
    }

    @Override
    @OnClick({R.id.back_iv, R.id.getYzm_btn, R.id.onPwd_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.getYzm_btn:
                // The phone is checked for emptiness and then for format before any request. For
                // example, an empty field shows login_no_pwd_tx1 and nothing is sent.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.show(LoginNoPwdActivity.this, getResources().getString(R.string.login_no_pwd_tx1));
                } else if (!UtilMatches.checkMobile(phoneEt.getText().toString())) {
                    ToastUtils.show(LoginNoPwdActivity.this, getResources().getString(R.string.login_no_pwd_tx2));
                } else {
                    // The button stays clickable until a request succeeds, because the countdown
                    // starts only in onSuccess. A tap before that sends another request.
                    JsonYzm jsonYzm = new JsonYzm(phoneEt.getText().toString(), "nopassword", new AsyCallBack<JsonYzm.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonYzm.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info != null) {
                                 // If an earlier countdown is still running, no new timer is
                                 // created, so the field never ends up holding one timer while
                                 // another still ticks.
                                 if (!isSending) {
                                    isSending = true;
                                    setTextViewCountDownTimer();
                                }
                            } else
                                ToastUtils.show(LoginNoPwdActivity.this, JsonYzm.TOAST);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the register dialog opens and the stock toast shows. No
                            // countdown starts, so the button stays usable.
                            showDialogView();
                            ToastUtils.show(LoginNoPwdActivity.this, JsonYzm.TOAST);
                        }
                    });
                    jsonYzm.execute(this);
                }
                break;
            case R.id.onPwd_login:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.show(LoginNoPwdActivity.this, getResources().getString(R.string.login_no_pwd_tx1));
                } else if (!UtilMatches.checkMobile(phoneEt.getText().toString())) {
                    ToastUtils.show(LoginNoPwdActivity.this, getResources().getString(R.string.login_no_pwd_tx2));
                } else if (TextUtils.isEmpty(yzmEt.getText().toString())) {
                    ToastUtils.show(LoginNoPwdActivity.this, getResources().getString(R.string.login_no_pwd_tx3));
                } else {
                    JsonNoPwdLogin jsonNoPwdLogin = new JsonNoPwdLogin(phoneEt.getText().toString(), yzmEt.getText().toString(), new AsyCallBack<JsonNoPwdLogin.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, JsonNoPwdLogin.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info != null) {
                                MyApplication.myPreferences.savePhone(info.mobile);
                                MyApplication.myPreferences.saveUID(info.uid);
                                MyApplication.myPreferences.saveUserName(info.username);
                                MyApplication.myPreferences.saveavatar(info.avater);
                                MyApplication.myPreferences.saveCode(info.code);
                                // FLAG_ACTIVITY_CLEAR_TOP removes screens stacked above an
                                // existing MainActivity, and finish closes this one. The intent
                                // carries "back" with the value 2.
                                Intent intent = new Intent(LoginNoPwdActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("back", 2);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.show(LoginNoPwdActivity.this, JsonNoPwdLogin.TOAST);
                        }
                    });
                    jsonNoPwdLogin.execute(this);
                }
                break;
        }
    }


    /**
     * Builds a two-button dialog from nopwd_login_dialog. The positive button opens registration
     * and leaves this screen; the negative button only dismisses the dialog.
     */
    private void showDialogView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.nopwd_login_dialog, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) contentView);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        Button negativeButton = (Button) contentView.findViewById(R.id.negativeButton);

        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // The custom content is set on the window after show(), because content set on an
        // AlertDialog before it is first shown is replaced by its own layout.
        window.setContentView(contentView);
        // 跳转注册
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginNoPwdActivity.this, RegisterActivity.class));
                dialog.dismiss();
                // Calling onBackPressed after starting RegisterActivity leaves this screen, so
                // returning from registration does not land back here.
                onBackPressed();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void setTextViewCountDownTimer() {
        // The timer runs 60000 ms with a 1000 ms tick. Each tick shows the whole seconds left, so
        // 59400 ms becomes "59s", and keeps the button unclickable.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips ticks after the bound field has been cleared, so the timer
                // never writes to a view that is gone.
                if (getYzmBtn != null) {
                    getYzmBtn.setText(millisUntilFinished / 1000 + "s");
                    getYzmBtn.setTextColor(getResources().getColor(R.color.appColor));
                    getYzmBtn.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                // The button's label and clickability are restored, and isSending goes back to
                // false, only inside this check.
                if (getYzmBtn != null) {
                    getYzmBtn.setText(R.string.login_no_pwd_tx6);
                    getYzmBtn.setClickable(true);
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }
}
