// Stand-in for com.zcx.helper.http.AsyGet (zcx helper library, not served): a GET request with a query string (see Asy).
package com.zcx.helper.http;

public class AsyGet<T> extends Asy<T> {
    public AsyGet(AsyCallBack<T> back) {
        super(back, false);
    }
}
