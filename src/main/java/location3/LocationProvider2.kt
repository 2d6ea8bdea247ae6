package location3

import android.location.Location
import lj.o_2

/**
 * Способ получения геопозиции.
 */
interface LocationProvider {

  /**
   * Подписывается на обновление геопозиции.
   */
  fun observeLocation(): o_2<Location>
}
