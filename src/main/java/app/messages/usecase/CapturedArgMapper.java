package app.messages.usecase;

import java.util.List;

import app.drasaza.RejectRunnable;
import app.drasaza.RejectReasonsViewModel;
import app.chat.story.TorsaNoViewModel;
import documents.DocumentType;
import app.urls.AppUrls;
import app.driver.mapping.DispatchingFunction;
import app.order3.OrderRejectReason;
import app.orderchanges.DriverOrderChangesCoordinator;
import app.orders2.ObserveLocationAndOrderUseCase;
import app.request.OrderRatingCallable;
import app.promo.PrizesProgress;
import app.robot.RobotInfo;
import repository.PhoneHost;
import app.webview2.WebViewViewModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import orders.model.OrderStatusData;
import robot.state.RobotType2;
import ru.zennomex.api.v3.model.Story;
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import webview.GetUrlByTypeUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;
import xj.l0_2;
import xj.p0_2;
import yj.b_2;

/**
 * Shared mapper for many callers. owner is the object the step runs against, captured is a value
 * fixed when the mapper is built, and the argument to apply is the stream item. Each constructor
 * pins caseIndex, and the casts in that branch must match the types that constructor accepts.
 */
public final class CapturedArgMapper implements Function {
    public final int caseIndex;

    public final Object captured;

    public final Object owner;

    @Override
    public final Object apply(Object click) {
        // Case numbers are tied to the constructors below. Renumbering a branch without its
        // constructor sends owner into the wrong cast, which throws ClassCastException on the
        // first item.
        switch (this.caseIndex) {
            case 0: 
                {
                    DeliveryMessageUseCase useCase = (DeliveryMessageUseCase) this.owner;
                    String messageId = (String) this.captured;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    Intrinsics.checkNotNullParameter(checkSum, "it");
                    // The message id is fixed per mapper, while the checksum changes with each
                    // upstream item.
                    return useCase.deliveryRepository.completeRegistration(messageId, checkSum);
                }
            case 1: 
                {
                    CarMessageUseCase useCase = (CarMessageUseCase) this.owner;
                    String messageId = (String) this.captured;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    return useCase.carRepository.confirmRegistration(messageId, checkSum);
                }
            case 2: 
                {
                    UploadFileUseCase useCase = (UploadFileUseCase) this.owner;
                    String id = (String) this.captured;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(id, "$id");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    return useCase.uploadFileRepository.markFailed(id, checkSum);
                }
            case 3: 
                {
                    UploadedFileMessageUseCase useCase = (UploadedFileMessageUseCase) this.owner;
                    String id = (String) this.captured;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(id, "$id");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    // Unlike case 2, this branch marks the file uploading rather than failed.
                    return useCase.uploadFileRepository.markUploading(id, checkSum);
                }
            case 4: 
                {
                    TorsaNoViewModel torsaNoViewModel = (TorsaNoViewModel) this.owner;
                    final GetMessagesNetworkEvent item = (GetMessagesNetworkEvent) this.captured;
                    final Long it = (Long) click;
                    Intrinsics.checkNotNullParameter(torsaNoViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Connectivity is checked each time an item arrives, not when the mapper is
                    // built. When the check fails, the captured item is replaced by
                    // FAILED_WITH_INTERNET.
                    return torsaNoViewModel.checkNetworkProvider.isNetworkAvailable() ? new l0_2<>(item) : Observable.just(GetMessagesNetworkEvent.FAILED_WITH_INTERNET);
                }
            case 5: 
                {
                    RejectReasonsViewModel viewModel = (RejectReasonsViewModel) this.owner;
                    OrderRejectReason rejectReason = (OrderRejectReason) this.captured;
                    RobotType2 robot = (RobotType2) click;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(rejectReason, "$rejectReason");
                    Intrinsics.checkNotNullParameter(robot, "robot");
                    Completable completable;
                    // Only PORT_QUEUE goes through RejectRunnable (the port queue warning). Every other robot type,
                    // including any enum value added later, calls rejectOrder directly.
                    if (robot == RobotType2.PORT_QUEUE) {
                        RejectRunnable action = new RejectRunnable(viewModel, rejectReason, 0);
                        completable = new tj.e_2(action);
                    } else {
                        completable = viewModel.rejectOrder(rejectReason);
                    }
                    return completable;
                }
            case 6: 
                {
                    PrizesProgress prizesProgress = (PrizesProgress) this.owner;
                    RobotInfo.Settings.RobotStatus robotStatus = (RobotInfo.Settings.RobotStatus) this.captured;
                    List partners = (List) click;
                    Intrinsics.checkNotNullParameter(prizesProgress, "$prizesProgress");
                    Intrinsics.checkNotNullParameter(robotStatus, "$robotStatus");
                    Intrinsics.checkNotNullParameter(partners, "partners");
                    // The partner list comes from upstream, while progress and robot status are
                    // fixed when the mapper is built.
                    OrderRatingCallable source = new OrderRatingCallable(partners, prizesProgress, robotStatus);
                    return new b_2<>(source, 1);
                }
            case 7: 
                {
                    PhoneHost host = (PhoneHost) this.owner;
                    Story story = (Story) this.captured;
                    // The image loader's (key, bitmap), a Kotlin pair.
                    kotlin.Pair it = (kotlin.Pair) click;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(story, "$story");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The emitted value is not used, and the captured story decides what gets
                    // loaded.
                    return host.storyRepository.loadStory(story);
                }
            case 8: 
                {
                    GetUrlByTypeUseCaseImpl useCase = (GetUrlByTypeUseCaseImpl) this.owner;
                    DocumentType type = (DocumentType) this.captured;
                    AppUrls it = (AppUrls) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(type, "$type");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The emitted url value is ignored, and the captured document type decides the
                    // lookup.
                    return useCase.localSource.getUrlForType(type);
                }
            case 9: 
                {
                    ObserveLocationAndOrderUseCase useCase = (ObserveLocationAndOrderUseCase) this.owner;
                    OrderStatusData order = (OrderStatusData) this.captured;
                    Boolean canSetOnWay = (Boolean) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(canSetOnWay, "canSetOnWay");
                    // Location is observed only when canSetOnWay is true. Otherwise no location
                    // stream is subscribed for this order.
                    return canSetOnWay.booleanValue() ? useCase.getObserveLocationUseCase().observeLocation().R(new DispatchingFunction(order)) : p0_2.a;
                }
            case 10: 
                {
                    CMFirebaseMessagingService service = (CMFirebaseMessagingService) this.owner;
                    List orderIds = (List) this.captured;
                    List orders = (List) click;
                    // The captured order ids are passed on after the tracking call, not the
                    // emitted orders.
                    return service.orderTrackingUseCase.saveList(orders).toSingleDefault(orderIds);
                }
            case 11: 
                {
                    DriverOrderChangesCoordinator coordinator = (DriverOrderChangesCoordinator) this.owner;
                    List orderIds = (List) this.captured;
                    List it = (List) click;
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The emitted ids are saved, but the captured ids are what this step passes
                    // on.
                    return coordinator.getChangedOrdersIdsRepository().saveList(CollectionsKt.filterNotNull(it)).toSingleDefault(orderIds);
                }
            // Index 12 from the WebViewViewModel constructor lands here, and so would any index
            // without a branch.
            default: 
                {
                    WebViewViewModel viewModel = (WebViewViewModel) this.owner;
                    String mode = (String) this.captured;
                    String url = (String) click;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(mode, "$mode");
                    Intrinsics.checkNotNullParameter(url, "it");
                    return viewModel.addUrlParamsUseCase.execute(url, mode);
                }
        }
    }

    /**
     * Every constructor sets a distinct index. A new overload needs its own index and a branch
     * placed before default.
     */
    public CapturedArgMapper(final DriverOrderChangesCoordinator coordinator, final List orderIds) {
        super();
        this.caseIndex = 11;
        this.owner = coordinator;
        this.captured = orderIds;
    }

    public CapturedArgMapper(final PrizesProgress prizesProgress, final RobotInfo.Settings.RobotStatus robotStatus) {
        super();
        this.caseIndex = 6;
        this.owner = prizesProgress;
        this.captured = robotStatus;
    }

    public CapturedArgMapper(final RejectReasonsViewModel viewModel, final OrderRejectReason rejectReason) {
        super();
        this.caseIndex = 5;
        this.owner = viewModel;
        this.captured = rejectReason;
    }

    public CapturedArgMapper(final WebViewViewModel viewModel, final String mode) {
        super();
        // Index 12 has no case of its own and relies on the default branch.
        this.caseIndex = 12;
        this.owner = viewModel;
        this.captured = mode;
    }

    public CapturedArgMapper(final ObserveLocationAndOrderUseCase useCase, final OrderStatusData order) {
        super();
        this.caseIndex = 9;
        this.owner = useCase;
        this.captured = order;
    }

    public CapturedArgMapper(final DeliveryMessageUseCase useCase, final String messageId) {
        super();
        this.caseIndex = 0;
        this.owner = useCase;
        this.captured = messageId;
    }

    public CapturedArgMapper(final CarMessageUseCase useCase, final String messageId) {
        super();
        this.caseIndex = 1;
        this.owner = useCase;
        this.captured = messageId;
    }

    public CapturedArgMapper(final UploadFileUseCase useCase, final String id) {
        super();
        this.caseIndex = 2;
        this.owner = useCase;
        this.captured = id;
    }

    public CapturedArgMapper(final UploadedFileMessageUseCase useCase, final String id) {
        super();
        this.caseIndex = 3;
        this.owner = useCase;
        this.captured = id;
    }

    public CapturedArgMapper(final GetUrlByTypeUseCaseImpl useCase, final DocumentType type) {
        super();
        this.caseIndex = 8;
        this.owner = useCase;
        this.captured = type;
    }

    public CapturedArgMapper(final CMFirebaseMessagingService service, final List orderIds) {
        super();
        this.caseIndex = 10;
        this.owner = service;
        this.captured = orderIds;
    }

    public CapturedArgMapper(final PhoneHost host, final Story story) {
        super();
        this.caseIndex = 7;
        this.owner = host;
        this.captured = story;
    }

    public CapturedArgMapper(final TorsaNoViewModel viewModel, final GetMessagesNetworkEvent item) {
        super();
        this.caseIndex = 4;
        this.owner = viewModel;
        this.captured = item;
    }
}
