/*
 * Turns presenter stream events into the status info items held by statusInfoInteractor. Each
 * handler, chosen by kind, either adds a StatusInfoData item keyed by a StatusInfo id or removes
 * items by id, so the list follows the latest blocking, location, short description and diagnostic
 * issue events. Every item built here targets both the MAIN and the ACTIVE_ORDER screen types and
 * takes its priority from its StatusInfo entry. Data changes are passed to the presenter's state
 * live data. The open active order event and its error are only sent to the presenter's analytics
 * tracker.
 */
package app.statusinfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.DiagnosticIssue;

import analytics4.Tracker;
import app.analytics3.AnalyticsEvent2;
import blockingtimer.BlockingState;
import app.common.Optional;
import descriptions.ShortDescription;
import descriptions.ShortDescriptionType;
import location.model.LocationStatus;
import app.issues2.IssueState;
import app.issues2.StatusInfoController;
import app.statuses.DataChange;
import app.statuses.StatusInfo;
import app.context.ContextHolder;
import app.context.TariffOption;
import kotlin.collections.CollectionsKt;
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType;
import statusinfo.StatusAction;
import statusinfo.StatusColor;
import statusinfo.StatusIcon;
import statusinfo.StatusInfoData;
import statusinfo.StatusText;

/**
 * kind is fixed at construction: 0 handles blocking, 1 location, 2 short description, 3 issues, 4
 * data change and 5 the open active order event; any other value is the open active order error
 * handler.
 */
public final class StatusInfoHandler implements oj.f_2 {
    public final int kind;
    public final StatusInfoPresenter owner;

    public StatusInfoHandler(StatusInfoPresenter statusInfoPresenter, int i) {
        this.kind = i;
        this.owner = statusInfoPresenter;
    }

    // kind selects which subscription of the presenter this consumer serves
    @Override
    public final void d(Object obj) {
        // Each kind casts the value to its own type, so an instance subscribed to the wrong stream
        // fails with a ClassCastException.
        switch (kind) {
            case 0:
                onBlockingEvent((BlockingState) obj);
                return;
            case 1:
                onLocationStatus((LocationStatus) obj);
                return;
            case 2:
                onShortDescription((Optional) obj);
                return;
            case 3:
                onIssueState((IssueState) obj);
                return;
            case 4:
                onDataChange((DataChange) obj);
                return;
            case 5:
                onOpenActiveOrder((nj.b_2) obj);
                return;
            default:
                onOpenActiveOrderError((Throwable) obj);
                return;
        }
    }

    private void onBlockingEvent(BlockingState blockingEvent) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // A Blocked state adds its item and an Unblocked one removes it. The item therefore stays
        // only while the latest state is Blocked.
        if (blockingEvent instanceof BlockingState.Blocked) {
            ContextHolder mapper = presenter.blockingByMotivationStatusInfoMapper;
            long timestamp = blockingEvent.getTimestamp();
            Objects.requireNonNull(mapper);
            // The timestamp is read as milliseconds since the epoch, as java.util.Date expects.
            Date date = new Date(timestamp);
            Locale locale = Locale.getDefault();
            // "HH" counts hours 0 to 23, so five past midnight shows as "00:05". Time zone and
            // locale are the device defaults.
            String format = new SimpleDateFormat("HH:mm", locale).format(date);
            wk.j_2.d(format, "formater.format(date)");
            StatusInfo statusInfo = StatusInfo.BlockingByMotivationStatusInfo;
            String id = statusInfo.getId();
            // The formatted time is inserted into the motivation blocking message from the
            // resources of the mapper's context.
            String string = mapper.getContext().getString(R.string.status_info_message_blocking_by_motivation, format);
            wk.j_2.d(string, "context.getString(\n     \u2026tedTime\n                )");
            StatusText.Text text = new StatusText.Text(string);
            StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(R.drawable.wilhelm_ban);
            int priority = statusInfo.getPriority();
            StatusColor.WarningColor color = StatusColor.WarningColor.INSTANCE;
            // This item has no action (null) and always uses the warning colour.
            StatusInfoData data = new StatusInfoData(id, text, icon, color, priority, null, CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER));
            presenter.statusInfoInteractor.add(data);
        } else {
            String id = StatusInfo.BlockingByMotivationStatusInfo.getId();
            presenter.statusInfoInteractor.remove(id);
        }
    }

    private void onLocationStatus(LocationStatus locationStatus) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        String message = wk.j_2.j("locationType: ", locationStatus);
        Object[] args = new Object[0];
        t11.a_2.a_3 logger = t11.a_2.a;
        logger.a(message, args);
        // LOCATION_ON and LOCATION_OFFLINE clear all five location problem items at once,
        // whichever of them is present. Each other status adds one item; moving from one problem
        // to another adds the new item without this handler removing the old one.
        if (kotlin.collections.ArraysKt.contains(new LocationStatus[]{LocationStatus.LOCATION_ON, LocationStatus.LOCATION_OFFLINE}, locationStatus)) {
            Objects.requireNonNull(StatusInfo.Companion);
            for (String id : gf.s0_2.E(new String[]{StatusInfo.LocationTimeProblemInfo.getId(),
                    StatusInfo.LocationInternetOffStatusInfo.getId(),
                    StatusInfo.LocationAccuracyProblemStatusInfo.getId(), StatusInfo.LocationFakeStatusInfo.getId(),
                    StatusInfo.LocationOffStatusInfo.getId()})) {
                presenter.statusInfoInteractor.remove(id);
            }
        } else {
            StatusInfoController statusInfoController = presenter.statusInfoInteractor;
            TariffOption mapper = presenter.locationStatusInfoMapper;
            wk.j_2.d(locationStatus, "locationType");
            Objects.requireNonNull(mapper);
            // The title defaults to -1 and the icon to wilhelm_breaking. INTERNET_OFF,
            // ACCURACY_PROBLEM and OFF keep that icon, while TIME_PROBLEM and FAKE replace it.
            int titleRes = -1;
            int iconRes = R.drawable.wilhelm_breaking;
            StatusColor color;
            String id;
            int priority;
            switch (locationStatus) {
                case LOCATION_TIME_PROBLEM:
                    {
                        titleRes = R.string.status_info_location_time_problem_title;
                        // Time and accuracy problems use the attention colour; internet off, fake
                        // location and location off use the warning colour.
                        StatusColor.AttentionColor attentionColor = StatusColor.AttentionColor.INSTANCE;
                        StatusInfo statusInfo = StatusInfo.LocationTimeProblemInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        color = attentionColor;
                        iconRes = R.drawable.wilhelm_time;
                        break;
                    }
                case LOCATION_INTERNET_OFF:
                    {
                        color = StatusColor.WarningColor.INSTANCE;
                        StatusInfo statusInfo = StatusInfo.LocationInternetOffStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        titleRes = R.string.status_info_location_internet_off_title;
                        break;
                    }
                case LOCATION_ACCURACY_PROBLEM:
                    {
                        color = StatusColor.AttentionColor.INSTANCE;
                        StatusInfo statusInfo = StatusInfo.LocationAccuracyProblemStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        titleRes = R.string.status_info_location_accuracy_problem_title;
                        break;
                    }
                case LOCATION_FAKE:
                    {
                        titleRes = R.string.status_info_location_fake_title;
                        StatusColor.WarningColor warningColor = StatusColor.WarningColor.INSTANCE;
                        StatusInfo statusInfo = StatusInfo.LocationFakeStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        color = warningColor;
                        iconRes = R.drawable.wilhelm_fraud;
                        break;
                    }
                case LOCATION_OFF:
                    {
                        color = StatusColor.WarningColor.INSTANCE;
                        StatusInfo statusInfo = StatusInfo.LocationOffStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        titleRes = R.string.status_info_location_off_title;
                        break;
                    }
                default:
                    // Any other status is logged and still reaches the add below, with an empty
                    // id, -1 for both title and icon, and priority 0.
                    logger.d("Different location type");
                    color = StatusColor.WarningColor.INSTANCE;
                    id = "";
                    iconRes = -1;
                    priority = 0;
                    break;
            }
            StatusText.Resource text = new StatusText.Resource(titleRes);
            StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(iconRes);
            // The dialog action carries the same id as the item it belongs to.
            StatusAction.OpenLocationProblemDialog action = new StatusAction.OpenLocationProblemDialog(id);
            statusInfoController.add(new StatusInfoData(id, text, icon, color, priority, action, CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER)));
        }
    }

    private void onShortDescription(Optional optional) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // An empty Optional clears both blocking items, and a present ShortDescription adds
        // exactly one of them.
        ShortDescription shortDescription = (ShortDescription) optional.value;
        if (shortDescription != null) {
            String message = wk.j_2.j("blockingLabel: ", shortDescription);
            Object[] args = new Object[0];
            t11.a_2.a.a(message, args);
            StatusInfoController statusInfoController = presenter.statusInfoInteractor;
            Objects.requireNonNull(presenter.blockingStatusInfoMapper);
            ShortDescriptionType type = shortDescription.type;
            int iconRes = R.drawable.wilhelm_ban;
            int priority;
            String id;
            // WARNING uses the attention icon and the warning block entry; BLOCKED keeps the ban
            // icon and uses the blocking block entry. Any other type throws
            // NoWhenBranchMatchedException, and a null type fails with a NullPointerException on
            // the switch.
            switch (type) {
                case WARNING:
                    {
                        iconRes = R.drawable.wilhelm_attention;
                        StatusInfo statusInfo = StatusInfo.WarningBlockStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        break;
                    }
                case BLOCKED:
                    {
                        StatusInfo statusInfo = StatusInfo.BlockingBlockStatusInfo;
                        priority = statusInfo.getPriority();
                        id = statusInfo.getId();
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String label = shortDescription.text;
            StatusText.Text text = new StatusText.Text(label);
            StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(iconRes);
            // Both kinds of item share the warning colour and the blocking dialog action; only the
            // icon, id and priority differ.
            StatusColor.WarningColor color = StatusColor.WarningColor.INSTANCE;
            StatusAction.OpenBlockingDialog action = StatusAction.OpenBlockingDialog.INSTANCE;
            statusInfoController.add(new StatusInfoData(id, text, icon, color, priority, action, CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER)));
        } else {
            // Both ids are removed because this handler does not track which one was added. A
            // WARNING that arrives after a BLOCKED is not removed by the BLOCKED path here.
            presenter.statusInfoInteractor.remove(StatusInfo.BlockingBlockStatusInfo.getId());
            presenter.statusInfoInteractor.remove(StatusInfo.WarningBlockStatusInfo.getId());
        }
    }

    private void onIssueState(IssueState issueState) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // Only AIRPLANE_MODE_ON and MOBILE_DATA_OR_WIFI_NOT_ENABLED have items. Other issue types
        // are ignored when found and when cleared, and any other IssueState subtype does nothing.
        if (issueState instanceof IssueState.IssuesFound) {
            DiagnosticIssue issueType = issueState.getIssueType();
            switch (issueType) {
                case AIRPLANE_MODE_ON:
                case MOBILE_DATA_OR_WIFI_NOT_ENABLED:
                    {
                        StatusInfoController statusInfoController = presenter.statusInfoInteractor;
                        Objects.requireNonNull(presenter.issuesActionStatusInfoMapper);
                        StatusInfoData statusInfoData;
                        // The inner switch only ever sees the two types let through by the outer
                        // one, and maps each to its own id, text and icon with the warning colour
                        // and no action.
                        switch (issueType) {
                            case AIRPLANE_MODE_ON:
                                {
                                    StatusInfo statusInfo = StatusInfo.AirplaneModeStatusInfo;
                                    String id = statusInfo.getId();
                                    int priority = statusInfo.getPriority();
                                    StatusText.Resource text = new StatusText.Resource(R.string.status_info_airplane_mode);
                                    StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(R.drawable.wilhelm_plane);
                                    StatusColor.WarningColor color = StatusColor.WarningColor.INSTANCE;
                                    statusInfoData = new StatusInfoData(id, text, icon, color, priority, null, CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER));
                                    break;
                                }
                            case MOBILE_DATA_OR_WIFI_NOT_ENABLED:
                                {
                                    StatusInfo statusInfo = StatusInfo.LossInternetConnectionStatusInfo;
                                    String id = statusInfo.getId();
                                    int priority = statusInfo.getPriority();
                                    StatusText.Resource text = new StatusText.Resource(R.string.status_info_loss_internet_connection);
                                    StatusIcon.SimpleIcon icon = new StatusIcon.SimpleIcon(R.drawable.wilhelm_breaking);
                                    StatusColor.WarningColor color = StatusColor.WarningColor.INSTANCE;
                                    statusInfoData = new StatusInfoData(id, text, icon, color, priority, null, CollectionsKt.listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER));
                                    break;
                                }
                            default:
                                {
                                    String error = issueType + " issueType not supported";
                                    throw new IllegalStateException(error);
                                }
                        }
                        statusInfoController.add(statusInfoData);
                        break;
                    }
                default:
                    break;
            }
        } else if (issueState instanceof IssueState.IssuesNotFound) {
            StatusInfo.Companion companion = StatusInfo.Companion;
            DiagnosticIssue issueType = issueState.getIssueType();
            Objects.requireNonNull(companion);
            wk.j_2.e(issueType, "issueType");
            String id = null;
            switch (issueType) {
                case AIRPLANE_MODE_ON:
                    id = StatusInfo.AirplaneModeStatusInfo.getId();
                    break;
                case MOBILE_DATA_OR_WIFI_NOT_ENABLED:
                    id = StatusInfo.LossInternetConnectionStatusInfo.getId();
                    break;
                default:
                    break;
            }
            // id stays null for unsupported issue types, so nothing is removed for them.
            if (id != null) {
                presenter.statusInfoInteractor.remove(id);
            }
        }
    }

    private void onDataChange(DataChange dataChange) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // setValue is the LiveData call that must run on the main thread, so this consumer has to
        // be delivered there.
        presenter.getState().setValue(dataChange);
    }

    private void onOpenActiveOrder(nj.b_2 disposable) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // The received value is not read; each call tracks one analytics event with a null detail.
        presenter.analytics.track(new AnalyticsEvent2("openActiveOrder() called", (String) null));
    }

    private void onOpenActiveOrderError(Throwable throwable) {
        StatusInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        Tracker tracker = presenter.analytics;
        // The throwable's message may be null, and it is passed on unchanged as the event detail.
        String message = throwable.getMessage();
        tracker.track(new AnalyticsEvent2("openActiveOrder() exception", message));
    }
}
