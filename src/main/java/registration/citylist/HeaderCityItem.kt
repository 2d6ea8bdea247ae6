/*
 * A header row that holds only a title and is tagged HEADER.
 */
package registration.citylist

internal class HeaderCityItem(val title: String) :
    CityListItem(CityListAdapter.ItemType.HEADER)
