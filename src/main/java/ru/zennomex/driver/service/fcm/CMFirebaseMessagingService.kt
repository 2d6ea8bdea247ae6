package ru.zennomex.driver.service.fcm

import app.inject2.ActionLogger
import app.inject2.LogParams
import analytics4.Tracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import usecase.OrderUseCase as RouteMapper
import app.di.factories.UnreadCounterProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.driverstatus.DriverStatusMapper
import errors.ErrorHandlers
import analytics.event.AnalyticsScreenEvent
import app.features4.FeatureFlags
import app.loyalty2.DormeTixWithHeader
import java.util.TreeMap
import javax.inject.Inject
import app.navigationdata.NavigationDataSource
import network.NetworkUtils
import app.events.DriverNotifier
import app.callback.NullPointerReporter
import driver.session.OrderChangeUtils
import app.offers.feed.OfferStatusFeed
import orderchange.ChangeSource as OrderChangeSource
import orders.events.OrderEventLogger
import orders.events.PushConfirmer
import app.message.ActionLinkData as CarReclassificationData
import app.message.ClientTrackingMessageData
import app.message.OrderChangesV2Data as OrderChangesData
import pushtypes.PushScreenMapper
import app.mapping.ResultMapper
import app.restart.AppRestartChecker
import app.restart.AppRestartListener
import app.retry.defaultRetry
import riderchat.RideCache
import app.store.ListStore
import ru.zennomex.api.v2.model.DriverStatusResponse
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.ApiOrderChange
import ru.zennomex.driver.api.data.OrderChanges
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader
import ru.zennomex.driver.feature.start.StartActivity
import schedulers.SchedulerProvider
import driver.session.DriverSessionManager
import app.factory2.DriverSettings
import app.factory2.GeneralSettings
import trips.TripSource
import app.util3.AppUtils

/**
 * Routes each FCM message to one of three handlers: the push SDK when "uniqueKey" is present, the
 * app's own pushes when "is_zennomex" is true, or libnotify by sender.
 */
class CMFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var tokenStorage: GeneralSettings

    @Inject
    lateinit var configProvider: TripSource

    @Inject
    lateinit var mailController: DriverSessionManager

    @Inject
    lateinit var chatSession: UnreadCounterProvider

    @Inject
    lateinit var threadProvider: OfferStatusFeed

    @Inject
    lateinit var notificationRouter: DriverNotifier

    @Inject
    lateinit var riderChatController: RideCache

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var restartChecker: AppRestartChecker

    @Inject
    lateinit var restartHandler: AppRestartListener

    @Inject
    lateinit var blockingMapper: DriverStatusMapper

    @Inject
    lateinit var reclassificationMapper: ResultMapper

    @Inject
    lateinit var orderChangesV2Mapper: NavigationDataSource

    @Inject
    lateinit var eventTracker: Tracker

    @Inject
    lateinit var orderTrackingUseCase: ListStore

    var riderTrackingData: ClientTrackingMessageData? = null

    @Inject
    lateinit var cameOutUseCase: RouteMapper

    @Inject
    lateinit var driverSettings: DriverSettings

    @Inject
    lateinit var pushConfirmer: PushConfirmer

    @Inject
    lateinit var schedulers: SchedulerProvider

    val orderChangesRelay = jk.c_2<List<ApiOrderChange>>()

    var pushSubscription: nj.b_2? = null

    var appStateSubscription: nj.b_2? = null

    var locationSubscription: nj.b_2? = null

    var isMailEnabled: Boolean? = null

    /** Whether the app is in the foreground, as the foreground source last told. */
    var isAppInForeground: Boolean? = null

    override fun onCreate() {
        yi.a_2.m(this)
        super.onCreate()
        appStateSubscription = threadProvider.observeStatus()
            .k0({ riderTrackingData = it.value }, { error -> t11.a_2.a.e(error as Throwable) },
                qj.a_2.c, qj.a_2.d)
        locationSubscription = configProvider.observe().k0({ isAppInForeground = (it as Any) as Boolean }, { error -> t11.a_2.a.e(error as Throwable) },
            qj.a_2.c, qj.a_2.d)

        // The relay pipeline is built only when no live subscription exists. onDestroy nulls the
        // field so a later onCreate builds it again.
        if (AppUtils.isDisposed(pushSubscription)) {
            pushSubscription = orderChangesRelay
                    .C { it.isNotEmpty() }.J { changes ->
                        val orderIds = changes.mapNotNull { it.idhash }
                        orderTrackingUseCase.saveList(orderIds).g(lj.o_2.Q(orderIds))
                    }
                    .k0({ }, ErrorHandlers.REPORT, qj.a_2.c, qj.a_2.d)
        }
    }

    override fun onDestroy() {
        kotlinx.coroutines.a_2.f(pushSubscription)
        // Cleared so that the disposed check in onCreate creates a fresh subscription.
        pushSubscription = null
        super.onDestroy()

        kotlinx.coroutines.a_2.f(appStateSubscription)
        kotlinx.coroutines.a_2.f(locationSubscription)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)



        // Delivery is confirmed before any routing, so SDK and libnotify pushes are confirmed too.
        // A missing "id" is passed on as null.
        if (featureFlags.pushConfirmation.value) {
            pushConfirmer.confirm(message.data["id"])
        }

        t11.a_2.a.a(
            "Incoming remote message [%s] from [%s] originally sent at %d with TTL %s", message.messageId, message.from,
            message.sentTime,
            message.ttl
        )
        // Data is flattened with no length limit. For example, {type=chat, id=7} is logged as
        // [type=chat,id=7].
        t11.a_2.a.o(
            "Remote message [%s] has data %s", message.messageId,
            message.data.entries.joinToString(",", "[", "]", -1, "") {
                "${it.key}=${it.value}"
            }
        )

        message.notification?.run { t11.a_2.a.a("Remote message [%s] has notification body [%s]", message.messageId, body) }

        // Messages carrying a "uniqueKey" are shown by the push SDK and need no further handling
        val pushSdk = t5.e_2.f
        val appContext = applicationContext
        val channelId = DriverNotifier.ChannelType.VARIOUS.channelId
        val channelName = getString(R.string.notification_channel_various_title)
        val pushManager = x5.o_2.a_5
        // True only when "uniqueKey" is present and the notification was posted.
        val isHandledBySdk = try {
            val sdkData = message.data
            val uniqueKey = sdkData["uniqueKey"]
            if (uniqueKey != null) {
                val pushContext = appContext.applicationContext
                // A missing title or text shows as empty rather than skipping the notification.
                val pushTitle = sdkData["title"] ?: ""
                val pushText = sdkData["message"] ?: ""
                val buttonsType = x5.p_2().type
                // the list element type is given by the SDK's type token
                val pushActions = Gson().fromJson<List<Nothing>>(sdkData["buttons"], buttonsType)
                val pushId = al.c_2.a.a()
                val clickUrl = sdkData["clickUrl"]
                pushSdk.e(pushContext, uniqueKey)
                val builder = k3.m_2(pushContext, channelId)
                builder.f(pushTitle)
                builder.e(pushText)
                builder.B.icon = R.drawable.ic_notification
                builder.j = 1
                builder.g(-1)
                builder.h(16, true)
                builder.x = 0
                val activityClass = pushManager.d(null, clickUrl, StartActivity::class.java)
                val contentIntent = pushManager.a(appContext, activityClass, pushId, uniqueKey, clickUrl, null)
                // The content intent is attached only when one is built; otherwise the
                // notification has no tap action.
                if (contentIntent != null) {
                    builder.g = contentIntent
                }
                pushManager.b(builder, appContext, pushId, uniqueKey, pushActions, null, StartActivity::class.java)
                pushManager.c(builder, sdkData["imageUrl"], pushTitle, pushText)
                val manager = pushContext.getSystemService("notification") as NotificationManager
                t5.b_2.b(runCatching {
                    // Notification channels exist only from API 26. Importance 4 is high and
                    // lockscreen visibility 0 is private. Failures are caught here so notify still
                    // runs.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val channel = NotificationChannel(channelId, channelName, 4)
                        channel.description = null
                        channel.lockscreenVisibility = 0
                        manager.createNotificationChannel(channel)
                    }
                })
                // Posted under pushId, so a later notification with the same id replaces this one.
                manager.notify(pushId, builder.b())
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            t5.b_2.c(Result.failure<Boolean>(e), x5.q_2.a)
        }

        // Once the push SDK has posted the notification, no other handling runs, so a message
        // carrying "uniqueKey" is never shown twice.
        if (isHandledBySdk) return


        // parseBoolean is true only for "true", case ignored. A missing or different
        // "is_zennomex" sends the push to the libnotify branch instead.
        if (!message.data.isNullOrEmpty() && java.lang.Boolean.parseBoolean(message.data["is_zennomex"])) {
            val messageId = message.messageId
            val data = message.data

            // Without a saved driver token, every own push is dropped before analytics and before
            // any notification.
            if (TextUtils.isEmpty(driverSettings.authToken)) {
                return
            }

            // A missing type becomes "unknown". That falls into the default branch, which shows a
            // notification only when title and message are both present.
            val type = data["type"] ?: "unknown"
            val title = data["title"]
            val message2 = data["message"]

            eventTracker.track(
                AnalyticsScreenEvent(
                    screen = PushScreenMapper.map(type),
                    isLTE = NetworkUtils.isLte(this),
                    isOnline = analytics4.Tracker.isAllowed,
                    uuid = messageId
                )
            )

            when (type) {
                "car_reclassification" -> try {
                    val driverCarReclassificationDataJson = data["data"]
                    if (driverCarReclassificationDataJson.isNullOrBlank()) {
                        val error =
                            NullPointerException("Car reclassification data json is null or blank on push message")
                        t11.a_2.a.e(error)
                    } else {
                        val driverCarReclassificationData =
                            gson.fromJson(driverCarReclassificationDataJson, CarReclassificationData::class.java)

                        // A body of the JSON literal null parses to null without an exception.
                        // Blank input was already rejected above.
                        if (driverCarReclassificationData == null) {
                            val error =
                                NullPointerException("driverCarReclassificationData is null in push message")
                            t11.a_2.a.e(error)
                        } else {
                            notificationRouter.showCarReclassification(
                                reclassificationMapper(driverCarReclassificationData),
                                title,
                                data["body"]
                            )
                        }
                    }
                } catch (ex: JsonSyntaxException) {
                    // Only syntax errors are caught. Any other exception from parsing or mapping
                    // leaves onMessageReceived.
                    t11.a_2.a.f(
                        JsonSyntaxException(ex),
                        "Car reclassification data parsing error"
                    )
                }

                "driver_status_block" -> try {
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
                            notificationRouter.showBlockingNotification(
                                blockingMapper(driverStatusResponse),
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
                    // A missing "payload" gives null from Gson, which lands in the empty-data
                    // branch instead of throwing.
                    val restartData = gson.fromJson(data["payload"], AppRestartData::class.java)
                    if (restartData == null) {
                        t11.a_2.a.r(Throwable("Получены пустые данные для рестарта приложения"))
                    } else if (restartChecker.shouldRestart(restartData)) {
                        ActionLogger.log(
                            R.string.log_app_restart_received_in_push, LogParams().apply {
                                this.putString("app_restart_version", restartData.reasonId.toString())
                            }
                        )
                        restartHandler.onRestart(restartData)
                    }
                } catch (ex: JsonSyntaxException) {
                    t11.a_2.a.f(
                        JsonSyntaxException(ex),
                        "Не удалось десериализовать данные для рестарта приложения"
                    )
                }

                "personal_goal" -> {
                    val payload = data["payload"]
                    // A missing "driver_uuid" returns from onMessageReceived entirely after
                    // logging, so no goal notification is shown.
                    val recipientId = data["driver_uuid"]
                        ?: return t11.a_2.a.e(Throwable("Не указан идентификатор получателя"))
                    try {
                        val header = gson.fromJson(payload, DormeTixHeader::class.java)
                        notificationRouter.showBonusReceived(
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
                    // The TreeMap keeps logged keys sorted. Each key gets a prefix, so "time" is
                    // logged as "message_data_time".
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

                    // Tracking needs both flags to read "true", case ignored. A missing flag
                    // counts as false, so either one absent or "false" turns tracking off.
                    val isTrackingNeeded = try {
                        val geoTrackingDisabled = !geoTrackingEnabled.toBoolean()
                        val trackingDisabled = !trackingEnabled.toBoolean()
                        if (geoTrackingDisabled || trackingDisabled) {
                            false
                        } else {
                            // A missing or non-numeric "time" throws here. The catch below then
                            // treats it as tracking needed, so a malformed push still starts
                            // tracking.
                            val pushTime = dateTime!!.toLong()
                            val previousData = riderTrackingData
                            // an older or equal push for the same order is skipped
                            !(previousData != null && previousData.idOrder == orderId && previousData.time >= pushTime)
                        }
                    } catch (e: Exception) {
                        t11.a_2.a.e(Exception("Error reading previous rider tracking data", e))
                        true
                    }
                    if (isTrackingNeeded) {
                        // orderId may be null here; it is passed on as is.
                        trackRider(orderId)
                    }
                }

                "common_notification" -> {
                    notificationRouter.showDeepLinkNotification(
                        this,
                        title,
                        message2,
                        data["deeplink"]
                    )
                }
                "cameout" -> {
                    val messageDataMap = TreeMap<String, String>()
                    for ((key, value) in data) {
                        messageDataMap["message_data_$key"] = value
                    }
                    ActionLogger.logServerContext(
                        R.string.log_server_send_message_client_came_out,
                        messageDataMap
                    )
                    // The order is identified by its "idhash". Without it nothing is executed and
                    // only an error is logged.
                    val orderId = data["idhash"]
                    if (orderId != null) {
                        cameOutUseCase.execute(orderId)
                    } else {
                        t11.a_2.a.e(NullPointerException("orderIdHash is null"))
                    }
                }

                "order_changes" -> {
                    // The v1 and v2 order-change types are exclusive under the same flag. While
                    // the v2 flag is on, this branch drops the push without logging it.
                    if (!featureFlags.newOrderChangesDialogEnabled.value) {
                        t11.a_2.a.i(
                            "Received order changes with title [%s], subtitle [%s] and data JSON [%s]",
                            title, message2, data["data"]
                        )
                        // Any parse failure, not only syntax errors, is logged with title,
                        // subtitle and raw JSON, and stops handling of this push.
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
                        // The JSON literal null or an empty string parses to null without an
                        // exception, so it needs this separate check.
                        if (changes == null) {
                            t11.a_2.a.u(IllegalArgumentException("Order changes is null"))
                            return
                        }
                        // The relay gets the raw change list even when the mapping below fails.
                        // Its pipeline filters and switches on each emission.
                        if (changes.changes != null) {
                            orderChangesRelay.f(changes.changes)
                        }
                        // A null mapping result is reported and ends handling, so no change
                        // notification is shown.
                        val changeList = OrderChangeUtils.toOrderChanges(changes, OrderChangeSource.PUSH)
                        if (changeList == null) {
                            NullPointerReporter.reportNullMessage(
                                "changeList is null"
                            ) { t11.a_2.a.e(it) }
                            return
                        }
                        for (change in changeList) {
                            notificationRouter.showOrderChanged(
                                change, title,
                                message2, "PushMessage"
                            )
                        }
                    }
                }

                "chat" -> {
                    notificationRouter.showDispatcherMessage(this, data["payload"], title, data["body"])
                    chatSession.refresh().y()
                }

                "rider_chat_message" -> {
                    eventTracker.trackEvent("Order - Chat - Message Received")
                    notificationRouter.showChatNotification(
                        this,
                        data["order_id"],
                        title,
                        data["body"],
                        data["image"]
                    )
                    riderChatController.reload().y()
                }

                "transfer" -> {
                    notificationRouter.showTransferNotification(this, title, message2)
                }

                "balance" -> {
                    notificationRouter.showBalanceNotification(this, title, message2)
                }

                "mail" -> {
                    // A null flag counts as disabled. When enabled, mail is refreshed and the
                    // unread count reset to 0 before the notification.
                    if (isMailEnabled == true) {
                        mailController.updateMail()
                        mailController.setUnreadMailCount(0)
                    }
                    notificationRouter.showNewMailNotification(this, title, message2)
                }

                "order_changes_v2" -> {
                    // Runs only with the v2 flag on, the opposite of "order_changes". Only
                    // JsonSyntaxException is caught here; other failures escape the handler.
                    if (featureFlags.newOrderChangesDialogEnabled.value) {
                        try {
                            val changesData = gson.fromJson(data["data"], OrderChangesData::class.java)
                            notificationRouter.showOrderChangedV2(orderChangesV2Mapper(changesData), OrderChangeSource.PUSH)
                        } catch (e: JsonSyntaxException) {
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
                    notificationRouter.showPreOrderStart(
                        title, message2, data["order_id"]
                    )
                }

                "webview" -> {
                    notificationRouter.showUrlNotification(this, data["url"], title, message2)
                }

                "common_important_notification" -> {
                    // Both texts must be present and not blank; otherwise only an error is logged
                    // and nothing is shown.
                    if (title != null && message2 != null &&
                        !title.isBlank() && !message2.isBlank()
                    ) {
                        notificationRouter.showUrgentOrder(title, message2)
                    } else t11.a_2.a.e(NullPointerException("Important notification title or subtitle is null"))
                }

                "fiscal_receipt" -> notificationRouter.showWebReceipt(
                    this,
                    data["url_html"],
                    data["url_pdf"],
                    title,
                    data["subtitle"]
                )
                else -> {
                    // The !! below cannot fail because TextUtils.isEmpty is true for null.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message2)) {
                        notificationRouter.showGenericNotification(
                            this,
                            title!!,
                            message2!!
                        )
                    }
                }
            }
        } else if (message.from != null) {
            // Pushes of the libnotify SDK are passed on to it
            if (!TextUtils.isEmpty(message.from) && TextUtils.equals(message.from, l11.k_2.e(this))
            ) {
                // Only sender-matching messages with non-empty "libnotify_data" are handed on. A
                // failure to log the event is swallowed so the hand-off still happens.
                if (!TextUtils.isEmpty(message.data["libnotify_data"])) {
                    e11.c_2.a(this)
                    try {
                        e11.c_2.c(this).e(
                            "PushReceivedUnknown",
                            message.from
                        )
                    } catch (ignore: Exception) {
                    }
                    l11.k_2.c(this, message.from!!, message.data)
                }
            }
        }
    }

    /**
     * Tracking runs on the io scheduler with retries. The client-tracking notification is shown
     * right away without waiting for it.
     */
    private fun trackRider(orderId: String?) {
        tj.l_2<Any>(
            orderTrackingUseCase.saveList(listOfNotNull(orderId))
                .C(schedulers.io())
                .o(OrderEventLogger(orderId, 0))
                .p(ErrorHandlers.LOG)
                .E<Any>()
                .n(defaultRetry())
        ).y()
        notificationRouter.showDriveUpToClient(orderId)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The token is saved first, so it persists even if the SDK step below fails.
        tokenStorage.savePushToken(s)

        val pushSdk = t5.e_2.f
        val appContext = applicationContext
        t5.b_2.b(runCatching {
            // A blank token skips SDK registration, though libnotify below still runs.
            if (s.trim().isNotEmpty()) {
                pushSdk.b(appContext)
                val isFirstInitialization = try {
                    t5.b_2.c(
                        runCatching { x5.u_2.a.getBoolean("key_is_first_initialization", true) },
                        x5.r_2(true)
                    )
                } catch (e: Throwable) {
                    t5.b_2.c(Result.failure<Boolean>(e), d6.a_2.h.a)
                }
                // A missing stored flag counts as first initialization, so the token is sent on
                // only once that flag is stored as false.
                if (!isFirstInitialization) {
                    ll.z_2.s(t5.e_2.b, null, 0, t5.j_2(pushSdk, null, s, appContext), 3, null)
                }
            }
        })

        e11.c_2.a(this)
        l11.k_2.h(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmField
        var notificationId = 0
    }
}
