/*
 * Merges two stream values into one result in one of five ways. It can drop items already judged
 * duplicate, derive and report a robot-availability flag, keep the newer of two offers, decide
 * whether a notification counts, or map a location to a sampling level via demand polygons. state
 * holds the constructor's argument and is cast back only in the branch for its kind.
 */
package app.rx.helpers;

import android.location.Location;

import bottomnavigation.BottomNavigationViewModel;
import kotlin.collections.CollectionsKt;
import polygons.Demand;
import app.geo.GeoPoint2;
import app.order7.NewOrderNotification;
import app.order8.RobotOnOrderObserverImpl;
import app.sampling.SamplingState;
import app.offers.SyncTriggerHandler;
import analytics.event.AnimationEvent;
import analytics4.Tracker;
import map2.ZoneStateRepository;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import mk.q_2;

import ru.zennomex.api.offers.v1.model.CurrentOffer;

/**
 * The constructor sets kind: 0 Function2, 1 RobotOnOrderObserverImpl, 2 SyncTriggerHandler, 3
 * BottomNavigationViewModel, 4 ZoneStateRepository. The switch relies on these numbers, with 4
 * reaching the default branch.
 */
public final class CombinerFunction implements oj.c_2 {

   public final int kind;
   /**
    * Each constructor pairs state with its kind, so the cast in each branch matches the stored
    * type.
    */
   public final Object state;

   @Override
   public final Object a(Object o1, Object o2) {
      int currentKind = kind;
      boolean flag = false;
      switch (currentKind) {
         // Only the first element of the incoming pair is read. The result pairs CollectionsKt.plus's output
         // with the newly kept items.
         case 0: {
            Function2 distinctFun = (Function2) state;
            Pair accumulated = (Pair) o1;
            Iterable iterable = (List) o2;
            Intrinsics.checkNotNullParameter(distinctFun, "$distinctFun");

            Intrinsics.checkNotNullParameter(accumulated, "$dstr$accumulatedList$_u24__u24");

            Intrinsics.checkNotNullParameter(iterable, "currentList");
            List accumulatedList = (List) accumulated.getFirst();
            // Collects only the current items that pass; it becomes the second element of the
            // result.
            ArrayList list = new ArrayList<>();

            // keep only the items that distinctFun accepts against every accumulated item
            for (Object item : iterable) {
               boolean keep = true;
               // With an empty accumulated list the check is skipped and every item is kept. Items
               // are compared only with accumulated ones, not with each other. Example:
               // distinctFun (x, y) -> x != y, accumulated [1], current [1, 2, 2]: both 2s are
               // kept, giving ([1, 2, 2], [2, 2]).
               if (!(accumulatedList instanceof Collection) || !accumulatedList.isEmpty()) {
                  Iterator iterator = accumulatedList.iterator();
                  while (iterator.hasNext()) {
                     // The Boolean returned by distinctFun is unboxed, so a null result throws
                     // NullPointerException.
                     if (!(Boolean) distinctFun.invoke(iterator.next(), item)) {
                        keep = false;
                        break;
                     }
                  }
               }

               if (!keep) {
                  continue;
               }

               list.add(item);
            }

            // CollectionsKt.plus returns a new list, leaving accumulatedList itself unchanged.
            List merged = CollectionsKt.plus(accumulatedList, list);
            return new Pair<>(merged, list);
         }

         case 1: {
            RobotOnOrderObserverImpl observer = (RobotOnOrderObserverImpl) state;
            Boolean isBelriNex = (Boolean) o1;
            Boolean isOnOrder = (Boolean) o2;
            Intrinsics.checkNotNullParameter(observer, "this$0");
            Intrinsics.checkNotNullParameter(isBelriNex, "isBelriNex");
            Intrinsics.checkNotNullParameter(isOnOrder, "isOnOrder");
            // The flag is true only for (true, false). For example, (true, true) gives false and
            // (false, false) gives false.
            if (isBelriNex && !isOnOrder) {
               flag = true;
            }

            Tracker tracker = observer.analytics;
            boolean booleanValue = isBelriNex;
            boolean booleanValue1 = isOnOrder;
            // The event is sent on every call with both inputs and the result, before the result
            // is returned.
            tracker.dispatchEvent(
                  new AnimationEvent(
                        booleanValue,
                        booleanValue1,
                        flag
                  )
            );

            return flag;
         }

         case 2: {
            SyncTriggerHandler handler = (SyncTriggerHandler) state;
            CurrentOffer offer = (CurrentOffer) o1;
            CurrentOffer newOffer = (CurrentOffer) o2;
            Intrinsics.checkNotNullParameter(handler, "this$0");
            Intrinsics.checkNotNullParameter(offer, "oldCurrentOffer");
            Intrinsics.checkNotNullParameter(newOffer, "newCurrentOffer");

            // If the old offer has no timestamp, the new one is a candidate. If both have
            // timestamps, the new one must be strictly later. If only the old one has a timestamp,
            // the old offer is kept.
            if (offer.getTimestamp() != null) {
               if (newOffer.getTimestamp() != null) {
                  Number timestamp = newOffer.getTimestamp();
                  Intrinsics.checkNotNullExpressionValue(timestamp, "this.timestamp");
                  long longValue = timestamp.longValue();
                  Number timestamp1 = offer.getTimestamp();
                  Intrinsics.checkNotNullExpressionValue(timestamp1, "other.timestamp");
                  if (longValue > timestamp1.longValue()) {
                     flag = true;
                  }
               }
            } else {
               flag = true;
            }

            // Even a newer offer wins only if it carries an order offer UUID. Example: old 100 and
            // new 150 with a UUID gives new; old 100 and new 100 gives old; old 100 and new 150
            // without a UUID gives old.
            return flag && newOffer.getOrderOfferUuid() != null ? newOffer : offer;
         }

         case 3: {
            BottomNavigationViewModel viewModel = (BottomNavigationViewModel) state;
            // Unboxing o1 throws NullPointerException if it is null.
            boolean booleanValue = (Boolean) o1;
            NewOrderNotification notification = (NewOrderNotification) o2;
            // The view model is only null-checked; nothing else in it is read.
            Objects.requireNonNull(viewModel);

            // The result is true when o1 is true, or when ttlSec is a positive number. Example:
            // (false, ttlSec 30) gives true; (false, ttlSec 0 or null) gives false.
            if (!booleanValue) {
               Integer ttlSec = notification.ttlSec;
               if ((ttlSec != null && ttlSec.intValue() > 0 ? 1 : 0) != 0) {
                  flag = true;
               }
            } else {
               flag = true;
            }

            return flag;
         }

         default: {
            ZoneStateRepository repository = (ZoneStateRepository) state;
            Location location = (Location) o1;
            Iterable polygons = (List) o2;
            Intrinsics.checkNotNullParameter(repository, "this$0");

            Intrinsics.checkNotNullParameter(location, "location");

            Intrinsics.checkNotNullParameter(polygons, "polygons");
            Iterator iterator = polygons.iterator();
            Demand demand;
            boolean contains;

            SamplingState.Level level;

            // the level comes from the first polygon that contains the location
            do {

               if (!iterator.hasNext()) {
                  return new SamplingState.Enabled(SamplingState.Level.ONE);
               }

               demand = (Demand) iterator.next();
               double latitude = location.getLatitude();
               double longitude = location.getLongitude();
               Iterable points = demand.getPoints();
               int size = q_2.b0(points, 10);
               ArrayList<LatLng> list = new ArrayList<>(
                     size
               );

               Iterator latlngIterator = ((Iterable)points).iterator();
               LatLng latLng;

               while (latlngIterator.hasNext()) {
                  GeoPoint2 geoPoint = (GeoPoint2) latlngIterator.next();
                  latLng = new LatLng(
                        geoPoint.latitude,
                        geoPoint.longitude
                  );
                  list.add(latLng);
               }

               // The true argument makes PolyUtil treat the polygon edges as geodesic segments
               // rather than straight lines on the map projection.
               contains = PolyUtil.containsLocation(
                     latitude,
                     longitude,
                     list,
                     true
               );

            } while (!contains);

            // A level of 2 to 5 maps to TWO to FIVE. Null or any other number, such as 1 or 7,
            // falls back to ONE.
            Integer metaLevel = demand.metadata.level;

            level = metaLevel != null && metaLevel.intValue() == 2 ? SamplingState.Level.TWO
                  : metaLevel != null && metaLevel.intValue() == 3 ? SamplingState.Level.THREE
                  : metaLevel != null && metaLevel.intValue() == 4 ? SamplingState.Level.FOUR
                  : metaLevel != null && metaLevel.intValue() == 5 ? SamplingState.Level.FIVE
                  : SamplingState.Level.ONE;

            return new SamplingState.Enabled(
                  level
            );
         }
      }
   }

   public CombinerFunction(BottomNavigationViewModel viewModel) {
      this.kind = 3;
      this.state = viewModel;
   }

   public CombinerFunction(ZoneStateRepository repository) {
      this.kind = 4;
      this.state = repository;
   }

   public CombinerFunction(SyncTriggerHandler handler) {
      this.kind = 2;
      this.state = handler;
   }

   public CombinerFunction(Function2 distinctFun) {
      this.kind = 0;
      this.state = distinctFun;
   }

   public CombinerFunction(RobotOnOrderObserverImpl observer) {
      this.kind = 1;
      this.state = observer;
   }
}
