// Stand-in for com.umeng.message.entity.UMessage (Umeng push SDK, not served here): a push message read from its JSON
// (title and text from "body", or from the top level when there is no body; "extra" as a string map).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = json;
        title = body.optString("title");
        text = body.optString("text");
        JSONObject e = json.optJSONObject("extra");
        if (e != null) for (Iterator<String> it = e.keys(); it.hasNext(); ) {
            String k = it.next();
            extra.put(k, e.optString(k));
        }
    }
}
