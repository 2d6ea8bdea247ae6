/*
 * Function that fills the SetOrderStatusRequest passed to apply, then starts the setOrderStatus
 * API call. It copies in the captured order hash, status, time, cancel reason, timer value and
 * location. The request object is changed in place and then sent.
 */
package app.request;

import android.location.Location;
import android.os.Build;

import analytics.event.RobotSetEvent;

import ru.zennomex.driver.api.request.SetOrderStatusRequest;
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;

public final class SetOrderStatusMapper implements oj.i_2 {
   public final OrderRepository useCase;
   public final String hash;
   public final OrderStatus status;
   public final long time;
   public final OrderCancelReason cancelReason;
   public final int cancelByTimer;
   public final Location location;

   @Override
   public final Object apply(Object o) {
      OrderRepository repository = this.useCase;
      String hash = this.hash;
      OrderStatus status = this.status;
      long time = this.time;
      OrderCancelReason cancelReason = this.cancelReason;
      int cancelByTimer = this.cancelByTimer;
      Location location = this.location;
      // The incoming object must be a SetOrderStatusRequest, or the cast throws
      // ClassCastException.
      SetOrderStatusRequest request = (SetOrderStatusRequest)o;
      request.setIdHash(hash);
      // The status goes over as its constant name, so OrderStatus.CP becomes "CP".
      request.setStatus(status.name());
      request.setTime(time);
      // confirmed is set to null explicitly on every request.
      request.setConfirmed(null);
      request.setOrderCancelReason(cancelReason);
      request.setCancelByTimer(cancelByTimer);
      // location must be non-null. Its coordinates, fix time and speed are copied as they are.
      request.setLocationLatitude(location.getLatitude());
      request.setLocationLongitude(location.getLongitude());
      request.setLocationTimestamp(location.getTime());
      request.setLocationSpeed(location.getSpeed());
      request.setLocationHasSpeed(location.hasSpeed());
      // The speed accuracy methods exist only from API level 26, so on older devices these two
      // fields are left unset.
      if (Build.VERSION.SDK_INT >= 26) {
         request.setLocationSpeedHasAccuracy(location.hasSpeedAccuracy());
         request.setLocationSpeedAccuracy(location.getSpeedAccuracyMetersPerSecond());
      }

      // Subscribing to the request tracks the status change with the same hash and status.
      return repository.apiProvider
         .get()
         .setOrderStatus(request)
         .j(disposable -> repository.tracker.track(new RobotSetEvent(hash, status)));
   }

   public SetOrderStatusMapper(OrderRepository useCase, String hash, OrderStatus status, long time,
         OrderCancelReason cancelReason, int cancelByTimer, Location location) {
      this.useCase = useCase;
      this.hash = hash;
      this.status = status;
      this.time = time;
      this.cancelReason = cancelReason;
      this.cancelByTimer = cancelByTimer;
      this.location = location;
   }
}
