package location.api

import android.location.Location
import lj.o_2

interface LocationObservableProvider {
  /**
   * A stream of locations.
   */
  fun getLastLocationObservable(): o_2<Location>
}
