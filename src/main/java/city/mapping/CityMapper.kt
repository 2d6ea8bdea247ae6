/*
 * Converts a City into a RegionDetails from its publicId, name, region and declinedName, in that
 * order.
 */
package city.mapping

import app.model4.RegionDetails
import app.mapper.RegistrationMessageMapper
import ru.zennomex.api.v3.model.City

class CityMapper : RegistrationMessageMapper<City, RegionDetails>() {

    override fun map(from: City, to: RegionDetails?): RegionDetails {
        return from.run { RegionDetails(publicId, name, region, declinedName) }
    }
}
