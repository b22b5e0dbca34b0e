/*
 * Logs in at wmmlogin.php with a mobile number and verification code, without a password; neither
 * value is hashed. When success is "1", the parser returns an Info with uid, mobile, username,
 * avater, success, message and code; otherwise it returns null. TOAST takes message either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("wmmlogin.php")
public class JsonNoPwdLogin extends CommonAsyPost<JsonNoPwdLogin.Info> {
    public JsonNoPwdLogin(String mobile, String yzm, AsyCallBack<Info> base) {
        super(base);
        this.mobile = mobile;
        this.yzm = yzm;
    }

    public String mobile;
    public String yzm;//验证码，由服务器校验

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.uid = o.optString("uid");
            info.mobile = o.optString("mobile");
            info.username = o.optString("username");
            // Reads the key avater, spelt differently from the avatar key JsonLogin reads. Each
            // class must match the key its own endpoint returns.
            info.avater = o.optString("avater");
            info.success = o.optString("success");
            info.message = o.optString("message");
            info.code = o.optString("code");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public class Info {
        public String uid;
        public String mobile;
        public String avater;
        public String username;
        public String success;
        public String message;
        public String code;

    }
}
