package app.time

import java.util.Date

/**
 * The server-synchronized clock: the synchronized time in milliseconds, its offset from the device
 * clock and its date (both null until a synchronization has succeeded), and the synchronized time at
 * the device's boot.
 */
interface SynchronizedTimeProvider {

    val timestamp: Long

    val optionalDeadline: Long?

    val optionalDate: Date?

    val elapsedMillis: Long
}
