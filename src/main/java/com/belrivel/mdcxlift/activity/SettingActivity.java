/*
 * Settings menu: three rows open the password, phone and common-address screens, and exit clears
 * the stored login. The address row first fetches the saved home and company addresses with
 * JsonListAddr. LongAddressActivity opens only once that request succeeds, and it receives both
 * fn_id values.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonListAddr;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 设置：修改密码、修改手机号、常用地址、退出登录
 */
public class SettingActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.setting_pwd)
    RelativeLayout settingPwd;
    @BoundView(R.id.setting_phone)
    RelativeLayout settingPhone;
    @BoundView(R.id.setting_address)
    RelativeLayout settingAddress;
    @BoundView(R.id.setting_exit)
    LinearLayout settingExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        backIv.setOnClickListener(this);
        settingPwd.setOnClickListener(this);
        settingPhone.setOnClickListener(this);
        settingAddress.setOnClickListener(this);
        settingExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.setting_pwd:
                // The password and phone screens are opened plainly, with no extras and no result
                // expected.
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.setting_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.setting_address:
                // LongAddressActivity 删除地址时需要家和公司地址的 id
                new JsonListAddr(MyApplication.myPreferences.readUID(), new AsyCallBack<JsonListAddr.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, JsonListAddr.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        startActivity(new Intent(SettingActivity.this, LongAddressActivity.class)
                                .putExtra("delHomeId", info.getHome().getFn_id())
                                .putExtra("delGsId", info.getGs().getFn_id()));
                    }

                    // On failure the address screen is not opened at all; the user only sees the
                    // toast.
                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(SettingActivity.this, JsonListAddr.TOAST);
                    }
                }).execute(this);
                break;
            case R.id.setting_exit:
                // Logout overwrites each user key with "-1", the same value MyPreferences returns
                // for a key never saved, so readers treat the user as logged out. City,
                // LocationCity and FristHeadImg are left as they are.
                MyApplication.myPreferences.saveUID("-1");
                MyApplication.myPreferences.saveUserName("-1");
                MyApplication.myPreferences.saveavatar("-1");
                MyApplication.myPreferences.savePhone("-1");
                MyApplication.myPreferences.saveCode("-1");
                ToastUtils.show(this, "已退出登录");
                // Only this screen is closed; the screen that launched it stays on the stack.
                finish();
                break;
        }
    }
}
