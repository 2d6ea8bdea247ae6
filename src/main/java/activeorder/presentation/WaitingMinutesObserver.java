package activeorder.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;
import app.order4.ActiveOrder;
import app.order3.BaseParcelable;
import app.order3.OrderCancelEntity;
import app.order3.OrderStatus2;
import app.order.model.ExtendedRiderWaitTimer;
import wk.j_2;
import wk.y_2;

// Observer shared by the sources of the waiting alert value; $caseIndex selects the source.
// The field names follow the captures of the wait-timer source (case 0); other cases hold other refs in them.
public final class WaitingMinutesObserver implements Observer {
   /**
    * Which source fired: 0 is the wait timer, 1 the active order, 3 the contact rider method, and
    * 2 or any other value the order cancel info. Each case reads the fields in its own roles, so
    * the constructor arguments must be ordered for that case.
    */
   public final int $caseIndex;
   public final y_2 $requiredWaitingMinutesLeft;
   public final y_2 $requiredWaitingSecondsLeft;
   public final y_2 $requiredWaitingTimeSeconds;
   public final y_2 $freeWaitingMinutesLeft;
   public final y_2 $orderCancelEntity;
   public final y_2 $isWaitTimeIncreased;
   public final y_2 $isAtPickupLocation;
   public final t_2 $this_apply;
   public final y_2 $contactRiderMethod;

   /**
    * The two constructors differ only in where thisApply and isAtPickupLocation sit in the list.
    * Both store each argument in its like-named field.
    */
   public WaitingMinutesObserver(y_2 requiredWaitingMinutesLeft, y_2 requiredWaitingSecondsLeft, y_2 requiredWaitingTimeSeconds, y_2 freeWaitingMinutesLeft, y_2 orderCancelEntity, y_2 isWaitTimeIncreased, t_2 thisApply, y_2 isAtPickupLocation, y_2 contactRiderMethod, int caseIndex) {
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

   public WaitingMinutesObserver(y_2 requiredWaitingMinutesLeft, y_2 requiredWaitingSecondsLeft, y_2 requiredWaitingTimeSeconds, y_2 freeWaitingMinutesLeft, y_2 orderCancelEntity, y_2 isWaitTimeIncreased, y_2 isAtPickupLocation, t_2 thisApply, y_2 contactRiderMethod, int caseIndex) {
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
      switch (this.$caseIndex) {
         case 0: {
            ExtendedRiderWaitTimer timer = (ExtendedRiderWaitTimer) value;
            // capture all refs
            y_2 requiredWaitingMinutesLeft = this.$requiredWaitingMinutesLeft;
            y_2 requiredWaitingSecondsLeft = this.$requiredWaitingSecondsLeft;
            y_2 requiredWaitingTimeSeconds = this.$requiredWaitingTimeSeconds;
            y_2 freeWaitingMinutesLeft = this.$freeWaitingMinutesLeft;
            y_2 orderCancelEntity = this.$orderCancelEntity;
            y_2 isWaitTimeIncreased = this.$isWaitTimeIncreased;
            y_2 isAtPickupLocation = this.$isAtPickupLocation;
            t_2 combinedLiveData = this.$this_apply;
            y_2 contactRiderMethod = this.$contactRiderMethod;

            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(contactRiderMethod, "$contactRiderMethod");

            // A null timer clears all four counts, so no count survives from an earlier timer.
            requiredWaitingMinutesLeft.a = timer == null ? null : Integer.valueOf(timer.requiredWaitingMinutesLeft);
            requiredWaitingSecondsLeft.a = timer == null ? null : Integer.valueOf(timer.requiredWaitingSecondsLeft);
            requiredWaitingTimeSeconds.a = timer == null ? null : Integer.valueOf(timer.requiredWaitingTimeSeconds);
            y_2 freeMinutesRef = freeWaitingMinutesLeft;
            Integer freeMinutes;
            if (timer != null) {
               freeMinutes = Integer.valueOf(timer.freeRiderMinutesLeft);
            } else {
               freeMinutes = null;
            }
            freeMinutesRef.a = freeMinutes;
            // Called after all four writes, so the recompute sees counts from one timer only.
            PaidWaitingViewModel.updateAlertValue(freeMinutesRef, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 1: {
            ActiveOrder activeOrder = (ActiveOrder) value;
            // Roles here: the first field is the pickup-location ref, the fifth the seconds-left
            // ref, the sixth the minutes-left ref, the seventh the total-seconds ref.
            y_2 isAtPickupLocation = this.$requiredWaitingMinutesLeft;
            y_2 freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            y_2 orderCancelEntity = this.$requiredWaitingTimeSeconds;
            y_2 isWaitTimeIncreased = this.$freeWaitingMinutesLeft;
            y_2 requiredWaitingSecondsLeft = this.$orderCancelEntity;
            y_2 requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            y_2 requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            y_2 contactRiderMethod = this.$contactRiderMethod;
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            j_2.d(activeOrder, "activeOrder");
            // Only the status counts. Any order at READY_FOR_COLLECTION is at pickup whatever its
            // delivery type, unlike the check in WaitTimeAlertObserver.
            isAtPickupLocation.a = activeOrder.getOrder().getStatus() == OrderStatus2.READY_FOR_COLLECTION;
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 2: {
            OrderCancelEntity cancelInfo = (OrderCancelEntity) value;
            // Roles here: the first field is the cancel entity, the second the wait-increase ref,
            // the third free minutes, the fifth the pickup-location ref.
            y_2 orderCancelEntity = this.$requiredWaitingMinutesLeft;
            y_2 isWaitTimeIncreased = this.$requiredWaitingSecondsLeft;
            y_2 freeWaitingMinutesLeft = this.$requiredWaitingTimeSeconds;
            y_2 requiredWaitingSecondsLeft = this.$freeWaitingMinutesLeft;
            y_2 isAtPickupLocation = this.$orderCancelEntity;
            y_2 requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            y_2 requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            y_2 contactRiderMethod = this.$contactRiderMethod;
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            orderCancelEntity.a = cancelInfo;
            // This case also takes the wait-increase flag from the cancel info. The default case
            // gets the same value type but leaves the flag alone.
            isWaitTimeIncreased.a = cancelInfo.isWaitTimeIncreased();
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         case 3: {
            BaseParcelable method = (BaseParcelable) value;
            // Roles here: the first field is the contact-method ref and the ninth the
            // total-seconds ref. The rest shift as in case 1, except the sixth and seventh.
            y_2 contactRiderMethod = this.$requiredWaitingMinutesLeft;
            y_2 freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            y_2 orderCancelEntity = this.$requiredWaitingTimeSeconds;
            y_2 isWaitTimeIncreased = this.$freeWaitingMinutesLeft;
            y_2 requiredWaitingSecondsLeft = this.$orderCancelEntity;
            y_2 isAtPickupLocation = this.$isWaitTimeIncreased;
            y_2 requiredWaitingMinutesLeft = this.$isAtPickupLocation;
            t_2 combinedLiveData = this.$this_apply;
            y_2 requiredWaitingTimeSeconds = this.$contactRiderMethod;
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            contactRiderMethod.a = method;
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
         default: {
            OrderCancelEntity cancelInfo = (OrderCancelEntity) value;
            // Roles differ from case 2 although the value type is the same. The second field is
            // free minutes and the third the wait-increase ref.
            y_2 orderCancelEntity = this.$requiredWaitingMinutesLeft;
            y_2 freeWaitingMinutesLeft = this.$requiredWaitingSecondsLeft;
            y_2 isWaitTimeIncreased = this.$requiredWaitingTimeSeconds;
            y_2 requiredWaitingSecondsLeft = this.$freeWaitingMinutesLeft;
            y_2 isAtPickupLocation = this.$orderCancelEntity;
            y_2 requiredWaitingMinutesLeft = this.$isWaitTimeIncreased;
            t_2 combinedLiveData = this.$this_apply;
            y_2 requiredWaitingTimeSeconds = this.$isAtPickupLocation;
            y_2 contactRiderMethod = this.$contactRiderMethod;
            j_2.e(orderCancelEntity, "$orderCancelEntity");
            j_2.e(freeWaitingMinutesLeft, "$freeWaitingMinutesLeft");
            j_2.e(isWaitTimeIncreased, "$isWaitTimeIncreased");
            j_2.e(requiredWaitingSecondsLeft, "$requiredWaitingSecondsLeft");
            j_2.e(isAtPickupLocation, "$isAtPickupLocation");
            j_2.e(requiredWaitingMinutesLeft, "$requiredWaitingMinutesLeft");
            j_2.e(combinedLiveData, "$this_apply");
            j_2.e(requiredWaitingTimeSeconds, "$requiredWaitingTimeSeconds");
            j_2.e(contactRiderMethod, "$contactRiderMethod");
            // Only the entity is replaced. The wait-increase value keeps whatever case 2 or the
            // timer last wrote.
            orderCancelEntity.a = cancelInfo;
            PaidWaitingViewModel.updateAlertValue(freeWaitingMinutesLeft, orderCancelEntity, isWaitTimeIncreased, requiredWaitingSecondsLeft, isAtPickupLocation, requiredWaitingMinutesLeft, combinedLiveData, requiredWaitingTimeSeconds, contactRiderMethod);
            return;
         }
      }
   }
}
