/*
 * Requests a verification code from yzm1.php for the phone number in txtPhone, sending act with
 * it. parser builds an Info only when success is "1", and copies message into the inherited TOAST
 * on both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("yzm1.php")
public class JsonYzm extends CommonAsyPost<JsonYzm.Info> {


	public String txtPhone;//手机号
	public String act;

	public JsonYzm(String txtPhone, String act,AsyCallBack<Info> back) {
		super(back);
		this.txtPhone = txtPhone;
		this.act = act;
	}

	@Override
	protected Info parser(JSONObject o) throws Exception {
		Info info = null;
		// optString yields "" for a missing key, so such a reply takes the failure path and the
		// caller receives null.
		if (o.optString("success").equals("1")){
			info = new Info();
			info.message = o.optString("message");
			info.codeId = o.optString("codeId");
			info.content = o.optString("content");
			TOAST = o.optString("message");
		}else {
			TOAST = o.optString("message");
		}
		return info;
	}

	public class Info{
		public String success;
		public String message;
		public String codeId;//用户验证码提交的校验key
		public String content;//原验证码字符串（服务器不再下发，验证码随请求提交由服务器校验）

	}
}
