package app.data

import java.util.Date

interface TimeSource {

    val elapsedMillis: Long

    /**
     * Only optionalDeadline may be null; the other values are always present.
     */
    val optionalDeadline: Long?

    val date: Date

    val timestamp: Long

    /** Synchronizes with the time server; true when it succeeded. */
    fun synchronize(): Boolean
}
