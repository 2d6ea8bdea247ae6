/*
 * Chooses the delay before a reconnect. NoReconnect returns null to refuse, and RandomBackoff
 * picks 5000 to 14999 ms at random.
 */
package app.events.di

import java.util.Random

sealed class ReconnectPolicy {
    abstract fun nextDelay(): Long?
    object NoReconnect : ReconnectPolicy() {
        override fun nextDelay(): Long? {
            return null
        }
    }

    class RandomBackoff : ReconnectPolicy() {
        override fun nextDelay(): Long? = 5000L + Random().nextInt(10_000)
    }
}
