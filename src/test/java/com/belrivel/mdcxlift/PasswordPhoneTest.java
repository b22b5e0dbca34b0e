/*
 * Robolectric tests that drive the settings and invite screens to change a signed-in user's
 * password and phone number, and to check that a user's invite code is accepted when a new user
 * registers. Each test signs in a distinct phone, builds a fresh main screen and taps through to
 * the screen under test. Results are checked through toasts, whether the screen finishes, the
 * stored preferences and a fresh login. Verification codes come from the code helper in
 * RegisterLoginTest.
 */
package com.belrivel.mdcxlift;

import static com.belrivel.mdcxlift.RegisterLoginTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.belrivel.mdcxlift.activity.ChangePhoneActivity;
import com.belrivel.mdcxlift.activity.ChangePwdActivity;
import com.belrivel.mdcxlift.activity.InviteCodeActivity;
import com.belrivel.mdcxlift.activity.RegisterActivity;
import com.belrivel.mdcxlift.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change the password and the phone number from the settings, see the invite code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPhoneTest extends AppTestSupport {
    /**
     * Builds and resumes a new main screen, taps its settings row and opens the settings screen
     * from the intent that tap started; every caller signs in first.
     */
    private static SettingActivity settings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.ll_06);
        return open(main, SettingActivity.class);
    }

    @Test
    public void changesThePasswordButNotWithAWrongOldOne() throws Exception {
        String phone = "13700000601";
        signIn(phone);
        SettingActivity settings = settings();
        tap(settings, R.id.setting_pwd);
        ChangePwdActivity change = open(settings, ChangePwdActivity.class);
        type(change, R.id.oldpwd_et, "abc999");
        type(change, R.id.newpwd_et1, "newpw6");
        type(change, R.id.newpwd_et2, "newpw6");
        // The first submit carries the wrong old password abc999, so it must be refused with a
        // toast while the screen stays open.
        tap(change, R.id.enter_btn);
        toast("原密码错误");
        assertFalse(change.isFinishing());
        // Only the old-password field is retyped, because both new-password fields still hold
        // newpw6 from the refused attempt.
        type(change, R.id.oldpwd_et, "abc123");
        tap(change, R.id.enter_btn);
        toast("密码修改成功，请重新登录");
        assertTrue(change.isFinishing());
        // A real login with newpw6 shows the server stored the new password, not just that the
        // success toast appeared.
        assertEquals("登陆成功", login(phone, "newpw6"));
    }

    @Test
    public void changesThePhoneToAFreeNumber() throws Exception {
        signIn("13700000701");
        SettingActivity settings = settings();
        tap(settings, R.id.setting_phone);
        ChangePhoneActivity change = open(settings, ChangePhoneActivity.class);
        // The number already bound to this account is refused when a code is requested, so a code
        // is fetched only for the second number.
        type(change, R.id.change_phone_et, "13700000701");
        tap(change, R.id.get_yzm);
        toast("该手机号已被绑定");
        String phone = "13700000702";
        type(change, R.id.change_phone_et, phone);
        // The code is requested with the update action for the new number only.
        type(change, R.id.change_phone_yzm_et, code(change, R.id.get_yzm, phone, "update"));
        tap(change, R.id.changephone_enter_btn);
        toast("手机号修改成功");
        assertTrue(change.isFinishing());
        // The stored phone follows the change, the new number logs in with the unchanged password
        // abc123, and the old number is no longer registered.
        assertEquals(phone, MyApplication.myPreferences.readPhone());
        assertEquals("登陆成功", login(phone, "abc123"));
        assertEquals("该手机号未注册", login("13700000701", "abc123"));
    }

    @Test
    public void showsTheInviteCodeThatANewUserCanEnter() throws Exception {
        signIn("13700001701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.ll_03);
        InviteCodeActivity invite = open(main, InviteCodeActivity.class);
        // The code on screen must equal the one saved at sign-in and carry the YQ prefix that new
        // users type.
        String mine = text(invite, R.id.invite_code_tx);
        assertEquals(MyApplication.myPreferences.readCode(), mine);
        assertTrue(mine.startsWith("YQ"));

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13700001702";
        type(reg, R.id.register_phone, phone);
        type(reg, R.id.register_pwd, "abc123");
        type(reg, R.id.register_yzm, code(reg, R.id.getYzm_btn, phone, "reg"));
        ((CheckBox) reg.findViewById(R.id.register_cb)).setChecked(true);
        // The agreement box was ticked directly above, so only the unknown invite code YQ00000 can
        // cause the refusal; the other fields stay filled and just the code is retyped.
        type(reg, R.id.register_invitecode, "YQ00000");
        tap(reg, R.id.register_btn);
        toast("邀请码不存在");
        type(reg, R.id.register_invitecode, mine);
        tap(reg, R.id.register_btn);
        // Success is seen only through the register screen finishing, which can happen after the
        // request returns, hence the wait.
        waitFor(reg::isFinishing);
    }
}
