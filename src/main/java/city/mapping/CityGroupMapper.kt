package city.mapping

import app.model4.RankedEntry
import app.model4.RegionDetails
import app.mapper.RegistrationMessageMapper
import ru.zennomex.api.v3.model.CityGroup
import ru.zennomex.api.v3.model.CityGroups

class CityGroupMapper(private val cityMapper: CityMapper) : RegistrationMessageMapper<CityGroup, RankedEntry>() {

    /**
     * The to argument is never read, so each call builds a new RankedEntry with cities mapped
     * through cityMapper.
     */
    override fun map(from: CityGroup, to: RankedEntry?): RankedEntry {
        return from.run {
            RankedEntry(
                rank = position.toInt(),
                title = title,
                items = cityMapper.mapList(cities)
            )
        }
    }

    /** The groups of a registration/cities answer, each mapped as above; a missing list gives none. */
    fun mapCityGroups(groups: CityGroups): List<RankedEntry> = mapList(groups.cityGroups.orEmpty())
}
