/*
 * Submits an invoice request to gbookfapiao.php. The constructor stores the phone number plus the
 * title, recipient, contact, address and address detail for the invoice. parser returns an empty
 * Info on success "1" and null otherwise, so callers learn the outcome from whether the result is
 * null and read the text from TOAST, which gets message in both branches.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("gbookfapiao.php")
public class PostInvoice_conn extends CommonAsyPost<PostInvoice_conn.Info> {

	public String mobile;//手机号
	public String fn_taitou;//开发票抬头
	public String fn_shoujianren;//开发票收件人
	public String fn_tel;//开发票联系方式
	public String fn_dizhi;//开发票地址
	public String fn_dizhixx;//开发票地址详细信息



	/**
	 * 申请开发票
	 */
	public PostInvoice_conn(String mobile, String fn_taitou, String fn_shoujianren, String fn_tel, String fn_dizhi, String fn_dizhixx, AsyCallBack<Info> back) {
		super(back);
		this.mobile = mobile;
		this.fn_taitou = fn_taitou;
		this.fn_shoujianren = fn_shoujianren;
		this.fn_tel = fn_tel;
		this.fn_dizhi = fn_dizhi;
		this.fn_dizhixx = fn_dizhixx;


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
