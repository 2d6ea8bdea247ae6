/*
 * An Action that, on run, passes FALSE to the loading callback. The branches are identical, so
 * kind does not change the result. FALSE is the opposite of the TRUE that LoadingFlagConsumer kind
 * 0 and ResultConsumer kinds 0 to 2 pass.
 */
package app.rx.helpers;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetRunnable implements Action {

   public final int kind;
   public final Function1 loadingHolder;

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            Function1 holder = loadingHolder;
            Intrinsics.checkNotNullParameter(holder, "$loadingHolder");
            holder.invoke(Boolean.FALSE);
            return;
         }

         case 1: {
            Function1 holder = loadingHolder;
            Intrinsics.checkNotNullParameter(holder, "$loadingHolder");
            holder.invoke(Boolean.FALSE);
            return;
         }

         default: {
            Function1 holder = loadingHolder;
            Intrinsics.checkNotNullParameter(holder, "$loadingHolder");
            holder.invoke(Boolean.FALSE);
         }
      }
   }

   /**
    * Any kind number is accepted; all of them reach a branch that invokes FALSE.
    */
   public LoadingResetRunnable(Function1 loadingHolder, int kind) {
      this.kind = kind;
      this.loadingHolder = loadingHolder;
   }
}
