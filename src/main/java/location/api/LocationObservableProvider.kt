package location.api

import android.location.Location
import io.reactivex.Observable

interface LocationObservableProvider {
  /**
   * A stream of locations; each item may be null.
   */
  val lastLocationObservable: Observable<Location?>
}
