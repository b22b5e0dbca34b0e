/*
 * Posts to member_addr_list.php for the user in uid and maps a successful reply onto Info, which
 * holds the home and company addresses. A failed reply yields null, and the reply message goes to
 * TOAST in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.bean.PersonDataBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_addr_list.php")
public class JsonListAddr extends CommonAsyPost<JsonListAddr.Info> {
    public JsonListAddr(String uid, AsyCallBack<Info> base) {
        super(base);
        this.uid = uid;
    }

    public String uid;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            info = new Gson().fromJson(o.toString(), Info.class);
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    public static class Info {
        /**
         * Gson leaves home or gs null when the reply lacks that key, so callers null-check each
         * address.
         */
        private PersonDataBean.AddrBean home;//家
        private PersonDataBean.AddrBean gs;//公司

        public PersonDataBean.AddrBean getHome() {
            return home;
        }

        public PersonDataBean.AddrBean getGs() {
            return gs;
        }
    }
}
