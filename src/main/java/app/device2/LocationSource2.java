/*
 * Single-method source of a possibly null Location, implemented by LastKnownLocationProvider.
 */
package app.device2;

import android.location.Location;

public interface LocationSource2 {
    Location getLocation();
}
