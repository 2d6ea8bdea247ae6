/*
 * Runs one of thirty short RxJava callbacks from a single Consumer class, picked by the integer
 * kind that each constructor fixes along with two captured objects. Every constructor stores its
 * arguments in first and second, and accept() casts them back to that constructor's types before
 * acting on the emitted value. The callbacks cover socket teardown, sending subscriptions,
 * analytics on state changes, rebuilding the driver alert list, caching the time of the next auth
 * code, scheduling story screens and logging server errors. Some captured objects are mutable
 * holders, such as a ValueRef or an AtomicReference, so one instance can carry state from one
 * emission to the next. The kind values run from 0 to 29 with no repeats, and kind 29 falls
 * through to the default branch.
 */
package app.runtime.dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import activeorder.presentation.ContactViewModel;
import activeorder.presentation.DriverAlertsViewModel;
import activeorder.presentation.OrderViewModel;
import activeorder.presentation.PaidWaitingViewModel;
import activeorder.ui.ActiveOrderViewModel;
import analytics.event.LoadingStateEvent;
import app.analytics.event.RobotModeRequestedEvent;
import app.driver.profiles.ErrorActionType;
import app.driver.profile2.ApiData;
import api.response.DialogData;
import app.auth.model.AuthRequestCodeResponse;
import app.auth.model.DriverPhone;
import app.analytics3.AnalyticsEvent2;
import carchoicestore.RenvoTorStore;
import app.changestatus.CancelOrderAvailabilityUseCase;
import app.changestatus.ChangeOrderStatusButtonUseCase;
import app.chat.story.TorsaNoViewModel;
import app.citylist.CitiesLoadedReducer;
import app.citylist.CityListViewModel;
import app.citylist.ShowMessageReducer;
import app.country.Country;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.logging.Logger;
import app.messaging.MessageTransport;
import app.order.active.DeliveryOrderFragment;
import app.order3.ActiveOrderNavigatorState;
import app.order3.OrderStatus2;
import app.order3.Phone;
import app.order4.Order;
import app.order4.PaidWaitTimeInfo;
import app.order.model.ActiveOrderLoadingState;
import app.order.model.OrderWaitRequestEntity;
import app.orders.data.ClientPhoneRepository;
import app.orders.data.ViewedOrdersRepository;
import app.permission3.PermissionRequester;
import app.phone.SendCodeUseCase;
import app.pointer.PointerInfo;
import rationale.RationaleFlow;
import app.refs.ValueRef;
import app.analytics.tracking.ProfileAnalytics;
import app.registration.state.RegistrationState;
import robot3.RobotModeRequests;
import app.rx.Disposable;
import io.reactivex.functions.Consumer;
import app.ride.timer.ScheduledTask;
import app.ride.timer.TaskScheduler;
import app.ride.timer.InstantTask;
import app.search.OfferRepository;
import driver.session.ResponseHandler;
import settings.send.SendSettingsDependencies;
import app.smscode.SmsCodeViewModel;
import app.mapping3.ShowStoryStream;
import app.mapping3.StoryTriggerHandler;
import app.analytics5.EventSink;
import app.tasks.DispatchRunnable;
import text.StringUtils;
import analytics4.Tracker;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import auth.CountryViewModel;
import auth.data.AuthRepositoryImpl;
import kotlin.Unit;
import photocheck.feature.PhotoCheckActionSocketHandler;
import registration.extras.DocumentOwner;
import registration.extras.ProcessStatus;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationDocument;
import registration.extras.RegistrationImageModel;
import ride.order.state.AlertModel;
import ride.order.state.ChangeOrderStatusButtonModel;
import ride.order.state.SheetState;
import ride.order.state.ViewState;
import story.ShowType;
import story.StoriesModel;
import story.StoryContent;
import story.StoryModel;
import ru.zennomex.api.v3.model.RobotRequest;
import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.geo.impl.entity.AddressId;
import ru.zennomex.driver.domain.geo.impl.entity.SearchResponse;
import ru.zennomex.driver.domain.geo.impl.entity.SearchResultMetadata;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.type.ResponseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance keeps one behaviour for its whole life, because kind, first and second are final
 * and assigned only in the constructors.
 */
public final class DispatchingConsumer implements Consumer {
    // Selects which captured callback body runs in accept().
    public final int kind;
    /**
     * First of the two captured values; its runtime type depends on kind, and accept() casts it
     * without checking, so the pairing of kind and argument types set in each constructor must
     * stay in step with the matching case.
     */
    public final Object first;
    /**
     * Second captured value, under the same rule as first: the case chosen by kind decides the
     * type it is cast to.
     */
    public final Object second;

    /**
     * Kind 0: teardown of the socket client, followed by a callback that runs once the teardown is
     * done.
     */
    public DispatchingConsumer(SocketClient socketClient, Function0 doAfterConnection) {
        this.kind = 0;
        this.first = socketClient;
        this.second = doAfterConnection;
    }

    public DispatchingConsumer(AppMessageChannel channelTransport, List actionIds) {
        this.kind = 1;
        this.first = channelTransport;
        this.second = actionIds;
    }

    public DispatchingConsumer(ViewedOrdersRepository repository, List ordersIds) {
        this.kind = 3;
        this.first = repository;
        this.second = ordersIds;
    }

    public DispatchingConsumer(SmsCodeViewModel currentVm, DriverPhone driverPhone) {
        this.kind = 21;
        this.first = currentVm;
        this.second = driverPhone;
    }

    public DispatchingConsumer(String orderId, ClientPhoneRepository clientPhoneRepository) {
        this.kind = 4;
        this.first = orderId;
        this.second = clientPhoneRepository;
    }

    /**
     * Kind 22: the AtomicReference holds the navigator position saved before a settings change,
     * and the error branch reads it back.
     */
    public DispatchingConsumer(AtomicReference previousNavigatorPosition, SendSettingsDependencies sendSettingsDependencies) {
        this.kind = 22;
        this.first = previousNavigatorPosition;
        this.second = sendSettingsDependencies;
    }

    public DispatchingConsumer(Disposable loadingStateDisposable, ActiveOrderViewModel activeOrderViewModel) {
        this.kind = 17;
        this.first = loadingStateDisposable;
        this.second = activeOrderViewModel;
    }

    public DispatchingConsumer(AuthRepositoryImpl authRepository, DriverPhone driverPhone) {
        this.kind = 19;
        this.first = authRepository;
        this.second = driverPhone;
    }

    public DispatchingConsumer(PhotoCheckActionSocketHandler handler, PhotoCheckActionModel entity) {
        this.kind = 23;
        this.first = handler;
        this.second = entity;
    }

    public DispatchingConsumer(RenvoTorStore.Action action, RenvoTorStore renvoTorStore) {
        this.kind = 24;
        this.first = action;
        this.second = renvoTorStore;
    }

    public DispatchingConsumer(ActiveOrderRepositoryImpl activeOrderRepositoryImpl, OrderWaitRequestEntity entity) {
        this.kind = 7;
        this.first = activeOrderRepositoryImpl;
        this.second = entity;
    }

    public DispatchingConsumer(SendCodeUseCase sendCodeUseCase, DriverPhone driverPhone) {
        this.kind = 20;
        this.first = sendCodeUseCase;
        this.second = driverPhone;
    }

    public DispatchingConsumer(RegistrationActionModel action, TorsaNoViewModel torsaNoViewModel) {
        this.kind = 26;
        this.first = action;
        this.second = torsaNoViewModel;
    }

    public DispatchingConsumer(RobotModeRequests robotModeRequests, RobotRequest.ModeEnum mode) {
        this.kind = 6;
        this.first = robotModeRequests;
        this.second = mode;
    }

    public DispatchingConsumer(OfferRepository offerRepository, String query) {
        this.kind = 5;
        this.first = offerRepository;
        this.second = query;
    }

    public DispatchingConsumer(DriverAlertsViewModel driverAlertsViewModel, androidx.lifecycle.MediatorLiveData liveData) {
        this.kind = 13;
        this.first = driverAlertsViewModel;
        this.second = liveData;
    }

    public DispatchingConsumer(OrderViewModel orderViewModel, androidx.lifecycle.t_2 liveData) {
        this.kind = 10;
        this.first = orderViewModel;
        this.second = liveData;
    }

    public DispatchingConsumer(OrderViewModel orderViewModel, OrderStatus2 orderStatus) {
        this.kind = 8;
        this.first = orderViewModel;
        this.second = orderStatus;
    }

    public DispatchingConsumer(OrderViewModel orderViewModel, Order order) {
        this.kind = 9;
        this.first = orderViewModel;
        this.second = order;
    }

    public DispatchingConsumer(ContactViewModel contactViewModel, String orderId) {
        this.kind = 12;
        this.first = contactViewModel;
        this.second = orderId;
    }

    public DispatchingConsumer(ResponseHandler responseHandler, ResponseType responseType) {
        this.kind = 29;
        this.first = responseHandler;
        this.second = responseType;
    }

    /**
     * Kind 11: both functions are called from the error path in accept(), with onError called
     * before onNext.
     */
    public DispatchingConsumer(Function1 onError, Function1 onNext) {
        this.kind = 11;
        this.first = onError;
        this.second = onNext;
    }

    public DispatchingConsumer(PermissionRequester permissionRequester, RationaleFlow rationale) {
        this.kind = 2;
        this.first = permissionRequester;
        this.second = rationale;
    }

    public DispatchingConsumer(DeliveryOrderFragment fragment, Function1 setLoadedImageCallback) {
        this.kind = 14;
        this.first = fragment;
        this.second = setLoadedImageCallback;
    }

    /**
     * Kind 15: the ValueRef is read and overwritten on every emission, so one ValueRef per stream
     * keeps the last value between calls.
     */
    public DispatchingConsumer(ValueRef prevValue, CancelOrderAvailabilityUseCase cancelOrderAvailabilityUseCase) {
        this.kind = 15;
        this.first = prevValue;
        this.second = cancelOrderAvailabilityUseCase;
    }

    /**
     * Kind 16: same change-detection holder as kind 15, here storing the last
     * ActiveOrderLoadingState.
     */
    public DispatchingConsumer(ValueRef prevState, ChangeOrderStatusButtonUseCase changeOrderStatusUseCase) {
        this.kind = 16;
        this.first = prevState;
        this.second = changeOrderStatusUseCase;
    }

    public DispatchingConsumer(ShowStoryStream showStoryStream, Function1 showScreenAction) {
        this.kind = 27;
        this.first = showStoryStream;
        this.second = showScreenAction;
    }

    public DispatchingConsumer(StoryTriggerHandler storyTriggerHandler, Function1 showScreenAction) {
        this.kind = 28;
        this.first = storyTriggerHandler;
        this.second = showScreenAction;
    }

    public DispatchingConsumer(CountryViewModel vm, Function0 action) {
        this.kind = 18;
        this.first = vm;
        this.second = action;
    }

    public DispatchingConsumer(CityListViewModel cityListViewModel, String query) {
        this.kind = 25;
        this.first = cityListViewModel;
        this.second = query;
    }

    /**
     * The emitted value's type also depends on kind: a Disposable for subscribe hooks (kinds 1, 6,
     * 23, 26), a Throwable for error hooks (kinds 2, 9, 11, 22), and a data item for the rest.
     */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                SocketClient client = (SocketClient) first;
                Function0 doAfterConnection = (Function0) second;
                MessageTransport transport = (MessageTransport) value;
                // Locking on the client keeps the disconnect, the dispose and the queue clear
                // together, so code that locks the same client sees either all three steps done or
                // none of them.
                synchronized (client) {
                    Logger.appLogger.log("Closing request", new Object[0]);
                    client.socket.disconnect();
                    Disposable disposable = client.connectionDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Queued messages are dropped after the disconnect, so nothing left over from
                    // the closed connection is sent on a later one.
                    client.pendingMessages.clear();
                }
                // The callback runs after the synchronized block ends, so it does not run while
                // this thread holds the client's monitor.
                doAfterConnection.invoke();
                return;
            }
            case 1: {
                AppMessageChannel channel = (AppMessageChannel) first;
                List<app.messages.SubscribeAction> actions = (List<app.messages.SubscribeAction>) second;
                Disposable disposable = (Disposable) value;
                // observeFiltered's subscribe step: the filter's actions are sent to the server.
                channel.sendSubscriptions(actions);
                return;
            }
            case 2: {
                PermissionRequester requester = (PermissionRequester) first;
                RationaleFlow rationale = (RationaleFlow) second;
                Throwable error = (Throwable) value;
                // The error reaches resultSubject before the flow's subscriptions are disposed, so
                // anything listening to the result gets the failure before the flow is torn down.
                rationale.resultSubject.onError(error);
                rationale.flowSubscriptions.dispose();
                return;
            }
            case 3: {
                ViewedOrdersRepository repository = (ViewedOrdersRepository) first;
                List ordersIds = (List) second;
                Long id = (Long) value;
                // The whole captured ordersIds list is passed on each time, whatever Long was
                // emitted.
                repository.changedOrderIds.f(ordersIds);
                return;
            }
            case 4: {
                String orderId = (String) first;
                ClientPhoneRepository repository = (ClientPhoneRepository) second;
                String phoneNumber = (String) value;
                // The stored params change only when a number came back; a null number leaves the
                // previous orderId and phoneNumber in place.
                if (phoneNumber != null) {
                    ClientPhoneRepository.Params params = repository.params;
                    Objects.requireNonNull(params);
                    params.orderId = orderId;
                    params.phoneNumber = phoneNumber;
                }
                // The success log is written whether or not the number was null, and it records
                // the values exactly as received.
                LogParams metadata = new LogParams();
                metadata.putString("order_id", orderId);
                metadata.putString("phone_number", phoneNumber);
                ActionLogger.logServerContext(R.string.log_get_client_phone_number_success, metadata);
                return;
            }
            case 5: {
                OfferRepository repository = (OfferRepository) first;
                String query = (String) second;
                SearchResponse response = (SearchResponse) value;
                Iterable data = response.getData();
                // The list is presized to the size of data when data is a Collection, or to 10
                // otherwise, to hold one pair per search result.
                List pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                int index = 0;
                for (Object item : data) {
                    int nextIndex = index + 1;
                    // The index is an int, so wrapping past Integer.MAX_VALUE makes it negative;
                    // the check throws instead of building an id from a negative position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    com.google.gson.JsonElement element = (com.google.gson.JsonElement) item;
                    // Each result gets an address id made from the response's request id and its
                    // position, so three results from one request get ids for positions 0, 1 and
                    // 2.
                    AddressId id = (AddressId) AddressId.box_impl(repository.addressIdFor(response.getRequestId(), index));
                    // Gson's getAsJsonObject throws IllegalStateException when the element is not
                    // a JSON object, and that happens before any pair has been emitted.
                    com.google.gson.JsonObject json = element.getAsJsonObject();
                    SearchResultMetadata metadata = new SearchResultMetadata(query, json);
                    pairs.add(new Pair(id, metadata));
                    index = nextIndex;
                }
                // Every pair is built before the first is emitted, so a failure while mapping
                // leaves searchResults with nothing from this response rather than part of it.
                for (Object element : pairs) {
                    Pair pair = (Pair) element;
                    repository.searchResults.onNext(pair);
                }
                return;
            }
            case 6: {
                RobotModeRequests requests = (RobotModeRequests) first;
                RobotRequest.ModeEnum requestedRobot = (RobotRequest.ModeEnum) second;
                Disposable disposable = (Disposable) value;
                // This runs when the request is subscribed to, so the analytics event and the
                // support log record the requested mode before any server reply arrives.
                requests.analytics.dispatchEvent(new RobotModeRequestedEvent(requestedRobot));
                requests.supportLog.logNamedEvent("Новое апи переключения роботов: запросили переключение на робот " + requestedRobot.getValue(), null, null);
                return;
            }
            case 7: {
                ActiveOrderRepositoryImpl repository = (ActiveOrderRepositoryImpl) first;
                OrderWaitRequestEntity entity = (OrderWaitRequestEntity) second;
                PaidWaitTimeInfo paidWaitTimeInfo = (PaidWaitTimeInfo) value;
                // Each PaidWaitTimeInfo emission starts a new subscription to changes of this
                // order's entity, keyed by the order id captured in the request entity.
                repository.observeEntityChanged(entity.orderId).subscribe();
                return;
            }
            case 8: {
                OrderViewModel viewModel = (OrderViewModel) first;
                OrderStatus2 orderStatus = (OrderStatus2) second;
                PaidWaitTimeInfo unconfirmedPaidWaitTime = (PaidWaitTimeInfo) value;
                OrderStatus2 readyForCollection = OrderStatus2.READY_FOR_COLLECTION;
                // The analytics event fires only for READY_FOR_COLLECTION; the paid-wait
                // forwarding below runs for every status.
                if (orderStatus == readyForCollection) {
                    viewModel.analyticsTracker.trackEvent("Order - Stage - Ready To Collect Verified");
                }
                PaidWaitingViewModel paidWaitingViewModel = viewModel.sliderViewModel;
                // Throws NullPointerException if the slider view model has not been set, before
                // anything is handed to stopRequests.
                Objects.requireNonNull(paidWaitingViewModel);
                paidWaitingViewModel.stopRequests.k(unconfirmedPaidWaitTime);
                return;
            }
            case 9: {
                OrderViewModel viewModel = (OrderViewModel) first;
                Order order = (Order) second;
                Throwable error = (Throwable) value;
                // The error is passed with the captured order's id and an empty string as the
                // third argument.
                viewModel.handleError(error, order.getId(), "");
                return;
            }
            case 10: {
                OrderViewModel viewModel = (OrderViewModel) first;
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) second;
                ActiveOrderNavigatorState navigatorState = (ActiveOrderNavigatorState) value;
                // The navigator state itself is not passed on; each emission only makes the view
                // model recompute the button type into the captured live data.
                OrderViewModel.publishButtonType(viewModel, liveData);
                return;
            }
            case 11: {
                Function1 onError = (Function1) first;
                Function1 onNext = (Function1) second;
                Throwable error = (Throwable) value;
                onError.invoke(error);
                // After the error callback, the button model is reset to DEFAULT, so the button
                // falls back to its default look after a failure.
                onNext.invoke(ChangeOrderStatusButtonModel.DEFAULT);
                return;
            }
            case 12: {
                ContactViewModel viewModel = (ContactViewModel) first;
                String orderId = (String) second;
                String phone = (String) value;
                // The raw phone string is wrapped in the Phone type before it goes to the contact
                // submission for this order.
                viewModel.submitContactMethod(orderId, new Phone(phone));
                return;
            }
            case 13: {
                DriverAlertsViewModel viewModel = (DriverAlertsViewModel) first;
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) second;
                Unit unit = (Unit) value;
                // A new FollowRiderAlert is used as the type to dismiss and is also passed to
                // copyWith when the new state is built.
                AlertModel.FollowRiderAlert alert = new AlertModel.FollowRiderAlert();
                String orderId = viewModel.chatId.getValue();
                // Without a chat id, the unviewed count below cannot be worked out, so the problem
                // is logged as a NullPointerException and the alert state is left as it is.
                if (orderId == null) {
                    NullPointerException e = new NullPointerException("OrderId is null");
                    Logger.appLogger.error(e);
                    return;
                }
                DriverAlertsViewModel.dismissAlertsOfType(viewModel, alert, liveData);
                // The state is read after dismissAlertsOfType has run, so the list below starts
                // from the post-dismissal value; a null state ends the handler.
                DriverAlertsViewModel.AlertsState alerts = (DriverAlertsViewModel.AlertsState) liveData.getValue();
                if (alerts == null) {
                    return;
                }
                List mutableAlerts = CollectionsKt.toMutableList(alerts.collapsedAlerts);
                Iterator iterator = mutableAlerts.iterator();
                Object foundAlert = null;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Only the first FollowRiderAlert found is removed, because the loop stops at
                    // the first match.
                    if ((AlertModel) element instanceof AlertModel.FollowRiderAlert) {
                        foundAlert = element;
                        break;
                    }
                }
                AlertModel followRiderAlert = (AlertModel) foundAlert;
                if (followRiderAlert != null) {
                    mutableAlerts.remove(followRiderAlert);
                }
                AlertModel alertModel = alerts.activeAlert;
                // A non-follow active alert is moved to the front of the collapsed list. For
                // example, collapsed [A, FollowRider, B] with active C becomes [C, A, B].
                if (alertModel != null && !(alertModel instanceof AlertModel.FollowRiderAlert)) {
                    mutableAlerts.add(0, alertModel);
                }
                int unviewedCount = 0;
                if (!mutableAlerts.isEmpty()) {
                    Iterator alertsIterator = mutableAlerts.iterator();
                    while (alertsIterator.hasNext()) {
                        Object item = alertsIterator.next();
                        // Counts alerts not yet handled for this order id, and the pre-increment
                        // going negative signals int overflow. With [C, A, B] and only A handled,
                        // unviewedCount is 2.
                        if (!viewModel.sendAlert.isAlertHandled((AlertModel) item, orderId) && ++unviewedCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                liveData.setValue(alerts.copyWith(alert, unviewedCount, mutableAlerts));
                return;
            }
            case 14: {
                DeliveryOrderFragment fragment = (DeliveryOrderFragment) first;
                Function1 setLoadedImageCallback = (Function1) second;
                Bitmap bitmap = (Bitmap) value;
                // The bitmap is wrapped with the fragment's Resources, so the drawable takes its
                // display metrics from the fragment's context.
                setLoadedImageCallback.invoke(new BitmapDrawable(fragment.getResources(), bitmap));
                return;
            }
            case 15: {
                ValueRef prevValue = (ValueRef) first;
                CancelOrderAvailabilityUseCase useCase = (CancelOrderAvailabilityUseCase) second;
                Boolean newValue = (Boolean) value;
                // Objects.equals treats null safely, so the first emission is compared with
                // whatever the ValueRef held at start. If it started null, the first true or false
                // always fires an event.
                if (!Objects.equals(prevValue.value, newValue)) {
                    Tracker tracker = useCase.analytics;
                    tracker.dispatchEvent(new LoadingStateEvent(newValue.booleanValue()));
                }
                // The holder is updated on every emission, changed or not, so the next comparison
                // is always against the latest value.
                prevValue.value = newValue;
                return;
            }
            case 16: {
                ValueRef prevState = (ValueRef) first;
                ChangeOrderStatusButtonUseCase useCase = (ChangeOrderStatusButtonUseCase) second;
                ViewState.Loading loading = (ViewState.Loading) value;
                ActiveOrderLoadingState loadingState = loading.getLoadingState();
                // An event is sent only when the loading state differs from the last one seen.
                // Repeated Loading emissions with an equal state send nothing.
                if (!Objects.equals(loadingState, prevState.value)) {
                    useCase.analytics.dispatchEvent(new LoadingStateEvent(loadingState));
                }
                prevState.value = loadingState;
                return;
            }
            case 17: {
                Disposable loadingStateDisposable = (Disposable) first;
                ActiveOrderViewModel viewModel = (ActiveOrderViewModel) second;
                SheetState sheetState = (SheetState) value;
                // The loading-state subscription is disposed before the flag is cleared, so no
                // later emission from it can set loading back after the false written here.
                loadingStateDisposable.dispose();
                viewModel.loadingState.k(Boolean.FALSE);
                return;
            }
            case 18: {
                CountryViewModel viewModel = (CountryViewModel) first;
                Function0 action = (Function0) second;
                Country country = (Country) value;
                // The country is applied before the action runs, so the action sees the updated
                // view model state.
                viewModel.applyCountry(country);
                action.invoke();
                return;
            }
            case 19: {
                AuthRepositoryImpl repository = (AuthRepositoryImpl) first;
                DriverPhone phoneData = (DriverPhone) second;
                AuthRequestCodeResponse response = (AuthRequestCodeResponse) value;
                // Prefix and number are joined with no separator; for example, prefix "+1" and
                // number "5550100" give "+15550100". Java string concatenation writes a null part
                // as "null".
                repository.phoneSubject.onNext(phoneData.getPrefix() + phoneData.getNumber());
                return;
            }
            case 20: {
                SendCodeUseCase useCase = (SendCodeUseCase) first;
                DriverPhone driverPhone = (DriverPhone) second;
                AuthRequestCodeResponse createCodeResponse = (AuthRequestCodeResponse) value;
                // The cache is written only when the feature flag is on and the next-code time is
                // positive; zero or a negative time leaves any cached entry unchanged.
                if ((Boolean) useCase.getFeatures().getCacheNextCodeTimeInAuth().value && createCodeResponse.getNextCodeTime() > 0L) {
                    useCase.getNextCodeTimeCache().put(driverPhone, createCodeResponse.getNextCodeTime());
                }
                return;
            }
            case 21: {
                SmsCodeViewModel viewModel = (SmsCodeViewModel) first;
                DriverPhone phone = (DriverPhone) second;
                Pair pair = (Pair) value;
                List items = (List) pair.getFirst();
                String code = (String) pair.getSecond();
                // The entered items are published on every emission, whatever the code's length.
                viewModel.items.setValue(items);
                // Only a code of exactly six characters goes to the server; five characters, for
                // example, only updates the items.
                if (code.length() == 6) {
                    String number = phone.getNumber();
                    if (number == null) {
                        // A null number is replaced with an empty string for the analytics event,
                        // so the event never carries null.
                        number = "";
                    }
                    viewModel.analytics.track(new AnalyticsEvent2(true, number));
                    viewModel.sendCodeToServer(code, false);
                }
                return;
            }
            case 22: {
                AtomicReference previousNavigatorPosition = (AtomicReference) first;
                SendSettingsDependencies dependencies = (SendSettingsDependencies) second;
                Throwable error = (Throwable) value;
                Integer navigatorPosition = (Integer) previousNavigatorPosition.get();
                // On error, the navigator code saved before the change is written back; if nothing
                // was saved, the preferences are left as they are.
                if (navigatorPosition != null) {
                    dependencies.appPreferences.setDefaultNavigatorCode(navigatorPosition.intValue());
                }
                return;
            }
            case 23: {
                PhotoCheckActionSocketHandler handler = (PhotoCheckActionSocketHandler) first;
                PhotoCheckActionModel entity = (PhotoCheckActionModel) second;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
                // This runs when the request is subscribed to, so the entity is saved before the
                // upstream emits anything.
                handler.actionRepository.save(entity);
                return;
            }
            case 24: {
                RenvoTorStore.Action action = (RenvoTorStore.Action) first;
                RenvoTorStore store = (RenvoTorStore) second;
                Long tick = (Long) value;
                // Each tick posts the state again, built from the same ShowAction fields; any
                // other action type does nothing on a tick.
                if (action instanceof RenvoTorStore.Action.ShowAction) {
                    RenvoTorStore.Action.ShowAction showAction = (RenvoTorStore.Action.ShowAction) action;
                    store.getStateLiveData().l(new RegistrationState(showAction.action, showAction.payload, new PointerInfo(showAction.message, showAction.dismissible, showAction.documents)));
                }
                return;
            }
            case 25: {
                CityListViewModel viewModel = (CityListViewModel) first;
                String query = (String) second;
                List data = (List) value;
                ProfileAnalytics cityAnalytics = viewModel.registrationCityAnalytics;
                Objects.requireNonNull(cityAnalytics);
                // The search is logged with the full list of cities found, including an empty
                // list.
                cityAnalytics.analytics.logEvent("Reg - CityScreen - Search city action", MapsKt.mapOf(new Pair("cities", data)));
                // An empty result shows a message that includes the query; otherwise the loaded
                // cities go to the reducer with the flag set to false.
                if (data.isEmpty()) {
                    viewModel.updateState(new ShowMessageReducer(query));
                } else {
                    viewModel.updateState(new CitiesLoadedReducer(data, false));
                }
                return;
            }
            case 26: {
                RegistrationActionModel action = (RegistrationActionModel) first;
                TorsaNoViewModel viewModel = (TorsaNoViewModel) second;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
                // A null stub message list skips the whole block, so subscribeAddStubMessages is
                // not called for this action.
                List documents = action.getStubMessage();
                if (documents != null) {
                    viewModel.processRegistrationImagesUseCase.updateImageSizes(documents);
                    Object driverElement = null;
                    Iterator iterator = documents.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Finds the first document owned by the driver; later driver-owned
                        // documents are not looked at.
                        if (((RegistrationDocument) element).getOwner() == DocumentOwner.DRIVER) {
                            driverElement = element;
                            break;
                        }
                    }
                    RegistrationDocument driverDocument = (RegistrationDocument) driverElement;
                    Object serverElement = null;
                    Iterator iterator2 = documents.iterator();
                    while (iterator2.hasNext()) {
                        Object element = iterator2.next();
                        // Finds the first server-owned document in a separate pass over the same
                        // list.
                        if (((RegistrationDocument) element).getOwner() == DocumentOwner.SERVER) {
                            serverElement = element;
                            break;
                        }
                    }
                    RegistrationDocument serverDocument = (RegistrationDocument) serverElement;
                    // With a driver document, the list is rebuilt as that document with all its
                    // images set to IN_PROGRESS, followed by the server document if there is one;
                    // any other documents are left out. For example, [driver D, other X, server S]
                    // becomes [D', S]. Without a driver document, the original list is passed on
                    // unchanged.
                    if (driverDocument != null) {
                        Iterable images = driverDocument.getImages();
                        ArrayList inProgressImages = null;
                        // A driver document with null images is copied with null images instead of
                        // an empty list.
                        if (images != null) {
                            inProgressImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                            for (Object image : images) {
                                // Every field of each image is kept except the process status,
                                // which becomes IN_PROGRESS.
                                inProgressImages.add(((RegistrationImageModel) image).copy(((RegistrationImageModel) image).getImagePublicId(), ((RegistrationImageModel) image).getType(), ProcessStatus.IN_PROGRESS, ((RegistrationImageModel) image).getTitle(), ((RegistrationImageModel) image).getUrl(), ((RegistrationImageModel) image).getLocalFilePath(), ((RegistrationImageModel) image).getWidth(), ((RegistrationImageModel) image).getHeight()));
                            }
                        }
                        documents = CollectionsKt.mutableListOf(new RegistrationDocument[]{driverDocument.copy(driverDocument.getId(), driverDocument.getSequenceNumber(), driverDocument.getType(), driverDocument.getOwner(), driverDocument.getConfirmed(), driverDocument.getComment(), inProgressImages, driverDocument.getDetails(), driverDocument.getEditable(), driverDocument.getNote())});
                        if (serverDocument != null) {
                            documents.add(serverDocument);
                        }
                    }
                    viewModel.subscribeAddStubMessages(null, documents, false, "");
                }
                return;
            }
            case 27: {
                ShowStoryStream stream = (ShowStoryStream) first;
                Function1 showScreenAction = (Function1) second;
                StoryContent content = (StoryContent) value;
                if (content instanceof StoryContent.StoryModel) {
                    StoryModel storyModel = stream.storyMapper.mapStory(((StoryContent.StoryModel) content).getStory());
                    // A single mapped story is shown, and the flag passed is true only when its
                    // show type is MANDATORY.
                    StoriesModel.ShowStoriesData data = new StoriesModel.ShowStoriesData(storyModel.getShowType() == ShowType.MANDATORY, CollectionsKt.listOf(storyModel));
                    showScreenAction.invoke(data);
                } else if (content instanceof StoryContent.StoryTriggerModel) {
                    StoriesModel.ShowStoryByTriggerData data = new StoriesModel.ShowStoryByTriggerData(((StoryContent.StoryTriggerModel) content).getTrigger());
                    showScreenAction.invoke(data);
                }
                return;
            }
            case 28: {
                StoryTriggerHandler handler = (StoryTriggerHandler) first;
                Function1 showScreenAction = (Function1) second;
                List stories = (List) value;
                // A task is added to the priority manager on every emission: with stories, a task
                // built with false whose action shows them; with an empty list, a task built with
                // true and no action.
                if (!stories.isEmpty()) {
                    TaskScheduler priorityManager = handler.primaryScreensPriorityManager;
                    ScheduledTask task = new InstantTask(false);
                    DispatchRunnable showStories = new DispatchRunnable(stories, showScreenAction);
                    task.setAction(() -> {
                        showStories.run();
                        return kotlin.Unit.INSTANCE;
                    });
                    priorityManager.addTask(task);
                } else {
                    handler.primaryScreensPriorityManager.addTask(new InstantTask(true));
                }
                return;
            }
            default: {
                ResponseHandler handler = (ResponseHandler) first;
                ResponseType requestType = (ResponseType) second;
                ApiData data = (ApiData) value;
                // Throws NullPointerException if the handler is null, before the null check on the
                // response.
                Objects.requireNonNull(handler);
                // A null response is only logged as a warning with the request type in the
                // message; nothing is reported as a server error.
                if (data == null) {
                    String message = String.format("Server return null response for request [%s]", requestType);
                    IllegalArgumentException e = new IllegalArgumentException(message);
                    Logger.appLogger.warn(e);
                    return;
                }
                String errorCode = data.getErrorCode();
                // Only a response whose error code is non-null and not blank by
                // StringUtils.isBlank is logged as a server error; anything else ends here with no
                // log.
                if (errorCode != null && !StringUtils.isBlank(errorCode)) {
                    LogParams metadata = new LogParams();
                    metadata.putString("server_response_type", requestType.name());
                    ActionLogger actionLogger = ActionLogger.INSTANCE;
                    Pair[] responsePairs = new Pair[7];
                    responsePairs[0] = new Pair("success", String.valueOf(data.getSuccess()));
                    responsePairs[1] = new Pair("result", String.valueOf(data.getResult()));
                    responsePairs[2] = new Pair("message", data.getMessage());
                    responsePairs[3] = new Pair("message_server", data.getServerMessage());
                    responsePairs[4] = new Pair("error_code", data.getErrorCode());
                    responsePairs[5] = new Pair("error_message", data.getErrorMessage());
                    String errorMessageType = null;
                    ErrorActionType errorActionType = data.getErrorMessageType();
                    if (errorActionType != null) {
                        String action = errorActionType.getAction();
                        if (action != null) {
                            // The action name is lowercased with Locale.ROOT so the result does
                            // not change with the device language. For example, "SHOW_DIALOG"
                            // becomes "show_dialog".
                            errorMessageType = action.toLowerCase(Locale.ROOT);
                        }
                    }
                    // String.valueOf turns a missing error type into the text "null", so the key
                    // is always present in the map.
                    responsePairs[6] = new Pair("error_message_type", String.valueOf(errorMessageType));
                    metadata.putMap("server_response_", MapsKt.mapOf(responsePairs));
                    // The dialog fields are added as a second map only when the response carries
                    // dialog data.
                    if (data.getDialogData() != null) {
                        DialogData dialogData = data.getDialogData();
                        Pair[] dialogPairs = new Pair[4];
                        dialogPairs[0] = new Pair("title", dialogData.getTitle());
                        dialogPairs[1] = new Pair("subtitle", dialogData.getSubtitle());
                        dialogPairs[2] = new Pair("button_title", dialogData.getButtonTitle());
                        dialogPairs[3] = new Pair("url", dialogData.getUrl());
                        metadata.putMap("server_response_dialog_data_", MapsKt.mapOf(dialogPairs));
                    }
                    ActionLogger.logServerError(R.string.log_server_return_error, metadata);
                }
                return;
            }
        }
    }
}
