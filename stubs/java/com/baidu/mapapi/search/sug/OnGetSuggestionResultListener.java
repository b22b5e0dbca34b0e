// Stand-in for the Baidu search SDK: suggestion callback (main thread).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
