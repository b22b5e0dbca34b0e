// Stand-in for com.umeng.message.tag.TagManager (Umeng push SDK, not served here): adding the device's tags always succeeds.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.common.inter.ITagManager;

public class TagManager implements ITagManager {

    /** Reports onMessage(true, result) on the main thread; the tags are not kept. */
    public void add(final TCallBack callBack, String... tags) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, new Result());
            }
        });
    }

    public interface TCallBack {
        void onMessage(boolean b, ITagManager.Result result);
    }
}
