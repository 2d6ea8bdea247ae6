package cities.mapping

import app.model4.RegionDetails
import registration.citylist.CityListItem
import registration.citylist.LocationCityListItem

/** Turns the cities that a search found into the city list's rows, in the order given. */
class CityModelMapper {

    fun map(cities: List<RegionDetails>): List<CityListItem> =
        cities.map { LocationCityListItem(it.id, it.name, it.region, it.details) }
}
