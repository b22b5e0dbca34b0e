/*
 * Holds the server base address and the relative PHP endpoint paths of the app's API as string
 * constants. SERVER_URL feeds the @HttpServer annotations on CommonAsyGet and CommonAsyPost. The
 * request classes name their endpoints as string literals in @HttpInlet rather than through these
 * constants. Changing an endpoint path therefore means editing both this table and the matching
 * @HttpInlet literal.
 */
package com.belrivel.mdcxlift.app;

public class NetUrl {

    public static final String SERVER_URL = "http://server.example/app/";

    public static final String REG_URL = "regist.php";//用户注册接口

    public static final String Web_Register = "yhxy.php";//注册协议

    public static final String YZM = "yzm1.php";//验证码

    public static final String Login = "login.php";//登录

    public static final String WMMLogin = "wmmlogin.php";//免密登录

    public static final String Find_PSW = "find_password.php";//忘记密码

    public static final String Edit_PSW = "edit_password.php";//修改密码

    public static final String Change_Phone = "tel_update.php";//修改手机

    public static final String VersionUpdate = "update.php";//版本更新

    public static final String GoodComment = "popularity.php";//好评榜

    public static final String MianDan = "miandan.php";//免单

    public static final String Addr_List = "member_addr_list.php";//常用地址

    public static final String Add_Addr = "member_addr_add.php";//添加地址

    public static final String Del_Addr = "member_addr_del.php";//删除地址

    public static final String MineCoupon = "yhj.php";//我的优惠券

     public static final String UseCoupon = "kyyhj.php";//可用代金券

    public static final String UseYHJ = "yhj_up.php";//使用代金券

    public static final String Need_Invoice = "gbookfapiao.php";//开发票

    public static final String TJG = "getjg.php";//估价

    public static final String Zx_Yc = "zx_yc.php";//在线预呼

    public static final String Person_Data = "member_info.php";//个人信息

    public static final String Over_Person_Data = "member_info_sub.php";//个人信息修改

    public static final String Driver = "driver.php";//司机信息接口

    public static final String DZF = "dzf.php";//待支付页面

    public static final String PL = "pl.php";//评论

    public static final String Mine_Route = "yjd.php";//历史路线

    public static final String LawList = "lawlist.php";//免责条款

    public static final String DPL = "dpl.php";//待评论

    public static final String YWC = "ywc.php";//已完成订单详情

    public static final String True_Name = "member_info_ren.php";//实名认证

    public static final String Update_Order = "update_order.php";//修改订单状态

}
