/*
 * Fetches update.php and, when success is "1", copies the four version_* strings into a new Info;
 * any other reply gives null. The message text lands in the shared TOAST in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("update.php")
public class GetVersionUpdate_conn extends CommonAsyGet<GetVersionUpdate_conn.Info> {
    public GetVersionUpdate_conn(AsyCallBack<Info> base) {
        super(base);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = null;
        if (o.optString("success").equals("1")) {
            // Every value stays a string: version_code is not parsed as a number, and an absent
            // key gives "" rather than null.
            info = new Info();
            info.version_code = o.optString("version_code");
            info.version_path = o.optString("version_path");
            info.version_name = o.optString("version_name");
            info.version_desc = o.optString("version_desc");
            TOAST = o.optString("message");

        } else {
            TOAST = o.optString("message");
        }
        return info;
    }

    /**
     * A non-static inner class, so it can only be created through an instance of
     * GetVersionUpdate_conn. parser never fills success or message, which therefore stay null.
     */
    public class Info {
        public String version_code;
        public String version_path;
        public String version_name;
        public String version_desc;
        public String success;
        public String message;

    }
}
