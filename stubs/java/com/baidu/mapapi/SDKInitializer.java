// Stand-in for the Baidu map SDK: nothing to initialise, the map is a placeholder renderer (see map.MapView).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
