/*
 * Turns tracker status reports into support-log events that mark when a problem starts and when it
 * ends. logTrackerStatus compares each new status with three remembered flags. Through logProblem
 * it builds key-sorted fields from the location, plus time details for a time problem. It then
 * hands them to sendProblemLog, which logs only when the state changes. logProblemWithCounts and
 * reportLocationIsNotInside reuse the same field builder. logLocationState logs a snapshot of a
 * status on every call, whether or not anything changed.
 */
package tracking.log

import android.content.Context
import android.location.Location
import api.model.TrackerDriverStatus
import app.log.Logger
import app.inject2.LogParams
import app.data.TimeSource as SyncedTimeRepository
import driver.logging.EventLogger
import ru.zennomex.driver.R
import location2.LocationStatus as LocationState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class TrackerProblemLogger(
    private val context: Context,
    private val supportLogRepository: EventLogger,
    private val syncedTimeRepository: SyncedTimeRepository
) {
    /**
     * Each flag holds whether that problem was active after the previous logTrackerStatus call.
     * Because they start false, a healthy first status logs nothing and a failing first status
     * logs a BEGIN.
     */
    private var timeProblemActive = false
    private var accuracyProblemActive = false
    private var connectionProblemActive = false

    /**
     * Time and accuracy are checked only while the status is online with locationOk. Otherwise
     * their flags keep their old values, so no END is logged until the status is good again.
     * Example: online, locationOk, gpsTimeOk false and timeProblemActive false logs
     * TIME_PROBLEM_BEGIN and sets the flag. The same status on the next call logs nothing.
     */
    fun logTrackerStatus(trackerDriverStatus: TrackerDriverStatus, location: Location?) {
        if (trackerDriverStatus.online && trackerDriverStatus.locationOk) {
            logProblem(
                location,
                !trackerDriverStatus.gpsTimeOk,
                timeProblemActive,
                TrackerLogType.TIME_PROBLEM_BEGIN,
                TrackerLogType.TIME_PROBLEM_END
            )
            // The flag is updated only after logProblem, because logProblem needs the previous
            // value as wasProblem.
            timeProblemActive = !trackerDriverStatus.gpsTimeOk
            logProblem(
                location,
                !trackerDriverStatus.accuracyOk,
                accuracyProblemActive,
                TrackerLogType.ACCURACY_PROBLEM_BEGIN,
                TrackerLogType.ACCURACY_PROBLEM_END
            )
            accuracyProblemActive = !trackerDriverStatus.accuracyOk
        }
        // The connection check runs on every call, even when the block above was skipped.
        logProblem(
            location,
            !trackerDriverStatus.online,
            connectionProblemActive,
            TrackerLogType.CONNECTION_PROBLEM_BEGIN,
            TrackerLogType.CONNECTION_PROBLEM_END
        )
        connectionProblemActive = !trackerDriverStatus.online
    }

    fun logLocationState(
        currentLocationState: LocationState,
        previousLocationState: LocationState?,
        trackerDriverStatus: TrackerDriverStatus
    ) {
        // sortedMapOf builds a key-sorted map. A null previousLocationState is stored as the
        // string "null".
        val logFields = sortedMapOf(
            Pair("currentLocationState", currentLocationState.toString()),
            Pair("previousLocationState", previousLocationState.toString()),
            Pair("trackerDriverStatus_accuracy_ok", trackerDriverStatus.accuracyOk.toString()),
            Pair("trackerDriverStatus_current_location_ok", trackerDriverStatus.currentLocationOk.toString()),
            Pair("trackerDriverStatus_gps_time_ok", trackerDriverStatus.gpsTimeOk.toString()),
            Pair("trackerDriverStatus_id", trackerDriverStatus.id.toString()),
            Pair("trackerDriverStatus_location_ok", trackerDriverStatus.locationOk.toString()),
            Pair("trackerDriverStatus_online", trackerDriverStatus.online.toString()),
            Pair(
                "trackerDriverStatus_current_location_fresh_gps_time",
                trackerDriverStatus.currentLocationFreshGpsTime.toString()
            )
        )
        // Sent on every call; there is no begin/end edge check here.
        supportLogRepository.sendEventById(R.string.tracker_log_changed_location_state_by_tracker_driver_status, logFields)
    }

    /**
     * Public entry point: the caller supplies wasProblem and keeps its own state, because no flag
     * of this class changes here.
     */
    fun logProblem(
        location: Location?,
        isProblem: Boolean,
        wasProblem: Boolean,
        problemBeginsLogType: TrackerLogType,
        problemEndsLogType: TrackerLogType
    ) {
        val params = buildLogFields(problemBeginsLogType, location)
        sendProblemLog(isProblem, wasProblem, problemBeginsLogType, problemEndsLogType, params)
    }

    /**
     * Same edge logic as logProblem, but the three counters go into the fields as strings. They
     * are present whether a BEGIN or an END is sent.
     */
    fun logProblemWithCounts(
        location: Location?,
        isProblem: Boolean,
        wasProblem: Boolean,
        problemBeginsLogType: TrackerLogType,
        problemEndsLogType: TrackerLogType,
        receiveLocationButNoConnectionFailedCount: Int,
        locationSentFailedCount: Int,
        locationSuccessSentCount: Int
    ) {
        val params = buildLogFields(problemBeginsLogType, location)

        // The counter keys have no location_ prefix, so they cannot collide with the location
        // fields.
        params["receiveLocationButNoConnectionFailedCount"] = receiveLocationButNoConnectionFailedCount.toString()
        params["locationSentFailedCount"] = locationSentFailedCount.toString()
        params["locationSuccessSentCount"] = locationSuccessSentCount.toString()
        sendProblemLog(isProblem, wasProblem, problemBeginsLogType, problemEndsLogType, params)
    }

    /**
     * The tracker connection did not take the last location within its timeout
     * (TrackerLocationControllerImpl): logged as a location received with no connection, with the
     * connection's open time (in nanoseconds) beside the location fields.
     */
    fun reportLocationIsNotInside(location: Location?, connectedAtNanos: Long) {
        // Logged unconditionally, bypassing sendProblemLog, so repeated calls each produce an
        // entry.
        val params = buildLogFields(TrackerLogType.RECEIVE_LOCATION_BUT_NO_CONNECTION, location)
        params["connected_at_nanos"] = connectedAtNanos.toString()
        supportLogRepository.logMessage(TrackerLogType.RECEIVE_LOCATION_BUT_NO_CONNECTION.stringRes, params)
    }

    /**
     * params is returned as TreeMap<String, String>, so LogParams must be such a map. Its keys are
     * therefore sorted. With a null location, each location_ field holds the text "null", because
     * toString runs on the null result.
     */
    private fun buildLogFields(logType: TrackerLogType, location: Location?): TreeMap<String, String> {
        val params = LogParams()
        sortedMapOf(
            Pair("latitude", (location?.latitude).toString()),
            Pair("longitude", (location?.longitude).toString()),
            Pair("accuracy", (location?.accuracy).toString()),
            Pair("timestamp", (location?.time).toString())
        ).forEach { params["location_${it.key}"] = it.value }

        // details is human-readable text, either the formatted location or the undefined-location
        // string. The time section below may extend it.
        var details = location?.let {
            context.getString(R.string.log_current_location, it.latitude, it.longitude, it.accuracy)
        } ?: run {
            context.getString(R.string.log_current_location_undefined)
        }

        // Time fields are added only for a starting time problem; TIME_PROBLEM_END and every other
        // type get none.
        if (logType == TrackerLogType.TIME_PROBLEM_BEGIN) {
            // A single formatter is used for device, synced and GPS time, so the three strings can
            // be compared side by side. It formats in the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru"))
            val currentDate = Date()
            val deviceTime = dateFormat.format(currentDate)
            val syncedTimeMillis = syncedTimeRepository.timestamp
            // DateFormat.format(Object) also accepts a Number, which it treats as epoch
            // milliseconds.
            val syncedTime = dateFormat.format(syncedTimeMillis)
            val elapsedRealtimeOffset = syncedTimeRepository.optionalDeadline

            params.putString("time_device_unix", currentDate.time.toString())
            params.putString("time_device", deviceTime.toString())
            params.putString("time_device_offset", elapsedRealtimeOffset.toString())
            params.putString("time_synced_unix", syncedTimeMillis.toString())
            params.putString("time_synced", syncedTime.toString())
            Logger.appLogger.log("Device time: %s", deviceTime)
            Logger.appLogger.log("Offset: %d", elapsedRealtimeOffset)
            Logger.appLogger.log("syncedTime: %s", syncedTime)
            // Appended after the location text, so details reads as location, then times, then GPS
            // time when a location is present.
            details += context.getString(R.string.log_time, deviceTime, elapsedRealtimeOffset, syncedTime)
            if (location != null) {
                // Location.time is the fix's UTC time in milliseconds, printed in the same format
                // as the device clock.
                val gpsTime = dateFormat.format(location.time)
                Logger.appLogger.log("GPS time: %s", gpsTime)
                details += context.getString(R.string.log_raw_gps_time, gpsTime)
            }
        }
        params["details"] = details
        return params
    }

    /**
     * Logs on a change only. A problem that was not active before sends the BEGIN type, and a
     * cleared problem that was active sends the END type. When the state is unchanged nothing is
     * sent, although the caller has still built params.
     */
    private fun sendProblemLog(
        isProblem: Boolean,
        wasProblem: Boolean,
        problemBeginsLogType: TrackerLogType,
        problemEndsLogType: TrackerLogType,
        params: TreeMap<String, String>
    ) {
        if (isProblem) {
            if (!wasProblem) {
                supportLogRepository.logMessage(problemBeginsLogType.stringRes, params)
                Logger.appLogger.log("Tracker problem [%s] start", problemBeginsLogType)
            }
        } else {
            if (wasProblem) {
                supportLogRepository.logMessage(problemEndsLogType.stringRes, params)
                Logger.appLogger.log("Tracker problem [%s] end", problemEndsLogType)
            }
        }
    }
}
