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

import com.belrivel.mdcxlift.conn.JsonLogin;
import com.belrivel.mdcxlift.conn.JsonRegist;
import com.belrivel.mdcxlift.conn.JsonYzm;
import com.zcx.helper.http.AsyCallBack;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Registers the phone (password abc123) through the app's own requests, logs it in and saves the user as LoginActivity does. */
    public static void signIn(String phone) throws Exception {
        final AtomicReference<Object> done = new AtomicReference<>();
        final Context context = RuntimeEnvironment.getApplication();
        new JsonYzm(phone, "reg", new AsyCallBack<JsonYzm.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonYzm.Info info) {
                done.set(info);
            }
        }).execute(context, false, 0);
        waitFor(() -> done.get() != null);
        done.set(null);
        new JsonRegist(phone, "", "abc123", new AsyCallBack<JsonRegist.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonRegist.Info info) {
                done.set(info);
            }
        }).execute(context, false, 0);
        waitFor(() -> done.get() != null);
        done.set(null);
        new JsonLogin(phone, "abc123", new AsyCallBack<JsonLogin.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonLogin.Info info) {
                MyApplication.myPreferences.savePhone(info.mobile);
                MyApplication.myPreferences.saveUID(info.uid);
                MyApplication.myPreferences.saveUserName(info.username);
                MyApplication.myPreferences.saveavatar(info.avatar);
                MyApplication.myPreferences.saveCode(info.code);
                done.set(info);
            }
        }).execute(context, false, 0);
        waitFor(() -> done.get() != null);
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
