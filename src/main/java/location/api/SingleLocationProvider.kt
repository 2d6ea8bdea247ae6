/*
 * Declares one method that hands back the last known Location, wrapped in w_2.
 */
package location.api

import android.location.Location
import lj.w_2

interface SingleLocationProvider {
  /**
   * Emits once.
   */
  fun getLastLocation(): w_2<Location>
}
