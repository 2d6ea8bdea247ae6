package geo.settings

import app.search.OfferRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the address selector's reverse geocode sends besides the point (GeoServiceApi.reverseGeocode):
 * show_pl_address, and is_first, true for the first decode since the selector opened (markFirst, which
 * the repository's clearHistory calls when the selector closes); and the geo socket's address search
 * (addressSearch), which the typed searches go to. DriverComponent reads this as the config module's ConfigApi;
 * app.factory2.ServiceFactory kind 4 hands it to geo.data.GeoServiceRepository.
 */
class GeoSettingsStore(val addressSearch: OfferRepository, val showPlAddress: Boolean = false) {

    private val first = AtomicBoolean(true)

    /** True once, for the first decode after markFirst. */
    fun takeFirst(): Boolean = first.getAndSet(false)

    fun markFirst() = first.set(true)
}
