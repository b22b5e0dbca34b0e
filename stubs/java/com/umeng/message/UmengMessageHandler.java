// Stand-in for com.umeng.message.UmengMessageHandler (Umeng push SDK, not served here): turns a message into a notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** A plain notification with the message's title and text. */
    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("umeng", "推送", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, "umeng");
        } else {
            b = new Notification.Builder(context);
        }
        return b.setContentTitle(msg.title).setContentText(msg.text).setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true).build();
    }
}
