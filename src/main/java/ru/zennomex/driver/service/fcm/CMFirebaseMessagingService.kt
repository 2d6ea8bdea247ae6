/*
 * Receives FCM messages and push tokens. On creation it subscribes to two feeds, copying the
 * latest status value into the coordinator and keeping the foreground flag, and subscribes to
 * non-empty order-change batches, saving their id hashes to the list store. Each message is
 * optionally confirmed by its "id", logged, then sent to one branch: a "uniqueKey" message is
 * built and posted as a notification on the VARIOUS channel, an "is_zennomex" push goes to the
 * coordinator, and a push from the libnotify sender carrying "libnotify_data" is passed on. New
 * tokens are saved and handed on; onDestroy disposes all three subscriptions.
 */
package ru.zennomex.driver.service.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import errors.ErrorHandlers
import app.features4.FeatureFlags
import javax.inject.Inject
import app.events.DriverNotifier
import app.offers.feed.OfferStatusFeed
import orders.events.PushConfirmer
import app.store.ListStore
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.start.StartActivity
import app.factory2.GeneralSettings
import trips.TripSource
import app.util3.AppUtils
import app.orderchanges.DriverOrderChangesCoordinator
import dagger.android.AndroidInjection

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
    lateinit var threadProvider: OfferStatusFeed

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var orderTrackingUseCase: ListStore

    @Inject
    lateinit var pushConfirmer: PushConfirmer

    @Inject
    lateinit var pushCoordinator: DriverOrderChangesCoordinator

    /**
     * Holds the order-changes subscription. onDestroy nulls it, and onCreate only subscribes when
     * AppUtils.isDisposed reports it disposed.
     */
    var pushSubscription: nj.b_2? = null

    var appStateSubscription: nj.b_2? = null

    var locationSubscription: nj.b_2? = null

    /** Whether the app is in the foreground, as the foreground source last told. */
    var isAppInForeground: Boolean? = null

    override fun onCreate() {
        // Injection runs before super.onCreate so every lateinit field is set before the
        // subscriptions below read them.
        AndroidInjection.inject(this)
        super.onCreate()
        appStateSubscription = threadProvider.observeStatus()
            .k0({ pushCoordinator.clientTrackingMessage = it.value }, { error -> t11.a_2.a.e(error as Throwable) },
                qj.a_2.c, qj.a_2.d)
        // Each emitted value is stored as the foreground flag; stream errors are only logged.
        locationSubscription = configProvider.observe().k0({ isAppInForeground = (it as Any) as Boolean }, { error -> t11.a_2.a.e(error as Throwable) },
            qj.a_2.c, qj.a_2.d)

        if (AppUtils.isDisposed(pushSubscription)) {
            // Empty batches are filtered out, and entries without an idhash are dropped: changes
            // with idhash "a", null and "b" save the list ["a", "b"].
            pushSubscription = pushCoordinator.orderChangesRelay
                    .C { it.isNotEmpty() }.J { changes ->
                        val orderIds = changes.mapNotNull { it.idhash }
                        orderTrackingUseCase.saveList(orderIds).g(lj.o_2.Q(orderIds))
                    }
                    .k0({ }, ErrorHandlers.REPORT, qj.a_2.c, qj.a_2.d)
        }
    }

    override fun onDestroy() {
        // Disposing and nulling lets a later onCreate subscribe again.
        kotlinx.coroutines.a_2.f(pushSubscription)
        pushSubscription = null
        super.onDestroy()

        kotlinx.coroutines.a_2.f(appStateSubscription)
        kotlinx.coroutines.a_2.f(locationSubscription)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)



        // Confirmation happens before routing, so with the flag on every message is confirmed
        // whichever branch handles it; the id is null when the data has no "id".
        if (featureFlags.pushConfirmation.value) {
            pushConfirmer.confirm(message.data["id"])
        }

        t11.a_2.a.a(
            "Incoming remote message [%s] from [%s] originally sent at %d with TTL %s", message.messageId, message.from,
            message.sentTime,
            message.ttl
        )
        // Data is logged as key=value pairs in brackets with no truncation (limit -1), so {a=1,
        // b=2} logs "[a=1,b=2]".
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
        // The flag is true only when "uniqueKey" is present and the notification is posted without
        // throwing. Any exception is wrapped in a failure Result for t5.b_2.c, whose return
        // becomes the flag.
        val isHandledBySdk = try {
            val sdkData = message.data
            val uniqueKey = sdkData["uniqueKey"]
            if (uniqueKey != null) {
                val pushContext = appContext.applicationContext
                // A missing title or message becomes an empty string.
                val pushTitle = sdkData["title"] ?: ""
                val pushText = sdkData["message"] ?: ""
                val buttonsType = x5.p_2().type
                // the list element type is given by the SDK's type token
                val pushActions = Gson().fromJson<List<Nothing>>(sdkData["buttons"], buttonsType)
                // The same pushId is the notify id and is passed to the content intent and action
                // setup, so both refer to this notification.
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
                // With no content intent the notification is posted without one.
                if (contentIntent != null) {
                    builder.g = contentIntent
                }
                pushManager.b(builder, appContext, pushId, uniqueKey, pushActions, null, StartActivity::class.java)
                pushManager.c(builder, sdkData["imageUrl"], pushTitle, pushText)
                val manager = pushContext.getSystemService("notification") as NotificationManager
                // On API 26+ the channel must exist before notify or the notification is not
                // shown. Importance 4 is IMPORTANCE_HIGH and visibility 0 is VISIBILITY_PRIVATE;
                // runCatching keeps a channel failure from skipping notify.
                t5.b_2.b(runCatching {
                    if (Build.VERSION.SDK_INT >= 26) {
                        val channel = NotificationChannel(channelId, channelName, 4)
                        channel.description = null
                        channel.lockscreenVisibility = 0
                        manager.createNotificationChannel(channel)
                    }
                })
                manager.notify(pushId, builder.b())
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            t5.b_2.c(Result.failure<Boolean>(e), x5.q_2.a)
        }

        if (isHandledBySdk) return


        // parseBoolean is true only for "true", case ignored. A missing or different
        // "is_zennomex" sends the push to the libnotify branch instead.
        if (!message.data.isNullOrEmpty() && java.lang.Boolean.parseBoolean(message.data["is_zennomex"])) {
            val messageId = message.messageId
            val data = message.data

            // The coordinator gets the message id and the full data map.
            pushCoordinator.handlePush(messageId, data)
        } else if (message.from != null) {
            // Pushes of the libnotify SDK are passed on to it
            if (!TextUtils.isEmpty(message.from) && TextUtils.equals(message.from, l11.k_2.e(this))
            ) {
                // Pushes from this sender without "libnotify_data" are dropped.
                if (!TextUtils.isEmpty(message.data["libnotify_data"])) {
                    e11.c_2.a(this)
                    try {
                        // Failures while reporting the event are swallowed so the push is still
                        // forwarded below.
                        e11.c_2.c(this).e(
                            "PushReceivedUnknown",
                            message.from
                        )
                    } catch (ignore: Exception) {
                    }
                    // The non-null check on message.from above makes the !! hold.
                    l11.k_2.c(this, message.from!!, message.data)
                }
            }
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The token is saved before any check, blank tokens included.
        tokenStorage.savePushToken(s)

        val pushSdk = t5.e_2.f
        val appContext = applicationContext
        t5.b_2.b(runCatching {
            // Blank or whitespace-only tokens skip the SDK step.
            if (s.trim().isNotEmpty()) {
                pushSdk.b(appContext)
                val isFirstInitialization = try {
                    // The stored flag defaults to true, so the launch below runs only once
                    // "key_is_first_initialization" has been stored as false.
                    t5.b_2.c(
                        runCatching { x5.u_2.a.getBoolean("key_is_first_initialization", true) },
                        x5.r_2(true)
                    )
                } catch (e: Throwable) {
                    t5.b_2.c(Result.failure<Boolean>(e), d6.a_2.h.a)
                }
                if (!isFirstInitialization) {
                    ll.z_2.s(t5.e_2.b, null, 0, t5.j_2(pushSdk, null, s, appContext), 3, null)
                }
            }
        })

        // This runs for every token, whatever happened in the SDK block.
        e11.c_2.a(this)
        l11.k_2.h(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmField
        var notificationId = 0
    }
}
