/*
 * Robolectric tests of the home screen's booking flow against the test backend: choosing places
 * through SelectAddressActivity, pricing by mode, car type and passenger count, and placing or
 * refusing orders. A screen opened for a result goes through start, which records its request code
 * in REQUEST, and then back, which hands the finished screen's result to its starter, so each
 * start needs one matching back after the child finishes. The location fix comes from system
 * properties that at sets and the booking test clears. Each test signs in its own phone number
 * through AppTestSupport.
 */
package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.activity.SelectAddressActivity;
import com.belrivel.mdcxlift.activity.SelectCopyActivity;
import com.belrivel.mdcxlift.activity.WaitRouteActivity;
import com.belrivel.mdcxlift.bean.MineRouteBean;
import com.belrivel.mdcxlift.conn.PostMineRoute_conn;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Pick a place, price a trip, book it from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTestSupport {

    /** The home screen once the location stand-in's first fix named a start address containing where. */
    static MainActivity home(String where) throws Exception {
        // Setup brings the activity to resumed, but the start address is filled in later from the
        // first location fix, hence the wait.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView start = (TextView) a.findViewById(R.id.tv_start_address);
        waitFor(() -> start.getText().toString().contains(where));
        return a;
    }

    /** Types the keyword into SelectAddressActivity and waits for the suggestion list. */
    static ListView search(SelectAddressActivity s, String keyword) throws Exception {
        ListView list = (ListView) s.findViewById(R.id.map_poi_list);
        // Clearing the adapter lets the wait below see only the list this keyword produces;
        // otherwise a second search on the same screen would return at once with the old
        // suggestions.
        list.setAdapter(null);
        ((EditText) s.findViewById(R.id.map_poi_edit)).setText(keyword);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Request code of each screen opened by start, keyed by that screen and removed again by back.
     */
    private static final Map<Activity, Integer> REQUEST = new HashMap<>();

    /** Taps the view that starts cls for a result; that screen opens. */
    static <T extends Activity> T start(Activity from, int view, Class<T> cls) throws Exception {
        tap(from, view);
        // Peeked before getNextStartedActivity, which takes the intent off the queue, so code and
        // intent come from the same start.
        int code = shadowOf(from).peekNextStartedActivityForResult().requestCode;
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T t = Robolectric.buildActivity(cls, i).setup().get();
        REQUEST.put(t, code);
        return t;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static Intent back(Activity from, Activity done) {
        // A result is handed back only once the screen has finished itself.
        assertTrue(done.isFinishing());
        Intent data = shadowOf(done).getResultIntent();
        // done must have come from start: an absent REQUEST entry unboxes to null and throws here.
        shadowOf(from).callOnActivityResult(REQUEST.remove(done), shadowOf(done).getResultCode(), data);
        return data;
    }

    /** Picks the first suggestion for the keyword through the row's SelectAddressActivity. */
    static Intent pick(Activity from, int row, String keyword) throws Exception {
        SelectAddressActivity s = start(from, row, SelectAddressActivity.class);
        // Clicks the suggestion at position 0, with no row view and id 0.
        search(s, keyword).performItemClick(null, 0, 0);
        return back(from, s);
    }

    /** Picks n passengers in the picker dialog. */
    static void passengers(Activity a, int n) throws Exception {
        tap(a, R.id.people_number);
        // The wheel is the first child of picker_center; n passengers are set as value n - 1.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) d.findViewById(R.id.picker_center)).getChildAt(0)).setValue(n - 1);
        d.findViewById(R.id.picker_submit).performClick();
    }

    /** Taps 立即用车; the order is placed and WaitRouteActivity's intent returned. */
    static Intent booked(MainActivity a) throws Exception {
        tap(a, R.id.commit_btn);
        // Booking takes a server round trip, so this waits until some screen has been started; the
        // assert then checks that it is WaitRouteActivity.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WaitRouteActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void picksPlacesBySearchAndSavedHome() throws Exception {
        signIn("13600000801");
        MainActivity a = home("鼓楼区");
        SelectAddressActivity s = start(a, R.id.choose_address_layout, SelectAddressActivity.class);
        assertEquals("福州市", text(s, R.id.map_address));
        // places of the city outside the service area are not offered
        assertEquals(0, search(s, "福清").getCount());
        ListView list = search(s, "三坊七巷");
        assertEquals(1, list.getCount());
        // A suggestion row shows the place name, then city, then district.
        assertEquals("[三坊七巷, 福州市, 鼓楼区]", texts(list.getAdapter().getView(0, null, list)).toString());
        list.performItemClick(null, 0, 0);
        Intent data = back(a, s);
        // The address extra carries the district, not the place name; the name shows on
        // choose_address_text.
        assertEquals("鼓楼区", data.getStringExtra("address"));
        assertEquals("福州市", data.getStringExtra("city"));
        assertEquals(26.0907, data.getDoubleExtra("zj", 0), 1e-9);
        assertEquals(119.297, data.getDoubleExtra("zw", 0), 1e-9);
        assertEquals("三坊七巷", text(a, R.id.choose_address_text));

        // the unset home shortcut opens SelectCopyActivity, which saves the place picked there
        SelectAddressActivity s2 = start(a, R.id.choose_address_layout, SelectAddressActivity.class);
        SelectCopyActivity c = start(s2, R.id.map_poi_home, SelectCopyActivity.class);
        // Type "0" is what the home shortcut passes.
        assertEquals("0", c.getIntent().getStringExtra("type"));
        SelectAddressActivity inner = start(c, R.id.select_copy_layout, SelectAddressActivity.class);
        // Opened from SelectCopyActivity, the search screen hides select_layout, so only the list
        // picks a place.
        assertEquals(View.GONE, inner.findViewById(R.id.select_layout).getVisibility());
        search(inner, "西湖公园").performItemClick(null, 0, 0);
        back(c, inner);
        // Saving the picked place shows this toast; the shortcut's label updates only after the
        // result reaches s2.
        toast("地址保存成功");
        back(s2, c);
        waitFor(() -> text(s2, R.id.select_text_home).equals("西湖公园"));
        s2.findViewById(R.id.map_poi_home).performClick();
        // The home shortcut finishes the search screen with result code 2.
        assertEquals(2, shadowOf(s2).getResultCode());
        Intent home = back(a, s2);
        assertEquals(26.0987, home.getDoubleExtra("zj", 0), 1e-9); // the same coordinates as a list pick
        assertEquals(119.2954, home.getDoubleExtra("zw", 0), 1e-9);
        assertEquals("西湖公园", text(a, R.id.choose_address_text));

        // 长乐's airport is offered and booked 立即上车
        SelectAddressActivity s3 = start(a, R.id.choose_address_layout, SelectAddressActivity.class);
        ListView airport = search(s3, "机场");
        assertEquals("[福州长乐国际机场, 福州市, 长乐市]", texts(airport.getAdapter().getView(0, null, airport)).toString());
        airport.performItemClick(null, 0, 0);
        back(a, s3);
        passengers(a, 1);
        waitFor(() -> text(a, R.id.main_zj).equals("20"));
        Intent booked = booked(a);
        assertEquals("福州长乐国际机场", booked.getStringExtra("d"));
        // Cancels through the request so this user keeps no open order.
        act(booked.getStringExtra("oid"), "cancel");
    }

    @Test
    public void pricesTheTripForEachModeAndCarType() throws Exception {
        // No signIn yet: this part runs logged out.
        MainActivity a = home("鼓楼区");
        pick(a, R.id.choose_address_layout, "东街口");
        // logged out, the price asks for a login first
        passengers(a, 2);
        assertEquals(a.getString(R.string.please_logn_tx), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, a.findViewById(R.id.home_tx1).getVisibility());

        // signIn logs in on a separate LoginActivity; a then prices with that session.
        signIn("13600000901");
        passengers(a, 2);
        waitFor(() -> text(a, R.id.main_zj).equals("50")); // 快车 2 x 30, less the 10 yuan coupon
        assertEquals("券已抵扣10元", text(a, R.id.main_dk));
        // tv_topbtn_04 switches to 预约专车; the 10-yuan coupon still applies, 100 - 10 = 90.
        tap(a, R.id.tv_topbtn_04);
        waitFor(() -> text(a, R.id.main_zj).equals("90")); // 预约专车 2 x 50
        // After choose_car_type1 the passengers are picked again; 2 x 70 less the coupon gives
        // 130.
        tap(a, R.id.choose_car_type1);
        assertEquals("乘车人数", text(a, R.id.people_number_tx));
        passengers(a, 2);
        waitFor(() -> text(a, R.id.main_zj).equals("130")); // 商务车 2 x 70
        // tv_topbtn_03 is 同城接送; one passenger costs 40 - 10 = 30.
        tap(a, R.id.tv_topbtn_03);
        passengers(a, 1);
        waitFor(() -> text(a, R.id.main_zj).equals("30")); // 同城接送 takes the 小轿车 only: 40
    }

    @Test
    public void booksAfterTheChecksAndCancels() throws Exception {
        signIn("13600001001");
        // The finally clears the location properties so no later test inherits these points.
        try {
            // Set before home, because home waits on the screen's first fix.
            at(25.726, 119.381); // the phone is at 福清万达广场, outside the service area
            book(home("福清市"));
            // 预约送机 starts in 平潭县 only, and goes to a place there
            at(25.51, 119.80);
            // A new home screen takes the 平潭 point; the earlier one stays at 福清.
            MainActivity a = home("福州市平潭县");
            tap(a, R.id.tv_topbtn_03);
            // The first 平潭 suggestion is 龙凤头海滨浴场.
            pick(a, R.id.choose_address_layout, "平潭");
            assertEquals("龙凤头海滨浴场", text(a, R.id.choose_address_text));
            passengers(a, 1);
            waitFor(() -> text(a, R.id.main_zj).equals("30"));
            Intent i = booked(a);
            // Page "1" of the user's trips lists the newest first, so get(0) is the order just
            // placed.
            MineRouteBean trips = run(b -> new PostMineRoute_conn(MyApplication.myPreferences.readUID(), "1", b));
            assertEquals(i.getStringExtra("oid"), trips.getList().get(0).getId());
            assertEquals("同城接送", trips.getList().get(0).getLeixing());
            act(i.getStringExtra("oid"), "cancel");
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
        }
    }

    /** Puts the location stand-in's next fixes at that point. */
    private static void at(double lat, double lng) {
        // Stored as text, e.g. 25.726 becomes "25.726".
        System.setProperty("baidu.location.lat", String.valueOf(lat));
        System.setProperty("baidu.location.lng", String.valueOf(lng));
    }

    /**
     * Checks the refusals in the order the commit button meets them, destination, then passengers,
     * then area, before a 预约专车 order from 东街口 is booked, listed and cancelled.
     */
    private void book(MainActivity a) throws Exception {
        tap(a, R.id.commit_btn);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        // Picked before passengers, since with no destination the commit stops at that first
        // check.
        pick(a, R.id.choose_address_layout, "平潭");
        tap(a, R.id.commit_btn);
        assertEquals("请选择乘车人数", ShadowToast.getTextOfLatestToast());
        // 同城接送 from 福清, priced 40 - 10 = 30, is still refused as outside the area.
        tap(a, R.id.tv_topbtn_03);
        passengers(a, 1);
        waitFor(() -> text(a, R.id.main_zj).equals("30"));
        tap(a, R.id.commit_btn);
        assertEquals("当前地区暂未开通", ShadowToast.getTextOfLatestToast());

        // 预约专车 presets the departure to tomorrow at 9:00.
        tap(a, R.id.tv_topbtn_04);
        assertEquals("明天9:00", text(a, R.id.go_time_tx));
        tap(a, R.id.choose_car_type1);
        passengers(a, 3);
        // 3 x 70 = 210 for 商务车, less the 10-yuan coupon, gives 200.
        waitFor(() -> text(a, R.id.main_zj).equals("200"));
        tap(a, R.id.go_time);
        Dialog d = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Tomorrow; Calendar months count from 0 like DatePicker's, so they pass straight through.
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) d.findViewById(R.id.date_pick_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) d.findViewById(R.id.date_pick_time);
        // Hour and minute give 10:30, shown as "yyyy-MM-dd 10:30" once confirmed.
        time.setCurrentHour(10);
        time.setCurrentMinute(30);
        ((android.support.v7.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
        String when = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 10:30";
        assertEquals(when, text(a, R.id.go_time_tx));

        tap(a, R.id.commit_btn);
        // Still refused: the start address is the 福清 fix until 东街口 is picked as start.
        assertEquals("当前地区暂未开通", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.start_address_layout, "东街口");
        assertEquals("东街口", text(a, R.id.tv_start_address));
        Intent i = booked(a);
        String oid = i.getStringExtra("oid");

        // The trip list shows the order first, with the chosen time, the 预约专车 type and 东街口 as
        // boarding place.
        MineRouteBean trips = run(b -> new PostMineRoute_conn(MyApplication.myPreferences.readUID(), "1", b));
        MineRouteBean.ListBean row = trips.getList().get(0);
        assertEquals(oid, row.getId());
        assertEquals(when, row.getTime());
        assertEquals("预约专车", row.getLeixing());
        assertEquals("东街口", row.getShangche());

        // the trip screen waits for a driver; the order is cancelled there
        WaitRouteActivity w = Robolectric.buildActivity(WaitRouteActivity.class, i).setup().get();
        // tx01 and tx02 show the boarding place and destination from the intent.
        assertEquals("东街口", text(w, R.id.tx01));
        assertEquals("龙凤头海滨浴场", text(w, R.id.tx02));
        // A fresh order shows the waiting panel, not the payment one.
        assertEquals(View.VISIBLE, w.findViewById(R.id.wait_position).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.wait_pay_position1).getVisibility());
        tap(w, R.id.quxiao_btn);
        // Confirms the cancel dialog; the order is cancelled on the backend before the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        toast("订单已取消");
        assertTrue(w.isFinishing());
    }
}
