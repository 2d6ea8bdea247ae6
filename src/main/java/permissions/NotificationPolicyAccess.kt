package permissions

import android.app.NotificationManager
import android.content.Context

/** Whether the app may change Do Not Disturb (asked for before the sound settings are changed). */
fun isNotificationPolicyAccessGranted(context: Context): Boolean =
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).isNotificationPolicyAccessGranted
