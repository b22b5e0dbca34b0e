// Stand-in for the app's PHP backend (NetUrl.SERVER_URL = http://server.example/app/), which can't be had here.
// A small HTTP server on 127.0.0.1 (context /app/) that serves every path the conn classes name and does the work on
// its own in-memory state, seeded from backend/seed.json: users and verification codes, addresses, orders with
// drivers, coupons, comments, ads, laws, pictures (upload/<file>) and pages (page.php?id=). The app reaches it through
// the JVM settings http.proxyHost=127.0.0.1 / http.proxyPort=port(). Replies: {"success":"1"|"0","message":...,...}.
// Order status: 0 待接单 (no free driver) -> 1 等待司机 (driver assigned) -> embus 2 行程中 -> debus 3 待支付
// -> miandan.php 4 待评价 -> pl.php 5 已完成; cancel at 0/1 -> 6 已取消.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer implements HttpHandler {
    static final String BASE = "http://server.example/app/", UP = BASE + "upload/";

    static class Driver { String id, name, head, cph, chexing, xinghao, tel; int num; }
    static class Area { String name; Map<String, Double> fare; }
    static class Car { String name; int seats; }
    static class Item { String id, title, body, pic; }
    static class CouponSeed { String title, type, no; double je; int days; }
    static class Comment { String oid, driver, text; float xing; List<String> tags; }
    static class UserSeed { String mobile, password, username; }
    static class Seed {
        List<String> pictures;
        Map<String, String> version;
        Map<String, Car> cars;
        Map<String, Area> areas;
        List<Driver> drivers;
        List<Comment> comments;
        List<Item> tags, ads, laws;
        List<CouponSeed> coupons;
        Item agreement;
        String tel;
        List<UserSeed> users;
    }
    static class Addr { String fn_id, addressname, address, city, county, long1, lat; }
    // sex and age unset: the texts the app's profile editor shows as "not chosen yet"
    static class User { String uid, mobile, pwd, username, avatar, code, inviter, sex = "男for女生", age = "几零后", start = "0", realname, idnumber; Addr home, gs; }
    static class Coupon { String id, uid, title, type, no, endtime; double je; boolean used; }
    static class Order { String id, sn, uid, cid, chexing, shangche, xiache, time, qx, qy, zx, zy, driver, yhjid = ""; int sum, status; double price, dk; }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed seed;
    private final HttpServer http;
    private final Random rnd = new Random();
    private final Map<String, byte[]> pics = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone|act -> code
    private final List<User> users = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Map<String, List<String>>> feedback = new ArrayList<>(), invoices = new ArrayList<>();
    private int seq = 1000;

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        seed = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        byte[] picture = picture();
        for (String name : seed.pictures) pics.put(name, picture);
        comments.addAll(seed.comments);
        for (UserSeed s : seed.users) register(s.mobile, md5(s.password), null).username = s.username;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/app/", this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to that phone for that act (reg, nopassword, findpass, update), or null: the
     *  text message the user reads; replies never carry it, the requests that need it send it back as yzm. */
    public synchronized String code(String phone, String act) {
        return codes.get(phone + "|" + act);
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        String name = x.getRequestURI().getPath().substring("/app/".length()), type = "application/json;charset=UTF-8";
        Req r = new Req(x);
        byte[] body = null;
        if (name.startsWith("upload/")) {
            body = pics.get(name.substring(7));
            type = body != null && body[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        } else if (name.equals("page.php")) {
            Item it = r.p("id").equals("yhxy") ? seed.agreement : find(seed.laws, r.p("id"));
            if (it != null) body = ("<html><head><meta charset=\"utf-8\"><title>" + it.title + "</title></head><body><h3>" + it.title
                    + "</h3><p>" + it.body.replace("\n", "</p><p>") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=UTF-8";
        } else {
            Object o;
            try {
                o = api(name, r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                o = err("服务器内部错误");
            }
            if (o != null) body = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        OutputStream out = x.getResponseBody();
        out.write(body);
        out.close();
    }

    private Object api(String name, Req r) {
        User u = byUid(r.p("uid").isEmpty() ? r.p("userid") : r.p("uid"));
        Order o = order(r.p("oid").isEmpty() ? r.p("ddid") : r.p("oid"));
        switch (name) {
            // ---- account
            case "yzm1.php": return yzm(r.p("txtPhone"), r.p("act"));
            case "regist.php": {
                String m = r.p("mobile"), yqm = r.p("yqm");
                User inviter = null;
                for (User v : users) if (v.code.equalsIgnoreCase(yqm)) inviter = v;
                if (byMobile(m) != null) return err("该手机号已注册");
                if (!yqm.isEmpty() && !yqm.equals("-1") && inviter == null) return err("邀请码不存在");
                String bad = checkCode(m, "reg", r.p("yzm"));
                if (bad != null) return err(bad);
                register(m, r.p("password"), inviter);
                return ok("注册成功", "mobile", m);
            }
            case "login.php":
            case "wmmlogin.php": {
                u = byMobile(r.p("mobile"));
                if (u == null) return err("该手机号未注册");
                String bad = name.equals("login.php") ? (u.pwd.equals(r.p("password")) ? null : "密码错误") : checkCode(u.mobile, "nopassword", r.p("yzm"));
                if (bad != null) return err(bad);
                return ok("登录成功", "uid", u.uid, "mobile", u.mobile, "username", u.username, "avatar", u.avatar, "avater", u.avatar, "code", u.code);
            }
            case "find_password.php": {
                u = byMobile(r.p("mobile"));
                if (u == null) return err("该手机号未注册");
                if (!r.p("password").equals(r.p("ejpassword"))) return err("两次输入的密码不一致");
                String bad = checkCode(u.mobile, "findpass", r.p("yzm"));
                if (bad != null) return err(bad);
                u.pwd = r.p("password");
                return ok("密码重置成功，请重新登录");
            }
            case "edit_password.php":
                if (u == null) return err("用户不存在");
                if (!u.pwd.equals(r.p("oldpassword"))) return err("原密码错误");
                if (!r.p("password").equals(r.p("ejpassword"))) return err("两次输入的密码不一致");
                u.pwd = r.p("password");
                return ok("密码修改成功，请重新登录");
            case "tel_update.php": {
                String m = r.p("mobile");
                if (u == null) return err("用户不存在");
                if (!m.matches("1\\d{10}")) return err("请输入正确的手机号");
                if (byMobile(m) != null) return err("该手机号已被绑定");
                String bad = checkCode(m, "update", r.p("yzm"));
                if (bad != null) return err(bad);
                u.mobile = m;
                return ok("手机号修改成功");
            }
            case "member_info.php":
                u = byMobile(r.p("mobile"));
                if (u == null) return err("用户不存在");
                return ok("获取成功", "username", u.username, "avatar", u.avatar, "mobile", u.mobile, "sex", u.sex, "age", u.age,
                        "start", u.start, "home", addr(u.home), "gs", addr(u.gs));
            case "member_info_sub.php": {
                u = byMobile(r.p("oldmobile"));
                if (u == null) return err("用户不存在");
                if (!r.p("header").isEmpty()) {
                    byte[] b;
                    try {
                        b = Base64.getMimeDecoder().decode(r.p("header"));
                    } catch (IllegalArgumentException e) {
                        b = new byte[0];
                    }
                    if (b.length == 0) return err("头像格式不正确");
                    String file = "u" + u.uid + "_" + (++seq) + (b[0] == (byte) 0x89 ? ".png" : ".jpg");
                    pics.put(file, b);
                    u.avatar = UP + file;
                }
                if (!r.p("sex").isEmpty()) u.sex = r.p("sex");
                if (!r.p("age").isEmpty()) u.age = r.p("age");
                return ok("资料修改成功", "avatar", u.avatar, "mobile", u.mobile);
            }
            case "member_info_ren.php":
                u = byMobile(r.p("oldmobile"));
                if (u == null) return err("用户不存在");
                if (r.p("username").isEmpty()) return err("请输入真实姓名");
                if (!r.p("idnumber").matches("\\d{17}[\\dXx]")) return err("身份证号格式不正确");
                u.realname = r.p("username");
                u.idnumber = r.p("idnumber");
                u.start = "1";
                return ok("实名认证成功", "oldmobile", u.mobile, "username", u.realname, "idnumber", u.idnumber);
            // ---- home / company addresses
            case "member_addr_list.php":
                return u == null ? err("用户不存在") : ok("获取成功", "home", addr(u.home), "gs", addr(u.gs));
            case "member_addr_add.php": {
                if (u == null) return err("用户不存在");
                if (r.p("addressname").isEmpty()) return err("请选择地址");
                if (!r.p("type").equals("0") && !r.p("type").equals("1")) return err("地址类型错误");
                Addr a = new Addr();
                a.fn_id = String.valueOf(++seq);
                a.addressname = r.p("addressname");
                a.address = r.p("address");
                a.city = r.p("city");
                a.county = r.p("county");
                a.long1 = r.p("lng");
                a.lat = r.p("lat");
                if (r.p("type").equals("0")) u.home = a;
                else u.gs = a;
                return ok("地址保存成功");
            }
            case "member_addr_del.php": {
                String id = r.p("addr_id");
                for (User v : users) {
                    if (v.home != null && v.home.fn_id.equals(id)) v.home = null;
                    else if (v.gs != null && v.gs.fn_id.equals(id)) v.gs = null;
                    else continue;
                    return ok("地址已删除");
                }
                return err("地址不存在");
            }
            // ---- orders
            case "getjg.php": {
                Object e = fare(r.p("c_id"), r.p("chexing"), r.p("sum"));
                if (e instanceof Map) return e;
                double price = (Double) e, dk = 0;
                Coupon c = u == null ? null : best(u.uid, tongcheng(r.p("c_id")));
                if (c != null) dk = Math.min(c.je, price);
                return ok("估价成功", "zj", m(price - dk), "dk", m(dk));
            }
            case "zx_yc.php": return create(u, r);
            case "driver.php":
                if (o == null) return err("订单不存在");
                assign(o);
                if (o.driver == null) return err("正在为您寻找司机，请稍候");
                return driver(o, "获取成功", "shangche", o.shangche, "xiache", o.xiache, "q_x", o.qx, "q_y", o.qy, "z_x", o.zx, "z_y", o.zy);
            case "update_order.php": return update(o, r.p("act"));
            case "dzf.php":
                if (o == null) return err("订单不存在");
                if (o.status < 3) return err("行程尚未结束");
                if (o.status == 3) checkCoupon(o);
                return driver(o, "获取成功", "price", m(o.price), "dk", m(o.dk), "sf", m(o.price - o.dk), "ordersn", o.sn, "yhjid", o.yhjid);
            case "kyyhj.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Coupon c : coupons) if (u != null && usable(c, u.uid, r.p("no").equals("1"))) list.add(coupon(c));
                return page(list, r.p("page"), "page");
            }
            case "yhj.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Coupon c : coupons) if (u != null && c.uid.equals(u.uid) && !c.used) list.add(coupon(c));
                return page(list, r.p("page"), "page");
            }
            case "yhj_up.php":
                if (o == null) return err("订单不存在");
                if (o.status != 3) return err("当前订单不能使用优惠券");
                return apply(o, r.p("yhjid"), "优惠券使用成功");
            case "miandan.php": {
                if (o == null) return err("订单不存在");
                if (o.status != 3) return err(o.status > 3 ? "该订单已支付" : "行程尚未结束");
                String y = r.p("yhjid");
                Map<String, Object> res = y.isEmpty() || y.equals("0") || y.equals("-1") ? null : apply(o, y, "");
                if (res != null && res.get("success").equals("0")) return res;
                checkCoupon(o);
                if (!o.yhjid.isEmpty()) coupon(o.yhjid).used = true;
                o.status = 4;
                return ok("支付成功");
            }
            case "dpl.php": {
                if (o == null) return err("订单不存在");
                if (o.status < 4) return err("订单尚未支付");
                List<Map<String, Object>> tags = new ArrayList<>();
                for (Item t : seed.tags) tags.add(map("id", t.id, "title", t.title));
                return driver(o, "获取成功", "price", m(o.price), "dk", m(o.dk), "sf", m(o.price - o.dk), "tags", tags);
            }
            case "pl.php": {
                if (o == null) return err("订单不存在");
                if (o.status != 4) return err(o.status == 5 ? "该订单已评价" : "订单尚未支付");
                if (r.p("centent").isEmpty()) return err("请输入评价内容");
                Comment c = new Comment();
                c.oid = o.id;
                c.driver = o.driver;
                c.text = r.p("centent");
                c.xing = Math.max(1, Math.min(5, r.p("xing").isEmpty() ? 5 : Float.parseFloat(r.p("xing"))));
                c.tags = new ArrayList<>();
                for (Item t : seed.tags) if (r.l("ids").contains(t.id) || r.l("ids").contains(t.title)) c.tags.add(t.title);
                comments.add(c);
                o.status = 5;
                return ok("评价成功，感谢您的反馈");
            }
            case "ywc.php": {
                if (o == null) return err("订单不存在");
                if (o.status < 4) return err("订单尚未完成");
                Comment c = null;
                for (Comment v : comments) if (o.id.equals(v.oid)) c = v;
                Map<String, Object> res = driver(o, "获取成功", "price", m(o.price), "dk", m(o.dk), "sf", m(o.price - o.dk),
                        "pj", c == null ? "" : c.text, "tags", c == null ? "" : "[" + join(c.tags) + "]");
                // zpf is the driver's overall score, pf this trip's stars.
                if (res.containsKey("pf")) {
                    res.put("zpf", res.get("pf"));
                    res.put("pf", c == null ? "0" : m(c.xing));
                }
                return res;
            }
            case "yjd.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order v : orders) {
                    if (u == null || !v.uid.equals(u.uid)) continue;
                    assign(v);
                    list.add(0, map("id", v.id, "type", String.valueOf(v.status), "time", v.time, "leixing", seed.areas.get(v.cid).name,
                            "shangche", v.shangche, "xiache", v.xiache, "zongji", m(v.price - v.dk), "q_x", v.qx, "q_y", v.qy, "z_x", v.zx, "z_y", v.zy));
                }
                return page(list, r.p("page"), "total_page");
            }
            // ---- information
            case "popularity.php": {
                List<Driver> ds = new ArrayList<>(seed.drivers);
                Collections.sort(ds, (a, b) -> good(a) != good(b) ? good(b) - good(a) : Double.compare(pf(b), pf(a)));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Driver d : ds) list.add(map("head", UP + d.head, "name", d.name, "num", String.valueOf(num(d)), "cph", d.cph,
                        "cartype", seed.cars.get(d.chexing).name, "xinghao", d.xinghao, "pf", pf(d)));
                return ok("获取成功", "list", list);
            }
            case "gg.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Item a : seed.ads) list.add(map("id", a.id, "pic", UP + a.pic));
                return ok("获取成功", "list", list);
            }
            case "lawlist.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Item l : seed.laws) list.add(map("id", l.id, "title", l.title, "url", BASE + "page.php?id=" + l.id));
                return ok("获取成功", "list", list);
            }
            case "yhxy.php": return ok("获取成功", "link", BASE + "page.php?id=yhxy");
            case "customertel.php": return ok("获取成功", "tel", seed.tel);
            case "update.php": {
                Map<String, Object> m = ok("获取成功");
                m.putAll(seed.version);
                return m;
            }
            case "gbook.php":
                if (r.p("content").isEmpty()) return err("请输入反馈内容");
                feedback.add(r.m);
                return ok("提交成功，感谢您的反馈");
            case "gbookfapiao.php":
                for (String k : Arrays.asList("mobile", "fn_taitou", "fn_shoujianren", "fn_tel", "fn_dizhi", "fn_dizhixx"))
                    if (r.p(k).isEmpty()) return err("请填写完整的发票信息");
                invoices.add(r.m);
                return ok("发票申请已提交");
        }
        return null;
    }

    // ---- account helpers

    private Object yzm(String phone, String act) {
        if (!phone.matches("1\\d{10}")) return err("请输入正确的手机号");
        if (!Arrays.asList("reg", "nopassword", "findpass", "update").contains(act)) return err("参数错误");
        boolean known = byMobile(phone) != null;
        if (known && act.equals("reg")) return err("该手机号已注册");
        if (known && act.equals("update")) return err("该手机号已被绑定");
        if (!known && (act.equals("nopassword") || act.equals("findpass"))) return err("该手机号未注册");
        String c = String.valueOf(100000 + rnd.nextInt(900000));
        codes.put(phone + "|" + act, c);
        return ok("验证码已发送", "codeId", act + phone);
    }

    /** Null when yzm is the code last sent to that phone for that act (it is then used up), else the refusal. */
    private String checkCode(String phone, String act, String yzm) {
        String c = codes.get(phone + "|" + act);
        if (c == null) return "请先获取验证码";
        if (!c.equals(yzm)) return "验证码不正确";
        codes.remove(phone + "|" + act);
        return null;
    }

    private User register(String mobile, String pwd, User inviter) {
        User u = new User();
        u.uid = String.valueOf(users.size() + 1);
        u.mobile = mobile;
        u.pwd = pwd;
        u.username = "乘客" + mobile.substring(7);
        u.avatar = UP + "avatar.png";
        u.code = "YQ" + (10000 + users.size() + 1);
        u.inviter = inviter == null ? null : inviter.uid;
        users.add(u);
        for (CouponSeed s : seed.coupons) {
            Coupon c = new Coupon();
            c.id = String.valueOf(++seq);
            c.uid = u.uid;
            c.title = s.title;
            c.type = s.type;
            c.no = s.no;
            c.je = s.je;
            c.endtime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + s.days * 86400000L));
            coupons.add(c);
        }
        return u;
    }

    private User byMobile(String m) {
        for (User u : users) if (u.mobile.equals(m)) return u;
        return null;
    }

    private User byUid(String id) {
        for (User u : users) if (u.uid.equals(id)) return u;
        return null;
    }

    private static Map<String, Object> addr(Addr a) {
        return a == null ? map("start", "0", "fn_id", "", "addressname", "", "address", "", "city", "", "county", "", "long1", "", "lat", "")
                : map("start", "1", "fn_id", a.fn_id, "addressname", a.addressname, "address", a.address, "city", a.city,
                "county", a.county, "long1", a.long1, "lat", a.lat);
    }

    // ---- order helpers

    /** The fare of sum passengers (a Double), or an error reply. */
    private Object fare(String cid, String chexing, String sum) {
        Area a = seed.areas.get(cid);
        Double f = a == null ? null : a.fare.get(chexing);
        if (f == null) return err("该车型暂未开通");
        String n = sum.replaceAll("\\D", "");
        int people = n.isEmpty() || n.length() > 2 ? 0 : Integer.parseInt(n);
        if (people < 1 || people > seed.cars.get(chexing).seats) return err("请选择乘车人数");
        return f * people;
    }

    private Object create(User u, Req r) {
        if (u == null) return err("请先登录");
        if (r.p("shangche").isEmpty()) return err("请选择上车地点");
        if (r.p("xiache").isEmpty()) return err("请选择目的地");
        Object e = fare(r.p("c_id"), r.p("chexing"), r.p("sum"));
        if (e instanceof Map) return e;
        Order o = new Order();
        o.id = String.valueOf(++seq);
        o.sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
        o.uid = u.uid;
        o.cid = r.p("c_id");
        o.chexing = r.p("chexing");
        o.sum = Integer.parseInt(r.p("sum").replaceAll("\\D", ""));
        o.price = (Double) e;
        o.shangche = r.p("shangche");
        o.xiache = r.p("xiache");
        o.time = r.p("cfdatetime").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) : r.p("cfdatetime");
        o.qx = num(r.p("q_x"));
        o.qy = num(r.p("q_y"));
        o.zx = num(r.p("z_x"));
        o.zy = num(r.p("z_y"));
        checkCoupon(o);
        assign(o);
        orders.add(o);
        int mine = 0, usable = 0;
        for (Order v : orders) if (v.uid.equals(u.uid)) mine++;
        for (Coupon c : coupons) if (usable(c, u.uid, false)) usable++;
        return ok(o.status == 1 ? "下单成功，司机正在赶来" : "下单成功，正在为您寻找司机", "oid", o.id,
                "orderlistnum", String.valueOf(mine), "zongji", m(o.price - o.dk), "yhnum", String.valueOf(usable));
    }

    /** A waiting order (status 0) gets the first free driver of its car type and moves to status 1. */
    private void assign(Order o) {
        if (o.status != 0) return;
        for (Driver d : seed.drivers) {
            boolean busy = false;
            for (Order v : orders) busy |= d.id.equals(v.driver) && (v.status == 1 || v.status == 2);
            if (!busy && d.chexing.equals(o.chexing)) {
                o.driver = d.id;
                o.status = 1;
                return;
            }
        }
    }

    private Map<String, Object> update(Order o, String act) {
        if (o == null) return err("订单不存在");
        assign(o);
        if (act.equals("embus")) {
            if (o.status == 0) return err("暂无司机接单，请稍候");
            if (o.status > 2) return err("订单状态已变更，无法上车");
            o.status = 2;
            return ok("已上车，行程开始");
        }
        if (act.equals("debus")) {
            if (o.status != 2) return err(o.status < 2 ? "您还未上车" : "订单状态已变更，无法下车");
            o.status = 3;
            return ok("已到达目的地，请支付车费");
        }
        if (act.equals("cancel")) {
            if (o.status > 1) return err(o.status == 2 ? "行程已开始，无法取消" : "订单已结束，无法取消");
            o.status = 6;
            return ok("订单已取消");
        }
        return err("参数错误");
    }

    private Map<String, Object> driver(Order o, String msg, Object... more) {
        Driver d = null;
        for (Driver v : seed.drivers) if (v.id.equals(o.driver)) d = v;
        if (d == null) return err("该订单暂无司机");
        Map<String, Object> m = ok(msg, more);
        m.putAll(map("name", d.name, "head", UP + d.head, "cph", d.cph, "cartype", seed.cars.get(d.chexing).name, "xinghao", d.xinghao,
                "tel", d.tel, "num", String.valueOf(num(d)), "pf", String.valueOf(pf(d))));
        return m;
    }

    private int num(Driver d) {
        int n = d.num;
        for (Order o : orders) if (d.id.equals(o.driver) && o.status >= 3 && o.status <= 5) n++;
        return n;
    }

    /** Average stars of the driver's comments, one decimal; 0 without comments. */
    private double pf(Driver d) {
        double sum = 0;
        int n = 0;
        for (Comment c : comments) if (d.id.equals(c.driver)) { sum += c.xing; n++; }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private int good(Driver d) {
        int n = 0;
        for (Comment c : comments) if (d.id.equals(c.driver) && c.xing >= 4) n++;
        return n;
    }

    // ---- coupon helpers

    private boolean tongcheng(String cid) {
        return seed.areas.containsKey(cid) && seed.areas.get(cid).name.equals("同城接送");
    }

    /** Unused, not expired, the user's, and not a "no" = "1" coupon on a 同城接送 trip. */
    private boolean usable(Coupon c, String uid, boolean tongcheng) {
        return c.uid.equals(uid) && !c.used && c.endtime.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0
                && !(tongcheng && c.no.equals("1"));
    }

    private Coupon best(String uid, boolean tongcheng) {
        Coupon best = null;
        for (Coupon c : coupons) if (usable(c, uid, tongcheng) && (best == null || c.je > best.je)) best = c;
        return best;
    }

    private Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    /** Keeps the order's coupon while it is usable, else takes the best usable one (or none). */
    private void checkCoupon(Order o) {
        Coupon c = coupon(o.yhjid);
        if (c == null || !usable(c, o.uid, tongcheng(o.cid))) c = best(o.uid, tongcheng(o.cid));
        o.yhjid = c == null ? "" : c.id;
        o.dk = c == null ? 0 : Math.min(c.je, o.price);
    }

    private Map<String, Object> apply(Order o, String id, String msg) {
        Coupon c = coupon(id);
        if (c == null || !c.uid.equals(o.uid)) return err("优惠券不存在");
        if (!usable(c, o.uid, tongcheng(o.cid))) return err(c.used ? "该优惠券已使用" : "该优惠券不可用于本订单");
        o.yhjid = c.id;
        o.dk = Math.min(c.je, o.price);
        return ok(msg, "dk", m(o.dk), "sf", m(o.price - o.dk));
    }

    private static Map<String, Object> coupon(Coupon c) {
        return map("id", c.id, "je", m(c.je), "type", c.type, "title", c.title, "endtime", c.endtime, "no", c.no);
    }

    private Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    // ---- replies

    private static Map<String, Object> page(List<Map<String, Object>> all, String page, String totalKey) {
        int rows = 10, total = Math.max(1, (all.size() + rows - 1) / rows), p = page.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(page)) : 1;
        List<Map<String, Object>> list = p > total ? new ArrayList<Map<String, Object>>() : all.subList((p - 1) * rows, Math.min(all.size(), p * rows));
        return ok("获取成功", "now_page", Math.min(p, total), totalKey, total, "page_row", rows, "list", new ArrayList<>(list));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = map("success", "1", "message", msg);
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> err(String msg) {
        return map("success", "0", "message", msg);
    }

    /** Money without a trailing ".0": 60.0 -> "60", 57.5 -> "57.5". */
    private static String m(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    private static String num(String s) {
        return s.matches("-?\\d+(\\.\\d+)?") ? s : "0";
    }

    private static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String s : l) sb.append(sb.length() > 0 ? "," : "").append(s);
        return sb.toString();
    }

    private static Item find(List<Item> items, String id) {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** backend/picture.png, a 64x64 PNG of one colour, served for every seed picture. */
    private static byte[] picture() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("picture.png")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }

    /** The parameters of a request: query string and form body (UTF-8); "name[]" lists are kept under "name". */
    static class Req {
        final Map<String, List<String>> m = new HashMap<>();

        Req(HttpExchange x) throws IOException {
            add(x.getRequestURI().getRawQuery());
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream in = x.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            add(b.toString("UTF-8"));
        }

        private void add(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                if (!m.containsKey(k)) m.put(k, new ArrayList<String>());
                m.get(k).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        String p(String k) {
            return m.containsKey(k) ? m.get(k).get(0).trim() : "";
        }

        List<String> l(String k) {
            return m.containsKey(k) ? m.get(k) : Collections.<String>emptyList();
        }
    }
}
