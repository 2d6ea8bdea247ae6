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
import player.PlayerController as HandleCameOutMessageFromServerUseCase
import orders.events.PushConfirmer
import ru.zennomex.driver.api.data.ApiOrderChange
import schedulers.SchedulerProvider
import riderchat.RideCache
import app.restart.AppRestartChecker
import app.restart.AppRestartListener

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
    private val changedOrdersIdsRepository: ListStore,
    private val observeClientTrackingMessageUseCase: OfferStatusFeed,
    private val observeAppIsForegroundUseCase: TripSource,
    private val schedulerProvider: SchedulerProvider,
    private val pushReceiptInteractor: PushConfirmer
) {

    private val orderChangesRelay = c_2<List<ApiOrderChange>>()

    /**
     * Each subscription field starts null and stays null until a subscription is stored in it.
     */
    private var changesSubscription: b_2? = null

    private var restartSubscription: b_2? = null

    private var trackingSubscription: b_2? = null

    /**
     * Starts false for every new coordinator.
     */
    @JvmField var restartRequested = false

    /**
     * Public and mutable so ClientTrackingMessageSetter can assign it. Null means there is no
     * tracking message.
     */
    var clientTrackingMessage: ClientTrackingMessageData? = null
}
