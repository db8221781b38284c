// Stand-in for Umeng analytics (not served by the registry here): records events in memory instead of sending them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        synchronized (EVENTS) {
            EVENTS.add(map == null ? eventId : eventId + map);
        }
    }
}
