package app.location5

import android.location.Location
import app.offers.OfferEventSource
import lj.o_2

/**
 * Источник обновлений геолокации
 */
interface LocationSource2 : OfferEventSource {

    /**
     * Поток геолокаций
     */
    fun getLocationFlow(): o_2<Location>

    /**
     * Передаёт новую геолокацию
     */
    fun updateLocation(location: Location)
}
