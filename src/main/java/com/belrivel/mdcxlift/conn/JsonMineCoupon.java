/*
 * Requests one page of coupons from yhj.php using uid and page, both strings. A reply whose
 * success is "1" is mapped whole onto MineCoupon by Gson. Any other reply gives null, and message
 * goes to TOAST.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.bean.MineCoupon;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("yhj.php")
public class JsonMineCoupon extends CommonAsyPost<MineCoupon> {
    public JsonMineCoupon(String uid, String page, AsyCallBack<MineCoupon> base) {
        super(base);
        this.uid = uid;
        this.page = page;
    }

    public String uid;
    public String page;


    @Override
    protected MineCoupon parser(JSONObject o) throws Exception {
        MineCoupon bean = null;
        if (o.optString("success").equals("1")) {
            // A new Gson is built on each call, and the reply is turned back into text with
            // toString before mapping.
            bean = new Gson().fromJson(o.toString(), MineCoupon.class);
            TOAST = o.optString("message");
        } else {
            TOAST = o.optString("message");
        }
        return bean;
    }
}
