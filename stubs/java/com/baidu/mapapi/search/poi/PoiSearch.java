// Working replacement of the Baidu POI search server: searches the places data file (see search.core.Places).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs no network or API key here, unlike Baidu's PoiSearch, whose city searches go to Baidu's
 * online service under the app's key.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** One page (pageNum counts from 0) of the places in the city; none there but some elsewhere: AMBIGUOUS_KEYWORD with those cities. */
    public boolean searchInCity(PoiCitySearchOption o) {
        final PoiResult r = new PoiResult();
        List<Places.Place> found = Places.find(o.city, o.keyword);
        int from = o.pageNum * o.pageCapacity;
        if (found.size() > from) {
            r.pois = new ArrayList<>();
            for (Places.Place p : found.subList(from, Math.min(found.size(), from + o.pageCapacity))) r.pois.add(Places.poi(p));
        } else {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            List<String> cities = new ArrayList<>();
            if (found.isEmpty()) for (Places.Place p : Places.find(null, o.keyword)) if (!cities.contains(p.city)) cities.add(p.city);
            if (!cities.isEmpty()) {
                r.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
                r.cities = new ArrayList<>();
                for (String c : cities) {
                    CityInfo ci = new CityInfo();
                    ci.city = c;
                    r.cities.add(ci);
                }
            }
        }
        Places.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetPoiResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
