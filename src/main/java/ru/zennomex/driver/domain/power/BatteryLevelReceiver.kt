/*
 * Turns battery and shutdown broadcasts into localized text messages and hands each one to the
 * event sink as a named event.
 */
package ru.zennomex.driver.domain.power

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.zennomex.driver.R
import app.analytics5.EventSink

/**
 * Логгер [Intent], связанных с состоянием батареи.
 *
 * Слушает [Intent.ACTION_BATTERY_LOW], [Intent.ACTION_BATTERY_OKAY], [Intent.ACTION_SHUTDOWN].
 */
class BatteryLevelReceiver(
    @JvmField val context: Context,
    @JvmField val eventSink: EventSink
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is dropped without logging anything.
        if (intent == null) {
            return
        }
        // The strings come from the receiver's own stored context, not from the context passed to
        // onReceive, which may be null.
        val message = when (intent.action) {
            Intent.ACTION_BATTERY_LOW -> {
                this.context.getString(R.string.log_low_battery_level)
            }
            Intent.ACTION_BATTERY_OKAY -> {
                this.context.getString(R.string.log_battery_ok_level)
            }
            Intent.ACTION_SHUTDOWN -> {
                this.context.getString(R.string.log_device_shutdown)
            }
            else -> {
                // Any other action is still logged, with the action string put into the message.
                this.context.getString(R.string.log_unsupported_intent_action, intent.action)
            }
        }
        eventSink.logNamedEvent(message)
    }
}
