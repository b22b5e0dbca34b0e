/*
 * Shows the invite code stored in MyPreferences, with a back button as the only action.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.zcx.helper.bound.BoundView;

/**
 * 我的邀请码：显示登录时保存的邀请码
 */
public class InviteCodeActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.invite_code_tx)
    TextView inviteCodeTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        backIv.setOnClickListener(this);
        String code = MyApplication.myPreferences.readCode();
        // readCode returns "-1" when nothing was saved, and SettingActivity writes "-1" on logout,
        // so both cases show the placeholder text instead of the raw value.
        inviteCodeTx.setText(code.equals("-1") ? "暂无邀请码" : code);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }
}
