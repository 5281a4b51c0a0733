/* Stand-in for JPush's notification bean: see JPushInterface. */
package cn.jpush.android.api;

/**
 * Only three of the bean's fields are kept; JPush's bean carries more, such as the message id.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', content='" + notificationContent
                + "', extras='" + notificationExtras + "'}";
    }
}
