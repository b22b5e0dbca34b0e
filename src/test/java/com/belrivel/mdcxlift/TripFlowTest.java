/*
 * Drives the passenger's trip screens under Robolectric, one test per stage. The stages are
 * following a trip from boarding to the pay screen, paying with a chosen coupon, commenting,
 * viewing the finished trip, and opening a trip from a push message. Each test signs in with a
 * phone number of its own and makes its order through the support helpers, advancing it with act
 * where a stage needs it. Activities are built from Intents carrying the order id as "oid", and
 * the tests read the resulting views. route and stars are shared helpers.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.belrivel.mdcxlift.activity.CompleteActivity;
import com.belrivel.mdcxlift.activity.MineCouponActivity;
import com.belrivel.mdcxlift.activity.WaitCommentActivity;
import com.belrivel.mdcxlift.activity.WaitPayActivity;
import com.belrivel.mdcxlift.activity.WaitRouteActivity;
import com.belrivel.mdcxlift.conn.JsonDriver;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Follow, pay, comment on and see a trip; a trip push opens it. */
@RunWith(RobolectricTestRunner.class)
public class TripFlowTest extends AppTestSupport {

    /** The trip screen as the trip list or a push opens it (zhuangtai 2), once the driver is shown. */
    static WaitRouteActivity route(String oid) throws Exception {
        WaitRouteActivity w = Robolectric.buildActivity(WaitRouteActivity.class, new Intent().putExtra("oid", oid).putExtra("zhuangtai", 2))
                .setup().get();
        // Callers read the driver fields right after this returns, without waiting again.
        waitFor(() -> text(w, R.id.wait_route_car_name).endsWith("师傅"));
        return w;
    }

    /**
     * Counts the first five children whose drawable came from the built-in filled star. Example:
     * children on, on, on, off, off give 3. The bar must be a ViewGroup whose first five children
     * are ImageViews, or the casts fail.
     */
    static int stars(View bar) {
        int n = 0;
        for (int i = 0; i < 5; i++)
            if (shadowOf(((ImageView) ((ViewGroup) bar).getChildAt(i)).getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on) n++;
        return n;
    }

    @Test
    public void followsTheTripFromBoardingToPayment() throws Exception {
        signIn("13600001101");
        String oid = order("1");
        WaitRouteActivity w = route(oid);
        assertEquals("三坊七巷", text(w, R.id.tx01));
        assertEquals("东街口", text(w, R.id.tx02));
        assertEquals("小轿车", text(w, R.id.wait_route_car_type));
        // The plate number is shown partly masked.
        assertTrue(text(w, R.id.wait_route_car_number).contains("**"));
        assertTrue(text(w, R.id.wait_route_car_dan).endsWith("单"));

        tap(w, R.id.shangche_btn);
        toast("已上车，行程开始");
        // Boarding switches the screen to the in-trip title, and the same button now offers
        // getting off.
        assertEquals(w.getString(R.string.xingcheng_title), text(w, R.id.title_tx));
        assertEquals("确认下车", text(w, R.id.btn));

        // opened again from the trip list as 行程中 (zhuangtai 3), it sends 上车 again; a refused cancel leaves the trip to end there
        int shown = ShadowToast.shownToastCount();
        WaitRouteActivity again = Robolectric.buildActivity(WaitRouteActivity.class, new Intent().putExtra("oid", oid).putExtra("zhuangtai", 3))
                .setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > shown && text(again, R.id.wait_route_car_name).endsWith("师傅"));
        assertEquals("已上车，行程开始", ShadowToast.getTextOfLatestToast());
        assertEquals("确认下车", text(again, R.id.btn));
        tap(again, R.id.quxiao_btn);
        // Cancelling asks for confirmation in a dialog; only its positive button sends the cancel,
        // which is refused once the trip has started.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        toast("行程已开始，无法取消");
        // A refused cancel keeps the screen open.
        assertFalse(again.isFinishing());

        // The boarding button is reused: this tap gets off, and the next one moves on to payment.
        tap(again, R.id.shangche_btn);
        toast("已到达目的地，请支付车费");
        assertEquals(w.getString(R.string.tx1), text(again, R.id.btn));
        assertEquals(View.GONE, again.findViewById(R.id.quxiao_btn).getVisibility());
        tap(again, R.id.shangche_btn);
        // The trip screen finishes itself and hands the same oid to WaitPayActivity.
        assertTrue(again.isFinishing());
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(oid, pay.getStringExtra("oid"));
    }

    @Test
    public void paysWithAChosenCoupon() throws Exception {
        signIn("13600001201");
        // The order is made and boarded but not ended, so the first pay screen below only reports
        // that the trip is still running.
        String oid = order("1", "embus");
        Intent intent = new Intent().putExtra("oid", oid).putExtra("yhjtype", "0");
        Robolectric.buildActivity(WaitPayActivity.class, intent).setup();
        toast("行程尚未结束");

        // The trip is ended through act, which makes the order payable for the second pay screen.
        act(oid, "debus");
        WaitPayActivity p = Robolectric.buildActivity(WaitPayActivity.class, intent).setup().get();
        // Worked numbers: a fare of 30 minus the default coupon of 10 leaves 20 due. After
        // switching to the 5 coupon it becomes 30 − 5 = 25.
        waitFor(() -> text(p, R.id.wait_pay_sf).equals("20元"));
        assertEquals("30元", text(p, R.id.wait_pay_price));
        assertEquals("10元", text(p, R.id.wait_pay_dk)); // the best coupon is taken by default
        assertTrue(text(p, R.id.wait_pay_text1).endsWith("师傅"));
        assertTrue(text(p, R.id.wait_pay_ordersn).endsWith(oid));

        MineCouponActivity m = BookingTest.start(p, R.id.wait_pay_coupon, MineCouponActivity.class);
        assertEquals("1", m.getIntent().getStringExtra("coupon"));
        RecyclerView list = (RecyclerView) m.findViewById(R.id.list);
        // At least two rows are awaited so both coupons, 10 and 5, can be told apart.
        waitFor(() -> list.getChildCount() >= 2);
        View five = null;
        // The row whose texts include "5" is kept; if several do, the last one wins.
        for (int k = 0; k < list.getChildCount(); k++)
            if (texts(list.getChildAt(k)).contains("5")) five = list.getChildAt(k);
        five.performClick();
        // The picker reports its choice with result code 200, not RESULT_OK (-1).
        assertEquals(200, shadowOf(m).getResultCode());
        BookingTest.back(p, m);
        toast("优惠券使用成功");
        waitFor(() -> text(p, R.id.wait_pay_sf).equals("25元"));
        assertEquals("5元", text(p, R.id.wait_pay_dk));

        p.findViewById(R.id.wait_pay_btn).performClick();
        toast("支付成功");
        Intent c = shadowOf(p).getNextStartedActivity();
        assertEquals(WaitCommentActivity.class.getName(), c.getComponent().getClassName());
        assertEquals(oid, c.getStringExtra("oid"));
        // "yhj" is "1" because a coupon paid part of this fare, which makes the comment screen
        // show its coupon dialog.
        assertEquals("1", c.getStringExtra("yhj"));
        assertTrue(p.isFinishing());
        Robolectric.buildActivity(WaitCommentActivity.class, c).setup(); // it tells that a coupon paid part of the fare
        // Looks through every dialog shown so far for one still showing that carries the coupon
        // notice.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("本单已使用优惠券")));
    }

    @Test
    public void commentsWithTagsTextAndStars() throws Exception {
        signIn("13600001301");
        // The order is boarded, ended and paid first, so the comment screen can load it.
        String oid = order("1", "embus", "debus", "pay");
        WaitCommentActivity c = Robolectric.buildActivity(WaitCommentActivity.class,
                new Intent().putExtra("oid", oid).putExtra("yhj", "0").putExtra("back", 1)).setup().get();
        ViewGroup tags = (ViewGroup) c.findViewById(R.id.flowtaglayout);
        // Six tag views are expected.
        waitFor(() -> tags.getChildCount() == 6);
        assertTrue(text(c, R.id.wait_pay_text1).endsWith("师傅"));
        assertEquals("30元", text(c, R.id.wait_comment_price));
        assertEquals("10元", text(c, R.id.wait_comment_dk));
        // Same numbers as in the payment test: 30 − 10 = 20.
        assertEquals("20元", text(c, R.id.wait_comment_sf));

        // The checks run in this order: tags first, then the comment text, so each empty submit
        // gets its own toast.
        tap(c, R.id.wait_comment_btn);
        assertEquals("未选择标签", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        tap(c, R.id.wait_comment_btn);
        assertEquals("亲，请留下您的宝贵意见!", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.comment_tx)).setText("师傅很准时");
        ((ViewGroup) c.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        tap(c, R.id.wait_comment_btn);
        // peekNextStartedActivity waits without consuming the Intent; getNextStartedActivity then
        // pops it.
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent done = shadowOf(c).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(c.isFinishing());

        CompleteActivity f = Robolectric.buildActivity(CompleteActivity.class, done).setup().get();
        // Expected text: the titles of tags 0 and 2, joined by commas, followed by the comment
        // text.
        waitFor(() -> text(f, R.id.tx9).equals("准时到达,服务热情,师傅很准时"));
        assertEquals(4, stars(f.findViewById(R.id.ratingbar))); // 我的评分
    }

    @Test
    public void showsTheFinishedTrip() throws Exception {
        signIn("13600001401");
        String oid = order("1", "embus", "debus");
        Intent intent = new Intent().putExtra("oid", oid);
        // The order is ended but not paid, so the finished-trip screen refuses it with a toast.
        Robolectric.buildActivity(CompleteActivity.class, intent).setup();
        toast("订单尚未完成");

        // The order is paid and commented through act; the text and three stars checked below are
        // the ones that comment left.
        act(oid, "pay", "comment");
        CompleteActivity f = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        waitFor(() -> text(f, R.id.tx8).equals("20元"));
        assertTrue(text(f, R.id.tx1).endsWith("师傅"));
        assertEquals("小轿车", text(f, R.id.tx3));
        assertTrue(text(f, R.id.tx4).endsWith("单"));
        assertEquals("30元", text(f, R.id.tx6));
        assertEquals("10元", text(f, R.id.tx7));
        assertEquals("准时到达,车内整洁,车很干净", text(f, R.id.tx9));
        // 我的评分 shows this trip's 3 stars, the driver card the driver's overall score
        assertEquals(3, stars(f.findViewById(R.id.ratingbar)));
        JsonDriver.Info driver = run(b -> new JsonDriver(oid, b));
        // pf arrives as a decimal string and is cut to whole stars: "4.3" gives 4.
        int overall = (int) Float.parseFloat(driver.pf);
        // An overall score above 3 makes the two star bars differ, so the test can tell them
        // apart.
        assertTrue(overall > 3);
        assertEquals(overall, stars(f.findViewById(R.id.ratingbar1)));
    }

    @Test
    public void aTripPushOpensTheTrip() throws Exception {
        signIn("13600002301");
        String oid = order("1");
        Application app = RuntimeEnvironment.getApplication();
        // %s is filled with the message type; the order id is fixed into the extra block.
        String json = "{\"body\":{\"title\":\"行程通知\",\"text\":\"司机已接单\"},\"extra\":{\"type\":\"%s\",\"oid\":\"" + oid + "\"}}";
        // a message of another type, or of none, opens nothing
        PushAgent.getInstance(app).getMessageHandler().getNotification(app, new UMessage(new JSONObject(String.format(json, "2"))));
        PushAgent.getInstance(app).getMessageHandler().getNotification(app, new UMessage(new JSONObject("{\"body\":{\"title\":\"通知\",\"text\":\"欢迎使用\"}}")));
        // getNextStartedActivity gives null when no activity was asked for.
        assertNull(shadowOf(app).getNextStartedActivity());

        PushAgent.getInstance(app).getMessageHandler().getNotification(app, new UMessage(new JSONObject(String.format(json, "1"))));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(WaitRouteActivity.class.getName(), i.getComponent().getClassName());
        // The push opens the trip screen with the same status extra, 2, that route() uses.
        assertEquals(2, i.getIntExtra("zhuangtai", 0));
        WaitRouteActivity w = Robolectric.buildActivity(WaitRouteActivity.class, i).setup().get();
        waitFor(() -> text(w, R.id.wait_route_car_name).endsWith("师傅"));
        assertEquals("三坊七巷", text(w, R.id.tx01));
        act(oid, "cancel");
    }
}
