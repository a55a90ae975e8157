/*
 * Stand-in for the JAnalytics Android SDK (cn.jiguang.analytics.android.api.CountEvent), a plain
 * stand-in: an event that counts how often something happened.
 */
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
        super(eventId);
    }
}
