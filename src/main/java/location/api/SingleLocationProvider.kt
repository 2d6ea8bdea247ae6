package location.api

import android.location.Location
import io.reactivex.Single

interface SingleLocationProvider {
  /**
   * Emits once; the value may be null.
   */
  val lastLocation: Single<Location?>
}
