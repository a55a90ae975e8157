/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.NotificationMessage), a plain stand-in:
 * the notification a push brings, with the fields the app reads.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /** Id of the push message. */
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The long text of the notification; the app's server puts its JSON payload here. */
    public String notificationBigText;

    public NotificationMessage() {
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationBigText='"
                + notificationBigText + "'}";
    }
}
