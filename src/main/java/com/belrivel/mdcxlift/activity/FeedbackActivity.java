/*
 * Collects a feedback text and sends it together with the stored phone number. A tap on the submit
 * view rejects an empty field with a toast. Otherwise the request is built and executed
 * asynchronously. The screen closes only when the success callback receives a non-null result. In
 * every other outcome PostFeedback_conn.TOAST is shown and the screen stays open.
 */
package com.belrivel.mdcxlift.activity;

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
import com.belrivel.mdcxlift.conn.PostFeedback_conn;
import com.zcx.helper.http.AsyCallBack;

/***
 * 反馈
 */
public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.tijiao)
    RelativeLayout tijiao;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.context_et)
    EditText contextEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.tijiao})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.tijiao:

                // Only an empty string is rejected. Text made only of spaces passes this check and
                // is sent.
                if (TextUtils.isEmpty(contextEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.feed_back_tx1));
                } else {

                    // The phone number is read from the stored preferences at the moment of the
                    // tap.
                    new PostFeedback_conn(MyApplication.myPreferences.readPhone(), contextEt.getText().toString(), new AsyCallBack<PostFeedback_conn.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, PostFeedback_conn.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // A success with a null info counts as not sent: the toast still
                            // shows, but the screen stays open with the text in place.
                            if (info != null) {
                                ToastUtils.show(FeedbackActivity.this, PostFeedback_conn.TOAST);
                                onBackPressed();
                            } else {
                                ToastUtils.show(FeedbackActivity.this, PostFeedback_conn.TOAST);
                            }

                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            // On failure the message is shown, and the typed text stays in the field.
                            super.onFail(toast, type);
                            ToastUtils.show(FeedbackActivity.this, PostFeedback_conn.TOAST);
                        }
                    }).execute(this);

                }

                break;
        }
    }
}
