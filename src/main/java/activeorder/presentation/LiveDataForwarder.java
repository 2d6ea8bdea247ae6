/*
 * Takes values delivered to d, casts each to the type picked by $caseIndex and hands it to k on
 * the stored target, so one class covers four value types.
 */
package activeorder.presentation;

import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;
import app.common.Optional;
import app.order3.BaseParcelable;
import app.order3.OrderCancelEntity;
import java.util.List;
import oj.f_2;

// Forwards each emitted value into the target LiveData; $caseIndex selects the value type.
public final class LiveDataForwarder implements f_2 {
   public final t_2 $target;
   public final int $caseIndex;

   public LiveDataForwarder(t_2 target, int caseIndex) {
      this.$caseIndex = caseIndex;
      $target = target;
   }

   @Override
   public final void d(Object value) {
      v_2 target;
      Object forwarded;
      // Only the cast differs between cases: null passes every cast and is forwarded unchanged,
      // while a value of the wrong type throws ClassCastException before k is reached; any index
      // other than 0, 1 or 2 expects a List.
      switch ($caseIndex) {
         case 0:
            {
               target = $target;
               forwarded = (BaseParcelable) value;
            }
            break;
         case 1:
            {
               target = $target;
               forwarded = (OrderCancelEntity) value;
            }
            break;
         case 2:
            {
               target = $target;
               forwarded = (Optional) value;
            }
            break;
         default:
            {
               target = $target;
               forwarded = (List) value;
            }
            break;
      }

      target.k(forwarded);
   }
}
