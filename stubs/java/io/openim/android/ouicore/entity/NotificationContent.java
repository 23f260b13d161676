// Stand-in for the group-notice content entity of the OpenIM IM module's core
// (io.openim.android.ouicore), which is not available here. It holds the notice text.
package io.openim.android.ouicore.entity;

import java.io.Serializable;

public class NotificationContent implements Serializable {
    public String notification;
}
