/*
 * Callable that runs one of several deferred jobs, chosen by the kind its constructor sets and fed
 * from the untyped slots first to fourth. Kinds 0 and 1 query the order API through
 * OrderRepository for an ETA or an order count. Kind 2 delegates to RamEntityDataSource. Kind 3
 * sends a delivery item status under the user id from getAuthToken. Wash and gas station markers
 * are filtered for the map by kind 4 and by the default branch. Because call casts each slot back
 * to the type its constructor stored, the slot order in a constructor must match its branch.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import app.waypoint.DeliveryItemStatus;


import app.map.marker.GasStationMarker;
import app.map.marker.WashStationMarker;

import app.map.model.MapBounds;
import app.map.model.MapCameraState;

import app.map.update.UpdateGasStationsMarkerListData;
import app.map.update.UpdateWashStationsMarkerListData;

import app.chat.callbacks.MarkerDistanceComparator;
import app.chat.callbacks.PolygonDistanceComparator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import ru.zennomex.api.v2.model.DeliveryItemStatusRequest;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;
import ru.zennomex.driver.map.MapFragment;

public final class DataSourceCallable implements Callable {
   /**
    * Branch selector: 0 to 4 each have a case, and any other value, including the 5 set by the gas
    * station constructor, runs the default branch.
    */
   public final int kind;
   /**
    * The meaning of these slots depends on kind; each constructor fixes one layout.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            OrderRepository repository = (OrderRepository)this.first;
            String orderId = (String)this.second;
            Double lat = (Double)this.third;
            Double lon = (Double)this.fourth;
            // The API object is fetched from apiProvider when call runs, not when the callable is
            // built.
            return repository.apiProvider.get().getEtaToOrder(orderId, lat, lon);
         }
         case 1: {
            OrderRepository repository = (OrderRepository)this.first;
            List points = (List)this.second;
            Double lat = (Double)this.third;
            Double lon = (Double)this.fourth;
            // The filter points are sent as JSON made by the repository's Gson, next to the
            // coordinates.
            return repository.apiProvider
               .get()
               .getOrdersCountByFilter(repository.gson.toJson(points), 1, lat, lon, true);
         }
         case 2:
            // Kind 2 delegates to getOrAddEntityObservable with the key and both kotlin.jvm.functions.Function0 arguments.
            return ((RamEntityDataSource)this.first).getOrAddEntityObservable(
               this.second, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function0)this.fourth
            );
         case 3: {
            OrderRepositoryImpl repository = (OrderRepositoryImpl)this.first;
            String orderId = (String)this.second;
            String deliveryItemId = (String)this.third;
            DeliveryItemStatus status = (DeliveryItemStatus)this.fourth;
            // The user id is taken from getAuthToken when call runs.
            String userId = repository.getUserIdInteractor.getAuthToken();
            lj.a_2 completable = null;
            // When StringsKt.isBlank returns true for userId, it is treated as absent and ends in the
            // exception below.
            if (StringsKt.isBlank(userId)) {
               userId = null;
            }

            if (userId != null) {
               OrderDataSource orderDataSource = repository.orderDataSource;
               DeliveryItemStatusRequest request = new DeliveryItemStatusRequest();
               request.setDeliveryItemHash(deliveryItemId);
               app.contact.DeliveryItemStatus statusForApi;
               // Maps each domain status onto the API enum constant of the same name; any other
               // constant ends in NoWhenBranchMatchedException.
               switch (status) {
                  case IN_QUEUE:
                     statusForApi = app.contact.DeliveryItemStatus.IN_QUEUE;
                     break;
                  case ON_WAY:
                     statusForApi = app.contact.DeliveryItemStatus.ON_WAY;
                     break;
                  case ARRIVED:
                     statusForApi = app.contact.DeliveryItemStatus.ARRIVED;
                     break;
                  case CANCELED:
                     statusForApi = app.contact.DeliveryItemStatus.CANCELED;
                     break;
                  case DELIVERED:
                     statusForApi = app.contact.DeliveryItemStatus.DELIVERED;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               // The request carries the API enum's value, not the constant itself.
               request.setStatus(statusForApi.getValue());
               // The result of setDeliveryItemStatus is passed to lj.a_2.of and becomes the value
               // call returns.
               completable = lj.a_2.of(orderDataSource.setDeliveryItemStatus(userId, orderId, request));
            }
            // completable is still null only when userId was null or blank, so a missing user
            // turns into an exception thrown from call.
            if (completable == null) {
               throw new IllegalStateException("UserId is null");
            }

            return completable;
         }
         case 4: {
            UpdateWashStationsMarkerListData washStationMarkerUpdateListData = (UpdateWashStationsMarkerListData)this.second;
            MapCameraState mapCameraState = (MapCameraState)this.third;
            MapBounds mapBounds = (MapBounds)this.fourth;
            // Only the adding list of the update is filtered; the other parts of the update are
            // not read here.
            List markersForAdding = washStationMarkerUpdateListData.getAddingList();
            Object result;
            // Without map bounds nothing is added, and the result is CollectionsKt.emptyList().
            if (mapBounds == null) {
               result = CollectionsKt.emptyList();
            } else {
               // closest markers first, at most 150 of them
               Iterable closest = CollectionsKt.take(CollectionsKt.sortedWith(markersForAdding, new MarkerDistanceComparator(mapCameraState)), 150);
               ArrayList list = new ArrayList<>();
               for (Object o : closest) {
                  WashStationMarker marker = (WashStationMarker)o;
                  Float minZoom = marker.minZoom;
                  // A marker without minZoom counts as 0. With minZoom 12, a marker is dropped at
                  // zoom 11.5 and kept at 12.
                  if (mapCameraState.zoom >= (minZoom == null ? 0.0F : minZoom.floatValue())) {
                     list.add(o);
                  }
               }
               result = list;
            }
            return result;
         }
         default: {
            // Same filtering as kind 4, but for gas stations ordered by PolygonDistanceComparator;
            // this branch serves kind 5 and any other unlisted kind.
            UpdateGasStationsMarkerListData gasStationMarkerUpdateListData = (UpdateGasStationsMarkerListData)this.second;
            MapCameraState mapCameraState = (MapCameraState)this.third;
            MapBounds mapBounds = (MapBounds)this.fourth;
            List markersForAdding = gasStationMarkerUpdateListData.getAddingList();
            Object result;
            // Without map bounds the result is an empty list, as for wash stations.
            if (mapBounds == null) {
               result = CollectionsKt.emptyList();
            } else {
               // closest markers first, at most 150 of them
               Iterable closest = CollectionsKt.take(CollectionsKt.sortedWith(markersForAdding, new PolygonDistanceComparator(mapCameraState)), 150);
               ArrayList list = new ArrayList<>();
               for (Object o : closest) {
                  GasStationMarker marker = (GasStationMarker)o;
                  Float minZoom = marker.minZoom;
                  // A null minZoom counts as 0, just as in the wash station branch.
                  if (mapCameraState.zoom >= (minZoom == null ? 0.0F : minZoom.floatValue())) {
                     list.add(o);
                  }
               }
               result = list;
            }
            return result;
         }
      }
   }

   /**
    * Kind 0: ETA for one order from the given coordinates.
    */
   public DataSourceCallable(OrderRepository repository, String orderId, Double lat, Double lon) {
      this.kind = 0;
      this.first = repository;
      this.second = orderId;
      this.third = lat;
      this.fourth = lon;
   }

   /**
    * Kind 1: count of orders matching a list of filter points.
    */
   public DataSourceCallable(OrderRepository repository, List points, Double lat, Double lon) {
      this.kind = 1;
      this.first = repository;
      this.second = points;
      this.third = lat;
      this.fourth = lon;
   }

   /**
    * Kind 2: stores the data source and its arguments unchanged until call.
    */
   public DataSourceCallable(RamEntityDataSource dataSource, Object key, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth) {
      this.kind = 2;
      this.first = dataSource;
      this.second = key;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Kind 3: delivery item status update for one item of an order.
    */
   public DataSourceCallable(OrderRepositoryImpl repository, String orderId, String deliveryItemId, DeliveryItemStatus status) {
      this.kind = 3;
      this.first = repository;
      this.second = orderId;
      this.third = deliveryItemId;
      this.fourth = status;
   }

   /**
    * Kind 5, served by the default branch of call; the fragment sits in first, and call does not
    * read that slot for this kind.
    */
   public DataSourceCallable(MapFragment fragment, UpdateGasStationsMarkerListData update, MapCameraState mapCameraState, MapBounds mapBounds) {
      this.kind = 5;
      this.first = fragment;
      this.second = update;
      this.third = mapCameraState;
      this.fourth = mapBounds;
   }

   /**
    * Kind 4; the update's type alone decides which of the two map constructors is chosen.
    */
   public DataSourceCallable(MapFragment fragment, UpdateWashStationsMarkerListData update, MapCameraState mapCameraState, MapBounds mapBounds) {
      this.kind = 4;
      this.first = fragment;
      this.second = update;
      this.third = mapCameraState;
      this.fourth = mapBounds;
   }
}
