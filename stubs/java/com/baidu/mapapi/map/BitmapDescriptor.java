// Stand-in for the Baidu map SDK (renderer stand-in): a marker picture.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
