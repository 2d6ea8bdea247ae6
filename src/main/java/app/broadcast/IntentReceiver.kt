/*
 * Receives broadcasts with a nullable intent and a flag for initial sticky delivery.
 */
package app.broadcast

import android.content.Context
import android.content.Intent

interface IntentReceiver {

    fun onReceive(
        context: Context,
        intent: Intent?,
        isInitialStickyBroadcast: Boolean,
    )

}
