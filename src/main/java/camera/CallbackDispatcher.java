/*
 * Routes values from many reactive streams and callbacks to thirty different owners through one
 * class. Each constructor records a kind number from 0 to 29 together with its target, and
 * d(Object) switches on that kind, casts the target and the incoming value to the types that
 * branch expects, and acts on the owner. Most branches push the value into a state holder, report
 * a failure, or start and stop work such as location updates, a chat subscription or a service.
 * Instances hold only their two final fields; all other state read or written lives on the
 * targets. A value of the wrong type for a branch fails with ClassCastException at its cast.
 */
package camera;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.v_2;

import app.DispatchRunnable;

import app.ui.map.ActiveOrderViewModel;
import app.callbacks4.PhotoUploadViewModel;

import analytics4.Event2;
import analytics4.Tracker;

import activity.BaseActivity;

import app.driver.view.BlockingScreenView;

import chat.TorsaNoUpdatedSubscribeAction;

import kotlin.collections.CollectionsKt;
import viewmodel.ChatBannerViewModel;

import model.AddressFormState;

import app.chat2.ChatMessagesLoader;

import chatupdates.ChatUpdateMapper;

import app.citylist.CityChoiceViewModel;

import app.common.Optional;

import appmode.AppWorkingMode;

import app.inject.ChatMapper;

import app.mapcontrols.DeliveryDemandViewModel;
import app.mapcontrols.DemandLevelUpdater;

import app.sampling.Demand;

import app.demandmap.DemandMapFragment;

import app.map.demand.DemandMapState;

import diagnostics.DiagnosticsCheckViewModel;

import documents.viewer.SignDocumentViewModel;

import app.errorlog.TaskRunnable;
import app.errorlog.ThrowableLogConsumer;

import documents.errors.ErrorHandler;

import app.fuel.FuelLogViewModel;

import gf.s0_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import io.reactivex.FlowableEmitter;
import lj.o_2;

import lk.e_2;

import location.LocationLiveData;

import app.inject2.LogParams;

import app.dialog.priority.MainScreenPresenter;

import app.listeners2.CompletionListener;
import app.listeners2.MapGpsPresenter;

import app.map.util.MapUtils;

import mapview.MapStateView;

import mk.g0_2;

import app.network.errors2.NetworkErrors;

import nj.b_2;

import oj.f_2;

import app.dashboard.ui.OrderDetailsState;
import app.dashboard.ui.OrderDetailsViewModel;

import app.driver.model.OrderPeriod;

import app.location3.LocationTracker;

import app.belrinex.BelriNexPositionsViewModel;

import app.analytics3.AnalyticsEvent;

import app.ui.click.DeeplinkAction;
import app.ui.click.PrizeDetailsFragment;

import app.lifecycle2.ProgressView2;

import dashboard.recentorders.RecentOrdersViewModel;
import dashboard.recentorders.RecentOrdersViewState;

import registration.camera.RegistrationCameraViewModel;

import registration.impl.ChatUpdatesSource;
import registration.impl.MessagesRepository;

import requisites.RequisitesModel;

import navigation.NavigationHost;
import navigation.NavigationStore;

import robot.state.FullRobotState;
import robot.state.RobotBelriNexInfo;

import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.driver.R;
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl;
import ru.zennomex.driver.screen.order.ow.OrderOnWayService;

import stories.page.ActionRunnable;

import app.rx.functions.SwitchFunction;

import driver.session.ResponseHandler;

import app.mapping3.ShowStoryStream;

import story.StoryContent;

import app.analytics5.EventSink;

import app.evlavo.TariffListLoader;

import app.window.Toast2;

import app.state.UiState;

import wk.j_2;

/* Shared consumer: the constructor used picks the target and which callback runs in d(). */
public final class CallbackDispatcher implements f_2 {

    /**
     * Selects the branch in d(). It is set once by the constructor to a value from 0 to 29, and 29
     * is served by the default branch.
     */
    public final int kind;

    /**
     * The owner that the branch acts on. It is typed Object so one field serves every constructor,
     * and each branch casts it back to the type its constructor accepted.
     */
    public final Object target;

    /**
     * Runs once per value. The branch is fixed for the lifetime of the instance, so one object
     * sends every value it receives to the same owner in the same way.
     */
    @Override
    public final void d(Object t) {
        // Only the kind 24 branch assigns unit. It stays null there when the presenter has no
        // view, and that null selects the onStop() path.
        Unit unit;
        unit = null;
        switch (this.kind) {
            case 0:
                PhotoUploadViewModel this$0 = (PhotoUploadViewModel) this.target;
                e_2 pair = (e_2) t;
                j_2.e(this$0, "this$0");
                // The first component of the pair is read as the new file URL and the second as
                // its hash.
                String fileUrl = (String) pair.a;
                String hash = (String) pair.b;
                j_2.d(fileUrl, "newFileUrl");
                j_2.d(hash, "hash");
                // The hash is stored under the CameraViewModel prefix first, and photoUrl receives
                // the URL only after that call returns.
                this$0.cameraPhotosHashHelper.storeWithPrefix(fileUrl, hash, "CameraViewModel");
                this$0.photoUrl.k(fileUrl);
                return;
            case 1:
                OrderDetailsViewModel this$02 = (OrderDetailsViewModel) this.target;
                Throwable error = (Throwable) t;
                j_2.e(this$02, "this$0");
                // The error is wrapped in a new Exception before it is passed on. The state is
                // then set to Idle whatever kind of error arrived.
                t11.a_2.a.e(new Exception(error));
                this$02.stateLiveData.setValue(OrderDetailsState.Idle.INSTANCE);
                return;
            case 2:
                RecentOrdersViewModel this$03 = (RecentOrdersViewModel) this.target;
                OrderPeriod it = (OrderPeriod) t;
                j_2.e(this$03, "this$0");
                v_2<RecentOrdersViewState> stateData = this$03.getState();
                j_2.d(it, "it");
                // Each emitted period replaces the state with a fresh Content wrapper around it.
                stateData.k(new RecentOrdersViewState.Content(it));
                return;
            case 3:
                DemandMapState this$04 = (DemandMapState) this.target;
                Chunked it2 = (Chunked) t;
                j_2.e(this$04, "this$0");
                j_2.d(it2, "it");
                Number version = it2.getVersion();
                j_2.d(version, "response.version");
                // intValue() narrows the Number to int, so a long or fractional version is cut
                // down; for example, 3.7 becomes 3.
                this$04.setLastResponseVersion(version.intValue());
                return;
            case 4:
                DemandMapFragment this$05 = (DemandMapFragment) this.target;
                Optional it3 = (Optional) t;
                int fragmentVersion = DemandMapFragment.DEFAULT_FLAGS;
                j_2.e(this$05, "this$0");
                MapStateView mapStateView = (MapStateView) it3.value;
                // The controller is assigned even when the Optional holds null, so an empty value
                // clears it. The marker click handler is attached only to a non-null view.
                this$05.setMapViewController(mapStateView);
                if (mapStateView != null) {
                    mapStateView.setMapClickHandler(this$05.getMarkerClickListener());
                }
                return;
            case 5:
                DiagnosticsCheckViewModel this$06 = (DiagnosticsCheckViewModel) this.target;
                Throwable throwable = (Throwable) t;
                j_2.e(this$06, "this$0");
                Object[] noArgs = new Object[0];
                // The failure is reported twice: once here with a fixed message, and once to the
                // support log with the throwable attached. Loading is switched off last, through
                // postValue, which may be called from a background thread.
                t11.a_2.a.f(throwable, "Can't check for issues", noArgs);
                EventSink eventSink = this$06.getSupportLog();
                LogParams logParams = new LogParams();
                j_2.d(throwable, "throwable");
                logParams.putThrowable(throwable);
                eventSink.logEvent(R.string.log_diagnostics_check_failed, logParams, null);
                this$06.getLoadingLiveData().postValue(Boolean.FALSE);
                return;
            case 6:
                SignDocumentViewModel this$07 = (SignDocumentViewModel) this.target;
                Throwable signError = (Throwable) t;
                j_2.e(this$07, "this$0");
                ErrorHandler errorHandler = this$07.errorHandler;
                j_2.d(signError, "error");
                // The error goes to errorHandler together with signingErrorAdapter first. Only
                // then is an event named DOCUMENT SIGN ERROR dispatched, with its params built
                // from that same name paired with the throwable.
                errorHandler.handleError(signError, this$07.signingErrorAdapter);
                Tracker tracker = this$07.analytics;
                Map params = g0_2.e0(new e_2<>("DOCUMENT SIGN ERROR", signError));
                tracker.dispatchEvent(new Event2("DOCUMENT SIGN ERROR", params, false));
                return;
            case 7:
                FuelLogViewModel this$08 = (FuelLogViewModel) this.target;
                Location location = (Location) t;
                j_2.e(this$08, "this$0");
                // A location that arrives before isReady() is true is dropped, not queued, so the
                // holder keeps its previous value.
                if (this$08.isReady()) {
                    this$08.getLocationLiveData().setValue(location);
                    return;
                }
                return;
            case 8:
                BelriNexPositionsViewModel this$09 = (BelriNexPositionsViewModel) this.target;
                FullRobotState fullRobotState = (FullRobotState) t;
                j_2.e(this$09, "this$0");
                MutableLiveData<RobotBelriNexInfo> belriNexState = this$09.getMutableState();
                RobotBelriNexInfo robotBelriNexInfo = fullRobotState.getBelriNex();
                // The comparison reads the stored value before it is replaced. The event is
                // tracked only when j_2.a returns false for the old and new values, while the
                // state is set in either case; swapping the two steps would compare the value with
                // itself.
                if (!j_2.a(belriNexState.getValue(), robotBelriNexInfo)) {
                    this$09.getAnalytics().track(new AnalyticsEvent(robotBelriNexInfo));
                }
                Unit unit3 = Unit.INSTANCE;
                belriNexState.setValue(robotBelriNexInfo);
                return;
            case 9:
                RegistrationCameraViewModel this$010 = (RegistrationCameraViewModel) this.target;
                Boolean it4 = (Boolean) t;
                j_2.e(this$010, "this$0");
                j_2.d(it4, "notAuthorized");
                // Only a true value acts. It logs a logout event with an empty parameter map, then
                // fires closeEvent and actionEvent with null, in that order. A false value is
                // ignored.
                if (it4.booleanValue()) {
                    this$010.analytics.analytics.logEvent("Reg - CameraScreen - Logout", new java.util.LinkedHashMap<>());
                    this$010.closeEvent.l(null);
                    this$010.actionEvent.l(null);
                    return;
                }
                return;
            case 10:
                CityChoiceViewModel this$011 = (CityChoiceViewModel) this.target;
                Boolean notAuthorized = (Boolean) t;
                j_2.e(this$011, "this$0");
                j_2.d(notAuthorized, "notAuthorized");
                // As in the camera branch, only true acts: it logs the city-screen logout event
                // and fires actions once with null.
                if (notAuthorized.booleanValue()) {
                    this$011.registrationCityAnalytics.analytics.logEvent("Reg - CityScreen - Logout", new java.util.LinkedHashMap<>());
                    this$011.actions.l(null);
                    return;
                }
                return;
            case 11:
                ChatBannerViewModel this$012 = (ChatBannerViewModel) this.target;
                // The emitted value is never read; each emission only triggers the state update
                // below.
                b_2 it5 = (b_2) t;
                j_2.e(this$012, "this$0");
                AddressFormState current = this$012.getAddressState();
                // copy keeps text, street, home, corp, flat and saveEnabled from the current state
                // and passes true as the last argument. The result is written both to the view
                // model's field and to its state holder, so the two hold the same object.
                AddressFormState newState = current.copy(current.getText(), current.getStreet(), current.getHome(),
                        current.getCorp(), current.getFlat(), current.getSaveEnabled(), true);
                this$012.setAddressState(newState);
                this$012.getState().setValue(newState);
                return;
            case 12:
                MessagesRepository this$013 = (MessagesRepository) this.target;
                Throwable it6 = (Throwable) t;
                j_2.e(this$013, "this$0");
                j_2.d(it6, "error");
                // The error is passed on wrapped in a new Exception. loadingSubject then receives
                // the result of NetworkErrors.isConnectionError, so any other failure sends false.
                t11.a_2.a.e(new Exception(it6));
                this$013.loadingSubject.f(NetworkErrors.isConnectionError(it6));
                return;
            case 13:
                ChatUpdatesSource this$014 = (ChatUpdatesSource) this.target;
                b_2 it7 = (b_2) t;
                j_2.e(this$014, "this$0");
                // An earlier handle from getDisposable() is passed to b() before setDisposable
                // stores the new one, so each emission leaves only the latest chain in the field.
                // On the first emission the handle is null and this step is skipped.
                b_2 disposable = this$014.getDisposable();
                if (disposable != null) {
                    disposable.b();
                }
                // The connection is filtered by a TorsaNoUpdatedSubscribeAction wrapped by s0_2.D,
                // then wrapped together with ChatUpdateMapper.
                o_2 connection = this$014.wsAppConnection.observeFiltered(s0_2.D(new TorsaNoUpdatedSubscribeAction()));
                ChatUpdateMapper mapper = ChatUpdateMapper.INSTANCE;
                Objects.requireNonNull(connection);
                // SwitchFunction is applied to the source itself. k0 is handed a dispatcher from
                // app.dashboard.ui, which is a different class with the same simple name, together
                // with genericErrorHandler.
                this$014.setDisposable(new xj.v_2<>(connection, mapper).R(new SwitchFunction(this$014)).k0(new app.dashboard.ui.CallbackDispatcher(this$014), ThrowableLogConsumer.genericErrorHandler, qj.a_2.c, qj.a_2.d));
                return;
            case 14:
                FlowableEmitter emitter = (FlowableEmitter) this.target;
                Throwable it8 = (Throwable) t;
                j_2.e(emitter, "$emitter");
                // Under RxJava, tryOnError delivers the error only if the emitter is not already
                // cancelled or terminated. Otherwise it returns false rather than routing the
                // error to the global handler.
                emitter.tryOnError(it8);
                return;
            case 15:
                ChatMessagesLoader this$015 = (ChatMessagesLoader) this.target;
                List it9 = (List) t;
                // The loader is locked so currentMessages is replaced and read as one step.
                // delayedMessages is updated only when the extracted list is non-empty; an empty
                // result keeps the current history.
                synchronized (this$015) {
                    this$015.setCurrentMessages(CollectionsKt.toMutableList(this$015.getLastRegistrationMessagesFromListUseCase.filterLastClientMessages(it9)));
                    j_2.j("lastMessages = ", this$015.getCurrentMessages());
                    if (!this$015.getCurrentMessages().isEmpty()) {
                        this$015.updateMessages(it9);
                        j_2.j("historyMessages = ", this$015.getDelayedMessages());
                    }
                }
                return;
            case 16:
                NavigationHost this$016 = (NavigationHost) this.target;
                RequisitesModel it10 = (RequisitesModel) t;
                j_2.e(this$016, "this$0");
                // The received model replaces the screen state as is.
                this$016.getScreenState().setValue(it10);
                return;
            case 17:
                NavigationStore this$017 = (NavigationStore) this.target;
                RequisitesModel it11 = (RequisitesModel) t;
                j_2.e(this$017, "this$0");
                j_2.d(it11, "it");
                // The save is chained with DispatchRunnable, the io and ui schedulers from
                // getSchedulers(), and TaskRunnable with exceptionHandler for failures. The
                // resulting handle is registered through addDisposable.
                this$017.addDisposable(this$017.getRequisitesUseCase().saveRequisites(it11).o(new DispatchRunnable(this$017)).C(this$017.getSchedulers().io()).w(this$017.getSchedulers().ui()).A(new TaskRunnable(this$017), ThrowableLogConsumer.exceptionHandler));
                return;
            case 18:
                PrizeDetailsFragment this$018 = (PrizeDetailsFragment) this.target;
                DeeplinkAction deeplinkAction = (DeeplinkAction) t;
                int prizeFragmentVersion = PrizeDetailsFragment.DEFAULT_INDEX;
                j_2.e(this$018, "this$0");
                // Only OpenDeeplink actions are handled; every other DeeplinkAction is ignored.
                if (deeplinkAction instanceof DeeplinkAction.OpenDeeplink) {
                    ChatMapper chatMapper = this$018.openDeeplinkRouter;
                    if (chatMapper == null) {
                        // If j_2.l returns, throw null raises a NullPointerException, so a missing
                        // router always ends this call with an exception.
                        j_2.l("openDeeplinkRouter");
                        throw null;
                    }
                    // requireContext() throws IllegalStateException when the fragment is not
                    // attached, so an action that arrives after detach fails here.
                    Context requireContext = this$018.requireContext();
                    j_2.d(requireContext, "requireContext()");
                    DeeplinkAction.OpenDeeplink openDeeplink = (DeeplinkAction.OpenDeeplink) deeplinkAction;
                    chatMapper.openDeeplink(requireContext, openDeeplink.getDeeplink(), openDeeplink.getDeeplinkFallback());
                    return;
                }
                return;
            case 19:
                ShowStoryStream this$019 = (ShowStoryStream) this.target;
                StoryContent it12 = (StoryContent) t;
                j_2.e(this$019, "this$0");
                // The story content itself is ignored; any emission, once shown, clears the
                // stored story (SettingsStore.resetSettings).
                this$019.observeShowStory.resetSettings();
                return;
            case 20:
                TariffListLoader this$020 = (TariffListLoader) this.target;
                List it13 = (List) t;
                j_2.e(this$020, "this$0");
                List list = this$020.tariffs;
                j_2.d(it13, "it");
                // The items are appended to the existing list, so a repeated emission adds to it
                // instead of replacing it; for example, two emissions of 3 tariffs leave 6
                // entries.
                list.addAll(it13);
                return;
            case 21:
                ActiveOrderViewModel this$021 = (ActiveOrderViewModel) this.target;
                String welcomeMessage = (String) t;
                j_2.e(this$021, "this$0");
                // The message is forwarded to the subject unchanged.
                this$021.getMessageSubject().k(welcomeMessage);
                return;
            case 22:
                MainScreenPresenter this$022 = (MainScreenPresenter) this.target;
                // The Disposable argument is not read. The progress indicator is hidden only while
                // a view is attached.
                io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) t;
                j_2.e(this$022, "this$0");
                BlockingScreenView view = this$022.view;
                if (view != null) {
                    view.hideProgress();
                    return;
                }
                return;
            case 23:
                LocationTracker this$023 = (LocationTracker) this.target;
                // The tracker's feed (app.offers.feed.LocationFeed) hands Kotlin pairs of the order id and the fix.
                kotlin.Pair pair2 = (kotlin.Pair) t;
                // Unlike most branches, a null tracker is rejected here with a
                // NullPointerException from requireNonNull.
                Objects.requireNonNull(this$023);
                String orderId = (String) pair2.getFirst();
                // When the order id changes, the stored fix, the remembered id and the started
                // flag are all reset. This lets a new order start its own service, measured from
                // its own first fix.
                if (!TextUtils.equals(orderId, this$023.lastAddress)) {
                    this$023.lastLocation = null;
                    this$023.lastAddress = orderId;
                    this$023.isActive = false;
                }
                Location newLocation = (Location) pair2.getSecond();
                Location firstLocation = this$023.lastLocation;
                // The first fix for an order only becomes the anchor and triggers nothing.
                if (firstLocation == null) {
                    this$023.lastLocation = newLocation;
                    return;
                }
                // distanceTo returns meters. This branch never moves lastLocation after setting
                // it, so each later fix is measured against the order's first fix.
                float distanceTo = firstLocation.distanceTo(newLocation);
                Object[] logArgs = {Float.valueOf(distanceTo)};
                t11.a_2.a_3 logger = t11.a_2.a;
                logger.i("distanceFromFirstLocationInMeter %f", logArgs);
                // The service is considered when the fix is at least 100 m from the anchor, or
                // failing that, when the speed against defaultLocation reaches 11 m/s. For
                // example, a fix 60 m from the anchor but 250 m from a valid defaultLocation taken
                // 20 s apart gives 12.5 m/s and passes. The same 250 m over 30 s gives about 8.3
                // and returns. With no valid defaultLocation, a fix under 100 m simply returns.
                if (!(distanceTo >= 100.0f)) {
                    if (MapUtils.isValidLocation(this$023.defaultLocation)) {
                        float distanceFromLast = this$023.defaultLocation.distanceTo(newLocation);
                        // getTime() is in milliseconds. The difference is divided by 1000 before
                        // abs, so long division truncates it; for example, 2999 ms becomes 2 s.
                        long timeSeconds = Math.abs((this$023.defaultLocation.getTime() - newLocation.getTime()) / 1000);
                        double speed = distanceFromLast / timeSeconds;
                        logger.i(":: speed %f : distanceFromLastLocationInMeter : %f, timeSeconds : %d", Double.valueOf(speed), Float.valueOf(distanceFromLast), Long.valueOf(timeSeconds));
                        if (!(speed >= 11.0d)) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // isActive stops a second start for the same order. From API 23 the overlay
                // permission must also be granted; without it nothing starts and isActive stays
                // false, so later fixes retry.
                if (!this$023.isActive && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this$023.context))) {
                    this$023.isActive = true;
                    Intent intent = new Intent(this$023.context, OrderOnWayService.class);
                    // The service receives the id of the order that triggered it.
                    intent.putExtra("ru.zennomex.driver.EXTRA_ORDER_ID", orderId);
                    this$023.context.startService(intent);
                    return;
                }
                return;
            case 24:
                MapGpsPresenter this$024 = (MapGpsPresenter) this.target;
                // The presenter combines the UI state and the working mode into Kotlin pairs.
                kotlin.Pair pair3 = (kotlin.Pair) t;
                j_2.e(this$024, "this$0");
                UiState uiState = (UiState) pair3.getFirst();
                AppWorkingMode connectionStatus = (AppWorkingMode) pair3.getSecond();
                // There are three cases. Without foreground permission, updates are stopped. With
                // permission and a BaseActivity in front, updates are started. Otherwise the app
                // working mode decides. locationUpdatesStarted makes each start and stop happen
                // only once per change, and prepareLocationUpdates always runs before
                // startLocationUpdates.
                if (!uiState.isForegroundLocationPermissionGranted) {
                    if (this$024.locationUpdatesStarted) {
                        this$024.locationProvider.stopLocationUpdates();
                        this$024.locationUpdatesStarted = false;
                    }
                } else if (uiState.getCurrentActivity() instanceof BaseActivity) {
                    if (!this$024.locationUpdatesStarted) {
                        this$024.locationProvider.prepareLocationUpdates();
                        this$024.locationProvider.startLocationUpdates();
                        this$024.locationUpdatesStarted = true;
                    }
                } else {
                    // online becomes 1 only for AppWorkingMode.ONLINE; every other mode takes the
                    // completion path below.
                    j_2.e(connectionStatus, "<this>");
                    int online = 0;
                    if (connectionStatus == AppWorkingMode.ONLINE) {
                        online = 1;
                    }
                    if (online != 0) {
                        if (!this$024.locationUpdatesStarted) {
                            this$024.locationProvider.prepareLocationUpdates();
                            this$024.locationProvider.startLocationUpdates();
                            this$024.locationUpdatesStarted = true;
                        }
                    } else {
                        // When a view is attached, only onCompleted() runs. Without a view, unit
                        // stays null and onStop() runs instead.
                        CompletionListener completionListener = this$024.view;
                        if (completionListener != null) {
                            completionListener.onCompleted();
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            this$024.onStop();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 25:
                ApplicationInfrastructureInitializerImpl this$025 = (ApplicationInfrastructureInitializerImpl) this.target;
                String deviceId = (String) t;
                j_2.e(this$025, "this$0");
                Object[] deviceIdArgs = {deviceId};
                t11.a_2.a.o("Device ID is [%s]", deviceIdArgs);
                // String.valueOf turns a null id into the text "null" rather than failing, and the
                // same text is written both as the user id and as the obsoleteDeviceId key.
                this$025.getCrashlytics().setUserId(String.valueOf(deviceId));
                this$025.getCrashlytics().setCustomKey("obsoleteDeviceId", String.valueOf(deviceId));
                return;
            case 26:
                ResponseHandler this$026 = (ResponseHandler) this.target;
                String it14 = (String) t;
                // The toast is built on the thread that runs d(). Only the ActionRunnable wrapping
                // it is posted to mainHandler.
                this$026.mainHandler.post(new ActionRunnable(Toast2.makeText(this$026.context, it14, 0)));
                return;
            case 27:
                ProgressView2 progressView2 = (ProgressView2) this.target;
                String message = (String) t;
                // This target may be null, in which case the message is dropped.
                if (progressView2 != null) {
                    progressView2.showMessage(message);
                    return;
                }
                return;
            case 28:
                ((LocationLiveData) this.target).k((Location) t);
                return;
            default:
                // Reached only by kind 29. That is the one value a constructor assigns that has no
                // case label of its own.
                DeliveryDemandViewModel this$027 = (DeliveryDemandViewModel) this.target;
                Demand it15 = (Demand) t;
                j_2.e(this$027, "this$0");
                this$027.updateState(new DemandLevelUpdater(it15));
                return;
        }
    }

    /**
     * Each constructor fixes one kind, so the static type of the argument chooses the branch. Each
     * kind from 0 to 29 is assigned by exactly one constructor.
     */
    public CallbackDispatcher(BelriNexPositionsViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(SignDocumentViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(DemandMapState target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(LocationTracker target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(PrizeDetailsFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(MapGpsPresenter target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(MessagesRepository target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(ChatUpdatesSource target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(NavigationHost target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(NavigationStore target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(TariffListLoader target) {
        this.kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(DemandMapFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(FlowableEmitter target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(DiagnosticsCheckViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(OrderDetailsViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(RegistrationCameraViewModel target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(LocationLiveData target) {
        this.kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(FuelLogViewModel target) {
        this.kind = 7;
        this.target = target;
    }

    public CallbackDispatcher(ChatMessagesLoader target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(ActiveOrderViewModel target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(ApplicationInfrastructureInitializerImpl target) {
        this.kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(DeliveryDemandViewModel target) {
        this.kind = 29;
        this.target = target;
    }

    public CallbackDispatcher(PhotoUploadViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(ResponseHandler target) {
        this.kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(MainScreenPresenter target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(ChatBannerViewModel target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(ShowStoryStream target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(CityChoiceViewModel target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(RecentOrdersViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(ProgressView2 target) {
        this.kind = 27;
        this.target = target;
    }
}
