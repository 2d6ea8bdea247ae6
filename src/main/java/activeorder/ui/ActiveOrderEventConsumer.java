/*
 * Handles emissions from several of ActiveOrderViewModel2's subscriptions. A false Boolean starts
 * a location-permission request (0), and a marker type becomes the location icon (1). An
 * order-enable event either enables the active order or raises the reset signal (2). A point list
 * is shown on the map for orders ready for collection (3), and a present Optional clears the
 * dialog (5). Type 4 and any other value pass the item to onError as a Throwable, which is how
 * ActiveOrderObserver2 uses type 6.
 */
package activeorder.ui;

import java.util.List;

import app.common.Optional;
import app.delivery.ui.MapEvent;
import app.livedata.SingleEventLiveData;
import app.map.marker.DriverMarkerType;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import io.reactivex.functions.Consumer;

// One class serves several subscriptions of the view model; type picks the branch.
public final class ActiveOrderEventConsumer implements Consumer {
  public final int type;
  public final ActiveOrderViewModel2 viewModel;
  
  @Override
  public final void accept(Object obj) {
    // Only case 3 assigns this. It stays null when there is no active order or it has no Order.
    OrderStatus2 status = null;
    switch (type) {
    case 0: {
      Boolean value = (Boolean) obj;
      if (!value) {
        // onErrorComplete ends a failed request quietly instead of reaching an error handler.
        // Adding the disposable lets the view model release it with its others.
        viewModel.addDisposable(viewModel.getRequestLocationPermissionInteractor().requestLocationPermission().onErrorComplete().subscribe());
      }
      break;
    }
    case 1: {
      DriverMarkerType markerType = (DriverMarkerType) obj;
      viewModel.getLocationIconLiveData().postValue(markerType);
      break;
    }
    case 2:
      viewModel.activeOrderEnabledLiveData.setValue(Boolean.TRUE);
      if (!viewModel.isOrderLoaded()) {
        viewModel.activeOrderEnabledLiveData.setValue(Boolean.TRUE);
      } else {
        // Reached only once an order is loaded, and the signal receives null as its value.
        viewModel.getActiveOrderResetSignal().k(null);
      }
      break;
    case 3: {
      List list = (List) obj;
      ActiveOrder activeOrder = viewModel.activeOrderLiveData.getValue();
      if (activeOrder != null) {
        Order order = activeOrder.getOrder();
        if (order != null) {
          status = order.getStatus();
        }
      }
      // Boolean.TRUE.equals treats a null flag value as off, so this needs both the status match
      // and an explicit TRUE.
      if (status == OrderStatus2.READY_FOR_COLLECTION && Boolean.TRUE.equals(viewModel.getFeatures().getRequestRouteWhenRiderSharesLocation().value)) {
        viewModel.featureMediator.onResult(new MapEvent.ShowAllPointsOnMap(list));
      }
      break;
    }
    case 4:
      viewModel.onError((Throwable) obj);
      break;
    case 5: {
      Optional optional = (Optional) obj;
      // An empty Optional leaves the dialog as it is. ActiveOrderObserver2 runs this on each
      // route-points emission, before the value reaches its LiveData.
      if (optional.present) {
        viewModel.getDialogLiveData().setValue(null);
      }
      break;
    }
    default:
      viewModel.onError((Throwable) obj);
      break;
    }
  }
  
  public ActiveOrderEventConsumer(ActiveOrderViewModel2 viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }
}
