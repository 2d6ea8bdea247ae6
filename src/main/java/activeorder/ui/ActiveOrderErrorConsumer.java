/*
 * Reacts to RxJava emissions for ActiveOrderViewModel2, and the int type fixed at construction
 * picks the reaction. Every type except 1 and 2 passes the item to onError as a Throwable. Type 1
 * posts navigator distance and duration, and type 2 updates activeOrderEnabledLiveData. Type 3
 * also logs a failed order load and raises the stop-repeat-query signal, and type 4 also rebuilds
 * route points from the destination markers. The item must match the cast for its type, or accept
 * throws ClassCastException.
 */
package activeorder.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

import app.map.marker.DestinationMarker;
import app.map.marker.NavigatorDistanceAndDuration;
import io.reactivex.functions.Consumer;
import collections.CollectionUtils;
import ru.zennomex.driver.api.data.GeoPoint;
import logging.Logger2;
import support.SupportLogDecorator;
import app.analytics5.EventSinkLogKt;
import kotlin.Pair;
import util.MathUtils;

import ru.zennomex.driver.R;

public final class ActiveOrderErrorConsumer implements Consumer {
  /**
   * Branch selector: 0 to 7 have their own cases, and any other value takes the default branch,
   * which only calls onError.
   */
  public final int type;
  public final ActiveOrderViewModel2 viewModel;
  
  @Override
  public final void accept(Object obj) {
    switch (type) {
    case 0:
      viewModel.onError((Throwable) obj);
      break;
    case 1: {
      // The item must be a NavigatorDistanceAndDuration. postValue lets this run off the main
      // thread, and observers are notified later on the main thread.
      NavigatorDistanceAndDuration navigatorInfo = (NavigatorDistanceAndDuration) obj;
      viewModel.getNavigatorDistanceAndDurationLiveData().postValue(navigatorInfo);
      break;
    }
    case 2:
      // The item is ignored. This posts true while no order has loaded and false once one has.
      viewModel.activeOrderEnabledLiveData.postValue(!viewModel.isOrderLoaded());
      break;
    case 3: {
      Throwable error = (Throwable) obj;
      viewModel.onError(error);
      // The wrapper gives the logged stack trace a fixed message and keeps the original error as
      // its cause.
      Exception exception = new Exception("Get active order error", error);
      Logger2.tree.error(exception);
      String orderId = viewModel.getOrderIdLiveData().getValue();
      // The support-log entry needs an order id, so without one only onError and the error log
      // run.
      if (orderId != null) {
        SupportLogDecorator decorator = viewModel.getSupportLog();
        SortedMap map = MathUtils.sortedMapOf(new Pair<>("order_id", orderId));
        EventSinkLogKt.log(decorator.getSupportLog(), R.string.log_get_order_error, map);
      }
      // Reached whether or not an order id was found, after the error has been reported.
      viewModel.getStopRepeatQuerySignal().k(Boolean.TRUE);
      break;
    }
    case 4: {
      viewModel.onError((Throwable) obj);
      List<DestinationMarker> markers = viewModel.getDestinationMarkersLiveData().getValue();
      // A null or empty marker list leaves the route points as they were.
      if (markers != null && !markers.isEmpty()) {
        ArrayList<GeoPoint> points = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(markers, 10));
        Iterator<DestinationMarker> iterator = markers.iterator();
        while (iterator.hasNext()) {
          points.add(iterator.next().marker.getGeoPoint());
        }
        // setValue must be called on the main thread. For example, two markers give a two-point
        // list in marker order.
        viewModel.getRoutePointsLiveData().setValue(points);
      }
      break;
    }
    case 5:
      viewModel.onError((Throwable) obj);
      break;
    case 6:
      viewModel.onError((Throwable) obj);
      break;
    case 7:
      viewModel.onError((Throwable) obj);
      break;
    default:
      viewModel.onError((Throwable) obj);
      break;
    }
  }
  
  public ActiveOrderErrorConsumer(ActiveOrderViewModel2 viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }
}
