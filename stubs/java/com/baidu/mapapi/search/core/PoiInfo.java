// Stand-in for the Baidu search SDK: one place found (filled from the places data file, see Places).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE { POINT, BUS_LINE, SUBWAY_LINE }

    public String name, address, city;
    public LatLng location;
    public POITYPE type = POITYPE.POINT;
}
