// Stand-in for the group-notification entity of the OpenIM IM module's core
// (io.openim.android.ouicore), which is not available here. It holds the group notice; it is
// Serializable because the contact list passes it to the chat screen as the intent extra "notice".
package io.openim.android.ouicore.entity;

import java.io.Serializable;

public class NotificationMsg implements Serializable {
    public NotificationContent group;
}
