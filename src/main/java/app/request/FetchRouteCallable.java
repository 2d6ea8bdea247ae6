/*
 * Deferred order search. When called, it first dispatches LoadingStateEvent(5) through the
 * Tracker, then asks the order API for orders matching the filter points. The points are
 * serialized with the repository's Gson, and the night mode flag is read from the UI state when
 * call runs rather than when the callable is built.
 */
package app.request;

import java.util.List;
import java.util.concurrent.Callable;

import analytics4.Tracker;

import analytics.event.LoadingStateEvent;

public final class FetchRouteCallable implements Callable {
   public final OrderRepository useCase;
   public final Tracker route;
   public final List partners;
   public final Double lat;
   public final Double lon;
   public final boolean flag;

   @Override
   public final Object call() {
      OrderRepository repository = this.useCase;
      Tracker analyticsEvents = this.route;
      List points = this.partners;
      Double lat = this.lat;
      Double lon = this.lon;
      // flag is passed as the last argument of getOrdersByFilter.
      boolean isIdle = this.flag;
      // The event is sent before the API object is fetched, so it fires even if the request step
      // throws.
      analyticsEvents.dispatchEvent(new LoadingStateEvent(5));
      return repository.apiProvider
         .get()
         .getOrdersByFilter(
            repository.gson.toJson(points),
            repository.uiStateStore.getState().isNightModeEnabled(),
            lat,
            lon,
            isIdle
         );
   }

   public FetchRouteCallable(OrderRepository useCase, Tracker route, List partners, Double lat, Double lon, boolean flag) {
      this.useCase = useCase;
      this.route = route;
      this.partners = partners;
      this.lat = lat;
      this.lon = lon;
      this.flag = flag;
   }
}
