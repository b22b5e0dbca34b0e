/*
 * Asks the server for its version and offers an update. A GetVersionUpdate_conn request runs with
 * this context, and on success the server's version_code is compared with the installed
 * versionCode. If the server's number is higher, a dialog shows the version name and description,
 * and its download button opens version_path with ACTION_VIEW. Otherwise a toast says the app is
 * current. On failure the static TOAST text of the request class is shown.
 */
package com.belrivel.mdcxlift.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.conn.GetVersionUpdate_conn;
import com.zcx.helper.http.AsyCallBack;

/**
 * 版本更新：服务器版本号大于本机 versionCode 时提示下载，否则提示已是最新版本。
 */
public class UpdateManager {
    private Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        new GetVersionUpdate_conn(new AsyCallBack<GetVersionUpdate_conn.Info>() {
            @Override
            public void onSuccess(String toast, int type, final GetVersionUpdate_conn.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                // The values are compared as integers after trimming: server "12" against
                // installed 11 shows the dialog, and "11" shows the toast. A non-numeric value
                // makes parseInt throw out of onSuccess.
                if (Integer.parseInt(info.version_code.trim()) > versionCode) {
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + info.version_name)
                            .setMessage(info.version_desc)
                            .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.version_path)));
                                }
                            })
                            .setNegativeButton("以后再说", null)
                            .show();
                } else {
                    ToastUtils.show(context, "已是最新版本");
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(context, GetVersionUpdate_conn.TOAST);
            }
        }).execute(context);
    }
}
