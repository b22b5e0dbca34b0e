// Stand-in for com.zcx.helper.http.AsyCallBack (zcx helper library, not served): the result of a request, on the main thread.
package com.zcx.helper.http;

public class AsyCallBack<T> {
    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    public void onFail(String toast, int type) throws Exception {
    }
}
