// Stand-in for the Baidu map SDK (renderer stand-in): my-location layer settings; the placeholder map draws no layer.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
