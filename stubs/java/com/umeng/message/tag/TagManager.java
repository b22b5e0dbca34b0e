// Stand-in for com.umeng.message.tag.TagManager (Umeng push SDK, not served here): keeps the device's tags.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.common.inter.ITagManager;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager implements ITagManager {
    private final Set<String> tags = new LinkedHashSet<>();

    /** Adds the tags, then reports onMessage(true, result) on the main thread. */
    public void add(final TCallBack callBack, String... tags) {
        Collections.addAll(this.tags, tags);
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
