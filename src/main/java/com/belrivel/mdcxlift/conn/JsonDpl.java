/*
 * Posts to dpl.php for the order in oid and turns the reply into an Info. On success Gson maps the
 * whole reply object onto Info; on failure the result is null. Both branches copy the reply's
 * message into TOAST, so it is available whatever the outcome. Info carries the driver, vehicle
 * and fee figures and the rating tags to choose from, each a Tag with an id and a title.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.List;

@HttpInlet("dpl.php")
public class JsonDpl extends CommonAsyPost<JsonDpl.Info> {
    public JsonDpl(String oid, AsyCallBack<Info> base) {
        super(base);
        this.oid = oid;
    }

    public String oid;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        // Only the exact string "1" counts as success. A missing success key also takes the
        // failure branch, because optString then returns an empty string.
        if (o.optString("success").equals("1")) {
            // Gson fills fields whose names match the JSON keys, so head, cph, tags and the rest
            // must be at the top level of the reply. Keys without a matching field are skipped.
            info = new Gson().fromJson(o.toString(), Info.class);
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    /**
     * 待评论订单：司机、费用和可选的评价标签
     */
    public static class Info {
        private String head;
        private String name;
        private String cph;
        private String cartype;
        private String xinghao;
        private String num;
        private String pf;
        private String price;//价格
        private String dk;//抵扣
        private String sf;//实付
        private String tel;
        private List<Tag> tags;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getCph() {
            return cph;
        }

        public String getCartype() {
            return cartype;
        }

        public String getXinghao() {
            return xinghao;
        }

        public String getNum() {
            return num;
        }

        public String getPf() {
            return pf;
        }

        public String getPrice() {
            return price;
        }

        public String getDk() {
            return dk;
        }

        public String getSf() {
            return sf;
        }

        public String getTel() {
            return tel;
        }

        public List<Tag> getTags() {
            return tags;
        }
    }

    public static class Tag {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
