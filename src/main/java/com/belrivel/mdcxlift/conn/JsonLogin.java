/*
 * Logs in at login.php with a mobile number and password. The constructor stores the UTF-8 MD5
 * digest of the password instead of the text. The parser returns an Info with uid, mobile,
 * username, avatar, success, message and code when success is "1", and null otherwise, copying
 * message into TOAST either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilMD5;

import org.json.JSONObject;

@HttpInlet("login.php")
public class JsonLogin extends CommonAsyPost<JsonLogin.Info> {
    public JsonLogin(String mobile, String password, AsyCallBack<Info> base) {
        super(base);
        this.mobile = mobile;
        // Only the password is hashed; mobile is stored exactly as given.
        this.password = UtilMD5.MD5Encode(password, "UTF-8");
    }

    public String mobile;
    public String password;

    @Override
    protected Info parser(JSONObject o) {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.uid = o.optString("uid");
            info.mobile = o.optString("mobile");
            info.username = o.optString("username");
            info.avatar = o.optString("avatar");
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
        public String username;
        public String avatar;
        public String success;
        public String message;
        public String code;

    }
}
