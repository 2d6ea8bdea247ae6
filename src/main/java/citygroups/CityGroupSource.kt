package citygroups

import app.model4.RankedEntry
import geo.CoordinatesRequest
import lj.a_2
import lj.w_2

/** The registration's city groups: loaded near a position, read back from memory, and the chosen city sent. */
interface CityGroupSource {

    fun loadCityGroups(coordinates: CoordinatesRequest?): w_2<List<RankedEntry>>

    fun getCityGroups(): w_2<List<RankedEntry>>

    fun selectCity(cityId: String?, messageId: String?, checkSum: String?): a_2
}
