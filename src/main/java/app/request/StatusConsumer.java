/*
 * Reacts to a value by sending an analytics event about one order through the repository's
 * tracker; the value itself is not read. Kind 0 sends an OrderStatusEvent with 1, and any other
 * kind sends a RobotSetEvent with status CP.
 */
package app.request;

import analytics.event.OrderStatusEvent;
import analytics.event.RobotSetEvent;

import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;

public final class StatusConsumer implements oj.f_2 {
   public final int kind;
   public final OrderRepository repository;
   public final String orderId;

   @Override
   public final void d(Object o) {
      switch(this.kind) {
         case 0: {
            OrderRepository repository = this.repository;
            String orderId = this.orderId;
            repository.tracker.dispatchEvent(new OrderStatusEvent(orderId, 1));
            return;
         }
         default: {
            OrderRepository repository = this.repository;
            String orderId = this.orderId;
            repository.tracker.dispatchEvent(new RobotSetEvent(orderId, OrderStatus.CP));
            return;
         }
      }
   }

   /**
    * kind is the last argument, and any value but 0 selects the RobotSetEvent branch.
    */
   public StatusConsumer(OrderRepository repository, String orderId, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.orderId = orderId;
   }
}
