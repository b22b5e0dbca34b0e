/*
 * Binds AsyPost requests to NetUrl.SERVER_URL through @HttpServer; TOAST is one static message
 * that subclass parsers overwrite.
 */
package com.belrivel.mdcxlift.app;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;

@HttpServer(NetUrl.SERVER_URL)
public class CommonAsyPost<T> extends AsyPost<T> {
    public static String TOAST = "网络连接异常";

    public CommonAsyPost(AsyCallBack<T> base) {
        super(base);
    }
}
