// Stand-in for the Baidu search SDK: the address at a point (that of the nearest place of the data file); location is the point asked about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String district;
    }

    private final LatLng location;
    private String address;
    private AddressComponent detail;

    ReverseGeoCodeResult(LatLng location, Places.Place p) {
        this.location = location;
        if (p == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        address = p.fullAddress();
        detail = new AddressComponent();
        detail.district = p.district;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }

    public LatLng getLocation() {
        return location;
    }
}
