/*
 * Lists a user's coupons page by page from kyyhj.php, posting uid, page and no, and maps a success
 * reply onto UseCouponBean with Gson.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.bean.UseCouponBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("kyyhj.php")
public class PostUseMineCoupon_conn extends CommonAsyPost<UseCouponBean> {

	public String uid;//用户ID
	public String page;//页码
	public String no;//状态


	public PostUseMineCoupon_conn(String uid, String page,String no,AsyCallBack<UseCouponBean> back) {
		super(back);
		this.uid = uid;
		this.page = page;
		this.no = no;

	}

	@Override
	protected UseCouponBean parser(JSONObject o) throws Exception {
		UseCouponBean info = null;
		if (o.optString("success").equals("1")) {
			Gson gson = new Gson();
			// Gson reads the full reply into the bean only after success is "1"; other replies
			// return null, with message left in TOAST.
			info = gson.fromJson(o.toString(), UseCouponBean.class);
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}

}
