/*
 * Pushes ActiveOrderViewModel2 stream values into a MutableLiveData. Type 0 stores each
 * ActiveOrder, and before that it tells featureMediator when the mapped order status differs from
 * the status of the stored order. It also marks the first order as loaded and starts
 * rejectOrderHandler at that point. Any other type ignores its input and turns the rider's current
 * geo point into RoutePoints with no further points, which ActiveOrderObserver2 uses for drive-up
 * events.
 */
package activeorder.ui;

import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.Optional;
import app.delivery.ui.MapEvent;
import app.delivery.ui.OrderStatus2;
import app.map.marker.RoutePoints;
import app.order4.ActiveOrder;
import io.reactivex.functions.Consumer;
import ru.zennomex.driver.api.data.GeoPoint;
import kotlin.Pair;

public final class LiveDataConsumer implements Consumer {
  public final int type;
  public final ActiveOrderViewModel2 viewModel;
  public final MutableLiveData liveData;
  
  @Override
  public final void accept(Object obj) {
    // Stays null when the incoming order is null, and null takes part in the comparison like any
    // status.
    OrderStatus2 currentOrderStatus = null;
    switch (type) {
    case 0: {
      ActiveOrder activeOrder = (ActiveOrder) obj;
      ActiveOrder previousOrder = (ActiveOrder) liveData.getValue();
      OrderStatus2 previousOrderStatus;
      if (previousOrder == null) {
        previousOrderStatus = null;
      } else {
        previousOrderStatus = OrderStatusMapperKt.mapOrderStatus(previousOrder);
      }
      if (activeOrder != null) {
        currentOrderStatus = OrderStatusMapperKt.mapOrderStatus(activeOrder);
      }
      // For example, if the stored order and the new order map to the same status, nothing is
      // sent. The first order after an empty LiveData sends (null, its status).
      if (!Objects.equals(previousOrderStatus, currentOrderStatus)) {
        viewModel.featureMediator.onResult(
            new MapEvent.ActiveOrderStatusChanged(previousOrderStatus, currentOrderStatus));
      }
      // The event goes out before this, so a read of liveData during onResult still sees the
      // previous order. setValue must run on the main thread.
      liveData.setValue(activeOrder);
      // The flag makes start() run only once, on the first order delivered while it is false.
      if (!viewModel.getOrderLoaded()) {
        viewModel.setOrderLoaded(true);
        viewModel.rejectOrderHandler.start();
      }
      break;
    }
    default: {
      MutableLiveData liveData = this.liveData;
      Pair routePoint = viewModel.getRiderGeoPointsLiveData().getValue();
      GeoPoint geoPoint;
      if (routePoint == null) {
        geoPoint = null;
      } else {
        geoPoint = (GeoPoint) routePoint.getFirst();
      }
      // Stored even when null, so a missing point clears the previous one.
      viewModel.lastGeoPoint = geoPoint;
      if (geoPoint != null) {
        // postValue lets this run on the drive-up stream's background thread. When there is no
        // point, nothing is posted.
        liveData.postValue(new Optional<>(new RoutePoints(geoPoint, kotlin.collections.CollectionsKt.emptyList())));
      }
      break;
    }
    }
  }
  
  public LiveDataConsumer(ActiveOrderViewModel2 viewModel, MutableLiveData liveData, int type) {
    this.type = type;
    this.viewModel = viewModel;
    this.liveData = liveData;
  }
}
