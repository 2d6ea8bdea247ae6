package k3;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * AndroidX's NotificationCompat.Builder under its shortened name. The library keeps its fields to
 * itself, so the ones callers write (g content intent, w colour, j priority, p group, B the
 * notification's icon and flags) are held here and handed on when b() builds.
 */
public class m_2 extends NotificationCompat.Builder {
    public PendingIntent g;
    public int w;
    public int j;
    public String p;
    public int x;
    public final Notification B = new Notification();

    public m_2(Context context, String channelId) {
        super(context, channelId);
    }

    public void h(int flag, boolean on) {
        B.flags = on ? B.flags | flag : B.flags & ~flag;
    }

    public void f(CharSequence title) {
        setContentTitle(title);
    }

    public void e(CharSequence text) {
        setContentText(text);
    }

    public void i(Bitmap icon) {
        setLargeIcon(icon);
    }

    public void k(Uri sound) {
        setSound(sound);
    }

    public void l(NotificationCompat.Style style) {
        setStyle(style);
    }

    public void j(int argb, int onMs, int offMs) {
        setLights(argb, onMs, offMs);
    }

    public void g(int defaults) {
        setDefaults(defaults);
    }

    public void d(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    public Notification b() {
        if (g != null) setContentIntent(g);
        if (B.icon != 0) setSmallIcon(B.icon);
        if (p != null) setGroup(p);
        setColor(w);
        setPriority(j);
        setVisibility(x);
        Notification notification = build();
        notification.flags |= B.flags;
        return notification;
    }
}
