/*
 * Fetches a link from yhxy.php through CommonAsyGet and returns it in Info.link when success is
 * "1", otherwise null.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("yhxy.php")
public class Register_web_conn extends CommonAsyGet<Register_web_conn.Info> {

	public Register_web_conn(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		// TOAST is never set in this parser, so a failure shows up only as a null result.
		if (o.optString("success").equals("1")) {

			info = new Info();
			info.link = o.optString("link");
			
		}
		return info;
	}

	public class Info {
		public String success;
		public String link;
	}
}
