// Stand-in for the Baidu location SDK (device stand-in): after start() it reports the position set by the JVM settings
// baidu.location.lat / baidu.location.lng (read at each fix; default 26.0822, 119.2965 in 福州市鼓楼区) on the main
// thread, first at once, then every scan span (>= 1000 ms, as in the SDK) until stop(). Address fields come from the
// reverse geocoder's nearest place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        public void run() {
            BDLocation loc = new BDLocation();
            loc.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "26.0822"));
            loc.longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "119.2965"));
            Places.Place p = option.needAddress ? Places.nearest(new LatLng(loc.latitude, loc.longitude)) : null;
            if (p != null) {
                loc.addrStr = "中国" + p.fullAddress();
                loc.city = p.city;
                loc.district = p.district;
            }
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
