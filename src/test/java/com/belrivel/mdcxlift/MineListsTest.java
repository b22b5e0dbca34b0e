/*
 * Robolectric tests of the drawer's list screens, trips, coupons and the driver ranking, each a
 * RecyclerView. Orders and their states are made through the app's own requests (order, act)
 * before a screen opens, so the lists show rows the test created itself. row scrolls a position
 * into view and waits for its holder, rows counts data rows without header or footer, and pull
 * fakes a finger drag that triggers a reload, which offline can make fail.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belrivel.mdcxlift.activity.CompleteActivity;
import com.belrivel.mdcxlift.activity.GoodCommentActivity;
import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.activity.MineCouponActivity;
import com.belrivel.mdcxlift.activity.MineRouteActivity;
import com.belrivel.mdcxlift.activity.WaitCommentActivity;
import com.belrivel.mdcxlift.activity.WaitPayActivity;
import com.belrivel.mdcxlift.activity.WaitRouteActivity;
import com.belrivel.mdcxlift.bean.GoodCommentBean;
import com.belrivel.mdcxlift.conn.PostGoodComment_conn;
import com.belrivel.mdcxlift.util.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** My trips, my coupons, popularity ranking. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends AppTestSupport {
    /** Opens MainActivity and taps a drawer row; returns the screen it starts. */
    static Intent drawerRow(int row) {
        // Each call builds its own MainActivity and clicks the row directly, without opening the
        // drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(row).performClick();
        // Null if the row started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The laid-out row at that position, scrolled into view. */
    static View row(final RecyclerView list, final int i) throws Exception {
        // Holders exist only for laid-out rows, so the wait lets the scroll finish a layout pass
        // first.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(RecyclerView list) {
        // Counts the wrapped adapter's rows, leaving out header and footer.
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Pulls the list (scrolled to its top) down until the screen reloads it; returns the refresh layout. */
    static SwipeRefreshLayout pull(Activity a, RecyclerView list) throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) a.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 50, moves through 80, 200 and 400 and lifts at 600, events 20
        // ms apart: the first is DOWN, the last UP, the rest MOVE.
        float[] ys = {50, 80, 200, 400, 600};
        for (int i = 0; i < ys.length; i++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1
                    ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        // this host runs the spinner's animation but never tells the spinner that it ended, the moment the layout reports the pull
        final View spinner = refresh.getChildAt(refresh.getChildAt(0) == list ? 1 : 0);
        // Once the spinner's animation is cleared, View's protected onAnimationEnd is called by
        // reflection so the layout reports the pull.
        waitFor(() -> spinner.getAnimation() == null);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        return refresh;
    }

    @Test
    public void myTripsPageRefreshAndOpenTheScreenOfEachStatus() throws Exception {
        signIn("13500000001");
        // Four cancelled 快车 orders; the three below end as 待支付, 待评价 and 已完成.
        for (int i = 0; i < 4; i++) order("1", "cancel");
        order("1", "embus", "debus");
        order("1", "embus", "debus", "pay");
        order("1", "embus", "debus", "pay", "comment");
        // the three 商务车 drivers take the first three, the fourth waits for one
        String a = order("2", "embus"), b = order("2"), c = order("2"), d = order("2");

        Intent in = drawerRow(R.id.ll_01);
        assertEquals(MineRouteActivity.class.getName(), in.getComponent().getClassName());
        final MineRouteActivity route = Robolectric.buildActivity(MineRouteActivity.class, in).setup().get();
        final RecyclerView list = (RecyclerView) route.findViewById(R.id.list);
        // 11 orders were made; page 1 holds 10 of them, newest first.
        waitFor(() -> rows(list) == 10);
        List<String> first = texts(row(list, 0));
        // Row 0 is the last order, d; its first text is left out of the check.
        assertEquals(Arrays.asList("快车", "待接单", "上车", "三坊七巷", "下车", "东街口", "合计：", "45", "元"), first.subList(1, 10));
        String[] status = {"待接单", "等待司机", "等待司机", "行程中", "已完成", "待评价", "待支付", "已取消"};
        // Text 2 of a row is its status: d, c, b, a, then the three finished 快车 orders and the
        // newest cancelled one.
        for (int i = 0; i < status.length; i++) assertEquals(status[i], texts(row(list, i)).get(2));

        // each status opens its screen
        row(list, 0).performClick();
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals(WaitRouteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(d, next.getStringExtra("oid"));
        // zhuangtai is 1 for an order with no driver, 2 once a driver has it and 3 in progress; kj
        // holds the start latitude 26.0907 and zw the end longitude 119.3039 that order booked.
        assertEquals(1, next.getIntExtra("zhuangtai", 0));
        assertEquals(26.0907, next.getDoubleExtra("kj", 0), 1e-9);
        assertEquals(119.3039, next.getDoubleExtra("zw", 0), 1e-9);
        row(list, 1).performClick();
        next = shadowOf(route).getNextStartedActivity();
        assertEquals(c, next.getStringExtra("oid"));
        assertEquals(2, next.getIntExtra("zhuangtai", 0));
        row(list, 3).performClick();
        next = shadowOf(route).getNextStartedActivity();
        assertEquals(a, next.getStringExtra("oid"));
        assertEquals(3, next.getIntExtra("zhuangtai", 0));
        row(list, 4).performClick();
        // A finished trip opens CompleteActivity.
        assertEquals(CompleteActivity.class.getName(), shadowOf(route).getNextStartedActivity().getComponent().getClassName());
        row(list, 5).performClick();
        next = shadowOf(route).getNextStartedActivity();
        assertEquals(WaitCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("back", 0));
        row(list, 6).performClick();
        next = shadowOf(route).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("yhjtype"));
        // a cancelled trip opens nothing
        row(list, 7).performClick();
        // Null: a cancelled row starts no screen.
        assertNull(shadowOf(route).getNextStartedActivity());

        // the end of the list asks for page 2, then shows that there is no more
        list.smoothScrollBy(0, 100000);
        // Scrolling to the end loads page 2, holding the 11th order, the oldest cancelled one.
        waitFor(() -> rows(list) == 11);
        assertEquals("已取消", texts(row(list, 10)).get(2));
        list.smoothScrollBy(0, 100000);
        // The footer sits outside the inner adapter, so it is read from the wrapper.
        View footer = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getFooterView();
        waitFor(() -> texts(footer).contains("没有更多了"));

        // the trips end; a pull on the list reloads page 1
        for (String[] s : new String[][]{{a, "debus"}, {b, "cancel"}, {c, "cancel"}, {d, "cancel"}}) act(s[0], s[1]);
        // Scrolls back to row 0, since the pull only reloads a list at its top.
        row(list, 0);
        pull(route, list);
        // After the reload d, now cancelled, leads, and a, ended by debus, has moved to row 3 as
        // 待支付.
        waitFor(() -> rows(list) == 10 && texts(row(list, 0)).get(2).equals("已取消"));
        assertEquals("待支付", texts(row(list, 3)).get(2));
    }

    @Test
    public void myCouponsListTheNewUsersCoupons() throws Exception {
        signIn("13500000002");
        Intent in = drawerRow(R.id.ll_02);
        assertEquals(MineCouponActivity.class.getName(), in.getComponent().getClassName());
        // Coupon "0" is the browsing mode; "1" with yhjtype, below, is the list that paying opens.
        assertEquals("0", in.getStringExtra("coupon"));
        MineCouponActivity coupons = Robolectric.buildActivity(MineCouponActivity.class, in).setup().get();
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.list);
        // A new user holds two coupons; the toast comes from the list request.
        waitFor(() -> rows(list) == 2);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The 10-yuan coupon expires 30 days from today and the 5-yuan one 15 days, both formatted
        // yyyy-MM-dd.
        assertEquals(Arrays.asList("10", "元", "新人专享券", "有效期至：", f.format(new Date(System.currentTimeMillis() + 30 * 86400000L))),
                texts(row(list, 0)));
        assertEquals(Arrays.asList("5", "元", "新人拼车券", "有效期至：", f.format(new Date(System.currentTimeMillis() + 15 * 86400000L)),
                "同城接送不可使用"), texts(row(list, 1)));
        // browsing: a tap picks nothing
        row(list, 0).performClick();
        assertFalse(coupons.isFinishing());

        // a pull that fails stops the spinner, on the list and on the usable list that paying opens
        for (MineCouponActivity c : new MineCouponActivity[]{coupons, Robolectric.buildActivity(MineCouponActivity.class,
                new Intent(in).putExtra("coupon", "1").putExtra("yhjtype", "0")).setup().get()}) {
            // Each screen first loads its two coupons while the backend is reachable.
            RecyclerView l = (RecyclerView) c.findViewById(R.id.list);
            waitFor(() -> rows(l) == 2);
            offline(() -> {
                SwipeRefreshLayout refresh = pull(c, l);
                // The pull sets refreshing at once; the failed request must clear it.
                assertTrue(refresh.isRefreshing());
                waitFor(() -> !refresh.isRefreshing());
            });
            // A failed reload leaves the two rows in place.
            assertEquals(2, rows(l));
        }
    }

    @Test
    public void rankingShowsTheRankedDriversInOrder() throws Exception {
        // logged out, the row asks for a login
        assertEquals(LoginActivity.class.getName(), drawerRow(R.id.ll_04).getComponent().getClassName());
        signIn("13500000003");
        Intent in = drawerRow(R.id.ll_04);
        assertEquals(GoodCommentActivity.class.getName(), in.getComponent().getClassName());
        GoodCommentActivity rank = Robolectric.buildActivity(GoodCommentActivity.class, in).setup().get();
        final RecyclerView list = (RecyclerView) rank.findViewById(R.id.list);
        // the screen shows the stand-in's ranking (other tests' comments may reorder it) in order, numbered from 1
        GoodCommentBean ranking = run(r -> new PostGoodComment_conn(r));
        final List<GoodCommentBean.ListBean> want = ranking.getList();
        // Waits until the screen shows as many rows as the request returned.
        waitFor(() -> list.getAdapter().getItemCount() == want.size());
        for (int i = 0; i < want.size(); i++) {
            GoodCommentBean.ListBean w = want.get(i);
            List<String> t = texts(row(list, i));
            // Row texts: rank i + 1, name, plate, then cartype-xinghao, 评分, the score to one
            // decimal and the order count with 单.
            assertEquals(Arrays.asList(String.valueOf(i + 1), w.getName()), t.subList(0, 2));
            assertEquals(Arrays.asList(w.getCartype() + "-" + w.getXinghao(), "评分", String.format("%.1f", w.getPf()), w.getNum() + "单"), t.subList(3, 7));
            // Plates are shown masked; only 李师傅's, 闽AD**02, is checked.
            if (w.getName().equals("李师傅")) assertEquals("闽AD**02", t.get(2));
        }
    }
}
