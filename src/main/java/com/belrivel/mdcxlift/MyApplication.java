/*
 * Process-wide setup that runs before any activity. It fills static references to the application,
 * its preferences and a screen-scale helper, which other classes read through MyApplication. It
 * then initializes the map SDK, Fresco, the helper library and the HTTP progress dialog. Finally
 * it registers for push, tags the device with the stored user id and installs a handler that opens
 * WaitRouteActivity for type "1" messages. The remaining methods are helpers for reading asset
 * text, gating screens on login and masking strings.
 */
package com.belrivel.mdcxlift;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import cn.trinea.android.common.util.ToastUtils;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.activity.WaitRouteActivity;
import com.belrivel.mdcxlift.app.MyPreferences;
import com.belrivel.mdcxlift.view.utils.ConvertUtils;
import com.belrivel.mdcxlift.view.utils.LogUtils;
import com.umeng.common.inter.ITagManager;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.Http;
import com.zcx.helper.init.Helper;
import com.zcx.helper.scale.ScaleScreenHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyApplication extends AppApplication {
    /**
     * These statics are null until onCreate runs and then stay set for the whole process.
     */
    public static MyApplication myApplication;
    public static MyPreferences myPreferences;
    public static ScaleScreenHelper ScaleScreenHelper;
    public static Context mContext;
    private String tag;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        myApplication = this;
        // Every screen's "-1" logged-out checks go through this one preferences instance, stored
        // under the name "mdcxlift".
        myPreferences = new MyPreferences(this, "mdcxlift");
        SDKInitializer.initialize(this);
        Fresco.initialize(this);// 推送等入口不经 MainActivity 也会打开含 SimpleDraweeView 的页面
        Helper.Initialize(myApplication, "mdcxlift");
        ScaleScreenHelper = ScaleScreenHelperFactory.create(this, 720);
        Http.getInstance().setIsLog(true);
        Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog() {
            @Override
            public Dialog onCreate(Context context) {
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                return progressDialog;
            }

            @Override
            public void show(Dialog d) {
                d.show();
            }

            @Override
            public void dismiss(Dialog d) {
                d.dismiss();
            }
        });

        /* 推送 */
        tag = "u" + myPreferences.readUID();
        final PushAgent mPushAgent = PushAgent.getInstance(this);//推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        }, tag);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 收到 type 为 "1" 的推送时打开 WaitRouteActivity
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // A missing extra map or a missing "type" maps to "", since switching on a null
                // String would throw. Example: extras type "1" and oid "42" open WaitRouteActivity
                // with oid "42" and zhuangtai 2.
                switch (msg.extra != null && msg.extra.get("type") != null ? msg.extra.get("type") : ""){
                    case "1":
                        Intent intent = new Intent(context,WaitRouteActivity.class);
                        // Starting an activity from the application context rather than an
                        // activity requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("oid",msg.extra.get("oid")).putExtra("zhuangtai",2);
                        startActivity(intent);
                        break;
                }

                // The default notification is still built and returned, so a type "1" message both
                // opens the screen and shows a notification.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    public static Application getContext() {
        return myApplication;
    }



    /**
     * Returns the whole asset as one string, or "" when opening or reading fails; the failure is
     * only logged. A caller can't tell an empty file from a missing one.
     */
    public String readText(Context context, String fileName) {
        LogUtils.debug("read assets file as text: " + fileName);
        String result = "";
        try {
            AssetManager assetManager = context.getResources().getAssets();
            result = ConvertUtils.toString(assetManager.open(fileName));
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return result;
    }



    /**
     * When logged out, login is started with request code 1 and extra "login" 0, and a toast asks
     * the user to log in. The caller should stop its own action when this returns false.
     */
    public boolean CheckLogin(Activity activity) {
        if (MyApplication.myPreferences.readUID().equals("-1")) {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("login", 0), 1);
            ToastUtils.show(activity, this.getString(R.string.please_logn_tx));
            return false;
        }
        return true;
    }


    /**
     * Masks the fourth- and third-to-last characters, so "13812345678" becomes "1381234**78". The
     * string must be at least 4 long, or replace throws StringIndexOutOfBoundsException.
     */
    public String getTx(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(str);
        sb.replace(length - 4, length - 2, "**");
        return sb.toString();
    }
}
