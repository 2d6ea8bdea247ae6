/*
 * Reacts to four kinds of change (a wait timer, the active order, a contact rider method and a
 * sheet expansion state) by writing the new piece into one Ref.ObjectRef cell and then calling
 * PaidWaitingViewModel.updateExpandedAlert with all the cells and the t_2 target. Because
 * ObjectRef is a mutable holder, a value written here stays in its cell for later calls that are
 * given the same ref. Each case reads the same seven fields under different local names, so the
 * caller has to pass the refs in the slot order that case expects.
 */
package activeorder.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderDetails;
import app.order3.BaseParcelable;
import app.order3.OrderStatus2;
import app.order.model.ExtendedRiderWaitTimer;
import kotlin.jvm.internal.Ref;
import ride.order.state.SheetExpansionState;
import wk.j_2;

// Observer shared by the sources of the expanded wait-time alert; $caseIndex selects the source.
// The field names follow the captures of the wait-timer source (case 0); other cases hold other refs in them.
public final class WaitTimeAlertObserver implements Observer {
   /**
    * Chooses the source this instance handles: 0 is the timer, 1 the active order, 2 the contact
    * rider method, and any other value the sheet expansion state.
    */
   public final int $caseIndex;
   /**
    * In case 1 this slot carries the ready-for-collection flag, in case 2 the contact rider method
    * ref and in the default case the alert state ref.
    */
   public final Ref.ObjectRef $freeWaitingMinutesLeft;
   public final Ref.ObjectRef $requiredWaitingMinutesLeft;
   public final Ref.ObjectRef $isWaitTimeIncreased;
   public final Ref.ObjectRef $isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
   public final Ref.ObjectRef $alertState;
   /**
    * Passed unchanged as the last-but-one argument to updateExpandedAlert in every case; it is
    * never remapped.
    */
   public final t_2 $this_apply;
   public final Ref.ObjectRef $contactRiderMethod;

   /**
    * General constructor: the caller picks the case and must pass the refs in the slot order of
    * that case, not by the parameter names.
    */
   public WaitTimeAlertObserver(Ref.ObjectRef freeWaitingMinutesLeft, Ref.ObjectRef requiredWaitingMinutesLeft, Ref.ObjectRef isWaitTimeIncreased, Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, Ref.ObjectRef alertState, t_2 thisApply, Ref.ObjectRef contactRiderMethod, int caseIndex) {
      this.$caseIndex = caseIndex;
      this.$freeWaitingMinutesLeft = freeWaitingMinutesLeft;
      this.$requiredWaitingMinutesLeft = requiredWaitingMinutesLeft;
      this.$isWaitTimeIncreased = isWaitTimeIncreased;
      this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
      this.$alertState = alertState;
      this.$this_apply = thisApply;
      this.$contactRiderMethod = contactRiderMethod;
   }

   // Variant for the contact rider method source (case 2)
   public WaitTimeAlertObserver(Ref.ObjectRef freeWaitingMinutesLeft, Ref.ObjectRef requiredWaitingMinutesLeft, Ref.ObjectRef isWaitTimeIncreased, Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, Ref.ObjectRef alertState, Ref.ObjectRef contactRiderMethod, t_2 thisApply) {
      // Fixed to case 2; apart from that it differs from the other constructor only by taking
      // contactRiderMethod before thisApply, and both end in the same fields.
      this.$caseIndex = 2;
      this.$freeWaitingMinutesLeft = freeWaitingMinutesLeft;
      this.$requiredWaitingMinutesLeft = requiredWaitingMinutesLeft;
      this.$isWaitTimeIncreased = isWaitTimeIncreased;
      this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
      this.$alertState = alertState;
      this.$contactRiderMethod = contactRiderMethod;
      this.$this_apply = thisApply;
   }

   @Override
   public final void onChanged(Object value) {
      // Every case follows the same steps: cast the value, rename the slot fields to what they
      // hold for this source, pass each to j_2.e with its name, write one cell and call
      // updateExpandedAlert with the refs in one fixed order.
      switch (this.$caseIndex) {
         case 0: {
            ExtendedRiderWaitTimer timer = (ExtendedRiderWaitTimer) value;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef isWaitTimeIncreased = this.$isWaitTimeIncreased;
            Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
            Ref.ObjectRef alertState = this.$alertState;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
            j_2.e(alertState, "$alertState");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            Boolean waitTimeIncreased = null;
            // A null timer clears both minute cells and, through the still-null waitTimeIncreased,
            // the increased flag too, so no stale value survives; a timer with
            // freeRiderMinutesLeft 4 leaves 4 in the free cell instead.
            if (timer == null) {
               freeWaitingMinutesLeft.element = null;
               requiredWaitingMinutesLeft.element = null;
            } else {
               freeWaitingMinutesLeft.element = timer.freeRiderMinutesLeft;
               requiredWaitingMinutesLeft.element = timer.requiredWaitingMinutesLeft;
            }

            if (timer != null) {
               waitTimeIncreased = timer.isWaitTimeIncreased;
            }

            isWaitTimeIncreased.element = waitTimeIncreased;
            PaidWaitingViewModel.updateExpandedAlert(freeWaitingMinutesLeft, requiredWaitingMinutesLeft, isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, alertState, isWaitTimeIncreased, combinedLiveData, contactRiderMethod);
            return;
         }
         case 1: {
            ActiveOrder activeOrder = (ActiveOrder) value;
            // Here the first slot holds the ready-for-collection flag, the second and third the
            // free and required minutes, the fourth the alert state and the fifth the increased
            // flag.
            Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            Ref.ObjectRef alertState = this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
            Ref.ObjectRef isWaitTimeIncreased = this.$alertState;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(alertState, "$alertState");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            Boolean readyForCollection;
            Order order;
            // The flag is true only for an order that is neither B2C nor D2D and has status
            // READY_FOR_COLLECTION: a non-B2C, non-D2D order in that status gives true, a B2C
            // order in that status gives false, and a missing active order or order gives null,
            // not false.
            if (activeOrder != null && (order = activeOrder.getOrder()) != null) {
               OrderDetails details = order.getDetails();
               readyForCollection = !details.isB2cDelivery() && !details.isD2dDelivery() && order.getStatus() == OrderStatus2.READY_FOR_COLLECTION;
            } else {
               readyForCollection = null;
            }
            isC2CDeliveryAndNotD2DAndReadyForCollectionStatus.element = readyForCollection;
            PaidWaitingViewModel.updateExpandedAlert(freeWaitingMinutesLeft, requiredWaitingMinutesLeft, isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, alertState, isWaitTimeIncreased, combinedLiveData, contactRiderMethod);
            return;
         }
         case 2: {
            BaseParcelable method = (BaseParcelable) value;
            // In this case the first slot carries the contact rider method ref and the
            // $contactRiderMethod field carries the increased flag.
            Ref.ObjectRef contactRiderMethod = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
            Ref.ObjectRef alertState = this.$alertState;
            Ref.ObjectRef isWaitTimeIncreased = this.$contactRiderMethod;
            t_2 combinedLiveData = this.$this_apply;
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
            j_2.e(alertState, "$alertState");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(combinedLiveData, "$this_apply");
            // The method is stored as given, null included, with no check; the recompute then sees
            // it alongside whatever the other cells currently hold.
            contactRiderMethod.element = method;
            PaidWaitingViewModel.updateExpandedAlert(freeWaitingMinutesLeft, requiredWaitingMinutesLeft, isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, alertState, isWaitTimeIncreased, combinedLiveData, contactRiderMethod);
            return;
         }
         default: {
            // Any index other than 0, 1 or 2 lands here: the value must be a SheetExpansionState
            // or null and is written into the first slot, which for this case holds the alert
            // state.
            SheetExpansionState state = (SheetExpansionState) value;
            Ref.ObjectRef alertState = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            Ref.ObjectRef isC2CDeliveryAndNotD2DAndReadyForCollectionStatus = this.$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus;
            Ref.ObjectRef isWaitTimeIncreased = this.$alertState;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(alertState, "$alertState");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, "$isC2CDeliveryAndNotD2DAndReadyForCollectionStatus");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            alertState.element = state;
            PaidWaitingViewModel.updateExpandedAlert(freeWaitingMinutesLeft, requiredWaitingMinutesLeft, isC2CDeliveryAndNotD2DAndReadyForCollectionStatus, alertState, isWaitTimeIncreased, combinedLiveData, contactRiderMethod);
            return;
         }
      }
   }
}
