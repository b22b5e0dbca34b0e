/*
 * Fetches gg.php and maps a reply whose success is "1" onto AdBean with Gson; any other reply
 * yields null. Both branches copy message into the shared CommonAsyGet.TOAST.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.belrivel.mdcxlift.bean.AdBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("gg.php")
public class GetAd_conn extends CommonAsyGet<AdBean> {
    public GetAd_conn(AsyCallBack<AdBean> base) {
        super(base);
    }

    @Override
    protected AdBean parser(JSONObject o) throws Exception {
        AdBean bean = null;
        if (o.optString("success").equals("1")) {
             // Gson reads the whole reply object, so AdBean also receives success and message if
             // it declares fields with those names.
             bean = new Gson().fromJson(o.toString(), AdBean.class);
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return bean;
    }
}
