/*
 * Shared Callable constants. NEW_STATUS_REQUEST returns a new empty SetOrderStatusRequest on each
 * call, and ROOT_CHECK returns the result of OrderFilterHelper.isRooted(). Any kind other than 0
 * behaves like ROOT_CHECK.
 */
package app.request;

import java.util.concurrent.Callable;

import ru.zennomex.driver.api.request.SetOrderStatusRequest;

import orderfilter.OrderFilterHelper;

public final class RequestSupplier implements Callable {
   public static final RequestSupplier NEW_STATUS_REQUEST = new RequestSupplier(0);
   public static final RequestSupplier ROOT_CHECK = new RequestSupplier(1);
   public final int kind;

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0:
            return new SetOrderStatusRequest();
         default:
            return OrderFilterHelper.isRooted();
      }
   }

   public RequestSupplier(int kind) {
      this.kind = kind;
   }
}
