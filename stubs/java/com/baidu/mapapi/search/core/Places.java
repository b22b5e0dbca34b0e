// Working replacement of the Baidu search server (not part of the SDK): the places of the data file /baidu_places.json,
// searched by keyword within a city or by nearness; results reach the SDK's listeners on the main thread.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Places {
    public static class Place {
        public String name, address, city, district, province;
        public double lat, lng;

        // e.g. 福建省福州市鼓楼区乌山路96号
        public String fullAddress() {
            return province + city + address;
        }
    }

    private static List<Place> all;

    private static synchronized List<Place> all() {
        if (all == null) {
            InputStream in = Places.class.getClassLoader().getResourceAsStream("baidu_places.json");
            all = in == null ? new ArrayList<Place>()
                    : Arrays.asList(new Gson().fromJson(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8), Place[].class));
        }
        return all;
    }

    private static String city(String c) {
        return c != null && c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** Places whose name or address contains the keyword, in the city (with or without 市), or anywhere if city is null. */
    public static List<Place> find(String city, String keyword) {
        List<Place> r = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return r;
        for (Place p : all()) {
            if ((city == null || city(p.city).equals(city(city))) && (p.name.contains(keyword) || p.address.contains(keyword))) r.add(p);
        }
        return r;
    }

    public static Place nearest(LatLng at) {
        Place best = null;
        double bestD = Double.MAX_VALUE, k = Math.cos(Math.toRadians(at.latitude));
        for (Place p : all()) {
            double dy = p.lat - at.latitude, dx = (p.lng - at.longitude) * k, d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    public static PoiInfo poi(Place p) {
        PoiInfo i = new PoiInfo();
        i.name = p.name;
        i.address = p.address;
        i.city = p.city;
        i.location = new LatLng(p.lat, p.lng);
        return i;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
