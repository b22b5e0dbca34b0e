/*
 * Robolectric tests of account entry: registering after opening the agreement, logging in with a
 * password or a one-time code, recovering a password, and the validation toasts of the login and
 * register forms. Two static helpers are shared with other tests. code taps a send-code button,
 * waits until the button shows a seconds countdown and then asks the backend for the code sent to
 * that phone under an action name; each screen uses its own action, such as reg, nopassword or
 * findpass. registered signs a phone in, then wipes the app's preferences so the test starts
 * logged out.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.belrivel.mdcxlift.activity.FindPwdActivity;
import com.belrivel.mdcxlift.activity.InviteCodeActivity;
import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.activity.LoginNoPwdActivity;
import com.belrivel.mdcxlift.activity.RegisterActivity;
import com.belrivel.mdcxlift.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Register, log in with a password or a code, recover the password. Its code helper serves the other account tests. */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest extends AppTestSupport {
    /** Clicks the code button and returns the code the backend sent once the screen has it (the button counts down). */
    static String code(Activity a, int button, String phone, String act) throws Exception {
        // The lookup waits for the button text to become digits followed by s, for example 60s,
        // the screen's reaction to the send.
        tap(a, button);
        waitFor(() -> text(a, button).matches("\\d+s"));
        return backend.code(phone, act);
    }

    /** A registered phone (password abc123) with nobody logged in. */
    static void registered(String phone) throws Exception {
        signIn(phone);
        // Wiping the mdcxlift preferences file removes the stored login while the account, with
        // password abc123, stays registered; commit, unlike apply, writes before it returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("mdcxlift", 0).edit().clear().commit();
    }

    @Test
    public void registersWithCodeAfterReadingTheAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.register_btn);
        RegisterActivity reg = open(login, RegisterActivity.class);
        // The agreement link must open the web screen titled 用户协议 and loading the page for id
        // yhxy.
        tap(reg, R.id.register_agreement2);
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        WebActivity web = open(reg, WebActivity.class);
        assertEquals("用户协议", text(web, R.id.title_tx));
        assertEquals("http://server.example/app/page.php?id=yhxy", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        String phone = "13700000201";
        type(reg, R.id.register_phone, phone);
        type(reg, R.id.register_pwd, "abc123");
        String code = code(reg, R.id.getYzm_btn, phone, "reg");
        ((CheckBox) reg.findViewById(R.id.register_cb)).setChecked(true);
        // A wrong code 000000 is tried first and must be refused with a toast; the real code then
        // completes registration, which a password login confirms.
        type(reg, R.id.register_yzm, "000000");
        tap(reg, R.id.register_btn);
        toast("验证码不正确");
        type(reg, R.id.register_yzm, code);
        tap(reg, R.id.register_btn);
        waitFor(reg::isFinishing);
        assertEquals("登陆成功", login(phone, "abc123"));
    }

    @Test
    public void logsInWithPasswordAndTheHeaderShowsTheName() throws Exception {
        String phone = "13700000301";
        registered(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tv_user_name);
        // The header tap starts the login screen for a result; the test builds it from that intent
        // and later passes its result back to the main screen.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, "abc1234");
        tap(login, R.id.login_btn);
        toast("密码错误");
        type(login, R.id.pwd, "abc123");
        tap(login, R.id.login_btn);
        toast("登陆成功");
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The header shows 乘客 plus the phone's last four digits, 0301 for 13700000301, and the
        // preferences hold the phone, a YQ invite code, the default avatar path and a user id
        // other than -1.
        assertEquals("乘客0301", text(main, R.id.tv_user_name));
        assertEquals(phone, MyApplication.myPreferences.readPhone());
        assertTrue(MyApplication.myPreferences.readCode().startsWith("YQ"));
        assertTrue(MyApplication.myPreferences.readavatar().endsWith("/upload/avatar.png"));
        assertTrue(!MyApplication.myPreferences.readUID().equals("-1"));
    }

    @Test
    public void logsInWithCodeAndOffersToRegisterAnUnknownNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.no_pwd);
        LoginNoPwdActivity unknown = open(login, LoginNoPwdActivity.class);
        type(unknown, R.id.phone_et, "13700000401");
        // An unregistered number is refused when a code is requested, and the dialog shown offers
        // to register; confirming it starts the register screen and closes this one.
        tap(unknown, R.id.getYzm_btn);
        toast("该手机号未注册");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unknown.isFinishing());

        String phone = "13700000402";
        registered(phone);
        LoginNoPwdActivity np = Robolectric.buildActivity(LoginNoPwdActivity.class).setup().get();
        type(np, R.id.phone_et, phone);
        String code = code(np, R.id.getYzm_btn, phone, "nopassword");
        type(np, R.id.yzm_et, "000000");
        tap(np, R.id.onPwd_login);
        toast("验证码不正确");
        type(np, R.id.yzm_et, code);
        tap(np, R.id.onPwd_login);
        waitFor(np::isFinishing);
        // A code login finishes this screen and starts the main screen, which is opened from that
        // intent to check the new name and the invite code.
        MainActivity main = open(np, MainActivity.class);
        assertEquals("乘客0402", text(main, R.id.tv_user_name));
        assertEquals(phone, MyApplication.myPreferences.readPhone());
        tap(main, R.id.ll_03);
        assertTrue(text(open(main, InviteCodeActivity.class), R.id.invite_code_tx).startsWith("YQ"));
    }

    @Test
    public void recoversThePasswordWithACode() throws Exception {
        String phone = "13700000501";
        registered(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.find_pwd);
        FindPwdActivity find = open(login, FindPwdActivity.class);
        type(find, R.id.find_pwdphone_et1, phone);
        type(find, R.id.find_pwd_yzm, code(find, R.id.get_yzm_btn, phone, "findpass"));
        type(find, R.id.find_pwd_et1, "newpw5");
        type(find, R.id.find_pwd_et2, "newpw6");
        // The new password and its repeat differ, newpw5 against newpw6, so the reset is refused
        // and only the repeat field is retyped.
        tap(find, R.id.find_pwd_btn);
        toast("两次输入的密码不一致");
        type(find, R.id.find_pwd_et2, "newpw5");
        tap(find, R.id.find_pwd_btn);
        toast("密码重置成功，请重新登录");
        assertTrue(find.isFinishing());
        // After the reset the old password fails and the new one works, which proves the server
        // changed it.
        assertEquals("密码错误", login(phone, "abc123"));
        assertEquals("登陆成功", login(phone, "newpw5"));
    }

    @Test
    public void refusesBadNumbersPasswordsAndAnUnreadAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds phone, password and expected toast: empty phone, a 10-digit phone, empty
        // password, a 5-character password, then a 16-character password that passes every format
        // check and reaches the server, where 13700000390 is unknown.
        String[][] cases = {{"", "abc123", "请输入手机号"}, {"1370000039", "abc123", "手机号格式不正确"},
                {"13700000390", "", "请输入密码"}, {"13700000390", "abc12", "密码须为6-16位字母或数字"},
                {"13700000390", "abc1234567890abc", "该手机号未注册"}};
        for (String[] c : cases) {
            type(login, R.id.phone, c[0]);
            type(login, R.id.pwd, c[1]);
            tap(login, R.id.login_btn);
            toast(c[2]);
        }

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13700000392";
        type(reg, R.id.register_phone, phone);
        type(reg, R.id.register_pwd, "abc123");
        type(reg, R.id.register_yzm, code(reg, R.id.getYzm_btn, phone, "reg"));
        tap(reg, R.id.register_btn);
        // With the agreement box left unticked, registration is refused with the agreement toast,
        // and the login check confirms the phone stayed unregistered.
        toast("请阅读并同意用户协议");
        assertEquals("该手机号未注册", login(phone, "abc123"));
    }
}
