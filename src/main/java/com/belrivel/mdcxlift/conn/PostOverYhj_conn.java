/*
 * Posts yhjid with ddid to yhj_up.php. parser returns an Info with message for success "1" and
 * null for anything else, and stores message in TOAST in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("yhj_up.php")
public class PostOverYhj_conn extends CommonAsyPost<PostOverYhj_conn.Info> {

	public String yhjid;//优惠卷id
	public String ddid;

	public PostOverYhj_conn(String yhjid, String ddid,AsyCallBack<Info> back) {
		super(back);
		this.yhjid = yhjid;
		this.ddid = ddid;

	}

	@Override
	protected Info parser(JSONObject o) throws Exception {
		Info info = null;
		// optString returns "" for a missing key, which fails this check.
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
