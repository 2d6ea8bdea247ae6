/*
 * Mutable view state for the city list: type holds a StateType value string, and the list, loading
 * flag and close result sit alongside it.
 */
package app.citylist

import app.bundle.Copyable
import registration.citylist.CityListItem

class RegistrationCityState(
    var type: String,
    var cityList: List<CityListItem> = emptyList(),
    var isLoading: Boolean = false,
    var result: CityMessage? = null
) : Copyable {

    /**
     * This is a shallow copy, so cityList and result are shared with the original.
     */
    override fun clone(): Any = RegistrationCityState(type, cityList, isLoading, result)

    enum class StateType(val value: String) {
        // The state stores these value strings, not the enum names; SHOW_CITY_LIST is stored as
        // RENDER_CITY_LIST.
        SHOW_PROGRESS("SHOW_PROGRESS"),
        SHOW_CITY_LIST("RENDER_CITY_LIST"),
        SHOW_CONNECTION_ERROR("SHOW_CONNECTION_ERROR"),
        SHOW_SERVER_ERROR("SHOW_SERVER_ERROR"),
        CLOSE_SCREEN("CLOSE_SCREEN")
    }
}
