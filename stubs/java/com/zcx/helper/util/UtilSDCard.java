// Stand-in for com.zcx.helper.util.UtilSDCard (zcx helper library, not served).
package com.zcx.helper.util;

import android.os.Environment;

public class UtilSDCard {
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
