/*
 * Submits real-name verification to member_info_ren.php with the user's mobile as oldmobile, their
 * name and their ID number. On success "1" parser copies back the oldmobile, username and idnumber
 * from the reply; otherwise it returns null. TOAST takes message in both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_info_ren.php")
public class PostTrueName_conn extends CommonAsyPost<PostTrueName_conn.Info> {

	/**手机号*/
	public String oldmobile;
	/**用户姓名*/
	public String username;
	/**身份证号*/
	public String idnumber;


	/**
	 * 实名认证
	 * @param back
	 * @param oldmobile
	 * @param username
	 * @param idnumber
	 */
	public PostTrueName_conn(String oldmobile, String username,String idnumber,AsyCallBack<Info> back) {
		super(back);
		this.oldmobile = oldmobile;
		this.username = username;
		this.idnumber = idnumber;
	}

	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		if (o.optString("success").equals("1")) {
			info = new Info();
			// These come from the reply, not from the request fields, so they hold the server's
			// values; a missing key yields "" rather than null.
			info.oldmobile = o.optString("oldmobile");
			info.username = o.optString("username");
			info.idnumber = o.optString("idnumber");
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}

	public class Info {
		public String success;
		public String message;
		public String oldmobile;
		public String username;
		public String idnumber;
	}
}
