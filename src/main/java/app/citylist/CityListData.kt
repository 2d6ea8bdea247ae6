package app.citylist

import registration.citylist.CityListItem

/**
 * The cities loaded for the city list, and the flag CitiesLoadedReducer sets on the state with
 * them.
 */
data class CityListData(
    @JvmField val cities: List<CityListItem>,
    @JvmField val hasWarning: Boolean
)
