package geo.data

import app.address.Address
import app.address.search.AddressItem
import app.address.search.AddressRepository
import app.address.search.SearchInput
import app.auth2.AuthDataSource
import app.driver.MappingFunction
import app.mappers.ResultMapper
import geo.settings.GeoSettingsStore
import lj.w_2
import location.model.Location2 as Location
import pointer.SearchParams
import robot.analytics.SearchAnalytic
import ru.zennomex.driver.data.geo.api.AddressHistoryResponse
import ru.zennomex.driver.data.geo.api.GeoServiceApi

/**
 * The address selector's addresses (map.MapViewModel's AddressRepository; DriverComponent's use case facade):
 * the map centre's address (v2/reversegeocode), the driver's address history near a point
 * (v2/getuserhistory, the driver id from authDataSource sent as auth_token, entries mapped by
 * MappingFunction.historyAddressMapper); a typed search goes to the geo socket's address search (the settings'
 * addressSearch), its results mapped by ResultMapper.SEARCH_RESULTS_TO_LIST. A picked suggest refines the search
 * under its id.
 */
class GeoServiceRepository(
    private val api: GeoServiceApi,
    private val settings: GeoSettingsStore,
    private val authDataSource: AuthDataSource,
) : AddressRepository {

    @Suppress("UNCHECKED_CAST")
    override fun search(input: SearchInput): w_2<List<AddressItem>> {
        val suggest = (input as? SearchInput.Suggest)?.suggest
        return settings.addressSearch.search(SearchParams(input.text, suggest?.id.orEmpty(), suggest != null))
            .q { results -> ResultMapper.SEARCH_RESULTS_TO_LIST.apply(results) as List<AddressItem> }
    }

    override fun geocode(location: Location): w_2<Address> =
        api.reverseGeocode(location.latitude, location.longitude, settings.showPlAddress, settings.takeFirst())
            .q { response -> response.geoCurrentLocation.let { Address(it.city, it.landmark, it.address, location) } }

    @Suppress("UNCHECKED_CAST")
    override fun getHistory(location: Location): w_2<List<AddressItem.Address>> =
        api.getAddressHistory(authDataSource.getAuthToken(), location.latitude, location.longitude)
            .q { response: AddressHistoryResponse -> MappingFunction.historyAddressMapper.apply(response) as List<AddressItem.Address> }

    /** The selector closed: the next one starts with a first decode again. */
    override fun clearHistory() = settings.markFirst()

    /** A picked address needs no decode of its own: the selector shows it as it is. */
    override fun selectAddress(address: AddressItem.Address, analytic: SearchAnalytic?) = Unit
}
