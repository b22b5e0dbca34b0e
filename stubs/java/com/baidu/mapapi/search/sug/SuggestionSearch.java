// Working replacement of the Baidu suggestion server: up to 10 places of the data file in the city (see search.core.Places).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs no network or API key here, unlike Baidu's SuggestionSearch, whose requests go to Baidu's
 * online service under the app's key.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption o) {
        if (o.keyword == null || o.keyword.isEmpty()) return false;
        final SuggestionResult r = new SuggestionResult();
        List<Places.Place> found = Places.find(o.city, o.keyword);
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.suggestions = new ArrayList<>();
            for (Places.Place p : found.subList(0, Math.min(10, found.size()))) {
                SuggestionResult.SuggestionInfo i = new SuggestionResult.SuggestionInfo();
                i.key = p.name;
                i.city = p.city;
                i.district = p.district;
                i.pt = new LatLng(p.lat, p.lng);
                r.suggestions.add(i);
            }
        }
        Places.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
