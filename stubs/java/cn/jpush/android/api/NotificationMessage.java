// Stand-in for the JPush SDK (cn.jpush), not served by any registry here. The notification data that
// JPushMessageReceiver hands to onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as a JSON string, or null. */
    public String notificationExtras;
}
