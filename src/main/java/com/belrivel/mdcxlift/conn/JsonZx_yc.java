/*
 * Submits a ride request to zx_yc.php. The constructor stores the caller's phone, city id, pickup
 * and drop-off points, vehicle type, distance, time, user id and four Double values, and parser
 * reads the order summary out of the reply. A reply whose success is not "1" yields a null Info,
 * while message lands in TOAST either way.
 */
package com.belrivel.mdcxlift.conn;

import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("zx_yc.php")
public class JsonZx_yc extends CommonAsyPost<JsonZx_yc.Info> {


	public String mobile;//手机号
	public String c_id;//城市id
	public String shangche;//上车点
	public String xiache;//下车点
	public String chexing;//车型
	public String sum;//里程
	public String cfdatetime;//时间
	public String userid;//用户
	/**
	 * Stored as boxed Double, so null is accepted here and kept unchanged.
	 */
	public Double q_x;
	public Double q_y;
	public Double z_x;
	public Double z_y;

	public JsonZx_yc(String mobile, String c_id, String shangche, String xiache, String chexing, String sum, String cfdatetime, String userid, Double q_x, Double q_y, Double z_x, Double z_y, AsyCallBack<Info> back) {
		super(back);
		this.mobile = mobile;
		this.c_id = c_id;
		this.shangche = shangche;
		this.xiache = xiache;
		this.chexing = chexing;
		this.sum = sum;
		this.cfdatetime = cfdatetime;
		this.userid = userid;
		this.q_x = q_x;
		this.q_y = q_y;
		this.z_x = z_x;
		this.z_y = z_y;
	}

	@Override
	protected Info parser(JSONObject o) throws Exception {
		Info info = null;
		if (o.optString("success").equals("1")){
			info = new Info();
			info.message = o.optString("message");
			// The counts and the order id stay strings exactly as the server sent them; a missing
			// key becomes "" rather than null.
			info.orderlistnum = o.optString("orderlistnum");
			info.zongji = o.optString("zongji");
			info.yhnum = o.optString("yhnum");
			info.oid = o.optString("oid");
			TOAST = o.optString("message");
		}else {
			TOAST = o.optString("message");
		}
		return info;
	}

	public class Info{
		public String success;
		public String message;
		public String orderlistnum;//出租车总订单
		public String zongji;//乘车总计
		public String yhnum;//优惠券总数
		public String oid;//订单号

	}
}
