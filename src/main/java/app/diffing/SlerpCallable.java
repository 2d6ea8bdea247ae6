/*
 * Computes one in-between marker when called. Both positions go into radians, are blended on the
 * unit sphere with sine weights and come back as degrees, with a plain linear blend when the
 * angle's sine is tiny. The bearing difference is wrapped into the short direction before it is
 * scaled by the fraction.
 */
package app.diffing;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.Callable;

import app.geo.SphericalMath;
import app.logging.Logger2;
import app.map.marker.Marker;
import app.map2.MapHelpers;

import ru.zennomex.driver.api.data.GeoPoint;

/**
 * Builds the marker shown at a fraction between two markers. The position moves along the great
 * circle, the bearing turns the shorter way, and z-index and title come from the target.
 */
public final class SlerpCallable implements Callable<Marker> {

   public final Marker from;
   public final InterpolatingTransitionFactory this$0;
   public final Marker to;
   public final float fraction;

   @Override
   public Marker call() {
      Marker from = this.from;
      Marker to = this.to;
      float fraction = this.fraction;
      // If exactly one marker is null, the other is returned unchanged; if both are null, null is
      // returned.
      if(from == null || to == null) {
         return to != null ? to : from;
      }
      LatLng start = MapHelpers.toLatLng(from.getGeoPoint());
      LatLng end = MapHelpers.toLatLng(to.getGeoPoint());
      double t = fraction;
      double fromLat = Math.toRadians(start.latitude);
      double fromLng = Math.toRadians(start.longitude);
      double toLat = Math.toRadians(end.latitude);
      double toLng = Math.toRadians(end.longitude);
      double cosFromLat = Math.cos(fromLat);
      double cosToLat = Math.cos(toLat);
      double angle = SphericalMath.angleBetween(start, end);
      double sinAngle = Math.sin(angle);
      LatLng position;
      // A sine below 1e-6 would make the slerp weights divide by almost zero. Because sin is near
      // zero both for almost equal points and for almost opposite points, either case falls back
      // to the linear blend.
      if(sinAngle < 1e-06) {
         // Nearly identical points: interpolate linearly.
         double latitude = (end.latitude - start.latitude) * t + start.latitude;
         double longitude = (end.longitude - start.longitude) * t + start.longitude;
         position = new LatLng(latitude, longitude);
      } else {
         // Spherical linear interpolation between the two positions.
         double weightFrom = Math.sin((1.0 - t) * angle) / sinAngle;
         double weightTo = Math.sin(angle * t) / sinAngle;
         double scaledFrom = cosFromLat * weightFrom;
         // Each point becomes the unit vector (cos lat·cos lng, cos lat·sin lng, sin lat), and the
         // weighted vectors are summed.
         double x = Math.cos(toLng) * (cosToLat * weightTo) + Math.cos(fromLng) * scaledFrom;
         double y = Math.sin(toLng) * (cosToLat * weightTo) + Math.sin(fromLng) * scaledFrom;
         double z = Math.sin(toLat) * weightTo + Math.sin(fromLat) * weightFrom;
         // atan2 turns the summed vector back into latitude and longitude in radians, then the
         // next lines convert them to degrees.
         double latitude = Math.atan2(z, Math.sqrt(y * y + x * x));
         double longitude = Math.atan2(y, x);
         position = new LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude));
      }

      // Rotate along the shorter way around the circle.
      float startBearing = from.getRotation();
      float delta = to.getRotation() - startBearing;
      float wrapped;
      // Example: rotation 350 to 10 gives delta -340, which wraps to +20, so at fraction 0.5 the
      // bearing is 350 + 10 = 360. The result is not folded back into [0, 360).
      if(!(-180.0F <= delta && delta <= 180.0F)) {
         if(delta > 180.0F) {
            wrapped = delta - 360.0F;
         } else if(delta <= -180.0F) {
            wrapped = delta + 360.0F;
         } else {
            // This branch is reached only when delta is NaN, because every comparison with NaN is
            // false. It logs the error and keeps delta.
            Exception e = new Exception("This can't be true :(");
            Logger2.INSTANCE.e(e);
            wrapped = delta;
         }
      } else {
         wrapped = delta;
      }

      int sign = wrapped == 0.0F ? 0 : (wrapped > 0.0F ? 1 : -1);
      // Sign times magnitude rebuilds wrapped. For rotations within [0, 360), wrapped lies in
      // [-180, 180] and the modulo leaves it unchanged.
      float bearing = Math.abs(wrapped) % 360.0F * fraction * sign + startBearing;
      GeoPoint point = new GeoPoint(position.latitude, position.longitude);
      return new Marker(bearing, point, to.getZIndex(), to.getTitle());
   }

   public SlerpCallable(Marker from, Marker to, float fraction, InterpolatingTransitionFactory factory) {
      this.from = from;
      this.to = to;
      this.fraction = fraction;
      this.this$0 = factory;
   }
}
