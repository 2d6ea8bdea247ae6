/*
 * Forwards stream values to a Kotlin callback according to kind. Kinds 0 to 2 require an nj.b_2
 * and pass TRUE. Kind 3 passes the Throwable through. Any other kind passes an
 * OrderCancelViewModel.CancelResponseWrapper.
 */
package app.rx.helpers;

import activeorder.presentation.OrderCancelViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements oj.f_2 {

   public final Function1 callback;

   @Override
   public final void d(Object value) {
      // kind is the final field declared below, set in the constructor. Cases 0 to 2 behave the
      // same; the value only needs to pass the nj.b_2 cast.
      switch (kind) {
         case 0: {
            Function1 callback = this.callback;
            nj.b_2 disposable = (nj.b_2) value;
            Intrinsics.checkNotNullParameter(callback, "$loadingHolder");

            callback.invoke(Boolean.TRUE);
            return;
         }

         case 1: {
            Function1 callback = this.callback;
            nj.b_2 disposable = (nj.b_2) value;
            Intrinsics.checkNotNullParameter(callback, "$loadingHolder");

            callback.invoke(Boolean.TRUE);
            return;
         }

         case 2: {
            Function1 callback = this.callback;
            nj.b_2 disposable = (nj.b_2) value;
            Intrinsics.checkNotNullParameter(callback, "$loadingHolder");

            callback.invoke(Boolean.TRUE);
            return;
         }

         case 3: {
            Function1 callback = this.callback;
            // The error is handed on unchanged. A value that is not a Throwable throws
            // ClassCastException here instead of reaching the callback.
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");

            callback.invoke(error);
            return;
         }

         default: {
            Function1 callback = this.callback;
            OrderCancelViewModel.CancelResponseWrapper response = (OrderCancelViewModel.CancelResponseWrapper) value;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");

            callback.invoke(response);
         }
      }
   }

   public final int kind;

   /**
    * Every branch stores the same callback, so kind only affects d. Any number other than 0 to 3
    * selects the response-wrapper branch.
    */
   public ResultConsumer(Function1 callback, int kind) {
      super();
      this.kind = kind;
      switch (kind) {
         case 1: {
            this.callback = callback;
            return;
         }

         case 2: {
            this.callback = callback;
            return;
         }

         case 3: {
            this.callback = callback;
            return;
         }

         default: {
            this.callback = callback;
         }
      }
   }
}
