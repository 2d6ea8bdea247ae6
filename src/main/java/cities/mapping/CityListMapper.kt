package cities.mapping

import app.model4.RankedEntry
import mapping.BaseMapper
import registration.citylist.CityListItem
import registration.citylist.HeaderCityItem
import registration.citylist.LocationCityListItem

/**
 * The city list's mapper that CityListUseCase is built with (TripleFactory kind 3): each city group
 * becomes a header row with its title, followed by its cities' rows in the order given (the rows as
 * CityModelMapper makes them for a search).
 */
class CityListMapper : BaseMapper<List<RankedEntry>, List<CityListItem>> {

    override fun map(from: List<RankedEntry>, extra: List<CityListItem>?): List<CityListItem> =
        from.flatMap { group ->
            listOf(HeaderCityItem(group.title)) +
                group.items.map { LocationCityListItem(it.id, it.name, it.region, it.details) }
        }
}
