// Stand-in for the Baidu map SDK (renderer stand-in): keeps the map status and reports its changes on the main thread
// like the SDK; markers, map type and the my-location layer are accepted but the placeholder MapView draws none of them.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The SDK's initial centre (Beijing) and zoom.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update, 300);
    }

    // A move that changes nothing reports nothing; otherwise the listener set at the time of the move hears start,
    // then change and finish once the move is over.
    private void change(MapStatusUpdate update, int ms) {
        final MapStatus s = update.apply(status);
        final OnMapStatusChangeListener l = statusListener;
        if (s.zoom == status.zoom && s.target.latitude == status.target.latitude
                && s.target.longitude == status.target.longitude) {
            return;
        }
        status = s;
        if (l == null) return;
        handler.post(new Runnable() {
            public void run() {
                l.onMapStatusChangeStart(s);
            }
        });
        handler.postDelayed(new Runnable() {
            public void run() {
                l.onMapStatusChange(s);
                l.onMapStatusChangeFinish(s);
            }
        }, ms);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.isLaidOut()) loaded();
    }

    void loaded() {
        final OnMapLoadedCallback c = loadedCallback;
        loadedCallback = null;
        if (c != null) handler.post(new Runnable() {
            public void run() {
                c.onMapLoaded();
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        loadedCallback = null;
    }

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void addOverlays(List<OverlayOptions> options) {
    }

    public void clear() {
    }
}
