/*
 * Submits a comment for order oid to pl.php, along with a list of tag ids, the text in centent and
 * a float score in xing. The parser returns an Info holding message when success is "1", and null
 * otherwise. TOAST gets message in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("pl.php")
public class JsonPl extends CommonAsyPost<JsonPl.Info> {
    public String oid;
    public List<String> ids;//tags
    public String centent;//评论内容
    public float xing;//评论等级


    /**
     * ids is stored by reference, not copied, so later changes to the caller's list show in this
     * object.
     */
    public JsonPl(String oid, List<String> ids, String centent, float xing, AsyCallBack<Info> base) {
        super(base);
        this.oid = oid;
        this.ids = ids;
        this.centent = centent;
        this.xing = xing;
    }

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
