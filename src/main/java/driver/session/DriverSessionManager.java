/*
 * Keeps the driver's session in memory and in storage: the auth token, the device id and the last
 * accepted initial-data response, held in driverInfo and mirrored into authStorage preferences,
 * appSettings and Tracker. Initial data comes through createDriverInitialDataRequest from three
 * sources: a one-shot refresh, a repeating timer and the account stream.
 * handleDriverInitialDataResponse checks success, maps the robot type into statusEmitter, saves
 * through saveDriverInitialData, may restart the new-mail poll and broadcasts to the
 * DriverDataListener list. Blocked-flag changes, from the constructor's subscription or from
 * setBlocked, trigger a reload when they disagree with the known status. clearSession resets the
 * token, ids, status and robot state.
 */
package driver.session;

import android.content.Context;
import android.text.TextUtils;

import app.api.driver.DriverApi;
import app.api.model.RegistrationIds;
import app.common.ValueSetter;
import app.data.FlagWriter;
import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInfoData;
import app.driver.profile2.DriverInitialData;
import app.driver.profile2.DriverProfile;
import app.driver.profile2.ProfileCar;
import app.events.DriverNotifier;
import app.factory2.DriverSettings;
import app.factory2.GeneralSettings;
import app.order.flow.ItemConsumer;
import app.order.flow.StateConsumer;
import app.prefs.KeyValueStorage;
import app.repository.RepositoryHolder;
import app.retry.RetryPoliciesKt;
import app.rx.functions.SwitchFunction;
import app.state.UiStateStore;
import app.util3.AppUtils;
import analytics4.Tracker;
import analytics.event.AnalyticsScreenOpenEvent;
import kotlin.text.StringsKt;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import schedulers.SchedulerProvider;
import lj.w_2;
import logging.Logger2;
import app.blocking4.BlockingFlagSource;
import xj.i0_2;
import balance.BalanceProblemsHelper;
import app.lifecycle2.BasePresenter;
import route.RouteMapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import ru.zennomex.driver.api.data.DriverInfo;
import ru.zennomex.driver.api.data.register.RegisterTypeExtKt;
import ru.zennomex.driver.type.ResponseType;
import ru.zennomex.driver.type.RobotType;

/**
 * Класс отвечает за управление данными о водителе
 */
public class DriverSessionManager extends BasePresenter implements RouteMapper {

    /**
     * Receives SourcedRobot values tagged GET_DRIVER_INITIAL_DATA: the mapped robot type after a
     * good response, and OFFLINE from clearSession.
     */
    public final app.pipeline2.ItemHandler statusEmitter;
    /**
     * In-memory session holding the auth token, the device id and the last accepted
     * DriverInitialData. getDriverData, getDriverInitialData and getDriverStatus all read from it.
     */
    public ru.zennomex.driver.api.data.DriverInfo driverInfo;
    /**
     * Gets the DriverInfoData of each saved response, which may be null, and gets null from
     * clearSession.
     */
    public final ItemConsumer driverInfoRepository;
    public final SchedulerProvider schedulers;
    public final nj.a_2 disposables;
    /**
     * Handle of the new-mail poll built by pollDriverInitialData. It is replaced by
     * startRegistrationPolling and by the poll's own error handler, and it is not part of
     * disposables.
     */
    public nj.b_2 robotDisposable;
    /**
     * Handle of the one-shot request from refreshDriverInitialData. refreshIfMissing starts
     * another request only when AppUtils.isDisposed reports this one finished.
     */
    public nj.b_2 initialDataDisposable;
    /**
     * Handle of the timer chain. It is also added to disposables, so disposeRequests reaches it
     * through disposables.f.
     */
    public nj.b_2 timerDisposable;
    public final DriverSettings authStorage;
    public final dagger.Lazy<DriverNotifier> driverInitialDataProvider;
    public final analytics4.Tracker analytics;
    public final StateConsumer driverStatusRepository;
    public final Context context;
    public final Gson gson;
    /**
     * Fan-out target for every broadcast. Listeners are registered by adding them to its public
     * list.
     */
    public final ListenerBroadcaster listeners = new ListenerBroadcaster();
    public final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    public final ValueSetter<String> phoneLiveData;
    public final RepositoryHolder settingsStore;
    public final UiStateStore stateStore;
    public final FlagWriter flagWriter;
    /**
     * Gets onChanged(count) whenever a polled mail count differs from the stored new_email_count.
     */
    public final BalanceProblemsHelper obneVo;
    public final app.settings.AppSettings appSettings;
    public final DriverApi driverInitialDataApi;
    public List<DriverProfile> pendingInfoList;
    public List<ProfileCar> pendingDataList;
    public final GeneralSettings deviceInfo;
    /**
     * Cleared by saveDriverInitialData on the first response that carries driver info.
     */
    public boolean dataPending;
    /**
     * Cleared by saveDriverInitialData on the first response that carries driver info, just as
     * dataPending is.
     */
    public boolean infoPending;
    /**
     * Gate for the timer. While it is true a tick may start a request; it turns false when a tick
     * passes, and back to true when a response or an error arrives. It starts true so the first
     * tick can pass.
     */
    public boolean shouldRefresh = true;
    /**
     * Counts server errors seen by the timer chain. Each response that reaches the chain resets it
     * to 0.
     */
    public int retryCount = 0;

    /**
     * Конструктор
     *
     * @param analytics - аналитика
     * @param context - контекст
     * @param gson - парсер json
     */
    public DriverSessionManager(dagger.Lazy<DriverNotifier> driverInitialDataProvider,
                                SchedulerProvider schedulers,
                                analytics4.Tracker analytics,
                                DriverSettings authStorage,
                                Context context,
                                ItemConsumer driverInfoRepository,
                                Gson gson,
                                ValueSetter<String> phoneLiveData,
                                StateConsumer driverStatusRepository,
                                app.pipeline2.ItemHandler statusEmitter,
                                BalanceProblemsHelper obneVo,
                                UiStateStore stateStore,
                                FlagWriter flagWriter,
                                RepositoryHolder settingsStore,
                                app.settings.AppSettings appSettings,
                                BlockingFlagSource paymentUseCaseAdapter, DriverApi driverInitialDataApi, GeneralSettings deviceInfo, account.AccountRepository accountRepository) {
        this.driverInfoRepository = driverInfoRepository;
        this.schedulers = schedulers;
        disposables = new nj.a_2();
        this.authStorage = authStorage;
        // driverInfo starts from the stored token and the stored device_id; device_id defaults to
        // "" when absent. This lets getDeviceId answer before any response has arrived.
        driverInfo = new DriverInfo();
        driverInfo.setAuthToken(authStorage.getAuthToken());
        driverInfo.setDeviceId(((KeyValueStorage) authStorage.preferences).resolve("device_id", ""));
        this.driverInitialDataProvider = driverInitialDataProvider;
        this.analytics = analytics;
        this.context = context;
        this.gson = gson;
        this.phoneLiveData = phoneLiveData;
        this.driverStatusRepository = driverStatusRepository;
        this.statusEmitter = statusEmitter;
        this.settingsStore = settingsStore;
        this.stateStore = stateStore;
        this.flagWriter = flagWriter;
        this.obneVo = obneVo;
        this.appSettings = appSettings;
        this.driverInitialDataApi = driverInitialDataApi;
        this.deviceInfo = deviceInfo;
        // Blocked-flag subscription. Each value is delivered on the main-thread scheduler to
        // onBlockedChanged, errors are wrapped and passed to t11.a_2.a.e, and the chain uses
        // RetryPoliciesKt.defaultRetryWithCalculator.
        lj.o_2.of(paymentUseCaseAdapter.invoke())
            .W(schedulers.mainThread())
            .u()
            .z(blocked -> onBlockedChanged((Boolean) blocked), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, error -> t11.a_2.a.e(new Exception((Throwable) error)), qj.a_2.c, qj.a_2.c)
            .d0(RetryPoliciesKt.defaultRetryWithCalculator())
            .j0();
        // The account stream is read on the io scheduler and delivered on the main scheduler. Each
        // present ProfileState's current profile data goes through the same
        // handleDriverInitialDataResponse path as network responses, with refreshPages false.
        lj.o_2.of(accountRepository.observeAccount())
            .m0(schedulers.io())
            .W(schedulers.mainThread())
            .k0(
                value -> {
                    Object state = ((app.common.Optional) value).value;
                    // An empty Optional, meaning no account state yet, is skipped and leaves the
                    // session unchanged.
                    if (state != null) {
                        handleDriverInitialDataResponse(((app.profile.model.ProfileState) state).getCurrentProfileData(), false);
                    }
                },
                error -> Logger2.appLogger.error(new Exception(error)),
                qj.a_2.c,
                qj.a_2.d);
    }

    /**
     * Диспосабле для таймера и даты
     */
    public void disposeRequests() {
        // b is called on a handle only when AppUtils.isDisposed reports it not finished. The same
        // check is applied to initialDataDisposable below.
        if (!AppUtils.isDisposed(robotDisposable)) {
            robotDisposable.b();
        }

        if (!AppUtils.isDisposed(initialDataDisposable)) {
            initialDataDisposable.b();
        }

        // The composite holds only the timer chain in the shown code. The mail poll and the
        // one-shot request are kept outside it, which is why they are checked separately above.
        disposables.f();
    }

    /**
     * Создаем диспосабле для получения информации о водителе
     *
     * @param refreshPages - индикатор перезагрузки данных
     */
    public void refreshDriverInitialData(boolean refreshPages) {
        // Each call overwrites initialDataDisposable, so refreshIfMissing always checks the newest
        // request. A failed request is only passed to t11.a_2.a.e and is not retried here.
        kotlinx.coroutines.a_2.f(initialDataDisposable);
        t11.a_2.a.i(":: getDriverInitialDataDisposable : refreshPages : %b", refreshPages);
        // The response is observed on the UI scheduler. refreshPages is passed unchanged to the
        // success handler.
        initialDataDisposable = createDriverInitialDataRequest()
            .r(schedulers.mainThread())
            .x(
                data -> handleDriverInitialDataResponse(data, refreshPages),
                error -> t11.a_2.a.e(new Exception((Throwable) error))
            );
    }

    @Override
    public boolean isWorking() {
        DriverInfoData driverInfoData = getDriverData();
        // Missing initial data or missing driver info counts as not working.
        if (driverInfoData == null) return false;
        return driverInfoData.isWorking();
    }

    public String getAuthToken() {
        // The token is read from storage on every call. A non-empty value is returned without
        // touching driverInfo. Only an empty or null value is copied into driverInfo and returned
        // as it is, for example "" gives "".
        String authToken = authStorage.getAuthToken();
        if (!TextUtils.isEmpty(authToken)) {
            return authToken;
        }

        driverInfo.setAuthToken(authToken);
        t11.a_2.a.i(":: authToken : %s", authToken);
        return authToken;
    }

    /**
     * Получаем id банка
     *
     * @return id банка в строковом представлении
     */
    public String getBankId() {
        DriverInfoData driverInfoData = getDriverData();
        // The bank id from the response wins. Otherwise the stored bank_id is used, with "" as the
        // default; saveDriverInitialData writes it whenever a response carries a non-empty id.
        if (driverInfoData != null && !TextUtils.isEmpty(driverInfoData.getBankId())) {
            return driverInfoData.getBankId();
        } else {
            return ((KeyValueStorage) authStorage.preferences).resolve("bank_id", "");
        }
    }

    public void clearSession() {
        // The request handles go through disposeRequests before the state is reset. The token is
        // cleared through setAuthToken, so memory, preferences and FuelSdk all receive "". The
        // status becomes EMPTY, updatedAt becomes 0 and the robot state goes OFFLINE.
        disposeRequests();
        driverInfoRepository.consumeItem(null);
        driverInfo.setGetDriverInitialData(null);
        setAuthToken("");
        driverInfo.setDeviceId("");
        authStorage.setDriverId(null);
        authStorage.setDriverStatus(ActiveOrderData.EMPTY);
        authStorage.setUpdatedAt(0L);
        phoneLiveData.setValue("");
        statusEmitter.handle(
            new SourcedRobot(
                RobotType2.OFFLINE,
                RobotChangeSource.GET_DRIVER_INITIAL_DATA
            )
        );
    }

    public String getDeviceId() {
        return driverInfo.getDeviceId();
    }

    public DriverInfoData getDriverData() {
        t11.a_2.a.a("driverInfo = %s", driverInfo);
        final DriverInfo driver = this.driverInfo;
        // Returns null at either level: when there is no session, or when there is no stored
        // response.
        if (driver == null)
            return null;
        t11.a_2.a.a("driverInfo.getGetDriverInitialData() = %s", driver.getGetDriverInitialData());
        if (driver.getGetDriverInitialData() == null)
            return null;
        return driver.getGetDriverInitialData().getDriverInfo();
    }

    public DriverInitialData getDriverInitialData() {
        return driverInfo != null ? driverInfo.getGetDriverInitialData() : null;
    }

    public final w_2<DriverInitialData> createDriverInitialDataRequest() {
        // RegistrationIds are built from the current registration and installation ids on every
        // call. Repeated timer requests therefore pick up a registration id that has changed in
        // the meantime.
        final String registrationId = deviceInfo.getRegistrationId();
        RegistrationIds registrationIds = new RegistrationIds(registrationId, deviceInfo.getInstallationId());
        return w_2.of(driverInitialDataApi.getDriverInitialData(registrationIds));
    }

    public final nj.b_2 pollDriverInitialData(int interval) {
        // Each value produced through PollingCallback is handled as a new-mail count by
        // onNewMailCount. The 60-second argument is fixed; only the first argument comes from the
        // caller.
        final PollingCallback pollingCallback = new PollingCallback(this, 0);

        return app.retry.RetryTimer.retryWithDelay(
            interval,
            60L,
            TimeUnit.SECONDS,
            schedulers.computation(),
            -1L,
            pollingCallback
        )
            .m0(schedulers.io())
            .k0(
                count -> onNewMailCount((Integer) count),
                error -> {
                    t11.a_2.a.e(new Exception((Throwable) error));
                    // After an error a new poll with interval 60 is built and stored in
                    // robotDisposable, unless robotDisposable.e() returns true.
                    if (!robotDisposable.e()) {
                        robotDisposable = pollDriverInitialData(60);
                    }
                },
                qj.a_2.c,
                qj.a_2.d
            );
    }

    public ActiveOrderData getDriverStatus() {
        DriverInitialData driverInitialData = getDriverInitialData();
        // Before any response, including after clearSession, the stored status is used, which
        // clearSession sets to EMPTY. A stored response whose status is null gives null here even
        // when a stored status exists.
        return driverInitialData != null ? driverInitialData.getStatus() : authStorage.getDriverStatus();
    }

    /**
     * Called by refreshDriverInitialData, by the account stream and by onTimerDriverInitialData
     * when the status becomes DRIVER.
     */
    public final void handleDriverInitialDataResponse(DriverInitialData driverInitialData, boolean refreshPages) {
        // Success needs both the response handler's error check and success == 1.
        if (responseManager.handleErrorResponse(driverInitialData, responseManager.toastConsumer) && driverInitialData.getSuccess() == 1) {
            // The previous response is read before saveDriverInitialData replaces it, so the
            // transition check compares the old response with the new one.
            DriverInitialData prevData = getDriverInitialData();
            // Example: the previous status is ANKETA and the new one is DRIVER, so screen event 6
            // is tracked and the driver id becomes the analytics user id. With no previous
            // response, no event is sent.
            boolean isRegistered = prevData != null && prevData.getStatus() == ActiveOrderData.ANKETA && driverInitialData.getStatus() == ActiveOrderData.DRIVER;
            if (isRegistered) {
                analytics.track(new AnalyticsScreenOpenEvent(6));
                DriverInfoData registeredDriver = driverInitialData.getDriverInfo();
                if (registeredDriver != null) {
                    analytics.setUserId(registeredDriver.getId());
                }
            }
            // A null status does not overwrite the stored one here. saveDriverInitialData below
            // writes the status again without this check.
            if (driverInitialData.getStatus() != null) {
                ActiveOrderData status = driverInitialData.getStatus();
                authStorage.setDriverStatus(status);
            }

            DriverInfoData driverInfoData = driverInitialData.getDriverInfo();

            if (driverInfoData != null) {
                // Flags are written before the robot type is mapped, and only when driver info is
                // present.
                flagWriter.setFlag(driverInfoData.getFlags());
                // A robot type that RobotType.fromString cannot read gives null, and then nothing
                // is emitted.
                RobotType type = RobotType.fromString(gson, driverInfoData.getRobotType());
                if (type != null) {
                    t11.a_2.a.i("::** : RobotType");
                    RobotType2 robot;
                    // Each handled RobotType maps to one RobotType2, for example ROBOT_QUEUE maps
                    // to PORT_QUEUE. Any other constant throws NoWhenBranchMatchedException before
                    // the data is saved.
                    switch (type) {
                        case ROBOT_REQUIRED:
                            robot = RobotType2.REQUIRED;
                            break;
                        case ROBOT_OFF:
                            robot = RobotType2.OFF;
                            break;
                        case ROBOT_OFFLINE:
                            robot = RobotType2.OFFLINE;
                            break;
                        case ROBOT_QUEUE:
                            robot = RobotType2.PORT_QUEUE;
                            break;
                        case ROBOT_HOME:
                            robot = RobotType2.HOME;
                            break;
                        case ROBOT_ALMOST_FINISHING:
                            robot = RobotType2.ALMOST_FINISHING;
                            break;
                        case ROBOT_DESTINATION:
                            robot = RobotType2.DESTINATION;
                            break;
                        case ROBOT_HOT_ORDERS:
                            robot = RobotType2.HOT_ORDERS;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    statusEmitter.handle(new SourcedRobot(
                        robot,
                        RobotChangeSource.GET_DRIVER_INITIAL_DATA
                    ));
                }
            }

            // The save comes first so that listeners and getters see the new data.
            // startRegistrationPolling reads authStorage.getDriverStatus, which
            // saveDriverInitialData has just written.
            saveDriverInitialData(driverInitialData);
            startRegistrationPolling(0);
            // Listeners always get the initial data before the driver info, and the driver info
            // may be null.
            listeners.updateDriverInitialData(driverInitialData);
            listeners.updateDriverInfoData(driverInfoData);

            t11.a_2.a.i("activity 2 : %s", stateStore.getState().getCurrentActivity());
        } else {
            // On failure the stored state is untouched. Listeners still receive the rejected data,
            // but only through updateDriverInitialData, and its JSON goes to the Crashlytics log.
            listeners.updateDriverInitialData(driverInitialData);
            crashlytics.log("JSON from getDriverInitialData response: \n" + gson.toJson(driverInitialData));
            Exception exception = new Exception("Error in getDriverInitialData response");
            Throwable loggedException = new Exception(exception);
            t11.a_2.a.e(loggedException);
        }
    }

    public boolean hasAuthToken() {
        // A whitespace-only token counts as missing here, although getAuthToken returns it because
        // it is not empty. For example, " " is returned by getAuthToken but hasAuthToken gives
        // false.
        return !StringsKt.isBlank(getAuthToken());
    }

    /** The driver screen's sync source (MainScreenPresenter): the session itself, once. */
    public io.reactivex.Observable<DriverSessionManager> load() {
        return io.reactivex.Observable.just(this);
    }

    public void refreshIfMissing() {
        DriverInfo driver = this.driverInfo;
        // A refresh starts only when no response is stored and the last one-shot request has
        // finished. Unlike the getters, this method does not check driverInfo for null.
        if (driver.getGetDriverInitialData() == null && AppUtils.isDisposed(initialDataDisposable)) {
            refreshDriverInitialData(false);
        }
    }

    /**
     * Keeps the in-memory token, the stored auth_token and the fuel SDK's token in step. clearSession passes "".
     */
    public void setAuthToken(String authToken) {
        driverInfo.setAuthToken(authToken);
        ((KeyValueStorage) authStorage.preferences).putString("auth_token", authToken);
        app.network4.FuelSdk.INSTANCE.setAuthToken(authToken);
    }

    public void saveDriverInitialData(DriverInitialData driverInitialData) {
        // Callers pass a response that has already passed the success check. When driver info is
        // missing, only the repository, driverInfo and the stored status are updated.
        DriverInfoData driver = driverInitialData.getDriverInfo();
        String citySupportPhone;
        String driverPhone;

        if (driver != null) {
            // Tracker is flagged blocked only for BLOCKED and allowed only for DRIVER. For
            // example, ANKETA gives false for both.
            boolean isBlocked = driverInitialData.getStatus() == ActiveOrderData.BLOCKED;
            Tracker.Companion.setBlocked(isBlocked);
            boolean allowed = driverInitialData.getStatus() == ActiveOrderData.DRIVER;
            Tracker.Companion.setAllowed(allowed);
            DriverInfoData driverInitInfo = driverInitialData.getDriverInfo();
            String initialDriverId = driverInitInfo != null ? driverInitInfo.getId() : null;
            // driverInitInfo is the same object as driver, so only the id can be null at this
            // point.
            if (initialDriverId != null) {
                // The allowed flag is stored only when the response carries a driver id.
                appSettings.setDriverAllowed(initialDriverId, allowed);
            }
            analytics.setEnabled(true);
            if (driver != null) {
                // Each pending flag is cleared by the first response that carries driver info.
                if (dataPending) {
                    boolean isActualCity = Objects.equals(driver.getCitySupportPhone(), appSettings.getCitySupportPhone());
                    boolean isActualLevel = Objects.equals(driver.getId(), appSettings.getDriverId());
                    int requestLength = (pendingDataList != null) ? pendingDataList.size() : 0;
                    dataPending = false;
                }
                if (infoPending) {
                    boolean isActualCity = Objects.equals(driver.getCitySupportPhone(), appSettings.getCitySupportPhone());
                    boolean isActualLevel = Objects.equals(driver.getId(), appSettings.getDriverId());
                    int requestLength = (pendingInfoList != null) ? pendingInfoList.size() : 0;
                    infoPending = false;
                }
            }
            String phone = driver.getPhone();
            // A null phone is published as "" so observers never receive null.
            phoneLiveData.setValue(phone == null ? "" : phone);
            String id = driver.getId();
            // The id, which may be null, is written to authStorage, analytics and appSettings.
            authStorage.setDriverId(id);
            analytics.setUserId(id);
            appSettings.setDriverId(id);
        }

        // The repository receives driver even when it is null, so a response without driver info
        // clears it there.
        driverInfoRepository.consumeItem(driver);

        final DriverInfo driverInfo = this.driverInfo;
        // From here on getDriverData, getDriverInitialData and getDriverStatus read this response.
        driverInfo.setGetDriverInitialData(driverInitialData);

        DriverSettings authStorage = this.authStorage;
        if (driver != null) {
            // Locality, support phone, phone and bank id are written only when non-empty. An empty
            // value keeps the previously stored one.
            if (!TextUtils.isEmpty(driver.getLocalityId())) {
                Tracker.localityId = driver.getLocalityId();
                ((KeyValueStorage) authStorage.preferences).putString("id_locality", driver.getLocalityId());
            }
            if (!TextUtils.isEmpty(citySupportPhone = driver.getCitySupportPhone())) {
                t11.a_2.a.a("citySupportPhone: %s", citySupportPhone);
                ((KeyValueStorage) authStorage.preferences).putString("driver_city_support_phone", citySupportPhone);
            }
            if (!TextUtils.isEmpty(driverPhone = driver.getPhone())) {
                t11.a_2.a.a("driverPhone: %s", driverPhone);
                ((KeyValueStorage) authStorage.preferences).putString("driver_phone", driverPhone);
            }

            t11.a_2.a.i(":: loginData.getUrlsCache : %d, driver.getUrlsCache : %d",
                driver.getUrlsCacheVersion(),
                ((KeyValueStorage) authStorage.preferences).getInt("urls_cache_version", 0));
            // The comparison reads the stored version before it is overwritten. Example: stored 3
            // and response 4 gives urls_changed true and stores 4; the next response with 4 gives
            // false.
            boolean urlsChanged = driver.getUrlsCacheVersion() != ((KeyValueStorage) authStorage.preferences).getInt("urls_cache_version", 0);
            ((KeyValueStorage) authStorage.preferences).putBoolean("urls_changed", urlsChanged);
            ((KeyValueStorage) authStorage.preferences).putInt("urls_cache_version", driver.getUrlsCacheVersion());
            if (!TextUtils.isEmpty(driver.getBankId())) {
                ((KeyValueStorage) authStorage.preferences).putString("bank_id", driver.getBankId());
            }
        }

        // Written without a null check, so a response with a null status also replaces the stored
        // status.
        authStorage.setDriverStatus(driverInitialData.getStatus());
    }

    public final void scheduleDriverInitialDataTimerSafe(int interval) {
        nj.b_2 existing = timerDisposable;
        nj.a_2 disposables = this.disposables;
        // A previous timer handle whose e() returns false is passed to disposables.d before a new
        // chain replaces timerDisposable.
        if (disposables != null && existing != null && !existing.e()) {
            disposables.d(existing);
        }

        t11.a_2.a.i(":: getDriverInitialDataWithTimerDisposable");
        lj.o_2 observable = AppUtils.intervalSeconds(interval, 10L);

        // The chain goes tick, shouldRefresh gate, SwitchFunction step, request, server-error
        // count, count reset, main-thread scheduler, onTimerDriverInitialData. While one request
        // is in flight, shouldRefresh stays false and later ticks are dropped.
        timerDisposable = observable.W(schedulers.io())
            .A(disposable -> shouldRefresh = true)
            // A tick passes only while no request is running; the flag is read fresh each time.
            .C(tick -> AppUtils.logSenderIsIdle(shouldRefresh, ResponseType.GET_DRIVER_INITIAL_DATA))
            .z(
                tick -> shouldRefresh = false,
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c)
            .F(new i0_2<>(new SwitchFunction(this)), false, Integer.MAX_VALUE)
            // The tick's value is ignored.
            .J(tick -> createDriverInitialDataRequest().toObservable())
            .z(
                qj.a_2.d,
                error -> {
                    // Only errors that NetworkErrors.isServerError accepts increase the count;
                    // other errors leave it unchanged.
                    if (app.network.errors2.NetworkErrors.isServerError((Throwable) error)) retryCount++;
                },
                qj.a_2.c,
                qj.a_2.c
            )
            .z(
                data -> retryCount = 0,
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            )
            .W(schedulers.mainThread())
            .k0(
                data -> onTimerDriverInitialData((DriverInitialData) data),
                error -> {
                    // The refresh flag is set and a retry is scheduled after every failure here.
                    shouldRefresh = true;
                    t11.a_2.a.e(new Exception((Throwable) error));
                    // An error rebuilds the whole timer with interval 10, whatever interval the
                    // failed chain was started with.
                    scheduleDriverInitialDataTimerSafe(10);
                },
                qj.a_2.c,
                qj.a_2.d
            );

        // The new chain is added to the composite so that disposeRequests reaches it.
        this.disposables.c(timerDisposable);
    }

    /**
     * A blocked state that a screen learns itself (the main screen's failed QR result), handled as
     * the payment flag's changes are.
     */
    public void setBlocked(boolean isBlocked) {
        onBlockedChanged(isBlocked);
    }

    /** A blocked-state change reloads the initial data when it differs from the known status. */
    private void onBlockedChanged(Boolean isBlocked) {
        t11.a_2.a.a("isBlocked: %b", isBlocked);
        // Nothing happens without a non-blank token, so a cleared session ignores blocked-flag
        // changes.
        if (!StringsKt.isBlank(getAuthToken())) {
            // A null status compares unequal to any Boolean, so an unknown status always reloads.
            ActiveOrderData status = getDriverStatus();
            // Example: isBlocked is true and the status is DRIVER, so false differs from true and
            // a reload starts. With status BLOCKED the values are equal and no reload starts.
            if (!isBlocked.equals(status != null ? Boolean.valueOf(status == ActiveOrderData.BLOCKED) : null)) {
                refreshDriverInitialData(false);
            }
        }
    }

    /** The timer's initial data: entering DRIVER is handled in full, an existing DRIVER only stored. */
    private void onTimerDriverInitialData(DriverInitialData data) {
        // The gate is reopened first, so the next tick can send a request even if handling this
        // data throws.
        shouldRefresh = true;
        t11.a_2.a.i("handleDriverInitialDataWithTimer driverInitialData : %s", data);
        if (responseManager.handleErrorResponse(data, responseManager.toastConsumer) && data.getSuccess() == 1) {
            ActiveOrderData newStatus = data.getStatus();
            ActiveOrderData driverStatus = ActiveOrderData.DRIVER;
            // Example: the stored status is ANKETA and the new one is DRIVER, so the full handler
            // runs with analytics, robot mapping and the poll restart. When both are DRIVER and a
            // driver id is stored, the data is only saved and broadcast. A new status other than
            // DRIVER saves nothing.
            if (getDriverStatus() != driverStatus && newStatus == driverStatus) {
                handleDriverInitialDataResponse(data, false);
            } else if (newStatus == driverStatus) {
                DriverInfoData profile = getDriverData();
                if (profile != null && !TextUtils.isEmpty(profile.getId())) {
                    saveDriverInitialData(data);
                    listeners.updateDriverInitialData(data);
                    listeners.updateDriverInfoData(data.getDriverInfo());
                }
            }
        } else {
            // Unlike the failure branch of handleDriverInitialDataResponse, a rejected timer
            // response is not broadcast to listeners.
            crashlytics.log("JSON from getDriverInitialData response: \n" + gson.toJson(data));
            t11.a_2.a.e(new Exception(new Exception("Error in getDriverInitialData response")));
        }
    }

    /**
     * The polled new-mail count: a change goes to the listener, growth also posts a notification;
     * the count is stored either way.
     */
    private void onNewMailCount(Integer count) {
        KeyValueStorage preferences = (KeyValueStorage) authStorage.preferences;
        // The stored count defaults to 0. Example: stored 2 and count 3 gives onChanged plus a
        // notification; count 1 gives onChanged only; count 2 gives neither. The count is stored
        // in every case.
        if (count.intValue() != preferences.getInt("new_email_count", 0)) {
            obneVo.onChanged(count);
        }
        if (count.intValue() > preferences.getInt("new_email_count", 0)) {
            DriverNotifier notifier = driverInitialDataProvider.get();
            android.content.Intent intent = notifier.createStartIntent(context, bundle -> bundle.putBoolean("extra_new_message", true));
            int notificationId = androidx.camera.core.c0_2.Z(7);
            k3.m_2 builder = notifier.createBuilder(DriverNotifier.ChannelType.MESSAGES);
            builder.h(16, true);
            builder.g = intents.PendingIntentFactory.create(context, notificationId, intent, 134217728);
            builder.f(context.getString(ru.zennomex.driver.R.string.str_new_message));
            builder.e(context.getString(ru.zennomex.driver.R.string.app_name));
            builder.B.icon = ru.zennomex.driver.R.drawable.ic_notification;
            builder.i(notifier.loadAppIconBitmap(context));
            builder.k(notifier.getSoundUri());
            // The notification uses the same id that was given to the pending intent above.
            notifier.notificationManager.notify(notificationId, builder.b());
        }
        preferences.putInt("new_email_count", count.intValue());
    }

    /** Reads the new-mail count once now, as the poll does (a mail push arrived). */
    public void updateMail() {
        // A single read through PollingCallback on the io scheduler. It goes through
        // onNewMailCount, so the notification rules match the poll's.
        io.reactivex.Observable.wrap(new PollingCallback(this, 0).apply(0L)).subscribeOn(schedulers.io())
                .subscribe(count -> onNewMailCount(count), error -> t11.a_2.a.e(new Exception(error)));
    }

    /** Stores the unread mail count (0 once the mail push has been taken in). */
    public void setUnreadMailCount(int count) {
        ((KeyValueStorage) authStorage.preferences).putInt("new_email_count", count);
    }

    public void startRegistrationPolling(int interval) {
        // Polling restarts only when the stored status passes isRegistrationPassed. Otherwise any
        // existing poll keeps running untouched.
        if (RegisterTypeExtKt.isRegistrationPassed(authStorage.getDriverStatus())) {
            nj.b_2 existingDisposable = robotDisposable;
            if (existingDisposable != null) {
                // b is called on the previous handle before the field is replaced, so
                // robotDisposable holds only the newest poll.
                existingDisposable.b();
            }

            robotDisposable = pollDriverInitialData(interval);
        }
    }

    /**
     * Receivers of session data. After a good response they get the initial data before the driver
     * info; after a rejected one they get only the initial data.
     */
    public interface DriverDataListener {
        void updateDriverInitialData(DriverInitialData data);
        void updateDriverInfoData(DriverInfoData data);
    }

    /**
     * Forwards each callback to every registered listener in insertion order, on the thread that
     * broadcasts.
     */
    public static class ListenerBroadcaster implements DriverDataListener {

        /**
         * Public and mutable; registering and removing listeners means changing this list
         * directly.
         */
        public final List<DriverDataListener> listeners = new LinkedList<>();

        @Override
        public void updateDriverInitialData(DriverInitialData data) {
            for (DriverDataListener node : listeners) {
                node.updateDriverInitialData(data);
            }
        }

        @Override
        public void updateDriverInfoData(DriverInfoData data) {
            for (DriverDataListener node : listeners) {
                node.updateDriverInfoData(data);
            }
        }
    }
}
