package k3;

import androidx.core.app.NotificationCompat;

/** AndroidX's NotificationCompat.BigTextStyle under its shortened name: e the title, d the text. */
public class l_2 extends NotificationCompat.BigTextStyle {
    public void e(CharSequence title) {
        setBigContentTitle(title);
    }

    public void d(CharSequence text) {
        bigText(text);
    }
}
