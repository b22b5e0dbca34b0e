/*
 * Posts yhjid and ddid to miandan.php. On success "1" parser returns an Info with message,
 * otherwise null, and TOAST receives message on both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("miandan.php")
public class PostMianDan_conn extends CommonAsyPost<PostMianDan_conn.Info> {

	public String yhjid;
	public String ddid;

	public PostMianDan_conn(String yhjid, String ddid,AsyCallBack<Info> back) {
		super(back);
		this.yhjid = yhjid;
		this.ddid = ddid;

	}

	@Override
	protected Info parser(JSONObject o) throws Exception {
		Info info = null;
		// A reply without success reads as "" and so counts as failure.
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
