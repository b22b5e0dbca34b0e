/*
 * Requests customertel.php with no parameters. When success is "1" it returns an Info with
 * success, message and tel; otherwise it returns null. The message goes to the shared TOAST.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("customertel.php")
public class JsonCustTel extends CommonAsyGet<JsonCustTel.Info> {
    public JsonCustTel( AsyCallBack<Info> base) {
        super(base);
    }


    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.success = o.optString("success");
            info.message = o.optString("message");
            // tel becomes "" if the reply lacks it, so an Info can exist with an empty number.
            info.tel = o.optString("tel");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public class Info {
        public String success;
        public String message;
        public String tel;

    }
}
