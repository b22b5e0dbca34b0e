/*
 * Sends a password change to edit_password.php. The constructor MD5-hashes the old, new and
 * repeated passwords as UTF-8 before storing them. The parser builds an Info with success and
 * message when success is "1", and null otherwise, setting TOAST from message in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilMD5;

import org.json.JSONObject;

@HttpInlet("edit_password.php")
public class JsonChangePWD extends CommonAsyPost<JsonChangePWD.Info> {
    public JsonChangePWD(String oldpassword, String password, String ejpassword, String uid, AsyCallBack<Info> base) {
        super(base);
        // Hashing happens once, here, so any later read or reassignment of these public fields
        // deals with digests, not the typed text. The two new-password values are not compared on
        // this side.
        this.oldpassword = UtilMD5.MD5Encode(oldpassword, "UTF-8");
        this.password = UtilMD5.MD5Encode(password, "UTF-8");
        this.ejpassword = UtilMD5.MD5Encode(ejpassword, "UTF-8");
        this.uid = uid;
    }

    public String oldpassword;
    public String password;
    public String ejpassword;
    public String uid;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            // success is copied, so for this class Info.success is "1" whenever an Info exists.
            info.success = o.optString("success");
            info.message = o.optString("message");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public class Info {
        public String success;
        public String message;

    }
}
