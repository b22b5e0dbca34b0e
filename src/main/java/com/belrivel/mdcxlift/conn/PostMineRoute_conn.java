/*
 * Loads a user's trips one page at a time from yjd.php, posting userid and page and mapping a
 * success reply onto MineRouteBean with Gson.
 */
package com.belrivel.mdcxlift.conn;

import com.google.gson.Gson;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.bean.MineRouteBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("yjd.php")
public class PostMineRoute_conn extends CommonAsyPost<MineRouteBean> {

	public String userid;//用户ID
	public String page;//页码

	public PostMineRoute_conn(String userid, String page,AsyCallBack<MineRouteBean> back) {
		super(back);
		this.userid = userid;
		this.page = page;

	}

	@Override
	protected MineRouteBean parser(JSONObject o) throws Exception {
		MineRouteBean info = null;
		if (o.optString("success").equals("1")) {
			Gson gson = new Gson();
			// The whole reply object is handed to Gson; a failure reply gives null, with the
			// message left in TOAST.
			info = gson.fromJson(o.toString(), MineRouteBean.class);
			TOAST = o.optString("message");
		} else {
			TOAST = o.optString("message");
		}
		return info;
	}

}
