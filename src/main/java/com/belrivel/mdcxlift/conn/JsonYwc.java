/*
 * Loads one order (oid) from ywc.php. When success is "1", the parser copies message and fourteen
 * more reply strings into Info, ending with price, dk, sf, pj, zpf and tags; otherwise it returns
 * null. TOAST takes the message in both branches, and Info.success is never set.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("ywc.php")
public class JsonYwc extends CommonAsyPost<JsonYwc.Info> {
    public JsonYwc(String oid, AsyCallBack<Info> base) {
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
            info.xinghao = o.optString("xinghao");
            info.tel = o.optString("tel");
            info.num = o.optString("num");
            info.pf = o.optString("pf");
            info.head = o.optString("head");
            info.price = o.optString("price");
            info.dk = o.optString("dk");
            info.sf = o.optString("sf");
            // pj is kept as raw text, not converted to a boolean, and a missing key gives "".
            info.pj = o.optString("pj");
            info.zpf = o.optString("zpf");//总评分
            // tags arrives as a single string, not a list. Any splitting into separate labels is
            // left to the code that reads Info.
            info.tags = o.optString("tags");//总评分标签
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    /**
     * Every field is a String filled by optString, so an absent key shows up as "" rather than
     * null, except success, which parser leaves null.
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
        public String pj; //是否已评价
        public String zpf;
        public String tags;
    }
}
