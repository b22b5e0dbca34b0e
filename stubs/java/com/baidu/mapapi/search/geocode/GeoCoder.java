// Working replacement of the Baidu geocoding server: reverse geocoding names the nearest place of the data file (see search.core.Places).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption o) {
        if (o.location == null) return false;
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult(o.location, Places.nearest(o.location));
        Places.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
