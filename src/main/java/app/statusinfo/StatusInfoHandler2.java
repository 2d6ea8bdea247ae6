/*
 * Handles the stream events that keep the presenter's list of status entries current, one event
 * type per caseIndex. Most branches read the emitted value, then call add or remove on the
 * presenter's statusInfoInteractor. Each entry's id comes from a StatusInfo constant, so a later
 * add or remove with the same id targets the same entry. Other branches forward a slider state to
 * the margin dispatcher, track an analytics event, or open the active order by id. All shared
 * state lives in the presenter; the handler holds only the index and the presenter reference.
 */
package app.statusinfo;

import app.analytics3.AnalyticsEvent2;
import app.common.Optional;
import app.context.CarBlockingActionMapper;
import app.context.FirstDemoRideActionMapper;
import app.firstdemoride.FirstDemoRideState;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.issues2.CarBlockingState;
import app.issues2.StatusInfoController;
import app.sheet2.MarginDispatcher;
import app.sliderstate.SliderState;
import app.statuses.StatusInfo;
import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Objects;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType;
import statusinfo.StatusAction;
import statusinfo.StatusColor;
import statusinfo.StatusIcon;
import statusinfo.StatusInfoData;
import statusinfo.StatusText;

/** Callbacks of the presenter; caseIndex selects which event is handled. */
public final class StatusInfoHandler2 implements Consumer {
    /**
     * 0 demo-ride state, 1 soft-update signal, 2 optional active order id, 3 car blocking, 4
     * slider state, 5 optional photo check, 6 analytics, and the default branch (7 or any other
     * value) opens an order by id.
     */
    public final int caseIndex;
    public final StatusInfoPresenter viewModel;

    @Override
    public final void accept(Object obj) {
        // Each branch first checks the presenter through Intrinsics, which throws on null, and
        // casts obj to the type its stream emits; wiring a handler to the wrong stream fails at
        // that cast.
        switch (caseIndex) {
            case 0:
                StatusInfoPresenter statusInfoPresenter = this.viewModel;
                FirstDemoRideState firstDemoRideState = (FirstDemoRideState) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter, "this$0");
                if (firstDemoRideState instanceof FirstDemoRideState.Message) {
                    StatusInfoController statusInfoController = statusInfoPresenter.statusInfoInteractor;
                    FirstDemoRideActionMapper firstDemoRideActionMapper = statusInfoPresenter.firstDemoRideActionMapper;
                    String message = ((FirstDemoRideState.Message) firstDemoRideState).message;
                    Objects.requireNonNull(firstDemoRideActionMapper);
                    Intrinsics.checkNotNullParameter(message, "message");
                    // The mapper builds the entry from the message text, listed for the MAIN type only.
                    statusInfoController.add(firstDemoRideActionMapper.map(message));
                    return;
                } else {
                    // States other than Message and Idle fall through with no change, so any
                    // existing demo-ride entry stays.
                    if (Intrinsics.areEqual(firstDemoRideState, FirstDemoRideState.Idle.INSTANCE)) {
                        statusInfoPresenter.statusInfoInteractor.remove(StatusInfo.FirstDemoRideStatusInfo.getId());
                        return;
                    }
                    return;
                }
            case 1:
                StatusInfoPresenter statusInfoPresenter2 = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter2, "this$0");
                Objects.requireNonNull(statusInfoPresenter2.softUpdatingEventCreator);
                StatusInfo softUpdatingAppInfo;
                // The soft-update entry pairs the warning color and attention icon with an open-url
                // action.
                StatusInfoData softUpdateInfo = new StatusInfoData((softUpdatingAppInfo = StatusInfo.SoftUpdatingAppInfo).getId(),
                        new StatusText.Resource(R.string.status_info_message_soft_update),
                        new StatusIcon.SimpleIcon(R.drawable.wilhelm_attention), StatusColor.WarningColor.INSTANCE,
                        softUpdatingAppInfo.getPriority(),
                        new StatusAction.OpenDeeplink("https://play.google.com/store/apps/details?id=com.example.driver"),
                        CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER));
                // Every emission adds an entry under the same SoftUpdatingAppInfo id, whatever the
                // Boolean value; nothing in this handler removes it.
                statusInfoPresenter2.statusInfoInteractor.add(softUpdateInfo);
                return;
            case 2:
                StatusInfoPresenter statusInfoPresenter3 = this.viewModel;
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter3, "this$0");
                String str = (String) optional.value;
                // Removing before adding keeps at most one active-order entry. For example,
                // emissions of id "A", then an empty Optional, then "B" leave one entry for "B",
                // and nothing shows between the empty emission and "B".
                statusInfoPresenter3.statusInfoInteractor.remove(StatusInfo.ActiveOrderStatusInfo.getId());
                if (str != null) {
                    // The entry appears only for the MAIN type, with the positive color, an
                    // animated pin icon and an action that opens the active order.
                    statusInfoPresenter3.statusInfoInteractor.add(new StatusInfoData(StatusInfo.ActiveOrderStatusInfo.getId(),
                            new StatusText.Resource(R.string.status_info_return_to_active_order),
                            new StatusIcon.AnimatedIcon(R.raw.wilhelm_pin), StatusColor.PositiveColor.INSTANCE,
                            StatusInfo.ActiveOrderStatusInfo.getPriority(), StatusAction.OpenActiveOrder.INSTANCE,
                            CollectionsKt.listOf(StatusInfoType.MAIN)));
                    return;
                }
                return;
            case 3:
                StatusInfoPresenter statusInfoPresenter4 = this.viewModel;
                CarBlockingState carBlockingState = (CarBlockingState) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter4, "this$0");
                // Blocked adds an entry whose text is the blocking message; Idle removes it by id;
                // any other state leaves the list unchanged.
                if (carBlockingState instanceof CarBlockingState.Blocked) {
                    StatusInfoController statusInfoController = statusInfoPresenter4.statusInfoInteractor;
                    CarBlockingActionMapper carBlockingActionMapper = statusInfoPresenter4.carBlockingActionMapper;
                    String message = ((CarBlockingState.Blocked) carBlockingState).getMessage();
                    Objects.requireNonNull(carBlockingActionMapper);
                    Intrinsics.checkNotNullParameter(message, "message");
                    StatusInfo statusInfo = StatusInfo.CarBlockingStatusInfo;
                    String id = statusInfo.getId();
                    int priority = statusInfo.getPriority();
                    StatusText.Text text = new StatusText.Text(message);
                    StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(R.drawable.wilhelm_ban);
                    StatusColor.WarningColor color = StatusColor.WarningColor.INSTANCE;
                    // The action slot is null here, unlike the soft-update and active-order
                    // entries, and the entry is listed for both MAIN and ACTIVE_ORDER.
                    statusInfoController.add(new StatusInfoData(id, text, icon, color, priority, null,
                            CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER)));
                    return;
                } else {
                    if (carBlockingState instanceof CarBlockingState.Idle) {
                        statusInfoPresenter4.statusInfoInteractor.remove(StatusInfo.CarBlockingStatusInfo.getId());
                        return;
                    }
                    return;
                }
            case 4:
                StatusInfoPresenter statusInfoPresenter5 = this.viewModel;
                SliderState sliderState = (SliderState) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter5, "this$0");
                MarginDispatcher marginDispatcher = statusInfoPresenter5.bottomSheetMarginNotifier;
                // A null slider state throws here, before the margin dispatcher is updated.
                Intrinsics.checkNotNullExpressionValue(sliderState, "it");
                marginDispatcher.updateMarginType(sliderState);
                return;
            case 5:
                StatusInfoPresenter statusInfoPresenter6 = this.viewModel;
                Optional optional2 = (Optional) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter6, "this$0");
                PhotoCheckActionModel photoCheckActionModel = (PhotoCheckActionModel) optional2.value;
                // A present model adds the photo-check entry, titled from the model and opening
                // the fentenor deeplink. An empty Optional removes it.
                if (photoCheckActionModel != null) {
                    StatusInfoController statusInfoController = statusInfoPresenter6.statusInfoInteractor;
                    // The mapper builds the entry: the camera icon, the warning color and the fentenor deeplink.
                    statusInfoController.add(statusInfoPresenter6.photoCheckActionInfoMapper.map(photoCheckActionModel));
                    return;
                } else {
                    statusInfoPresenter6.statusInfoInteractor.remove(StatusInfo.PhotoCheckActionInfo.getId());
                    return;
                }
            case 6:
                StatusInfoPresenter statusInfoPresenter7 = this.viewModel;
                Intrinsics.checkNotNullParameter(statusInfoPresenter7, "this$0");
                // The emitted value is ignored; each emission tracks the same event with a null
                // second argument.
                statusInfoPresenter7.analytics.track(new AnalyticsEvent2("openActiveOrder() order id received", (String) null));
                return;
            default:
                StatusInfoPresenter statusInfoPresenter8 = this.viewModel;
                String orderId = (String) obj;
                Intrinsics.checkNotNullParameter(statusInfoPresenter8, "this$0");
                // A null order id throws in this check, so the use case only receives non-null
                // ids.
                Intrinsics.checkNotNullExpressionValue(orderId, "it");
                statusInfoPresenter8.openActiveOrderUseCase.execute(orderId);
                return;
        }
    }

    /**
     * Stores only the presenter and the index; the presenter's fields are read on each event, not
     * copied here.
     */
    public StatusInfoHandler2(StatusInfoPresenter statusInfoPresenter, int i12) {
        this.caseIndex = i12;
        this.viewModel = statusInfoPresenter;
    }
}
