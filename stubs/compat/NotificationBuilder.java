// Stand-in for the notification compat builder (no registry serves it): builds a real
// android.app.Notification with Android's Notification.Builder.
package compat;

import android.app.Notification;
import android.content.Context;

public class NotificationBuilder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    private final Context context;
    private final String channelId;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence toCharSequence(String text) {
        return text;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public Notification build() {
        Notification built = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(notification.icon)
                .build();
        built.flags |= flags;
        return built;
    }
}
