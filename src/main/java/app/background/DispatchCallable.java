/*
 * Holds a target object and a type code, both fixed by whichever constructor built the instance,
 * and call() switches on the code to run one task against that target. The tasks include reading a
 * cached JSON config file, counting stored log rows, reading preferences and system settings into
 * values, clearing state at logout, and assembling reactive streams whose shape depends on feature
 * flags read at call time. Each branch casts target back to the class its constructor accepted, so
 * a code and its target always arrive paired. Results are plain values, Unit, null, or reactive
 * objects that the caller still has to subscribe to.
 */
package app.background;

import android.database.Cursor;
import android.provider.Settings;

import app.account.AccountSetupUseCase;
import app.advertising.AdvertisingIdCacheImpl;
import app.blocking.impl.BlockingTimestampRepository;
import app.config.ConfigFile;
import app.config.ConfigValueSet;
import app.configsource.ConfigSource;
import app.demandlist.DemandListNetworkRepo;
import app.demandmap.DemandListTransformer;
import app.demandmap.DemandMapViewModel;
import app.demandmap.ViewPortProperty;
import app.devicestatus.ContextOwner;
import kotlin.collections.CollectionsKt;
import selfemployed.documents.DocumentsListRepository;
import app.driver.ErrorLogConsumer;
import app.driver.GpsPackPresenter;
import app.driver.gateway.TokenStatusRepository;
import driver.session.OrderOfferManager;
import app.errorlog.LogRunnable;
import app.events.di.LogAction;
import app.drasaza.ActionLogRunnable;
import app.features4.FeatureFlags;
import flags.FlagProvider;
import app.flags3.ObservableFlag;
import app.inject2.ActionLogger;
import app.log.Logger;
import app.logging.Logger2;
import app.map.visibility.DispatchFunction;
import map.layers3.MapLayersPreferences;
import navigator.NavigatorApp;
import diagnostics3.MobileDataEnabledLiveData;
import network.NetworkUtils;
import app.orders.viewed.ViewedOrdersFacade;
import app.prefs.KeyValueStorage;
import app.request.OrderRepository;
import app.required.AppRequiredDataProvider;
import app.required.AppRequiredDataRepository;
import app.retry.RetryOnErrorTypes;
import app.retry.RetryPoliciesKt;
import app.runtime.dispatch.SocketClient;
import app.session.data.LogoutUseCase;
import app.factory2.GeneralSettings;
import app.settings.AppSettings;
import app.settings.NotificationMode;
import app.settings4.ErrorConsumer;
import localsettings.DriverSettingsEntity;
import app.statusinfo.ErrorLogger;
import app.support.log.LogMessageDao;
import app.support.log.LogsRepository;
import app.toggles.ToggleStateMapper;
import analytics4.Tracker;
import app.userid.DriverUserIdProvider;
import app.util2.SwitchAdapter;
import orderfilter.ColorResources;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;



import org.threeten.bp.Instant;

import org.json.JSONException;
import org.json.JSONObject;

import okio.ByteString;

import androidx.room.RoomSQLiteQuery;

import ru.zennomex.driver.R;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderDataMapper;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService;

import registration.extras.DocumentOwner;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationDocument;

import androidx.room.util.DBUtil;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import tj.i_2;

import kotlin.jvm.internal.Intrinsics;

import xj.l0_2;
import xj.t_2;
import xj.z0_2;

/**
 * Runs one of several deferred tasks; the task is chosen by the constructor used.
 */
public final class DispatchCallable implements Callable {

    /**
     * Selects the branch of call(); set only by the constructors, which use codes 0 to 26 with 26
     * falling to the default branch.
     */
    public final int type;
    /**
     * Cast in call() to the class matching type; a mismatched pair would fail there with
     * ClassCastException, which the one-argument constructors rule out.
     */
    public final Object target;

    /**
     * Constructors appear out of numeric order (8 is set by the DriverUserIdProvider one, 0 and 1
     * sit at the end), so look up a code by the value assigned, not by position.
     */
    public DispatchCallable(DemandMapViewModel demandMapViewModel) {
        this.type = 19;
        this.target = demandMapViewModel;
    }

    public DispatchCallable(ObservableFlag observableFlag) {
        this.type = 7;
        this.target = observableFlag;
    }

    public DispatchCallable(TokenStatusRepository tokenStatusRepository) {
        this.type = 2;
        this.target = tokenStatusRepository;
    }

    public DispatchCallable(OrderRepository orderRepository) {
        this.type = 3;
        this.target = orderRepository;
    }

    public DispatchCallable(AppRequiredDataRepository appRequiredDataRepository) {
        this.type = 4;
        this.target = appRequiredDataRepository;
    }

    public DispatchCallable(SocketClient socketClient) {
        this.type = 5;
        this.target = socketClient;
    }

    public DispatchCallable(ByteString byteString) {
        this.type = 6;
        this.target = byteString;
    }

    public DispatchCallable(LogsRepository logsRepository) {
        this.type = 9;
        this.target = logsRepository;
    }

    public DispatchCallable(ContextOwner contextOwner) {
        this.type = 10;
        this.target = contextOwner;
    }

    public DispatchCallable(MobileDataEnabledLiveData mobileDataEnabledLiveData) {
        this.type = 11;
        this.target = mobileDataEnabledLiveData;
    }

    public DispatchCallable(Provider provider) {
        this.type = 12;
        this.target = provider;
    }

    public DispatchCallable(LogoutUseCase logoutUseCase) {
        this.type = 13;
        this.target = logoutUseCase;
    }

    public DispatchCallable(BlockingTimestampRepository blockingTimestampRepository) {
        this.type = 14;
        this.target = blockingTimestampRepository;
    }

    public DispatchCallable(ToggleStateMapper toggleStateMapper) {
        this.type = 15;
        this.target = toggleStateMapper;
    }

    public DispatchCallable(DormeTixHeader dormeTixHeader) {
        this.type = 16;
        this.target = dormeTixHeader;
    }

    public DispatchCallable(DriverUserIdProvider driverUserIdProvider) {
        this.type = 8;
        this.target = driverUserIdProvider;
    }

    public DispatchCallable(OrderRepositoryImpl orderRepositoryImpl) {
        this.type = 17;
        this.target = orderRepositoryImpl;
    }

    public DispatchCallable(AdvertisingIdCacheImpl advertisingIdCacheImpl) {
        this.type = 18;
        this.target = advertisingIdCacheImpl;
    }

    public DispatchCallable(DocumentsListRepository documentsListRepository) {
        this.type = 20;
        this.target = documentsListRepository;
    }

    public DispatchCallable(RegistrationActionModel registrationActionModel) {
        this.type = 21;
        this.target = registrationActionModel;
    }

    public DispatchCallable(GpsPackPresenter gpsPackPresenter) {
        this.type = 22;
        this.target = gpsPackPresenter;
    }

    public DispatchCallable(FlagProvider flagProvider) {
        this.type = 23;
        this.target = flagProvider;
    }

    public DispatchCallable(TrueTimeSyncService trueTimeSyncService) {
        this.type = 24;
        this.target = trueTimeSyncService;
    }

    public DispatchCallable(GeneralSettings settingsRepository) {
        this.type = 25;
        this.target = settingsRepository;
    }

    public DispatchCallable(AccountSetupUseCase accountSetupUseCase) {
        this.type = 26;
        this.target = accountSetupUseCase;
    }

    /**
     * No work happens at construction; everything, including flag reads and preference reads, runs
     * when call() is invoked, so results reflect state at that moment. IOException can surface
     * only from the config-file branch.
     */
    @Override
    public final Object call() throws IOException {
        // Used only by case 10; starts false so any font scale equal to 1.0 reports no change.
        boolean fontScaleChanged = false;
        switch (this.type) {
            case 0:
                // Returns whatever load() yields without subscribing or caching it.
                return ((AppRequiredDataProvider) this.target).load();
            case 1:
                ConfigFile configFile = (ConfigFile) this.target;
                // Locks on the ConfigFile itself, so this read is serialised with any other code
                // synchronizing on the same instance.
                synchronized (configFile) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = configFile.context.openFileInput(configFile.fileName);
                        // Buffer size comes from available() and a single read() fills it, then
                        // the bytes are decoded as UTF-8 and parsed as one JSON object.
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        return ConfigValueSet.parse(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (FileNotFoundException | JSONException unused) {
                        return null;
                    } finally {
                        // Closes the stream on every path, including the early null returns; a
                        // failure opening the file leaves it null and skips close.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
            case 2:
                // The API instance is fetched from its provider on each call rather than held.
                return ((TokenStatusRepository) this.target).tokenStatusApi.get().getLoyaltyPrograms();
            case 3:
                OrderRepository orderRepository = (OrderRepository) this.target;
                // Locality id is stored as a string; "42" is sent as 42, an absent key becomes 0,
                // and non-numeric text throws NumberFormatException.
                return orderRepository.apiProvider.get().getFiltersForOrders(Integer.parseInt(((KeyValueStorage) orderRepository.driverSettings.preferences).getString("id_locality", "0")));
            case 4:
                AppRequiredDataRepository appRequiredDataRepository = (AppRequiredDataRepository) this.target;
                // Kotlin's checkNotNullParameter throws NullPointerException naming the parameter
                // when target is null; the same guard opens most branches below.
                Intrinsics.checkNotNullParameter(appRequiredDataRepository, "this$0");
                // Reports whether the driver token repository is enabled at the time of the call.
                return appRequiredDataRepository.getDriverTokenRepository().isEnabled();
            case 5:
                SocketClient socketClient = (SocketClient) this.target;
                Intrinsics.checkNotNullParameter(socketClient, "this$0");
                // Hands back the socket client itself, so the callable only defers access to it.
                return socketClient;
            case 6:
                ByteString byteString = (ByteString) this.target;
                Intrinsics.checkNotNullParameter(byteString, "$byteString");
                // Copies the ByteString into a plain byte array before parsing it as a
                // Tracker$Message.
                return Tracker$Message.parseFrom(byteString.toByteArray());
            case 7:
                ObservableFlag observableFlag = (ObservableFlag) this.target;
                Intrinsics.checkNotNullParameter(observableFlag, "this$0");
                // Returns the flag source's observable as is; nothing is read from it here.
                return observableFlag.getSource().observe();
            case 8:
                DriverUserIdProvider driverUserIdProvider = (DriverUserIdProvider) this.target;
                Intrinsics.checkNotNullParameter(driverUserIdProvider, "this$0");
                // Returns the auth token from the user-id interactor, not a user id.
                return driverUserIdProvider.getGetUserIdInteractor().getAuthToken();
            case 9:
                LogsRepository logsRepository = (LogsRepository) this.target;
                Intrinsics.checkNotNullParameter(logsRepository, "this$0");
                LogMessageDao logMessageDao = (LogMessageDao) logsRepository.getDatabase().getLogDao();
                // Room query with zero bind arguments counting every row of the message table.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM message", 0);
                // Room's guard that this blocking query is not running inside a suspending
                // transaction.
                logMessageDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(logMessageDao.database, query, false, null);
                try {
                    // An empty cursor reports 0 rather than failing, so the result is never null.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed before the query is released back to Room's pool; both
                    // run even if reading the count throws.
                    cursor.close();
                    query.release();
                }
            case 10:
                ContextOwner contextOwner = (ContextOwner) this.target;
                Intrinsics.checkNotNullParameter(contextOwner, "this$0");
                // Reads the system font_scale setting, defaulting to 1.0 when it is absent; 1.15
                // gives true, exactly 1.0 gives false.
                if (Float.compare(1.0f, Settings.System.getFloat(contextOwner.context.getContentResolver(), "font_scale", 1.0f)) != 0) {
                    fontScaleChanged = true;
                }
                return Boolean.valueOf(fontScaleChanged);
            case 11:
                MobileDataEnabledLiveData mobileDataEnabledLiveData = (MobileDataEnabledLiveData) this.target;
                boolean defaultValue = MobileDataEnabledLiveData.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mobileDataEnabledLiveData, "this$0");
                // True when mobile data is enabled according to the connectivity manager taken
                // from the owner's context.
                return Boolean.valueOf(NetworkUtils.isMobileDataEnabled(ColorResources.connectivityManager(mobileDataEnabledLiveData.context)));
            case 12:
                // Calls the provider each time and wraps the result; anything not a Tracker throws
                // ClassCastException.
                return Single.just((Tracker) ((Provider) this.target).get());
            case 13:
                LogoutUseCase logoutUseCase = (LogoutUseCase) this.target;
                Intrinsics.checkNotNullParameter(logoutUseCase, "this$0");
                // Clears WebView storage, then removes all cookies and flushes so the removal is
                // persisted.
                logoutUseCase.getWebStorage().clearAll();
                logoutUseCase.getCookieManager().removeAllCookies();
                logoutUseCase.getCookieManager().flush();
                OrderOfferManager orderOfferManager = logoutUseCase.getOrdersManager();
                // Drops cached order distances before the stored orders are removed.
                orderOfferManager.orderDistances.clear();
                ViewedOrdersFacade viewedOrdersFacade = orderOfferManager.resources;
                // Urgent, pre-order and hot-order deletions are each started with their own
                // success log and error handler, and each returned handle is added to ordersCache,
                // which must be non-null or checkNotNull throws.
                nj.b_2 subscribe = viewedOrdersFacade.deleteUrgentOrders.getRepository().deleteUrgent().A(LogRunnable.LOG_URGENT_ORDERS_DELETED, ErrorLogger.logUrgentDeleteError);
                nj.a_2 compositeDisposable = viewedOrdersFacade.ordersCache;
                Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
                compositeDisposable.c(subscribe);
                nj.b_2 subscribe2 = viewedOrdersFacade.deletePreOrders.getRepository().deletePreOrders().A(ActionLogRunnable.PRE_ORDERS_LOG, ErrorConsumer.LOG_PRE_ORDERS_ERROR);
                nj.a_2 compositeDisposable2 = viewedOrdersFacade.ordersCache;
                Intrinsics.checkNotNull(compositeDisposable2, "compositeDisposable");
                compositeDisposable2.c(subscribe2);
                nj.b_2 subscribe3 = viewedOrdersFacade.deleteQuavaTec.getRepository().deleteHot().A(LogAction.HOT_ORDERS, ErrorLogConsumer.HOT_ORDERS_DELETE_LOGGER);
                nj.a_2 compositeDisposable3 = viewedOrdersFacade.ordersCache;
                Intrinsics.checkNotNull(compositeDisposable3, "compositeDisposable");
                compositeDisposable3.c(subscribe3);
                // Session and general settings are cleared only after the order deletions have
                // been started, and the logout message is logged last.
                logoutUseCase.getDriverInfoManager().clearSession();
                logoutUseCase.getGeneral().clear();
                ActionLogger.logAppLevelResource(R.string.log_logout);
                return Unit.INSTANCE;
            case 14:
                BlockingTimestampRepository blockingTimestampRepository = (BlockingTimestampRepository) this.target;
                Intrinsics.checkNotNullParameter(blockingTimestampRepository, "this$0");
                // The car-blocking flag is read once; a later flag change does not alter the
                // stream already returned.
                boolean booleanValue = ((Boolean) blockingTimestampRepository.getFeatures().carBlockingFlag().value).booleanValue();
                Object blockingStream = t_2.a;
                if (booleanValue) {
                    // When the flag is on, the error notifier's stream is passed through
                    // DispatchFunction bound to this repository and SwitchAdapter; when off, t_2.a
                    // is returned unchanged.
                    blockingStream = blockingTimestampRepository.getCarBlockingErrorNotifier().observeError().R(new DispatchFunction(blockingTimestampRepository)).v(SwitchAdapter.INSTANCE);
                }
                return blockingStream;
            case 15:
                ToggleStateMapper toggleStateMapper = (ToggleStateMapper) this.target;
                Intrinsics.checkNotNullParameter(toggleStateMapper, "this$0");
                FeatureFlags featureFlags = toggleStateMapper.featureFlags;
                // True only when both toggles are on (FeatureFlags' delegated properties 54 and 55).
                return Boolean.valueOf(((Boolean) featureFlags.getFirstDemoRideRequired().value).booleanValue() && ((Boolean) toggleStateMapper.featureFlags.getFirstDemoRideSuggestEnabled().value).booleanValue());
            case 16:
                DormeTixHeader dormeTixHeader = (DormeTixHeader) this.target;
                Intrinsics.checkNotNullParameter(dormeTixHeader, "$dormeTixHeader");
                Long endsAt = dormeTixHeader.getEndsAt();
                // A null or non-positive end is treated as having no end, so a value of 0 yields
                // true.
                if (endsAt == null || endsAt.longValue() <= 0) {
                    endsAt = null;
                }
                Instant endInstant = endsAt != null ? Instant.ofEpochSecond(endsAt.longValue()) : null;
                // endsAt is in epoch seconds; an end one hour ahead gives true, one already passed
                // gives false.
                return Boolean.valueOf(endInstant != null ? endInstant.isAfter(Instant.now()) : true);
            case 17:
                OrderRepositoryImpl orderRepositoryImpl = (OrderRepositoryImpl) this.target;
                eq.b_2 logger2 = OrderRepositoryImpl.LOGGER;
                Intrinsics.checkNotNullParameter(orderRepositoryImpl, "this$0");
                // Starts from the last known location and applies DemandListNetworkRepo.MAPPER
                // through q().
                return orderRepositoryImpl.getLocationRepository().getLastKnownLocation().q(DemandListNetworkRepo.MAPPER);
            case 18:
                AdvertisingIdCacheImpl advertisingIdCacheImpl = (AdvertisingIdCacheImpl) this.target;
                Intrinsics.checkNotNullParameter(advertisingIdCacheImpl, "this$0");
                // Reads the stored advertising id under the app_advertising_id key, falling back
                // to the empty-string default when unset.
                return advertisingIdCacheImpl.getPreferences().resolve("app_advertising_id", "");
            case 19:
                DemandMapViewModel demandMapViewModel = (DemandMapViewModel) this.target;
                Intrinsics.checkNotNullParameter(demandMapViewModel, "this$0");
                MapLayersPreferences mapLayersPreferences = demandMapViewModel.getMapLayersPreferences();
                Observable demandList;
                // Only an existing preference with surge switched off short-circuits to an empty
                // list; null preferences fall through to the surge streams.
                if (mapLayersPreferences != null && !mapLayersPreferences.surge) {
                    demandList = new l0_2<>(CollectionsKt.emptyList());
                } else {
                    FeatureFlags demandFlags = demandMapViewModel.getFeatures();
                    // FeatureFlags' delegated property 96.
                    if ((Boolean) demandFlags.getNewSurgeApiEnabled().value) {
                        // The new surge path starts from camera bound changes mapped through
                        // ViewPortProperty.
                        lj.o_2 cameraChanges = demandMapViewModel.getMapCameraStateUseCase().observeBounds().R(new ActiveOrderDataMapper(ViewPortProperty.INSTANCE, 8));
                        FeatureFlags throttleFlags = demandMapViewModel.getFeatures();
                        // The viewport flag value is passed to o() as a number of seconds before
                        // DemandListTransformer is applied and the result is throttled.
                        Observable throttled = demandMapViewModel.throttleDemandList(cameraChanges.o(((Number) throttleFlags.getNewSurgeApiViewPortChangingDebounceSec().value).intValue(), TimeUnit.SECONDS).n0(new DemandListTransformer(demandMapViewModel, 3)));
                        FeatureFlags retryFlags = demandMapViewModel.getFeatures();
                        // The retry count is read from the flag once per call (FeatureFlags'
                        // delegated properties 98 and 100).
                        long retryCount = ((Number) retryFlags.getNewSurgeApiRetryDelayOnErrorSec().value).intValue();
                        // The flag value goes into RetryOnErrorTypes together with an empty list
                        // of error types.
                        demandList = new z0_2<>(throttled, new RetryOnErrorTypes(retryCount, CollectionsKt.emptyList()));
                    } else {
                        // The legacy path throttles the polygon demand list and pairs it with the
                        // backoff retry built by createBackoffRetryWithCalculator.
                        Observable demandUpdates = demandMapViewModel.throttleDemandList(demandMapViewModel.getDemandPolygonListUseCase().observeDemandList());
                        demandList = new z0_2<>(demandUpdates, RetryPoliciesKt.createBackoffRetryWithCalculator());
                    }
                }
                return demandList;
            case 20:
                DocumentsListRepository documentsListRepository = (DocumentsListRepository) this.target;
                Intrinsics.checkNotNullParameter(documentsListRepository, "this$0");
                // toList copies the signed documents into a new list, so the result does not
                // change with the repository.
                return CollectionsKt.toList(documentsListRepository.getSignedDocuments());
            case 21:
                RegistrationActionModel registrationActionModel = (RegistrationActionModel) this.target;
                Intrinsics.checkNotNullParameter(registrationActionModel, "$action");
                // Null stub messages yield null without iterating.
                Iterable iterable = registrationActionModel.getStubMessage();
                if (iterable != null) {
                    Object candidate;
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            candidate = it.next();
                            RegistrationDocument registrationDocument = (RegistrationDocument) candidate;
                            Collection collection = registrationDocument.getImages();
                            // Picks the first document owned by the driver with at least one
                            // image; for [passenger doc with images, driver doc without images,
                            // driver doc with two images] it returns the third.
                            if ((registrationDocument.getOwner() == DocumentOwner.DRIVER) && !(collection == null || collection.isEmpty())) {
                                break;
                            }
                        } else {
                            // Reaching the end without a match returns null.
                            candidate = null;
                            break;
                        }
                    }
                    return (RegistrationDocument) candidate;
                }
                return null;
            case 22:
                // Returns the robots state repository's current state.
                return ((GpsPackPresenter) this.target).robotsStateRepository.getState();
            case 23:
                FlagProvider flagProvider = (FlagProvider) this.target;
                Intrinsics.checkNotNullParameter(flagProvider, "this$0");
                // True when the scheduler is not enabled.
                return Boolean.valueOf(!flagProvider.getScheduler().isEnabled());
            case 24:
                TrueTimeSyncService trueTimeSyncService = (TrueTimeSyncService) this.target;
                int jobId = TrueTimeSyncService.jobId;
                Intrinsics.checkNotNullParameter(trueTimeSyncService, "this$0");
                // Only marks the service as running and logs; no time synchronisation is performed
                // in this branch.
                trueTimeSyncService.setRunning(true);
                Logger.appLogger.log("Running TrueTime init now");
                return Unit.INSTANCE;
            case 25:
                GeneralSettings settingsRepository = (GeneralSettings) this.target;
                HashMap<String, AppSettings.ThemeMode> navigatorVariants = GeneralSettings.dayNightModes;
                Intrinsics.checkNotNullParameter(settingsRepository, "this$0");
                // Each setting is read with its own default, so a fresh install gets those
                // defaults rather than failing.
                boolean lightIndicator = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("app_light_indicator", false);
                String themeKey = settingsRepository.getUiMode().name();
                Object currentTime = settingsRepository.currentTimeProvider.get();
                Intrinsics.checkNotNullExpressionValue(currentTime, "currentTimeProvider.get()");
                long currentTimeMillis = ((Number) currentTime).longValue();
                boolean notificationSound = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("app_notification_sound", false);
                String modeName = settingsRepository.getNavigatorSoundSettings().name();
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Locale.ROOT keeps the lowercasing independent of the device language before the
                // name is looked up in NotificationMode's value map.
                String lowerModeName = modeName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerModeName, "this as java.lang.String).toLowerCase(locale)");
                boolean vibration = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("app_vibration", true);
                // The "Off" values are negations: robot_required, preorders and demand_map default
                // to true so they start false, while robot_home defaults to false so robotHomeOff
                // starts true.
                Boolean robotRequiredOff = !((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("robot_required", true);
                Boolean robotHomeOff = !((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("robot_home", false);
                Boolean preordersOff = !((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("preorders", true);
                Boolean demandMapOff = !((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("demand_map", true);
                boolean driverCabinetOff = !((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("driver_cabinet", true);
                Boolean autoJumpToNavigator = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("auto_jump_to_navigator", true);
                Boolean floatingButtonEnabled = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("floating_button_enabled", true);
                boolean cityNavigatorOn = ((KeyValueStorage) settingsRepository.keyValueStorage).getBoolean("city_navigator_switched_on", false);
                // Stores the package name of the navigator resolved from the saved default id, not
                // the id itself.
                String navigator = NavigatorApp.Companion.fromId(settingsRepository.getDefaultNavigator()).getPackageName();
                // Defaults to 1 when the speed-excess value has never been stored.
                int speedExcess = ((KeyValueStorage) settingsRepository.keyValueStorage).getInt("speed_excess_for_navigator_notification", 1);
                // Arguments are positional and must stay in the order of the DriverSettingsEntity
                // constructor.
                return new DriverSettingsEntity(lightIndicator, themeKey, currentTimeMillis, notificationSound, NotificationMode.getValueMap().get(lowerModeName), vibration, robotRequiredOff, robotHomeOff, preordersOff, demandMapOff, driverCabinetOff, autoJumpToNavigator, floatingButtonEnabled, cityNavigatorOn, navigator, speedExcess);
            // Handles type 26, set only by the AccountSetupUseCase constructor, and any code not
            // matched above.
            default:
                AccountSetupUseCase accountSetupUseCase = (AccountSetupUseCase) this.target;
                Intrinsics.checkNotNullParameter(accountSetupUseCase, "this$0");
                boolean authorized = accountSetupUseCase.accountStore.hasStoredAccount();
                boolean hasAccount = accountSetupUseCase.accountStore.getAccount() != null;
                Completable accountCompletable;
                // Loads the account only when one is stored but none is held in memory; otherwise
                // i_2.a is used unchanged.
                if (authorized && !hasAccount) {
                    accountCompletable = new CompletableFromSingle<>(accountSetupUseCase.accountStore.loadAccount());
                } else {
                    accountCompletable = i_2.a;
                }
                ConfigSource configSource = accountSetupUseCase.configSource;
                // The config source is refreshed only when not ready, and that result is combined
                // with the account completable through k().
                return (!configSource.ready ? configSource.refresh() : i_2.a).k(accountCompletable);
        }
    }

    /**
     * Task 0 calls load() on the app's required-data provider (a Single, for yj.b_2 kind 0).
     */
    public DispatchCallable(AppRequiredDataProvider app2) {
        this.type = 0;
        this.target = app2;
    }

    /**
     * Type 1 reads this ConfigFile's cached JSON when called.
     */
    public DispatchCallable(ConfigFile configFile) {
        this.type = 1;
        this.target = configFile;
    }
}
