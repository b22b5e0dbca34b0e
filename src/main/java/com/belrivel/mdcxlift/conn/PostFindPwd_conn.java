/*
 * Resets a password through find_password.php using mobile, the new password, its repeat in
 * ejpassword and the code yzm. parser returns an Info holding message only when success is "1".
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilMD5;

import org.json.JSONObject;

@HttpInlet("find_password.php")
public class PostFindPwd_conn extends CommonAsyPost<PostFindPwd_conn.Info> {

	public String mobile;
	public String password;
	public String ejpassword;
	public String yzm;//验证码，由服务器校验

	/**
	 * 找回密码
	 * @param back
	 * @param mobile
	 * @param password
	 * @param ejpassword
	 * @param yzm
	 */
	public PostFindPwd_conn(String mobile, String password,String ejpassword,String yzm,AsyCallBack<Info> back) {
		super(back);
		this.mobile = mobile;
		// Both passwords are replaced by their UTF-8 MD5 digests at construction, so these fields
		// hold digests rather than the typed text.
		this.password = UtilMD5.MD5Encode(password, "UTF-8");
		this.ejpassword = UtilMD5.MD5Encode(ejpassword, "UTF-8");
		this.yzm = yzm;
	}

	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		// TOAST is set before the branch, so it holds message whether or not success is "1".
		TOAST = o.optString("message");
		if (o.optString("success").equals("1")) {
			info = new Info();
			info.message = o.optString("message");
		}
		return info;
	}

	public class Info {
		public String message;
	}
}
