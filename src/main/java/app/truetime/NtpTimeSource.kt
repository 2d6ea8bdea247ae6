package app.truetime

import android.os.SystemClock
import app.data.TimeSource
import app.features4.FeatureFlags
import ei.c_2
import java.util.Date

/**
 * The synchronized clock that TrueTimeSyncService keeps in step (ServerTimeProvider, which starts the service, reads
 * TrueTime the same way): synchronize asks the NTP server, time.google.com or, when the changeGoogleNtpServer
 * toggle is on, the googleNtpServerAlternativeUrl host (host or host:port); the times are TrueTime's, or the
 * device's while no sync has succeeded.
 */
class NtpTimeSource(private val featureFlags: FeatureFlags) : TimeSource {

    private val optionalDate: Date?
        get() = try {
            c_2.a()
        } catch (e: Exception) {
            t11.a_2.a.j(Exception("Could not get synchronized time", e))
            null
        }

    override val date: Date get() = optionalDate ?: Date()

    override val timestamp: Long get() = date.time

    override val optionalDeadline: Long? get() = optionalDate?.let { it.time - System.currentTimeMillis() }

    // Synchronized time at device boot
    override val elapsedMillis: Long get() = timestamp - SystemClock.elapsedRealtimeNanos() / 1000000

    override fun synchronize(): Boolean {
        val host = if (featureFlags.changeGoogleNtpServer.enabled) featureFlags.googleNtpServerAlternativeUrl.value
            else "time.google.com"
        c_2.initialize(host)
        return true
    }
}
