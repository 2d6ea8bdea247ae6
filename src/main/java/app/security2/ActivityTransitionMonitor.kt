/*
 * Prepares what activity transition updates need: a broadcast PendingIntent, ENTER and EXIT
 * transitions for four activity types, and a receiver that turns delivered results into
 * RecordedActivityEvent entries. Nothing here registers the receiver or requests updates. The
 * receiver's action check must match the action set on the PendingIntent's intent, or every result
 * is dropped.
 */
package app.security2

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import java.util.Date
import ru.zennomex.security.model.RecordedActivityEvent

internal class ActivityTransitionMonitor(val context: Context) {

    val broadcastReceiver = TransitionReceiver()

    /**
     * From API 31 the PendingIntent is created explicitly mutable so the transition result can be
     * attached, its intent bound to this package (API 34 refuses a mutable implicit one); earlier
     * releases have no FLAG_MUTABLE and are mutable by default, so no flags are passed there.
     */
    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(
            context,
            PENDING_ACTIVITY_TRANSITION_REQUEST_CODE,
            Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE,
        )
    } else {
        PendingIntent.getBroadcast(
            context,
            PENDING_ACTIVITY_TRANSITION_REQUEST_CODE,
            Intent(TRANSITIONS_RECEIVER_ACTION),
            0,
        )
    }

    /**
     * Before API 29 (Q) no runtime check is made and true is returned. From Q on, the result
     * reflects whether ACTIVITY_RECOGNITION is currently granted.
     */
    fun hasActivityRecognitionPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val TRANSITIONS_RECEIVER_ACTION = "TRANSITIONS_RECEIVER_ACTION"
        /**
         * The system treats PendingIntents with the same request code and an equal intent as the
         * same PendingIntent. Changing this code or the action therefore yields a separate one.
         */
        private const val PENDING_ACTIVITY_TRANSITION_REQUEST_CODE = 7443

        @JvmField val SUPPORTED_ACTIVITY_TYPES = listOf(
            DetectedActivity.STILL,
            DetectedActivity.WALKING,
            DetectedActivity.RUNNING,
            DetectedActivity.IN_VEHICLE,
        )

        /**
         * Yields eight transitions, ENTER then EXIT for each type in SUPPORTED_ACTIVITY_TYPES
         * order.
         */
        val transitions = SUPPORTED_ACTIVITY_TYPES.flatMap { activity ->
            listOf(
                ActivityTransition.Builder()
                    .setActivityType(activity)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),
                ActivityTransition.Builder()
                    .setActivityType(activity)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),
            )
        }
    }

    class TransitionReceiver : BroadcastReceiver() {
        /**
         * Grows with every delivered transition event, and nothing here clears or bounds it.
         */
        val events = ArrayList<RecordedActivityEvent>()

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored, including ones with a null action.
            if (intent.action != TRANSITIONS_RECEIVER_ACTION) {
                return
            }

            if (ActivityTransitionResult.hasResult(intent)) {
                val result = ActivityTransitionResult.extractResult(intent)
                // A null extracted result is treated as having no events.
                for (event in result?.transitionEvents ?: emptyList()) {
                    // Activity types outside the four requested ones are recorded as "UNKNOWN"
                    // rather than skipped.
                    val activityName = when (event.activityType) {
                        DetectedActivity.STILL -> "STILL"
                        DetectedActivity.IN_VEHICLE -> "DRIVING"
                        DetectedActivity.RUNNING -> "RUN"
                        DetectedActivity.WALKING -> "WALK"
                        else -> "UNKNOWN"
                    }
                    events.add(
                        RecordedActivityEvent(
                            type = activityName,
                            entered = event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER,
                            time = Date(System.currentTimeMillis())
                        )
                    )
                }
            }
        }
    }

}
