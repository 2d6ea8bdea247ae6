/*
 * Forwards values from a stream to a Kotlin callback, with kind deciding what is passed. kind 0
 * ignores the value and always passes TRUE. kinds 1 and 2 pass the value cast to
 * ChangeOrderStatusButtonModel or BaseParcelable. Any other kind passes it as a Boolean.
 */
package app.rx.helpers;

import app.order3.BaseParcelable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ride.order.state.ChangeOrderStatusButtonModel;

public final class LoadingFlagConsumer implements oj.f_2 {

   public final Function1 holder;

   @Override
   public final void d(Object value) {
      // kind is the final field declared below the method; the constructor sets it before d can
      // run.
      switch (kind) {
         case 0: {
            Function1 holder = this.holder;
            // The value must be an nj.b_2 or the cast throws. The holder receives TRUE regardless
            // of which value arrived.
            nj.b_2 disposable = (nj.b_2) value;
            Intrinsics.checkNotNullParameter(holder, "$loadingHolder");

            holder.invoke(Boolean.TRUE);
            return;
         }

         case 1: {
            Function1 holder = this.holder;
            ChangeOrderStatusButtonModel model = (ChangeOrderStatusButtonModel) value;
            Intrinsics.checkNotNullParameter(holder, "$tmp0");

            holder.invoke(model);
            return;
         }

         case 2: {
            Function1 holder = this.holder;
            BaseParcelable parcelable = (BaseParcelable) value;
            Intrinsics.checkNotNullParameter(holder, "$tmp0");

            holder.invoke(parcelable);
            return;
         }

         default: {
            Function1 holder = this.holder;
            Boolean flag = (Boolean) value;
            Intrinsics.checkNotNullParameter(holder, "$tmp0");

            holder.invoke(flag);
         }
      }
   }

   public final int kind;

   /**
    * Every branch assigns the same holder, so kind only changes what d does. Example: kind 5
    * reaches the default branch and d then casts the value to Boolean.
    */
   public LoadingFlagConsumer(Function1 holder, int kind) {
      super();
      this.kind = kind;
      switch (kind) {
         case 1: {
            this.holder = holder;
            return;
         }

         case 2: {
            this.holder = holder;
            return;
         }

         default: {
            this.holder = holder;
         }
      }
   }
}
