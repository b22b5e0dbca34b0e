// Stand-in for the Baidu search SDK: an indoor POI result (no indoor search is offered, so none is ever delivered).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
