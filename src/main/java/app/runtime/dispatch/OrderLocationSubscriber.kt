package app.runtime.dispatch

import app.ApiErrorConsumer
import app.EventConsumer
import app.inject2.LogParams
import app.messages.SocketUrlParams
import app.messages.TrackerLocatorData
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
import ru.zennomex.driver.common.network.api.entity.ws.Tracker

/**
 * Maps binary tracker-locator frames to TrackerLocatorData for one order. Failures become a result
 * flagged false with a message instead of a stream error.
 */
class OrderLocationSubscriber(
    settingsUrls: SettingsUrls,
    val gson: Gson,
    private val errorNotifier: EventLogger,
    val connection: MessageTransport
) : SearchLookup {
    private val trackerLocator: SocketUrlParams = SocketUrlParams(settingsUrls.urlConfig.wsTrackerLocator, "")
    /**
     * Reset to null on socket disconnect. sendSubscription sends nothing while it is null.
     */
    private var orderId: String? = null
    private var subscriptionJob: b_2? = null
    var attempts = 0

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
            .I { event ->
                val byteData = event.byteData
                // A transport error or a frame without bytes yields a failed result.
                if (event.exception != null || byteData == null) {
                    TrackerLocatorData(false, "No websocket event")
                } else {
                    try {
                        val message = Tracker.Message.parseFrom(byteData)
                        when (message.messageType) {
                            MessageType.ORDER_RIDER_LOCATION -> {
                                val messageRiderLocation =
                                    Tracker.MessageOrderRiderLocation.parseFrom(message.body)
                                t11.a_2.a.a(
                                    "Tracker locator rider location [%s]",
                                    gson.toJson(messageRiderLocation)
                                )
                                // Every ORDER_RIDER_LOCATION frame is acknowledged with SUCCESS
                                // before its payload is checked, so incomplete locations are
                                // acknowledged too.
                                sendResponse(
                                    ResultStatus.SUCCESS,
                                    MessageType.ORDER_RIDER_LOCATION,
                                    message.sequenceNumber
                                )
                                // All three nested fields must be present. Otherwise the result
                                // matches the one for an unhandled message type.
                                if (!messageRiderLocation.hasLocation() || !messageRiderLocation.location.hasLocation() || !messageRiderLocation.location.hasServerTime()) {
                                    TrackerLocatorData(false, "Tracker locator result is null")
                                } else {
                                    val location = messageRiderLocation.location.location
                                    // Reads the current field, which is null after a disconnect
                                    // until it is set again.
                                    TrackerLocatorData(
                                        true,
                                        "",
                                        this.orderId,
                                        location.lat,
                                        location.lng,
                                        messageRiderLocation.location.serverTime,
                                        location.hasElevation(),
                                        location.elevation
                                    )
                                }
                            }
                            // No acknowledgement is sent for these types or any other type.
                            MessageType.RESPONSE,
                            MessageType.ORDER_RIDER_LOCATION_UNKNOWN ->
                                TrackerLocatorData(false, "Tracker locator result is null")
                            else -> TrackerLocatorData(false, "Tracker locator result is null")
                        }
                    } catch (e: Throwable) {
                        // Catches any Throwable in this block, including one from sendResponse or
                        // logging, and keeps the stream going with a failed result.
                        onParseError(e)
                        TrackerLocatorData(false, "Error when parsing websocket message")
                    }
                }
            }
            .z({ this.orderId = orderId }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .A {
                // Must be assigned before sendSubscription, which sends nothing while orderId is
                // null.
                this.orderId = orderId
                sendSubscription()
            }
    }

    /**
     * The error goes both to the local log and to the event logger, with the throwable serialized
     * as JSON.
     */
    private fun onParseError(e: Throwable) {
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
     * The reply carries the sequence number of the frame being acknowledged and goes out through
     * send, not trySend.
     */
    private fun sendResponse(
        resultStatus: ResultStatus,
        messageType: MessageType,
        sequenceNumber: Int
    ) {
        val messageResponse = Tracker.MessageResponse.newBuilder()
            .setStatus(resultStatus)
            .setMessageType(messageType)
            .build() as Tracker.MessageResponse
        val message = Tracker.Message.newBuilder()
            .setMessageType(MessageType.RESPONSE)
            .setBody(messageResponse.toByteString())
            .setSequenceNumber(sequenceNumber)
            .setCurrentLap(false)
            .build() as Tracker.Message
        t11.a_2.a.a("Message response [%s]", gson.toJson(messageResponse))
        val outgoingMessage = message.toByteArray()
        connection.send(outgoingMessage)
    }

    /**
     * The subscription always uses sequence number 0.
     */
    fun sendSubscription() {
        orderId?.let { orderId ->
            t11.a_2.a.a("send subscription")
            val params = Tracker.MessageOrderRiderLocationParams.newBuilder()
                .setOrderId(orderId)
                .build() as Tracker.MessageOrderRiderLocationParams
            t11.a_2.a.a("Subscribe message body: " + gson.toJson(params))

            val message = Tracker.Message.newBuilder()
                .setMessageType(MessageType.ORDER_RIDER_LOCATION_PARAMS)
                .setBody((params as Tracker.MessageOrderRiderLocationParams).toByteString())
                .setSequenceNumber(0)
                .setCurrentLap(false)
                .build() as Tracker.Message
            t11.a_2.a.a("Tracker locator subscribe message [%s]", gson.toJson(message))
            val subscribtionBytes = message.toByteArray()
            // The trySend result is discarded, and a failed send is not retried here.
            connection.trySend(subscribtionBytes)
        }
    }
}
