/*
 * Asks getjg.php for an estimate from c_id, chexing, sum and userid, all passed and stored as
 * strings. When success is "1", Info receives message, dk and zj; any other reply yields null.
 * TOAST takes message in both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("getjg.php")
public class JsonTjg extends CommonAsyPost<JsonTjg.Info> {
    public JsonTjg(String c_id, String chexing, String sum, String userid,
                   AsyCallBack<Info> base) {
        super(base);
        this.c_id = c_id;
        this.chexing = chexing;
        this.sum = sum;
        this.userid = userid;
    }

    public String c_id;
    public String chexing;
    public String sum;
    public String userid;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.message = o.optString("message");
            // success is not copied, so Info.success stays null. dk and zj are "" when absent, and
            // they stay text rather than numbers.
            info.dk = o.optString("dk");
            info.zj = o.optString("zj");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public class Info {
        public String success;
        public String message;
        public String dk;
        public String zj;
    }
}
