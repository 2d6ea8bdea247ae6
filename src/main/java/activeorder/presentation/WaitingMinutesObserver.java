/*
 * Feeds five kinds of change (a wait timer, the active order, two OrderCancelEntity sources and a
 * contact rider method) into Ref.ObjectRef cells and after each one calls
 * PaidWaitingViewModel.updateAlertValue with all nine inputs. A case writes only the cells its
 * source owns and leaves the others as they are, so the recompute mixes the new value with
 * whatever the cells already hold. The slot fields are reread under different local names per
 * case, so the caller must order the constructor arguments by the slots of the chosen case.
 */
package activeorder.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;
import app.order4.ActiveOrder;
import app.order3.BaseParcelable;
import app.order3.OrderCancelEntity;
import app.order3.OrderStatus2;
import app.order.model.ExtendedRiderWaitTimer;
import kotlin.jvm.internal.Ref;
import wk.j_2;

// Observer shared by the sources of the waiting alert value; $caseIndex selects the source.
// The field names follow the captures of the wait-timer source (case 0); other cases hold other refs in them.
public final class WaitingMinutesObserver implements Observer {
   /**
    * 0 is the timer, 1 the active order, 2 the cancel entity with its increased flag, 3 the
    * contact rider method, and any other value the cancel entity only.
    */
   public final int $caseIndex;
   /**
    * Slot field: in case 0 it holds required minutes, in case 1 the pickup flag, in case 2 and the
    * default case the cancel entity, in case 3 the contact method ref.
    */
   public final Ref.ObjectRef $requiredWaitingMinutesLeft;
   public final Ref.ObjectRef $requiredWaitingSecondsLeft;
   public final Ref.ObjectRef $requiredWaitingTimeSeconds;
   public final Ref.ObjectRef $freeWaitingMinutesLeft;
   public final Ref.ObjectRef $orderCancelEntity;
   public final Ref.ObjectRef $isWaitTimeIncreased;
   public final Ref.ObjectRef $isAtPickupLocation;
   /**
    * Always passed as the seventh argument of updateAlertValue, the only field no case remaps.
    */
   public final t_2 $this_apply;
   public final Ref.ObjectRef $contactRiderMethod;

   /**
    * The two constructors store into the same fields and differ only in whether thisApply or
    * isAtPickupLocation comes first; neither fixes the case, so the caller supplies it.
    */
   public WaitingMinutesObserver(Ref.ObjectRef requiredWaitingMinutesLeft, Ref.ObjectRef requiredWaitingSecondsLeft, Ref.ObjectRef requiredWaitingTimeSeconds, Ref.ObjectRef freeWaitingMinutesLeft, Ref.ObjectRef orderCancelEntity, Ref.ObjectRef isWaitTimeIncreased, t_2 thisApply, Ref.ObjectRef isAtPickupLocation, Ref.ObjectRef contactRiderMethod, int caseIndex) {
      this.$caseIndex = caseIndex;
      this.$requiredWaitingMinutesLeft = requiredWaitingMinutesLeft;
      this.$requiredWaitingSecondsLeft = requiredWaitingSecondsLeft;
      this.$requiredWaitingTimeSeconds = requiredWaitingTimeSeconds;
      this.$freeWaitingMinutesLeft = freeWaitingMinutesLeft;
      this.$orderCancelEntity = orderCancelEntity;
      this.$isWaitTimeIncreased = isWaitTimeIncreased;
      this.$this_apply = thisApply;
      this.$isAtPickupLocation = isAtPickupLocation;
      this.$contactRiderMethod = contactRiderMethod;
   }

   public WaitingMinutesObserver(Ref.ObjectRef requiredWaitingMinutesLeft, Ref.ObjectRef requiredWaitingSecondsLeft, Ref.ObjectRef requiredWaitingTimeSeconds, Ref.ObjectRef freeWaitingMinutesLeft, Ref.ObjectRef orderCancelEntity, Ref.ObjectRef isWaitTimeIncreased, Ref.ObjectRef isAtPickupLocation, t_2 thisApply, Ref.ObjectRef contactRiderMethod, int caseIndex) {
      this.$caseIndex = caseIndex;
      this.$requiredWaitingMinutesLeft = requiredWaitingMinutesLeft;
      this.$requiredWaitingSecondsLeft = requiredWaitingSecondsLeft;
      this.$requiredWaitingTimeSeconds = requiredWaitingTimeSeconds;
      this.$freeWaitingMinutesLeft = freeWaitingMinutesLeft;
      this.$orderCancelEntity = orderCancelEntity;
      this.$isWaitTimeIncreased = isWaitTimeIncreased;
      this.$isAtPickupLocation = isAtPickupLocation;
      this.$this_apply = thisApply;
      this.$contactRiderMethod = contactRiderMethod;
   }

   @Override
   public final void onChanged(Object value) {
      // Each case casts the value, renames the slot fields, passes each to j_2.e with a name,
      // writes its own cells and calls updateAlertValue with the refs in one fixed order: free
      // minutes, cancel entity, increased flag, seconds left, pickup flag, minutes left, target,
      // total seconds, contact method.
      switch (this.$caseIndex) {
         case 0: {
            ExtendedRiderWaitTimer timer = (ExtendedRiderWaitTimer) value;
            // capture all refs
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingSecondsLeft = this.$requiredWaitingSecondsLeft;
            Ref.ObjectRef requiredWaitingTimeSeconds = this.$requiredWaitingTimeSeconds;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef orderCancelEntity = this.$orderCancelEntity;
            Ref.ObjectRef isWaitTimeIncreased = this.$isWaitTimeIncreased;
            Ref.ObjectRef isAtPickupLocation = this.$isAtPickupLocation;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;

            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(contactRiderMethod, "$contactRiderMethod");

            // Each timer field is boxed with Integer.valueOf so the cells can hold null, and a
            // null timer sets all four numeric cells to null; a timer with
            // requiredWaitingMinutesLeft 2, requiredWaitingSecondsLeft 30 and freeRiderMinutesLeft
            // 0 leaves 2, 30 and 0 in those cells, while the cancel entity and increased flag stay
            // untouched.
            requiredWaitingMinutesLeft.element = timer == null ? null : Integer.valueOf(timer.requiredWaitingMinutesLeft);
            requiredWaitingSecondsLeft.element = timer == null ? null : Integer.valueOf(timer.requiredWaitingSecondsLeft);
            requiredWaitingTimeSeconds.element = timer == null ? null : Integer.valueOf(timer.requiredWaitingTimeSeconds);
            Ref.ObjectRef freeMinutesRef = freeWaitingMinutesLeft;
            Integer freeMinutes;
            if (timer != null) {
               freeMinutes = Integer.valueOf(timer.freeRiderMinutesLeft);
            } else {
               freeMinutes = null;
            }
            freeMinutesRef.element = freeMinutes;
            PaidWaitingViewModel.updateAlertValue(freeMinutesRef, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 1: {
            ActiveOrder activeOrder = (ActiveOrder) value;
            // For this source the first slot holds the pickup flag, the seventh
            // ($isAtPickupLocation) the total seconds ref, and slots two to six shift to free
            // minutes, cancel entity, increased flag, seconds left and minutes left.
            Ref.ObjectRef isAtPickupLocation = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            Ref.ObjectRef orderCancelEntity = this.$requiredWaitingTimeSeconds;
            Ref.ObjectRef isWaitTimeIncreased = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingSecondsLeft = this.$orderCancelEntity;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            // Unlike the timer case there is no null branch: the order and its status are read
            // directly, so the active order and its order must be non-null.
            j_2.d(activeOrder, "activeOrder");
            // The pickup flag is true exactly when the status is READY_FOR_COLLECTION and false
            // for every other status; delivery type is not considered here.
            isAtPickupLocation.element = activeOrder.getOrder().getStatus() == OrderStatus2.READY_FOR_COLLECTION;
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 2: {
            OrderCancelEntity cancelInfo = (OrderCancelEntity) value;
            // Here the first slot holds the cancel entity ref, the second the increased flag and
            // the third free minutes; the default case swaps the second and third, so arguments
            // for case 2 and for the default case must be ordered differently.
            Ref.ObjectRef orderCancelEntity = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef isWaitTimeIncreased = this.$requiredWaitingSecondsLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingTimeSeconds;
            Ref.ObjectRef requiredWaitingSecondsLeft = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef isAtPickupLocation = this.$orderCancelEntity;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            orderCancelEntity.element = cancelInfo;
            // The value must be non-null here because isWaitTimeIncreased() is called on it; the
            // entity and its flag go into separate cells so updateAlertValue gets both.
            isWaitTimeIncreased.element = cancelInfo.isWaitTimeIncreased();
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 3: {
            BaseParcelable method = (BaseParcelable) value;
            // With this source the first slot carries the contact method ref, the sixth the pickup
            // flag, the seventh minutes left, and $contactRiderMethod the total seconds ref.
            Ref.ObjectRef contactRiderMethod = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            Ref.ObjectRef orderCancelEntity = this.$requiredWaitingTimeSeconds;
            Ref.ObjectRef isWaitTimeIncreased = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef requiredWaitingSecondsLeft = this.$orderCancelEntity;
            Ref.ObjectRef isAtPickupLocation = this.$isWaitTimeIncreased;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isAtPickupLocation;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef requiredWaitingTimeSeconds = this.$contactRiderMethod;
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            // Stored without any check, so a null method reaches updateAlertValue as null.
            contactRiderMethod.element = method;
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         default: {
            // Any index from 4 up lands here: it stores the cancel entity, null included, but
            // leaves the increased flag cell with its previous content.
            OrderCancelEntity cancelInfo = (OrderCancelEntity) value;
            Ref.ObjectRef orderCancelEntity = this.$requiredWaitingMinutesLeft;
            Ref.ObjectRef freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            Ref.ObjectRef isWaitTimeIncreased = this.$requiredWaitingTimeSeconds;
            Ref.ObjectRef requiredWaitingSecondsLeft = this.$freeWaitingMinutesLeft;
            Ref.ObjectRef isAtPickupLocation = this.$orderCancelEntity;
            Ref.ObjectRef requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            Ref.ObjectRef requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            Ref.ObjectRef contactRiderMethod = this.$contactRiderMethod;
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            orderCancelEntity.element = cancelInfo;
            // All nine inputs are passed again even though only one cell changed.
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
      }
   }
}
