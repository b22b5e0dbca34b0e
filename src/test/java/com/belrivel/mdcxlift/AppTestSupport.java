package com.belrivel.mdcxlift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.app.CommonAsyGet;
import com.belrivel.mdcxlift.app.CommonAsyPost;
import com.belrivel.mdcxlift.conn.JsonPl;
import com.belrivel.mdcxlift.conn.JsonRegist;
import com.belrivel.mdcxlift.conn.JsonUpdateOrder;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.belrivel.mdcxlift.conn.JsonZx_yc;
import com.belrivel.mdcxlift.conn.PostMianDan_conn;
import com.zcx.helper.http.AsyCallBack;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import backend.BackendServer;

/** Starts the backend stand-in once per JVM and points the app's HTTP at it (http.proxyHost/http.proxyPort). */
public abstract class AppTestSupport {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
            System.clearProperty("http.nonProxyHosts");
        }
    }

    /** Takes the steps with the backend out of reach (the proxy port pointed at a closed one), then reconnects. */
    public static void offline(Steps steps) throws Exception {
        String port = System.getProperty("http.proxyPort");
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** ButterKnife's click gate is a static that a test ending right after a click leaves shut: open it. */
    @Before
    public void openClickGate() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper, its clock following real time, until the condition holds (requests end there), or fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** Sends one request through the app's conn class and returns its result (fails on onFail). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T run(Function<AsyCallBack, ?> request) throws Exception {
        AtomicReference<Object> r = new AtomicReference<>();
        Object q = request.apply(new AsyCallBack<Object>() {
            @Override
            public void onSuccess(String toast, int type, Object t) {
                r.set(t);
            }

            @Override
            public void onFail(String toast, int type) {
                r.set(new AssertionError(toast));
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        if (q instanceof CommonAsyGet) ((CommonAsyGet) q).execute(context, false, 0);
        else ((CommonAsyPost) q).execute(context, false, 0);
        waitFor(() -> r.get() != null);
        if (r.get() instanceof AssertionError) throw (AssertionError) r.get();
        return (T) r.get();
    }

    /** Registers the phone (password abc123) through the app's own requests and logs it in on LoginActivity. */
    public static void signIn(String phone) throws Exception {
        run(b -> new JsonYzm(phone, "reg", b));
        run(b -> new JsonRegist(phone, "", "abc123", backend.code(phone, "reg"), b));
        assertEquals("登陆成功", login(phone, "abc123"));
    }

    /** Logs in on LoginActivity and returns the toast it shows. */
    public static String login(String phone, String pwd) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.phone, phone);
        type(a, R.id.pwd, pwd);
        int shown = ShadowToast.shownToastCount();
        tap(a, R.id.login_btn);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Books a trip of car type chexing for one, 三坊七巷 to 东街口, for the logged-in user through the app's request, then acts. */
    public static String order(String chexing, String... steps) throws Exception {
        JsonZx_yc.Info booked = run(b -> new JsonZx_yc(MyApplication.myPreferences.readPhone(), "9", "三坊七巷", "东街口", chexing,
                "1人", "", MyApplication.myPreferences.readUID(), 26.0907, 119.297, 26.0933, 119.3039, b));
        act(booked.oid, steps);
        return booked.oid;
    }

    /** Takes the steps on the order: an order act, "pay", or "comment" (two tags, a text and 3 stars). */
    public static void act(String oid, String... steps) throws Exception {
        for (String step : steps) {
            if (step.equals("pay")) run(b -> new PostMianDan_conn("", oid, b));
            else if (step.equals("comment")) run(b -> new JsonPl(oid, Arrays.asList("准时到达", "车内整洁"), "车很干净", 3, b));
            else run(b -> new JsonUpdateOrder(oid, step, b));
        }
    }

    /** The next screen started (checked to be cls), created from its intent. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps a view, letting ButterKnife's click gate reopen first (it takes one click per looper turn). */
    public static void tap(Activity a, int id) throws Exception {
        waitFor(() -> true);
        a.findViewById(id).performClick();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void toast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
