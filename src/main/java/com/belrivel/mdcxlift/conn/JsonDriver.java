/*
 * Looks up data for one order id through driver.php. When success is "1", the parser copies
 * message and fourteen other named reply values into Info as raw strings; otherwise it returns
 * null. TOAST is set from message either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("driver.php")
public class JsonDriver extends CommonAsyPost<JsonDriver.Info> {
    public JsonDriver(String oid, AsyCallBack<Info> base) {
        super(base);
        this.oid = oid;
    }

    public String oid;


    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            info.message = o.optString("message");
            info.name = o.optString("name");
            info.cph = o.optString("cph");
            info.cartype = o.optString("cartype");
            info.tel = o.optString("tel");
            info.num = o.optString("num");
            info.pf = o.optString("pf");
            info.head = o.optString("head");
            info.xinghao = o.optString("xinghao");
            info.shangche = o.optString("shangche");
            info.xiache = o.optString("xiache");
            // The coordinates stay strings. An absent one becomes "", which Double.parseDouble
            // rejects with a NumberFormatException.
            info.q_x = o.optString("q_x");
            info.q_y = o.optString("q_y");
            info.z_x = o.optString("z_x");
            info.z_y = o.optString("z_y");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    /**
     * success is declared but never set by this parser, so it remains null.
     */
    public class Info {
        public String success;
        public String message;

        public String name;
        public String tel;
        public String cph;
        public String cartype;
        public String head;
        public String num;
        public String pf;
        public String xinghao;
        public String xiache; //下车地址
        public String shangche; //上车地址

        public String q_x;
        public String q_y;
        public String z_x;
        public String z_y;
    }
}
