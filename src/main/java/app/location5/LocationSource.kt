package app.location5

import android.location.Location
import app.offers.OfferEventSource
import lj.o_2

/**
 * Источник обновлений геолокации
 */
interface LocationSource : OfferEventSource {

    /**
     * Поток геолокаций
     */
    val locationFlow: o_2<Location>

    /**
     * Передаёт новую геолокацию
     */
    fun updateLocation(location: Location)
}
