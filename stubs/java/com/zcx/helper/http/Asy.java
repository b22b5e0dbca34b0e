// Stand-in for the shared request code behind com.zcx.helper.http.AsyPost / AsyGet (zcx helper library, not served).
// URL = @HttpServer (inherited) + @HttpInlet; parameters = the public non-static fields declared by the request class
// (nulls left out, a List sent as repeated name[]); the calls run one at a time, in the order sent, on
// one background thread (as AsyncTask's default executor); then on the main thread the JSON
// reply goes to parser and straight on to onSuccess(reply's message, type, t) when parser returned non-null, else
// onFail(message, type), so the static TOAST a parser sets is still its own when its callback reads it.
package com.zcx.helper.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class Asy<T> {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();
    private final AsyCallBack<T> back;
    private final boolean post;

    Asy(AsyCallBack<T> back, boolean post) {
        this.back = back;
        this.post = post;
    }

    protected T parser(JSONObject o) throws Exception {
        return null;
    }

    public void execute(Context context) {
        execute(context, true, 0);
    }

    public void execute(Context context, boolean showDialog, final int type) {
        final Http.OnStartEndCreateDialog creator = Http.getInstance().onStartEndCreateDialog;
        final Dialog dialog = showDialog && creator != null ? creator.onCreate(context) : null;
        if (dialog != null) creator.show(dialog);
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                JSONObject json = null;
                try {
                    json = new JSONObject(request());
                    message = json.optString("message");
                } catch (Exception e) {
                    Log.w("Http", getClass().getName(), e);
                    message = e.toString();
                }
                final String toast = message;
                final JSONObject o = json;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            try {
                                creator.dismiss(dialog);
                            } catch (RuntimeException ignored) { // its activity is already gone
                            }
                        }
                        T result = null;
                        try {
                            result = o == null ? null : parser(o);
                        } catch (Exception e) {
                            Log.w("Http", Asy.this.getClass().getName(), e);
                        }
                        try {
                            if (result != null) back.onSuccess(toast, type, result);
                            else back.onFail(toast, type);
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });
    }

    private String request() throws Exception {
        StringBuilder q = new StringBuilder();
        for (Field f : getClass().getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isPublic(m) || Modifier.isStatic(m) || f.isSynthetic()) continue;
            Object v = f.get(this);
            if (v instanceof List) for (Object e : (List<?>) v) add(q, f.getName() + "[]", e);
            else add(q, f.getName(), v);
        }
        String url = getClass().getAnnotation(HttpServer.class).value() + getClass().getAnnotation(HttpInlet.class).value();
        if (!post && q.length() > 0) url += (url.contains("?") ? "&" : "?") + q;
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(15000);
        con.setReadTimeout(30000);
        if (post) {
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = con.getOutputStream();
            out.write(q.toString().getBytes("UTF-8"));
            out.close();
        }
        try {
            int code = con.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " " + url);
            InputStream in = con.getInputStream();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            in.close();
            String reply = b.toString("UTF-8");
            if (Http.getInstance().isLog) Log.i("Http", (post ? "POST " : "GET ") + url + (post ? " " + q : "") + " -> " + reply);
            return reply;
        } finally {
            con.disconnect();
        }
    }

    private static void add(StringBuilder q, String name, Object v) throws Exception {
        if (v == null) return;
        if (q.length() > 0) q.append('&');
        q.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(v), "UTF-8"));
    }
}
