/*
 * Carries a new address for member_addr_add.php in public fields set by the constructor. The
 * parser turns a reply whose success is "1" into an Info holding only the server message, and
 * returns null otherwise. TOAST receives the message either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_addr_add.php")
public class JsonAddAddr extends CommonAsyPost<JsonAddAddr.Info> {
    /**
     * Stores each argument unchanged. lng and lat are boxed Double, so null is accepted here.
     */
    public JsonAddAddr(String userid, String addressname, String address, String city, String type, Double lng, Double lat,String county, AsyCallBack<Info> base) {
        super(base);
        this.userid = userid;
        this.addressname = addressname;
        this.address = address;
        this.city = city;
        this.type = type;
        this.lng = lng;
        this.lat = lat;
        this.county=county;
    }

    public String userid;
    public String addressname;
    public String address;
    public String city;
    public String type;
    public String county;
    public Double lng;
    public Double lat;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Info();
            // Only message is copied, so Info.success stays null even on success. A non-null Info
            // is what marks a successful reply.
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
