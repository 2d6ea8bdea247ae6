/*
 * Recomputes shared waiting state through one of three PaidWaitingViewModel update methods
 * whenever an observed value changes, using a single Observer class whose variant picks both the
 * input type and the update method. Each instance holds five Kotlin Ref.ObjectRef boxes and an
 * owner object. onChanged casts the value, writes what it derives into the box that variant owns,
 * then passes all five boxes and the owner to updateWaitingAlert, updateFreeWaitingAlert or
 * updateArrivalAlert. Observers built with the same boxes see each other's latest writes, so each
 * update call reads the newest value of every input, not only the one that just changed.
 */
package activeorder.presentation;

import app.order.model.ExtendedRiderWaitTimer;
import app.order.model.RouteBase;
import app.order3.BaseParcelable;
import app.order3.OrderCancelEntity;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderDetails;
import kotlin.jvm.internal.Ref;
import ride.order.state.SheetExpansionState;

/**
 * Variants 0 and 5 write firstState and secondState. Every other variant writes firstState alone.
 */
public final class AlertStateObserver implements androidx.lifecycle.Observer {
    // Selects which of the merged observers this instance runs
    public final int variant;
    /**
     * The five boxes have no fixed meaning across variants. The same field lands at a different
     * position of the update call depending on variant, so changing one case's argument order
     * changes which box the update method reads as which input.
     */
    public final Ref.ObjectRef firstState;
    public final Ref.ObjectRef fourthState;
    public final Ref.ObjectRef fifthState;
    /**
     * Stored as given and only forwarded, always as the fifth argument of the update call.
     */
    public final androidx.lifecycle.t_2 owner;
    public final Ref.ObjectRef secondState;
    public final Ref.ObjectRef thirdState;

    /**
     * Both constructors fill the same six fields. They differ only in whether the owner comes
     * before or after the last box.
     */
    public AlertStateObserver(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, Ref.ObjectRef objectRef4, androidx.lifecycle.t_2 liveData, Ref.ObjectRef objectRef5, int i) {
        this.variant = i;
        this.firstState = objectRef;
        this.secondState = objectRef2;
        this.thirdState = objectRef3;
        this.fourthState = objectRef4;
        this.owner = liveData;
        this.fifthState = objectRef5;
    }

    /**
     * Same result as the other constructor. Only the positions of the fifth box and the owner are
     * swapped in the parameter list.
     */
    public AlertStateObserver(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, Ref.ObjectRef objectRef4, Ref.ObjectRef objectRef5, androidx.lifecycle.t_2 liveData, int i) {
        this.variant = i;
        this.firstState = objectRef;
        this.secondState = objectRef2;
        this.thirdState = objectRef3;
        this.fourthState = objectRef4;
        this.fifthState = objectRef5;
        this.owner = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // In variants 1 and 9 this stays null when there is no active order or no order inside it,
        // so the box then holds null rather than FALSE.
        Boolean bool = null;
        Order order2;
        Order order;
        boolean z = false;
        // Variants 0 to 3 end in updateWaitingAlert, 4 to 7 in updateFreeWaitingAlert, and 8 and
        // every higher value in updateArrivalAlert. The first two groups each take a RouteBase, an
        // ActiveOrder, a BaseParcelable and a SheetExpansionState, in that order. The third group
        // takes an ExtendedRiderWaitTimer, an ActiveOrder, an OrderCancelEntity, a BaseParcelable
        // and a SheetExpansionState.
        switch (this.variant) {
            case 0:
                Ref.ObjectRef objectRef = this.firstState;
                Ref.ObjectRef objectRef2 = this.secondState;
                Ref.ObjectRef objectRef3 = this.thirdState;
                Ref.ObjectRef objectRef4 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner = this.owner;
                Ref.ObjectRef objectRef5 = this.fifthState;
                // The cast throws ClassCastException if the emitted value is not a RouteBase; null
                // passes through.
                RouteBase routeBase = (RouteBase) obj;
                wk.j_2.e(objectRef, "$freeWaitingMinutesLeft");
                wk.j_2.e(objectRef2, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef3, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef4, "$alertState");
                wk.j_2.e(lifecycleOwner, "$this_apply");
                wk.j_2.e(objectRef5, "$contactRiderMethod");
                // Any RouteBase that is not an ExtendedRiderWaitTimer, and null, is treated as
                // having no timer.
                ExtendedRiderWaitTimer extendedRiderWaitTimer = routeBase instanceof ExtendedRiderWaitTimer ? (ExtendedRiderWaitTimer) routeBase : null;
                // Without a timer both minute boxes are set to null, so minutes from an earlier
                // route are not kept. With a timer, for example free 3 and required 5, the first
                // box gets 3 and the second gets 5.
                if (extendedRiderWaitTimer == null) {
                    objectRef.element = null;
                    objectRef2.element = null;
                } else {
                    objectRef.element = extendedRiderWaitTimer.freeRiderMinutesLeft;
                    objectRef2.element = extendedRiderWaitTimer.requiredWaitingMinutesLeft;
                }
                // Boxes go in field order, so the update call reads firstState and secondState as
                // its first two inputs.
                PaidWaitingViewModel.updateWaitingAlert(objectRef, objectRef2, objectRef3, objectRef4, lifecycleOwner, objectRef5);
                return;
            case 1:
                Ref.ObjectRef objectRef6 = this.firstState;
                Ref.ObjectRef objectRef7 = this.secondState;
                Ref.ObjectRef objectRef8 = this.thirdState;
                Ref.ObjectRef objectRef9 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner2 = this.owner;
                Ref.ObjectRef objectRef10 = this.fifthState;
                ActiveOrder activeOrder = (ActiveOrder) obj;
                wk.j_2.e(objectRef6, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef7, "$freeWaitingMinutesLeft");
                wk.j_2.e(objectRef8, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef9, "$alertState");
                wk.j_2.e(lifecycleOwner2, "$this_apply");
                wk.j_2.e(objectRef10, "$contactRiderMethod");
                // The flag is TRUE only for an order where isB2cDelivery() and isD2dDelivery() are
                // both false and the status is ON_WAY. For example, an ON_WAY order with
                // isD2dDelivery() true yields FALSE.
                if (!(activeOrder == null || (order2 = activeOrder.getOrder()) == null)) {
                    OrderDetails details = order2.getDetails();
                    if (!details.isB2cDelivery() && !details.isD2dDelivery() && order2.getStatus() == OrderStatus2.ON_WAY) {
                        z = true;
                    }
                    bool = Boolean.valueOf(z);
                }
                // The flag written to firstState becomes the third argument below, while
                // secondState and thirdState move to the first two positions.
                objectRef6.element = bool;
                PaidWaitingViewModel.updateWaitingAlert(objectRef7, objectRef8, objectRef6, objectRef9, lifecycleOwner2, objectRef10);
                return;
            case 2:
                Ref.ObjectRef objectRef11 = this.firstState;
                Ref.ObjectRef objectRef12 = this.secondState;
                Ref.ObjectRef objectRef13 = this.thirdState;
                Ref.ObjectRef objectRef14 = this.fourthState;
                Ref.ObjectRef objectRef15 = this.fifthState;
                androidx.lifecycle.t_2 lifecycleOwner3 = this.owner;
                BaseParcelable baseParcelable = (BaseParcelable) obj;
                wk.j_2.e(objectRef11, "$contactRiderMethod");
                wk.j_2.e(objectRef12, "$freeWaitingMinutesLeft");
                wk.j_2.e(objectRef13, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef14, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef15, "$alertState");
                wk.j_2.e(lifecycleOwner3, "$this_apply");
                // The parcelable is stored without any check, null included, and firstState is
                // passed last in the call below.
                objectRef11.element = baseParcelable;
                PaidWaitingViewModel.updateWaitingAlert(objectRef12, objectRef13, objectRef14, objectRef15, lifecycleOwner3, objectRef11);
                return;
            case 3:
                Ref.ObjectRef objectRef16 = this.firstState;
                Ref.ObjectRef objectRef17 = this.secondState;
                Ref.ObjectRef objectRef18 = this.thirdState;
                Ref.ObjectRef objectRef19 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner4 = this.owner;
                Ref.ObjectRef objectRef20 = this.fifthState;
                SheetExpansionState sheetExpansionState = (SheetExpansionState) obj;
                wk.j_2.e(objectRef16, "$alertState");
                wk.j_2.e(objectRef17, "$freeWaitingMinutesLeft");
                wk.j_2.e(objectRef18, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef19, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(lifecycleOwner4, "$this_apply");
                wk.j_2.e(objectRef20, "$contactRiderMethod");
                // firstState takes the sheet state and is passed fourth, after secondState,
                // thirdState and fourthState.
                objectRef16.element = sheetExpansionState;
                PaidWaitingViewModel.updateWaitingAlert(objectRef17, objectRef18, objectRef19, objectRef16, lifecycleOwner4, objectRef20);
                return;
            case 4:
                Ref.ObjectRef objectRef21 = this.firstState;
                Ref.ObjectRef objectRef22 = this.secondState;
                Ref.ObjectRef objectRef23 = this.thirdState;
                Ref.ObjectRef objectRef24 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner5 = this.owner;
                Ref.ObjectRef objectRef25 = this.fifthState;
                RouteBase routeBase2 = (RouteBase) obj;
                wk.j_2.e(objectRef21, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef22, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef23, "$isSupportChatAvailable");
                wk.j_2.e(objectRef24, "$alertState");
                wk.j_2.e(lifecycleOwner5, "$this_apply");
                wk.j_2.e(objectRef25, "$contactRiderMethod");
                // Only the required minutes are kept in this group, and freeRiderMinutesLeft is
                // not read. A non-timer route stores null, while a timer with
                // requiredWaitingMinutesLeft of 4 stores Integer 4.
                ExtendedRiderWaitTimer extendedRiderWaitTimer2 = routeBase2 instanceof ExtendedRiderWaitTimer ? (ExtendedRiderWaitTimer) routeBase2 : null;
                objectRef21.element = extendedRiderWaitTimer2 != null ? Integer.valueOf(extendedRiderWaitTimer2.requiredWaitingMinutesLeft) : null;
                // Field order is passed unchanged, so firstState is the first argument of
                // updateFreeWaitingAlert.
                PaidWaitingViewModel.updateFreeWaitingAlert(objectRef21, objectRef22, objectRef23, objectRef24, lifecycleOwner5, objectRef25);
                return;
            case 5:
                Ref.ObjectRef objectRef26 = this.firstState;
                Ref.ObjectRef objectRef27 = this.secondState;
                Ref.ObjectRef objectRef28 = this.thirdState;
                Ref.ObjectRef objectRef29 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner6 = this.owner;
                Ref.ObjectRef objectRef30 = this.fifthState;
                ActiveOrder activeOrder2 = (ActiveOrder) obj;
                wk.j_2.e(objectRef26, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef27, "$isSupportChatAvailable");
                wk.j_2.e(objectRef28, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef29, "$alertState");
                wk.j_2.e(lifecycleOwner6, "$this_apply");
                wk.j_2.e(objectRef30, "$contactRiderMethod");
                // A missing active order or order sets both the flag box and the support-chat box
                // to null.
                order = activeOrder2 == null ? null : activeOrder2.getOrder();
                if (order == null) {
                    objectRef26.element = null;
                    objectRef27.element = null;
                } else {
                    OrderDetails details = order.getDetails();
                    // Same on-way test as variant 1, but written directly instead of through the
                    // shared bool local.
                    objectRef26.element = Boolean.valueOf(!details.isB2cDelivery() && !details.isD2dDelivery() && order.getStatus() == OrderStatus2.ON_WAY);
                    // A null support-chat value from the order is stored as FALSE, so this box is
                    // null only when there is no order.
                    Boolean isSupportChatAvailable = order.isSupportChatAvailable();
                    objectRef27.element = isSupportChatAvailable == null ? Boolean.FALSE : isSupportChatAvailable;
                }
                // Here thirdState goes first, then firstState with the on-way flag, then
                // secondState with the support-chat value.
                PaidWaitingViewModel.updateFreeWaitingAlert(objectRef28, objectRef26, objectRef27, objectRef29, lifecycleOwner6, objectRef30);
                return;
            case 6:
                Ref.ObjectRef objectRef31 = this.firstState;
                Ref.ObjectRef objectRef32 = this.secondState;
                Ref.ObjectRef objectRef33 = this.thirdState;
                Ref.ObjectRef objectRef34 = this.fourthState;
                Ref.ObjectRef objectRef35 = this.fifthState;
                androidx.lifecycle.t_2 lifecycleOwner7 = this.owner;
                BaseParcelable baseParcelable2 = (BaseParcelable) obj;
                wk.j_2.e(objectRef31, "$contactRiderMethod");
                wk.j_2.e(objectRef32, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef33, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef34, "$isSupportChatAvailable");
                wk.j_2.e(objectRef35, "$alertState");
                wk.j_2.e(lifecycleOwner7, "$this_apply");
                // firstState takes the parcelable and is passed last, as in variant 2.
                objectRef31.element = baseParcelable2;
                PaidWaitingViewModel.updateFreeWaitingAlert(objectRef32, objectRef33, objectRef34, objectRef35, lifecycleOwner7, objectRef31);
                return;
            case 7:
                Ref.ObjectRef objectRef36 = this.firstState;
                Ref.ObjectRef objectRef37 = this.secondState;
                Ref.ObjectRef objectRef38 = this.thirdState;
                Ref.ObjectRef objectRef39 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner8 = this.owner;
                Ref.ObjectRef objectRef40 = this.fifthState;
                SheetExpansionState sheetExpansionState2 = (SheetExpansionState) obj;
                wk.j_2.e(objectRef36, "$alertState");
                wk.j_2.e(objectRef37, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef38, "$isC2CDeliveryAndNotD2DAndOnWayStatus");
                wk.j_2.e(objectRef39, "$isSupportChatAvailable");
                wk.j_2.e(lifecycleOwner8, "$this_apply");
                wk.j_2.e(objectRef40, "$contactRiderMethod");
                // firstState takes the sheet state and is passed fourth, as in variant 3.
                objectRef36.element = sheetExpansionState2;
                PaidWaitingViewModel.updateFreeWaitingAlert(objectRef37, objectRef38, objectRef39, objectRef36, lifecycleOwner8, objectRef40);
                return;
            case 8:
                Ref.ObjectRef objectRef41 = this.firstState;
                Ref.ObjectRef objectRef42 = this.secondState;
                Ref.ObjectRef objectRef43 = this.thirdState;
                Ref.ObjectRef objectRef44 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner9 = this.owner;
                Ref.ObjectRef objectRef45 = this.fifthState;
                // Unlike variant 4 there is no instanceof check. The value is cast directly, so
                // only an ExtendedRiderWaitTimer or null is accepted.
                ExtendedRiderWaitTimer extendedRiderWaitTimer3 = (ExtendedRiderWaitTimer) obj;
                wk.j_2.e(objectRef41, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef42, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
                wk.j_2.e(objectRef43, "$orderCancelEntity");
                wk.j_2.e(objectRef44, "$alertState");
                wk.j_2.e(lifecycleOwner9, "$this_apply");
                wk.j_2.e(objectRef45, "$contactRiderMethod");
                // A null timer stores null minutes; a requiredWaitingMinutesLeft of 2 stores
                // Integer 2.
                objectRef41.element = extendedRiderWaitTimer3 == null ? null : Integer.valueOf(extendedRiderWaitTimer3.requiredWaitingMinutesLeft);
                PaidWaitingViewModel.updateArrivalAlert(objectRef41, objectRef42, objectRef43, objectRef44, lifecycleOwner9, objectRef45);
                return;
            case 9:
                Ref.ObjectRef objectRef46 = this.firstState;
                Ref.ObjectRef objectRef47 = this.secondState;
                Ref.ObjectRef objectRef48 = this.thirdState;
                Ref.ObjectRef objectRef49 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner10 = this.owner;
                Ref.ObjectRef objectRef50 = this.fifthState;
                ActiveOrder activeOrder3 = (ActiveOrder) obj;
                wk.j_2.e(objectRef46, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
                wk.j_2.e(objectRef47, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef48, "$orderCancelEntity");
                wk.j_2.e(objectRef49, "$alertState");
                wk.j_2.e(lifecycleOwner10, "$this_apply");
                wk.j_2.e(objectRef50, "$contactRiderMethod");
                if (!(activeOrder3 == null || (order = activeOrder3.getOrder()) == null)) {
                    OrderDetails details = order.getDetails();
                    // Same test as variant 1 but against READY_FOR_COLLECTION, so an ON_WAY order
                    // here yields FALSE.
                    if (!details.isB2cDelivery() && !details.isD2dDelivery() && order.getStatus() == OrderStatus2.READY_FOR_COLLECTION) {
                        z = true;
                    }
                    bool = Boolean.valueOf(z);
                }
                objectRef46.element = bool;
                // The ready-for-collection flag in firstState is passed second, after secondState.
                PaidWaitingViewModel.updateArrivalAlert(objectRef47, objectRef46, objectRef48, objectRef49, lifecycleOwner10, objectRef50);
                return;
            case 10:
                Ref.ObjectRef objectRef51 = this.firstState;
                Ref.ObjectRef objectRef52 = this.secondState;
                Ref.ObjectRef objectRef53 = this.thirdState;
                Ref.ObjectRef objectRef54 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner11 = this.owner;
                Ref.ObjectRef objectRef55 = this.fifthState;
                OrderCancelEntity orderCancelInfo = (OrderCancelEntity) obj;
                wk.j_2.e(objectRef51, "$orderCancelEntity");
                wk.j_2.e(objectRef52, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef53, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
                wk.j_2.e(objectRef54, "$alertState");
                wk.j_2.e(lifecycleOwner11, "$this_apply");
                wk.j_2.e(objectRef55, "$contactRiderMethod");
                // The OrderCancelEntity is stored as emitted, null included, and passed third.
                objectRef51.element = orderCancelInfo;
                PaidWaitingViewModel.updateArrivalAlert(objectRef52, objectRef53, objectRef51, objectRef54, lifecycleOwner11, objectRef55);
                return;
            case 11:
                Ref.ObjectRef objectRef56 = this.firstState;
                Ref.ObjectRef objectRef57 = this.secondState;
                Ref.ObjectRef objectRef58 = this.thirdState;
                Ref.ObjectRef objectRef59 = this.fourthState;
                Ref.ObjectRef objectRef60 = this.fifthState;
                androidx.lifecycle.t_2 lifecycleOwner12 = this.owner;
                BaseParcelable baseParcelable3 = (BaseParcelable) obj;
                wk.j_2.e(objectRef56, "$contactRiderMethod");
                wk.j_2.e(objectRef57, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef58, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
                wk.j_2.e(objectRef59, "$orderCancelEntity");
                wk.j_2.e(objectRef60, "$alertState");
                wk.j_2.e(lifecycleOwner12, "$this_apply");
                // firstState takes the parcelable and is passed as the last argument of
                // updateArrivalAlert.
                objectRef56.element = baseParcelable3;
                PaidWaitingViewModel.updateArrivalAlert(objectRef57, objectRef58, objectRef59, objectRef60, lifecycleOwner12, objectRef56);
                return;
            default:
                Ref.ObjectRef objectRef61 = this.firstState;
                Ref.ObjectRef objectRef62 = this.secondState;
                Ref.ObjectRef objectRef63 = this.thirdState;
                Ref.ObjectRef objectRef64 = this.fourthState;
                androidx.lifecycle.t_2 lifecycleOwner13 = this.owner;
                Ref.ObjectRef objectRef65 = this.fifthState;
                SheetExpansionState sheetExpansionState3 = (SheetExpansionState) obj;
                wk.j_2.e(objectRef61, "$alertState");
                wk.j_2.e(objectRef62, "$requiredWaitingMinutesLeft");
                wk.j_2.e(objectRef63, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
                wk.j_2.e(objectRef64, "$orderCancelEntity");
                wk.j_2.e(lifecycleOwner13, "$this_apply");
                wk.j_2.e(objectRef65, "$contactRiderMethod");
                // Reached for variant 12 and any other value not matched above. firstState takes
                // the sheet state and is passed fourth.
                objectRef61.element = sheetExpansionState3;
                PaidWaitingViewModel.updateArrivalAlert(objectRef62, objectRef63, objectRef64, objectRef61, lifecycleOwner13, objectRef65);
                return;
        }
    }
}
