/*
 * Loads data for one order (oid) from dzf.php. When success is "1", the parser fills Info with
 * message, eight descriptive strings, the amounts price, dk and sf, plus ordersn and yhjid;
 * otherwise it returns null. TOAST gets the message in both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("dzf.php")
public class JsonDzf extends CommonAsyPost<JsonDzf.Info> {
    public JsonDzf(String oid, AsyCallBack<Info> base) {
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
            // Amounts are kept as the server's strings, with no arithmetic or rounding here. A
            // missing amount reads as "", not zero.
            info.price = o.optString("price");
            info.dk = o.optString("dk");
            info.sf = o.optString("sf");
            info.ordersn = o.optString("ordersn");
            info.yhjid = o.optString("yhjid");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    /**
     * success is never assigned by parser and stays null. A non-null Info is the success marker.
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
        public String price;//价格
        public String dk;//抵扣
        public String sf;
        public String ordersn;//订单号
        public String yhjid;
    }
}
