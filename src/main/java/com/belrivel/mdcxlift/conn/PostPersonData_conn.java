/*
 * Fetches a member's profile from member_info.php by mobile and maps a success reply onto
 * PersonDataBean with Gson.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.bean.PersonDataBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_info.php")
public class PostPersonData_conn extends CommonAsyPost<PersonDataBean> {

	/**手机号*/
	public String mobile;
	
	public PostPersonData_conn(String mobile, AsyCallBack<PersonDataBean> back) {
		super(back);
		this.mobile = mobile;
	}
	
	@Override
	protected PersonDataBean parser(JSONObject o) {
		PersonDataBean info = null;
		if (o.optString("success").equals("1")) {
			Gson gson = new Gson();
			// Gson fills PersonDataBean from every matching key of the reply; when success is not
			// "1" no bean is built and the caller receives null.
			info = gson.fromJson(o.toString(), PersonDataBean.class);
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}

}
