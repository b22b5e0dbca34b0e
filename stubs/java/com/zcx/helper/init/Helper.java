// Stand-in for com.zcx.helper.init.Helper (zcx helper library, not served). The library's start-up call: the stand-in's
// parts (Http, ScaleScreenHelper, AppApplication) need no global set-up, so there is nothing to do.
package com.zcx.helper.init;

import android.app.Application;

public class Helper {
    public static void Initialize(Application application, String name) {
    }
}
