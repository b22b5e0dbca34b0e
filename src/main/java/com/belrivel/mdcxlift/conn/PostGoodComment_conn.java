/*
 * Fetches a popularity ranking from popularity.php through CommonAsyGet with no parameters, and
 * maps the reply onto GoodCommentBean.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.belrivel.mdcxlift.bean.GoodCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("popularity.php")
public class PostGoodComment_conn extends CommonAsyGet<GoodCommentBean> {

	/**
	 * 人气排行
	 * @param back
	 */
	public PostGoodComment_conn(AsyCallBack<GoodCommentBean> back) {
		super(back);
	}

	@Override
	protected GoodCommentBean parser(JSONObject o) throws Exception {
		GoodCommentBean info = null;
		if (o.optString("success").equals("1")) {
			Gson gson = new Gson();
			// Gson maps the whole reply, success and message included, onto the bean by field
			// name; this runs only when success is "1", otherwise null is returned.
			info = gson.fromJson(o.toString(), GoodCommentBean.class);
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}


}
