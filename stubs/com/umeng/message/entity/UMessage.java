// Stand-in for the Umeng push SDK (not served by the registry here): a push message read from its JSON form ({"body":{...},"extra":{...}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public final JSONObject raw;
    public String title;
    public String text;
    public String after_open;
    public Map<String, String> extra;

    /**
     * Only title, text, after_open and extra are read here. The Umeng SDK's UMessage also fills
     * many more body fields, such as the activity, url and custom content.
     */
    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        } else {
            after_open = NOTIFICATION_GO_APP;
        }
        JSONObject extraJson = raw.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extraJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }
}
