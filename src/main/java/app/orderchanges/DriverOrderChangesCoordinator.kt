/*
 * Dispatches the app's push messages by their type key to notifications, analytics and use cases,
 * and parses payloads with Gson. handlePush ignores every push while no auth token is stored,
 * tracks a screen event for the rest and then runs one branch. Most parse or validation failures
 * are reported and end that branch without a notification, but drive_up_to_client tracks anyway.
 * clientTrackingMessage, which is read to skip stale tracking pushes, and isMailEnabled, which
 * gates the mail refresh, are read here but never assigned in this class. One feature flag decides
 * whether order_changes or order_changes_v2 is acted on, so only one format is shown.
 */
package app.orderchanges

import android.content.Context
import driver.session.DriverSessionManager
import app.events.DriverNotifier
import app.factory2.DriverSettings
import app.features4.FeatureFlags
import app.di.factories.UnreadCounterProvider
import app.driverstatus.DriverStatusMapper
import app.mapping.ResultMapper
import app.message.ClientTrackingMessageData
import app.navigationdata.NavigationDataSource
import app.offers.feed.OfferStatusFeed
import nj.b_2
import app.store.ListStore
import analytics4.Tracker
import com.google.gson.Gson
import trips.TripSource
import jk.c_2
import usecase.OrderUseCase as HandleCameOutMessageFromServerUseCase
import orders.events.PushConfirmer
import ru.zennomex.driver.api.data.ApiOrderChange
import schedulers.SchedulerProvider
import riderchat.RideCache
import app.restart.AppRestartChecker
import app.restart.AppRestartListener
import app.inject2.ActionLogger
import app.inject2.LogParams
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import errors.ErrorHandlers
import analytics.event.AnalyticsScreenEvent
import app.loyalty2.DormeTixWithHeader
import java.util.TreeMap
import network.NetworkUtils
import app.callback.NullPointerReporter
import driver.session.OrderChangeUtils
import orderchange.ChangeSource as OrderChangeSource
import orders.events.OrderEventLogger
import app.message.ActionLinkData as CarReclassificationData
import app.message.OrderChangesV2Data as OrderChangesData
import pushtypes.PushScreenMapper
import app.retry.defaultRetry
import ru.zennomex.api.v2.model.DriverStatusResponse
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.OrderChanges
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader

/**
 * Координация событий изменения заказа
 */
class DriverOrderChangesCoordinator(
    private val context: Context,
    private val notificationManager: DriverNotifier,
    private val driver: DriverSettings,
    private val analytics: Tracker,
    private val mDriverInfoManager: DriverSessionManager,
    private val features: FeatureFlags,
    private val isAppRestartRequiredUseCase: AppRestartChecker,
    private val handleCameOutMessageFromServerUseCase: HandleCameOutMessageFromServerUseCase,
    private val unreadMessagesCounterRepository: RideCache,
    private val notifyAppRestartAcceptedUseCase: AppRestartListener,
    private val notifySupportUnreadMessageCounterChangedUseCase: UnreadCounterProvider,
    private val gson: Gson,
    private val driverStatusResponseToBlockingDataMapper: DriverStatusMapper,
    private val carReclassificationMapper: ResultMapper,
    private val orderChangesV2Mapper: NavigationDataSource,
    val changedOrdersIdsRepository: ListStore,
    private val observeClientTrackingMessageUseCase: OfferStatusFeed,
    private val observeAppIsForegroundUseCase: TripSource,
    private val schedulerProvider: SchedulerProvider,
    private val pushReceiptInteractor: PushConfirmer
) {

    /**
     * Each non-null raw change list from an order_changes push is passed to this relay before any
     * notification for those changes.
     */
    val orderChangesRelay = c_2<List<ApiOrderChange>>()

    private var changesSubscription: b_2? = null

    private var restartSubscription: b_2? = null

    private var trackingSubscription: b_2? = null

    @JvmField var restartRequested = false

    /**
     * Holds the latest tracking message set through ClientTrackingMessageSetter, and
     * drive_up_to_client compares its idOrder and time with each new push.
     */
    var clientTrackingMessage: ClientTrackingMessageData? = null

    /**
     * Only an explicit true lets a mail push refresh mail and zero the unread count; the initial
     * null counts as off.
     */
    var isMailEnabled: Boolean? = null

    /**
     * The app's own push ("is_zennomex"): what CMFirebaseMessagingService and the socket's push messages hand on,
     * by the message's id and its data.
     */
    fun handlePush(messageId: String?, data: Map<String, String>) {
        // TextUtils.isEmpty is true for both null and empty, so a missing token drops the push
        // before analytics or any branch runs.
        if (TextUtils.isEmpty(driver.authToken)) {
            return
        }

        // A push without a type becomes unknown, which matches no branch and lands in the generic
        // fallback at the end.
        val type = data["type"] ?: "unknown"
        val title = data["title"]
        val message2 = data["message"]

        // Every push past the token check is tracked once here, whatever its type and whether or
        // not its branch later fails.
        analytics.track(
            AnalyticsScreenEvent(
                screen = PushScreenMapper.map(type),
                isLTE = NetworkUtils.isLte(context),
                isOnline = analytics4.Tracker.isAllowed,
                uuid = messageId
            )
        )

        when (type) {
            "car_reclassification" -> try {
                val driverCarReclassificationDataJson = data["data"]
                // isNullOrBlank catches a missing, empty or whitespace-only payload before Gson
                // sees it and reports it as a NullPointerException.
                if (driverCarReclassificationDataJson.isNullOrBlank()) {
                    val error =
                        NullPointerException("Car reclassification data json is null or blank on push message")
                    t11.a_2.a.e(error)
                } else {
                    val driverCarReclassificationData =
                        gson.fromJson(driverCarReclassificationDataJson, CarReclassificationData::class.java)

                    // Gson can still return null, for example for the JSON literal null, so the
                    // mapped notification is shown only for a real object.
                    if (driverCarReclassificationData == null) {
                        val error =
                            NullPointerException("driverCarReclassificationData is null in push message")
                        t11.a_2.a.e(error)
                    } else {
                        notificationManager.showCarReclassification(
                            carReclassificationMapper(driverCarReclassificationData),
                            title,
                            data["body"]
                        )
                    }
                }
            } catch (ex: JsonSyntaxException) {
                // Malformed JSON is wrapped in a new JsonSyntaxException and reported with a
                // message, and no notification follows.
                t11.a_2.a.f(
                    JsonSyntaxException(ex),
                    "Car reclassification data parsing error"
                )
            }

            "driver_status_block" -> try {
                // This branch has the same shape as car_reclassification: a blank payload or a
                // null result is reported, and otherwise the response is mapped to blocking data
                // and shown.
                val blockingDataJson = data["data"]
                if (blockingDataJson.isNullOrBlank()) {
                    val error = NullPointerException("blockingData json is null or blank on push message")
                    t11.a_2.a.e(error)
                } else {
                    val driverStatusResponse = gson.fromJson(blockingDataJson, DriverStatusResponse::class.java)
                    if (driverStatusResponse == null) {
                        val error = NullPointerException("driverStatusResponse is null in push message")
                        t11.a_2.a.e(error)
                    } else {
                        notificationManager.showBlockingNotification(
                            driverStatusResponseToBlockingDataMapper(driverStatusResponse),
                            title,
                            data["body"]
                        )
                    }
                }
            } catch (ex: JsonSyntaxException) {
                t11.a_2.a.f(
                    JsonSyntaxException(ex),
                    "Blocking data parsing error"
                )
            }

            "app_restart" -> try {
                // The restart data sits under payload, not data, and a missing payload makes Gson
                // return null, which goes to the next check.
                val restartData = gson.fromJson(data["payload"], AppRestartData::class.java)
                if (restartData == null) {
                    t11.a_2.a.r(Throwable("Получены пустые данные для рестарта приложения"))
                } else if (isAppRestartRequiredUseCase.shouldRestart(restartData)) {
                    ActionLogger.log(
                        R.string.log_app_restart_received_in_push, LogParams().apply {
                            this.putString("app_restart_version", restartData.reasonId.toString())
                        }
                    )
                    notifyAppRestartAcceptedUseCase.onRestart(restartData)
                }
            } catch (ex: JsonSyntaxException) {
                t11.a_2.a.f(
                    JsonSyntaxException(ex),
                    "Не удалось десериализовать данные для рестарта приложения"
                )
            }

            "personal_goal" -> {
                val payload = data["payload"]
                // A missing driver_uuid returns from handlePush at once, before the payload is
                // parsed.
                val recipientId = data["driver_uuid"]
                    ?: return t11.a_2.a.e(Throwable("Не указан идентификатор получателя"))
                try {
                    // Only JsonSyntaxException is caught here, and the notification pairs the
                    // recipient id with the parsed header.
                    val header = gson.fromJson(payload, DormeTixHeader::class.java)
                    notificationManager.showBonusReceived(
                        DormeTixWithHeader(
                            recipientId,
                            header
                        ),
                        title,
                        message2
                    )
                } catch (ex: JsonSyntaxException) {
                    t11.a_2.a.e(
                        Exception("Не удалось прочитать информацию о новой цели из данных: \n$payload", ex)
                    )
                }
            }

            "drive_up_to_client" -> {
                // Every data entry is copied with a message_data_ prefix, so id_order is logged as
                // message_data_id_order, and the TreeMap orders the keys.
                val messageDataMap = TreeMap<String, String>()
                for ((key, value) in data) {
                    messageDataMap[
                            String.format(
                                "message_data_%s",
                                key
                            )
                    ] = value
                }
                ActionLogger.logServerContext(
                    R.string.log_push_tracking_rider_message,
                    messageDataMap
                )

                val orderId = data["id_order"]
                val dateTime = data["time"]
                val trackingEnabled = data["is_enabled"]
                val geoTrackingEnabled = data["is_geo_streaming_enabled"]

                // Tracking is needed unless either flag is off or the push is not newer than the
                // stored message for the same order.
                val isTrackingNeeded = try {
                    // toBoolean is true only for "true" in any letter case, so a missing flag or a
                    // value such as 1 counts as disabled.
                    val geoTrackingDisabled = !geoTrackingEnabled.toBoolean()
                    val trackingDisabled = !trackingEnabled.toBoolean()
                    if (geoTrackingDisabled || trackingDisabled) {
                        false
                    } else {
                        // A missing or non-numeric time throws here, and the catch below reports
                        // it and then tracks anyway.
                        val pushTime = dateTime!!.toLong()
                        // For example, with order A stored at time 100, a push for A at 100 or 99
                        // is skipped, one at 101 is tracked, and any push for order B is tracked.
                        val previousData = clientTrackingMessage
                        // an older or equal push for the same order is skipped
                        !(previousData != null && previousData.idOrder == orderId && previousData.time >= pushTime)
                    }
                } catch (e: Exception) {
                    t11.a_2.a.e(Exception("Error reading previous rider tracking data", e))
                    true
                }
                // trackRider runs even when orderId is null, and this branch does not update
                // clientTrackingMessage.
                if (isTrackingNeeded) {
                    trackRider(orderId)
                }
            }

            "common_notification" -> {
                notificationManager.showDeepLinkNotification(
                    context,
                    title,
                    message2,
                    data["deeplink"]
                )
            }
            "cameout" -> {
                // Uses the same prefixing as drive_up_to_client, written as a string template.
                val messageDataMap = TreeMap<String, String>()
                for ((key, value) in data) {
                    messageDataMap["message_data_$key"] = value
                }
                ActionLogger.logServerContext(
                    R.string.log_server_send_message_client_came_out,
                    messageDataMap
                )
                // The order is identified by idhash here, not id_order; without it the use case is
                // skipped and a NullPointerException is reported.
                val orderId = data["idhash"]
                if (orderId != null) {
                    handleCameOutMessageFromServerUseCase.execute(orderId)
                } else {
                    t11.a_2.a.e(NullPointerException("orderIdHash is null"))
                }
            }

            "order_changes" -> {
                // The old format is acted on only while the new order changes dialog flag is off,
                // and order_changes_v2 is its counterpart.
                if (!features.newOrderChangesDialogEnabled.value) {
                    t11.a_2.a.i(
                        "Received order changes with title [%s], subtitle [%s] and data JSON [%s]",
                        title, message2, data["data"]
                    )
                    // Unlike most other branches, any Exception from parsing is caught here,
                    // reported, recorded through ActionLogger.logServerError with the title,
                    // subtitle and raw JSON, and then ends handlePush.
                    val changes = try {
                        gson.fromJson(
                            data["data"],
                            OrderChanges::class.java
                        )
                    } catch (e: Exception) {
                        t11.a_2.a.f(
                            e,
                            "Can't parse order changes from received JSON"
                        )
                        ActionLogger.logServerError(
                            R.string.log_cant_parse_json_order_changes,
                            LogParams().apply {
                                putThrowable(e)
                                putString("order_changes_title", title)
                                putString("order_changes_subtitle", message2)
                                putString("order_changes_json", data["data"])
                            }
                        )
                        return
                    }
                    // A missing data value makes Gson return null, which is reported and ends
                    // handlePush.
                    if (changes == null) {
                        t11.a_2.a.u(IllegalArgumentException("Order changes is null"))
                        return
                    }
                    // The raw list goes to orderChangesRelay before conversion, so it is passed on
                    // even if the conversion below yields null.
                    if (changes.changes != null) {
                        orderChangesRelay.f(changes.changes)
                    }
                    // Conversion is tagged with the PUSH source, and a null result is reported
                    // through NullPointerReporter and ends the branch.
                    val changeList = OrderChangeUtils.toOrderChanges(changes, OrderChangeSource.PUSH)
                    if (changeList == null) {
                        NullPointerReporter.reportNullMessage(
                            "changeList is null"
                        ) { t11.a_2.a.e(it) }
                        return
                    }
                    // One notification is shown per converted change, each with the push's title
                    // and message and the PushMessage label.
                    for (change in changeList) {
                        notificationManager.showOrderChanged(
                            change, title,
                            message2, "PushMessage"
                        )
                    }
                }
            }

            "chat" -> {
                notificationManager.showDispatcherMessage(context, data["payload"], title, data["body"])
                // After the dispatcher message is shown, the support unread counter provider is
                // asked to refresh.
                notifySupportUnreadMessageCounterChangedUseCase.refresh().y()
            }

            "rider_chat_message" -> {
                // The chat event is tracked before the notification, and the rider chat cache is
                // reloaded after it.
                analytics.trackEvent("Order - Chat - Message Received")
                notificationManager.showChatNotification(
                    context,
                    data["order_id"],
                    title,
                    data["body"],
                    data["image"]
                )
                unreadMessagesCounterRepository.reload().y()
            }

            "transfer" -> {
                notificationManager.showTransferNotification(context, title, message2)
            }

            "balance" -> {
                notificationManager.showBalanceNotification(context, title, message2)
            }

            "mail" -> {
                // The check excludes both false and null, and the new-mail notification below is
                // shown in every case.
                if (isMailEnabled == true) {
                    mDriverInfoManager.updateMail()
                    mDriverInfoManager.setUnreadMailCount(0)
                }
                notificationManager.showNewMailNotification(context, title, message2)
            }

            "order_changes_v2" -> {
                // Runs only while the new dialog flag is on, the reverse of order_changes.
                if (features.newOrderChangesDialogEnabled.value) {
                    try {
                        // Only JsonSyntaxException is caught; a null result is reported, and a
                        // parsed one is mapped and shown with the PUSH source.
                        val changesData = gson.fromJson(data["data"], OrderChangesData::class.java)
                        if (changesData == null) {
                            t11.a_2.a.e(NullPointerException("Order changes V2 data is null in push message"))
                        } else {
                            notificationManager.showOrderChangedV2(orderChangesV2Mapper(changesData), OrderChangeSource.PUSH)
                        }
                    } catch (e: JsonSyntaxException) {
                        // The v2 parse error goes to the same server log entry as order_changes,
                        // with the raw JSON under its own key.
                        t11.a_2.a.e(
                            Exception(
                                "Can't parse order changes V2 from received JSON",
                                e
                            )
                        )
                        ActionLogger.logServerError(
                            R.string.log_cant_parse_json_order_changes,
                            LogParams().apply {
                                putThrowable(e)
                                putString("order_changes_v2_json", data["data"])
                            }
                        )
                    }
                }
            }

            "driver_pre_order_start" -> {
                notificationManager.showPreOrderStart(
                    title, message2, data["order_id"]
                )
            }

            "webview" -> {
                notificationManager.showUrlNotification(context, data["url"], title, message2)
            }

            "common_important_notification" -> {
                // Both title and message must be non-null and non-blank; otherwise nothing is
                // shown and a NullPointerException is reported.
                if (title != null && message2 != null &&
                    !title.isBlank() && !message2.isBlank()
                ) {
                    notificationManager.showUrgentOrder(title, message2)
                } else t11.a_2.a.e(NullPointerException("Important notification title or subtitle is null"))
            }

            "fiscal_receipt" -> notificationManager.showWebReceipt(
                context,
                data["url_html"],
                data["url_pdf"],
                title,
                data["subtitle"]
            )
            else -> {
                // Fallback for unknown types: a notification is shown only with a non-empty title
                // and message, which also makes the non-null assertions below hold, and otherwise
                // the push is dropped without a report.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message2)) {
                    notificationManager.showGenericNotification(
                        context,
                        title!!,
                        message2!!
                    )
                }
            }
        }
    }

    /**
     * Saves the order id, or an empty list when it is null, into changedOrdersIdsRepository
     * through a chain built with the io scheduler, an OrderEventLogger, ErrorHandlers.LOG and
     * defaultRetry, and then shows the drive-up notification.
     */
    private fun trackRider(orderId: String?) {
        tj.l_2<Any>(
            changedOrdersIdsRepository.saveList(listOfNotNull(orderId))
                .C(schedulerProvider.io())
                .o(OrderEventLogger(orderId, 0))
                .p(ErrorHandlers.LOG)
                .E<Any>()
                .n(defaultRetry())
        ).y()
        // The notification is not part of the saving chain.
        notificationManager.showDriveUpToClient(orderId)
    }
}
