/*
 * Registers an account at regist.php from mobile, yqm, password and the verification code yzm.
 * Only the password is stored as its UTF-8 MD5 digest. A reply whose success is "1" gives an Info
 * with success, message and mobile; otherwise the result is null, and message goes to TOAST.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilMD5;

import org.json.JSONObject;

@HttpInlet("regist.php")
public class JsonRegist extends CommonAsyPost<JsonRegist.Info> {
    public JsonRegist(String mobile, String yqm, String password, String yzm, AsyCallBack<Info> base) {
        super(base);
        this.mobile = mobile;
        this.yqm = yqm;
        this.password = UtilMD5.MD5Encode(password, "UTF-8");
        this.yzm = yzm;
    }

    public String mobile;
    public String yqm;
    public String password;
    public String yzm;//验证码，由服务器校验

    @Override
    protected Info parser(JSONObject o) {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.success = o.optString("success");
            info.message = o.optString("message");

            // mobile comes from the reply, not from the constructor argument, and is "" if the
            // server omits it.
            info.mobile = o.optString("mobile");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public class Info {
        public String success;
        public String message;
        public String mobile;
    }
}
