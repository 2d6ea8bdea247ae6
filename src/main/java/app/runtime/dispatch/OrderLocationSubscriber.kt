/*
 * Subscribes to one order's rider location over the tracker-locator socket. In the lambda given to
 * A, observeResults stores the order id and sends an ORDER_RIDER_LOCATION_PARAMS frame. Each
 * ORDER_RIDER_LOCATION frame that parses is acknowledged with a RESPONSE frame that echoes its
 * number. Opening the socket stores the state subscription from k0 in subscriptionJob; closing
 * clears orderId and calls b() on that job. sendSubscription reads the orderId field, so the field
 * must be set before it is called.
 */
package app.runtime.dispatch

import app.ApiErrorConsumer
import app.EventConsumer
import app.inject2.LogParams
import app.messages.SocketUrlParams
import app.messages.TrackerLocatorData
import com.google.android.gms.maps.model.LatLng
import app.messaging.MessageTransport
import app.messaging.SearchLookup
import app.settings2.SettingsUrls
import com.google.gson.Gson
import driver.logging.EventLogger
import lj.o_2
import nj.b_2
import ru.zennomex.driver.R
import ru.zennomex.driver.common.network.api.entity.ws.MessageType
import ru.zennomex.driver.common.network.api.entity.ws.ResultStatus
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$Message`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageOrderRiderLocation`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageOrderRiderLocationParams`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageResponse`

/**
 * Maps binary tracker-locator frames to TrackerLocatorData for one order. Failures become a result
 * with the order id alone (no position, no time) instead of a stream error.
 */
class OrderLocationSubscriber(
    settingsUrls: SettingsUrls,
    val gson: Gson,
    @JvmField val errorNotifier: EventLogger,
    val connection: MessageTransport
) : SearchLookup {
    private val trackerLocator: SocketUrlParams = SocketUrlParams(settingsUrls.urlConfig.wsTrackerLocator, "")
    /**
     * Written by the callbacks in observeResults and cleared on close. sendSubscription reads it
     * and sends nothing while it is null.
     */
    @JvmField var orderId: String? = null
    private var subscriptionJob: b_2? = null
    var attempts = 0

    /** MessageMapper's switch table (WhenMappings is the name Kotlin gives its own table for the when above): RESPONSE 1, ORDER_RIDER_LOCATION 2, ORDER_RIDER_LOCATION_UNKNOWN 3, any other type 0. */
    object TypeMappings {
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(MessageType.values().size).also {
            it[MessageType.RESPONSE.ordinal] = 1
            it[MessageType.ORDER_RIDER_LOCATION.ordinal] = 2
            it[MessageType.ORDER_RIDER_LOCATION_UNKNOWN.ordinal] = 3
        }
    }

    /**
     * Inside the mapping lambda, orderId is this parameter, not the field. Results therefore carry
     * the requested id even after onClose has cleared the field.
     */
    override fun observeResults(orderId: String): o_2<TrackerLocatorData> {
        return connection.observeByteMessageEvents(
            params = trackerLocator,
            onOpen = {
                subscriptionJob = connection.observeState()
                    .k0(
                        EventConsumer(this),
                        ApiErrorConsumer.API_ERROR_5,
                        qj.a_2.c,
                        qj.a_2.d
                    )
            },
            onClose = {
                this.orderId = null
                subscriptionJob?.b()
            }
        )
            .R { frame: okio.ByteString ->
                val byteData = frame.toByteArray()
                // A frame without bytes yields a failed result (a transport error ends the stream).
                if (byteData.isEmpty()) {
                    TrackerLocatorData(orderId)
                } else {
                    try {
                        // parseFrom throws on malformed bytes, and the catch below handles it.
                        val message = `Tracker$Message`.parseFrom(byteData)
                        when (message.type) {
                            MessageType.ORDER_RIDER_LOCATION -> {
                                val messageRiderLocation =
                                    `Tracker$MessageOrderRiderLocation`.parseFrom(message.body)
                                t11.a_2.a.a(
                                    "Tracker locator rider location [%s]",
                                    gson.toJson(messageRiderLocation)
                                )
                                // The acknowledgement goes out before the location check, so
                                // frames without a location are still acknowledged, using the
                                // incoming frame number.
                                sendResponse(
                                    ResultStatus.SUCCESS,
                                    MessageType.ORDER_RIDER_LOCATION,
                                    message.number
                                )
                                // Without a location the result matches the one for an unhandled
                                // message type.
                                if (!messageRiderLocation.hasLocation()) {
                                    TrackerLocatorData(orderId)
                                } else {
                                    val location = messageRiderLocation.location
                                    TrackerLocatorData(orderId, LatLng(location.latitude, location.longitude), location.time)
                                }
                            }
                            // No acknowledgement is sent for these types or for any other type.
                            MessageType.RESPONSE,
                            MessageType.ORDER_RIDER_LOCATION_UNKNOWN ->
                                TrackerLocatorData(orderId)
                            else -> TrackerLocatorData(orderId)
                        }
                    } catch (e: Throwable) {
                        // Throwable is caught, so any failure in this branch, including one in
                        // sendResponse, is logged here.
                        onParseError(e)
                        TrackerLocatorData(orderId)
                    }
                }
            }
            .z({ this.orderId = orderId }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .A {
                // Set just before sendSubscription because that method reads the field rather than
                // a parameter.
                this.orderId = orderId
                sendSubscription()
            }
    }

    /**
     * Logs the throwable wrapped in an Exception and reports it to errorNotifier. The report
     * includes the throwable, a "WebSocket" source tag and the throwable's Gson serialization.
     */
    fun onParseError(e: Throwable) {
        val jsonError = Exception(e)
        t11.a_2.a.e(jsonError)
        val logParams =
            LogParams()
        logParams.putThrowable(e)
        logParams.putString("source", "WebSocket")
        logParams.putString("error_json", gson.toJson(e))
        errorNotifier.logMessage(R.string.log_tracker_locator_byte_string_parsing_error, logParams)
    }

    /**
     * The response body names the status and the message type being acknowledged. The outer
     * RESPONSE frame reuses the incoming sequence number so the server can match the two.
     */
    fun sendResponse(
        resultStatus: ResultStatus,
        messageType: MessageType,
        sequenceNumber: Int
    ) {
        val messageResponse = `Tracker$MessageResponse`.newBuilder()
            .setCode2(resultStatus)
            .setType3(messageType)
            .build() as `Tracker$MessageResponse`
        val message = `Tracker$Message`.newBuilder()
            .setType2(MessageType.RESPONSE)
            .setBody2(messageResponse.toByteString())
            .setNumber2(sequenceNumber)
            .setDebug2(false)
            .build() as `Tracker$Message`
        t11.a_2.a.a("Message response [%s]", gson.toJson(messageResponse))
        val outgoingMessage = message.toByteArray()
        connection.send(outgoingMessage)
    }

    /**
     * Does nothing when orderId is null. The frame number is always 0, and the result of trySend
     * is not checked.
     */
    fun sendSubscription() {
        orderId?.let { orderId ->
            t11.a_2.a.a("send subscription")
            val params = `Tracker$MessageOrderRiderLocationParams`.newBuilder()
                .setOrderId2(orderId)
                .build() as `Tracker$MessageOrderRiderLocationParams`
            t11.a_2.a.a("Subscribe message body: " + gson.toJson(params))

            val message = `Tracker$Message`.newBuilder()
                .setType2(MessageType.ORDER_RIDER_LOCATION_PARAMS)
                .setBody2((params as `Tracker$MessageOrderRiderLocationParams`).toByteString())
                .setNumber2(0)
                .setDebug2(false)
                .build() as `Tracker$Message`
            t11.a_2.a.a("Tracker locator subscribe message [%s]", gson.toJson(message))
            val subscribtionBytes = message.toByteArray()
            connection.trySend(subscribtionBytes)
        }
    }
}
