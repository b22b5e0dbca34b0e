/*
 * Submits edited profile data to member_info_sub.php: the user's mobile as oldmobile, sex, age and
 * the header value, which is converted before storing. On success "1" parser returns the avatar
 * and mobile the server reports, otherwise null; message reaches TOAST either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilBase64;

import org.json.JSONObject;

@HttpInlet("member_info_sub.php")
public class PostOverPersonData_conn extends CommonAsyPost<PostOverPersonData_conn.Info> {

	/**手机号*/
	public String oldmobile;
	/**性别*/
	public String sex;
	/**年龄*/
	public String age;
	/**头像*/
	public String header;

	/**
	 * 修改个人资料提交
	 * @param back
	 * @param oldmobile
	 * @param sex
	 * @param age
	 * @param header
	 */
	public PostOverPersonData_conn(String oldmobile, String sex,String age,String header,AsyCallBack<Info> back) {
		super(back);
		this.oldmobile = oldmobile;
		this.sex = sex;
		this.age = age;
		// header is replaced by UtilBase64.encodeBase64File's output for the given argument, so
		// the field holds that encoded form rather than what the caller passed.
		this.header = UtilBase64.encodeBase64File(header);
	}

	@Override
	protected Info parser(JSONObject o) {
		Info info = null;
		if (o.optString("success").equals("1")) {
			info = new Info();
			info.avatar = o.optString("avatar");
			info.mobile = o.optString("mobile");
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}

	public class Info {
		public String success;
		public String message;
		public String mobile;
		public String avatar;
	}
}
