package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentFactory {

    /**
     * A PendingIntent that starts the intent's activity. From Android 12 on a PendingIntent must say
     * whether it is mutable, so it is made immutable there.
     */
    @JvmStatic
    fun create(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent,
            if (Build.VERSION.SDK_INT >= 31) flags or PendingIntent.FLAG_IMMUTABLE else flags)
}
