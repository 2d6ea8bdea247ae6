package spec;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import compat.NotificationBuilder;

/**
 * A notification to be shown: its id, type and channel, and how it sounds, vibrates and lights. build applies
 * those settings to the builder; a subclass adds its content after calling it.
 */
public abstract class NotificationSpec {
    public final Context context;

    /** How many times the dispatcher has shown this notification. */
    public int shownCount;

    public NotificationSpec(Context context) {
        this.context = context;
    }

    public abstract int getType();

    public abstract String getNotificationId();

    public abstract String getChannelId();

    public abstract NotificationChannel getNotificationChannel();

    public abstract NotificationChannelGroup getChannelGroup();

    public abstract boolean isLowPriority();

    public abstract boolean isLocalOnly();

    public abstract boolean isOngoing();

    public abstract boolean isLedEnabled();

    public abstract int getLedColor();

    public abstract boolean isSoundEnabled();

    public abstract Uri getSoundUri();

    public abstract boolean isVibrationEnabled();

    /** A silent notification neither sounds nor vibrates; none is unless a subclass says so. */
    public boolean isSilent() {
        return false;
    }

    /** Whether the notification shown before under the same tag is removed before this one is posted. */
    public boolean shouldCancelExisting() {
        return false;
    }

    public void build(NotificationBuilder result) {
        result.setPriority(isLowPriority() ? NotificationCompat.PRIORITY_LOW : NotificationCompat.PRIORITY_HIGH);
        result.setLocalOnly(isLocalOnly());
        result.setOngoing(isOngoing());
        if (isLedEnabled()) {
            result.setLights(getLedColor(), 500, 500);
        }
        if (isSoundEnabled() && !isSilent()) {
            result.setSound(getSoundUri());
        }
        if (isVibrationEnabled() && !isSilent()) {
            result.setVibrate(new long[]{500, 500});
        }
    }
}
