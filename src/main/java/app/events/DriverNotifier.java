/*
 * Shows the driver's notifications and opens screens for server events: order offers, order
 * changes, pre-order starts, chat and dispatcher messages, bonuses, receipts, reclassification and
 * blocking notices. The constructor subscribes to the offer, suppression, trip and restart feeds.
 * On API 26+ it also registers the notification channels. Most show methods build a StartActivity
 * intent with extras, wrap it in a PendingIntent whose request code equals the notification id,
 * build on createBuilder for a ChannelType, and post through the shared notificationManager. The
 * isForeground and offerSuppressed flags decide whether an event opens a screen directly or
 * becomes a notification. alertDriver groups the polling-mode, scheduleSync and vibrate steps that
 * several order events share.
 */
package app.events;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.camera.core.c0_2;

import androidx.core.content.ContextCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.message.CameOutMessageData;
import app.lifecycle.ActivityGate;
import app.imageloading.ImageLoader;
import app.features4.FeatureFlags;
import app.settings.AppSettings;
import app.contract.Requester;
import app.orderoffer.log.OrderOfferLogger;
import app.restart.AppRestartDataSource;
import app.offers.feed.OrderOfferFeed;
import app.offers.feed.OfferSuppressionFeed;
import app.di.orders.FeatureSettings;
import app.order.offer.OrderOffer;
import app.order3.OrderStatus2;
import app.loyalty2.DormeTixWithHeader;
import app.banner.ActionBanner;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.analytics.AnalyticsAction;
import app.blocking4.BlockingDataConsumer;
import app.common3.ReportCategory;
import api.contract.SortedParamsBuilder;
import blocking.BlockingData;
import kotlin.text.StringsKt;
import loyalty2.DormeTixHeaderMapper;
import orderchange.OrderChange;
import orderchange.ChangeSource;
import orderchange.OrderChangesV2;
import driver.session.DriverSessionManager;
import driver.session.StateController;
import driver.session.StringSetCache;
import screen.TokenProvider;
import schedulers.SchedulerProvider;
import lifecycle.listeners.EventDispatcher;
import orderflow.DriveUpNavigator;
import orderflow.OfferReserver;
import orderflow.RouteProvider;
import trips.TripSource;
import notifications.Notifier;
import orderfilter.ColorResources;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

import javax.inject.Provider;

import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity;
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;

public class DriverNotifier implements Notifier, FeatureSettings, EventDispatcher {

    public final Provider<DriverSessionManager> notifierProvider;
    public final ActivityGate locationUpdater;
    /**
     * Replaced with each value emitted by the trip source that the constructor subscribes to.
     */
    public CameOutMessageData session;
    /**
     * Holds the latest value from the offer-suppression feed. While it is true, showOrderOffer
     * only logs the offer as skipped and opens no screen.
     */
    public boolean offerSuppressed;
    /**
     * Nullable. Every check in this class compares it with Boolean.TRUE through Objects.equals, so
     * null behaves exactly like false. Only when it is true can isActiveOrder return true, and
     * reclassification and blocking go straight to their handlers instead of becoming
     * notifications.
     */
    public Boolean isForeground;
    /** Set once the server asks for an app restart; the offer screen then posts no offer notification. */
    public boolean shouldRestartApp;
    /**
     * Bound to the main looper, so the delayed stop that scheduleSync posts runs on the main
     * thread.
     */
    public final Handler mainHandler;
    /**
     * Obtained when the instance is created. showOrderOffer writes a breadcrumb to it before
     * deciding what to do with an offer.
     */
    public final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Шаблон для URI звукового файла, который нужно проиграть.
     */
    private static final String URI_SOUND_TEMPLATE_RESOURCE = "android.resource://%s/%d";

    /**
     * Всякие нужные объекты для вывода уведомлений.
     */
    public final NotificationManager notificationManager;
    public final FeatureFlags settings;
    public final Context context;
    /**
     * Its reset() runs before the driver is alerted in showOrderChange and showPreOrderStart.
     */
    public final OfferReserver syncController;
    public final AppSettings appSettings;
    public final Gson gson;
    /**
     * Supplies the active order id that showOrderOffer and isActiveOrder compare against.
     */
    public final RouteProvider currentDriver;
    public final SchedulerProvider schedulers;
    public final StateController stateController;
    /**
     * Its valuesByKey map goes from an order id to the set of change revisions that
     * showOrderChange has already handled for that order.
     */
    public final StringSetCache changeTracker;
    public final ImageLoader imageLoader;
    public final BlockingDataConsumer blockingHandler;
    public final Requester reclassificationHandler;
    public final OrderOfferLogger offerTracker;
    public final DriveUpNavigator driveUpNavigator;
    public final TokenProvider tokenProvider;
    public final DormeTixHeaderMapper orderEventsSource;
    public final SortedParamsBuilder changeMapper;

    /**
     * Pairs each of seven report categories with the notification channel type used for it. The
     * two diagnostics categories map to the two low-importance service channels.
     */
    public final List<lk.e_2<ReportCategory, ChannelType>> channelMappings = Arrays.asList(
            new lk.e_2<>(ReportCategory.GPS_DIAGNOSTICS, ChannelType.SERVICE_DIAGNOSTICS_LOCATION),
            new lk.e_2<>(ReportCategory.NETWORK_DIAGNOSTICS, ChannelType.SERVICE_DIAGNOSTICS_NETWORK),
            new lk.e_2<>(ReportCategory.BONUS, ChannelType.BONUSES),
            new lk.e_2<>(ReportCategory.MESSAGES, ChannelType.MESSAGES),
            new lk.e_2<>(ReportCategory.ORDER, ChannelType.ORDERS),
            new lk.e_2<>(ReportCategory.PHOTOS_UPLOAD, ChannelType.REGISTRATION_PHOTO),
            new lk.e_2<>(ReportCategory.VARIOUS, ChannelType.VARIOUS)
    );

    public DriverNotifier(
            final Context context, ActivityGate locationUpdater,
            final RouteProvider currentDriver,
            final Provider<DriverSessionManager> notifierProvider,
            final StringSetCache changeTracker,
            OfferSuppressionFeed offerEventFeed,
            final StateController stateController,
            final Gson gson, final AppSettings appSettings,
            ImageLoader imageLoader,
            final FeatureFlags settings,
            TripSource tripSource,
            OrderOfferFeed orderSelector,
            SchedulerProvider schedulers,
            OfferReserver syncController,
            BlockingDataConsumer blockingHandler,
            Requester reclassificationHandler,
            AppRestartDataSource restartDataSource,
            OrderOfferLogger offerTracker,
            DriveUpNavigator driveUpNavigator,
            TokenProvider tokenProvider,
            DormeTixHeaderMapper orderEventsSource,
            SortedParamsBuilder changeMapper
    ) {
        this.currentDriver = currentDriver;
        this.changeTracker = changeTracker;
        this.context = context;
        this.locationUpdater = locationUpdater;
        this.notifierProvider = notifierProvider;
        this.stateController = stateController;
        this.gson = gson;
        this.appSettings = appSettings;
        this.imageLoader = imageLoader;
        this.settings = settings;
        this.schedulers = schedulers;
        this.syncController = syncController;
        this.blockingHandler = blockingHandler;
        this.reclassificationHandler = reclassificationHandler;
        this.offerTracker = offerTracker;
        this.driveUpNavigator = driveUpNavigator;
        this.tokenProvider = tokenProvider;
        this.orderEventsSource = orderEventsSource;
        this.changeMapper = changeMapper;

        // Each offer emitted by the feed reaches dispatchEvent and then showOrderOffer. Errors are
        // wrapped in a new Throwable and logged.
        orderSelector.getOffers()
                .W(schedulers.trampoline())
                .k0(this::dispatchEvent, error -> logging.Logger2.logger.e(new Throwable(error)), qj.a_2.c, qj.a_2.d);

        // Keeps offerSuppressed equal to the latest emitted value, so showOrderOffer reads the
        // current suppression state without querying the feed.
        offerEventFeed.getOfferEvents()
                .k0(suppressed -> offerSuppressed = suppressed, error -> logging.Logger2.appLogger.error(new Throwable(error)), qj.a_2.c, qj.a_2.d);
        tripSource
                .observe()
                .k0(session -> this.session = session, error -> t11.a_2.a.e(new Throwable((Throwable) error)), qj.a_2.c, qj.a_2.d);
        // Any restart emission sets shouldRestartApp and then calls resetAndAlert. The emitted
        // value itself is not used.
        restartDataSource
                .observeRestartData()
                .k0(name -> {
                    shouldRestartApp = true;
                    resetAndAlert();
                }, error -> t11.a_2.a.e(new Throwable(error)), qj.a_2.c, qj.a_2.d);

        // Created on the calling thread but bound to the main looper, so scheduleSync's delayed
        // stop does not depend on which thread created this object.
        mainHandler = new Handler(Looper.getMainLooper());

        // Регистрация уведомлений.
        notificationManager = ColorResources.getNotificationManager(context);
        // Notification channels exist only from API 26. Below that, buildNotification applies a
        // priority to each notification instead. createNotificationChannel runs on every
        // construction; for a channel that already exists, Android keeps the importance the user
        // chose and updates only its name and description.
        if (Build.VERSION.SDK_INT >= 26) {
            // Удаляем старые каналы уведомлений
            notificationManager.deleteNotificationChannel("general");
            notificationManager.deleteNotificationChannel("low_priority");

            Resources res = context.getResources();

            // Канал для фото регистрации.
            {
                // Low importance. Lights are disabled even though a green light colour is set.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.REGISTRATION_PHOTO),
                        res.getString(R.string.notification_channel_registration_photo_title),
                        NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(res.getString(R.string.notification_channel_registration_photo_description));
                channel.enableLights(false);
                channel.setLightColor(Color.GREEN);
                notificationManager.createNotificationChannel(channel);
            }

            // Канал для заказов, поездок, их статусов и т.п.
            {
                // Orders get high importance with a green light.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.ORDERS),
                        res.getString(R.string.notification_channel_orders_title),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(res.getString(R.string.notification_channel_orders_description));
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                notificationManager.createNotificationChannel(channel);
            }

            // Канал для сообщений в чате, письм и т.п.
            {
                // High importance, with no description or light settings.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.MESSAGES),
                        res.getString(R.string.notification_channel_messages_title),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // Канал для остального.
            {
                // Default importance with a green light. VARIOUS is the channel that the balance,
                // deep-link, receipt, transfer, generic and URL notifications use.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.VARIOUS),
                        res.getString(R.string.notification_channel_various_title),
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                notificationManager.createNotificationChannel(channel);
            }

            // The group is created before the two diagnostics channels that call setGroup with
            // this same id. groupIdFor(1) is also what createServiceDiagnosticsLocationChannel
            // uses, so both paths agree on the group.
            String serviceOrdersGroup = groupIdFor(1);
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(
                    serviceOrdersGroup,
                    res.getString(R.string.notification_channel_group_services)
            ));

            // Канал для диагностики GPS
            {
                // Built by the static helper so the channel definition is shared. The helper only
                // builds the channel, so it is registered here.
                NotificationChannel channel = createServiceDiagnosticsLocationChannel(context);
                notificationManager.createNotificationChannel(channel);
            }

            // Канал для диагностики сети
            {
                // Low importance and placed in the same service group as the location diagnostics
                // channel.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.SERVICE_DIAGNOSTICS_NETWORK),
                        res.getString(R.string.notification_channel_service_diagnostics_network_title),
                        NotificationManager.IMPORTANCE_LOW);
                channel.setGroup(serviceOrdersGroup);
                notificationManager.createNotificationChannel(channel);
            }

            // Канал для бонусов
            {
                // High importance. showBonusReceived posts to this channel.
                NotificationChannel channel = new NotificationChannel(
                        ChannelType.channelIdOf(ChannelType.BONUSES),
                        res.getString(R.string.notification_channel_bonuses_title),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Static factory for a builder bound to the channel id of channelType. On API 26+ the channel
     * settings made in the constructor take effect. On older versions this method applies a
     * priority and, for priorities of 0 or more, the green 1500/1500 light call.
     */
    public static k3.m_2 buildNotification(Context context, ChannelType channelType) {
        k3.m_2 nb = new k3.m_2(context, ChannelType.channelIdOf(channelType));

        switch (channelType) {
            case REGISTRATION_PHOTO:
            case VARIOUS:
            case ORDERS:
            case MESSAGES:
            case BONUSES:
                // Five of the seven types get the accent colour assigned to nb.w. The two
                // diagnostics types fall through to default and nothing is assigned.
                nb.w = ContextCompat.getColor(context, R.color.wilhelm_logo_accent_color);
                break;
            default:
                break;
        }

        // До Android 8 приоритет и подсветка задаются у самого уведомления, а не у канала.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Worked case: VARIOUS has priority 0, which is at least 0, so nb.j(Color.GREEN, 1500,
            // 1500) is called. SERVICE_DIAGNOSTICS_LOCATION has priority -2, so only the priority
            // is applied.
            nb.j = ChannelType.getPriorityLowerApi26(channelType);
            if (ChannelType.getPriorityLowerApi26(channelType) >= 0) {
                nb.j(Color.GREEN, 1500, 1500);
            }
        }

        return nb;
    }

    /**
     * The result of c0_2.k0(serviceType) is lower-cased so that the constructor and the static
     * location-channel helper produce one identical group id for the same service type.
     */
    public static String groupIdFor(int serviceType) {
        return c0_2.k0(serviceType).toLowerCase();
    }

    /**
     * Static so the channel can be built without an instance. It returns the channel unregistered,
     * so the caller must pass it to createNotificationChannel. NotificationChannel exists only
     * from API 26, so this must be called only on 26+, as the constructor does inside its version
     * check.
     */
    public static NotificationChannel createServiceDiagnosticsLocationChannel(Context context) {
        Resources res = context.getResources();
        String serviceOrdersGroup = groupIdFor(1);
        NotificationChannel channel = new NotificationChannel(
                ChannelType.channelIdOf(ChannelType.SERVICE_DIAGNOSTICS_LOCATION),
                res.getString(R.string.notification_channel_service_diagnostics_location_title),
                NotificationManager.IMPORTANCE_LOW);
        channel.setGroup(serviceOrdersGroup);
        return channel;
    }

    /**
     * Sends the driver to StartActivity with the balance flag. A null or blank message falls back
     * to the app name; the title is passed on as given. After posting, it vibrates for 1000 ms and
     * runs scheduleSync, which most other message notifications do not do.
     */
    public void showBalanceNotification(Context context, String title, String message) {
        Bundle params = new Bundle();
        params.putBoolean("ru.zennomex.driver.EXTRA_DRIVER_BALANCE", true);
        Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

        // The same id serves as the PendingIntent request code and as the notification id passed
        // to notify.
        int notifyId = c0_2.Z(12);
        PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(title);
        builder.e(orDefault(message, this.context.getString(R.string.app_name)));
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
        vibrate(1000L);
        scheduleSync();
    }

    /**
     * Posts a MESSAGES notification that opens StartActivity with the chat flag and order id. When
     * a bitmap is given it is attached through BigPictureStyle; with null, only the app icon
     * bitmap is set. This method does not vibrate.
     */
    public final void showChatMessage(Context context, int notifyId, String orderId, String title, String message, @Nullable Bitmap bitmap) {
        Bundle params = new Bundle();
        params.putBoolean("extra_client_chat_message", true);
        params.putString("ru.zennomex.driver.EXTRA_ORDER_ID", orderId);

        PendingIntent intent = ll.z_2.h(context, notifyId, StartActivity.createIntentWithArgs(context, params), PendingIntent.FLAG_UPDATE_CURRENT);

        k3.m_2 builder = createBuilder(ChannelType.MESSAGES);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(title);
        builder.e(message);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());

        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bitmap);
            builder.l(bigPicStyle);
        }

        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    @SuppressLint("CheckResult")
    public void showChatNotification(Context context, String orderId, String title, String message, String imageUrl) {
        // The id is computed once, before the image load starts, so both load callbacks post under
        // the same id.
        int notifyId = c0_2.Z(19);
        // A null or empty URL skips loading and posts immediately with no picture. If loading
        // fails, the second lambda posts the same text without a picture, so a broken image URL
        // still produces a notification.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            imageLoader.load(imageUrl, null).x(
                    bitmap -> showChatMessage(context, notifyId, orderId, title, message, bitmap),
                    throwable -> showChatMessage(context, notifyId, orderId, title, message, null)
            );
        } else {
            showChatMessage(context, notifyId, orderId, title, message, null);
        }
    }

    /**
     * The deep link is stored in the extras as given, even when null. A null or blank title or
     * message falls back to the app name. Like the balance notice, it also vibrates and runs
     * scheduleSync.
     */
    public void showDeepLinkNotification(Context context, String title, String message, String deepLink) {
        Bundle params = new Bundle();
        params.putString("ru.zennomex.driver.EXTRA_DEEP_LINK", deepLink);
        Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

        int notifyId = c0_2.Z(13);
        PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(orDefault(title, this.context.getString(R.string.app_name)));
        builder.e(orDefault(message, this.context.getString(R.string.app_name)));
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
        vibrate(1000L);
        scheduleSync();
    }

    /**
     * Posts a MESSAGES notification that opens StartActivity on the dispatcher chat for the given
     * order id hash. Title and message are passed on without fallbacks.
     */
    public void showDispatcherMessage(Context context, String orderIdHash, String title, String message) {
        int notifyId = c0_2.Z(21);

        Bundle params = new Bundle();
        params.putBoolean("ru.zennomex.driver.EXTRA_DISPATCHER_CHAT_MESSAGE", true);
        params.putString("ru.zennomex.driver.EXTRA_DISPATCHER_CHAT_ORDER_ID_HASH", orderIdHash);

        PendingIntent intent = ll.z_2.h(context, notifyId, StartActivity.createIntentWithArgs(context, params), PendingIntent.FLAG_UPDATE_CURRENT);

        k3.m_2 builder = createBuilder(ChannelType.MESSAGES);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(title);
        builder.e(message);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());

        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * The same title and text feed both the collapsed view and the BigTextStyle expanded view. A
     * null or blank title falls back to the new_mail string.
     */
    public void showNewMailNotification(Context context, String title, String message) {
        final Intent intent = createStartIntent(context, bundle -> bundle.putBoolean("extra_new_message", true));
        final int notifyId = c0_2.Z(18);
        final PendingIntent pendingIntent = ll.z_2.h(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String contentTitle = orDefault(title, context.getString(R.string.new_mail));
        final String contentText = orDefault(message, this.context.getString(R.string.app_name));
        final NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.setBigContentTitle(contentTitle);
        textStyle.bigText(contentText);
        final k3.m_2 builder = createBuilder(ChannelType.MESSAGES);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = pendingIntent;
        builder.f(contentTitle);
        builder.e(contentText);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.l(textStyle);
        builder.k(getSoundUri());
        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * Показывает уведомление о полученном бонусе.
     */
    @SuppressLint("CheckResult")
    public void showBonusReceived(
            final DormeTixWithHeader dormeTix,
            String title,
            String message
    ) {
        // This stream call happens before the feature-flag check, so the header is processed even
        // when the push is not shown.
        orderEventsSource
            .toDormeTixStream(dormeTix.header)
            .A(AnalyticsAction.NOOP_FOUR, app.tracker.handlers.ErrorLogConsumer.logThrowableWrapper);
        FeatureFlags settings = this.settings;
        // When the flag's value is false, the method stops here and posts nothing.
        if (!(Boolean) settings.getEarningsDormeTixPushShow().value) {
            return;
        }
        // Derived from the header id string. Posting again for an equal header id gives the same
        // int, so notify replaces the earlier bonus notification instead of stacking a second one.
        // The same int is also used as the PendingIntent request code.
        int __hashCode = dormeTix
                .header
                .getId()
                .hashCode();
        Intent intent = createStartIntent(context, bundle -> {
            bundle.putString("NewDormeTixNotification.DRIVER_ID_KEY", dormeTix.getTitle());
            bundle.putString("NewDormeTixNotification.PERSONAL_GOAL_ID_KEY", dormeTix.header.getId());
        });
        final PendingIntent pendingIntent = ll.z_2.h(context, __hashCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        k3.m_2 builder = createBuilder(ChannelType.BONUSES);
        // FLAG_ONLY_ALERT_ONCE is passed only here, together with auto-cancel.
        builder.h(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = pendingIntent;
        builder.f(title);
        builder.e(message);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        final Notification notification = builder.b();
        notificationManager.notify(__hashCode, notification);
    }

    /**
     * Shared tail of showOrderChanged and showOrderChangedV2. It deduplicates by order and
     * revision, logs, resets and alerts the driver, opens the change screen when needed, and posts
     * an ORDERS notification only when the device is locked.
     */
    public final void showOrderChange(
            String orderId,
            String changeRevision,
            Intent intent,
            SortedMap<String, String> params,
            OrderStatus2 status,
            String title,
            String message
    ) {
        // Каждое изменение заказа обрабатываем только один раз.
        StringSetCache changeTracker = this.changeTracker;
        // The set for an order is created on first use. HashSet.add returns false for a revision
        // already present. Example: order "A" with revision "r1" arrives twice, and the second
        // call returns here before any logging, alert or screen.
        Set<String> existingChanges = changeTracker.valuesByKey.get(orderId);
        if (existingChanges == null) {
            existingChanges = new HashSet<>();
            changeTracker.valuesByKey.put(orderId, existingChanges);
        }
        if (!existingChanges.add(changeRevision)) {
            return;
        }

        // Logging comes after the duplicate check, so each order and revision pair is sent to the
        // server log once.
        ActionLogger.logServerContext(R.string.log_server_send_order_changes, params);

        // reset runs before alertDriver, so the polling mode, scheduleSync and vibration follow a
        // reset of the reserver.
        syncController.reset();
        alertDriver();

        // Если заказ не активный или в одном из этих статусов, то открываем окно изменений.
        final boolean alwaysShow = kotlin.collections.ArraysKt.contains(
                new OrderStatus2[]{
                        OrderStatus2.NEW,
                        OrderStatus2.ASSIGNED,
                        OrderStatus2.READY_FOR_COLLECTION,
                        OrderStatus2.ON_WAY,
                        OrderStatus2.MAKE_REFUND
                },
                status
        );

        // The explicit null test is needed because ArraysKt.contains finds no null in the status
        // array. Example: an active order in the foreground with status ON_WAY opens the screen
        // because alwaysShow is true. The same order with a status outside the array does not open
        // it.
        if (!isActiveOrder(orderId) || alwaysShow || status == null) {
            context.startActivity(intent);
        }

        // Если экран телефона залочен, то отображаем сообщение на уровне уведомлений.
        if (!isDeviceLocked()) {
            return;
        }

        // This notification reuses the change intent. No getSoundUri call is made here; the alert
        // comes from alertDriver's vibration. cancelOrderNotification cancels the id derived from
        // this same argument 2.
        int notifyId = c0_2.Z(2);
        PendingIntent pi = ll.z_2.h(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        k3.m_2 builder = createBuilder(ChannelType.ORDERS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = pi;
        builder.f(title);
        builder.e(message);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.d(true);
        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * Derives server log params from the change and texts through changeMapper, then hands over to
     * showOrderChange. It passes oldOfferText and newOfferText as showOrderChange's title and
     * message. The activeOrder value is baked into the OrderChangesActivity intent under the
     * "extra_order_changed" key.
     */
    public void showOrderChanged(OrderChange ordersChanged, String oldOfferText, String newOfferText, String reason) {
        String id = ordersChanged.orderId;
        SortedMap<String, String> params = this.changeMapper.buildParams(ordersChanged, oldOfferText, newOfferText, reason);
        String changeRevision = ordersChanged.revision;
        Context localContext = context;
        boolean activeOrder = this.isActiveOrder(id);

        showOrderChange(
                id,
                changeRevision,
                OrderChangesActivity.IntentFactory.createIntent(
                        localContext,
                        OrderChangesActivity.class,
                        ordersChanged,
                        activeOrder,
                        "extra_order_changed"),
                params,
                ordersChanged.status,
                oldOfferText,
                newOfferText
        );
    }

    /**
     * Same flow as showOrderChanged for the V2 model. Title and message come from the change
     * itself, the reason's toString goes into the log params, and the intent uses the
     * "extra_order_changed_v2" key.
     */
    public void showOrderChangedV2(OrderChangesV2 ordersChanged, ChangeSource reason) {
        String id = ordersChanged.orderId;
        SortedMap<String, String> params = this.changeMapper.buildEventParams(ordersChanged, ordersChanged.title, ordersChanged.message, reason.toString());
        String changeRevision = ordersChanged.revision;
        Context localContext = context;
        boolean activeOrder = this.isActiveOrder(id);

        showOrderChange(
                id,
                changeRevision,
                OrderChangesActivity.IntentFactory.createIntent(
                        localContext,
                        OrderChangesActivity.class,
                        ordersChanged,
                        activeOrder,
                        "extra_order_changed_v2"),
                params,
                ordersChanged.status,
                ordersChanged.title,
                ordersChanged.message
        );
    }

    @Override
    public void dispatchEvent(final OrderOffer<?> orderOffer) {

        // Uses the context field, which is not an Activity instance unless one was injected, so
        // the slide transition in showOrderOffer is normally skipped on this path.
        showOrderOffer(context, orderOffer);
    }

    public void showOrderOffer(Context context, final OrderOffer<?> orderOffer) {
        crashlytics.log(":: showOrderOffer");
        t11.a_2.a.a("showOrderOffer", new Object[0]);
        if (offerSuppressed) {
            offerTracker.logOrderSkipped(orderOffer.getComment());
        } else {
            // Computed only for logOrderIntent. It does not change whether the offer screen is
            // started.
            final boolean mustBeSuppressed = !Objects.equals(isForeground, Boolean.TRUE);
            t11.a_2.a.a("Prepare order offer intent for order with ID [%s]", orderOffer.getComment());
            final String activeOrderId = currentDriver.getActiveOrderId();
            // An active order counts only in the foreground, and only when the id is non-null and
            // is not accepted by StringsKt.isBlank.
            final boolean hasActiveOrder = Objects.equals(isForeground, Boolean.TRUE)
                                           && activeOrderId != null
                                           && !StringsKt.isBlank(activeOrderId);
            // canDrawOverlays is checked here only to include its result in the log entry.
            offerTracker.logOrderIntent(orderOffer.getComment(), mustBeSuppressed, hasActiveOrder, android.provider.Settings.canDrawOverlays(context));

            // The intent carries hasActiveOrder and the token current at this moment, so a token
            // change after this call is not reflected in the opened screen.
            final Intent intent = OrderOfferActivity.Companion.createIntent(context, orderOffer, hasActiveOrder, tokenProvider.getToken());
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity, so the slide animation is applied
            // only when the caller passed an Activity as context.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }
        }
    }

    /**
     * Both URLs are stored in the extras as given, including null. A null or blank title falls
     * back to the fiscal receipt string and a null or blank message to the app name.
     */
    public void showWebReceipt(Context context, @Nullable final String webViewUrl, @Nullable final String urlPdf, @Nullable final String title, @Nullable final String message) {
        final Bundle params = new Bundle();
        params.putString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", webViewUrl);
        params.putString("ru.zennomex.driver.EXTRA_URL_PDF", urlPdf);
        final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

        final int notifyId = c0_2.Z(14);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String contentTitle = orDefault(title, context.getString(R.string.fiscal_receipt_received));
        final String contentText = orDefault(message, this.context.getString(R.string.app_name));
        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(contentTitle);
        builder.e(contentText);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * Uses the transfer title string as its title fallback and BigTextStyle so the full message
     * shows when expanded.
     */
    public void showTransferNotification(final Context context, @Nullable String title, @Nullable String message) {
        final Bundle params = new Bundle();
        params.putBoolean("ru.zennomex.driver.EXTRA_TRANSFER", true);
        final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

        final int notifyId = c0_2.Z(16);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String notificationTitle = orDefault(title, context.getString(R.string.transfer_notification_title));
        final String notificationMessage = orDefault(message, this.context.getString(R.string.app_name));
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(notificationTitle);
        style.bigText(notificationMessage);

        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(notificationTitle);
        builder.e(notificationMessage);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.l(style);
        builder.k(getSoundUri());

        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * createStartIntent with null gives StartActivity an empty extras bundle, so tapping just
     * opens the app. The title fallback is the new_mail string.
     */
    public void showGenericNotification(final Context context, @Nullable String title, @Nullable String message) {
        final Intent activityIntent = createStartIntent(context, null);

        final int notifyId = c0_2.Z(11);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String notificationTitle = orDefault(title, context.getString(R.string.new_mail));
        final String notificationMessage = orDefault(message, this.context.getString(R.string.app_name));
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(notificationTitle);
        style.bigText(notificationMessage);

        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(notificationTitle);
        builder.e(notificationMessage);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.l(style);
        builder.k(getSoundUri());

        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * The URL is stored in the extras as given. Title and message both fall back to the app name.
     */
    public void showUrlNotification(final Context context, @Nullable final String url, @Nullable String title, @Nullable String message) {
        final Bundle params = new Bundle();
        params.putString("ru.zennomex.driver.EXTRA_URL", url);
        final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

        final int notifyId = c0_2.Z(15);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String contentTitle = orDefault(title, this.context.getString(R.string.app_name));
        final String contentText = orDefault(message, this.context.getString(R.string.app_name));
        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(contentTitle);
        builder.e(contentText);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    public void vibrate(long durationMillis) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) {
            IllegalStateException exception = new IllegalStateException("Vibrator service is null");
            t11.a_2
                    .a
                    .u(exception);
            return;
        }
        // A missing vibrator service is reported even when vibration is off. The device vibrates
        // only when isVibrationEnabled returns true.
        if (!appSettings.isVibrationEnabled()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createOneShot rejects a non-positive duration; every caller in this class passes
            // 1000L.
            VibrationEffect visAmplitudeDefault = VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE);
            v.vibrate(visAmplitudeDefault);
        } else {
            v.vibrate(durationMillis);
        }
    }

    /**
     * Used by showOrderChange and showDriveUpToClient to decide between a notification and an
     * in-app screen.
     */
    public final boolean isDeviceLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * Returns an unbuilt VARIOUS builder with only the small icon set, so the caller adds content
     * and builds it.
     */
    @Override
    public k3.m_2 getPreferences() {
        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.B.icon = R.drawable.ic_notification;
        return builder;
    }

    /**
     * Same shape as getPreferences: a VARIOUS builder with the small icon, left unbuilt for the
     * caller.
     */
    @Override
    public k3.m_2 createBackgroundNotification() {
        final k3.m_2 builder = createBuilder(ChannelType.VARIOUS);
        builder.B.icon = R.drawable.ic_notification;
        return builder;
    }

    @Override
    public int getForegroundId() {
        // Both overrides return c0_2.Z results for arguments that no show method here uses, 25 and
        // 26.
        return c0_2.Z(25);
    }

    @Override
    public int getVersion() {
        return c0_2.Z(26);
    }

    /**
     * Called from the restart subscription in the constructor. It cancels the notification posted
     * under the id derived from argument 3, which is the argument showDriveUpToClient uses.
     */
    public void resetAndAlert() {
        // Отменяем предыдущее уведомление.
        cancelNotifications(3);
    }

    /**
     * Instance shortcut that binds the static factory to the context field.
     */
    public final k3.m_2 createBuilder(ChannelType channelType) {
        return buildNotification(context, channelType);
    }

    /**
     * The ints are arguments to c0_2.Z, not notification ids themselves. Example:
     * cancelNotifications(2, 3) cancels the ids showOrderChange and showDriveUpToClient post
     * under. An empty call does nothing.
     */
    public final void cancelNotifications(int... notifyIds) {
        for (final int notifyId : notifyIds) {
            notificationManager.cancel(c0_2.Z(notifyId));
        }
    }

    public void cancelOrderNotification() {
        // Argument 2 is the one showOrderChange passes to c0_2.Z for its locked-screen
        // notification.
        cancelNotifications(2);
    }

    public NotificationChannel getChannel(ChannelType channelType) {
        // On API 26+ NotificationManager returns null when no channel with that id is registered,
        // which is the case if the constructor's channel setup did not run for it.
        return notificationManager.getNotificationChannel(ChannelType.channelIdOf(channelType));
    }

    /**
     * Returns null when the drawable cannot be resolved. Otherwise the bitmap is rendered at the
     * drawable's intrinsic width and height. The show methods pass the result on as given, null
     * included.
     */
    public final Bitmap loadAppIconBitmap(Context context) {
        Drawable iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_app_icon);
        if (iconDrawable == null) {
            return null;
        }
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(
                iconDrawable,
                iconDrawable.getIntrinsicWidth(),
                iconDrawable.getIntrinsicHeight(),
                null
        );
    }

    /**
     * Each call starts from a fresh Bundle, so extras from one notification never leak into
     * another. A null writer yields an empty bundle.
     */
    public final Intent createStartIntent(Context context, @Nullable ExtrasWriter extrasProvider) {
        Bundle out = new Bundle();
        if (extrasProvider != null) {

            extrasProvider.fillExtras(out);
        }
        return StartActivity.createIntentWithArgs(context, out);
    }

    public final Uri getSoundUri() {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (soundUri == null) {
            final String packageName = context.getPackageName();
            soundUri = Uri.parse(String.format(Locale.ROOT, URI_SOUND_TEMPLATE_RESOURCE, packageName, R.raw.second_sound));
        }

        return soundUri;
    }

    /**
     * Показывает уведомление о том, что водителю доступна реклассификация по авто.
     *
     * @param model   с допустимыми классами по авто
     * @param message сообщение
     */
    public void showCarReclassification(ActionBanner model, String title, String message) {
        // In the foreground the request goes straight to reclassificationHandler and no
        // notification is posted.
        if (Objects.equals(isForeground, Boolean.TRUE)) {
            lj.a_2.of(reclassificationHandler.request(model)).y();
        } else {
            // When not in the foreground, the banner model travels as a parcelable extra, so
            // StartActivity can run the same reclassification once the driver taps the
            // notification.
            final int notifyId = c0_2.Z(23);
            final Bundle params = new Bundle();
            params.putParcelable("ru.zennomex.driver.EXTRA_CAR_RECLASSIFICATION", model);
            final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

            final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            k3.m_2 builder = createBuilder(ChannelType.MESSAGES);
            builder.h(Notification.FLAG_AUTO_CANCEL, true);
            builder.g = intent;
            builder.f(orDefault(title, context.getString(R.string.app_name)));
            builder.e(orDefault(message, context.getString(R.string.app_name)));
            builder.B.icon = R.drawable.ic_notification;
            builder.i(loadAppIconBitmap(context));
            builder.k(getSoundUri());
            Notification notification = builder.b();
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * @param title   the big title
     * @param message the body message
     * @param orderId the preOrder order
     */
    public void showPreOrderStart(String title, String message, String orderId) {
        // Resets the reserver and alerts the driver before posting, as showOrderChange does.
        // Unlike the order-change notification, this one requests the notification sound.
        t11.a_2.a.a("order id is: %s", orderId);
        syncController.reset();
        alertDriver();
        final int notifyId = c0_2.Z(24);
        final Bundle params = new Bundle();
        params.putString("ru.zennomex.driver.EXTRA_ORDER_ID", orderId);
        params.putBoolean("ru.zennomex.driver.EXTRA_PRE_ORDER_START", true);
        final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final k3.m_2 builder = createBuilder(ChannelType.ORDERS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(orDefault(title, context.getString(R.string.app_name)));
        builder.e(orDefault(message, context.getString(R.string.app_name)));
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.k(getSoundUri());
        final Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    public void showBlockingNotification(BlockingData blockingData, String title, String message) {
        // In the foreground the blocking data goes straight to blockingHandler and no notification
        // is posted. Otherwise it is passed as a parcelable extra for StartActivity to handle on
        // tap.
        if (Objects.equals(isForeground, Boolean.TRUE)) {
            blockingHandler.invoke(blockingData);
        } else {
            final int notifyId = c0_2.Z(22);
            final Bundle params = new Bundle();
            params.putParcelable("ru.zennomex.driver.EXTRA_BLOCKING_DATA", blockingData);
            final Intent activityIntent = StartActivity.createIntentWithArgs(context, params);

            final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            k3.m_2 builder = createBuilder(ChannelType.MESSAGES);
            builder.h(Notification.FLAG_AUTO_CANCEL, true);
            builder.g = intent;
            builder.f(orDefault(title, context.getString(R.string.app_name)));
            builder.e(orDefault(message, context.getString(R.string.app_name)));
            builder.B.icon = R.drawable.ic_notification;
            builder.i(loadAppIconBitmap(context));
            builder.k(getSoundUri());
            Notification notification = builder.b();
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * Проверяет, открыто ли приложение и является ли заказ текущим активным.
     *
     * @param orderId идентификатор заказа
     * @return состояние
     */
    public final boolean isActiveOrder(String orderId) {
        // Example: in the foreground with active order "A", isActiveOrder("A") is true and
        // isActiveOrder("B") is false. With isForeground null or false, any id gives false without
        // reading the active order.
        return Objects.equals(isForeground, Boolean.TRUE) && orderId.equals(currentDriver.getActiveOrderId());
    }

    /**
     * Returns def for null and for any value StringsKt.isBlank accepts; otherwise returns the value
     * unchanged.
     */
    public final String orDefault(@Nullable String value, String def) {
        // Example: orDefault("  ", "App") returns "App", because Kotlin's isBlank is true for
        // whitespace-only text, while orDefault(" x ", "App") returns " x " untrimmed.
        return value == null || StringsKt.isBlank(value) ? def :
               value;
    }

    /**
     * The order is fixed: polling mode first, then the 3000 ms scheduleSync window, then a 1000 ms
     * vibration.
     */
    public final void alertDriver() {
        setPollingMode();
        scheduleSync();
        vibrate(1000L);
    }

    /**
     * Runs scheduleSync and vibrate but not setPollingMode, so the state controller mode is left
     * as it was. No getSoundUri call is made; the green 1500/1500 light call is added.
     */
    public void showUrgentOrder(String title, String message) {
        scheduleSync();
        vibrate(1000L);
        int notifyId = c0_2.Z(20);

        final Intent activityIntent = createStartIntent(context, null);
        final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final k3.m_2 builder = createBuilder(ChannelType.ORDERS);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = intent;
        builder.f(title);
        builder.e(message);
        builder.B.icon = R.drawable.ic_notification;
        builder.i(loadAppIconBitmap(context));
        builder.d(true);
        builder.j(Color.GREEN, 1500, 1500);
        Notification notification = builder.b();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * Дописывает параметры запуска в переданный Bundle.
     */
    public interface ExtrasWriter {

        /**
         * createStartIntent calls this at most once, with the fresh Bundle that becomes the
         * StartActivity extras.
         */
        void fillExtras(Bundle target);
    }

    /**
     * This runs only when isLightIndicatorEnabled returns true. The runnable is posted to the main looper, so
     * it runs on the main thread 3000 ms later whatever thread called this. The log line records
     * the caller's thread.
     */
    public void scheduleSync() {
        t11.a_2.a.i(":: thread : %s", Thread.currentThread().getName());
        if (appSettings.isLightIndicatorEnabled()) {
            // Each call starts the location updater and posts its own stop, so two calls within
            // 3000 ms each schedule a separate stop.
            locationUpdater.start();
            mainHandler.postDelayed(locationUpdater::stop, 3000L);
        }
    }

    public void setPollingMode() {
        // isSoundNotificationEnabled chooses between the enabled and disabled modes of stateController.
        if (appSettings.isSoundNotificationEnabled()) {
            stateController.setMode(stateController.enabledMode);
        } else {
            stateController.setMode(stateController.disabledMode);
        }
    }

    /**
     * alertDriver runs first in every branch. The branch is then chosen by lock state, order id
     * and whether the order is the active one.
     */
    public void showDriveUpToClient(String orderId) {
        alertDriver();

        // A locked screen or a null or blank id leads to a notification and a server log entry.
        // The null-or-blank test also keeps isActiveOrder from being reached with a null id.
        if (isDeviceLocked() || orderId == null || StringsKt.isBlank(orderId)) {
            final String contentTitle = context.getString(R.string.client_share_coords_message);
            final String contentText = context.getString(R.string.app_name);

            final int notifyId = c0_2.Z(3);
            final Bundle extras = new Bundle();
            extras.putBoolean("extra_drive_up_to_client", true);
            extras.putString("ru.zennomex.driver.EXTRA_ORDER_ID", orderId);
            final Intent activityIntent = StartActivity.createIntentWithArgs(context, extras);

            final PendingIntent intent = ll.z_2.h(context, notifyId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            final k3.m_2 builder = createBuilder(ChannelType.ORDERS);
            builder.h(Notification.FLAG_AUTO_CANCEL, true);
            builder.g = intent;
            builder.f(orDefault(contentTitle, context.getString(R.string.client_share_coords_message)));
            builder.e(orDefault(contentText, context.getString(R.string.app_name)));
            builder.B.icon = R.drawable.ic_notification;
            builder.i(loadAppIconBitmap(context));
            builder.d(true);
            builder.j(Color.GREEN, 1500, 1500);
            final Notification notification = builder.b();
            notificationManager.notify(notifyId, notification);

            // The server log entry is written only in this notification branch. The order id is
            // logged as given, so it can be null.
            final LogParams params = new LogParams();
            params.put("order_id", orderId);
            ActionLogger.logServerContext(R.string.log_tracking_rider_notification_shown, params);
        } else if (isActiveOrder(orderId)) {
            driveUpNavigator.execute(orderId);
        } else {
            // Any other non-blank order id opens DriveUpToClientActivity directly, marked as not
            // opened from the order screen.
            Context localContext = context;
            Intent intent = new Intent(localContext, DriveUpToClientActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_order_opened", false);
            intent.putExtra("bring_task_to_front_extra", true);
            intent.setFlags(805306368);
            context.startActivity(intent);
        }
    }

    /**
     * Each constant holds the channel id used on API 26+ and the priority that buildNotification
     * applies below API 26. The priority threshold of 0 decides whether the green light call is
     * made there.
     */
    public enum ChannelType {
        REGISTRATION_PHOTO("registrationphoto", 1),
        VARIOUS("various", 0),
        ORDERS("orders", 1),
        MESSAGES("messages", 1),
        /**
         * Both diagnostics types have priority -2, the only values below 0, so below API 26 they
         * are the only types without the light call and without the accent colour.
         */
        SERVICE_DIAGNOSTICS_LOCATION("service_diagnostics_location", -2),
        SERVICE_DIAGNOSTICS_NETWORK("service_diagnostics_network", -2),
        BONUSES("bonuses", 1);

        private final String channelId;
        private final int priorityLowerApi26;

        ChannelType(String channelId, int priorityLowerApi26) {
            this.channelId = channelId;
            this.priorityLowerApi26 = priorityLowerApi26;
        }

        public String getChannelId() {
            return channelId;
        }

        public static String channelIdOf(ChannelType channelType) {
            return channelType.channelId;
        }

        public static int getPriorityLowerApi26(ChannelType channelType) {
            return channelType.priorityLowerApi26;
        }
    }
}
