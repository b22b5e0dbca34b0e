// Stand-in for the Baidu search SDK: a POI detail result (no detail search is offered, so none is ever delivered).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    String name, address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
