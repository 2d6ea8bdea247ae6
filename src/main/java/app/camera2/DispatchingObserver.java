/*
 * Routes LiveData emissions from many screens through one Observer. Each constructor fixes a kind
 * number and a target object, and onChanged switches on kind, casts the target and the emitted
 * value to the types that kind expects, then updates that target. Most branches are small view,
 * presenter or navigation updates. Kind 6 instead calls onActiveOrderChanged, which builds a
 * DeliveryStatusModel from an ActiveOrder and writes it to the view model's timer state only when
 * it differs from the current card. An instance holds no mutable state, and kinds 0 to 29 each
 * have exactly one constructor.
 */
package app.camera2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.activeorder.alerts.AlertLogger;
import activeorder.iamgoing.actions.OpenRejectOrderAction;
import activeorder.mapping.TimerMapper;
import app.activeorder.mapping.OrderHintsKt;
import activeorder.presentation.ArrivalTimerViewModel;
import activeorder2.ActiveOrderDialog;
import app.renletec.TitledButtonModel;
import app.analytics5.EventSink;
import args.ArgsBuilder;
import kotlin.collections.ArraysKt;
import descriptions.ShortDescription;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.components2.ComponentFactory;
import dashboard.recentorders.DashboardAdapter;
import dashboard.recentorders.RecentOrdersFragment;
import dashboard.recentorders.RecentOrdersViewState;
import app.delivery.DeliveryInfoC2C;
import app.delivery.DestinationInfo;
import app.delivery.ReturnInfo;
import app.delivery.SourceInfo;
import diagnostics2.IssuesViewModel;
import diagnostics3.NetworkEnabledLiveData;
import app.dialog.priority.MainScreenPresenter;
import app.documents.DocumentsState;
import app.documents.ListItem;
import app.documents2.DocumentsListFragment;
import app.driver.model.DatedAmount;
import app.driver.model.OrderGroup;
import app.driver.model.OrderPeriod;
import app.driver.model.Session;
import app.driver.support.DialerUtils;
import app.driver.view.DriverScreenView;
import app.driver.view.RobotStatusPresenter;
import dsat.ui.DsatFragment;
import app.factory4.LaneSignRenderer;
import app.insets.BaseViewModelFragment;
import app.insets.ErrorVisualizer;
import app.install.ActionButtonHolder;
import app.install.DefaultAppViewModel;
import app.install.InstallState2;
import app.install.IssueDetailsFragment;
import app.install.RecoveryAction;
import app.landevel.LandeVelData;
import app.landevel.MapLandeVel;
import app.lifecycle2.MvpView;
import app.listeners.ResultListener;
import app.logging.Logger2;
import app.main.MainPagerFragment;
import app.map.action.LightMapFragment;
import app.mapcontrols.MainControlsFragment;
import util.MathUtils;
import app.model2.AddressDetails;
import app.model2.DeliveryStatus;
import app.model2.DeliveryStatusModel;
import app.model2.RecommendationDeliveryModel;
import app.model3.StatusOption;
import app.navigation.callbacks.IntentLauncher;
import app.notification.InAppNotification;
import app.order.active.ActiveOrderContainerFragment;
import app.order.active.ActiveOrderRedesignFragment;
import app.order.active.DeliveryOrderFragment;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderDetails;
import app.order4.OrderTaximeter;
import kotlin.Pair;
import app.permission.flow.ClickDispatcher;
import delivery2.DeliveryRecommendation;
import requisites.RequisitesState;
import requisites2.RequisitesInputBottomSheet;
import app.ride.timer.InstantTask;
import app.route.ui.OrderRoadFragment;
import app.route.ui.RouteAdapter;
import delegate.DialogModelDelegate;
import app.settings6.NavigatorDialogFragment;
import app.settings6.NavigatorSettingsFragment;
import app.smscode.ui.SmsCodeBottomSheetFragment;
import app.speech.VoicePlayFragment;
import settings.ui.SpeedExcessTunerFragment;
import androidx.compose.runtime.MutableState;
import app.tariff2.TariffsFragment;
import velrovan.VelroVan;
import app.ui.FocusUtils;
import app.ui.click2.ClickListener;
import app.ui.loyalty.ViewExtensionsKt;
import app.ui.util.UiHelpers;
import app.waypoint.Address;
import app.waypoint.Contact;
import app.waypoint.DeliveryInfoB2C;
import app.waypoint.DeliveryItem;
import app.waypoint.DeliveryItemStatus;
import app.waypoint.Waypoint2;
import app.definition.AppHelpersKt;
import app.window.Toast2;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity;
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator;
import ru.zennomex.driver.wilhelm.design.system.component.CounterComponent;
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView;
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SpeedExcessNotificationView;

/**
 * Observer shared by several screens; {@link #kind} selects which target handles the value.
 */
public final class DispatchingObserver implements Observer {
    /**
     * Selects the onChanged branch. It is set once, together with target, by the typed
     * constructor, and ranges from 0 to 29; 29 has no case of its own and reaches the default
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in the branch for
     * kind, and the typed constructors are what keep the two consistent.
     */
    public final Object target;

    /**
     * Rebuilds the delivery status card from the active order and publishes it when it changed.
     */
    private final void onActiveOrderChanged(Object obj) {
        // The target is the ArrivalTimerViewModel given to the kind-6 constructor. The null checks
        // below throw NullPointerException when the target or the emitted order is null, before
        // any state is read.
        ArrivalTimerViewModel viewModel = (ArrivalTimerViewModel) this.target;
        ActiveOrder activeOrder = (ActiveOrder) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // value is the card currently published. It supplies the previous delivery status and
        // action resource used for hintChanged, and it is the baseline for the final equality
        // check, so when it is null every card built here is published.
        DeliveryStatusModel value = viewModel.getTimerState().getValue();
        TimerMapper timers = viewModel.getTimers();
        Intrinsics.checkNotNullExpressionValue(activeOrder, "activeOrder");
        Objects.requireNonNull(timers);
        Intrinsics.checkNotNullParameter(activeOrder, "activeOrder");
        // Counts the delivery items that are still open, using the order details rather than the
        // route info. Only B2C orders get a count; a null info yields null here and 0 below.
        DeliveryInfoB2C deliveryInfoB2C = activeOrder.getOrder().getDetails().getDeliveryInfoB2C();
        Integer num;
        if (deliveryInfoB2C == null) {
            num = null;
        } else {
            int size;
            // At least two items are needed before counting, so a one-item order reports 0 even
            // while that item is open. The count then covers every item, the first one included.
            if (deliveryInfoB2C.getDeliveryItems().size() > 1) {
                List<DeliveryItem> deliveryItems = deliveryInfoB2C.getDeliveryItems();
                ArrayList<DeliveryItem> activeItems = new ArrayList<>();
                for (DeliveryItem item : deliveryItems) {
                    // An item counts unless its status is DELIVERED or CANCELED; for example,
                    // items [DELIVERED, ON_WAY, IN_QUEUE] give a size of 2.
                    if (!ArraysKt.contains(
                            new DeliveryItemStatus[]{DeliveryItemStatus.DELIVERED, DeliveryItemStatus.CANCELED}, item.status)) {
                        activeItems.add(item);
                    }
                }
                size = activeItems.size();
            } else {
                size = 0;
            }
            num = size;
        }
        // num is null only when there is no B2C info, so that case also falls back to 0.
        int activeItemsCount = num == null ? 0 : num;
        DeliveryStatusModel deliveryStatusModel;
        // When the return check passes for this order and count, the previous card is reused
        // unchanged. The equality check at the end then finds no difference and nothing is
        // published. Everything in the else branch runs only when the check fails.
        if (OrderHintsKt.isReturnAllowed(activeOrder, activeItemsCount)) {
            deliveryStatusModel = value;
        } else {
            // previousStatus is null both on the first emission and when the earlier card carried
            // no status.
            DeliveryStatus previousStatus = value == null ? null : value.getDeliveryStatus();
            OrderStatus2 orderStatus = activeOrder.getOrder().getStatus();
            OrderTaximeter orderTaximeter = activeOrder.getOrderTaximeter();
            // Paid waiting counts only when the order has a taximeter that reports it as on; a
            // missing taximeter means off.
            boolean paidWaitingOn = orderTaximeter != null && orderTaximeter.isPaidWaitingOn();
            // The route's delivery info drives the current item status, the comment list and the
            // phone number. Photo, title and address instead read the B2C info from the order
            // details, so the two sources are read separately.
            DeliveryInfoB2C routeDeliveryInfo = RouteProvider.getDeliveryInfo(activeOrder);
            DeliveryItem currentItem;
            DeliveryItemStatus currentItemStatus;
            // This is the status of the first active item on the route, or null when there is no
            // route info or no active item. A null status leaves readyToComplete depending on
            // delivery being enabled with paid waiting.
            if (routeDeliveryInfo != null && (currentItem = UiHelpers.findFirstActiveOrder(routeDeliveryInfo)) != null) {
                currentItemStatus = currentItem.status;
            } else {
                currentItemStatus = null;
            }
            boolean deliveryEnabled = PlayerController.isDeliveryEnabled(activeOrder);
            // Paid waiting with delivery enabled, or the current delivery item is already finished
            boolean readyToComplete = (deliveryEnabled && paidWaitingOn)
                    || (currentItemStatus != null && kotlinx.coroutines.a_2.m(currentItemStatus));
            // The current delivery item is still queued or on its way
            boolean waitingForPickup = deliveryEnabled && !paidWaitingOn
                    && (currentItemStatus == null || ArraysKt.contains(
                            new DeliveryItemStatus[]{DeliveryItemStatus.IN_QUEUE, DeliveryItemStatus.ON_WAY}, currentItemStatus));
            // refundPaid means a refund order with paid waiting on; it gates the return phone and
            // the return address below. waitingForPickup above also holds when no current item is
            // found, because a null status passes its last test.
            boolean refundPaid = orderStatus == OrderStatus2.MAKE_REFUND && paidWaitingOn;
            // assignedOrReady selects the pickup side, meaning the source contact, photo and
            // comments, in the lookups below. It is checked before the refund and in-delivery
            // branches.
            boolean assignedOrReady = orderStatus == OrderStatus2.ASSIGNED
                    || orderStatus == OrderStatus2.READY_FOR_COLLECTION;

            DeliveryStatus deliveryStatus;
            // Maps the order status to the card status. Only ON_WAY and MAKE_REFUND depend on the
            // flags: an ON_WAY order with readyToComplete true becomes READY_TO_COMPLETE, and
            // MAKE_REFUND with paid waiting becomes MAKE_REFUND_COMPLETE.
            switch (orderStatus) {
                case ASSIGNED:
                    deliveryStatus = DeliveryStatus.ASSIGNED;
                    break;
                case READY_FOR_COLLECTION:
                    deliveryStatus = DeliveryStatus.READY_TO_COLLECT;
                    break;
                case ON_WAY:
                    deliveryStatus = readyToComplete ? DeliveryStatus.READY_TO_COMPLETE : DeliveryStatus.ON_WAY;
                    break;
                case MAKE_REFUND:
                    deliveryStatus = paidWaitingOn ? DeliveryStatus.MAKE_REFUND_COMPLETE : DeliveryStatus.MAKE_REFUND;
                    break;
                // Any other order status produces a card whose delivery status is null.
                default:
                    deliveryStatus = null;
                    break;
            }
            // This is the order's hint resource. It is null when the order has none, and the
            // comparison below then substitutes Boolean.FALSE.
            Integer activeOrderHintRes = OrderHintsKt.getActiveOrderHintRes(activeOrder);
            Object statusChanged;
            // statusChanged becomes a Boolean when a previous status exists. Otherwise it becomes
            // the previous card's action resource id, or null when there is no previous card.
            if (previousStatus == null) {
                statusChanged = null;
            } else {
                statusChanged = previousStatus != deliveryStatus;
            }
            if (statusChanged == null) {
                if (value == null) {
                    statusChanged = null;
                } else {
                    statusChanged = value.getStatusActionResId();
                }
            }
            // Traced cases. Previous ASSIGNED and new ON_WAY give TRUE, which equals no hint
            // value, so the result is true. An unchanged status gives FALSE, which equals the
            // substitute when the hint is null (false), but differs from a hint id (true). With no
            // previous status, the old action id is compared with the new hint id, giving false
            // only when they match. With no card at all, null never matches, so the result is
            // true.
            boolean hintChanged = !Intrinsics.areEqual(statusChanged,
                    activeOrderHintRes == null ? (Object) Boolean.FALSE : activeOrderHintRes);

            OrderDetails details = activeOrder.getOrder().getDetails();
            // The photo exists only for B2C. While assigned or ready to collect it is the source
            // location's photo; during a refund it is the return step's, or the source's when
            // there is no return step. Other statuses leave it null.
            String photoUrl = null;
            if (details.isB2cDelivery()) {
                DeliveryInfoB2C info = details.getDeliveryInfoB2C();
                if (info != null) {
                    app.waypoint.Location contact = null;
                    if (assignedOrReady) {
                        contact = AppHelpersKt.findSourceStep(info).getLocation();
                    } else if (orderStatus == OrderStatus2.MAKE_REFUND) {
                        Waypoint2 returnWaypoint = AppHelpersKt.findReturnStep(info);
                        if (returnWaypoint == null) {
                            contact = AppHelpersKt.findSourceStep(info).getLocation();
                        } else {
                            contact = returnWaypoint.getLocation();
                        }
                    }
                    photoUrl = contact != null ? contact.getPhotoUrl() : null;
                }
            }

            // The title is the contact name for the side the driver is dealing with, chosen by the
            // same status checks as the photo plus the in-delivery flags. For C2C it comes from
            // the source, destination or return info instead.
            String title = null;
            if (details.isB2cDelivery()) {
                DeliveryInfoB2C info = details.getDeliveryInfoB2C();
                if (info != null) {
                    Waypoint2 sourceWaypoint = AppHelpersKt.findSourceStep(info);
                    Waypoint2 returnWaypoint = AppHelpersKt.findReturnStep(info);
                    if (assignedOrReady) {
                        Contact contact = sourceWaypoint.getContact();
                        title = contact != null ? contact.getName() : null;
                    } else if (waitingForPickup || readyToComplete) {
                        // Outside a refund, the recipient is the waypoint whose id matches the
                        // first active item's destination id. With no active item or no matching
                        // waypoint, the title stays null.
                        if (orderStatus != OrderStatus2.MAKE_REFUND) {
                            DeliveryItem firstActiveItem = UiHelpers.findFirstActiveOrder(info);
                            String waypointId = firstActiveItem == null ? null : firstActiveItem.getDestinationId();
                            Waypoint2 currentWaypoint = null;
                            // This is a linear search where the first waypoint with a matching id
                            // wins. Intrinsics.areEqual treats two nulls as equal, so a null
                            // waypointId matches only a waypoint whose id is null.
                            for (Waypoint2 waypoint : info.getWaypoints()) {
                                if (Intrinsics.areEqual(waypoint.getId(), waypointId)) {
                                    currentWaypoint = waypoint;
                                    break;
                                }
                            }
                            Contact recipient;
                            if (currentWaypoint != null && (recipient = currentWaypoint.getContact()) != null) {
                                title = recipient.getName();
                            }
                        } else {
                            // A refund order that also has an in-delivery flag set takes the
                            // return contact, falling back to the source contact when there is no
                            // return step.
                            Contact contact = returnWaypoint == null
                                    ? sourceWaypoint.getContact() : returnWaypoint.getContact();
                            title = contact != null ? contact.getName() : null;
                        }
                    } else if (orderStatus == OrderStatus2.MAKE_REFUND) {
                        Contact contact = returnWaypoint == null
                                ? sourceWaypoint.getContact() : returnWaypoint.getContact();
                        title = contact != null ? contact.getName() : null;
                    }
                }
            } else {
                // C2C orders check the same conditions in the same order: source contact when
                // assigned or ready, destination contact while delivering, and return contact for
                // a refund when one exists.
                DeliveryInfoC2C deliveryInfoC2C = details.getDeliveryInfoC2C();
                if (deliveryInfoC2C != null) {
                    if (assignedOrReady) {
                        title = deliveryInfoC2C.getSourceInfo().getContact().getName();
                    } else if (waitingForPickup || readyToComplete) {
                        title = deliveryInfoC2C.getDestinationInfo().getContact().getName();
                    } else if (orderStatus == OrderStatus2.MAKE_REFUND) {
                        ReturnInfo returnInfo = deliveryInfoC2C.getReturnInfo();
                        app.delivery.Contact person;
                        if (returnInfo != null && (person = returnInfo.getContact()) != null) {
                            title = person.getName();
                        }
                    }
                }
            }

            // Comments come from the route items. The pickup side gets canceled-item comments with
            // the flag false, a refund gets them with the flag true, and every other status gets
            // the active-item comments.
            List<DeliveryItem> routeItems = routeDeliveryInfo == null ? null : routeDeliveryInfo.getDeliveryItems();
            List comments = assignedOrReady ? OrderHintsKt.getCanceledOrderComments(routeItems, false)
                    : orderStatus == OrderStatus2.MAKE_REFUND ? OrderHintsKt.getCanceledOrderComments(routeItems, true)
                    : OrderHintsKt.getActiveOrderComments(routeItems);

            // The phone exists only for B2C orders and comes only from the route info. It is the
            // source contact at ready-to-collect, the current destination contact when ready to
            // complete, and the return contact for a paid refund; otherwise it is null.
            String phone = null;
            if (activeOrder.getOrder().getDetails().isB2cDelivery()) {
                if (orderStatus == OrderStatus2.READY_FOR_COLLECTION) {
                    Waypoint2 sourceWaypoint;
                    Contact contact;
                    if (routeDeliveryInfo != null
                            && (sourceWaypoint = AppHelpersKt.findSourceStep(routeDeliveryInfo)) != null
                            && (contact = sourceWaypoint.getContact()) != null) {
                        phone = contact.getPhone();
                    }
                } else if (readyToComplete) {
                    if (routeDeliveryInfo != null) {
                        DeliveryItem firstActiveItem = UiHelpers.findFirstActiveOrder(routeDeliveryInfo);
                        String waypointId = firstActiveItem == null ? null : firstActiveItem.getDestinationId();
                        Waypoint2 currentWaypoint = null;
                        for (Waypoint2 waypoint : routeDeliveryInfo.getWaypoints()) {
                            if (Intrinsics.areEqual(waypoint.getId(), waypointId)) {
                                currentWaypoint = waypoint;
                                break;
                            }
                        }
                        Contact contact;
                        if (currentWaypoint != null && (contact = currentWaypoint.getContact()) != null) {
                            phone = contact.getPhone();
                        }
                    }
                } else {
                    Waypoint2 returnWaypoint;
                    Contact contact;
                    if (refundPaid && routeDeliveryInfo != null
                            && (returnWaypoint = AppHelpersKt.findReturnStep(routeDeliveryInfo)) != null
                            && (contact = returnWaypoint.getContact()) != null) {
                        phone = contact.getPhone();
                    }
                }
            }

            // Holds floor, entrance, entrance code and flat for the place currently being handled,
            // or null when none applies.
            AddressDetails addressDetails = null;
            if (details.isB2cDelivery()) {
                DeliveryInfoB2C info = details.getDeliveryInfoB2C();
                if (info != null) {
                    Waypoint2 sourceWaypoint = AppHelpersKt.findSourceStep(info);
                    if (orderStatus == OrderStatus2.READY_FOR_COLLECTION) {
                        Address address = sourceWaypoint.getAddress();
                        if (address != null) {
                            addressDetails = new AddressDetails(address.getFloor(), address.getEntrance(),
                                    address.getEntranceCode(), address.getFlat());
                        }
                    } else if (readyToComplete && orderStatus != OrderStatus2.MAKE_REFUND) {
                        DeliveryItem firstActiveItem = UiHelpers.findFirstActiveOrder(info);
                        String waypointId = firstActiveItem == null ? null : firstActiveItem.getDestinationId();
                        Waypoint2 currentWaypoint = null;
                        for (Waypoint2 waypoint : info.getWaypoints()) {
                            if (Intrinsics.areEqual(waypoint.getId(), waypointId)) {
                                currentWaypoint = waypoint;
                                break;
                            }
                        }
                        Address address;
                        if (currentWaypoint != null && currentWaypoint.isDoorToDoor()
                                && (address = currentWaypoint.getAddress()) != null) {
                            addressDetails = new AddressDetails(address.getFloor(), address.getEntrance(),
                                    address.getEntranceCode(), address.getFlat());
                        }
                    } else if (readyToComplete || refundPaid) {
                        Waypoint2 returnWaypoint = AppHelpersKt.findReturnStep(info);
                        Address returnAddress = returnWaypoint == null ? null : returnWaypoint.getAddress();
                        if (returnAddress != null) {
                            addressDetails = new AddressDetails(returnAddress.getFloor(), returnAddress.getEntrance(),
                                    returnAddress.getEntranceCode(), returnAddress.getFlat());
                        }
                        // The source address is only a fallback, used when the return step or its
                        // address is missing.
                        if (addressDetails == null) {
                            Address sourceAddress = sourceWaypoint.getAddress();
                            if (sourceAddress != null) {
                                addressDetails = new AddressDetails(sourceAddress.getFloor(), sourceAddress.getEntrance(),
                                        sourceAddress.getEntranceCode(), sourceAddress.getFlat());
                            }
                        }
                    }
                }
            } else {
                // C2C starts from the destination address and then overrides it according to the
                // status.
                DeliveryInfoC2C deliveryInfoC2C = details.getDeliveryInfoC2C();
                DestinationInfo destination;
                app.delivery.Address destinationAddress;
                if (deliveryInfoC2C != null && (destination = deliveryInfoC2C.getDestinationInfo()) != null) {
                    destinationAddress = destination.getAddress();
                } else {
                    destinationAddress = null;
                }
                // A C2C order without a destination address starts with null details.
                if (destinationAddress != null) {
                    addressDetails = new AddressDetails(destinationAddress.getFloor(), destinationAddress.getEntrance(),
                            destinationAddress.getEntranceCode(), destinationAddress.getFlat());
                }
                // At ready-to-collect the source address replaces the destination address, and it
                // becomes null when there is no source address.
                if (orderStatus == OrderStatus2.READY_FOR_COLLECTION) {
                    SourceInfo source;
                    app.delivery.Address sourceAddress;
                    if (deliveryInfoC2C != null && (source = deliveryInfoC2C.getSourceInfo()) != null) {
                        sourceAddress = source.getAddress();
                    } else {
                        sourceAddress = null;
                    }
                    if (sourceAddress == null) {
                        addressDetails = null;
                    } else {
                        addressDetails = new AddressDetails(sourceAddress.getFloor(), sourceAddress.getEntrance(),
                                sourceAddress.getEntranceCode(), sourceAddress.getFlat());
                    }
                } else if (!readyToComplete) {
                    if (!refundPaid) {
                        addressDetails = null;
                    } else {
                        ReturnInfo returnInfo;
                        app.delivery.Address returnAddress;
                        if (deliveryInfoC2C != null && (returnInfo = deliveryInfoC2C.getReturnInfo()) != null) {
                            returnAddress = returnInfo.getAddress();
                        } else {
                            returnAddress = null;
                        }
                        if (returnAddress != null) {
                            addressDetails = new AddressDetails(returnAddress.getFloor(), returnAddress.getEntrance(),
                                    returnAddress.getEntranceCode(), returnAddress.getFlat());
                        }
                    }
                }
            }

            // At ready-to-collect or during a paid refund, the action is enabled only for C2C
            // orders. Every other case follows readyToComplete.
            boolean actionEnabled;
            if (orderStatus != OrderStatus2.READY_FOR_COLLECTION && !refundPaid) {
                actionEnabled = readyToComplete;
            } else {
                actionEnabled = !activeOrder.getOrder().getDetails().isB2cDelivery();
            }

            // Completion is offered only when delivery settings are enabled, the order is B2C,
            // readyToComplete holds and the status is not MAKE_REFUND.
            boolean completionAvailable = activeOrder.getOrder().getDeliveryDetails().getSettings().isEnabled()
                    && activeOrder.getOrder().getDetails().isB2cDelivery()
                    && readyToComplete && orderStatus != OrderStatus2.MAKE_REFUND;

            // Each recommendation becomes a model holding its url and recommend value, in the
            // original order.
            Iterable<DeliveryRecommendation> recommendations = activeOrder.getOrder().getDeliveryDetails().getRecommendations();
            ArrayList<RecommendationDeliveryModel> arrayList =
                    new ArrayList<>(CollectionUtils.collectionSizeOrDefault(recommendations, 10));
            for (DeliveryRecommendation deliveryRecommendation : recommendations) {
                arrayList.add(new RecommendationDeliveryModel(deliveryRecommendation.getUrl(), deliveryRecommendation.getRecommend()));
            }
            deliveryStatusModel = new DeliveryStatusModel(photoUrl, title, comments, deliveryStatus, activeOrderHintRes,
                    phone, addressDetails, actionEnabled, hintChanged, activeItemsCount, completionAvailable, arrayList);
        }
        // Writing only on a difference keeps timerState from re-emitting an equal card. The
        // comparison uses DeliveryStatusModel's equals through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(deliveryStatusModel, value)) {
            viewModel.getTimerState().setValue(deliveryStatusModel);
        }
    }

    /**
     * Casts the target and the value to the types fixed for kind and runs that branch. Every
     * branch returns right away, so exactly one branch runs per emission. Branches that unbox or
     * null-check the value throw when it is null, as noted for each branch.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0 passes the raw value to the route logger unchanged.
            case 0:
                ((RouteLogger.Logger) this.target).log(obj);
                return;
            // Kind 1 copies each emission into a Compose MutableState, so anything reading that
            // state sees the latest LiveData value.
            case 1: {
                MutableState stateHolder = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(stateHolder, "$state");
                stateHolder.setValue(obj);
                return;
            }
            // Kind 2 first filters the raw issue set through the view model. When nothing remains,
            // it queues InstantTask(false) on the priority manager and only then updates the
            // overlay with the filtered, possibly empty, set.
            case 2: {
                IssuesViewModel issuesViewModel = (IssuesViewModel) this.target;
                Set issues = (Set) obj;
                Intrinsics.checkNotNullParameter(issuesViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(issues, "issues");
                Set<DiagnosticIssue> filterIssues = issuesViewModel.filterIssues(issues);
                if (filterIssues.isEmpty()) {
                    issuesViewModel.primaryScreensPriorityManager.addTask(new InstantTask(false));
                }
                issuesViewModel.updateOverlayIssue(filterIssues);
                return;
            }
            // Kind 3 treats the emission as a signal: the Unit value is ignored and the stored
            // function is called.
            case 3: {
                Function0 function0 = (Function0) this.target;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(function0, "$observer");
                function0.invoke();
                return;
            }
            // Kind 4 shows each network error on the fragment through the error visualizer; a null
            // exception fails the check first.
            case 4: {
                BaseViewModelFragment baseViewModelFragment = (BaseViewModelFragment) this.target;
                NetworkException networkException = (NetworkException) obj;
                Intrinsics.checkNotNullParameter(baseViewModelFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(networkException, "it");
                ErrorVisualizer.ErrorVisualizerHelper.showError(baseViewModelFragment, networkException, null, 2, null);
                return;
            }
            // Kind 5 combines the new value with the Wi-Fi LiveData's current value, which is null
            // if that LiveData has not been set yet.
            case 5: {
                NetworkEnabledLiveData networkEnabledLiveData = (NetworkEnabledLiveData) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(networkEnabledLiveData, "this$0");
                networkEnabledLiveData.updateNetworkState(networkEnabledLiveData.getWiFiEnabledLiveData().getValue(), bool);
                return;
            }
            // Kind 6 rebuilds the delivery status card.
            case 6:
                onActiveOrderChanged(obj);
                return;
            // Kind 7 tells the container fragment that the order finished; the Unit value carries
            // nothing.
            case 7: {
                ActiveOrderContainerFragment activeOrderContainerFragment = (ActiveOrderContainerFragment) this.target;
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(activeOrderContainerFragment, "this$0");
                activeOrderContainerFragment.onOrderFinished2();
                return;
            }
            // Kind 8 shows the paid-waiting confirmation on true and dismisses it on false.
            // Showing and dismissing use the same tag string, so both must change together. A null
            // value throws on unboxing.
            case 8: {
                ActiveOrderRedesignFragment activeOrderRedesignFragment = (ActiveOrderRedesignFragment) this.target;
                boolean booleanValue = (Boolean) obj;
                Objects.requireNonNull(activeOrderRedesignFragment);
                if (booleanValue) {
                    String string = activeOrderRedesignFragment.getString(R.string.str_stand_by_mode_on_confirm_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_s\u2026_mode_on_confirm_message)");
                    String string2 = activeOrderRedesignFragment.getString(R.string.activeorder_confirm_paid_wait_time_dialog_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.activ\u2026id_wait_time_dialog_body)");
                    String string3 = activeOrderRedesignFragment.getString(R.string.activeorder_confirm_paid_wait_time_dialog_decline_button_text);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.activ\u2026alog_decline_button_text)");
                    String string4 = activeOrderRedesignFragment.getString(R.string.activeorder_confirm_paid_wait_time_dialog_accept_button_text);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.activ\u2026ialog_accept_button_text)");
                    // The model's id is the same string that is used as the dialog tag below.
                    TitledButtonModel titledButtonModel = new TitledButtonModel("b4e2f3cf-e552-46c9-b6e9-5dd849194bb6", string, string2, string3, null, null, false, true, string4, null, null, false, true, false, null, null);
                    ActiveOrderDialog activeOrderDialog = new ActiveOrderDialog();
                    activeOrderDialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", titledButtonModel)));
                    // Back presses and outside taps do not close the dialog; a later false
                    // emission removes it by tag.
                    activeOrderDialog.setCancelable(false);
                    activeOrderRedesignFragment.showDialog(activeOrderDialog, "b4e2f3cf-e552-46c9-b6e9-5dd849194bb6");
                } else {
                    activeOrderRedesignFragment.dismissDialogByTag("b4e2f3cf-e552-46c9-b6e9-5dd849194bb6");
                }
                return;
            }
            // Kind 9 mirrors kind 8 for the refund confirmation dialog, with its own tag for both
            // showing and dismissing.
            case 9: {
                DeliveryOrderFragment deliveryOrderFragment = (DeliveryOrderFragment) this.target;
                boolean booleanValue2 = (Boolean) obj;
                AlertLogger logger = deliveryOrderFragment.getLogger();
                // The event is tracked only when the dialog is shown.
                if (booleanValue2) {
                    // The analytics parameters are built by the logger at the moment the dialog is
                    // shown.
                    logger.analytics.trackEvent(R.string.active_order_log_make_refund_dialog_shown, logger.createLogParams());
                    DialogModelDelegate dialogWidgetModelDelegate = deliveryOrderFragment.getDialogWidgetModelDelegate();
                    // The delivery info is read from the view model's current active order. Any
                    // missing link in the chain leaves it null, and it is passed to the factory as
                    // null.
                    ActiveOrder value2 = deliveryOrderFragment.getViewModel().activeOrderLiveData.getValue();
                    DeliveryInfoB2C deliveryInfo = null;
                    if (value2 != null) {
                        Order order = value2.getOrder();
                        if (order != null) {
                            OrderDetails details = order.getDetails();
                            if (details != null) {
                                deliveryInfo = details.getDeliveryInfoB2C();
                            }
                        }
                    }
                    // The make-refund dialog (logged as shown above): the factory builds its texts in createImage.
                    TitledButtonModel titledButtonModel2 = dialogWidgetModelDelegate.mapper
                            .f(dialogWidgetModelDelegate.factory.createImage("dialog_confirm_switch_to_dc_tag", deliveryInfo));
                    ActiveOrderDialog activeOrderDialog2 = new ActiveOrderDialog();
                    activeOrderDialog2.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", titledButtonModel2)));
                    activeOrderDialog2.setCancelable(false);
                    deliveryOrderFragment.showDialog(activeOrderDialog2, "dialog_confirm_switch_to_dc_tag");
                } else {
                    deliveryOrderFragment.dismissDialogByTag("dialog_confirm_switch_to_dc_tag");
                }
                return;
            }
            case 10: {
                // Kind 10 builds a reject-order action for the emitted string and wraps it with
                // the activity and view. It is posted to that view's queue, so it runs on the main
                // thread after this emission returns rather than inside onChanged.
                IAmGoingActivity iAmGoingActivity = (IAmGoingActivity) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(iAmGoingActivity, "this$0");
                OpenRejectOrderAction openRejectOrderAction = new OpenRejectOrderAction(iAmGoingActivity, str);
                RenleTecView renleTec = iAmGoingActivity.getRenleTec();
                renleTec.post(new TaskRunnable(iAmGoingActivity, renleTec, openRejectOrderAction));
                return;
            }
            case 11: {
                // Kind 11 hides the keyboard when the input exists, launches the host
                // AuthActivity's destination intent and finishes the activity, in that order. A
                // host that is not AuthActivity makes the cast throw ClassCastException. A
                // routerDependency that was never set throws before anything is launched.
                SmsCodeBottomSheetFragment smsCodeBottomSheetFragment = (SmsCodeBottomSheetFragment) this.target;
                Unit unit3 = (Unit) obj;
                Intrinsics.checkNotNullParameter(smsCodeBottomSheetFragment, "this$0");
                EditText editText = smsCodeBottomSheetFragment.codeInput;
                if (editText != null) {
                    FocusUtils.hideKeyboard(editText);
                }
                Intent destinationIntent = ((AuthActivity) smsCodeBottomSheetFragment.requireActivity()).getDestinationIntent();
                IntentLauncher intentLauncher = smsCodeBottomSheetFragment.routerDependency;
                if (intentLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("routerDependency");
                    throw null;
                }
                Context requireContext = smsCodeBottomSheetFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                intentLauncher.launch(requireContext, destinationIntent);
                smsCodeBottomSheetFragment.requireActivity().finish();
                return;
            }
            case 12: {
                // Kind 12 maps the view state to one State, shows only the view registered for it,
                // refills the list for non-empty content and configures the error view for errors.
                RecentOrdersFragment recentOrdersFragment = (RecentOrdersFragment) this.target;
                RecentOrdersViewState recentOrdersViewState = (RecentOrdersViewState) obj;
                Intrinsics.checkNotNullParameter(recentOrdersFragment, "this$0");
                RecentOrdersFragment.State.Companion companion = RecentOrdersFragment.State.Companion;
                Intrinsics.checkNotNullExpressionValue(recentOrdersViewState, "recentOrdersState");
                Objects.requireNonNull(companion);
                // Every view state maps to exactly one State. An unknown subtype throws
                // NoWhenBranchMatchedException.
                boolean isContent = recentOrdersViewState instanceof RecentOrdersViewState.Content;
                RecentOrdersFragment.State status;
                if (isContent) {
                    // An empty groups list is still Content but selects EmptyOrdersList. For
                    // example, Content with zero groups shows the empty view and skips the refill
                    // below.
                    if (!((RecentOrdersViewState.Content) recentOrdersViewState).getContent().groups.isEmpty()) {
                        status = RecentOrdersFragment.State.Success;
                    } else {
                        status = RecentOrdersFragment.State.EmptyOrdersList;
                    }
                } else if (recentOrdersViewState instanceof RecentOrdersViewState.Loading) {
                    status = RecentOrdersFragment.State.Loading;
                } else {
                    if (!(recentOrdersViewState instanceof RecentOrdersViewState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    status = RecentOrdersFragment.State.Error;
                }
                RecentOrdersFragment.State[] values = RecentOrdersFragment.State.values();
                int length = values.length;
                int i3 = 0;
                // Every State needs a registered view, or an IllegalStateException is thrown. The
                // matching view becomes VISIBLE and all others become GONE.
                while (i3 < length) {
                    RecentOrdersFragment.State state2 = values[i3];
                    i3++;
                    View view2 = recentOrdersFragment.viewsByState.get(state2);
                    if (view2 == null) {
                        throw new IllegalStateException("view for status '" + state2 + "' not found");
                    }
                    view2.setVisibility(state2 == status ? 0 : 8);
                }
                // Only non-empty Content refills the list: it clears the list, adds one period
                // totals row, then the orders. A single group adds its orders with no day header.
                // With several groups, each gets a day totals row followed by its orders, so two
                // groups give period, day, orders, day, orders.
                if (isContent && status != RecentOrdersFragment.State.EmptyOrdersList) {
                    OrderPeriod content = ((RecentOrdersViewState.Content) recentOrdersViewState).getContent();
                    DashboardAdapter adapter = recentOrdersFragment.adapter;
                    ViewExtensionsKt.requireAdapter(adapter);
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    DashboardAdapter adapter2 = recentOrdersFragment.adapter;
                    ViewExtensionsKt.requireAdapter(adapter2);
                    Session session = content.period;
                    Intrinsics.checkNotNullParameter(session, "periodTotals");
                    adapter2.getItems().add(new DashboardAdapter.Item.PeriodTotalsItem(session));
                    adapter2.notifyItemInserted(adapter2.getItems().size());
                    if (content.groups.size() == 1) {
                        DashboardAdapter adapter3 = recentOrdersFragment.adapter;
                        ViewExtensionsKt.requireAdapter(adapter3);
                        adapter3.setOrders(CollectionsKt.first(content.groups).orders);
                    } else {
                        for (OrderGroup orderGroup : content.groups) {
                            DashboardAdapter adapter3 = recentOrdersFragment.adapter;
                            ViewExtensionsKt.requireAdapter(adapter3);
                            DatedAmount datedAmount = orderGroup.period;
                            Intrinsics.checkNotNullParameter(datedAmount, "dayTotals");
                            adapter3.getItems().add(new DashboardAdapter.Item.DayTotalsItem(datedAmount));
                            adapter3.notifyItemInserted(adapter3.getItems().size());
                            DashboardAdapter adapter4 = recentOrdersFragment.adapter;
                            ViewExtensionsKt.requireAdapter(adapter4);
                            adapter4.setOrders(orderGroup.orders);
                        }
                    }
                    ViewGroup viewGroup = recentOrdersFragment.recyclerView;
                    ViewExtensionsKt.requireView(viewGroup);
                    // The appearance animation replays after every refill.
                    viewGroup.startAnimation(AnimationUtils.loadAnimation(recentOrdersFragment.getContext(), R.anim.dashboard_recent_list_appearing));
                }
                // An error state requires errorView; a null one throws IllegalArgumentException.
                // An Error subtype other than Unknown and Network2 leaves the view's resources and
                // listener as they were.
                if (recentOrdersViewState instanceof RecentOrdersViewState.Error) {
                    RecentOrdersViewState.Error error = (RecentOrdersViewState.Error) recentOrdersViewState;
                    ErrorView errorView = recentOrdersFragment.errorView;
                    if (errorView == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    // An unknown error uses the plain NONE resources, while a network error shows its
                    // own message and retry label. Each gets its own click handler.
                    if (Intrinsics.areEqual(error, RecentOrdersViewState.Error.Unknown.INSTANCE)) {
                        errorView.setResources(ErrorView.ErrorResources.NONE);
                        errorView.setOnButtonClickListener(new ClickDispatcher(recentOrdersFragment));
                    } else if (Intrinsics.areEqual(error, RecentOrdersViewState.Error.Network2.INSTANCE)) {
                        errorView.setResources(new ErrorView.ErrorResources(null, R.string.dashboard_orders_list_recent_orders_error, R.string.dashboard_orders_list_recent_orders_retry));
                        errorView.setOnButtonClickListener(new ClickDispatcher(recentOrdersFragment));
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 toggles the action button and progress bar when the holder exists,
                // otherwise it skips straight to the toast check. A viewModel that was never set
                // throws UninitializedPropertyAccessException.
                IssueDetailsFragment issueDetailsFragment = (IssueDetailsFragment) this.target;
                InstallState2 installState2 = (InstallState2) obj;
                ActionButtonHolder actionButtonHolder = issueDetailsFragment.actionButtonHolder;
                if (actionButtonHolder != null) {
                    // InProgress shows the progress bar and hides the button as INVISIBLE, keeping
                    // its space. Every other state shows the button instead.
                    if (installState2 instanceof InstallState2.InProgress) {
                        actionButtonHolder.actionButton.setVisibility(4);
                        actionButtonHolder.progressBar.setVisibility(0);
                    } else {
                        actionButtonHolder.progressBar.setVisibility(4);
                        actionButtonHolder.actionButton.setVisibility(0);
                    }
                }
                // The view model's current step may be null before it is first set, and null never
                // matches here, so no toast appears then.
                RecoveryAction recoveryAction = RecoveryAction.SET_APP_AS_DEFAULT;
                DefaultAppViewModel defaultAppViewModel = issueDetailsFragment.viewModel;
                if (defaultAppViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The success toast appears only while the current step is SET_APP_AS_DEFAULT and
                // the install state is Done.
                if (recoveryAction == defaultAppViewModel.stepLiveData.getValue() && installState2 instanceof InstallState2.Done) {
                    Toast2.makeText(issueDetailsFragment.requireContext(), R.string.diagnostics_successfully_set_as_default, Toast.LENGTH_LONG).toast.show();
                }
                return;
            }
            case 14: {
                // Kind 14 first clears the content views through hideContentViews, then makes the
                // view for this state visible, skipping views that are null.
                DocumentsListFragment documentsListFragment = (DocumentsListFragment) this.target;
                DocumentsState documentsState = (DocumentsState) obj;
                Intrinsics.checkNotNullParameter(documentsListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(documentsState, "it");
                documentsListFragment.hideContentViews();
                // Singleton states are matched by equality, while Content and ContentUpdate are
                // matched by type. A state matching none shows nothing new but still scrolls to
                // the top.
                if (Intrinsics.areEqual(documentsState, DocumentsState.Loading.INSTANCE)) {
                    View view3 = documentsListFragment.progressBar;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                } else if (Intrinsics.areEqual(documentsState, DocumentsState.Empty.INSTANCE)) {
                    View view4 = documentsListFragment.stubLayout;
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }
                    TextView textView = documentsListFragment.stubTextView;
                    if (textView != null) {
                        textView.setText(R.string.documents_list_empty);
                    }
                } else if (Intrinsics.areEqual(documentsState, DocumentsState.Error.INSTANCE)) {
                    View view5 = documentsListFragment.errorContainer;
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                } else if (Intrinsics.areEqual(documentsState, DocumentsState.Unknown.INSTANCE)) {
                    View view6 = documentsListFragment.degradationErrorView;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                } else if (documentsState instanceof DocumentsState.Content) {
                    DocumentsState.Content content2 = (DocumentsState.Content) documentsState;
                    PagingData<ListItem> pagingData = content2.pagingData;
                    boolean z5 = content2.showNotificationDot;
                    documentsListFragment.showPagingData(pagingData);
                    ButtonPageIndicator buttonPageIndicator = documentsListFragment.pagerTabs;
                    if (buttonPageIndicator != null) {
                        buttonPageIndicator.setNotificationDotVisible(0, z5);
                    }
                } else if (documentsState instanceof DocumentsState.ContentUpdate) {
                    DocumentsState.ContentUpdate contentUpdate = (DocumentsState.ContentUpdate) documentsState;
                    PagingData<ListItem> pagingData2 = contentUpdate.pagingData;
                    boolean z6 = contentUpdate.showNotificationDot;
                    documentsListFragment.showPagingData(pagingData2);
                    View view7 = documentsListFragment.signAllButton;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    ButtonPageIndicator buttonPageIndicator2 = documentsListFragment.pagerTabs;
                    if (buttonPageIndicator2 != null) {
                        buttonPageIndicator2.setNotificationDotVisible(0, z6);
                    }
                }
                // The list returns to the top after every state, loading and error included.
                RecyclerView recyclerView = documentsListFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            case 15: {
                // Kind 15 formats the emitted score into the button text pattern; a null Integer
                // is passed to the format unchanged.
                DsatFragment dsatFragment = (DsatFragment) this.target;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(dsatFragment, "this$0");
                TextView textView2 = dsatFragment.scoreButtonText;
                if (textView2 != null) {
                    textView2.setText(dsatFragment.getString(R.string.dsat_button_score_text_pattern, num2));
                }
                return;
            }
            case 16: {
                // Kind 16 shows the emitted status option's label; a null option throws
                // NullPointerException.
                TextView textView = (TextView) this.target;
                StatusOption statusOption = (StatusOption) obj;
                textView.setText(statusOption.getLabel());
                return;
            }
            case 17: {
                // Kind 17 handles a successful save. It reports a Loaded state carrying an in-app
                // success notification to the router, logs the analytics event with empty
                // parameters, then closes the sheet. A router that was never set throws
                // UninitializedPropertyAccessException under the name featureMediator before any
                // of this runs.
                RequisitesInputBottomSheet requisitesInputBottomSheet = (RequisitesInputBottomSheet) this.target;
                Unit unit4 = (Unit) obj;
                Intrinsics.checkNotNullParameter(requisitesInputBottomSheet, "this$0");
                ResultListener featureMediator = requisitesInputBottomSheet.router;
                if (featureMediator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featureMediator");
                    throw null;
                }
                String string5 = requisitesInputBottomSheet.getString(R.string.requisites_in_app_notification_successfully_saved);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.requi\u2026ation_successfully_saved)");
                InAppNotification.Icon.FromDrawable icon = new InAppNotification.Icon.FromDrawable(R.drawable.wilhelm_check_round, R.color.wilhelm_transparent_black, R.color.wilhelm_messages_positive);
                List contents = MathUtils.listOf(new InAppNotification.Content(string5, icon));
                InAppNotification.Style style = InAppNotification.Style.STANDARD;
                InAppNotification.Duration duration = InAppNotification.Duration.DEFAULT;
                InAppNotification inAppNotification = new InAppNotification("REQUISITES_SAVED_NOTIFICATION_ID", "REQUISITES_SAVED_CLIENT_ID", contents, style, duration, null);
                featureMediator.onResult(new RequisitesState.Loaded(inAppNotification));
                requisitesInputBottomSheet.getAnalytics().logEvent("Main Screen - Edit Payment Data - Success", new java.util.LinkedHashMap<>());
                requisitesInputBottomSheet.closeBottomSheet();
                return;
            }
            case 18: {
                // Kind 18 applies the chosen excess to the tuner screen. The three notification
                // views get the value plus 60, 90 and 110, so a value of 20 gives 80, 110 and 130.
                // The counter and the text show the value itself, and a null value fails the check
                // first.
                SpeedExcessTunerFragment speedExcessTunerFragment = (SpeedExcessTunerFragment) this.target;
                Integer num3 = (Integer) obj;
                Intrinsics.checkNotNullParameter(speedExcessTunerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(num3, "it");
                int intValue = num3;
                int i4 = intValue + 60;
                int i5 = intValue + 90;
                int i6 = intValue + 110;
                SpeedExcessNotificationView speedExcessNotificationView = speedExcessTunerFragment.cityRestrictionView;
                if (speedExcessNotificationView != null) {
                    speedExcessNotificationView.setSpeedAboveRestriction(i4);
                }
                SpeedExcessNotificationView speedExcessNotificationView2 = speedExcessTunerFragment.outsideCityRestrictionView;
                if (speedExcessNotificationView2 != null) {
                    speedExcessNotificationView2.setSpeedAboveRestriction(i5);
                }
                SpeedExcessNotificationView speedExcessNotificationView3 = speedExcessTunerFragment.highwayRestrictionView;
                if (speedExcessNotificationView3 != null) {
                    speedExcessNotificationView3.setSpeedAboveRestriction(i6);
                }
                CounterComponent counterComponent = speedExcessTunerFragment.counterComponent;
                if (counterComponent != null) {
                    counterComponent.setCurrentValue(intValue);
                }
                View view8 = speedExcessTunerFragment.penaltyWarningTextView;
                if (view8 != null) {
                    // The penalty warning is VISIBLE only when the value is exactly 20 and
                    // INVISIBLE otherwise. For 20 the inner expression is 0, which gives 0
                    // (VISIBLE); for 25 it is 1, which gives 4 (INVISIBLE).
                    view8.setVisibility((intValue != 20 ? 1 : 0) == 0 ? 0 : 4);
                }
                TextView textView3 = speedExcessTunerFragment.excessNumberTextView;
                if (textView3 != null) {
                    textView3.setText(speedExcessTunerFragment.getString(R.string.settings_speed_excess_notification_tuner_value, Integer.valueOf(intValue)));
                }
                return;
            }
            case 19: {
                // Kind 19 submits the emitted list to the tariffs adapter with no completion
                // callback.
                TariffsFragment tariffsFragment = (TariffsFragment) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(tariffsFragment, "this$0");
                tariffsFragment.getAdapter().submitList(list2, null);
                return;
            }
            case 20: {
                // Kind 20 reloads the main screen data on each signal.
                MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) this.target;
                Unit unit5 = (Unit) obj;
                Intrinsics.checkNotNullParameter(mainScreenPresenter, "this$0");
                mainScreenPresenter.reloadData();
                return;
            }
            case 21: {
                // Kind 21 shows the location button on true. On false it makes the button
                // INVISIBLE, so it keeps its space. A null Boolean throws on unboxing.
                MainControlsFragment mainControlsFragment = (MainControlsFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainControlsFragment, "this$0");
                View view9 = mainControlsFragment.locationButton;
                if (view9 != null) {
                    view9.setVisibility(!bool2.booleanValue() ? 4 : 0);
                }
                return;
            }
            case 22: {
                // Kind 22 logs each emission at debug level before checking for a renderer.
                // Without a renderer nothing else happens.
                LightMapFragment lightMapFragment = (LightMapFragment) this.target;
                MapLandeVel mapLandeVel = (MapLandeVel) obj;
                Intrinsics.checkNotNullParameter(lightMapFragment, "this$0");
                String message = Intrinsics.stringPlus("::2GIS On new lane signs ", mapLandeVel);
                Object[] args = new Object[0];
                logging.Logger2.Delegate errorCallback = Logger2.INSTANCE;
                errorCallback.debug(message, args);
                LaneSignRenderer laneSignRenderer = lightMapFragment.laneSignRenderer;
                if (laneSignRenderer != null) {
                    errorCallback.info(Intrinsics.stringPlus("received signs ", mapLandeVel));
                    // A null value removes the marker but keeps currentLandeVel, so the next
                    // equal set counts as the same signs.
                    if (mapLandeVel == null) {
                        laneSignRenderer.removeMarker();
                    } else if (mapLandeVel.getLanesControlImages().isEmpty()) {
                        // Empty images also clear currentLandeVel, so the next non-empty set is
                        // treated as new and creates a marker.
                        laneSignRenderer.removeMarker();
                        laneSignRenderer.currentLandeVel = null;
                        errorCallback.info("signs are empty, return");
                    } else {
                        // A null screen point leaves both the marker and currentLandeVel
                        // unchanged.
                        Point point = laneSignRenderer.getScreenPointMapper().invoke(mapLandeVel.getGeoPoint());
                        if (point != null) {
                            LandeVelData landeVelData = laneSignRenderer.currentLandeVel;
                            // Equal signs rebuild the sign at the new point from the stored signs'
                            // images. The marker is recreated only when the built icon differs
                            // from the stored image's icon. Different signs take the else branch,
                            // which creates a new marker unconditionally.
                            if (Intrinsics.areEqual(mapLandeVel, landeVelData != null ? landeVelData.getCurrentMapLineSigns() : null)) {
                                errorCallback.info("signs are the same, updating...");
                                VelroVan velroVan = laneSignRenderer.laneSignFactory;
                                View containerView = laneSignRenderer.containerView;
                                LandeVelData landeVelData2 = laneSignRenderer.currentLandeVel;
                                if (landeVelData2 != null) {
                                    VelroVan.VelroVanItem buildLaneSign = laneSignRenderer.buildLaneSign(velroVan, containerView, point, landeVelData2.getCurrentMapLineSigns().getLanesControlImages());
                                    if (buildLaneSign.getIcon() != landeVelData2.getCurrentLandeVelImage().getIcon()) {
                                        laneSignRenderer.createMarker(buildLaneSign, landeVelData2.getCurrentMapLineSigns());
                                    }
                                }
                            } else {
                                laneSignRenderer.createMarker(laneSignRenderer.buildLaneSign(laneSignRenderer.laneSignFactory, laneSignRenderer.containerView, point, mapLandeVel.getLanesControlImages()), mapLandeVel);
                            }
                        }
                    }
                }
                return;
            }
            case 23: {
                // Kind 23 dials the emitted number, and a null or empty number does nothing. An
                // exception from dialing is logged, wrapped with its cause, and shown as a short
                // telephony error toast instead of propagating.
                ChatWithRiderActivity chatWithRiderActivity = (ChatWithRiderActivity) this.target;
                String phoneNumber = (String) obj;
                Intrinsics.checkNotNullParameter(chatWithRiderActivity, "this$0");
                if (!(phoneNumber == null || phoneNumber.length() == 0)) {
                    try {
                        Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
                        DialerUtils.dialPhone(chatWithRiderActivity, phoneNumber);
                    } catch (Exception e3) {
                        Logger2.INSTANCE.error(new Exception("Can't call to rider", e3));
                        Toast2.makeText(chatWithRiderActivity, chatWithRiderActivity.getResources().getText(R.string.telephony_error), Toast.LENGTH_SHORT).toast.show();
                    }
                }
                return;
            }
            case 24: {
                // Kind 24 closes the navigator dialog sheet on each signal.
                NavigatorDialogFragment navigatorDialogFragment = (NavigatorDialogFragment) this.target;
                Unit unit6 = (Unit) obj;
                Intrinsics.checkNotNullParameter(navigatorDialogFragment, "this$0");
                navigatorDialogFragment.closeBottomSheet();
                return;
            }
            case 25: {
                // Kind 25 closes the navigator settings sheet on each signal.
                NavigatorSettingsFragment navigatorSettingsFragment = (NavigatorSettingsFragment) this.target;
                Unit unit7 = (Unit) obj;
                Intrinsics.checkNotNullParameter(navigatorSettingsFragment, "this$0");
                navigatorSettingsFragment.closeBottomSheet();
                return;
            }
            case 26: {
                // Kind 26 replaces the route adapter's items wholesale and redraws the whole list;
                // a null list leaves the current items in place.
                OrderRoadFragment orderRoadFragment = (OrderRoadFragment) this.target;
                List list4 = (List) obj;
                Objects.requireNonNull(orderRoadFragment);
                if (list4 != null) {
                    RouteAdapter routeAdapter = orderRoadFragment.getAdapter();
                    Objects.requireNonNull(routeAdapter);
                    routeAdapter.getItems().clear();
                    routeAdapter.getItems().addAll(list4);
                    routeAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 27: {
                // Kind 27 switches the dialog to its after-playback texts only for TRUE. It sets
                // the play-again and close labels and the play title, hides the navigator message
                // (GONE) and shows the animation. FALSE or null changes nothing, and nothing here
                // switches the texts back.
                VoicePlayFragment voicePlayFragment = (VoicePlayFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(voicePlayFragment, "this$0");
                if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                    Button button = voicePlayFragment.buttonPlay;
                    if (button != null) {
                        button.setText(voicePlayFragment.getString(R.string.voice_dialog_play_again_button_text));
                    }
                    Button button2 = voicePlayFragment.buttonCancel;
                    if (button2 != null) {
                        button2.setText(voicePlayFragment.getString(R.string.voice_dialog_close_button_text));
                    }
                    TextView textView4 = voicePlayFragment.textViewVoicePlayTitle;
                    if (textView4 != null) {
                        textView4.setText(voicePlayFragment.getString(R.string.voice_dialog_play_title));
                    }
                    TextView textView5 = voicePlayFragment.textViewVoiceOpenNavigatorMessage;
                    if (textView5 != null) {
                        textView5.setVisibility(8);
                    }
                    ImageView imageView = voicePlayFragment.getImageViewVoicePlayAnimation();
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                }
                return;
            }
            case 28: {
                // Kind 28 shows the order count on the presenter's view. A null count or a null
                // view is ignored, and a view that is not a DriverScreenView makes the cast throw.
                RobotStatusPresenter robotStatusPresenter = (RobotStatusPresenter) this.target;
                Integer num4 = (Integer) obj;
                Objects.requireNonNull(robotStatusPresenter);
                if (num4 != null) {
                    MvpView view = robotStatusPresenter.view;
                    if (view != null) {
                        ((DriverScreenView) view).showOrdersCount(num4);
                    }
                }
                return;
            }
            default: {
                // Only kind 29, set by the MainPagerFragment constructor, reaches this branch,
                // because every other kind has its own case. Without a fragment view the emission
                // is logged as an error and dropped.
                Fragment mainPagerFragment = (MainPagerFragment) this.target;
                ShortDescription shortDescription = (ShortDescription) obj;
                View view11 = mainPagerFragment.getView();
                if (view11 == null) {
                    NullPointerException exception = new NullPointerException("View is null");
                    Logger2.INSTANCE.error(exception);
                } else {
                    boolean visible = true;
                    // A non-null description fills the blocking text and makes the layout visible.
                    // A null description hides the whole blocking layout with GONE.
                    if (shortDescription != null) {
                        ((TextView) view11.findViewById(R.id.blockingInfoTextView)).setText(shortDescription.text);
                        int id;
                        // Only WARNING has its own icon; every other type gets the blocked icon.
                        switch (shortDescription.type) {
                            case WARNING:
                                id = R.drawable.ic_blocking_label_warning;
                                break;
                            default:
                                id = R.drawable.ic_blocking_label_blocked;
                                break;
                        }
                        // A missing icon resource is logged, and the text and layout still show.
                        try {
                            ((ImageView) view11.findViewById(R.id.blockingInfoIconImageView)).setImageResource(id);
                        } catch (Resources.NotFoundException e4) {
                            Exception exception = new Exception("Blocking label icon resources not found", e4);
                            Logger2.INSTANCE.error(exception);
                        }
                    } else {
                        visible = false;
                    }
                    View findViewById = view11.findViewById(R.id.blockingInfoLayout);
                    Intrinsics.checkNotNullParameter(findViewById, "<this>");
                    findViewById.setVisibility(visible ? 0 : 8);
                }
                return;
            }
        }
    }

    /**
     * Each constructor pairs one target type with one kind. There are 30 of them, covering kinds 0
     * to 29 once each, which is what keeps the target consistent with the casts in onChanged.
     */
    public DispatchingObserver(MutableState stateHolder) {
        this.kind = 1;
        this.target = stateHolder;
    }

    public DispatchingObserver(TextView textView) {
        this.kind = 16;
        this.target = textView;
    }

    public DispatchingObserver(LightMapFragment lightMapFragment) {
        this.kind = 22;
        this.target = lightMapFragment;
    }

    public DispatchingObserver(OrderRoadFragment orderRoadFragment) {
        this.kind = 26;
        this.target = orderRoadFragment;
    }

    public DispatchingObserver(SmsCodeBottomSheetFragment smsCodeBottomSheetFragment) {
        this.kind = 11;
        this.target = smsCodeBottomSheetFragment;
    }

    public DispatchingObserver(VoicePlayFragment voicePlayFragment) {
        this.kind = 27;
        this.target = voicePlayFragment;
    }

    public DispatchingObserver(RobotStatusPresenter robotStatusPresenter) {
        this.kind = 28;
        this.target = robotStatusPresenter;
    }

    public DispatchingObserver(DsatFragment dsatFragment) {
        this.kind = 15;
        this.target = dsatFragment;
    }

    public DispatchingObserver(RequisitesInputBottomSheet requisitesInputBottomSheet) {
        this.kind = 17;
        this.target = requisitesInputBottomSheet;
    }

    /**
     * Kind 29 has no case in onChanged and is served by the default branch.
     */
    public DispatchingObserver(MainPagerFragment mainPagerFragment) {
        this.kind = 29;
        this.target = mainPagerFragment;
    }

    public DispatchingObserver(TariffsFragment tariffsFragment) {
        this.kind = 19;
        this.target = tariffsFragment;
    }

    public DispatchingObserver(RouteLogger.Logger logger) {
        this.kind = 0;
        this.target = logger;
    }

    public DispatchingObserver(DocumentsListFragment documentsListFragment) {
        this.kind = 14;
        this.target = documentsListFragment;
    }

    public DispatchingObserver(IssueDetailsFragment issueDetailsFragment) {
        this.kind = 13;
        this.target = issueDetailsFragment;
    }

    public DispatchingObserver(IAmGoingActivity iAmGoingActivity) {
        this.kind = 10;
        this.target = iAmGoingActivity;
    }

    public DispatchingObserver(ChatWithRiderActivity chatWithRiderActivity) {
        this.kind = 23;
        this.target = chatWithRiderActivity;
    }

    public DispatchingObserver(MainControlsFragment mainControlsFragment) {
        this.kind = 21;
        this.target = mainControlsFragment;
    }

    public DispatchingObserver(BaseViewModelFragment baseViewModelFragment) {
        this.kind = 4;
        this.target = baseViewModelFragment;
    }

    public DispatchingObserver(ArrivalTimerViewModel deliveryStatusViewModel) {
        this.kind = 6;
        this.target = deliveryStatusViewModel;
    }

    public DispatchingObserver(Function0 function0) {
        this.kind = 3;
        this.target = function0;
    }

    public DispatchingObserver(MainScreenPresenter mainScreenPresenter) {
        this.kind = 20;
        this.target = mainScreenPresenter;
    }

    public DispatchingObserver(ActiveOrderContainerFragment activeOrderContainerFragment) {
        this.kind = 7;
        this.target = activeOrderContainerFragment;
    }

    public DispatchingObserver(ActiveOrderRedesignFragment activeOrderRedesignFragment) {
        this.kind = 8;
        this.target = activeOrderRedesignFragment;
    }

    public DispatchingObserver(DeliveryOrderFragment deliveryOrderFragment) {
        this.kind = 9;
        this.target = deliveryOrderFragment;
    }

    public DispatchingObserver(IssuesViewModel issuesViewModel) {
        this.kind = 2;
        this.target = issuesViewModel;
    }

    public DispatchingObserver(NetworkEnabledLiveData networkEnabledLiveData) {
        this.kind = 5;
        this.target = networkEnabledLiveData;
    }

    public DispatchingObserver(SpeedExcessTunerFragment speedExcessTunerFragment) {
        this.kind = 18;
        this.target = speedExcessTunerFragment;
    }

    public DispatchingObserver(NavigatorDialogFragment navigatorDialogFragment) {
        this.kind = 24;
        this.target = navigatorDialogFragment;
    }

    public DispatchingObserver(NavigatorSettingsFragment navigatorSettingsFragment) {
        this.kind = 25;
        this.target = navigatorSettingsFragment;
    }

    public DispatchingObserver(RecentOrdersFragment recentOrdersFragment) {
        this.kind = 12;
        this.target = recentOrdersFragment;
    }
}
