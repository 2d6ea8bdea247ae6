/*
 * Packs eleven different deferred calls into one RxJava Action. Each constructor fixes a kind from
 * 0 to 10 and stores its three arguments in first, second and third. run() switches on kind, casts
 * those objects back, null-checks them and performs that kind's call. The calls cover opening the
 * socket client's connection, tracking analytics events, routing registration screens, removing a
 * stored file, finishing an upload notification and sending a message's action group. Kind 0 ties
 * into the rest of this package: ResultMapper kind 0 creates it, and its run() builds the event
 * pipeline from EventHandlerMapper and EventStreamMapper.
 */
package app.runtime.dispatch;

import analytics4.Tracker;
import analytics4.VersionedEvent;
import app.messages.usecase.MessageEventUseCase;
import app.messages.SocketUrlParams;
import app.action.delegate.CarActionDelegate;
import app.action.delegate.CityActionDelegate;
import errors.ErrorHandlers;
import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Action;
import registration.impl.RegistrationFileRepository;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import activeorder.presentation.OrderViewModel;
import partners.PartnerItem;
import partners.PartnersArgs;
import registration.partners.PartnerRegistrationViewModel;
import app.common3.AppPermissions;
import app.pointer.ProcessActionData;
import registration.extras.RegistrationActionGroupForReplyModel;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationActionType;
import app.retry.RetryPoliciesKt;
import screens.PostOrderEvent;
import app.analytics.tracking.DocumentAnalytics;
import upload.UploadFinishedMapper;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Deferred action; kind selects which captured call run() performs.
public final class DispatchRunnable implements Action {

    /**
     * Set by the chosen constructor and read only by run(); the values 0 to 9 have their own case,
     * and 10, like any other value, falls to the default branch.
     */
    public final int kind;

    /**
     * The argument the constructor stores first; its type depends on kind, e.g. the Function0 for
     * kind 0, the PostOrderEvent host for kinds 1 and 2, the RegistrationActionGroupModel for kind
     * 5 and the message id for kind 10.
     */
    public final Object first;

    /**
     * The second stored argument; for kind 3 it is the untyped key passed straight on to
     * RamEntityDataSource.emitEntity.
     */
    public final Object second;

    /**
     * The third stored argument; for kind 8 it is the FlowableEmitter that run() completes, and
     * for kind 7 it is the view model.
     */
    public final Object third;

    /**
     * Each branch except kind 3 first checks its objects with Intrinsics.checkNotNullParameter,
     * which throws if one is null; names such as "this$0" are only the text used in that error.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Function0 doBeforeConnection = (Function0) this.first;
                    SocketClient client = (SocketClient) this.second;
                    SocketUrlParams urlParams = (SocketUrlParams) this.third;
                    Intrinsics.checkNotNullParameter(doBeforeConnection, "$doBeforeConnection");
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(urlParams, "$urlParams");
                    // The callback is invoked before the client's monitor is taken, so it runs
                    // outside the synchronized block below.
                    doBeforeConnection.invoke();
                    // Locking the client makes dispose, rebuild, store and connect one unit, so
                    // two kind 0 runs on the same client cannot interleave these steps or leave
                    // two pipelines attached.
                    synchronized (client) {
                        Object[] noArgs = new Object[0];
                        t11.a_2.a.a("Connection request", noArgs);
                        // connectionDisposable is null before the first connection; otherwise the
                        // old pipeline is disposed, so a reconnect replaces it instead of adding a
                        // second one.
                        app.rx.Disposable previousConnection = client.connectionDisposable;
                        if (previousConnection != null) {
                            previousConnection.dispose();
                        }
                        // Every socket event first goes through EventHandlerMapper kind 0, which
                        // pushes state and message updates to the client's subjects and returns
                        // the event unchanged.
                        lj.o_2 events = lj.o_2.of(client.socket.observeEvents()).R(new EventHandlerMapper(client, 0));
                        EventPredicate filter = EventPredicate.SOCKET_STATE_CHANGED;
                        // EventStreamMapper kind 0 turns an Opened event into the periodic
                        // pending-message flush plus the holder action, and any other event into
                        // tj.i_2.a; ErrorHandlers.LOG is handed along as well.
                        lj.a_2 connection = new xj.v_2<>(events, filter).o0(new EventStreamMapper(client, 0)).p(ErrorHandlers.LOG);
                        // The policy from RetryPoliciesKt.createBackoffRetry is passed to n on the
                        // stream built above.
                        oj.i_2 retry = RetryPoliciesKt.createBackoffRetry();
                        lj.g_2 retried = connection.E().n(retry);
                        // The handle is stored on the client so that the next kind 0 run can
                        // dispose it in the step above; SocketEventsCompletedLogger.INSTANCE is
                        // passed with it.
                        client.connectionDisposable = hk.c_2.f(new tj.l_2<>(retried), null, SocketEventsCompletedLogger.INSTANCE, 1);
                        // connect is called last, after the new pipeline is stored and while the
                        // lock is still held.
                        client.socket.connect(urlParams);
                    }
                    return;
                }
            case 1:
                {
                    PostOrderEvent host = (PostOrderEvent) this.first;
                    String eventName = (String) this.second;
                    Map parameters = (Map) this.third;
                    int state = PostOrderEvent.STATE;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(eventName, "$eventName");
                    Intrinsics.checkNotNullParameter(parameters, "$parameters");
                    // host.analytics may be unset; in that case the helper throws an error naming
                    // "analytics", and the throw after it is not reached.
                    Tracker analytics = host.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    // The event carries the captured name and parameter map, with false as its
                    // third argument.
                    analytics.track(new analytics4.Event2(eventName, parameters, false));
                    return;
                }
            case 2:
                {
                    PostOrderEvent host = (PostOrderEvent) this.first;
                    List notificationPermissions = (List) this.second;
                    AppPermissions appPermissions = (AppPermissions) this.third;
                    int state = PostOrderEvent.STATE;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(notificationPermissions, "$notificationPermissions");
                    Intrinsics.checkNotNullParameter(appPermissions, "$appPermissions");
                    // This is the same unset check as in kind 1, done before start receives both
                    // permission objects.
                    Tracker analytics = host.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.start(notificationPermissions, appPermissions);
                    return;
                }
            case 3:
                // Hands owner, key and value to the static RamEntityDataSource.emitEntity, without
                // any null checks in this branch.
                RamEntityDataSource.emitEntity((RamEntityDataSource) this.first, this.second, this.third);
                return;
            case 4:
                {
                    OrderViewModel viewModel = (OrderViewModel) this.first;
                    String orderId = (String) this.second;
                    String destinationPointHashId = (String) this.third;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(orderId, "$orderId");
                    Intrinsics.checkNotNullParameter(destinationPointHashId, "$destinationPointHashId");
                    // The two pairs given to mk.g0_2.e0 attach order_id and destination_Point_Id;
                    // the event name is a fixed text, so every order tracks the same name.
                    viewModel.analyticsTracker.track(new VersionedEvent("Order - Stage - On Destination Point Click Success",
                            mk.g0_2.e0(new Pair<>("order_id", orderId), new Pair<>("destination_Point_Id", destinationPointHashId)), 1, false,
                            false, false));
                    return;
                }
            case 5:
                {
                    RegistrationActionGroupModel action = (RegistrationActionGroupModel) this.first;
                    CarActionDelegate delegate = (CarActionDelegate) this.second;
                    ProcessActionData processActionData = (ProcessActionData) this.third;
                    Intrinsics.checkNotNullParameter(action, "$action");
                    Intrinsics.checkNotNullParameter(delegate, "this$0");
                    Intrinsics.checkNotNullParameter(processActionData, "$processActionData");
                    // Only the two car type actions are routed. For example, EDIT_CHOOSE_CAR_TYPE
                    // opens the work type selection with true and CHOOSE_CAR_TYPE with false; both
                    // pass processActionData.data cast to String.
                    RegistrationActionType type = action.getType();
                    switch (type) {
                        case CHOOSE_CAR_TYPE:
                            delegate.getActionScreenRouter().showWorkTypeSelection(action, false, (String) processActionData.data);
                            break;
                        case EDIT_CHOOSE_CAR_TYPE:
                            delegate.getActionScreenRouter().showWorkTypeSelection(action, true, (String) processActionData.data);
                            break;
                        default:
                            {
                                // Any other type is built into an Exception naming that type and
                                // handed to t11.a_2.a.e without being thrown, so run() still
                                // returns normally.
                                String message = "action " + action.getType()
                                        + " wasn't consumed by ActionChooseCarTypeDelegateUseCaseImpl";
                                Exception exception = new Exception(message);
                                t11.a_2.a.e(exception);
                                break;
                            }
                    }
                    return;
                }
            case 6:
                {
                    // Here the order is delegate, action, data, the reverse of kind 5's action,
                    // delegate, data; the city screen always receives true.
                    CityActionDelegate delegate = (CityActionDelegate) this.first;
                    RegistrationActionGroupModel action = (RegistrationActionGroupModel) this.second;
                    ProcessActionData processActionData = (ProcessActionData) this.third;
                    Intrinsics.checkNotNullParameter(delegate, "this$0");
                    Intrinsics.checkNotNullParameter(action, "$action");
                    Intrinsics.checkNotNullParameter(processActionData, "$processActionData");
                    delegate.getActionScreenRouter().showConfirmCity(action, true, (String) processActionData.data);
                    return;
                }
            case 7:
                {
                    PartnersArgs partnerModel = (PartnersArgs) this.first;
                    PartnerItem item = (PartnerItem) this.second;
                    PartnerRegistrationViewModel viewModel = (PartnerRegistrationViewModel) this.third;
                    Intrinsics.checkNotNullParameter(partnerModel, "$partnerModel");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The partner list's click, as the partner dialog hands it to the view model
                    // (CalroTixDialog); the dialog closes on every path.
                    viewModel.onPartnerSelected(item, partnerModel);
                    viewModel.getDismissRequests().setValue(true);
                    return;
                }
            case 8:
                {
                    RegistrationFileRepository repository = (RegistrationFileRepository) this.first;
                    String path = (String) this.second;
                    Emitter emitter = (FlowableEmitter) this.third;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(path, "$path");
                    Intrinsics.checkNotNullParameter(emitter, "$emitter");
                    // The file at path is removed first, with "UploadFileRepositoryImpl" as the
                    // second argument. onComplete follows only if removeFile returns, so an
                    // exception from it leaves the emitter uncompleted and escapes run().
                    repository.fileStorage.removeFile(path, "UploadFileRepositoryImpl");
                    emitter.onComplete();
                    return;
                }
            case 9:
                {
                    UploadImageService service = (UploadImageService) this.first;
                    String imageId = (String) this.second;
                    String title = (String) this.third;
                    UploadImageService.Companion companion = UploadImageService.Companion;
                    Intrinsics.checkNotNullParameter(service, "this$0");
                    Intrinsics.checkNotNullParameter(imageId, "$imageId");
                    Intrinsics.checkNotNullParameter(title, "$title");
                    // The notification is keyed by getNotificationId(imageId) and shows "100%"
                    // with 100 of 100.
                    service.showNotification(service.getNotificationId(imageId), title, "100%", 100, 100);
                    // 2000 ms and an UploadFinishedMapper for the same imageId and title go into a
                    // chain that ends with j0, whose result is not kept.
                    lj.o_2.t0(2000L, TimeUnit.MILLISECONDS).F(new UploadFinishedMapper(service, imageId, title), false, Integer.MAX_VALUE).j0();
                    // The service's chain has already taken the image out of its upload store
                    // (removeImage); here it leaves the ids in progress.
                    service.getUploadingIds().remove(imageId);
                    return;
                }
            default:
                {
                    // Kind 10, from the (String, RegistrationActionGroupModel,
                    // MessageEventUseCase) constructor, is the only kind the constructors produce
                    // that reaches this branch.
                    String messageId = (String) this.first;
                    RegistrationActionGroupModel actions = (RegistrationActionGroupModel) this.second;
                    MessageEventUseCase useCase = (MessageEventUseCase) this.third;
                    Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    Intrinsics.checkNotNullParameter(actions, "$actions");
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    // The whole action group is sent for messageId through the use case's own send;
                    // the runnable returns once it is sent, and a failure is thrown from here.
                    useCase.send(actions, messageId).blockingAwait();
                    return;
                }
        }
    }

    /**
     * Kind 7: the view model is stored third, after the two partner arguments, to match the casts
     * in run().
     */
    public DispatchRunnable(PartnersArgs partnerModel, PartnerItem item, PartnerRegistrationViewModel viewModel) {
        this.kind = 7;
        this.first = partnerModel;
        this.second = item;
        this.third = viewModel;
    }

    /**
     * Kind 6: the delegate comes first here, unlike kind 5.
     */
    public DispatchRunnable(CityActionDelegate delegate, RegistrationActionGroupModel action, ProcessActionData processActionData) {
        this.kind = 6;
        this.first = delegate;
        this.second = action;
        this.third = processActionData;
    }

    /**
     * Kind 10 has no case of its own and is handled by the default branch of run().
     */
    public DispatchRunnable(String messageId, RegistrationActionGroupModel actions, MessageEventUseCase useCase) {
        this.kind = 10;
        this.first = messageId;
        this.second = actions;
        this.third = useCase;
    }

    /**
     * Kind 8: the emitter is kept so that run() can complete it after the file removal.
     */
    public DispatchRunnable(RegistrationFileRepository repository, String path, FlowableEmitter emitter) {
        this.kind = 8;
        this.first = repository;
        this.second = path;
        this.third = emitter;
    }

    /**
     * Kinds 1 and 2 both store the PostOrderEvent host first; the static types of the second and
     * third arguments (Map or List) decide which constructor a call site gets.
     */
    public DispatchRunnable(PostOrderEvent host, String eventName, Map parameters) {
        this.kind = 1;
        this.first = host;
        this.second = eventName;
        this.third = parameters;
    }

    public DispatchRunnable(PostOrderEvent host, List notificationPermissions, AppPermissions appPermissions) {
        this.kind = 2;
        this.first = host;
        this.second = notificationPermissions;
        this.third = appPermissions;
    }

    /**
     * Kind 3 accepts any key and value objects and leaves their handling to emitEntity.
     */
    public DispatchRunnable(RamEntityDataSource owner, Object key, Object value) {
        this.kind = 3;
        this.first = owner;
        this.second = key;
        this.third = value;
    }

    /**
     * Kind 9: the imageId picks the notification and the entry removed from the uploading ids.
     */
    public DispatchRunnable(UploadImageService service, String imageId, String title) {
        this.kind = 9;
        this.first = service;
        this.second = imageId;
        this.third = title;
    }

    /**
     * Kind 5: the action comes first and the delegate second, the reverse of kind 6.
     */
    public DispatchRunnable(RegistrationActionGroupModel action, CarActionDelegate delegate, ProcessActionData processActionData) {
        this.kind = 5;
        this.first = action;
        this.second = delegate;
        this.third = processActionData;
    }

    /**
     * Kind 4: both strings end up as values in the tracked event.
     */
    public DispatchRunnable(OrderViewModel viewModel, String orderId, String destinationPointHashId) {
        this.kind = 4;
        this.first = viewModel;
        this.second = orderId;
        this.third = destinationPointHashId;
    }

    /**
     * Kind 0 is the constructor that ResultMapper kind 0 calls for each transport it maps.
     */
    public DispatchRunnable(Function0 doBeforeConnection, SocketClient client, SocketUrlParams urlParams) {
        this.kind = 0;
        this.first = doBeforeConnection;
        this.second = client;
        this.third = urlParams;
    }
}
