package k3;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** AndroidX's NotificationManagerCompat under its shortened name: a notifications enabled, b notify. */
public class q_2 {
    private final NotificationManagerCompat manager;

    public q_2(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public boolean a() {
        return manager.areNotificationsEnabled();
    }

    @android.annotation.SuppressLint("MissingPermission")
    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
