/*
 * Posts one addr_id to member_addr_del.php. A reply whose success is "1" yields an Info carrying
 * only message; anything else yields null. TOAST takes the message in both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_addr_del.php")
public class JsonDelAddr extends CommonAsyPost<JsonDelAddr.Info> {
    public JsonDelAddr(String addr_id, AsyCallBack<Info> base) {
        super(base);
        this.addr_id = addr_id;
    }

    public String addr_id;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            // success is never copied, so Info.success stays null. A non-null result is the only
            // success signal.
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
