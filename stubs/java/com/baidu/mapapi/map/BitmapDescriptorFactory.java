// Stand-in for the Baidu map SDK (renderer stand-in): marker pictures from resources.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
