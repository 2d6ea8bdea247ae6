/*
 * Holds five strings and builds a SaveOrderListViewRequest from them; each call returns a new
 * request.
 */
package app.request;

import java.util.concurrent.Callable;

import ru.zennomex.driver.api.request.SaveOrderListViewRequest;

public final class SaveListViewCallable implements Callable {
   public final String orderId;
   public final String userId;
   public final String hash;
   public final String code;
   public final String comment;

   @Override
   public final Object call() {
      // The argument order must match the request constructor: order id, user id, hash, code,
      // comment.
      return new SaveOrderListViewRequest(this.orderId, this.userId, this.hash, this.code, this.comment);
   }

   public SaveListViewCallable(String orderId, String userId, String hash, String code, String comment) {
      this.orderId = orderId;
      this.userId = userId;
      this.hash = hash;
      this.code = code;
      this.comment = comment;
   }
}
