/*
 * Changes a user's phone number via tel_update.php, holding the new mobile, uid and the code yzm
 * for the server to check. parser reports only pass or fail: an empty Info on success "1", null
 * otherwise, with message copied to TOAST in both cases.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("tel_update.php")
public class PostChangePhone_conn extends CommonAsyPost<PostChangePhone_conn.Info> {

	/**手机号*/
	public String mobile;
	public String uid;
	/**验证码，由服务器校验*/
	public String yzm;

	/**
	 * 修改手机号
	 * @param mobile
	 * @param uid
	 * @param yzm
	 * @param back
	 */
	
	public PostChangePhone_conn(String mobile, String uid,String yzm,AsyCallBack<Info> back) {
		super(back);
		this.mobile = mobile;
		this.uid = uid;
		this.yzm = yzm;
	}
	
	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		if (o.optString("success").equals("1")) {
			info = new Info();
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
