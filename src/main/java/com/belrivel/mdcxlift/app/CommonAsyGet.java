/*
 * Binds AsyGet requests to NetUrl.SERVER_URL through @HttpServer; TOAST is one static message that
 * subclass parsers overwrite.
 */
package com.belrivel.mdcxlift.app;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpServer;

@HttpServer(NetUrl.SERVER_URL)
public class CommonAsyGet<T> extends AsyGet<T> {
    public static String TOAST = "网络连接异常";

    public CommonAsyGet(AsyCallBack<T> base) {
        super(base);
    }
}
