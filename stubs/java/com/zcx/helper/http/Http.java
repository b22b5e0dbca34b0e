// Stand-in for com.zcx.helper.http.Http (zcx helper library, not served): the settings shared by every request.
package com.zcx.helper.http;

import android.app.Dialog;
import android.content.Context;

public class Http {
    private static final Http INSTANCE = new Http();
    boolean isLog;
    OnStartEndCreateDialog onStartEndCreateDialog;

    public static Http getInstance() {
        return INSTANCE;
    }

    public void setIsLog(boolean isLog) {
        this.isLog = isLog;
    }

    public void setOnStartEndCreateDialog(OnStartEndCreateDialog onStartEndCreateDialog) {
        this.onStartEndCreateDialog = onStartEndCreateDialog;
    }

    /** Makes, shows and dismisses the dialog shown while a request runs. */
    public interface OnStartEndCreateDialog {
        Dialog onCreate(Context context);

        void show(Dialog d);

        void dismiss(Dialog d);
    }
}
