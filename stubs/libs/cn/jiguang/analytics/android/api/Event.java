/*
 * Stand-in for the JAnalytics Android SDK (cn.jiguang.analytics.android.api.Event), a plain
 * stand-in: a usage event with its id and extra key/value pairs.
 */
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {
    private final String eventId;
    private final Map<String, String> extra = new LinkedHashMap<>();

    protected Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Event addKeyValue(String key, String value) {
        extra.put(key, value);
        return this;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + eventId + ", " + extra + "}";
    }
}
