/*
 * Turns Android Location fixes into protobuf tracker frames and sends them over the tracker
 * socket. acceptLocation takes the next sequence number and builds the main frame. For fixes taken
 * on an order it also hands an archive-flagged copy with the same number to sendTyped. It then
 * sends the main frame with trySend and reports the outcome, with run counters, to trackerLogger.
 * observeEvents maps byte frames from the tracker URL through MappingFunction. The sequence number
 * and counters are plain mutable fields updated on every acceptLocation call.
 */
package app.runtime.dispatch

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import app.MappingFunction
import app.data.CounterSource
import app.data.TimeSource
import app.messages.Availability
import app.messages.Result
import app.messages.SocketUrlParams
import app.messaging.LocationFilter
import app.messaging.MessageTransport
import app.settings2.SettingsUrls
import java.math.BigDecimal
import java.math.RoundingMode
import lj.o_2
import ru.zennomex.driver.common.network.api.entity.ws.LocationSource2
import ru.zennomex.driver.common.network.api.entity.ws.MessageType
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$Message`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageLocation`
import tracking.log.TrackerLogType
import tracking.log.TrackerProblemLogger

class LocationTracker(
    settings: SettingsUrls,
    private val timeSource: TimeSource,
    private val extraInfo: CounterSource,
    private val trackerLogger: TrackerProblemLogger,
    val connection: MessageTransport
) : LocationFilter {
    private val wsTracker: SocketUrlParams = SocketUrlParams(settings.urlConfig.wsTracker, "")
    /**
     * Read with a post-increment, so the first frame is numbered 0. After Int.MAX_VALUE the Int
     * wraps to negative numbers.
     */
    private var sequenceNumber = 0
    /**
     * Passed as wasProblem. It is set true after a failed trySend and false after a successful
     * one.
     */
    private var lastSendOk = false
    /**
     * Rises by one with each consecutive failed send and resets on a success. It is passed as
     * receiveLocationButNoConnectionFailedCount.
     */
    private var successCount = 0
    /**
     * Rises by one with each consecutive successful send and resets on a failure. It is passed as
     * locationSuccessSentCount.
     */
    private var failureCount = 0

    override fun observeState(): o_2<Result> {
        return connection.observeState()
    }

    override fun observeEvents(): o_2<Availability> {
        return o_2.of(connection.observeByteMessageEvents(wsTracker).map(MappingFunction(this) as io.reactivex.functions.Function<okio.ByteString, Availability>))
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun acceptLocation(
        location: Location,
        onOrder: Boolean,
        autoGet: Int
    ): Boolean {
        // Both frames for this fix carry the same number. For example, with the field at 5 both
        // use 5 and the field becomes 6.
        val currentSequenceNumber = sequenceNumber++
        val oldProtocolLocationMessage = buildLocationMessage(
            location,
            onOrder,
            false,
            currentSequenceNumber,
            autoGet
        )

        // The archive copy goes out only for on-order fixes, and it is handed over before the main
        // frame is sent. Its outcome does not affect the return value.
        if (onOrder) {
            connection.sendTyped(
                currentSequenceNumber,
                buildLocationMessage(
                    location,
                    onOrder,
                    true,
                    currentSequenceNumber,
                    autoGet
                )
            )
        }
        val isSent = connection.trySend(oldProtocolLocationMessage)
        if (isSent) {
            // The counters are logged with their values from before this call's reset and
            // increment.
            trackerLogger.logProblemWithCounts(
                location = location,
                isProblem = false,
                wasProblem = lastSendOk,
                problemBeginsLogType = TrackerLogType.RECEIVE_LOCATION_BUT_NO_CONNECTION,
                problemEndsLogType = TrackerLogType.START_SEND_RECEIVED_LOCATIONS,
                receiveLocationButNoConnectionFailedCount = successCount,
                locationSentFailedCount = 0,
                locationSuccessSentCount = failureCount
            )

            lastSendOk = false
            successCount = 0
            failureCount++
        } else {
            trackerLogger.logProblemWithCounts(
                location = location,
                isProblem = true,
                wasProblem = lastSendOk,
                problemBeginsLogType = TrackerLogType.RECEIVE_LOCATION_BUT_NO_CONNECTION,
                problemEndsLogType = TrackerLogType.START_SEND_RECEIVED_LOCATIONS,
                receiveLocationButNoConnectionFailedCount = successCount,
                locationSentFailedCount = 0,
                locationSuccessSentCount = failureCount
            )

            lastSendOk = true
            successCount++
            failureCount = 0
        }
        t11.a_2.a.o(
            "Send message location: ${location.latitude}, ${location.longitude}" +
                    " \nonOrder: $onOrder, autoget: $autoGet, is sent: ${isSent}"
        )

        // Only the main frame's trySend outcome is returned.
        return isSent
    }

    private fun buildLocationMessage(
        location: Location,
        onOrder: Boolean,
        useNewLocationProtocol: Boolean,
        sequenceNumber: Int,
        autoGet: Int
    ): ByteArray {
        val ms = `Tracker$MessageLocation`.Location.newBuilder()
            .setLatitude(location.latitude)
            .setLongitude(location.longitude)
            .setAltitude(location.altitude)
            .setTime(
                // Prefer the known server clock offset over the fix time, in seconds
                (timeSource.optionalDeadline?.toLong()?.plus(System.currentTimeMillis()) ?: location.time) / 1000
            )
            .build() as `Tracker$MessageLocation`.Location
        val quality = `Tracker$MessageLocation`.QualityInfo.newBuilder()
            .setSource(
                when {
                    // A provider string other than these three, or a null one, falls through to
                    // OTHER.
                    location.provider == "network" -> LocationSource2.NETWORK
                    location.provider == "fused" -> LocationSource2.FUSED
                    location.provider == "gps" -> LocationSource2.GPS
                    else -> {
                        LocationSource2.OTHER
                    }
                }
            )
            .setQuality(if (location.accuracy > 100.0f) 0 else 1)
            .setAccuracy(BigDecimal.valueOf(location.accuracy.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble())
            .setRawTime(location.time / 1000)
            .setElapsedBasedTime((timeSource.timestamp + (location.elapsedRealtimeNanos / 1000000)) / 1000)
            .setSpeed(
                `Tracker$MessageLocation`.SpeedQuality.newBuilder().setHasSpeed(location.hasSpeed())
                    .run {
                        // Speed accuracy getters exist only from API 26. On older devices the
                        // accuracy is marked as absent and given the value 0.0.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            setHasAccuracy(location.hasSpeedAccuracy())
                                .setAccuracy(location.speedAccuracyMetersPerSecond.toDouble())
                        } else {
                            setHasAccuracy(false)
                                .setAccuracy(0.0)
                        }
                    }
                    .build() as `Tracker$MessageLocation`.SpeedQuality
            )
            .setAltitude(
                `Tracker$MessageLocation`.AltitudeQuality.newBuilder().setHasAltitude(location.hasAltitude())
                    .run {
                        // Vertical accuracy has the same API 26 limit, so older devices send "no
                        // accuracy" and 0.0.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            setHasAccuracy(location.hasVerticalAccuracy())
                                .setAccuracy(location.verticalAccuracyMeters.toDouble())
                        } else {
                            setHasAccuracy(false)
                                .setAccuracy(0.0)
                        }
                    }
                    .build() as `Tracker$MessageLocation`.AltitudeQuality
            )
            .build() as `Tracker$MessageLocation`.QualityInfo
        // isArchive follows useNewLocationProtocol, so only the copy passed to sendTyped is
        // flagged.
        val attributes = `Tracker$MessageLocation`.Attributes.newBuilder()
            .setAutoget(autoGet.toString())
            .setTokenStatus(extraInfo.firstValue.toString())
            .setIsArchive(useNewLocationProtocol)
            .build() as `Tracker$MessageLocation`.Attributes
        val locationMessage = `Tracker$MessageLocation`.newBuilder()
            .setLocation(ms)
            .setSpeed(location.speed.toInt())
            .setDirection(location.bearing.toDouble())
            .setQualityInfo(quality)
            .setAttributes(attributes)
            .setIsBusy(onOrder)
            .build() as `Tracker$MessageLocation`

        // The outer frame wraps the serialized location as its body and carries the shared
        // sequence number.
        val message = `Tracker$Message`.newBuilder()
            .setType2(MessageType.LOCATION)
            .setBody2(locationMessage.toByteString())
            .setNumber2(sequenceNumber)
            .setDebug2(false)
            .build() as `Tracker$Message`
        return message.toByteArray()
    }
}
