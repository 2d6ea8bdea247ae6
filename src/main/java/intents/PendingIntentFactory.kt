package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentFactory {

    /** A PendingIntent that starts the intent's activity: ll.z_2.h, the app's helper for it. */
    @JvmStatic
    fun create(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        ll.z_2.h(context, requestCode, intent, flags)
}
