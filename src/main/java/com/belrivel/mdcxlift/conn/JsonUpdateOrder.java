/*
 * Posts an order id and an act string to update_order.php. A reply whose success is "1" yields an
 * Info with message only; other replies yield null. TOAST gets message either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("update_order.php")
public class JsonUpdateOrder extends CommonAsyPost<JsonUpdateOrder.Info> {
    public JsonUpdateOrder(String oid, String act, AsyCallBack<Info> base) {
        super(base);
        this.oid = oid;
        this.act = act;
    }

    public String oid;
    /**
     * act is stored as given, with no check of its value here. Info.success is never filled by
     * parser.
     */
    public String act;


    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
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
