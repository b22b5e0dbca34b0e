// Stand-in for com.zcx.helper.http.AsyPost (zcx helper library, not served): a form POST request (see Asy).
package com.zcx.helper.http;

public class AsyPost<T> extends Asy<T> {
    public AsyPost(AsyCallBack<T> back) {
        super(back, true);
    }
}
