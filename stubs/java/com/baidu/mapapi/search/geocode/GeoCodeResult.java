// Stand-in for the Baidu search SDK: a forward geocoding result (the app never geocodes, so none is ever delivered).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
