/*
 * Fetches lawlist.php and maps a reply whose success is "1" onto FalvBean with Gson; otherwise it
 * returns null. In both cases the reply's message replaces the shared TOAST.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.belrivel.mdcxlift.bean.FalvBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lawlist.php")
public class GetLawList_conn extends CommonAsyGet<FalvBean> {
    public GetLawList_conn(AsyCallBack<FalvBean> base) {
        super(base);
    }

    @Override
    protected FalvBean parser(JSONObject o) throws Exception {
        FalvBean bean = null;
        // optString returns "" for a missing key, so a reply without success takes the else
        // branch. A missing message likewise sets TOAST to "".
        if (o.optString("success").equals("1")) {
             bean = new Gson().fromJson(o.toString(), FalvBean.class);
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return bean;
    }
}
