/*
 * Sends user feedback to gbook.php with the sender's mobile and the content text.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("gbook.php")
public class PostFeedback_conn extends CommonAsyPost<PostFeedback_conn.Info> {

	public String mobile;
	public String content;

	/**
	 * 意见反馈
	 * @param mobile
	 * @param content
	 * @param back
	 */
	public PostFeedback_conn(String mobile, String content,AsyCallBack<Info> back) {
		super(back);
		this.mobile = mobile;
		this.content = content;
	}

	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		// On success "1" the Info carries the message; any other value, including a missing key,
		// returns null, and TOAST receives message either way, so the text is available even
		// without an Info.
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
